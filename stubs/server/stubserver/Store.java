// Stand-in for the app's server: the state it keeps in memory (users, sessions, objects,
// controllers, meters with their reading series, billing, schedules, notices, access, journal) and
// the reading arithmetic behind 1.0/object/meters and 1.0/meter/get. Filled by Seed from data.json.
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Store {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    // Journal sources as the app compares them (R.string.user / R.string.system)
    static final String SOURCE_USER = "Пользователь";
    static final String SOURCE_SYSTEM = "Система";

    int api;
    final Map<String, String> templates = new LinkedHashMap<>();
    // hardware version -> releases, oldest first: {version, description}
    final Map<String, List<String[]>> firmwares = new LinkedHashMap<>();
    final List<Banner> banners = new ArrayList<>();
    final List<Tariff> defaultTariffs = new ArrayList<>();
    final List<Service> defaultServices = new ArrayList<>();
    final List<User> users = new ArrayList<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final List<Obj> objects = new ArrayList<>();
    final List<Ctrl> ctrls = new ArrayList<>();
    final List<Meter> meters = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    final List<Support> supports = new ArrayList<>();
    final List<String> pushKeys = new ArrayList<>();
    int nextId = 100000;

    int newId() {
        return nextId++;
    }

    static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    static LocalDateTime hourOf(LocalDateTime t) {
        return t.truncatedTo(ChronoUnit.HOURS);
    }

    static String iso(LocalDateTime t) {
        return t == null ? null : ISO.format(t);
    }

    static double round(double v, int digits) {
        double k = Math.pow(10, digits);
        return Math.round(v * k) / k;
    }

    static String nullIfEmpty(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    // ---- entities ----

    static final class User {
        int id;
        String email, password, firstname, lastname, phone;
        boolean telegram;
        int role = 1;
        String pushKey;
        int recoverRequests;
        final List<Integer> closedBanners = new ArrayList<>();
        final Map<Integer, Integer> bannerClicks = new LinkedHashMap<>();
    }

    static final class Session {
        String sid;
        int userId;
        String deviceToken;
    }

    static final class Banner {
        int id, embeddingType;
        String url, html;
    }

    static final class Obj {
        int id, ownerId, type, utc;
        String city, street, building, number;
        String managementInn, personalAccount, installInn, accountId;
        String companyName, companyInn, companyAccount, companyUrl;
        LocalDateTime connectDt;
        boolean blocked;
        final List<Tariff> tariffs = new ArrayList<>();
        final List<Service> services = new ArrayList<>();
        final List<Transaction> transactions = new ArrayList<>();
        final List<Event> journal = new ArrayList<>();
        final List<Schedule> schedules = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
        final List<Access> access = new ArrayList<>();

        String house() {
            StringBuilder b = new StringBuilder(city);
            if (street != null && !street.isEmpty()) b.append(", ").append(street);
            if (building != null && !building.isEmpty()) b.append(", ").append(building);
            return b.toString();
        }

        double balance() {
            double sum = 0;
            for (Tariff t : tariffs) if (t.active) sum += t.balance;
            return round(sum, 2);
        }

        boolean enabled() {
            return !blocked && balance() >= 0;
        }

        String label() {
            switch (type) {
                case 1: return "Квартира";
                case 2: return "Дом";
                case 3: return "Офис";
                case 4: return "Дача";
                case 5: return "Гараж";
                default: return "Объект";
            }
        }
    }

    static final class Tariff {
        int id;
        String name, description, receiver;
        double price, balance;
        boolean active;
        LocalDateTime endDt;
        final List<Tariff> available = new ArrayList<>();

        Tariff copy(Store s) {
            Tariff t = new Tariff();
            t.id = s.newId();
            t.name = name;
            t.description = description;
            t.receiver = receiver;
            t.price = price;
            t.balance = balance;
            t.active = active;
            t.endDt = endDt;
            for (Tariff a : available) t.available.add(a.copy(s));
            return t;
        }
    }

    static final class Service {
        int id;
        String name, billingType;
        double price;
        boolean active;
        Integer tariffId;
        LocalDateTime dt;

        Service copy(Store s) {
            Service c = new Service();
            c.id = s.newId();
            c.name = name;
            c.billingType = billingType;
            c.price = price;
            c.active = active;
            c.tariffId = tariffId;
            c.dt = dt;
            return c;
        }
    }

    static final class Transaction {
        LocalDateTime date;
        String tariff, service, status, statusDisplay, text;
        double value;
    }

    static final class Payment {
        int id, objectId, tariffId;
        String token, status;
        double value;
    }

    static final class Support {
        int objectId, userId;
        String title, text;
        LocalDateTime date;
    }

    static final class Event {
        LocalDateTime date;
        String type, text, recipients, source;
        int typeId;
    }

    static final class Schedule {
        int id;
        String type, time, personalAccount, signature, receiver;
        Integer day, template;
        Boolean fraction;
        List<Integer> resources = new ArrayList<>();
        LocalDateTime lastDt;
    }

    static final class Notice {
        int id;
        String type, dispatch, receiver;
    }

    static final class Access {
        int id;
        String email;
        int level;
    }

    static final class Ctrl {
        String sn, name, hardware, firmware, newFirmware = "", ssid, localIp, rssi;
        Integer objectId;
        int send, checkHours, scan, log, vol, licChannels, requests;
        boolean powerSupply, capState;
        // input number -> meter type, in input order
        final TreeMap<Integer, Integer> inputs = new TreeMap<>();
        Object nbiot;
        // battery in percent: batAt(seedDay) = bat, rising by batDaily for each day before it
        double bat, batDaily;
        LocalDate seedDay, historyFrom;

        double batAt(LocalDate day) {
            double v = bat + batDaily * ChronoUnit.DAYS.between(day, seedDay);
            return round(Math.max(0, Math.min(100, v)), 1);
        }
    }

    static final int CUMUL = 0, GAUGE = 1, STATE = 2;

    static int kindOf(int type) {
        switch (type) {
            case 4: case 6: case 9: case 10: case 1001: return STATE;
            case 5: case 14: case 1000: return GAUGE;
            default: return CUMUL;
        }
    }

    static String typeName(int type) {
        switch (type) {
            case 1: return "ХВС";
            case 2: return "ГВС";
            case 3: return "Газ";
            case 4: return "Датчик протечки";
            case 5: return "Температура";
            case 6: return "Кран";
            case 7: return "Тепло";
            case 8: return "Электроэнергия";
            case 9: return "Контактный датчик";
            case 10: return "Кран";
            case 14: return "Давление";
            default: return "Счётчик";
        }
    }

    static String unitOf(int type) {
        switch (type) {
            case 1: case 2: case 3: return "м³";
            case 5: case 1000: return "°C";
            case 7: return "Гкал";
            case 8: case 13: return "кВт·ч";
            case 11: return "МВт·ч";
            case 12: return "ГДж";
            case 14: return "мм рт. ст.";
            default: return "";
        }
    }

    static final class Command {
        String type, description;
    }

    static final class Meter {
        int id, input, type;
        String ctrlSn, name, sn, eircNum, approveDt, activeText, passiveText, eircId;
        Command command;
        Series series;
    }

    /**
     * Hourly readings of one meter. CUMUL: v[t][i] is the reading of tariff t at start + i hours.
     * GAUGE: v[0][i] is the measured value then. STATE: a list of (time, value) changes after
     * initial. New samples come from the same deterministic generator as the seeded ones.
     */
    static final class Series {
        int kind, type, salt;
        LocalDateTime start;
        double[][] v = new double[1][0];
        int len;
        double daily, base, amp;
        double initial;
        final List<LocalDateTime> evT = new ArrayList<>();
        final List<Double> evV = new ArrayList<>();

        int tariffs() {
            return v.length;
        }

        LocalDateTime at(int i) {
            return start.plusHours(i);
        }

        void push(double[] sample) {
            if (len == v[0].length) {
                for (int t = 0; t < v.length; t++) v[t] = Arrays.copyOf(v[t], Math.max(16, len * 2));
            }
            for (int t = 0; t < v.length; t++) v[t][len] = sample[t];
            len++;
        }

        /** Adds the samples up to the hour of now. */
        void extendTo(LocalDateTime now) {
            if (kind == STATE) return;
            LocalDateTime last = hourOf(now);
            while (!at(len).isAfter(last)) {
                double[] s = new double[v.length];
                if (kind == GAUGE) {
                    s[0] = gauge(at(len));
                } else {
                    LocalDateTime slot = at(len - 1);
                    double inc = daily * dayFactor(slot.toLocalDate()) * hourWeight(slot.getHour());
                    int tariff = tariffOf(slot.getHour(), v.length);
                    for (int t = 0; t < v.length; t++) s[t] = round(v[t][len - 1] + (t == tariff ? inc : 0), 3);
                }
                push(s);
            }
        }

        double gauge(LocalDateTime t) {
            double h = Math.sin(2 * Math.PI * (t.getHour() - 9) / 24.0);
            double d = Math.sin(t.toLocalDate().toEpochDay() * 0.9 + salt);
            return round(base + amp * h + amp * 0.4 * d, 1);
        }

        double dayFactor(LocalDate d) {
            double f = 1 + 0.3 * Math.sin(d.toEpochDay() * 1.7 + salt);
            if (type == 7 || type == 11 || type == 12 || type == 13) {
                f *= 0.2 + 1.6 * Math.max(0, Math.cos(2 * Math.PI * (d.getDayOfYear() - 15) / 365.0));
            }
            return f;
        }

        double hourWeight(int hour) {
            int[] w;
            switch (type) {
                case 1: case 2: w = new int[]{1, 1, 1, 1, 1, 2, 5, 9, 8, 5, 3, 3, 3, 3, 3, 3, 4, 6, 8, 9, 8, 6, 4, 2}; break;
                case 3: w = new int[]{1, 1, 1, 1, 1, 1, 3, 6, 6, 3, 2, 2, 4, 4, 2, 2, 3, 6, 7, 6, 4, 2, 1, 1}; break;
                case 8: w = new int[]{3, 3, 3, 3, 3, 3, 4, 6, 6, 5, 5, 5, 5, 5, 5, 5, 6, 8, 9, 9, 8, 7, 5, 4}; break;
                default: w = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
            }
            int sum = 0;
            for (int x : w) sum += x;
            return w[hour] / (double) sum;
        }

        /** Index of the electricity tariff (T1..T4) an hour is billed by. */
        static int tariffOf(int hour, int n) {
            boolean night = hour >= 23 || hour < 7;
            boolean peak = (hour >= 7 && hour < 10) || (hour >= 17 && hour < 21);
            switch (n) {
                case 2: return night ? 1 : 0;
                case 3: return peak ? 0 : night ? 1 : 2;
                case 4: return peak ? 0 : night ? 1 : (hour >= 21 ? 3 : 2);
                default: return 0;
            }
        }

        /** Sample index for a moment, -1 when it is before the series. */
        int index(LocalDateTime t) {
            if (t.isBefore(start)) return -1;
            long i = ChronoUnit.HOURS.between(start, t);
            return (int) Math.min(i, len - 1);
        }

        /** Readings (one per tariff) at a moment, or null before the series. */
        double[] valueAt(LocalDateTime t) {
            if (kind == STATE) {
                if (t.isBefore(start)) return null;
                double val = initial;
                for (int i = 0; i < evT.size(); i++) if (!evT.get(i).isAfter(t)) val = evV.get(i);
                return new double[]{val};
            }
            int i = index(t);
            if (i < 0 || len == 0) return null;
            double[] r = new double[v.length];
            for (int k = 0; k < v.length; k++) r[k] = v[k][i];
            return r;
        }

        double current() {
            if (kind == STATE) return evV.isEmpty() ? initial : evV.get(evV.size() - 1);
            double sum = 0;
            for (double[] t : v) sum += t[len - 1];
            return sum;
        }

        void addEvent(LocalDateTime t, double value) {
            evT.add(t);
            evV.add(value);
        }

        /** Drops the history: the series starts again at the current hour with the current value. */
        void clear(LocalDateTime now) {
            if (kind == STATE) {
                initial = current();
                evT.clear();
                evV.clear();
                start = hourOf(now);
                return;
            }
            extendTo(now);
            double[] last = new double[v.length];
            for (int t = 0; t < v.length; t++) last[t] = v[t][len - 1];
            v = new double[v.length][0];
            len = 0;
            start = hourOf(now);
            push(last);
        }
    }

    // ---- look-ups ----

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    Obj object(int id) {
        for (Obj o : objects) if (o.id == id) return o;
        return null;
    }

    Ctrl ctrl(String sn) {
        if (sn == null) return null;
        for (Ctrl c : ctrls) if (c.sn.equalsIgnoreCase(sn.trim())) return c;
        return null;
    }

    Meter meter(int id) {
        for (Meter m : meters) if (m.id == id) return m;
        return null;
    }

    List<Ctrl> ctrlsOf(Obj o) {
        List<Ctrl> r = new ArrayList<>();
        for (Ctrl c : ctrls) if (c.objectId != null && c.objectId == o.id) r.add(c);
        return r;
    }

    List<Meter> metersOf(Ctrl c) {
        List<Meter> r = new ArrayList<>();
        for (Meter m : meters) if (m.ctrlSn.equals(c.sn)) r.add(m);
        r.sort((a, b) -> Integer.compare(a.input, b.input));
        return r;
    }

    List<Meter> metersOf(Obj o) {
        List<Meter> r = new ArrayList<>();
        for (Ctrl c : ctrlsOf(o)) r.addAll(metersOf(c));
        return r;
    }

    Obj objectOf(Meter m) {
        Ctrl c = ctrl(m.ctrlSn);
        return c == null || c.objectId == null ? null : object(c.objectId);
    }

    /** Access level of a user on an object: 99 owner, the access entry's level, or -1 none. */
    int level(User u, Obj o) {
        if (o.ownerId == u.id) return 99;
        for (Access a : o.access) if (a.email.equalsIgnoreCase(u.email)) return a.level;
        return -1;
    }

    List<Obj> objectsOf(User u) {
        List<Obj> r = new ArrayList<>();
        for (Obj o : objects) if (level(u, o) >= 0) r.add(o);
        return r;
    }

    /** Free inputs of a controller: input number -> meter type, for inputs with no meter. */
    Map<String, Integer> freeInputs(Ctrl c) {
        Map<String, Integer> r = new LinkedHashMap<>();
        List<Meter> ms = metersOf(c);
        for (Map.Entry<Integer, Integer> e : c.inputs.entrySet()) {
            boolean used = false;
            for (Meter m : ms) if (m.input == e.getKey()) used = true;
            if (!used) r.put(String.valueOf(e.getKey()), e.getValue());
        }
        return r;
    }

    /** Firmware versions of the controller's hardware newer than the one it runs. */
    List<String> availableFirmwares(Ctrl c) {
        List<String> r = new ArrayList<>();
        List<String[]> all = firmwares.get(c.hardware);
        if (all != null) for (String[] f : all) if (compareVersions(f[0], c.firmware) > 0) r.add(f[0]);
        return r;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i], 0) : 0, q = i < y.length ? parseIntOr(y[i], 0) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int parseIntOr(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    void event(Obj o, String type, int typeId, String text, String recipients, String source) {
        Event e = new Event();
        e.date = now();
        e.type = type;
        e.typeId = typeId;
        // The app drops the last character of text and of recipients, so each ends with one more
        e.text = text == null ? "" : text + "\n";
        e.recipients = recipients == null ? "" : recipients + ",";
        e.source = source;
        o.journal.add(e);
    }

    void transaction(Obj o, String tariff, String service, String status, String statusDisplay, String text, double value) {
        Transaction t = new Transaction();
        t.date = now();
        t.tariff = tariff;
        t.service = service;
        t.status = status;
        t.statusDisplay = statusDisplay;
        t.text = text;
        t.value = value;
        o.transactions.add(t);
    }

    // ---- JSON shapes (keys of the app's models) ----

    Map<String, Object> objectJson(User u, Obj o) {
        Map<String, Object> m = new LinkedHashMap<>();
        int level = level(u, o);
        m.put("id", o.id);
        m.put("house", o.house());
        m.put("number", o.number == null ? "" : o.number);
        m.put("label", o.label());
        m.put("access_level", level == 99 ? "Владелец" : level >= 1 ? "Управление" : "Просмотр");
        m.put("balance", money(o.balance()));
        m.put("enable", o.enabled());
        m.put("personal_account", o.personalAccount == null ? "" : o.personalAccount);
        m.put("connect_dt", iso(o.connectDt));
        // An empty company field is sent as no value, which is what the support screens test for
        m.put("object_company_name", nullIfEmpty(o.companyName));
        m.put("object_company_inn", nullIfEmpty(o.companyInn));
        m.put("object_company_account", nullIfEmpty(o.companyAccount));
        m.put("object_company_url", nullIfEmpty(o.companyUrl));
        List<Object> ts = new ArrayList<>();
        for (Tariff t : o.tariffs) {
            if (!t.active) continue;
            Map<String, Object> tj = new LinkedHashMap<>();
            tj.put("id", t.id);
            tj.put("name", t.name);
            tj.put("balance", money(t.balance) + "р.");
            ts.add(tj);
        }
        m.put("tariffs", ts);
        return m;
    }

    Map<String, Object> state(int number, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("number", number);
        m.put("name", name);
        return m;
    }

    Map<String, Object> meterState(Meter m, double value) {
        if (m.type == 4 && value != 0) return state(1, "Протечка");
        return state(0, "Норма");
    }

    Map<String, Object> meterJson(Meter m, LocalDateTime at) {
        Map<String, Object> j = new LinkedHashMap<>();
        m.series.extendTo(now());
        double[] v = m.series.valueAt(at);
        List<Double> vals = new ArrayList<>();
        double sum = 0;
        if (v != null) for (double x : v) {
            vals.add(round(x, 3));
            sum += x;
        }
        j.put("meter_id", m.id);
        j.put("sn", m.sn == null ? "" : m.sn);
        j.put("type", state(m.type, typeName(m.type)));
        j.put("value", v == null ? null : String.valueOf(round(sum, 3)));
        j.put("unit", unitOf(m.type));
        j.put("vals", vals);
        j.put("state", meterState(m, sum));
        j.put("meter_name", m.name == null ? "" : m.name);
        j.put("input", m.input);
        if (m.command != null) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("type", m.command.type);
            c.put("description", m.command.description);
            j.put("command", c);
        }
        j.put("eirc_num", m.eircNum == null ? "" : m.eircNum);
        j.put("approve_dt", m.approveDt == null ? "" : m.approveDt);
        j.put("active_text", m.activeText == null ? "" : m.activeText);
        j.put("passive_text", m.passiveText == null ? "" : m.passiveText);
        return j;
    }

    /** Last scheduled connection of a controller: now rounded down to its send period. */
    static LocalDateTime lastConnection(Ctrl c, LocalDateTime now) {
        int period = c.send > 0 && c.send <= 1440 ? c.send : 60;
        int minutes = now.getHour() * 60 + now.getMinute();
        return now.toLocalDate().atStartOfDay().plusMinutes(minutes - minutes % period);
    }

    Map<String, Object> ctrlJson(Ctrl c, LocalDateTime at) {
        Map<String, Object> j = new LinkedHashMap<>();
        LocalDateTime last = lastConnection(c, now());
        j.put("sn", c.sn);
        j.put("name", c.name == null ? "" : c.name);
        j.put("hardware", c.hardware);
        j.put("firmware", c.firmware);
        j.put("new_firmware", c.newFirmware);
        j.put("available_firmwares", availableFirmwares(c));
        j.put("ssid", c.ssid);
        j.put("local_ip", c.localIp);
        j.put("rssi", c.rssi);
        j.put("bat", (int) Math.round(c.batAt(LocalDate.now())));
        j.put("check_hours", c.checkHours);
        j.put("check_period_display", c.send + " мин");
        j.put("send", c.send);
        j.put("scan", c.scan);
        j.put("log", c.log);
        j.put("vol", c.vol);
        j.put("lic_channels", c.licChannels);
        j.put("requests", c.requests);
        j.put("last_connection", iso(last));
        j.put("last_connection_warning", "");
        j.put("readout_dt", iso(last));
        j.put("state", state(0, "Норма"));
        j.put("power_supply", c.powerSupply);
        j.put("cap_state", c.capState);
        j.put("active", true);
        j.put("empty_inputs", !freeInputs(c).isEmpty());
        j.put("nbiot", c.nbiot == null ? Boolean.FALSE : c.nbiot);
        List<Object> ms = new ArrayList<>();
        for (Meter m : metersOf(c)) ms.add(meterJson(m, at));
        j.put("meters", ms);
        return j;
    }

    // ---- charts ----

    static LocalDateTime periodStart(LocalDateTime t, String group) {
        switch (group) {
            case "hour": return hourOf(t);
            case "monthStart": return t.toLocalDate().withDayOfMonth(1).atStartOfDay();
            default: return t.toLocalDate().atStartOfDay();
        }
    }

    static LocalDateTime periodNext(LocalDateTime t, String group) {
        switch (group) {
            case "hour": return t.plusHours(1);
            case "monthStart": return t.plusMonths(1);
            default: return t.plusDays(1);
        }
    }

    /**
     * GraphicsModel.Data for a meter over [from, to]: per period of the grouping the consumption
     * (or, absolute, the reading at the period's end) for counters, the mean for gauges, and the
     * state changes for state sensors.
     */
    Map<String, Object> graph(Meter m, LocalDateTime from, LocalDateTime to, String group, boolean absolute) {
        LocalDateTime now = now();
        Series s = m.series;
        s.extendTo(now);
        if (to.isAfter(now)) to = now;
        List<Object> points = new ArrayList<>();
        int n = s.kind == STATE ? 1 : s.tariffs();
        double[] total = new double[n];
        double min = Double.NaN, max = Double.NaN, sumAll = 0;
        int count = 0;
        if (s.kind == STATE) {
            for (int i = 0; i < s.evT.size(); i++) {
                LocalDateTime t = s.evT.get(i);
                if (t.isBefore(from) || t.isAfter(to)) continue;
                double v = s.evV.get(i);
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("datetime", iso(t));
                p.put("vals", List.of(v));
                p.put("state", meterState(m, v));
                points.add(p);
                total[0] += v;
                sumAll += v;
                min = Double.isNaN(min) ? v : Math.min(min, v);
                max = Double.isNaN(max) ? v : Math.max(max, v);
                count++;
            }
        } else if (!to.isBefore(s.start)) {
            LocalDateTime a = from.isBefore(s.start) ? s.start : from;
            for (LocalDateTime p = periodStart(a, group); !p.isAfter(to); p = periodNext(p, group)) {
                LocalDateTime q = periodNext(p, group);
                LocalDateTime lo = p.isBefore(s.start) ? s.start : p;
                LocalDateTime hi = q.isAfter(now) ? now : q;
                double[] vals = new double[n];
                if (s.kind == GAUGE) {
                    int i0 = s.index(lo), i1 = Math.min(s.index(hi), s.len - 1);
                    double acc = 0;
                    int k = 0;
                    for (int i = Math.max(i0, 0); i <= i1; i++) {
                        if (!s.at(i).isBefore(q)) break;
                        double v = s.v[0][i];
                        acc += v;
                        k++;
                        min = Double.isNaN(min) ? v : Math.min(min, v);
                        max = Double.isNaN(max) ? v : Math.max(max, v);
                    }
                    if (k == 0) continue;
                    vals[0] = round(acc / k, 1);
                } else {
                    double[] end = s.valueAt(hi), begin = s.valueAt(lo);
                    for (int t = 0; t < n; t++) vals[t] = round(absolute ? end[t] : end[t] - begin[t], 3);
                }
                double sum = 0;
                List<Double> vl = new ArrayList<>();
                for (int t = 0; t < n; t++) {
                    vl.add(vals[t]);
                    total[t] += vals[t];
                    sum += vals[t];
                }
                Map<String, Object> pt = new LinkedHashMap<>();
                pt.put("datetime", iso(p));
                pt.put("vals", vl);
                pt.put("state", state(0, "Норма"));
                points.add(pt);
                sumAll += sum;
                count++;
                if (s.kind != GAUGE) {
                    min = Double.isNaN(min) ? sum : Math.min(min, sum);
                    max = Double.isNaN(max) ? sum : Math.max(max, sum);
                }
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", m.name == null ? "" : m.name);
        d.put("sn", m.sn == null ? "" : m.sn);
        d.put("type", m.type);
        d.put("input", m.input);
        d.put("unit", unitOf(m.type));
        d.put("eirc_num", m.eircNum == null ? "" : m.eircNum);
        d.put("approve_dt", m.approveDt == null ? "" : m.approveDt);
        d.put("active_text", m.activeText == null ? "" : m.activeText);
        d.put("passive_text", m.passiveText == null ? "" : m.passiveText);
        d.put("points", points);
        List<Double> tl = new ArrayList<>();
        for (double t : total) tl.add(round(t, 3));
        d.put("total", tl);
        d.put("average", count == 0 ? 0.0 : round(sumAll / count, 3));
        d.put("min", Double.isNaN(min) ? 0.0 : round(min, 3));
        d.put("max", Double.isNaN(max) ? 0.0 : round(max, 3));
        return d;
    }
}
