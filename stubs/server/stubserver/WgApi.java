package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Weight: readings from the scale, each judged by the weight gained since before the pregnancy against the
 * range recommended for the pregnancy day and the mother's pre-pregnancy BMI (profile height and weight): up to 2 kg
 * in the first 13 weeks, then per week 0.37–0.56 kg (BMI below 18.5), 0.26–0.48 (below 24), 0.22–0.37 (below 28) or
 * 0.15–0.30. Records ("wg"): id, recordTime, weight, quality ("1" normal, "2" high/fat, "3" low/thin), healthOpinion,
 * compareLast (change since the reading before), addPregnancy (gain since before the pregnancy) and addWeight (gain
 * this pregnancy week, since the last reading before the week began, else since before the pregnancy), each gain
 * with its Min, Max and Quality.
 */
public final class WgApi {
    private WgApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("SaveWG", req -> {
            double w;
            try {
                w = Double.parseDouble(req.bodyString("weight"));
            } catch (NullPointerException | NumberFormatException e) {
                throw new ApiError("050001", "体重数据无效，请重新测量");
            }
            return save(s, req.user(), w, LocalDateTime.now()).get("id").getAsString();
        });
        s.on("getWGResult", req -> {
            List<JsonObject> recs = TpApi.sorted(store.records("wg", req.mom().userNo));
            int at = TpApi.pick(recs, req.param("id"));
            JsonObject o = recs.get(at).deepCopy();
            o.addProperty("objectId", o.get("id").getAsString());
            o.addProperty("weight", o.get("weight").getAsString());
            o.add("measureDate", o.get("recordTime"));
            o.add("weightFatList", TpApi.history(recs, at, "id", "weight", "quality", "recordTime"));
            o.getAsJsonArray("weightFatList").forEach(e -> e.getAsJsonObject().add("objectId", e.getAsJsonObject().remove("id")));
            return o;
        });
        s.on("getWGRec", req -> {
            String userNo = req.user().userNo;
            List<JsonObject> recs = TpApi.inRange(store.records("wg", userNo), req);
            JsonObject o = new JsonObject();
            o.addProperty("weight", latest(store, userNo));
            o.addProperty("recordDay", TpApi.days(recs));
            o.addProperty("detectionNum", recs.size());
            o.addProperty("normalState", recs.stream().filter(TpApi.quality("1")).count());
            o.addProperty("totalStage", false);
            o.add("weightFatList", TpApi.project(recs, "id", "weight", "quality", "recordTime"));
            o.getAsJsonArray("weightFatList").forEach(e -> e.getAsJsonObject().add("objectId", e.getAsJsonObject().remove("id")));
            return o;
        });
        s.on("getWGcount", req -> {
            String userNo = req.user().userNo;
            List<JsonObject> recs = TpApi.sorted(store.records("wg", userNo));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("weight", latest(store, userNo));
            o.put("total", recs.size());
            o.put("totalDay", TpApi.days(recs));
            TpApi.shares(o, recs, "normal", "1", "fat", "2", "thin", "3");
            return o;
        });
    }

    /** Judges a reading against the user's profile and her earlier readings and stores it; returns the record. */
    public static JsonObject save(StubServer s, User u, double weight, LocalDateTime at) {
        double before;
        double bmi;
        try {
            before = Double.parseDouble(u.weight);
            double h = Double.parseDouble(u.height) / 100;
            bmi = before / (h * h);
        } catch (NullPointerException | NumberFormatException e) {
            throw new ApiError("050005", "请先在个人资料中填写身高和孕前体重");
        }
        LocalDate start = u.pregnancyDate == null ? at.toLocalDate() : LocalDate.parse(u.pregnancyDate);
        long day = ChronoUnit.DAYS.between(start, at.toLocalDate());
        String time = at.format(TpApi.TIME);
        String weekStart = start.plusDays(day - Math.floorMod(day, 7)).toString();
        JsonObject last = null;
        JsonObject baseline = null;
        for (JsonObject r : TpApi.sorted(s.store.records("wg", u.userNo))) {
            String t = r.get("recordTime").getAsString();
            if (t.compareTo(time) < 0) {
                last = r;
                if (t.compareTo(weekStart) < 0) {
                    baseline = r;
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", s.store.nextId());
        r.addProperty("recordTime", time);
        r.addProperty("weight", weight);
        r.addProperty("compareLast", last == null ? 0 : round(weight - last.get("weight").getAsDouble()));
        int q = gain(r, "addPregnancy", weight - before, bmi, 0, day);
        long baseDay = baseline == null ? 0
                : ChronoUnit.DAYS.between(start, LocalDate.parse(baseline.get("recordTime").getAsString().substring(0, 10)));
        gain(r, "addWeight", weight - (baseline == null ? before : baseline.get("weight").getAsDouble()), bmi, baseDay, day);
        r.addProperty("quality", String.valueOf(q));
        r.addProperty("healthOpinion", String.format("%s孕前BMI %.1f，孕%d周%d天时建议累计增重%.2f-%.2f公斤，目前已增重%.2f公斤。",
                s.content.get("wgOpinion").getAsJsonObject().get(String.valueOf(q)).getAsString(), bmi, day / 7, day % 7,
                r.get("addPregnancyMin").getAsDouble(), r.get("addPregnancyMax").getAsDouble(),
                r.get("addPregnancy").getAsDouble()));
        s.store.records("wg", u.userNo).add(r);
        return r;
    }

    /** Writes name, nameMin, nameMax and nameQuality for a gain between two pregnancy days; returns the quality. */
    private static int gain(JsonObject r, String name, double gain, double bmi, long fromDay, long toDay) {
        double[] from = range(bmi, fromDay);
        double[] to = range(bmi, toDay);
        double g = round(gain);
        double min = round(to[0] - from[0]);
        double max = round(to[1] - from[1]);
        int q = g < min ? 3 : g > max ? 2 : 1;
        r.addProperty(name, g);
        r.addProperty(name + "Min", min);
        r.addProperty(name + "Max", max);
        r.addProperty(name + "Quality", q);
        return q;
    }

    /** The recommended gain since before the pregnancy on a pregnancy day: {min, max} in kg. */
    static double[] range(double bmi, long day) {
        double w = day / 7.0;
        if (w <= 13) {
            return new double[]{0, 2 * w / 13};
        }
        double[] perWeek = bmi < 18.5 ? new double[]{0.37, 0.56} : bmi < 24 ? new double[]{0.26, 0.48}
                : bmi < 28 ? new double[]{0.22, 0.37} : new double[]{0.15, 0.30};
        return new double[]{(w - 13) * perWeek[0], 2 + (w - 13) * perWeek[1]};
    }

    private static double latest(Store store, String userNo) {
        List<JsonObject> recs = TpApi.sorted(store.records("wg", userNo));
        return recs.isEmpty() ? 0 : recs.get(recs.size() - 1).get("weight").getAsDouble();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
