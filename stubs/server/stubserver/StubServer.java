// Stand-in for the app's server (the coach backend at Urls.baseUrl, port 20141, path /duduxueche):
// a small HTTP server that answers every path the app posts to from its in-memory State, loaded
// from seed.json, and serves the files it names (pictures, pages, the update apk, uploads).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's server, for tests and the start command.
 *
 * <pre>
 * StubServer server = StubServer.start(); // fresh state from seed.json, bound to HOST:20141;
 *                                         // throws IOException (BindException) if the port is busy
 * server.teacher("13800000001")           // State.Teacher by phone (mutable, public fields)
 * server.order("DD20001")                 // State.Order by order number
 * server.messages(), server.cashLog()     // live lists
 * server.code("13800000001")              // the last validation code made for a phone
 * server.board(no)                        // the student gets in the car: trip 3 -> 4
 * server.state                            // everything else; change it inside synchronized (server.state)
 * server.stop();                          // frees the port at once
 * </pre>
 *
 * Every answer of a path below /duduxueche/app/ is {"status":"1","msg":...,"data":...}, or
 * {"status":"0","msg":reason} when the request is refused. All are form posts; student/uploadImage
 * is multipart with the file in the field allMultipartFile. Other paths below /duduxueche serve the
 * files in State.files by GET. The seed holds teacher 13800000001 / 123456 (coach JL10001,
 * approved, interview passed, on duty) and 13800000002 / 123456 (coach JL10002, under review).
 */
public class StubServer {

    public static final int PORT = 20141;
    /** The address the app is pointed at (the setting that Urls.baseIp reads), 127.0.0.1 by default. */
    public static final String HOST = System.getProperty("duducoach.baseIp", "http://127.0.0.1").replace("http://", "");
    public static final String PROJECT = "/duduxueche";

    /** One path's work: an answer from the request's parameters. */
    private interface Api {
        Map<String, Object> call(Req r);
    }

    /** A request: its form fields, the uploaded file parts and the host it was sent to. */
    private static final class Req {
        final Map<String, String> params = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        String host;

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int getInt(String name, int def) {
            return get(name).isEmpty() ? def : Integer.parseInt(get(name));
        }

        /** http://host:port/duduxueche as the app reached it. */
        String base() {
            return "http://" + host + PROJECT;
        }
    }

    /** One part of a multipart body. */
    private static final class Part {
        String name = "";
        String filename;
        byte[] data;
    }

    public final State state;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Api> api = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();

    private StubServer(State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext(PROJECT + "/", this::handle);

        api.put("student/getValidateCode", this::getValidateCode);
        api.put("student/getValidateCodeCheck", this::getValidateCodeCheck);
        api.put("student/uploadImage", this::uploadImage);
        api.put("teacher/toTeaRegister", this::toTeaRegister);
        api.put("student/toLogin", this::toLogin);
        api.put("student/modifyPass", this::modifyPass);
        api.put("teacher/registerTeacherInfo", this::registerTeacherInfo);
        api.put("teacher/modifyCarStatus", this::modifyCarStatus);
        api.put("teacher/selectTeacherInfo", this::selectTeacherInfo);
        api.put("teacher/modifyTeacherInfo", this::modifyTeacherInfo);
        api.put("student/selectBannerByType", this::selectBannerByType);
        api.put("student/selectActivityViewInfo", this::selectActivityViewInfo);
        api.put("order/getTeaOrderList", this::getTeaOrderList);
        api.put("order/grabOrderInsert", this::grabOrderInsert);
        api.put("order/getOrderListByTea", this::getOrderListByTea);
        api.put("order/getOrderViewInfo", this::getOrderViewInfo);
        api.put("teacher/getOperStatus", this::getOperStatus);
        api.put("order/sendArriveMessage", this::sendArriveMessage);
        api.put("teacher/teacherAdd", this::teacherAdd);
        api.put("teacher/removeTeacherAdd", this::removeTeacherAdd);
        api.put("teacher/carArriveMessage", this::carArriveMessage);
        api.put("order/startCalculate", this::startCalculate);
        api.put("order/getStartTime", this::getStartTime);
        api.put("order/getEndTime", this::getEndTime);
        api.put("order/updateOrderStatus", this::updateOrderStatus);
        api.put("message/getMessageListByCon", this::getMessageListByCon);
        api.put("message/getMessageDetail", this::getMessageDetail);
        api.put("message/updateIsread", this::updateIsread);
        api.put("order/getMyIncome", this::getMyIncome);
        api.put("order/getBalanceList", this::getBalanceList);
        api.put("order/getCashList", this::getCashList);
        api.put("order/getCashInfo", this::getCashInfo);
        api.put("order/getCashOper", this::getCashOper);
        api.put("version/getVersion", this::getVersion);
    }

    /** A fresh server with the seed, bound to HOST:20141 and running. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(State.load());
        server.http.start();
        return server;
    }

    /** Closes the port at once and ends the worker threads. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- access for tests ------------------------------------------------------------------

    public State.Teacher teacher(String phone) {
        synchronized (state) {
            return state.teacherByPhone(phone);
        }
    }

    public State.Order order(String orderNo) {
        synchronized (state) {
            return state.orderByNo(orderNo);
        }
    }

    public List<State.Message> messages() {
        return state.messages;
    }

    public List<State.CashLog> cashLog() {
        return state.cashLogs;
    }

    public String code(String phone) {
        synchronized (state) {
            return state.codes.get(phone);
        }
    }

    /** The student gets in the car: trip 3 -> 4. */
    public void board(String orderNo) {
        synchronized (state) {
            State.Order o = order(orderNo);
            if (!o.operStatus.equals("3")) {
                throw new IllegalStateException(orderNo + " trip state is " + o.operStatus + ", not 3");
            }
            o.operStatus = "4";
        }
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PROJECT.length());
            if (path.startsWith("/app/")) {
                Api call = api.get(path.substring("/app/".length()));
                if (call == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Req r = read(ex);
                Map<String, Object> answer;
                synchronized (state) {
                    answer = call.call(r);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file;
                synchronized (state) {
                    file = state.files.get(path);
                }
                if (file == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, typeOf(path), file);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String typeOf(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /** The form fields of a url-encoded or multipart body (UTF-8) and its file parts. */
    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "127.0.0.1:" + PORT : host;
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                for (Part p : multipart(body, m.group(1))) {
                    if (p.filename == null) {
                        r.params.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                    } else {
                        r.files.add(p);
                    }
                }
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                r.params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return r;
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** The parts of a multipart/form-data body (RFC 7578): "--boundary" CRLF headers CRLF CRLF data. */
    private static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, first, 0);
        if (at < 0) return parts;
        at += first.length;
        // each delimiter is followed by CRLF and a part, or by "--" after the last part
        while (at + 2 <= body.length && body[at] == '\r' && body[at + 1] == '\n') {
            int start = at + 2;
            int end = indexOf(body, next, start);
            int headEnd = indexOf(body, blank, start);
            if (end < 0 || headEnd < 0 || headEnd > end) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(line);
                    if (n.find()) p.name = n.group(1);
                    Matcher f = FILENAME.matcher(line);
                    if (f.find()) p.filename = f.group(1);
                }
            }
            p.data = Arrays.copyOfRange(body, headEnd + blank.length, end);
            parts.add(p);
            at = end + next.length;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- answers ---------------------------------------------------------------------------

    private static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "1");
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(String reason) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "0");
        m.put("msg", reason);
        return m;
    }

    /** A JSON object from name, value pairs. */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** Page pageNum (from 1) of numPerPage items (10 when not sent). */
    private static <T> List<T> page(List<T> all, Req r) {
        int size = r.getInt("numPerPage", 10);
        int from = (r.getInt("pageNum", 1) - 1) * size;
        return from >= all.size() || from < 0 ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static final String[] SUBJECTS = {"科目一", "科目二", "科目三", "科目四"};

    /** An order as the app reads it (WarBean / MyOrderBean / OrderDetailBean / CalculateOrderBean). */
    private Map<String, Object> view(State.Order o) {
        State.Teacher t = state.teacherByNo(o.teaNo);
        long now = System.currentTimeMillis();
        int subject = o.subjects.matches("[1-4]0") ? Integer.parseInt(o.subjects) / 10 - 1 : -1;
        long minutes = o.lengths.isEmpty() ? 0 : Long.parseLong(o.lengths);
        String actual = o.attuaStart == 0 ? ""
                : State.text(o.attuaStart) + (o.attuaEnd == 0 ? "" : "-" + State.text(o.attuaEnd).substring(11));
        return map("id", o.id,
                "orderNo", o.orderNo,
                "orderType", o.orderType,
                "orderTypeDesc", o.orderType.equals("2") ? "约考" : "预约练车",
                "subjects", o.subjects,
                "subjectDesc", subject < 0 ? "" : SUBJECTS[subject],
                "isVip", o.isVip,
                "isEscorted", o.isEscorted,
                "isRead", o.isRead,
                "teaNo", o.teaNo,
                "teacherid", t == null ? "" : t.id,
                "teaName", t == null ? "" : t.teaName,
                "teaStatus", o.teaStatus,
                "statusSub", o.teaStatus,
                "operStatus", o.operStatus,
                "stuNo", o.stuNo,
                "stuName", o.stuName,
                "stuPhone", o.stuPhone,
                "startAdd", o.startAdd,
                "startLatit", o.startLatit,
                "startLongit", o.startLongit,
                "testAdd", o.testAdd,
                "testTime", State.text(o.testTime),
                "testTimeText", State.text(o.testTime),
                "operDate", State.text(o.operDate),
                "operDateText", State.text(o.operDate),
                "operDateTime", String.valueOf(o.operDate),
                // whole minutes until the appointment
                "restTime", String.valueOf(Math.max(0, (o.operDate - now) / 60_000)),
                "attuaDateText", actual,
                "lengths", String.valueOf(minutes),
                "lengthStr", (minutes >= 60 ? minutes / 60 + "小时" : "") + minutes % 60 + "分钟",
                "price", o.price,
                "amount", o.amount,
                "amountSum", o.amount,
                "settleAmount", o.settleAmount,
                "comments", o.comments,
                "reason", o.reason);
    }

    private List<Map<String, Object>> views(List<State.Order> orders) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Order o : orders) {
            list.add(view(o));
        }
        return list;
    }

    // ---- the paths -------------------------------------------------------------------------

    private Map<String, Object> getValidateCode(Req r) {
        if (r.get("phone").isEmpty()) return fail("请输入手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        state.codes.put(r.get("phone"), code);
        return ok("验证码已发送", map("validateCode", code));
    }

    private Map<String, Object> getValidateCodeCheck(Req r) {
        return ok("", state.teacherByPhone(r.get("phone")) != null ? "Y" : "N");
    }

    private Map<String, Object> uploadImage(Req r) {
        Part file = null;
        for (Part p : r.files) {
            if (p.name.equals("allMultipartFile")) file = p;
        }
        if (file == null || file.data.length == 0) return fail("没有上传的文件");
        String ext = file.filename.replaceAll(".*\\.", "").toLowerCase();
        if (!ext.matches("[a-z0-9]{1,5}") || ext.equals(file.filename.toLowerCase())) ext = "jpg";
        String path = "upload/" + state.newId() + "." + ext;
        state.files.put("/" + path, file.data);
        // the app keeps what follows the "//"
        return ok("上传成功", PROJECT + "//" + path);
    }

    private Map<String, Object> toTeaRegister(Req r) {
        if (r.get("phone").isEmpty() || r.get("passwords").isEmpty()) return fail("请输入手机号和密码");
        if (state.teacherByPhone(r.get("phone")) != null) return fail("该手机号已注册");
        State.Teacher t = new State.Teacher();
        t.id = state.newId();
        t.phone = r.get("phone");
        t.passwords = r.get("passwords");
        state.teachers.add(t);
        return ok("注册成功,请填写加盟资料", "");
    }

    private Map<String, Object> toLogin(Req r) {
        State.Teacher t = state.teacherByPhone(r.get("stuNo"));
        if (t == null || !t.passwords.equals(r.get("passwords"))) return fail("用户名或密码错误");
        return ok("登录成功", map("id", t.id, "teaNo", t.teaNo, "phone", t.phone, "testStatus", t.testStatus,
                "carType", t.carType, "attaStatus", t.attaStatus, "isDraw", t.isDraw));
    }

    private Map<String, Object> modifyPass(Req r) {
        State.Teacher t = state.teacherByPhone(r.get("phone"));
        if (t == null) return fail("手机号未注册");
        if (r.get("passwords").isEmpty()) return fail("请输入密码");
        t.passwords = r.get("passwords");
        return ok("密码修改成功", "");
    }

    private Map<String, Object> registerTeacherInfo(Req r) {
        // the app sends the phone as teaNo
        State.Teacher t = state.teacherByPhone(r.get("teaNo"));
        if (t == null) return fail("手机号未注册");
        t.teaName = r.get("teaName");
        t.idCard_No = r.get("idCard_No");
        t.idFile_name = r.get("idFile_name");
        t.idFile_name_back = r.get("idFile_name_back");
        t.temp_name = r.get("temp_name");
        t.cert_name = r.get("cert_name");
        t.carCard = r.get("carCard");
        t.carType = r.get("carType");
        if (t.teaNo.isEmpty()) t.teaNo = "JL" + (10000 + Integer.parseInt(state.newId()));
        if (t.testStatus.isEmpty()) t.testStatus = "10";
        t.attaStatus = "10";
        return ok("提交成功,请等待审核", map("id", t.id, "teaNo", t.teaNo, "phone", t.phone, "isDraw", t.isDraw,
                "testStatus", t.testStatus));
    }

    private Map<String, Object> modifyCarStatus(Req r) {
        State.Teacher t = state.teacherByNo(r.get("teaNo"));
        if (t == null) return fail("教练不存在");
        if (!r.get("isDraw").equals("1") && !r.get("isDraw").equals("2")) return fail("出车状态不正确");
        t.isDraw = r.get("isDraw");
        return ok(t.isDraw.equals("2") ? "出车成功" : "收车成功", "");
    }

    private Map<String, Object> selectTeacherInfo(Req r) {
        State.Teacher t = state.teacherByNo(r.get("teaNo"));
        if (t == null) return fail("教练不存在");
        int count = 0;
        for (State.Order o : state.orders) {
            if (o.teaNo.equals(t.teaNo)) count++;
        }
        return ok("", map("id", t.id, "headUrl", t.headUrl, "phone", t.phone, "teaName", t.teaName, "teaNo", t.teaNo,
                "orderNum", String.valueOf(count), "goodRatHalf", t.goodRatHalf, "result", t.result, "score", t.score));
    }

    private Map<String, Object> modifyTeacherInfo(Req r) {
        State.Teacher t = state.teacherByNo(r.get("teaNo"));
        if (t == null) return fail("教练不存在");
        if (r.get("phone").isEmpty()) return fail("请输入手机号");
        State.Teacher other = state.teacherByPhone(r.get("phone"));
        if (other != null && other != t) return fail("手机号已注册");
        t.phone = r.get("phone");
        return ok("修改成功", "");
    }

    private Map<String, Object> selectBannerByType(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Banner b : state.banners) {
            if (b.banType.equals(r.get("banType"))) {
                list.add(map("id", b.id, "fileUrl", b.fileUrl, "title", b.title, "url", r.base() + b.page));
            }
        }
        return ok("", list);
    }

    private Map<String, Object> selectActivityViewInfo(Req r) {
        return ok("", map("url", r.base() + state.activityPage));
    }

    private Map<String, Object> getTeaOrderList(Req r) {
        long now = System.currentTimeMillis();
        List<State.Order> open = new ArrayList<>();
        for (State.Order o : state.orders) {
            if (o.teaNo.isEmpty() && o.operDate > now) open.add(o);
        }
        open.sort(Comparator.comparingLong(o -> o.operDate));
        return ok("", map("reOrder", views(page(open, r))));
    }

    private Map<String, Object> grabOrderInsert(Req r) {
        State.Teacher t = state.teacherByNo(r.get("teaNo"));
        if (t == null) return fail("教练不存在");
        State.Order o = state.orderById(r.get("orderId"));
        if (o == null) return fail("订单不存在");
        if (!o.teaNo.isEmpty()) return fail("该订单已被抢");
        if (o.operDate <= System.currentTimeMillis()) return fail("订单已过期");
        o.teaNo = t.teaNo;
        o.teaStatus = "10";
        o.operStatus = "1";
        o.isRead = "2";
        return ok("抢单成功!", "");
    }

    private Map<String, Object> getOrderListByTea(Req r) {
        String teaNo = r.get("teaNo");
        String[] tab;
        switch (r.get("teaStatus")) {
            case "10": tab = new String[]{"10", "20", "30", "70"}; break;
            case "40": case "50": case "60": tab = new String[]{r.get("teaStatus")}; break;
            default: return fail("订单状态不正确");
        }
        List<State.Order> list = state.ordersOf(teaNo, tab);
        list.sort(Comparator.comparingLong((State.Order o) -> o.operDate).reversed());
        return ok("", map("reOrder", views(page(list, r)),
                "resNo", unread(teaNo, "10", "20", "30", "70"),
                "resYes", unread(teaNo, "40"),
                "resMed", unread(teaNo, "50"),
                "resFin", unread(teaNo, "60")));
    }

    /** "Y" when one of the teacher's orders in these states is unread. */
    private String unread(String teaNo, String... teaStatus) {
        for (State.Order o : state.ordersOf(teaNo, teaStatus)) {
            if (o.isRead.equals("2")) return "Y";
        }
        return "N";
    }

    private Map<String, Object> getOrderViewInfo(Req r) {
        State.Order o = state.orderByNo(r.get("orderNo"));
        if (o == null) return fail("订单不存在");
        // the coach has now seen their order (the app sends the coach number as stuNo)
        if (!o.teaNo.isEmpty() && o.teaNo.equals(r.get("stuNo"))) o.isRead = "1";
        return ok("", map("order", view(o)));
    }

    private Map<String, Object> getOperStatus(Req r) {
        State.Order o = state.orderById(r.get("id"));
        if (o == null) return fail("订单不存在");
        return ok("", o.operStatus);
    }

    private Map<String, Object> sendArriveMessage(Req r) {
        State.Order o = state.orderByNo(r.get("orderNo"));
        if (o == null || o.teaNo.isEmpty() || !o.teaNo.equals(r.get("teaNo"))) return fail("订单不存在");
        if (!o.teaStatus.equals("20")) return fail("该订单不能出发");
        // another accepted order already departed for and not yet charging
        for (State.Order other : state.ordersOf(o.teaNo, "20")) {
            if (other != o && !other.operStatus.equals("1")) return ok("", "N");
        }
        o.operStatus = "2";
        return ok("", "Y");
    }

    private Map<String, Object> teacherAdd(Req r) {
        State.Teacher t = state.teacherByNo(r.get("teaNo"));
        if (t == null) return fail("教练不存在");
        t.longit = r.get("longit");
        t.latit = r.get("latit");
        for (State.Order o : state.ordersOf(t.teaNo, "20")) {
            if (o.operStatus.equals("2")) {
                o.teaLongit = t.longit;
                o.teaLatit = t.latit;
            }
        }
        return ok("", "");
    }

    private Map<String, Object> removeTeacherAdd(Req r) {
        State.Order o = state.orderById(r.get("id"));
        if (o == null) return fail("订单不存在");
        o.teaLongit = "";
        o.teaLatit = "";
        return ok("", "");
    }

    private Map<String, Object> carArriveMessage(Req r) {
        State.Order o = state.orderById(r.get("id"));
        if (o == null) return fail("订单不存在");
        if (!o.teaStatus.equals("20")) return fail("该订单不能到达");
        o.operStatus = "3";
        return ok("", "");
    }

    private Map<String, Object> startCalculate(Req r) {
        State.Order o = state.orderById(r.get("id"));
        if (o == null) return fail("订单不存在");
        if (!o.teaStatus.equals("20")) return fail("该订单不能计费");
        if (!o.operStatus.equals("4")) return fail("学员未上车,无法开启计费");
        o.teaStatus = "30";
        o.attuaStart = System.currentTimeMillis();
        return ok("开始计费", "");
    }

    private Map<String, Object> getStartTime(Req r) {
        State.Order o = state.orderById(r.get("id"));
        if (o == null) return fail("订单不存在");
        if (o.attuaStart == 0) return fail("订单未开始计费");
        long end = o.attuaEnd == 0 ? System.currentTimeMillis() : o.attuaEnd;
        return ok("", String.valueOf((end - o.attuaStart) / 60_000));
    }

    private Map<String, Object> getEndTime(Req r) {
        State.Order o = state.orderById(r.get("id"));
        if (o == null) return fail("订单不存在");
        if (!o.teaStatus.equals("30")) return fail("订单不在计费中");
        o.attuaEnd = System.currentTimeMillis();
        state.charge(o);
        o.teaStatus = "40";
        return ok("练习已结束,共计" + o.amount + "元", "");
    }

    private Map<String, Object> updateOrderStatus(Req r) {
        State.Order o = state.orderById(r.get("id"));
        if (o == null) return fail("订单不存在");
        if (r.get("reason").isEmpty()) return fail("请填写取消原因");
        if (!o.teaStatus.equals("10") && !o.teaStatus.equals("20")) return fail("该订单不能取消");
        o.teaStatus = "70";
        o.reason = r.get("reason");
        return ok("订单已取消", "");
    }

    private Map<String, Object> getMessageListByCon(Req r) {
        List<State.Message> mine = new ArrayList<>();
        String unread = "N";
        for (State.Message m : state.messages) {
            if (!r.get("toUser").isEmpty() && m.toUser.equals(r.get("toUser"))) {
                mine.add(m);
                if (m.isRead.equals("2")) unread = "Y";
            }
        }
        mine.sort(Comparator.comparingLong((State.Message m) -> m.createdate).reversed());
        List<Object> list = new ArrayList<>();
        for (State.Message m : page(mine, r)) {
            list.add(map("id", m.id, "messages", m.messages, "isRead", m.isRead, "createdateText", State.text(m.createdate)));
        }
        return ok("", map("list", list, "isRead", unread));
    }

    private Map<String, Object> getMessageDetail(Req r) {
        State.Message m = state.message(r.get("id"));
        if (m == null) return fail("消息不存在");
        return ok("", map("id", m.id, "messages", m.messages, "isRead", m.isRead));
    }

    private Map<String, Object> updateIsread(Req r) {
        State.Message m = state.message(r.get("id"));
        if (m == null) return fail("消息不存在");
        m.isRead = "1";
        return ok("", "");
    }

    private Map<String, Object> getMyIncome(Req r) {
        State.Teacher t = state.teacherByNo(r.get("teaNo"));
        if (t == null) return fail("教练不存在");
        State.Order last = null;
        for (State.Order o : state.ordersOf(t.teaNo, "40", "50", "60")) {
            if (last == null || o.attuaEnd > last.attuaEnd) last = o;
        }
        return ok("", map("lastIncome", last == null ? "0.00" : last.amount,
                "balanceAmount", State.money(state.settled(t.teaNo, "50")),
                "caseAmount", State.money(state.drawable(t))));
    }

    private Map<String, Object> getBalanceList(Req r) {
        String status = r.get("teaStatus");
        if (!status.equals("50") && !status.equals("60")) return fail("订单状态不正确");
        List<State.Order> list = state.ordersOf(r.get("teaNo"), status);
        list.sort(Comparator.comparingLong((State.Order o) -> o.attuaEnd).reversed());
        return ok("", map("balanceAmount", State.money(state.settled(r.get("teaNo"), status)),
                "orderList", views(page(list, r))));
    }

    private Map<String, Object> getCashList(Req r) {
        State.Teacher t = state.teacherByNo(r.get("teaNo"));
        if (t == null) return fail("教练不存在");
        List<State.CashLog> mine = new ArrayList<>();
        for (State.CashLog c : state.cashLogs) {
            if (c.teacherId.equals(t.id)) mine.add(c);
        }
        mine.sort(Comparator.comparingLong((State.CashLog c) -> c.createdate).reversed());
        List<Object> list = new ArrayList<>();
        for (State.CashLog c : page(mine, r)) {
            list.add(map("id", c.id, "createdateText", State.text(c.createdate), "cashAmount", c.cashAmount));
        }
        return ok("", map("sumAmount", State.money(state.drawn(t.id)), "cashLogList", list));
    }

    private Map<String, Object> getCashInfo(Req r) {
        State.Teacher t = state.teacherByNo(r.get("teaNo"));
        if (t == null) return fail("教练不存在");
        // totalAmount: everything that became withdrawable, drawn or not
        return ok("", map("attachment", map("teacher_id", t.id),
                "tixianAmount", State.money(state.drawable(t)),
                "totalAmount", State.money(state.settled(t.teaNo, "60")),
                "teaName", t.teaName,
                "cardNo", t.cardNo));
    }

    private Map<String, Object> getCashOper(Req r) {
        State.Teacher t = state.teacherById(r.get("teacherId"));
        if (t == null) return fail("教练不存在");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.get("cashAmount"));
        } catch (NumberFormatException e) {
            return fail("提现金额不正确");
        }
        if (amount.signum() <= 0) return fail("提现金额不正确");
        if (amount.compareTo(state.drawable(t)) > 0) return fail("可提现金额不足");
        State.CashLog c = new State.CashLog();
        c.id = state.newId();
        c.teacherId = t.id;
        c.cashAmount = State.money(amount);
        c.createdate = System.currentTimeMillis();
        state.cashLogs.add(c);
        return ok("提现申请已提交", "");
    }

    private Map<String, Object> getVersion(Req r) {
        return ok("", map("android_version", state.androidVersion, "android_url", state.apkPath));
    }
}
