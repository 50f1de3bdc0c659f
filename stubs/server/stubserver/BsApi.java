package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Blood sugar: SaveBS stores a reading graded against the range of its kind (content.json "bsRanges": "1" before a meal or
 * fasting, "2" two hours after); getBSResult, getBSRec and getBScount derive the result, the records of a period with
 * the per-day before/after pairs, and the statistics from the stored readings.
 * A record: id, recordTime (yyyy-MM-dd HH:mm:ss), bsValue (number), timeType (1 breakfast / 2 lunch / 3 dinner),
 * type (1 before / 2 after), quality ("1" normal / "2" high / "3" low), bloodSugarMin/Max, healthOpinion, userId.
 */
final class BsApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] MEALS = {"早餐时段", "中餐时段", "晚餐时段"};
    private static final String[] KINDS = {"餐前", "餐后两小时"};

    private BsApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("SaveBS", req -> {
            User u = req.user();
            BigDecimal value = new BigDecimal(req.bodyString("bsValue"));
            int timeType = Integer.parseInt(req.bodyString("timeType"));
            int type = Integer.parseInt(req.bodyString("type"));
            if (timeType < 1 || timeType > 3 || type < 1 || type > 2) {
                throw new ApiError("050001", "测量时段不正确");
            }
            JsonObject range = s.content.get("bsRanges").getAsJsonObject().getAsJsonObject(String.valueOf(type));
            String quality = grade(value, range);
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(store.nextId()));
            r.addProperty("userId", u.userId);
            r.addProperty("recordTime", LocalDateTime.of(store.today(), LocalTime.now()).format(TIME));
            r.addProperty("bsValue", value);
            r.addProperty("timeType", timeType);
            r.addProperty("type", type);
            r.addProperty("quality", quality);
            r.add("bloodSugarMin", range.get("min"));
            r.add("bloodSugarMax", range.get("max"));
            r.add("healthOpinion", s.content.get("bsOpinions").getAsJsonObject().get(quality));
            store.records("bs", u.userNo).add(r);
            return r.get("id").getAsString();
        });
        s.on("getBSResult", req -> {
            List<JsonObject> all = Store.newestFirst(store.records("bs", req.mom().userNo));
            String id = req.param("id");
            int at = 0;
            if (id != null && !id.isEmpty()) {
                while (at < all.size() && !id.equals(all.get(at).get("id").getAsString())) {
                    at++;
                }
            }
            if (at >= all.size()) {
                throw new ApiError("050002", "暂无血糖记录");
            }
            JsonObject r = all.get(at);
            JsonObject o = new JsonObject();
            o.addProperty("objectId", r.get("id").getAsString());
            o.addProperty("bsValue", r.get("bsValue").getAsString());
            o.addProperty("bloodSugarMin", r.get("bloodSugarMin").getAsString());
            o.addProperty("bloodSugarMax", r.get("bloodSugarMax").getAsString());
            for (String k : new String[]{"quality", "type", "timeType", "healthOpinion", "recordTime"}) {
                o.add(k, r.get(k));
            }
            JsonArray history = new JsonArray();
            for (JsonObject h : all.subList(at, Math.min(all.size(), at + 7))) {
                JsonObject e = new JsonObject();
                e.add("bsValue", h.get("bsValue"));
                e.add("recordTime", h.get("recordTime"));
                history.add(e);
            }
            o.add("bloodSugarList", history);
            return o;
        });
        s.on("getBSRec", req -> {
            LocalDate from = LocalDate.parse(req.param("startTime"));
            LocalDate to = LocalDate.parse(req.param("endTime"));
            List<JsonObject> in = Store.newestFirst(store.records("bs", req.user().userNo)).stream()
                    .filter(r -> !Store.day(r).isBefore(from) && !Store.day(r).isAfter(to)).collect(Collectors.toList());
            JsonObject o = new JsonObject();
            o.addProperty("recordDay", in.stream().map(Store::day).distinct().count());
            o.addProperty("detectionNum", in.size());
            o.addProperty("normalState", in.stream().filter(r -> "1".equals(r.get("quality").getAsString())).count());
            JsonArray list = new JsonArray();
            Map<LocalDate, JsonObject> pairs = new LinkedHashMap<>();
            for (JsonObject r : in) {
                JsonObject row = r.deepCopy();
                row.addProperty("objectId", r.get("id").getAsString());
                list.add(row);
                // newest first, so the first reading of each kind met on a day is that day's latest
                JsonObject p = pairs.computeIfAbsent(Store.day(r), d -> new JsonObject());
                if (!p.has("recordTime")) {
                    p.add("recordTime", r.get("recordTime"));
                    p.add("userId", r.get("userId"));
                }
                String side = r.get("type").getAsInt() == 1 ? "before" : "after";
                if (!p.has(side + "Value")) {
                    p.add(side + "Value", r.get("bsValue"));
                    p.add(side + "Quality", r.get("quality"));
                    p.add(side + "TimeType", r.get("timeType"));
                }
            }
            List<JsonObject> days = new ArrayList<>(pairs.values());
            JsonArray sx = new JsonArray();
            for (int i = days.size() - 1; i >= 0; i--) {
                sx.add(days.get(i));
            }
            o.add("bloodSugarList", list);
            o.add("bloodSugarSxList", sx);
            return o;
        });
        s.on("getBScount", req -> {
            List<JsonObject> all = Store.newestFirst(store.records("bs", req.user().userNo));
            JsonObject o = new JsonObject();
            o.addProperty("total", all.size());
            o.addProperty("totalDay", all.stream().map(Store::day).distinct().count());
            String[] qualities = {"Normal", "High", "Low"};
            for (int type = 1; type <= 2; type++) {
                for (int q = 1; q <= 3; q++) {
                    final int t = type;
                    final String quality = String.valueOf(q);
                    long n = all.stream().filter(r -> r.get("type").getAsInt() == t
                            && quality.equals(r.get("quality").getAsString())).count();
                    String key = "bs" + (type == 1 ? "Before" : "After") + qualities[q - 1];
                    o.addProperty(key + "Count", n);
                    o.addProperty(key + "Numerical", all.isEmpty() ? 0 : Math.round(n * 100.0 / all.size()));
                }
            }
            o.addProperty("mostTime", mostFrequent(all, "timeType", MEALS));
            o.addProperty("feedState", mostFrequent(all, "type", KINDS));
            return o;
        });
    }

    /** "1" normal within [min, max] (both ends included), "2" high above it, "3" low below it. */
    static String grade(BigDecimal value, JsonObject range) {
        if (value.compareTo(range.get("max").getAsBigDecimal()) > 0) {
            return "2";
        }
        return value.compareTo(range.get("min").getAsBigDecimal()) < 0 ? "3" : "1";
    }

    /** The label of the most frequent value (1-based) of a field, the earlier one on a tie; "--" without readings. */
    private static String mostFrequent(List<JsonObject> all, String field, String[] labels) {
        int[] n = new int[labels.length];
        for (JsonObject r : all) {
            n[r.get(field).getAsInt() - 1]++;
        }
        int best = 0;
        for (int i = 1; i < n.length; i++) {
            if (n[i] > n[best]) {
                best = i;
            }
        }
        return all.isEmpty() ? "--" : labels[best];
    }
}
