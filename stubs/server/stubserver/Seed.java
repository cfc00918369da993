// Stand-in for the app's server: fills a Store from the seed file data.json. Reading
// series are generated here for the past "history_days" days in hourly steps from each meter's
// start value and daily rate, deterministically (no randomness).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Map;

/**
 * Parses the whole JSON file and fills a new Store section by section, in this order: templates,
 * firmwares, banners, default tariffs and services, users, objects, controllers, meters. Meters
 * come after controllers because each meter looks up its controller by serial. If that controller
 * maps the meter's input, its type comes from there instead of the meter's own "type". For a
 * type-4 meter, every seeded event also becomes a leak or leak-fixed entry in the journal of the
 * controller's object. Dates are counted back from today, and any missing key falls back to the
 * default that str, intOr, dbl or arr supplies. At the end, each object's journal and transactions
 * are sorted by date, and nextId is raised past the largest seeded id.
 */
final class Seed {

    private Seed() {
    }

    static Store load(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        Store s = new Store();
        LocalDateTime now = Store.now();
        LocalDate today = now.toLocalDate();
        int historyDays = intOr(root, "history_days", 400);
        LocalDateTime seriesStart = Store.hourOf(now).minusDays(historyDays);

        s.api = intOr(root, "api", 3);
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("templates").entrySet()) {
            s.templates.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("firmwares").entrySet()) {
            java.util.List<String[]> list = new java.util.ArrayList<>();
            for (JsonElement f : e.getValue().getAsJsonArray()) {
                list.add(new String[]{str(f, "version"), str(f, "description")});
            }
            s.firmwares.put(e.getKey(), list);
        }
        for (JsonElement b : root.getAsJsonArray("banners")) {
            Store.Banner banner = new Store.Banner();
            banner.id = intOr(b, "id", 0);
            banner.embeddingType = intOr(b, "embedding_type", 1);
            banner.url = str(b, "url");
            banner.html = str(b, "html");
            s.banners.add(banner);
        }
        for (JsonElement t : root.getAsJsonArray("default_tariffs")) s.defaultTariffs.add(tariff(s, t, today));
        for (JsonElement t : root.getAsJsonArray("default_services")) s.defaultServices.add(service(t, today));

        for (JsonElement u : root.getAsJsonArray("users")) {
            Store.User user = new Store.User();
            user.id = intOr(u, "id", 0);
            user.email = str(u, "email");
            user.password = str(u, "password");
            user.firstname = str(u, "firstname");
            user.lastname = str(u, "lastname");
            user.phone = str(u, "phone");
            user.telegram = u.getAsJsonObject().has("telegram") && u.getAsJsonObject().get("telegram").getAsBoolean();
            user.role = intOr(u, "role", 1);
            s.users.add(user);
        }

        for (JsonElement oe : root.getAsJsonArray("objects")) {
            JsonObject o = oe.getAsJsonObject();
            Store.Obj obj = new Store.Obj();
            obj.id = intOr(o, "id", 0);
            obj.ownerId = intOr(o, "owner", 0);
            obj.city = str(o, "city");
            obj.street = str(o, "street");
            obj.building = str(o, "building");
            obj.number = str(o, "number");
            obj.type = intOr(o, "type", 1);
            obj.utc = intOr(o, "utc", 3);
            obj.managementInn = str(o, "management_inn");
            obj.personalAccount = str(o, "personal_account");
            obj.installInn = str(o, "install_inn");
            obj.accountId = str(o, "account_id");
            obj.companyName = str(o, "company_name");
            obj.companyInn = str(o, "company_inn");
            obj.companyAccount = str(o, "company_account");
            obj.companyUrl = str(o, "company_url");
            obj.connectDt = today.minusDays(intOr(o, "connect_days_ago", 365)).atTime(12, 0);
            obj.blocked = o.has("blocked") && o.get("blocked").getAsBoolean();
            for (JsonElement t : arr(o, "tariffs")) obj.tariffs.add(tariff(s, t, today));
            for (JsonElement t : arr(o, "services")) obj.services.add(service(t, today));
            for (JsonElement t : arr(o, "transactions")) {
                Store.Transaction tr = new Store.Transaction();
                tr.date = at(t, today);
                tr.tariff = str(t, "tariff");
                tr.service = str(t, "service");
                tr.status = str(t, "status");
                tr.statusDisplay = str(t, "status_display");
                tr.text = str(t, "text");
                tr.value = dbl(t, "value", 0);
                obj.transactions.add(tr);
            }
            for (JsonElement t : arr(o, "schedules")) {
                Store.Schedule sc = new Store.Schedule();
                sc.id = intOr(t, "id", 0);
                sc.type = str(t, "type");
                sc.day = intOr(t, "day", 0);
                sc.time = str(t, "time");
                sc.fraction = t.getAsJsonObject().has("fraction") && t.getAsJsonObject().get("fraction").getAsBoolean();
                sc.template = t.getAsJsonObject().has("template") ? intOr(t, "template", 0) : null;
                for (JsonElement r : arr(t, "resource_types")) sc.resources.add(r.getAsInt());
                sc.personalAccount = str(t, "personal_account");
                sc.signature = str(t, "signature");
                sc.receiver = str(t, "receiver");
                if (t.getAsJsonObject().has("last_days_ago")) sc.lastDt = at(t, today, "last_days_ago");
                obj.schedules.add(sc);
            }
            for (JsonElement t : arr(o, "notices")) {
                Store.Notice n = new Store.Notice();
                n.id = intOr(t, "id", 0);
                n.type = str(t, "type");
                n.dispatch = str(t, "dispatch");
                n.receiver = str(t, "receiver");
                obj.notices.add(n);
            }
            for (JsonElement t : arr(o, "access")) {
                Store.Access a = new Store.Access();
                a.id = intOr(t, "id", 0);
                a.email = str(t, "email");
                a.level = intOr(t, "level", 0);
                obj.access.add(a);
            }
            for (JsonElement t : arr(o, "journal")) {
                Store.Event e = new Store.Event();
                e.date = at(t, today);
                e.type = str(t, "type");
                e.typeId = intOr(t, "type_id", 1);
                e.text = str(t, "text") == null ? "" : str(t, "text") + "\n";
                e.recipients = str(t, "recipients") == null ? "" : str(t, "recipients") + ",";
                e.source = str(t, "source");
                obj.journal.add(e);
            }
            s.objects.add(obj);
        }

        for (JsonElement ce : root.getAsJsonArray("controllers")) {
            JsonObject c = ce.getAsJsonObject();
            Store.Ctrl ctrl = new Store.Ctrl();
            ctrl.sn = str(c, "sn");
            ctrl.objectId = c.has("object") && !c.get("object").isJsonNull() ? c.get("object").getAsInt() : null;
            ctrl.name = str(c, "name");
            ctrl.hardware = str(c, "hardware");
            ctrl.firmware = str(c, "firmware");
            ctrl.ssid = str(c, "ssid");
            ctrl.localIp = str(c, "local_ip");
            ctrl.rssi = str(c, "rssi");
            ctrl.bat = dbl(c, "bat", 100);
            ctrl.batDaily = dbl(c, "bat_daily", 0);
            ctrl.seedDay = today;
            ctrl.historyFrom = today.minusDays(historyDays);
            ctrl.powerSupply = c.has("power_supply") && c.get("power_supply").getAsBoolean();
            ctrl.licChannels = intOr(c, "lic_channels", 0);
            JsonObject st = c.getAsJsonObject("settings");
            ctrl.send = intOr(st, "send", 1440);
            ctrl.checkHours = intOr(st, "check_hours", 48);
            ctrl.scan = intOr(st, "scan", 10);
            ctrl.log = intOr(st, "log", 60);
            ctrl.vol = intOr(st, "vol", 0);
            for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("inputs").entrySet()) {
                ctrl.inputs.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt());
            }
            if (c.has("nbiot") && c.get("nbiot").isJsonObject()) {
                ctrl.nbiot = new Gson().fromJson(c.get("nbiot"), Object.class);
            }
            s.ctrls.add(ctrl);
        }

        for (JsonElement me : root.getAsJsonArray("meters")) {
            JsonObject m = me.getAsJsonObject();
            Store.Meter meter = new Store.Meter();
            meter.id = intOr(m, "id", 0);
            meter.ctrlSn = str(m, "controller");
            meter.input = intOr(m, "input", 1);
            Store.Ctrl ctrl = s.ctrl(meter.ctrlSn);
            meter.type = ctrl != null && ctrl.inputs.containsKey(meter.input) ? ctrl.inputs.get(meter.input) : intOr(m, "type", 1);
            meter.name = str(m, "name");
            meter.sn = str(m, "sn");
            meter.eircNum = str(m, "eirc_num");
            meter.approveDt = str(m, "approve_dt");
            meter.activeText = str(m, "active_text");
            meter.passiveText = str(m, "passive_text");
            meter.eircId = str(m, "eirc_id");
            meter.series = series(meter, m, seriesStart, today);
            meter.series.extendTo(now);
            s.meters.add(meter);
            // Leak alarms of the seeded history also stand in the object's journal
            Store.Obj obj = ctrl == null || ctrl.objectId == null ? null : s.object(ctrl.objectId);
            if (obj != null && meter.type == 4) {
                for (int i = 0; i < meter.series.evT.size(); i++) {
                    Store.Event e = new Store.Event();
                    e.date = meter.series.evT.get(i);
                    boolean leak = meter.series.evV.get(i) != 0;
                    e.type = leak ? "Протечка" : "Протечка устранена";
                    e.typeId = leak ? 2 : 3;
                    e.text = (meter.name == null ? "" : meter.name) + "\n";
                    e.recipients = "";
                    e.source = ctrl.name;
                    obj.journal.add(e);
                }
            }
        }
        for (Store.Obj o : s.objects) {
            o.journal.sort((a, b) -> a.date.compareTo(b.date));
            o.transactions.sort((a, b) -> a.date.compareTo(b.date));
        }

        int max = 0;
        for (Store.User u : s.users) max = Math.max(max, u.id);
        for (Store.Obj o : s.objects) {
            max = Math.max(max, o.id);
            for (Store.Schedule x : o.schedules) max = Math.max(max, x.id);
            for (Store.Notice x : o.notices) max = Math.max(max, x.id);
            for (Store.Access x : o.access) max = Math.max(max, x.id);
            for (Store.Tariff x : o.tariffs) {
                max = Math.max(max, x.id);
                for (Store.Tariff y : x.available) max = Math.max(max, y.id);
            }
            for (Store.Service x : o.services) max = Math.max(max, x.id);
        }
        for (Store.Meter m : s.meters) max = Math.max(max, m.id);
        for (Store.Banner b : s.banners) max = Math.max(max, b.id);
        s.nextId = Math.max(s.nextId, max + 1);
        return s;
    }

    private static Store.Series series(Store.Meter meter, JsonObject m, LocalDateTime start, LocalDate today) {
        Store.Series s = new Store.Series();
        s.kind = Store.kindOf(meter.type);
        s.type = meter.type;
        s.salt = meter.id % 7;
        s.start = start;
        if (s.kind == Store.STATE) {
            s.initial = dbl(m, "initial", 0);
            for (JsonElement e : arr(m, "events")) s.addEvent(at(e, today), dbl(e, "value", 0));
            return s;
        }
        if (s.kind == Store.GAUGE) {
            s.base = dbl(m, "base", 20);
            s.amp = dbl(m, "amp", 2);
            s.push(new double[]{s.gauge(start)});
            return s;
        }
        JsonElement st = m.get("start");
        double[] first;
        if (st != null && st.isJsonArray()) {
            JsonArray a = st.getAsJsonArray();
            first = new double[a.size()];
            for (int i = 0; i < a.size(); i++) first[i] = a.get(i).getAsDouble();
        } else {
            first = new double[]{st == null ? 0 : st.getAsDouble()};
        }
        s.v = new double[first.length][0];
        s.daily = dbl(m, "daily", 0);
        s.push(first);
        return s;
    }

    static Store.Tariff tariff(Store s, JsonElement t, LocalDate today) {
        Store.Tariff r = new Store.Tariff();
        r.id = t.getAsJsonObject().has("id") ? intOr(t, "id", 0) : s.newId();
        r.name = str(t, "name");
        r.description = str(t, "description");
        r.receiver = str(t, "receiver");
        r.price = dbl(t, "price", 0);
        r.balance = dbl(t, "balance", 0);
        r.active = t.getAsJsonObject().has("active") && t.getAsJsonObject().get("active").getAsBoolean();
        if (t.getAsJsonObject().has("end_days")) r.endDt = today.plusDays(intOr(t, "end_days", 0)).atStartOfDay();
        for (JsonElement a : arr(t, "available")) r.available.add(tariff(s, a, today));
        return r;
    }

    static Store.Service service(JsonElement t, LocalDate today) {
        Store.Service r = new Store.Service();
        r.id = intOr(t, "id", 0);
        r.name = str(t, "name");
        r.billingType = str(t, "billing_type");
        r.price = dbl(t, "price", 0);
        r.active = t.getAsJsonObject().has("active") && t.getAsJsonObject().get("active").getAsBoolean();
        r.tariffId = t.getAsJsonObject().has("tariff_id") ? intOr(t, "tariff_id", 0) : null;
        if (r.active) r.dt = today.minusDays(intOr(t, "days_ago", 30)).atTime(12, 0);
        return r;
    }

    /** A moment given as days_ago (and an optional "time" HH:mm) before today. */
    private static LocalDateTime at(JsonElement e, LocalDate today) {
        return at(e, today, "days_ago");
    }

    private static LocalDateTime at(JsonElement e, LocalDate today, String key) {
        String time = str(e, "time");
        LocalTime t = time == null ? LocalTime.of(12, 0) : LocalTime.parse(time.length() == 4 ? "0" + time : time);
        return today.minusDays(intOr(e, key, 0)).atTime(t);
    }

    private static JsonArray arr(JsonElement e, String key) {
        JsonObject o = e.getAsJsonObject();
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonElement e, String key) {
        JsonObject o = e.getAsJsonObject();
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int intOr(JsonElement e, String key, int def) {
        JsonObject o = e.getAsJsonObject();
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
    }

    private static double dbl(JsonElement e, String key, double def) {
        JsonObject o = e.getAsJsonObject();
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : def;
    }
}
