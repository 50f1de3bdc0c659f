package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

/**
 * Blood pressure and heart rate (from the BP cuff): SaveBP stores a reading with its qualities and opinion; the
 * result, record and statistics endpoints derive everything from the stored readings. A record is kept as
 * {id, recordTime, sp, dsp, heartRate, ihb, sn, spQuality, dspQuality, heartRateQuality, quality, healthOpinion}.
 */
final class BpApi {
    static final String NO_RECORD = "030001";
    static final String BAD_DATA = "030002";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int HISTORY = 10;

    private BpApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("SaveBP", req -> {
            User u = req.user();
            JsonObject r = reading(req);
            r.addProperty("id", String.valueOf(store.nextId()));
            r.addProperty("recordTime", store.today().atTime(LocalTime.now()).format(TIME));
            r.addProperty("userId", String.valueOf(u.userId));
            r.addProperty("healthOpinion", opinion(s, r));
            store.records("bp", u.userNo).add(r);
            return "保存成功";
        });
        s.on("getBpResult", req -> {
            List<JsonObject> all = Store.newestFirst(store.records("bp", req.mom().userNo));
            String id = req.param("id");
            JsonObject r = all.stream().filter(x -> id == null || id.isEmpty() || id.equals(x.get("id").getAsString()))
                    .findFirst().orElseThrow(() -> new ApiError(NO_RECORD, "暂无血压记录"));
            JsonObject o = new JsonObject();
            o.addProperty("objectId", r.get("id").getAsString());
            for (String k : new String[]{"sp", "dsp", "heartRate"}) {
                o.addProperty(k, r.get(k).getAsString());
            }
            for (String k : new String[]{"spQuality", "dspQuality", "heartRateQuality"}) {
                o.addProperty(k, r.get(k).getAsInt());
            }
            o.addProperty("healthOpinion", r.get("healthOpinion").getAsString());
            // the readings up to this one, newest first (the app reverses them for its charts)
            o.add("bloodPressureList", rows(all.subList(all.indexOf(r), Math.min(all.size(), all.indexOf(r) + HISTORY)), false));
            return o;
        });
        s.on("getBPRec", req -> {
            List<JsonObject> in = inRange(store.records("bp", req.user().userNo), req);
            JsonObject o = summary(in, "quality");
            o.add("bloodPressureList", rows(in, false));
            return o;
        });
        s.on("getBRRec", req -> {
            List<JsonObject> in = inRange(store.records("bp", req.user().userNo), req);
            JsonObject o = summary(in, "heartRateQuality");
            List<Integer> hr = in.stream().map(x -> x.get("heartRate").getAsInt()).collect(Collectors.toList());
            o.addProperty("max", hr.stream().mapToInt(Integer::intValue).max().orElse(0));
            o.addProperty("avg", (int) Math.round(hr.stream().mapToInt(Integer::intValue).average().orElse(0)));
            o.addProperty("min", hr.stream().mapToInt(Integer::intValue).min().orElse(0));
            o.add("bloodPressureList", rows(in, true));
            return o;
        });
        s.on("getBPcount", req -> {
            List<JsonObject> all = Store.newestFirst(store.records("bp", req.user().userNo));
            JsonObject o = count(all, "quality");
            Comparator<JsonObject> bySp = Comparator.comparingInt((ToIntFunction<JsonObject>) x -> x.get("sp").getAsInt())
                    .thenComparingInt(x -> x.get("dsp").getAsInt());
            all.stream().max(bySp).ifPresent(x -> o.addProperty("mostRecord", pair(x)));
            all.stream().min(bySp).ifPresent(x -> o.addProperty("minimumRecord", pair(x)));
            return o;
        });
        s.on("getBRcount", req -> {
            List<JsonObject> all = store.records("bp", req.user().userNo);
            JsonObject o = count(new ArrayList<>(all), "heartRateQuality");
            double avg = all.stream().mapToInt(x -> x.get("heartRate").getAsInt()).average().orElse(Double.NaN);
            o.addProperty("avgHeartRate", Double.isNaN(avg) ? null : String.valueOf(avg));
            return o;
        });
    }

    /** The reading SaveBP sends (SaveBPBean: sp, dsp, heartRate, ihb, sn as text), with its qualities. */
    private static JsonObject reading(Req req) {
        JsonObject r = new JsonObject();
        try {
            int sp = Integer.parseInt(req.bodyString("sp"));
            int dsp = Integer.parseInt(req.bodyString("dsp"));
            int hr = Integer.parseInt(req.bodyString("heartRate"));
            r.addProperty("sp", sp);
            r.addProperty("dsp", dsp);
            r.addProperty("heartRate", hr);
            r.addProperty("spQuality", quality(sp, 90, 139));
            r.addProperty("dspQuality", quality(dsp, 60, 89));
            r.addProperty("heartRateQuality", quality(hr, 60, 100));
        } catch (RuntimeException e) {
            throw new ApiError(BAD_DATA, "血压数据不完整");
        }
        String sp = r.get("spQuality").getAsString();
        String dsp = r.get("dspQuality").getAsString();
        // overall: high if either pressure is high, else low if either is low
        r.addProperty("quality", sp.equals("2") || dsp.equals("2") ? "2" : sp.equals("3") || dsp.equals("3") ? "3" : "1");
        r.addProperty("ihb", req.bodyString("ihb"));
        r.addProperty("sn", req.bodyString("sn"));
        return r;
    }

    /** "1" normal, "2" high, "3" low. */
    static String quality(int v, int low, int high) {
        return v > high ? "2" : v < low ? "3" : "1";
    }

    private static String opinion(StubServer s, JsonObject r) {
        JsonObject texts = s.content.get("bpOpinion").getAsJsonObject();
        String text = texts.getAsJsonObject("bp").get(r.get("quality").getAsString()).getAsString();
        String hr = r.get("heartRateQuality").getAsString();
        return hr.equals("1") ? text : text + texts.getAsJsonObject("hr").get(hr).getAsString();
    }

    /** The readings whose day lies in [startTime, endTime] (yyyy-MM-dd, either end open when missing), newest first. */
    private static List<JsonObject> inRange(List<JsonObject> records, Req req) {
        String from = req.param("startTime");
        String to = req.param("endTime");
        LocalDate start = from == null || from.isEmpty() ? LocalDate.MIN : LocalDate.parse(from);
        LocalDate end = to == null || to.isEmpty() ? LocalDate.MAX : LocalDate.parse(to);
        return Store.newestFirst(records).stream().filter(x -> {
            LocalDate d = Store.day(x);
            return !d.isBefore(start) && !d.isAfter(end);
        }).collect(Collectors.toList());
    }

    /** recordDay (distinct days), detectionNum (count) and normalState (count of normal readings by the given quality). */
    private static JsonObject summary(List<JsonObject> in, String qualityKey) {
        JsonObject o = new JsonObject();
        o.addProperty("recordDay", in.stream().map(Store::day).distinct().count());
        o.addProperty("detectionNum", in.size());
        o.addProperty("normalState", in.stream().filter(x -> x.get(qualityKey).getAsString().equals("1")).count());
        return o;
    }

    /** total, totalDay, and per class (by the given quality) its count and its share in whole percent. */
    private static JsonObject count(List<JsonObject> all, String qualityKey) {
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("totalDay", all.stream().map(Store::day).distinct().count());
        String[] names = {"normal", "high", "low"};
        for (int i = 0; i < 3; i++) {
            String q = String.valueOf(i + 1);
            long n = all.stream().filter(x -> x.get(qualityKey).getAsString().equals(q)).count();
            o.addProperty(names[i] + "Count", n);
            o.addProperty(names[i] + "Numerical", all.isEmpty() ? 0 : Math.round(100.0 * n / all.size()));
        }
        return o;
    }

    /** The list rows the beans read; a heart-rate row carries the heart rate's quality as its quality. */
    private static JsonArray rows(List<JsonObject> records, boolean heartRate) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records) {
            JsonObject x = new JsonObject();
            x.addProperty("objectId", r.get("id").getAsString());
            for (String k : new String[]{"sp", "dsp", "heartRate", "heartRateQuality", "recordTime", "ihb", "sn", "userId"}) {
                x.add(k, r.get(k));
            }
            x.add("quality", r.get(heartRate ? "heartRateQuality" : "quality"));
            a.add(x);
        }
        return a;
    }

    /** A reading as the app writes a pair elsewhere (BPrecAdpter): diastolic/systolic. */
    private static String pair(JsonObject r) {
        return r.get("dsp").getAsInt() + "/" + r.get("sp").getAsInt();
    }
}
