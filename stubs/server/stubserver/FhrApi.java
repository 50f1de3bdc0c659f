package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fetal heart rate: heart-sound clips (the Doppler's hex frames made into a WAV file), saved measurements with their
 * value, quality and opinion derived from the sampled rates, one result with its history, records of a date range
 * and the statistics over all records. Also the how-to videos of the device screens (the video host's part).
 * A record: {id, objectId, userId, recordTime, sn, time, volatility, btResultList[{outPath, time}], value, quality,
 * healthOpinion}.
 */
final class FhrApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** How many earlier measurements a result shows in its history curve. */
    private static final int HISTORY = 10;

    private FhrApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        JsonObject range = s.content.get("fhrRange").getAsJsonObject();
        int min = range.get("min").getAsInt();
        int max = range.get("max").getAsInt();
        JsonObject opinions = s.content.get("fhrOpinions").getAsJsonObject();
        for (JsonElement name : s.content.get("guideVideos").getAsJsonArray()) {
            store.putFile("vedio/" + name.getAsString(), mp4());
        }

        s.on("uploadBtFhr", req -> {
            req.user();
            byte[] frames = hex(req.param("data"));
            int seconds = req.intParam("length", 0);
            if (frames == null || frames.length == 0 || seconds <= 0) {
                throw new ApiError("050001", "录音数据无效");
            }
            JsonObject r = new JsonObject();
            r.addProperty("outPath", store.putFile(wav(frames, seconds), ".wav"));
            return r;
        });
        s.on("saveFhr", req -> {
            User u = req.user();
            String volatility = req.bodyString("volatility");
            int value = mean(volatility);
            if (value == 0) {
                throw new ApiError("050002", "未测到胎心，无法保存");
            }
            String quality = quality(value, min, max);
            int id = store.nextId();
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(id));
            r.addProperty("objectId", String.valueOf(id));
            r.addProperty("userId", String.valueOf(u.userId));
            r.addProperty("recordTime", LocalDateTime.of(store.today(), LocalTime.now()).format(TIME));
            r.addProperty("sn", req.bodyString("sn"));
            r.addProperty("time", req.body.has("time") ? req.body.get("time").getAsLong() : 0);
            r.addProperty("volatility", volatility);
            JsonArray clips = new JsonArray();
            if (req.body.has("btResultList") && req.body.get("btResultList").isJsonArray()) {
                for (JsonElement e : req.body.getAsJsonArray("btResultList")) {
                    JsonObject c = new JsonObject();
                    c.add("outPath", e.getAsJsonObject().get("outPath"));
                    c.add("time", e.getAsJsonObject().get("time"));
                    clips.add(c);
                }
            }
            r.add("btResultList", clips);
            r.addProperty("value", value);
            r.addProperty("quality", quality);
            r.addProperty("healthOpinion", opinions.get(quality).getAsString());
            store.records("fhr", u.userNo).add(r);
            return String.valueOf(id);
        });
        s.on("getFhrResult", req -> {
            List<JsonObject> all = Store.newestFirst(store.records("fhr", req.mom().userNo));
            String id = req.param("id");
            JsonObject r = null;
            for (JsonObject o : all) {
                if (id == null || id.isEmpty() || id.equals(o.get("id").getAsString())) {
                    r = o;
                    break;
                }
            }
            if (r == null) {
                throw new ApiError("050003", "记录不存在");
            }
            JsonObject out = r.deepCopy();
            out.add("btFhrUrls", out.remove("btResultList"));
            JsonArray history = new JsonArray();
            for (JsonObject o : all.subList(0, Math.min(HISTORY, all.size()))) {
                JsonObject h = new JsonObject();
                h.add("value", o.get("value"));
                h.add("recordTime", o.get("recordTime"));
                history.add(h);
            }
            out.add("fhrList", history);
            return out;
        });
        s.on("getfhrRec", req -> {
            LocalDate from = LocalDate.parse(req.param("startTime"));
            LocalDate to = LocalDate.parse(req.param("endTime"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : Store.newestFirst(store.records("fhr", req.mom().userNo))) {
                LocalDate day = Store.day(o);
                if (!day.isBefore(from) && !day.isAfter(to)) {
                    list.add(o);
                }
            }
            JsonObject c = counts(list);
            JsonObject out = new JsonObject();
            out.add("recordDay", c.get("totalDay"));
            out.add("detectionNum", c.get("total"));
            out.add("normalState", c.get("normalCount"));
            JsonArray rows = new JsonArray();
            list.forEach(o -> rows.add(o.deepCopy()));
            out.add("fhrList", rows);
            return out;
        });
        s.on("getFhrcount", req -> {
            List<JsonObject> list = store.records("fhr", req.mom().userNo);
            JsonObject out;
            synchronized (list) {
                out = counts(new ArrayList<>(list));
            }
            int total = out.get("total").getAsInt();
            for (String k : new String[]{"normal", "high", "low"}) {
                int n = out.get(k + "Count").getAsInt();
                out.addProperty(k + "Numerical", total == 0 ? 0 : Math.round(n * 100f / total));
            }
            return out;
        });
    }

    /** "1" normal, "2" high, "3" low, against the range [min, max] the server keeps. */
    static String quality(int value, int min, int max) {
        return value > max ? "2" : value < min ? "3" : "1";
    }

    /** The rounded mean of the positive rates in "r1,r2,…" (0 when there is none). */
    static int mean(String volatility) {
        int sum = 0;
        int n = 0;
        for (String part : volatility == null ? new String[0] : volatility.split(",")) {
            int r = part.trim().isEmpty() ? 0 : Integer.parseInt(part.trim());
            if (r > 0) {
                sum += r;
                n++;
            }
        }
        return n == 0 ? 0 : Math.round((float) sum / n);
    }

    /** total, totalDay (distinct days), avgHeartRate (text) and normal/high/low counts of the records. */
    private static JsonObject counts(List<JsonObject> list) {
        Set<LocalDate> days = new HashSet<>();
        int[] byQuality = new int[4];
        int sum = 0;
        for (JsonObject o : list) {
            days.add(Store.day(o));
            byQuality[Integer.parseInt(o.get("quality").getAsString())]++;
            sum += o.get("value").getAsInt();
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", list.size());
        out.addProperty("totalDay", days.size());
        out.addProperty("avgHeartRate", String.valueOf(list.isEmpty() ? 0 : Math.round((float) sum / list.size())));
        out.addProperty("normalCount", byQuality[1]);
        out.addProperty("highCount", byQuality[2]);
        out.addProperty("lowCount", byQuality[3]);
        return out;
    }

    private static byte[] hex(String s) {
        if (s == null || s.length() % 2 != 0 || !s.matches("[0-9a-fA-F]*")) {
            return null;
        }
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** The frames' bytes as 8-bit mono PCM, at the rate that makes them last the clip's seconds. */
    static byte[] wav(byte[] samples, int seconds) {
        int rate = Math.max(1, samples.length / seconds);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + samples.length, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2); // PCM
        le(out, 1, 2); // mono
        le(out, rate, 4);
        le(out, rate, 4); // bytes per second
        le(out, 1, 2); // block align
        le(out, 8, 2); // bits per sample
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, samples.length, 4);
        out.writeBytes(samples);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(v >> (8 * i));
        }
    }

    /** A small MP4 file: just its "ftyp" box. */
    private static byte[] mp4() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] size = {0, 0, 0, 24};
        out.writeBytes(size);
        out.writeBytes("ftypisom\0\0\2\0isommp41".getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }
}
