// Stand-in for the app's server (the coach backend behind Urls.baseUrl): the state it keeps in
// memory, the plain models of that state, and the loading of seed.json beside this file.
// StubServer answers the app from it; tests read and change it through StubServer.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Everything the server knows. Fields are public and mutable; StubServer's handlers hold the
 * lock of this object while they run, so a test that changes it while the app may be calling
 * does so inside {@code synchronized (state) { ... }}.
 * Every {@code long} field is a time in epoch milliseconds (0 = not yet); in seed.json it is
 * written as a spec that is resolved when the seed is loaded (see {@link #time(String)}).
 */
public class State {

    /** A coach. teaNo (the coach number) is "" until the sign-up data is in. */
    public static class Teacher {
        public String id = "";
        public String phone = "";
        public String passwords = "";
        public String teaNo = "";
        public String teaName = "";
        // sign-up data: identity number, plate, car type ("1" manual, "0" automatic) and the
        // paths of the four uploaded photos
        public String idCard_No = "";
        public String carCard = "";
        public String carType = "";
        public String idFile_name = "";
        public String idFile_name_back = "";
        public String temp_name = "";
        public String cert_name = "";
        /** review: "" none yet, 10 under review, 20 refused, 30 approved */
        public String attaStatus = "";
        /** interview: "" none yet, 10 not arranged, 20 arranged, 30 failed, 40 passed */
        public String testStatus = "";
        /** wheel state the app stores: "1" off duty (shows 出车), "2" on duty (can grab orders) */
        public String isDraw = "1";
        public String headUrl = "";
        // the students' rating: star count, rate text, score
        public String result = "";
        public String goodRatHalf = "";
        public String score = "";
        public String cardNo = "";
        /** the coach's latest location (teacher/teacherAdd) */
        public String longit = "";
        public String latit = "";
    }

    /** An order. teaNo is "" while it is open (nobody holds it). */
    public static class Order {
        public String id = "";
        public String orderNo = "";
        /** 1 practice, 2 exam */
        public String orderType = "1";
        /** 10..40 */
        public String subjects = "";
        public String isVip = "0";
        public String isEscorted = "0";
        public String teaNo = "";
        /** "" open, 10 not confirmed by the student, 20 accepted, 30 in progress, 40 waiting for
         *  payment, 50 settling, 60 withdrawable, 70 cancelled */
        public String teaStatus = "";
        /** the coach's trip: 1 ready, 2 on the way, 3 arrived, 4 student on board */
        public String operStatus = "1";
        /** for the coach: 1 read, 2 unread */
        public String isRead = "2";
        public String stuNo = "";
        public String stuName = "";
        public String stuPhone = "";
        public String startAdd = "";
        public String startLatit = "";
        public String startLongit = "";
        public String testAdd = "";
        public String comments = "";
        public String reason = "";
        /** hourly price in yuan */
        public String price = "0";
        /** minutes charged, amount and the coach's settlement, set when charging ends */
        public String lengths = "";
        public String amount = "";
        public String settleAmount = "";
        /** the coach's location kept for this order's trip */
        public String teaLongit = "";
        public String teaLatit = "";
        /** appointment time, exam time, charging start and end */
        public long operDate;
        public long testTime;
        public long attuaStart;
        public long attuaEnd;
    }

    /** A message to a coach (toUser is the coach number) or a student (their stuNo). */
    public static class Message {
        public String id = "";
        public String toUser = "";
        public String messages = "";
        /** 1 read, 2 unread */
        public String isRead = "2";
        public long createdate;
    }

    /** A withdrawal. */
    public static class CashLog {
        public String id = "";
        public String teacherId = "";
        public String cashAmount = "";
        public long createdate;
    }

    /** A banner: its image (fileUrl, below /duduxueche) and the page it opens (page). */
    public static class Banner {
        public String id = "";
        public String banType = "";
        public String title = "";
        public String text = "";
        public String fileUrl = "";
        public String page = "";
    }

    /** A plain placeholder picture made at load time and served at path. */
    public static class Image {
        public String path = "";
        public String color = "#888888";
        public int width = 100;
        public int height = 100;
    }

    public List<Teacher> teachers = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<CashLog> cashLogs = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Image> images = new ArrayList<>();
    /** newest app version and the path of its apk below /duduxueche */
    public String androidVersion = "";
    public String apkPath = "";
    /** the activity page (student/selectActivityViewInfo) */
    public String activityPage = "";
    public String activityTitle = "";
    public String activityText = "";
    /** the last validation code made for each phone */
    public Map<String, String> codes = new HashMap<>();
    /** served files by path below /duduxueche (pictures, pages, the apk, uploads) */
    public transient Map<String, byte[]> files = new HashMap<>();
    public int nextId = 1000;

    /** A fresh state from seed.json, with its files made. */
    public static State load() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(long.class,
                        (JsonDeserializer<Long>) (json, type, context) -> time(json.getAsString()))
                .create();
        InputStream in = State.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("stubserver/seed.json is not on the classpath");
        }
        State s = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), State.class);
        for (Order o : s.orders) {
            if (o.attuaEnd > 0 && o.amount.isEmpty()) {
                s.charge(o);
            }
        }
        s.makeFiles();
        return s;
    }

    private static final Pattern DAY = Pattern.compile("today([+-]\\d+)?\\s+(\\d{1,2}):(\\d{2})");
    private static final Pattern NOW = Pattern.compile("now([+-]\\d+)?");

    /**
     * A time spec of the seed as epoch milliseconds: "" is 0;
     * "today 15:00", "today+1 09:00", "today-2 10:30" are that clock time N days from today;
     * "now", "now+90", "now-45" are N minutes from now.
     */
    public static long time(String spec) {
        spec = spec.trim();
        if (spec.isEmpty()) {
            return 0;
        }
        Matcher m = DAY.matcher(spec);
        if (m.matches()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            LocalTime t = LocalTime.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            return LocalDate.now().plusDays(days).atTime(t)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        m = NOW.matcher(spec);
        if (m.matches()) {
            int minutes = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            return System.currentTimeMillis() + minutes * 60_000L;
        }
        throw new IllegalArgumentException("bad time in seed: " + spec);
    }

    /** "yyyy-MM-dd HH:mm", or "" for 0. */
    public static String text(long time) {
        return time == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /** An amount as the app shows it: two decimals. */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    /**
     * Lengths (whole minutes from attuaStart to attuaEnd), amount (the hourly price for that
     * time) and the coach's settlement (the whole amount).
     */
    public void charge(Order o) {
        long minutes = Math.max(0, (o.attuaEnd - o.attuaStart) / 60_000);
        o.lengths = String.valueOf(minutes);
        o.amount = money(new BigDecimal(o.price).multiply(BigDecimal.valueOf(minutes))
                .divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP));
        o.settleAmount = o.amount;
    }

    public Teacher teacherByPhone(String phone) {
        for (Teacher t : teachers) {
            if (!phone.isEmpty() && t.phone.equals(phone)) {
                return t;
            }
        }
        return null;
    }

    public Teacher teacherByNo(String teaNo) {
        for (Teacher t : teachers) {
            if (!teaNo.isEmpty() && t.teaNo.equals(teaNo)) {
                return t;
            }
        }
        return null;
    }

    public Teacher teacherById(String id) {
        for (Teacher t : teachers) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    public Order orderById(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    public Order orderByNo(String orderNo) {
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    public Message message(String id) {
        for (Message m : messages) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** The teacher's orders in any of the given states. */
    public List<Order> ordersOf(String teaNo, String... teaStatus) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (!teaNo.isEmpty() && o.teaNo.equals(teaNo) && List.of(teaStatus).contains(o.teaStatus)) {
                list.add(o);
            }
        }
        return list;
    }

    /** Sum of the settlements of the teacher's orders in the given state. */
    public BigDecimal settled(String teaNo, String teaStatus) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : ordersOf(teaNo, teaStatus)) {
            sum = sum.add(new BigDecimal(o.settleAmount.isEmpty() ? "0" : o.settleAmount));
        }
        return sum;
    }

    /** Sum of the teacher's withdrawals. */
    public BigDecimal drawn(String teacherId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (CashLog c : cashLogs) {
            if (c.teacherId.equals(teacherId)) {
                sum = sum.add(new BigDecimal(c.cashAmount));
            }
        }
        return sum;
    }

    /** What the teacher can draw now: the withdrawable orders (60) less what was drawn. */
    public BigDecimal drawable(Teacher t) {
        return settled(t.teaNo, "60").subtract(drawn(t.id));
    }

    /** The pictures, pages and apk the state names, made afresh. */
    private void makeFiles() {
        for (Image i : images) {
            files.put(i.path, png(i.width, i.height, Integer.parseInt(i.color.substring(1), 16)));
        }
        for (Banner b : banners) {
            files.put(b.page, page(b.title, b.text));
        }
        files.put(activityPage, page(activityTitle, activityText));
        files.put(apkPath, apk(androidVersion));
    }

    /** A solid-colour PNG. */
    static byte[] png(int width, int height, int rgb) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, rgb);
        img.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A small UTF-8 HTML page with a heading and a paragraph. */
    static byte[] page(String title, String text) {
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head>\n<body><h2>" + title + "</h2>\n<p>" + text
                + "</p></body></html>\n";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** A zip standing for the update package; it only names its version. */
    static byte[] apk(String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("com.bm.duducoach " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
