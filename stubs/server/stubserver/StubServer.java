// Stand-in for the app's server, which cannot be had here: answers every endpoint of
// com.belvitix.monitoring.Api.Client over https at the app's own API host names, from state kept
// in memory and seeded from stubs/server/data.json. Replies are HTTP 200 with
// {"status":"ok"|"bad","errors":[...],"data":...}, logical errors as status "bad".
//
// The certificate files (password "changeit") are remade from the project root with:
//   rm -f stubs/server/server.p12 stubs/server/truststore.p12
//   keytool -genkeypair -alias stubserver -keyalg RSA -keysize 2048 -validity 7300 \
//     -dname "CN=api.meters.example" -storetype PKCS12 -keystore stubs/server/server.p12 \
//     -storepass changeit -keypass changeit -ext EKU=serverAuth \
//     -ext "SAN=dns:api.meters.example,dns:testapi.meters.example,dns:api.monitoring.example,dns:testapi.monitoring.example,dns:api.vendor.example,dns:localhost,ip:127.0.0.1"
//   keytool -exportcert -alias stubserver -keystore stubs/server/server.p12 -storepass changeit -file /tmp/stubserver.crt
//   keytool -importcert -noprompt -alias stubserver -file /tmp/stubserver.crt -storetype PKCS12 \
//     -keystore stubs/server/truststore.p12 -storepass changeit
// A JVM reaches it with -Djdk.net.hosts.file=stubs/server/hosts and
// -Djavax.net.ssl.trustStore=stubs/server/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import stubserver.Store.Access;
import stubserver.Store.Ctrl;
import stubserver.Store.Event;
import stubserver.Store.Meter;
import stubserver.Store.Notice;
import stubserver.Store.Obj;
import stubserver.Store.Schedule;
import stubserver.Store.Service;
import stubserver.Store.Session;
import stubserver.Store.Tariff;
import stubserver.Store.Transaction;
import stubserver.Store.User;

public final class StubServer {

    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern SERIAL = Pattern.compile("^([0-9]{6,8}|[0-9A-Fa-f]{12})$");
    private static final Pattern TIME = Pattern.compile("^([01]?[0-9]|2[0-3]):[0-5][0-9]$");
    private static StubServer running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private Store store;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stubserver: https://127.0.0.1:443, data " + dataFile().toAbsolutePath());
        new CountDownLatch(1).await();
    }

    /**
     * Starts the server once per JVM, on 127.0.0.1:443 over https (another loopback address with
     * -Dstubserver.address); later calls return it.
     */
    public static synchronized StubServer start() {
        if (running != null) return running;
        try {
            StubServer s = new StubServer();
            s.store = Seed.load(dataFile());
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(dataFile().resolveSibling("server.p12"))) {
                ks.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer http = HttpsServer.create(new InetSocketAddress(System.getProperty("stubserver.address", "127.0.0.1"), 443), 0);
            http.setHttpsConfigurator(new HttpsConfigurator(ssl));
            http.createContext("/", s::exchange);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            running = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stubserver did not start", e);
        }
    }

    /** Drops all state (sessions included) and reloads the seed. */
    public synchronized void reset() {
        try {
            store = Seed.load(dataFile());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The journal of an object, newest first, one "type: text" line per event. */
    public synchronized List<String> journal(int objectId) {
        Obj o = store.object(objectId);
        List<String> r = new ArrayList<>();
        if (o != null) for (Event e : newestFirst(o.journal)) r.add(e.type + ": " + e.text.trim());
        return Collections.unmodifiableList(r);
    }

    /** The last support message as "title\ntext", or null. */
    public synchronized String lastSupport() {
        if (store.supports.isEmpty()) return null;
        Store.Support s = store.supports.get(store.supports.size() - 1);
        return s.title + "\n" + s.text;
    }

    private static Path dataFile() {
        return Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json"));
    }

    // ---- HTTP ----

    private interface Handler {
        Object handle(Req r);
    }

    private static final class Req {
        String method, path;
        final Map<String, List<String>> p = new LinkedHashMap<>();

        String get(String k) {
            List<String> l = p.get(k);
            return l == null || l.isEmpty() ? null : l.get(0);
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        List<String> all(String k) {
            return p.getOrDefault(k, Collections.emptyList());
        }

        Integer num(String k) {
            String v = get(k);
            if (v == null || v.isBlank()) return null;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int id(String k) {
            Integer v = num(k);
            if (v == null) throw new Bad(error("AbstractException", "Не указан параметр " + k));
            return v;
        }
    }

    /** A logical error: sent as HTTP 200 with status "bad" and this entry in errors. */
    private static final class Bad extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Map<String, Object> error;

        Bad(Map<String, Object> error) {
            super(String.valueOf(error.get("msg")), null, false, false);
            this.error = error;
        }
    }

    /** A reply whose root carries more than status, errors and data. */
    private static final class Root {
        final Map<String, Object> extra;
        final Object data;

        Root(Object data, Map<String, Object> extra) {
            this.data = data;
            this.extra = extra;
        }
    }

    private static Map<String, Object> error(String name, String msg) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("name", name);
        e.put("msg", msg);
        return e;
    }

    private static Bad abstractError(String msg) {
        return new Bad(error("AbstractException", msg));
    }

    /** Field errors: each field's messages as a list under the request field's name. */
    private static Bad fieldErrors(Map<String, List<String>> fields) {
        Map<String, Object> e = error("ValidationError", "Проверьте введённые данные");
        e.putAll(fields);
        return new Bad(e);
    }

    private static void field(Map<String, List<String>> errs, String name, String msg) {
        errs.computeIfAbsent(name, k -> new ArrayList<>()).add(msg);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        Map<String, Object> reply;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            try (InputStream in = ex.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), r.p);
            }
            Handler h = routes.get(r.method + " " + r.path);
            if (h == null) {
                code = 404;
                reply = map("status", "bad", "errors", List.of(error("NotFound", "Нет такого адреса: " + r.path)));
            } else {
                reply = new LinkedHashMap<>();
                reply.put("status", "ok");
                reply.put("errors", List.of());
                try {
                    Object data;
                    synchronized (this) {
                        data = h.handle(r);
                    }
                    if (data instanceof Root) {
                        reply.put("data", ((Root) data).data);
                        reply.putAll(((Root) data).extra);
                    } else {
                        reply.put("data", data);
                    }
                } catch (Bad b) {
                    reply = map("status", "bad", "errors", List.of(b.error));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            reply = map("status", "bad", "errors", List.of(error("ServerError", String.valueOf(e))));
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    // ---- shared checks ----

    private User auth(Req r) {
        String sid = r.get("sid");
        Session s = sid == null ? null : store.sessions.get(sid);
        User u = s == null ? null : store.user(s.userId);
        if (u == null) throw new Bad(error("WrongSIDException", "Сессия устарела, войдите снова"));
        return u;
    }

    private Obj objectFor(User u, Integer id) {
        Obj o = id == null ? null : store.object(id);
        if (o == null || store.level(u, o) < 0) throw abstractError("Объект не найден");
        return o;
    }

    /** Level 1 ("Управление") or the owner may change things; level 0 only looks. */
    private void requireLevel(User u, Obj o, int min) {
        if (store.level(u, o) < min) {
            throw new Bad(error("PermissionDenied", min >= 99 ? "Это может только владелец объекта" : "Недостаточно прав для этого действия"));
        }
    }

    private Meter meterFor(User u, Integer id) {
        Meter m = id == null ? null : store.meter(id);
        Obj o = m == null ? null : store.objectOf(m);
        if (o == null || store.level(u, o) < 0) throw abstractError("Счётчик не найден");
        return m;
    }

    private Ctrl ctrlFor(User u, String sn) {
        Ctrl c = store.ctrl(sn);
        Obj o = c == null || c.objectId == null ? null : store.object(c.objectId);
        if (o == null || store.level(u, o) < 0) {
            Map<String, Object> e = error("ValidationError", "Контроллер не найден");
            e.put("sn", List.of("Контроллер не найден"));
            throw new Bad(e);
        }
        return c;
    }

    private static LocalDateTime date(String s, LocalDateTime def) {
        if (s == null || s.isBlank()) return def;
        String t = s.trim().replace(' ', 'T');
        try {
            if (t.length() <= 10) return LocalDate.parse(t).atStartOfDay();
            String[] parts = t.split("T");
            String[] hms = parts[1].split(":");
            return LocalDate.parse(parts[0]).atTime(Integer.parseInt(hms[0]), hms.length > 1 ? Integer.parseInt(hms[1]) : 0,
                    hms.length > 2 ? Integer.parseInt(hms[2].substring(0, Math.min(2, hms[2].length()))) : 0);
        } catch (RuntimeException e) {
            throw abstractError("Неверный формат даты: " + s);
        }
    }

    private static String empty(String s) {
        return s == null ? "" : s.trim();
    }

    private static boolean digits(String s, int... lengths) {
        if (!s.matches("[0-9]+")) return false;
        for (int l : lengths) if (s.length() == l) return true;
        return false;
    }

    private static boolean phone(String s) {
        String d = s.replaceAll("[^0-9]", "");
        return s.matches("[0-9+()\\-\\s]+") && d.length() >= 10 && d.length() <= 15;
    }

    /** Journal events and transactions are kept oldest first; replies list them newest first. */
    private static <T> List<T> newestFirst(List<T> list) {
        List<T> r = new ArrayList<>(list);
        Collections.reverse(r);
        return r;
    }

    private static <T> List<T> page(List<T> list, Integer page, Integer step) {
        int st = step == null || step <= 0 ? 50 : step, pg = page == null || page <= 0 ? 1 : page;
        int from = Math.min(list.size(), (pg - 1) * st);
        return list.subList(from, Math.min(list.size(), from + st));
    }

    // ---- routes ----

    private StubServer() {
        routes.put("POST /login", this::login);
        routes.put("POST /1.0/user/register", this::register);
        routes.put("POST /1.0/user/recover", this::recover);
        routes.put("GET /1.0/user/profile", r -> profile(auth(r)));
        routes.put("POST /1.0/user/profile", this::saveProfile);
        routes.put("GET /1.0/user/objects", this::objects);
        routes.put("GET /1.0/user/infoblocks", this::banners);
        routes.put("POST /1.0/user/infoblocks", this::bannerAction);
        routes.put("GET /1.0/user/test", this::pushTest);
        routes.put("POST /1.0/logout", this::logout);
        routes.put("POST /1.0/object/add", this::addObject);
        routes.put("GET /1.0/object/remove", this::removeObject);
        routes.put("GET /1.0/object/meters", this::meters);
        routes.put("GET /1.0/object/journal", this::journal);
        routes.put("GET /1.0/object/notice", this::notices);
        routes.put("POST /1.0/object/notice", this::postNotice);
        routes.put("GET /1.0/object/schedule", this::schedules);
        routes.put("POST /1.0/object/schedule", this::postSchedule);
        routes.put("GET /1.0/schedule/templates", r -> {
            auth(r);
            return store.templates;
        });
        routes.put("GET /1.0/object/access", this::access);
        routes.put("POST /1.0/object/access", this::postAccess);
        routes.put("GET /1.0/object/tariffs", r -> {
            User u = auth(r);
            return map("tariffs", tariffsJson(objectFor(u, r.num("object_id"))));
        });
        routes.put("POST /1.0/object/tariffs", this::plugTariff);
        routes.put("GET /1.0/object/services", r -> {
            User u = auth(r);
            return map("services", servicesJson(objectFor(u, r.num("object_id"))));
        });
        routes.put("POST /1.0/object/services", this::plugService);
        routes.put("GET /1.0/object/transactions", this::transactions);
        routes.put("POST /1.0/payment/create", this::payment);
        routes.put("POST /1.0/object/support", this::support);
        routes.put("GET /1.0/meter/get", this::chart);
        routes.put("GET /1.0/meter/remove", this::removeMeter);
        routes.put("POST /1.0/meter/save", this::saveMeter);
        routes.put("POST /1.0/meter/control", this::control);
        routes.put("GET /1.0/sensor/settings", r -> settingsJson(ctrlFor(auth(r), r.get("sn"))));
        routes.put("POST /1.0/sensor/settings", this::saveSettings);
        routes.put("GET /1.0/sensor/add", this::freeInputs);
        routes.put("POST /1.0/sensor/add", this::addSensors);
        routes.put("POST /1.0/sensor/move", this::moveController);
        routes.put("GET /1.0/sensor/clear", this::clearController);
        routes.put("GET /1.0/sensor/delete", this::deleteController);
        routes.put("GET /1.0/sensor/battery", this::battery);
        routes.put("GET /1.0/firmware/release-notes", this::releaseNotes);
    }

    // ---- account ----

    private Object login(Req r) {
        User u = store.userByEmail(r.get("email"));
        if (u == null || !u.password.equals(r.get("password"))) {
            throw new Bad(error("WrongCredsException", "Неверный e-mail или пароль"));
        }
        Session s = new Session();
        s.sid = UUID.randomUUID().toString().replace("-", "");
        s.userId = u.id;
        s.deviceToken = r.get("device_token");
        store.sessions.put(s.sid, s);
        return map("sid", s.sid, "api", store.api, "role", u.role, "telegram", u.telegram);
    }

    private Object register(Req r) {
        Map<String, List<String>> errs = new LinkedHashMap<>();
        String email = empty(r.get("email")), phone = empty(r.get("phone")), password = r.get("password");
        if (empty(r.get("firstname")).isEmpty()) field(errs, "firstname", "Укажите имя");
        if (empty(r.get("lastname")).isEmpty()) field(errs, "lastname", "Укажите фамилию");
        if (!EMAIL.matcher(email).matches()) field(errs, "email", "Неверный формат e-mail");
        else if (store.userByEmail(email) != null) field(errs, "email", "Пользователь с таким e-mail уже зарегистрирован");
        if (!phone(phone)) field(errs, "phone", "Неверный номер телефона");
        if (password == null || password.length() < 4) field(errs, "password", "Пароль должен быть не короче 4 символов");
        if (!errs.isEmpty()) throw fieldErrors(errs);
        User u = new User();
        u.id = store.newId();
        u.email = email;
        u.password = password;
        u.firstname = empty(r.get("firstname"));
        u.lastname = empty(r.get("lastname"));
        u.phone = phone;
        store.users.add(u);
        return map();
    }

    private Object recover(Req r) {
        String email = empty(r.get("email"));
        Map<String, List<String>> errs = new LinkedHashMap<>();
        User u = store.userByEmail(email);
        if (!EMAIL.matcher(email).matches()) field(errs, "email", "Неверный формат e-mail");
        else if (u == null) field(errs, "email", "Пользователь с таким e-mail не найден");
        if (!errs.isEmpty()) throw fieldErrors(errs);
        u.recoverRequests++;
        return map();
    }

    private Object profile(User u) {
        return map("phone", u.phone, "role", u.role, "email", u.email, "firstname", u.firstname, "lastname", u.lastname);
    }

    private Object saveProfile(Req r) {
        User u = auth(r);
        if (r.has("password") && !r.has("email")) {
            String pw = r.get("password");
            if (pw == null || pw.length() < 4) throw abstractError("Пароль должен быть не короче 4 символов");
            u.password = pw;
            return profile(u);
        }
        String email = empty(r.get("email"));
        String problem = null;
        if (!EMAIL.matcher(email).matches()) problem = "Неверный формат e-mail";
        else if (store.userByEmail(email) != null && store.userByEmail(email) != u) problem = "Этот e-mail уже занят";
        if (problem != null) {
            // The profile reply reads its email error as a plain string, not a list
            Map<String, Object> e = error("ValidationError", problem);
            e.put("email", problem);
            throw new Bad(e);
        }
        if (r.has("phone") && !phone(empty(r.get("phone")))) throw abstractError("Неверный номер телефона");
        for (Obj o : store.objects) for (Access a : o.access) if (a.email.equalsIgnoreCase(u.email)) a.email = email;
        u.email = email;
        if (r.has("phone")) u.phone = empty(r.get("phone"));
        if (r.has("firstname")) u.firstname = empty(r.get("firstname"));
        if (r.has("lastname")) u.lastname = empty(r.get("lastname"));
        return profile(u);
    }

    private Object objects(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (Obj o : store.objectsOf(u)) list.add(store.objectJson(u, o));
        return map("objects", list);
    }

    private Object banners(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (Store.Banner b : store.banners) {
            if (u.closedBanners.contains(b.id)) continue;
            list.add(map("id", b.id, "embedding_type", b.embeddingType, "url", b.url, "html", b.html));
        }
        return list;
    }

    private Object bannerAction(Req r) {
        User u = auth(r);
        int id = r.id("id");
        if ("0".equals(r.get("action"))) {
            if (!u.closedBanners.contains(id)) u.closedBanners.add(id);
        } else {
            u.bannerClicks.merge(id, 1, Integer::sum);
        }
        return map();
    }

    private Object pushTest(Req r) {
        String key = r.get("key");
        store.pushKeys.add(key);
        return new Root(map("key", key), map("key", key));
    }

    private Object logout(Req r) {
        String token = r.get("device_token");
        if (token != null && !token.isEmpty()) store.sessions.values().removeIf(s -> token.equals(s.deviceToken));
        return map();
    }

    // ---- objects ----

    private Object addObject(Req r) {
        User u = auth(r);
        Map<String, List<String>> errs = new LinkedHashMap<>();
        String city = empty(r.get("city")), street = empty(r.get("street")), building = empty(r.get("building"));
        String number = empty(r.get("number"));
        String mInn = empty(r.get("management_inn")), iInn = empty(r.get("install_inn"));
        String account = empty(r.get("personal_account")), accountId = empty(r.get("account_id"));
        if (city.isEmpty()) field(errs, "city", "Укажите город");
        else if (city.length() > 100) field(errs, "city", "Не более 100 символов");
        if (street.isEmpty()) field(errs, "street", "Укажите улицу");
        else if (street.length() > 100) field(errs, "street", "Не более 100 символов");
        if (building.length() > 20) field(errs, "building", "Не более 20 символов");
        if (number.length() > 20) field(errs, "number", "Не более 20 символов");
        if (!mInn.isEmpty() && !digits(mInn, 10, 12)) field(errs, "management_inn", "ИНН состоит из 10 или 12 цифр");
        if (!iInn.isEmpty() && !digits(iInn, 10, 12)) field(errs, "install_inn", "ИНН состоит из 10 или 12 цифр");
        if (account.length() > 20) field(errs, "personal_account", "Не более 20 символов");
        if (accountId.length() > 20) field(errs, "account_id", "Не более 20 символов");
        if (!errs.isEmpty()) throw fieldErrors(errs);
        Integer type = r.num("type"), utc = r.num("utc");
        // The app offers six object types, the last being "Другое"
        if (type == null || type < 1 || type > 6) throw abstractError("Неверный тип объекта");
        if (utc == null || utc < -12 || utc > 14) throw abstractError("Неверный часовой пояс");
        Obj o = new Obj();
        o.id = store.newId();
        o.ownerId = u.id;
        o.city = city;
        o.street = street;
        o.building = building;
        o.number = number;
        o.type = type;
        o.utc = utc;
        o.managementInn = mInn;
        o.installInn = iInn;
        o.personalAccount = account;
        o.accountId = accountId;
        o.connectDt = Store.now();
        for (Tariff t : store.defaultTariffs) o.tariffs.add(t.copy(store));
        for (Service s : store.defaultServices) o.services.add(s.copy(store));
        store.objects.add(o);
        store.event(o, "Объект создан", 12, o.house(), null, Store.SOURCE_USER);
        return map("id", o.id);
    }

    private Object removeObject(Req r) {
        User u = auth(r);
        Obj o = objectFor(u, r.num("id"));
        if (store.level(u, o) == 99) {
            for (Ctrl c : store.ctrlsOf(o)) detach(c);
            store.objects.remove(o);
        } else {
            o.access.removeIf(a -> a.email.equalsIgnoreCase(u.email));
        }
        return map();
    }

    private void detach(Ctrl c) {
        store.meters.removeAll(store.metersOf(c));
        c.objectId = null;
        c.newFirmware = "";
    }

    private Object meters(Req r) {
        User u = auth(r);
        Obj o = objectFor(u, r.num("id"));
        if (!o.enabled()) throw abstractError(o.blocked ? "Объект заблокирован" : "Отрицательный баланс");
        LocalDateTime at = date(r.get("date"), Store.now());
        List<Object> sensors = new ArrayList<>();
        for (Ctrl c : store.ctrlsOf(o)) sensors.add(store.ctrlJson(c, at));
        return map("sensors", sensors);
    }

    private Object journal(Req r) {
        User u = auth(r);
        Obj o = objectFor(u, r.num("id"));
        List<Event> all = newestFirst(o.journal);
        List<Object> events = new ArrayList<>();
        for (Event e : page(all, r.num("page"), r.num("step"))) {
            events.add(map("type", e.type, "type_id", e.typeId, "text", e.text, "recipients", e.recipients,
                    "date", Store.iso(e.date), "source", e.source));
        }
        return map("count", all.size(), "events", events);
    }

    // ---- notices ----

    private Object notices(Req r) {
        User u = auth(r);
        Obj o = objectFor(u, r.num("id"));
        List<Object> list = new ArrayList<>();
        for (Notice n : o.notices) list.add(map("id", n.id, "type", n.type, "dispatch", n.dispatch, "receiver", n.receiver));
        return list;
    }

    private Object postNotice(Req r) {
        User u = auth(r);
        if (r.has("delete") || r.has("manual")) {
            boolean delete = r.has("delete");
            int id = r.id(delete ? "delete" : "manual");
            for (Obj o : store.objectsOf(u)) {
                for (Notice n : o.notices) {
                    if (n.id != id) continue;
                    requireLevel(u, o, 1);
                    if (delete) {
                        o.notices.remove(n);
                    } else {
                        store.event(o, "Тестовое уведомление", 11, "Отправлено тестовое уведомление (" + n.dispatch + ")", n.receiver, Store.SOURCE_USER);
                    }
                    return map();
                }
            }
            throw abstractError("Уведомление не найдено");
        }
        Obj o;
        Notice n;
        if (r.has("object_id")) {
            o = objectFor(u, r.num("object_id"));
            n = new Notice();
            n.dispatch = empty(r.get("dispatch"));
        } else {
            int id = r.id("id");
            o = null;
            n = null;
            for (Obj x : store.objectsOf(u)) for (Notice y : x.notices) if (y.id == id) {
                o = x;
                n = y;
            }
            if (n == null) throw abstractError("Уведомление не найдено");
        }
        requireLevel(u, o, 1);
        String type = empty(r.get("type")), receiver = empty(r.get("receiver"));
        if (!List.of("notification", "error", "notice+error").contains(type)) throw abstractError("Неизвестный тип уведомления");
        if (!List.of("email", "push", "sms", "telegram").contains(n.dispatch)) throw abstractError("Неизвестный способ отправки");
        Map<String, List<String>> errs = new LinkedHashMap<>();
        if (n.dispatch.equals("sms") ? !phone(receiver) : !EMAIL.matcher(receiver).matches()) {
            field(errs, "receiver", n.dispatch.equals("sms") ? "Неверный номер телефона" : "Неверный формат e-mail");
        }
        if (!errs.isEmpty()) throw fieldErrors(errs);
        n.type = type;
        n.receiver = receiver;
        if (n.id == 0) {
            n.id = store.newId();
            o.notices.add(n);
        }
        return map("id", n.id);
    }

    // ---- schedules ----

    private static Map<String, Object> scheduleJson(Schedule s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("type", s.type);
        m.put("day", s.day);
        m.put("time", s.time);
        m.put("fraction", s.fraction);
        m.put("template", s.template);
        m.put("resource_types", s.resources);
        m.put("personal_account", s.personalAccount == null ? "" : s.personalAccount);
        m.put("signature", s.signature == null ? "" : s.signature);
        m.put("receiver", s.receiver == null ? "" : s.receiver);
        m.put("last_dt", Store.iso(s.lastDt));
        return m;
    }

    private Object schedules(Req r) {
        User u = auth(r);
        Obj o = objectFor(u, r.num("id"));
        List<Object> list = new ArrayList<>();
        for (Schedule s : o.schedules) list.add(scheduleJson(s));
        return list;
    }

    private Object postSchedule(Req r) {
        User u = auth(r);
        for (String action : List.of("delete", "manual", "remove", "mos_ru_remove")) {
            if (!r.has(action)) continue;
            int id = r.id(action);
            for (Obj o : store.objectsOf(u)) for (Schedule s : o.schedules) if (s.id == id) {
                requireLevel(u, o, 1);
                scheduleAction(o, s, action);
                return map();
            }
            throw abstractError("Расписание не найдено");
        }
        Obj o = null;
        Schedule s = null;
        if (r.has("object_id")) {
            o = objectFor(u, r.num("object_id"));
            s = new Schedule();
        } else {
            int id = r.id("id");
            for (Obj x : store.objectsOf(u)) for (Schedule y : x.schedules) if (y.id == id) {
                o = x;
                s = y;
            }
            if (s == null) throw abstractError("Расписание не найдено");
        }
        requireLevel(u, o, 1);
        String type = empty(r.get("type"));
        if (!List.of("email", "push", "sms", "telegram", "mos_ru", "mosobleirc").contains(type)) {
            throw abstractError("Неизвестный способ отправки");
        }
        Map<String, List<String>> errs = new LinkedHashMap<>();
        Integer day = r.num("day");
        if (day == null || day < 0 || day > 32) field(errs, "day", "Неверный день отправки");
        String time = empty(r.get("time"));
        if (!TIME.matcher(time).matches()) field(errs, "time", "Неверное время отправки");
        List<Integer> resources = new ArrayList<>();
        List<Integer> allowed = type.equals("mos_ru") ? List.of(1, 2) : type.equals("mosobleirc") ? List.of(1, 2, 7, 8) : List.of(1, 2, 3, 7, 8);
        for (String x : r.all("resource")) {
            int v = Store.parseIntOr(x, -1);
            if (!allowed.contains(v)) {
                field(errs, "resource", "Этот ресурс нельзя передать выбранным способом");
                break;
            }
            if (!resources.contains(v)) resources.add(v);
        }
        if (resources.isEmpty() && !errs.containsKey("resource")) field(errs, "resource", "Выберите хотя бы один ресурс");
        String receiver = empty(r.get("receiver")), account = empty(r.get("personal_account"));
        if (type.equals("sms")) {
            if (!phone(receiver)) field(errs, "receiver", "Неверный номер телефона");
        } else if (!type.equals("mos_ru") && !type.equals("mosobleirc")) {
            if (!EMAIL.matcher(receiver).matches()) field(errs, "receiver", "Неверный формат e-mail");
        }
        if (type.equals("mos_ru") && !digits(account, 10)) field(errs, "personal_account", "Код плательщика состоит из 10 цифр");
        if (type.equals("mosobleirc") && !digits(account, 8)) field(errs, "personal_account", "Лицевой счёт ЕИРЦ состоит из 8 цифр");
        if (account.length() > 20) field(errs, "personal_account", "Не более 20 символов");
        if (!errs.isEmpty()) throw fieldErrors(errs);
        Integer template = r.num("template");
        if (template != null && !store.templates.containsKey(String.valueOf(template))) throw abstractError("Шаблон не найден");
        s.type = type;
        s.day = day;
        s.time = time;
        s.fraction = "true".equalsIgnoreCase(r.get("fraction"));
        s.template = template;
        s.resources = resources;
        s.receiver = type.equals("mos_ru") || type.equals("mosobleirc") ? null : receiver;
        s.personalAccount = account;
        if (s.id == 0) {
            s.id = store.newId();
            o.schedules.add(s);
        }
        return map("id", s.id);
    }

    private void scheduleAction(Obj o, Schedule s, String action) {
        switch (action) {
            case "delete":
                o.schedules.remove(s);
                break;
            case "manual":
                s.lastDt = Store.now();
                if (s.type.equals("mosobleirc")) {
                    store.event(o, "Получены показания из ЕИРЦ", 29, eircText(o), null, Store.SOURCE_SYSTEM);
                } else if (s.type.equals("mos_ru")) {
                    store.event(o, "Показания переданы на mos.ru", 10, "Показания переданы на mos.ru, код плательщика " + s.personalAccount, null, Store.SOURCE_SYSTEM);
                } else {
                    store.event(o, "Отправка показаний", 9, "Показания отправлены (" + s.type + ")", s.receiver, Store.SOURCE_USER);
                }
                break;
            default:
                s.lastDt = null;
                store.event(o, "Удаление отправленных показаний", 12, "Удалены последние переданные показания", null, Store.SOURCE_USER);
        }
    }

    /**
     * The EIRC answer as EircMasterActivity parses it: "Получены показания из ЕИРЦ: ХВС [ID=…] 123,
     * ГВС [ID=…] 45", one item per water meter of the object with its whole reading.
     */
    private String eircText(Obj o) {
        List<String> items = new ArrayList<>();
        for (Meter m : store.metersOf(o)) {
            if (m.type != 1 && m.type != 2) continue;
            String id = m.eircId != null ? m.eircId : String.valueOf(5000000 + m.id);
            m.series.extendTo(Store.now());
            items.add((m.type == 1 ? "ХВС" : "ГВС") + " [ID=" + id + "] " + (long) Math.floor(m.series.current()));
        }
        if (items.isEmpty()) return "Нет счётчиков воды для ЕИРЦ";
        return "Получены показания из ЕИРЦ: " + String.join(", ", items);
    }

    // ---- access ----

    private Object access(Req r) {
        User u = auth(r);
        Obj o = objectFor(u, r.num("id"));
        List<Object> list = new ArrayList<>();
        for (Access a : o.access) {
            User who = store.userByEmail(a.email);
            String name = who == null ? "" : (empty(who.firstname) + " " + empty(who.lastname)).trim();
            list.add(map("id", a.id, "name", name, "email", a.email, "level", a.level));
        }
        return list;
    }

    private Object postAccess(Req r) {
        User u = auth(r);
        if (r.has("delete") || (r.has("id") && !r.has("object_id"))) {
            int id = r.id(r.has("delete") ? "delete" : "id");
            for (Obj o : store.objectsOf(u)) for (Access a : o.access) if (a.id == id) {
                requireLevel(u, o, 99);
                if (r.has("delete")) {
                    o.access.remove(a);
                } else {
                    a.level = level(r);
                }
                return map();
            }
            throw abstractError("Доступ не найден");
        }
        Obj o = objectFor(u, r.num("object_id"));
        requireLevel(u, o, 99);
        String email = empty(r.get("email"));
        Map<String, List<String>> errs = new LinkedHashMap<>();
        if (!EMAIL.matcher(email).matches()) field(errs, "email", "Неверный формат e-mail");
        else if (email.equalsIgnoreCase(store.user(o.ownerId).email)) field(errs, "email", "Это e-mail владельца объекта");
        else for (Access a : o.access) if (a.email.equalsIgnoreCase(email)) field(errs, "email", "Этому e-mail доступ уже выдан");
        if (!errs.isEmpty()) throw fieldErrors(errs);
        Access a = new Access();
        a.id = store.newId();
        a.email = email;
        a.level = level(r);
        o.access.add(a);
        return map("id", a.id);
    }

    private static int level(Req r) {
        Integer l = r.num("level");
        if (l == null || l < 0 || l > 1) throw abstractError("Неверный уровень доступа");
        return l;
    }

    // ---- billing ----

    private static Map<String, Object> tariffJson(Tariff t, boolean parent) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("active", t.active);
        m.put("end_dt", Store.iso(t.endDt));
        m.put("name", t.name);
        m.put("description", t.description);
        if (parent) m.put("receiver", t.receiver);
        m.put("price", t.price);
        // Only an active tariff holds money; the app adds up every balance it is given
        if (parent && t.active) m.put("balance", Store.money(t.balance) + "р.");
        if (parent) {
            List<Object> av = new ArrayList<>();
            for (Tariff a : t.available) av.add(tariffJson(a, false));
            m.put("available", av);
        }
        return m;
    }

    private static List<Object> tariffsJson(Obj o) {
        List<Object> list = new ArrayList<>();
        for (Tariff t : o.tariffs) list.add(tariffJson(t, true));
        return list;
    }

    private static List<Object> servicesJson(Obj o) {
        List<Object> list = new ArrayList<>();
        for (Service s : o.services) {
            String tariff = "";
            for (Tariff t : o.tariffs) if (s.tariffId != null && t.id == s.tariffId) tariff = t.name;
            list.add(map("id", s.id, "name", s.name, "billing_type", s.billingType, "tariff", tariff,
                    "dt", Store.iso(s.dt), "price", s.price, "tariff_id", s.tariffId, "active", s.active));
        }
        return list;
    }

    private Object plugTariff(Req r) {
        User u = auth(r);
        Obj o = objectFor(u, r.num("object_id"));
        requireLevel(u, o, 1);
        int id = r.id("plug");
        Tariff found = null;
        for (Tariff t : o.tariffs) {
            if (t.id == id) found = t;
            for (Tariff a : t.available) if (a.id == id) {
                if (!t.active) throw abstractError("Сначала подключите тариф «" + t.name + "»");
                found = a;
            }
        }
        if (found == null) throw abstractError("Тариф не найден");
        if (found.active) throw abstractError("Тариф уже подключён");
        found.active = true;
        found.endDt = LocalDate.now().plusYears(1).atStartOfDay();
        store.transaction(o, found.name, "", "invoiced", "Выставлен счёт", "Подключение тарифа «" + found.name + "»", found.price);
        store.event(o, "Подключение тарифа", 30, "Подключён тариф «" + found.name + "»", null, Store.SOURCE_USER);
        return map("tariffs", tariffsJson(o));
    }

    private Object plugService(Req r) {
        User u = auth(r);
        Obj o = objectFor(u, r.num("object_id"));
        requireLevel(u, o, 1);
        boolean plug = r.has("plug");
        int id = r.id(plug ? "plug" : "unplug");
        Service s = null;
        for (Service x : o.services) if (x.id == id) s = x;
        if (s == null) throw abstractError("Услуга не найдена");
        if (plug) {
            Integer tariffId = r.num("tariff_id");
            Tariff t = null;
            // The app sends -1 for a service not yet bound to a tariff.
            for (Tariff x : o.tariffs) if (x.active && (tariffId == null || tariffId < 0 || x.id == tariffId)) t = t == null ? x : t;
            if (t == null) throw abstractError("Сначала подключите тариф");
            s.active = true;
            s.tariffId = t.id;
            s.dt = Store.now();
        } else {
            s.active = false;
            s.dt = null;
        }
        return map("services", servicesJson(o));
    }

    private Object transactions(Req r) {
        User u = auth(r);
        Obj o = objectFor(u, r.num("id"));
        List<Object> list = new ArrayList<>();
        for (Transaction t : page(newestFirst(o.transactions), r.num("page"), r.num("step"))) {
            list.add(map("date", Store.iso(t.date), "tariff", t.tariff, "service", t.service, "status", t.status,
                    "status_display", t.statusDisplay, "text", t.text, "value", t.value));
        }
        return map("transactions", list);
    }

    /**
     * Records a payment. A token starting with "pending" waits for confirmation (a
     * confirmation_url, no money yet); any other token succeeds at once and tops up the tariff.
     */
    private Object payment(Req r) {
        User u = auth(r);
        Obj o = objectFor(u, r.num("object_id"));
        String token = empty(r.get("payment_token"));
        if (token.isEmpty()) throw abstractError("Нет платёжного токена");
        double value;
        try {
            value = Double.parseDouble(empty(r.get("value")).replace(',', '.'));
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) throw abstractError("Неверная сумма платежа");
        Integer tariffId = r.num("tariff_id");
        Tariff t = null;
        for (Tariff x : o.tariffs) if (tariffId != null && x.id == tariffId && x.active) t = x;
        if (t == null) throw abstractError("Тариф не найден");
        Store.Payment p = new Store.Payment();
        p.id = store.newId();
        p.objectId = o.id;
        p.tariffId = t.id;
        p.token = token;
        p.value = value;
        p.status = token.startsWith("pending") ? "pending" : "succeeded";
        store.payments.add(p);
        String url = null;
        if (p.status.equals("succeeded")) {
            t.balance = Store.round(t.balance + value, 2);
            store.transaction(o, t.name, "", "succeeded", "Оплачен", "Пополнение баланса", value);
            store.event(o, "Оплата", 30, "Баланс пополнен на " + Store.money(value) + " руб.", null, Store.SOURCE_USER);
        } else {
            url = "https://lk.vendor.example/payments/" + p.id + "/confirm";
            store.transaction(o, t.name, "", "pending", "Ожидает подтверждения", "Пополнение баланса", value);
        }
        return map("id", p.id, "status", p.status, "confirmation_url", url, "value", value);
    }

    private Object support(Req r) {
        User u = auth(r);
        Obj o = objectFor(u, r.num("id"));
        String title = empty(r.get("title")), text = empty(r.get("text"));
        if (title.isEmpty() || text.isEmpty()) throw abstractError("Заполните тему и текст сообщения");
        Store.Support s = new Store.Support();
        s.objectId = o.id;
        s.userId = u.id;
        s.title = title;
        s.text = text;
        s.date = Store.now();
        store.supports.add(s);
        return map();
    }

    // ---- meters ----

    private Object chart(Req r) {
        User u = auth(r);
        Meter m = meterFor(u, r.num("id"));
        LocalDateTime to = date(r.get("finish"), Store.now());
        LocalDateTime from = date(r.get("start"), to.minusMonths(1));
        if (from.isAfter(to)) throw abstractError("Начало периода позже его конца");
        String g = empty(r.get("group"));
        String group = g.startsWith("hour") ? "hour" : g.startsWith("month") ? "monthStart" : "dayStart";
        return store.graph(m, from, to, group, "1".equals(r.get("absolute")));
    }

    private Object removeMeter(Req r) {
        User u = auth(r);
        Meter m = meterFor(u, r.num("id"));
        Obj o = store.objectOf(m);
        requireLevel(u, o, 1);
        store.meters.remove(m);
        store.event(o, "Удаление счётчика", 8, "Удалён счётчик «" + name(m) + "»", null, Store.SOURCE_USER);
        return map();
    }

    private static String name(Meter m) {
        return m.name == null || m.name.isEmpty() ? Store.typeName(m.type) : m.name;
    }

    private Object saveMeter(Req r) {
        User u = auth(r);
        Meter m = meterFor(u, r.num("id"));
        Obj o = store.objectOf(m);
        requireLevel(u, o, 1);
        String name = empty(r.get("name")), sn = empty(r.get("sn")), eirc = empty(r.get("eirc_num")), approve = empty(r.get("approve_dt"));
        if (name.length() > 30) throw abstractError("Название счётчика — не более 30 символов");
        if (sn.length() > 30) throw abstractError("Серийный номер — не более 30 символов");
        if (eirc.length() > 20) throw abstractError("Номер ЕИРЦ — не более 20 символов");
        if (!approve.isEmpty()) {
            try {
                LocalDate.parse(approve.length() > 10 ? approve.substring(0, 10) : approve);
            } catch (RuntimeException e) {
                throw abstractError("Неверная дата поверки");
            }
        }
        Map<String, List<String>> errs = new LinkedHashMap<>();
        for (String k : List.of("active_text", "passive_text")) {
            if (!r.has(k)) continue;
            String v = empty(r.get(k));
            if (v.isEmpty()) field(errs, k, "Заполните подпись состояния");
            else if (v.length() > 20) field(errs, k, "Подпись состояния — не более 20 символов");
        }
        if (!errs.isEmpty()) throw fieldErrors(errs);
        if (r.has("name")) m.name = name;
        if (r.has("sn")) m.sn = sn;
        if (r.has("eirc_num")) m.eircNum = eirc;
        if (r.has("approve_dt")) m.approveDt = approve;
        if (r.has("active_text")) m.activeText = empty(r.get("active_text"));
        if (r.has("passive_text")) m.passiveText = empty(r.get("passive_text"));
        store.event(o, "Изменение счётчика", 8, "Изменены данные счётчика «" + name(m) + "»", null, Store.SOURCE_USER);
        return map();
    }

    /**
     * Valve commands: "open" (0) and "close" (1) set the valve's state at once and stay reported
     * in the meter's command until "cancel" (2) clears it.
     */
    private Object control(Req r) {
        User u = auth(r);
        Meter m = meterFor(u, r.num("id"));
        Obj o = store.objectOf(m);
        requireLevel(u, o, 1);
        if (m.type != 6 && m.type != 10) throw abstractError("Этим счётчиком нельзя управлять");
        String c = empty(r.get("command")).toLowerCase();
        if (c.equals("cancel") || c.equals("2")) {
            if (m.command == null) throw abstractError("Нет отправленной команды");
            m.command = null;
            store.event(o, "Команда", 5, "Команда для «" + name(m) + "» отменена", null, Store.SOURCE_USER);
            return map("description", null);
        }
        int value;
        if (c.equals("open") || c.equals("0")) value = 0;
        else if (c.equals("close") || c.equals("1")) value = 1;
        else throw abstractError("Неизвестная команда");
        String word = value == 0 ? "Открыть" : "Закрыть";
        m.series.addEvent(Store.now(), value);
        m.command = new Store.Command();
        m.command.type = value == 0 ? "open" : "close";
        m.command.description = "Команда «" + word + "» отправлена";
        store.event(o, "Команда", 5, word + ": «" + name(m) + "»", null, Store.SOURCE_USER);
        return map("description", m.command.description);
    }

    // ---- controllers ----

    private Object settingsJson(Ctrl c) {
        return map("send", c.send, "check_hours", c.checkHours, "scan", c.scan, "vol", c.vol, "log", c.log,
                "name", c.name == null ? "" : c.name, "new_firmware", c.newFirmware,
                "available_firmwares", store.availableFirmwares(c), "lic_channels", c.licChannels);
    }

    private Object saveSettings(Req r) {
        User u = auth(r);
        Ctrl c = ctrlFor(u, r.get("sn"));
        Obj o = store.object(c.objectId);
        requireLevel(u, o, 1);
        if (r.has("new_firmware")) {
            String fw = empty(r.get("new_firmware"));
            if (fw.isEmpty()) {
                if (!c.newFirmware.isEmpty()) {
                    store.event(o, "Обновление прошивки", 7, "Отменено обновление прошивки до " + c.newFirmware, null, Store.SOURCE_USER);
                }
            } else if (!store.availableFirmwares(c).contains(fw)) {
                throw abstractError("Прошивка " + fw + " недоступна для этого контроллера");
            } else {
                store.event(o, "Обновление прошивки", 7, "Запрошено обновление прошивки до " + fw, null, Store.SOURCE_USER);
            }
            c.newFirmware = fw;
            return settingsJson(c);
        }
        Map<String, List<String>> errs = new LinkedHashMap<>();
        int send = bounded(r, "send", 0, 14400, c.send, errs);
        int checkHours = bounded(r, "check_hours", 0, 999, c.checkHours, errs);
        int log = bounded(r, "log", 0, 1440, c.log, errs);
        int vol = bounded(r, "vol", 0, 1000000, c.vol, errs);
        int scan = bounded(r, "scan", 0, 999, c.scan, errs);
        if (!errs.isEmpty()) throw fieldErrors(errs);
        String name = r.has("name") ? empty(r.get("name")) : c.name;
        if (name != null && name.length() > 30) throw abstractError("Название контроллера — не более 30 символов");
        c.send = send;
        c.checkHours = checkHours;
        c.log = log;
        c.vol = vol;
        c.scan = scan;
        c.name = name;
        store.event(o, "Изменение настроек", 6, "Изменены настройки контроллера " + c.sn, null, Store.SOURCE_USER);
        return settingsJson(c);
    }

    private static int bounded(Req r, String k, int min, int max, int current, Map<String, List<String>> errs) {
        if (!r.has(k)) return current;
        Integer v = r.num(k);
        if (v == null) field(errs, k, "Введите целое число");
        else if (v < min || v > max) field(errs, k, "Допустимо от " + min + " до " + max);
        return v == null ? current : v;
    }

    /** The controller a serial names, if this user may attach it (free or on their object). */
    private Ctrl attachable(User u, String sn) {
        Map<String, Object> e = error("ValidationError", "Контроллер не найден");
        String msg = null;
        Ctrl c = store.ctrl(sn);
        if (sn == null || !SERIAL.matcher(sn.trim()).matches()) msg = "Серийный номер: 6–8 цифр или 12 символов 0–9, A–F";
        else if (c == null) msg = "Контроллер с таким серийным номером не найден";
        else if (c.objectId != null && store.level(u, store.object(c.objectId)) < 0) msg = "Контроллер привязан к другому аккаунту";
        if (msg == null) return c;
        e.put("msg", msg);
        e.put("sn", List.of(msg));
        throw new Bad(e);
    }

    private Object freeInputs(Req r) {
        return store.freeInputs(attachable(auth(r), r.get("sn")));
    }

    private Object addSensors(Req r) {
        User u = auth(r);
        Ctrl c = attachable(u, r.get("sn"));
        Obj o = objectFor(u, r.num("object_id"));
        requireLevel(u, o, 1);
        Map<String, List<String>> errs = new LinkedHashMap<>();
        if (c.objectId != null && c.objectId != o.id) field(errs, "sn", "Контроллер уже добавлен на другой объект");
        Map<String, Integer> free = store.freeInputs(c);
        List<Integer> inputs = new ArrayList<>();
        for (String k : r.p.keySet()) {
            if (!k.endsWith("_name")) continue;
            String in = k.substring(0, k.length() - 5);
            if (!free.containsKey(in)) {
                field(errs, "name_" + in, "Вход " + in + " занят или его нет");
                continue;
            }
            if (empty(r.get(k)).length() > 30) field(errs, "name_" + in, "Название — не более 30 символов");
            inputs.add(Integer.parseInt(in));
        }
        boolean addLic = "true".equalsIgnoreCase(r.get("add_lic"));
        if (addLic && c.licChannels >= c.inputs.size()) field(errs, "add_lic", "Все каналы контроллера уже подключены");
        if (!errs.isEmpty()) throw fieldErrors(errs);
        if (inputs.isEmpty()) throw abstractError("Не выбран ни один вход");
        c.objectId = o.id;
        if (addLic) c.licChannels++;
        List<String> names = new ArrayList<>();
        for (int in : inputs) {
            Meter m = new Meter();
            m.id = store.newId();
            m.ctrlSn = c.sn;
            m.input = in;
            m.type = c.inputs.get(in);
            m.name = empty(r.get(in + "_name"));
            m.sn = empty(r.get(in + "_sn"));
            m.eircNum = empty(r.get(in + "_eirc"));
            m.approveDt = "";
            if (m.type == 6 || m.type == 10) {
                m.activeText = "Закрыт";
                m.passiveText = "Открыт";
            } else if (m.type == 4) {
                m.activeText = "Протечка";
                m.passiveText = "Нет протечки";
            } else if (m.type == 9 || m.type == 1001) {
                m.activeText = "Сработал";
                m.passiveText = "Норма";
            }
            m.series = newSeries(m);
            store.meters.add(m);
            names.add(name(m));
        }
        store.event(o, "Добавление счётчиков", 8, "Контроллер " + c.sn + ": добавлены " + String.join(", ", names), null, Store.SOURCE_USER);
        return map();
    }

    private static Store.Series newSeries(Meter m) {
        Store.Series s = new Store.Series();
        s.kind = Store.kindOf(m.type);
        s.type = m.type;
        s.salt = m.id % 7;
        s.start = Store.hourOf(Store.now());
        if (s.kind == Store.GAUGE) {
            s.base = m.type == 14 ? 750 : 20;
            s.amp = 2;
            s.push(new double[]{s.gauge(s.start)});
        } else if (s.kind == Store.CUMUL) {
            s.v = new double[m.type == 8 ? 2 : 1][0];
            s.push(new double[s.v.length]);
        }
        return s;
    }

    private Object moveController(Req r) {
        User u = auth(r);
        Ctrl c = ctrlFor(u, r.get("sn"));
        Obj from = objectFor(u, r.num("from")), to = objectFor(u, r.num("to"));
        requireLevel(u, from, 99);
        requireLevel(u, to, 99);
        if (c.objectId != from.id) throw abstractError("Контроллер не на этом объекте");
        if (from == to) throw abstractError("Выберите другой объект");
        c.objectId = to.id;
        store.event(from, "Перенос контроллера", 8, "Контроллер " + c.sn + " перенесён на объект " + to.house(), null, Store.SOURCE_USER);
        store.event(to, "Перенос контроллера", 8, "Контроллер " + c.sn + " перенесён с объекта " + from.house(), null, Store.SOURCE_USER);
        return map();
    }

    private Object clearController(Req r) {
        User u = auth(r);
        Ctrl c = ctrlFor(u, r.get("sn"));
        Obj o = store.object(c.objectId);
        // This call refuses a non-owner as AbstractException, which is what the app reads here
        if (store.level(u, o) < 99) throw abstractError("Это может только владелец объекта");
        for (Meter m : store.metersOf(c)) m.series.clear(Store.now());
        c.historyFrom = LocalDate.now();
        store.event(o, "Очистка контроллера", 8, "Данные контроллера " + c.sn + " очищены", null, Store.SOURCE_USER);
        return map();
    }

    private Object deleteController(Req r) {
        User u = auth(r);
        Ctrl c = ctrlFor(u, r.get("sn"));
        Obj o = store.object(c.objectId);
        // This call refuses a non-owner as AbstractException, which is what the app reads here
        if (store.level(u, o) < 99) throw abstractError("Это может только владелец объекта");
        detach(c);
        store.event(o, "Удаление контроллера", 8, "Контроллер " + c.sn + " удалён с объекта", null, Store.SOURCE_USER);
        return map();
    }

    private Object battery(Req r) {
        User u = auth(r);
        Ctrl c = ctrlFor(u, r.get("sn"));
        LocalDate today = LocalDate.now();
        LocalDate from = date(r.get("start"), today.minusYears(1).atStartOfDay()).toLocalDate();
        LocalDate to = date(r.get("finish"), today.atStartOfDay()).toLocalDate();
        if (from.isBefore(c.historyFrom)) from = c.historyFrom;
        if (to.isAfter(today)) to = today;
        Map<String, Object> data = new LinkedHashMap<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) data.put(Store.DAY.format(d), c.batAt(d));
        return data;
    }

    private Object releaseNotes(Req r) {
        List<Object> list = new ArrayList<>();
        List<String[]> all = store.firmwares.getOrDefault(empty(r.get("hw")), List.of());
        for (int i = all.size() - 1; i >= 0; i--) list.add(map("version", all.get(i)[0], "description", all.get(i)[1]));
        return list;
    }
}
