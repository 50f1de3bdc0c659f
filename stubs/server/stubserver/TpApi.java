package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Temperature: readings typed in by hand, graded 36.0–37.3 ℃ normal, with the result, records by range
 * and statistics derived from them. Records ("tp"): id, recordTime, value, sn, quality, healthOpinion.
 * Also the helpers the weight part shares: whose records a request reads, time stamps, ranges.
 */
public final class TpApi {
    public static final double LOW = 36.0;
    public static final double HIGH = 37.3;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** How many readings the result's chart shows. */
    static final int HISTORY = 7;

    private TpApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("SaveTP", req -> {
            double v;
            try {
                v = Double.parseDouble(req.bodyString("value"));
            } catch (NullPointerException | NumberFormatException e) {
                throw new ApiError("050001", "请输入正确的体温");
            }
            return save(s, req.user(), v, req.bodyString("sn"), LocalDateTime.now()).get("id").getAsString();
        });
        s.on("getTpResult", req -> {
            List<JsonObject> recs = sorted(store.records("tp", req.mom().userNo));
            int at = pick(recs, req.param("id"));
            JsonObject r = recs.get(at);
            JsonObject o = new JsonObject();
            o.addProperty("objectId", r.get("id").getAsString());
            o.addProperty("value", r.get("value").getAsString());
            o.add("quality", r.get("quality"));
            o.add("healthOpinion", r.get("healthOpinion"));
            o.add("recordTime", r.get("recordTime"));
            o.add("temperatureList", history(recs, at, "value", "recordTime"));
            return o;
        });
        s.on("getTPRec", req -> {
            List<JsonObject> recs = inRange(store.records("tp", req.user().userNo), req);
            JsonObject o = new JsonObject();
            o.addProperty("recordDay", days(recs));
            o.addProperty("normalState", recs.stream().filter(quality("1")).count());
            o.add("temperatureList", project(recs, "value", "quality", "recordTime"));
            return o;
        });
        s.on("getTPcount", req -> {
            List<JsonObject> recs = sorted(store.records("tp", req.user().userNo));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("total", recs.size());
            o.put("totalDay", days(recs));
            o.put("mostRecord", recs.stream().mapToDouble(r -> r.get("value").getAsDouble()).max().orElse(0));
            o.put("minimumRecord", recs.stream().mapToDouble(r -> r.get("value").getAsDouble()).min().orElse(0));
            shares(o, recs, "normal", "1", "high", "2", "low", "3");
            return o;
        });
    }

    /** Grades a reading, writes the opinion and stores it for the user; returns the record. */
    public static JsonObject save(StubServer s, User u, double value, String sn, LocalDateTime at) {
        String q = value < LOW ? "3" : value > HIGH ? "2" : "1";
        JsonObject r = new JsonObject();
        r.addProperty("id", s.store.nextId());
        r.addProperty("recordTime", at.format(TIME));
        r.addProperty("value", value);
        r.addProperty("sn", sn == null ? "" : sn);
        r.addProperty("quality", q);
        r.addProperty("healthOpinion", s.content.get("tpOpinion").getAsJsonObject().get(q).getAsString());
        s.store.records("tp", u.userNo).add(r);
        return r;
    }

    // ----- helpers shared with the weight part -----

    /** A copy of the records, oldest first. */
    static List<JsonObject> sorted(List<JsonObject> records) {
        List<JsonObject> l;
        synchronized (records) {
            l = new ArrayList<>(records);
        }
        l.sort(Comparator.comparing(r -> r.get("recordTime").getAsString()));
        return l;
    }

    /** The index of the record with the id, or of the latest when the id is missing. */
    static int pick(List<JsonObject> recs, String id) {
        if (id == null || id.isEmpty()) {
            if (recs.isEmpty()) {
                throw new ApiError("050002", "暂无记录");
            }
            return recs.size() - 1;
        }
        for (int i = 0; i < recs.size(); i++) {
            if (id.equals(recs.get(i).get("id").getAsString())) {
                return i;
            }
        }
        throw new ApiError("050002", "记录不存在");
    }

    /** The readings up to the one at index at, newest first (the app reverses them for its chart). */
    static JsonArray history(List<JsonObject> recs, int at, String... fields) {
        List<JsonObject> l = new ArrayList<>(recs.subList(Math.max(0, at + 1 - HISTORY), at + 1));
        return project(l, fields);
    }

    /** The records between startTime and endTime (yyyy-MM-dd, both included), newest first. */
    static List<JsonObject> inRange(List<JsonObject> records, Req req) {
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(req.param("startTime"));
            to = LocalDate.parse(req.param("endTime"));
        } catch (NullPointerException | DateTimeParseException e) {
            throw new ApiError("050004", "日期格式不正确");
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : sorted(records)) {
            LocalDate d = LocalDate.parse(r.get("recordTime").getAsString().substring(0, 10));
            if (!d.isBefore(from) && !d.isAfter(to)) {
                l.add(r);
            }
        }
        return l;
    }

    /** The named fields of each record, newest first. */
    static JsonArray project(List<JsonObject> oldestFirst, String... fields) {
        JsonArray a = new JsonArray();
        for (int i = oldestFirst.size() - 1; i >= 0; i--) {
            JsonObject o = new JsonObject();
            for (String f : fields) {
                o.add(f, oldestFirst.get(i).get(f));
            }
            a.add(o);
        }
        return a;
    }

    static long days(List<JsonObject> recs) {
        return recs.stream().map(r -> r.get("recordTime").getAsString().substring(0, 10)).distinct().count();
    }

    static Predicate<JsonObject> quality(String q) {
        return r -> q.equals(r.get("quality").getAsString());
    }

    /** For each (name, quality) pair: nameCount and nameNumerical (its share of all records, in whole percent). */
    static void shares(Map<String, Object> o, List<JsonObject> recs, String... nameQuality) {
        for (int i = 0; i < nameQuality.length; i += 2) {
            long n = recs.stream().filter(quality(nameQuality[i + 1])).count();
            o.put(nameQuality[i] + "Count", n);
            o.put(nameQuality[i] + "Numerical", recs.isEmpty() ? 0 : Math.round(n * 100.0 / recs.size()));
        }
    }
}
