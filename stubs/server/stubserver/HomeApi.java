package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.ToDoubleFunction;

/**
 * Home and the health hub: the app version and its APK (the download host's part, a stored file), the home page
 * (today's day wiki and its neighbours, daily articles, the next check, the latest events, unread message cards, the
 * latest readings, the archive flag), another set of daily articles, the day-by-day changes, reading message cards,
 * the consultation url, the hub's status per measure, the readings grouped by day, and the monthly reports with their
 * figures. Also the web host's pages these screens open: articles (wxh5/getUrlContent.html?id=N, the daily articles
 * and the wiki entries of the content file) and the consultation page (wxh5/consult); the H5 tools are WebHost's.
 * <p>
 * Read, never written here: the measure parts' records, store.records(kind, userNo) with kind fhr|tp|bp|bs|wg, with
 * the fields: every record objectId, recordTime "yyyy-MM-dd HH:mm:ss", quality "1" normal / "2" high / "3" low;
 * fhr value (bpm), time (s); tp value; bp sp, dsp, heartRate, heartRateQuality (else quality); bs bsValue, timeType
 * 1..3, type 1 fasting / 2 after a meal; wg weight. The archive: store.records("ownFile", userNo), its first entry.
 * Kept here: messages, store.records("msg", userNo) of the receiver {id, type, relateType, relateId, title, content,
 * readStatus 0/1, createTime, logoPic, photoPic} (other parts add theirs in that shape), and the monthly reports,
 * store.records("monthReport", momNo) {id, month, startDate, endDate, createTime, viewed}.
 */
final class HomeApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The measure kinds in the order of their type codes 1 FHR, 2 temperature, 3 BP, 4 BS, 5 weight. */
    private static final String[] KINDS = {"fhr", "tp", "bp", "bs", "wg"};
    /** A pregnancy month, in days: the span of one report. */
    private static final int PERIOD = 28;
    /** Day pages on either side of today's. */
    private static final int PAGES = 3;

    private final StubServer s;
    private final Store store;
    private final JsonArray dayWiki;
    private final JsonArray articles;
    private final List<JsonObject> signs = new ArrayList<>();
    private final JsonObject texts;
    private final JsonObject weiMai;
    private final int reportDays;
    /** Where the next set of daily articles (换一换) starts, per mom. */
    private final Map<String, Integer> turns = new HashMap<>();

    private HomeApi(StubServer s) {
        this.s = s;
        store = s.store;
        dayWiki = s.content.get("dayWiki").getAsJsonArray();
        articles = s.content.get("dailyArticles").getAsJsonArray();
        s.content.get("constellations").getAsJsonArray().forEach(e -> signs.add(e.getAsJsonObject()));
        signs.sort(Comparator.comparing(e -> str(e, "from")));
        texts = s.content.get("homeTexts").getAsJsonObject();
        weiMai = s.content.get("weiMai").getAsJsonObject();
        reportDays = texts.get("reportDays").getAsInt();
    }

    static void register(StubServer s) {
        new HomeApi(s).routes();
    }

    private void routes() {
        JsonObject versions = s.content.get("appVersion").getAsJsonObject();
        Map<String, String> apks = new HashMap<>();
        versions.entrySet().forEach(e -> apks.put(e.getKey(),
                store.putFile(apk(e.getValue().getAsJsonObject().get("apkSize").getAsInt()), ".apk")));
        s.on("loadLatestAppVersion", req -> {
            req.user();
            JsonElement v = versions.get(String.valueOf(req.param("appType")));
            if (v == null) {
                return null;
            }
            JsonObject o = v.deepCopy().getAsJsonObject();
            o.remove("apkSize");
            o.addProperty("url", s.url() + "files/pic/" + apks.get(req.param("appType")));
            return o;
        });
        s.on("getHomeMsg", req -> {
            User caller = req.user();
            User mom;
            try {
                mom = req.mom();
            } catch (ApiError left) {
                // The caller has left that mom's family: home shows her current one, whose mom the app then keeps.
                mom = currentMom(caller);
            }
            List<JsonObject> reports = reports(mom);
            if (caller == mom && store.familiesOf(mom).size() == 0 && messages(mom, 8).isEmpty()) {
                message(mom, 8, "", "创建家庭", texts.get("familyCard").getAsString());
            }
            int d = mom.pregnancyDay(store.today());
            JsonObject o = new JsonObject();
            o.add("mainWiki", mainWiki(d));
            o.add("mainUserMsg", userMsg(mom));
            o.add("dayWikiList", dayArticles(d));
            o.add("inspectHomeVo", store.nextCheck.apply(mom));
            o.add("momDynamicList", events(mom, reports));
            o.add("cardPagination", cards(caller));
            o.add("homeMeasure", homeMeasure(mom));
            List<JsonObject> files = copy(store.records("ownFile", mom.userNo));
            JsonObject file = files.isEmpty() ? new JsonObject() : pick(files.get(0), "id", "createFlag", "createTime",
                    "fileHospital", "fileDate", "cardNo");
            if (!file.has("createFlag")) {
                file.addProperty("createFlag", files.isEmpty() ? -1 : 1);
            }
            o.add("userOwnFileVo", file);
            return o;
        });
        s.on("getTodayMsg1", req -> {
            User mom = req.mom();
            int n = Math.min(Math.max(req.intParam("dayAfter", 10), 0), articles.size());
            int start;
            synchronized (turns) {
                start = turns.merge(mom.userNo, n, Integer::sum) - n;
            }
            JsonArray list = new JsonArray();
            for (int i = 0; i < n; i++) {
                list.add(article(articles.get((start + i) % articles.size()).getAsJsonObject()));
            }
            JsonObject o = new JsonObject();
            o.add("dayWikiList", list);
            return o;
        });
        s.on("getBabyCange", req -> {
            req.user();
            int label = req.intParam("labelId", 6);
            JsonArray list = new JsonArray();
            for (int day = 1; day <= 280 && (label == 6 || label == 7); day++) {
                JsonObject o = new JsonObject();
                o.addProperty("content", band(day).get(label == 6 ? "baby" : "mom").getAsString());
                list.add(o);
            }
            return list;
        });
        s.on("setMsgAlready", req -> {
            User u = req.user();
            Set<Integer> ids = new HashSet<>();
            if (req.body != null && req.body.has("ids") && req.body.get("ids").isJsonArray()) {
                req.body.getAsJsonArray("ids").forEach(e -> ids.add(e.getAsInt()));
            }
            Integer relateType = req.bodyString("relateType") == null ? null : Integer.valueOf(req.bodyString("relateType"));
            int n = 0;
            List<JsonObject> list = store.records("msg", u.userNo);
            synchronized (list) {
                for (JsonObject m : list) {
                    boolean hit = ids.contains(num(m, "id").intValue())
                            || relateType != null && relateType == num(m, "relateType").intValue();
                    if (hit && num(m, "readStatus").intValue() == 0) {
                        m.addProperty("readStatus", 1);
                        n++;
                    }
                }
            }
            return n;
        });
        s.on("getWeiMai", req -> {
            req.user();
            String type = String.valueOf(req.param("mediaType"));
            if (!weiMai.has(type)) {
                throw new ApiError("050201", "暂不支持该咨询方式");
            }
            return s.url() + "wxh5/consult?mediaType=" + type;
        });
        s.on("getProjectData", req -> {
            User mom = req.mom();
            List<JsonObject> reports = reports(mom);
            JsonObject o = new JsonObject();
            o.add("weightFatVo", hubVo(mom, "wg", "weightFatList", "weight"));
            o.add("fhrVo", hubVo(mom, "fhr", "fhrList", "value"));
            o.add("temperatureVo", hubVo(mom, "tp", "temperatureList", "value"));
            o.add("bloodPressureVo", hubVo(mom, "bp", "bloodPressureList", "sp", "dsp", "heartRate"));
            o.add("bloodSugarVo", hubVo(mom, "bs", "bloodSugarList", "bsValue"));
            JsonObject unseen = null;
            for (JsonObject r : reports) {
                if (!r.get("viewed").getAsBoolean() && (unseen == null || num(r, "month").intValue() > num(unseen, "month").intValue())) {
                    unseen = r;
                }
            }
            int d = mom.pregnancyDay(store.today());
            o.addProperty("haveNewReport", unseen != null);
            o.addProperty("mainTitle", unseen == null ? null
                    : String.format(texts.get("reportTitle").getAsString(), num(unseen, "month").intValue()));
            o.addProperty("secondTitle", String.format(texts.get("hubSubtitle").getAsString(), d));
            int month = d / PERIOD + 1;
            boolean done = reports.stream().anyMatch(r -> num(r, "month").intValue() == month);
            o.addProperty("generateDay", done ? reportDays : reportDays - measuringDays(mom).getOrDefault(month, new HashSet<>()).size());
            return o;
        });
        s.on("getMoreData", req -> moreData(currentMom(req.user()), date(req.param("startTime")), date(req.param("endTime")),
                req.params("types")));
        s.on("getReportList", req -> {
            User mom = req.mom("userNo");
            List<JsonObject> reports = req.intParam("type", 2) == 2 ? reports(mom) : new ArrayList<>();
            reports.sort(Comparator.comparing((JsonObject r) -> num(r, "month").intValue()).reversed());
            int size = Math.max(req.intParam("size", 10), 1);
            int from = (Math.max(req.intParam("current", 1), 1) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(from + size, reports.size()); i++) {
                list.add(pick(reports.get(i), "id", "month", "startDate", "endDate"));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("total", reports.size());
            return o;
        });
        s.on("getH5Para", req -> {
            User mom = req.mom("userNo");
            int id = req.intParam("id", 0);
            for (JsonObject r : reports(mom)) {
                if (num(r, "id").intValue() == id) {
                    r.addProperty("viewed", true);
                    return h5Para(mom, r);
                }
            }
            throw new ApiError("060001", "报告不存在");
        });
        pages();
    }

    // ----- the web host's pages -----

    private void pages() {
        JsonArray all = articles.deepCopy();
        all.addAll(s.content.get("wiki").getAsJsonArray());
        s.page("wxh5/getUrlContent.html", req -> {
            for (JsonElement e : all) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "id").equals(req.param("id"))) {
                    StringBuilder b = new StringBuilder("<p>" + esc(str(a, "guidTitle")) + "</p><p>" + esc(str(a, "content")) + "</p>");
                    for (JsonElement g : a.has("wikiBaseList") ? a.getAsJsonArray("wikiBaseList") : new JsonArray()) {
                        b.append("<h2>").append(esc(str(g.getAsJsonObject(), "title"))).append("</h2><p>")
                                .append(esc(str(g.getAsJsonObject(), "content"))).append("</p>");
                    }
                    return html(str(a, "title"), b.toString());
                }
            }
            return html("文章不存在", "<p>文章不存在或已下架</p>");
        });
        s.page("wxh5/consult", req -> {
            JsonElement m = weiMai.get(String.valueOf(req.param("mediaType")));
            return m == null ? html("咨询", "<p>暂不支持该咨询方式</p>")
                    : html(str(m.getAsJsonObject(), "title"), "<p>" + esc(str(m.getAsJsonObject(), "intro")) + "</p>");
        });
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + (title.isEmpty() ? "" : "<h1>" + esc(title) + "</h1>")
                + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A stand-in package file of the given size (the download host serves its bytes). */
    private static byte[] apk(int size) {
        // The package bytes count from 0 to 250 and then start over, so they form no zip archive,
        // which every real APK is; an Android installer will reject the download, though its size
        // matches the apkSize the content file gives.
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (i % 251);
        }
        return b;
    }

    // ----- whose data -----

    /** The mom of the caller's current family, or the caller, for the calls that send no mom. */
    private User currentMom(User caller) {
        for (JsonElement f : store.familiesOf(caller)) {
            JsonObject o = f.getAsJsonObject();
            User m = store.userByNo(str(o, "userNo"));
            if (num(o, "currentFlag").intValue() == 1 && m != null) {
                return m;
            }
        }
        return caller;
    }

    // ----- day wiki, articles, the user -----

    private JsonObject band(int day) {
        JsonObject b = dayWiki.get(0).getAsJsonObject();
        for (JsonElement e : dayWiki) {
            if (day >= e.getAsJsonObject().get("fromDay").getAsInt()) {
                b = e.getAsJsonObject();
            }
        }
        return b;
    }

    static String week(int day) {
        return "孕" + day / 7 + "周+" + day % 7 + "天";
    }

    private JsonObject dayPage(int day) {
        JsonObject b = band(day);
        JsonArray base = new JsonArray();
        String[][] parts = {{"宝宝身高", "babyHeight"}, {"宝宝体重", "babyWeight"}, {"宝宝变化", "baby"}, {"孕妈变化", "mom"}};
        for (String[] p : parts) {
            JsonObject o = new JsonObject();
            o.addProperty("title", p[0]);
            o.addProperty("content", str(b, p[1]));
            base.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", 100000 + day);
        o.addProperty("mainType", 3);
        o.addProperty("title", week(day));
        o.addProperty("mateStartDays", day);
        o.addProperty("mateEndDays", day);
        o.add("wikiBaseList", base);
        return o;
    }

    /** Today's page, with the days before it (nearest first) and after it (up to day 280). */
    private JsonObject mainWiki(int d) {
        JsonObject o = dayPage(d);
        JsonArray pre = new JsonArray();
        JsonArray after = new JsonArray();
        for (int i = 1; i <= PAGES; i++) {
            if (d - i >= 0) {
                pre.add(dayPage(d - i));
            }
            if (d + i <= 280) {
                after.add(dayPage(d + i));
            }
        }
        o.add("preList", pre);
        o.add("afterList", after);
        return o;
    }

    private static JsonObject article(JsonObject a) {
        JsonObject o = a.deepCopy();
        if (!o.has("titleIconUrl")) {
            o.addProperty("titleIconUrl", "");
        }
        JsonObject label = new JsonObject();
        label.addProperty("name", str(a, "guidTitle"));
        JsonArray labels = new JsonArray();
        labels.add(label);
        o.add("labelList", labels);
        return o;
    }

    /** The daily articles meant for pregnancy day d. */
    private JsonArray dayArticles(int d) {
        JsonArray list = new JsonArray();
        for (JsonElement e : articles) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("mateStartDays").getAsInt() <= d && d <= a.get("mateEndDays").getAsInt()) {
                list.add(article(a));
            }
        }
        return list;
    }

    private JsonObject userMsg(User mom) {
        JsonObject o = mom.toMsg(store);
        if (mom.expectedDate != null && !mom.expectedDate.isEmpty()) {
            String md = mom.expectedDate.substring(5);
            JsonObject sign = signs.get(signs.size() - 1);
            for (JsonObject e : signs) {
                if (str(e, "from").compareTo(md) <= 0) {
                    sign = e;
                }
            }
            o.addProperty("constellationChild", str(sign, "name"));
            o.addProperty("constellationChildDesc", str(sign, "desc"));
        }
        return o;
    }

    // ----- readings -----

    /** A kind's records of the mom with a recordTime, oldest first. */
    private List<JsonObject> records(String kind, User mom) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : copy(store.records(kind, mom.userNo))) {
            r = r.deepCopy();
            if (!r.has("objectId") && r.has("id")) {
                r.addProperty("objectId", r.get("id").getAsString()); // the measuring parts key their records by id
            }
            list.add(r);
        }
        list.removeIf(r -> str(r, "recordTime") == null || str(r, "recordTime").length() < 10);
        list.sort(Comparator.comparing(r -> str(r, "recordTime")));
        return list;
    }

    private static List<JsonObject> copy(List<JsonObject> live) {
        return new ArrayList<>(live);
    }

    /** The fields of a reading that home and the reports show, per kind. */
    private static JsonObject reading(String kind, JsonObject r) {
        switch (kind) {
            case "bp":
                return pick(r, "objectId", "recordTime", "quality", "sp", "dsp", "heartRate", "heartRateQuality");
            case "bs":
                return pick(r, "objectId", "recordTime", "quality", "bsValue", "timeType", "type");
            case "wg":
                return pick(r, "objectId", "recordTime", "quality", "weight");
            case "fhr":
                return pick(r, "objectId", "recordTime", "quality", "value", "time");
            default:
                return pick(r, "objectId", "recordTime", "quality", "value");
        }
    }

    private static String label(String kind, JsonObject r) {
        switch (kind) {
            case "fhr":
                return "胎心 " + str(r, "value") + "次/分";
            case "tp":
                return "体温 " + str(r, "value") + "℃";
            case "bp":
                return "血压 " + str(r, "sp") + "/" + str(r, "dsp") + "mmHg";
            case "bs":
                return "血糖 " + str(r, "bsValue") + "mmol/L";
            default:
                return "体重 " + str(r, "weight") + "公斤";
        }
    }

    /** The latest reading of each measure taken in the last recentDays days; none ever: firstFlag 1; none lately: tip. */
    private JsonObject homeMeasure(User mom) {
        String[] fields = {"fhr", "temperature", "bloodPressure", "bloodSugar", "weightFat"};
        LocalDate today = store.today();
        int recent = texts.get("recentDays").getAsInt();
        JsonObject o = new JsonObject();
        LocalDate last = null;
        boolean shown = false;
        for (int i = 0; i < KINDS.length; i++) {
            List<JsonObject> list = records(KINDS[i], mom);
            if (list.isEmpty()) {
                continue;
            }
            JsonObject r = list.get(list.size() - 1);
            last = last == null || Store.day(r).isAfter(last) ? Store.day(r) : last;
            if (ChronoUnit.DAYS.between(Store.day(r), today) < recent) {
                o.add(fields[i], reading(KINDS[i], r));
                shown = true;
            }
        }
        o.addProperty("firstFlag", last == null ? 1 : 0);
        if (last != null && !shown) {
            o.addProperty("tip", String.format(texts.get("staleTip").getAsString(), ChronoUnit.DAYS.between(last, today)));
        }
        return o;
    }

    /** The mom's latest two events: readings (type 1, measureType = the kind's code) and reports (type 2). */
    private JsonArray events(User mom, List<JsonObject> reports) {
        List<JsonObject> all = new ArrayList<>();
        for (int i = 0; i < KINDS.length; i++) {
            for (JsonObject r : records(KINDS[i], mom)) {
                JsonObject e = new JsonObject();
                e.addProperty("type", 1);
                e.addProperty("measureType", i + 1);
                e.add("objectId", r.get("objectId"));
                e.add("itemId", r.get("objectId"));
                e.addProperty("title", label(KINDS[i], r));
                e.addProperty("recordTime", str(r, "recordTime"));
                e.addProperty("createDateStr", str(r, "recordTime").substring(0, 10));
                all.add(e);
            }
        }
        for (JsonObject r : reports) {
            JsonObject e = new JsonObject();
            e.addProperty("type", 2);
            e.addProperty("measureType", 0);
            e.addProperty("itemId", str(r, "id"));
            e.addProperty("title", String.format(texts.get("reportTitle").getAsString(), num(r, "month").intValue()));
            e.addProperty("recordTime", str(r, "createTime"));
            e.addProperty("createDateStr", str(r, "createTime").substring(0, 10));
            all.add(e);
        }
        all.sort(Comparator.comparing((JsonObject e) -> str(e, "recordTime")).reversed());
        JsonArray list = new JsonArray();
        all.stream().limit(2).forEach(list::add);
        return list;
    }

    /** A measure's part of the hub: measured today, the latest values, the latest ten readings (null if none). */
    private JsonObject hubVo(User mom, String kind, String listName, String... fields) {
        List<JsonObject> list = records(kind, mom);
        LocalDate today = store.today();
        JsonObject o = new JsonObject();
        o.addProperty("todayDetection", list.stream().anyMatch(r -> Store.day(r).equals(today)));
        JsonObject latest = list.isEmpty() ? new JsonObject() : list.get(list.size() - 1);
        for (String f : fields) {
            o.addProperty(f, str(latest, f));
        }
        if (list.isEmpty()) {
            o.add(listName, JsonNull.INSTANCE);
        } else {
            JsonArray a = new JsonArray();
            for (int i = list.size() - 1; i >= Math.max(0, list.size() - 10); i--) {
                a.add(reading(kind, list.get(i)));
            }
            o.add(listName, a);
        }
        return o;
    }

    /** The days the mom measured anything, per pregnancy month (1 = her first 28 days). */
    private Map<Integer, Set<LocalDate>> measuringDays(User mom) {
        Map<Integer, Set<LocalDate>> days = new TreeMap<>();
        if (mom.pregnancyDate == null) {
            return days;
        }
        LocalDate start = LocalDate.parse(mom.pregnancyDate);
        for (String kind : KINDS) {
            for (JsonObject r : records(kind, mom)) {
                long n = ChronoUnit.DAYS.between(start, Store.day(r));
                if (n >= 0) {
                    days.computeIfAbsent((int) (n / PERIOD) + 1, k -> new HashSet<>()).add(Store.day(r));
                }
            }
        }
        return days;
    }

    /** The mom's monthly reports: a pregnancy month with reportDays measuring days gets one, and a message, once. */
    private List<JsonObject> reports(User mom) {
        Map<Integer, Set<LocalDate>> days = measuringDays(mom);
        List<JsonObject> reports = store.records("monthReport", mom.userNo);
        synchronized (reports) {
            for (Map.Entry<Integer, Set<LocalDate>> e : days.entrySet()) {
                int month = e.getKey();
                if (e.getValue().size() < reportDays || reports.stream().anyMatch(r -> num(r, "month").intValue() == month)) {
                    continue;
                }
                LocalDate start = LocalDate.parse(mom.pregnancyDate).plusDays((long) (month - 1) * PERIOD);
                JsonObject r = new JsonObject();
                r.addProperty("id", store.nextId());
                r.addProperty("month", month);
                r.addProperty("startDate", start.toString());
                r.addProperty("endDate", start.plusDays(PERIOD - 1).toString());
                r.addProperty("createTime", now());
                r.addProperty("viewed", false);
                reports.add(r);
                message(mom, 5, str(r, "id"), "孕妈报告", String.format(texts.get("reportCard").getAsString(), month));
            }
            return new ArrayList<>(reports);
        }
    }

    /** What the report page shows for one report: per measure its readings of the period, min and max, and remarks. */
    private JsonObject h5Para(User mom, JsonObject report) {
        LocalDate from = LocalDate.parse(str(report, "startDate"));
        LocalDate to = LocalDate.parse(str(report, "endDate"));
        Map<String, List<JsonObject>> in = new HashMap<>();
        Set<LocalDate> days = new HashSet<>();
        int count = 0;
        int normal = 0;
        for (String kind : KINDS) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : records(kind, mom)) {
                if (!Store.day(r).isBefore(from) && !Store.day(r).isAfter(to)) {
                    list.add(r);
                    days.add(Store.day(r));
                    count++;
                    normal += "1".equals(str(r, "quality")) ? 1 : 0;
                }
            }
            in.put(kind, list);
        }
        JsonObject o = new JsonObject();
        String[][] lists = {{"fhr", "fhrList"}, {"tp", "temperatureList"}, {"bp", "bloodPressureList"},
                {"bs", "bloodSugarList"}, {"wg", "weightList"}};
        for (String[] l : lists) {
            JsonArray a = new JsonArray();
            in.get(l[0]).forEach(r -> a.add(reading(l[0], r)));
            o.add(l[1], a);
        }
        List<JsonObject> fhr = in.get("fhr");
        List<JsonObject> bp = in.get("bp");
        List<JsonObject> wg = in.get("wg");
        o.add("fhrMax", extreme(fhr, "value", true));
        o.add("fhrMin", extreme(fhr, "value", false));
        o.add("fhrTimeMax", extreme(fhr, "time", true));
        o.add("fhrTimeMin", extreme(fhr, "time", false));
        o.add("temperatureMax", orZero(extreme(in.get("tp"), "value", true)));
        o.add("temperatureMin", orZero(extreme(in.get("tp"), "value", false)));
        o.add("bloodSugarMax", orZero(extreme(in.get("bs"), "bsValue", true)));
        o.add("bloodSugarMin", orZero(extreme(in.get("bs"), "bsValue", false)));
        o.add("heartRateMax", orZero(extreme(bp, "heartRate", true)));
        o.add("heartRateMin", orZero(extreme(bp, "heartRate", false)));
        o.add("weightMax", extreme(wg, "weight", true));
        o.add("weightMin", extreme(wg, "weight", false));
        ToDoubleFunction<JsonObject> sp = r -> num(r, "sp").doubleValue();
        o.addProperty("bloodPressureMax", bp.stream().max(Comparator.comparingDouble(sp)).map(r -> str(r, "sp") + "/" + str(r, "dsp")).orElse(null));
        o.addProperty("bloodPressureMin", bp.stream().min(Comparator.comparingDouble(sp)).map(r -> str(r, "sp") + "/" + str(r, "dsp")).orElse(null));
        o.addProperty("dataAnalysis", "本月共检测" + days.size() + "天" + count + "次，其中正常" + normal + "次");
        o.addProperty("fhrAnalysis", fhr.isEmpty() ? "本月没有胎心记录"
                : "胎心平均" + Math.round(fhr.stream().mapToDouble(r -> num(r, "value").doubleValue()).average().orElse(0)) + "次/分，正常范围110-160次/分");
        o.addProperty("sportsWightAnalysis", wg.isEmpty() ? "本月没有体重记录"
                : String.format("本月体重变化%+.1f公斤", num(wg.get(wg.size() - 1), "weight").doubleValue() - num(wg.get(0), "weight").doubleValue()));
        o.addProperty("stageAnalysis", str(band((int) ChronoUnit.DAYS.between(LocalDate.parse(mom.pregnancyDate), from)), "mom"));
        o.addProperty("nickName", mom.nickName);
        o.addProperty("photoUrl", mom.photoUrl);
        o.addProperty("stage", mom.stage);
        o.addProperty("startDate", from.toString());
        o.addProperty("endDate", to.toString());
        return o;
    }

    private static JsonElement extreme(List<JsonObject> list, String field, boolean max) {
        Comparator<JsonObject> c = Comparator.comparingDouble(r -> num(r, field).doubleValue());
        return list.stream().filter(r -> r.has(field) && !r.get(field).isJsonNull()).max(max ? c : c.reversed())
                .map(r -> r.get(field)).orElse(JsonNull.INSTANCE);
    }

    private static JsonElement orZero(JsonElement e) {
        return e.isJsonNull() ? new JsonPrimitive(0) : e;
    }

    /** The readings of the given type codes (8 = the heart rate of the BP readings) grouped by day, latest first. */
    private JsonArray moreData(User mom, LocalDate from, LocalDate to, List<String> types) {
        Set<Integer> wanted = new HashSet<>();
        types.forEach(t -> wanted.add(Integer.parseInt(t)));
        Map<LocalDate, List<JsonObject>> byDay = new TreeMap<>(Comparator.reverseOrder());
        int[] codes = {1, 2, 3, 4, 5, 8};
        for (int code : codes) {
            if (!wanted.isEmpty() && !wanted.contains(code)) {
                continue;
            }
            String kind = KINDS[code == 8 ? 2 : code - 1];
            for (JsonObject r : records(kind, mom)) {
                LocalDate d = Store.day(r);
                if (from != null && d.isBefore(from) || to != null && d.isAfter(to)) {
                    continue;
                }
                JsonObject m = new JsonObject();
                m.addProperty("type", code);
                m.addProperty("recordTime", str(r, "recordTime"));
                m.addProperty("quality", str(r, "quality"));
                switch (code) {
                    case 1:
                        long t = num(r, "time").longValue();
                        m.addProperty("value", str(r, "value"));
                        m.addProperty("time", String.format("%02d:%02d", t / 60, t % 60));
                        break;
                    case 3:
                        m.addProperty("sp", str(r, "sp"));
                        m.addProperty("dsp", str(r, "dsp"));
                        break;
                    case 4:
                        m.addProperty("value", str(r, "bsValue"));
                        m.add("timeType", r.get("timeType"));
                        m.addProperty("bsType", str(r, "type"));
                        break;
                    case 5:
                        m.addProperty("value", str(r, "weight"));
                        break;
                    case 8:
                        m.addProperty("value", str(r, "heartRate"));
                        if (str(r, "heartRateQuality") != null) {
                            m.addProperty("quality", str(r, "heartRateQuality"));
                        }
                        break;
                    default:
                        m.addProperty("value", str(r, "value"));
                }
                byDay.computeIfAbsent(d, k -> new ArrayList<>()).add(m);
            }
        }
        JsonArray list = new JsonArray();
        LocalDate start = mom.pregnancyDate == null ? null : LocalDate.parse(mom.pregnancyDate);
        byDay.forEach((d, items) -> {
            items.sort(Comparator.comparing((JsonObject m) -> str(m, "recordTime")).reversed());
            JsonArray a = new JsonArray();
            items.forEach(a::add);
            JsonObject o = new JsonObject();
            o.addProperty("date", d.toString());
            o.addProperty("pregnancyDate", start == null ? "" : week((int) ChronoUnit.DAYS.between(start, d)));
            o.add("measureDataVo", a);
            list.add(o);
        });
        return list;
    }

    private static LocalDate date(String s) {
        return s == null || s.isEmpty() ? null : LocalDate.parse(s);
    }

    // ----- messages -----

    private void message(User to, int relateType, String relateId, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId());
        m.addProperty("type", 1);
        m.addProperty("relateType", relateType);
        m.addProperty("relateId", relateId);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("readStatus", 0);
        m.addProperty("createTime", now());
        m.addProperty("logoPic", "");
        m.addProperty("photoPic", "");
        store.records("msg", to.userNo).add(m);
    }

    private List<JsonObject> messages(User u, int relateType) {
        List<JsonObject> list = copy(store.records("msg", u.userNo));
        list.removeIf(m -> num(m, "relateType").intValue() != relateType);
        return list;
    }

    /** The caller's unread messages, latest first; familyNum = the unread ones about new feed posts (relateType 3). */
    private JsonObject cards(User u) {
        List<JsonObject> list = copy(store.records("msg", u.userNo));
        list.removeIf(m -> num(m, "readStatus").intValue() != 0);
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime"))
                .thenComparing(m -> num(m, "id").intValue()).reversed());
        JsonArray a = new JsonArray();
        list.forEach(m -> a.add(m.deepCopy()));
        JsonObject o = new JsonObject();
        o.addProperty("familyNum", list.stream().filter(m -> num(m, "relateType").intValue() == 3).count());
        o.addProperty("pageNo", 1);
        o.addProperty("pageSize", list.size());
        o.addProperty("totalCount", list.size());
        o.addProperty("totalPages", 1);
        o.add("list", a);
        return o;
    }

    private String now() {
        return LocalDateTime.of(store.today(), LocalDateTime.now().toLocalTime()).format(TIME);
    }

    // ----- JSON -----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Number num(JsonObject o, String k) {
        String v = str(o, k);
        try {
            return v == null ? 0 : Double.valueOf(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject pick(JsonObject r, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (r.has(k)) {
                o.add(k, r.get(k).deepCopy());
            }
        }
        return o;
    }
}
