package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The birth-prep checklist: each mom's items (records "borncheck"), seeded on first use from the content's default
 * items ("bornCheckItems"), ticked (status 1), unticked (0), deleted (-1) or added by her. Family members see their
 * mom's list; only the mom edits it.
 */
final class BornCheckApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private BornCheckApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("loadUserBornCheckList", req -> {
            User mom = PregCheckApi.viewed(store, req.user());
            int type = req.intParam("type", 1);
            List<JsonObject> items = items(s, mom);
            JsonArray list = new JsonArray();
            synchronized (items) {
                for (JsonObject o : items) {
                    if (o.get("bcType").getAsInt() == type) {
                        list.add(o.deepCopy());
                    }
                }
            }
            return list;
        });
        s.on("saveUserBornCheck", req -> {
            User mom = PregCheckApi.ownPregnancy(store, req.user());
            List<JsonObject> items = items(s, mom);
            String objectId = req.bodyString("objectId");
            int status = req.body.get("status").getAsInt();
            String now = LocalDateTime.now().format(TIME);
            synchronized (items) {
                if (objectId == null || objectId.isEmpty()) {
                    String name = req.bodyString("bcName");
                    String unit = req.bodyString("bcUnit");
                    if (name == null || name.trim().isEmpty()) {
                        throw new ApiError("060001", "请输入名称！");
                    }
                    if (unit == null || unit.trim().isEmpty()) {
                        throw new ApiError("060002", "请输入数量！");
                    }
                    String type = req.bodyString("bcType");
                    if (!"1".equals(type) && !"2".equals(type)) {
                        throw new ApiError("060003", "清单类型不正确");
                    }
                    String id = req.bodyString("bcId");
                    items.add(item(store, mom, id == null ? "" : id, name.trim(), unit.trim(), Integer.parseInt(type),
                            status == 1 ? 1 : 0, now));
                    return "添加成功";
                }
                for (JsonObject o : items) {
                    if (o.get("objectId").getAsString().equals(objectId)) {
                        if (status == -1) {
                            items.remove(o);
                            return "删除成功";
                        }
                        o.addProperty("status", status == 1 ? 1 : 0);
                        o.addProperty("updateTime", now);
                        return "保存成功";
                    }
                }
            }
            throw new ApiError("060004", "记录不存在");
        });
    }

    /** The mom's items, seeded once from the default list (so deleting them all leaves the list empty). */
    private static List<JsonObject> items(StubServer s, User mom) {
        List<JsonObject> items = s.store.records("borncheck", mom.userNo);
        List<JsonObject> seeded = s.store.records("borncheck-seeded", mom.userNo);
        synchronized (seeded) {
            if (seeded.isEmpty()) {
                String now = LocalDateTime.now().format(TIME);
                for (JsonElement e : s.content.get("bornCheckItems").getAsJsonArray()) {
                    JsonObject d = e.getAsJsonObject();
                    items.add(item(s.store, mom, d.get("bcId").getAsString(), d.get("bcName").getAsString(),
                            d.get("bcUnit").getAsString(), d.get("bcType").getAsInt(), 0, now));
                }
                seeded.add(new JsonObject());
            }
        }
        return items;
    }

    private static JsonObject item(Store store, User mom, String bcId, String name, String unit, int type, int status,
                                   String now) {
        JsonObject o = new JsonObject();
        o.addProperty("objectId", String.valueOf(store.nextId()));
        o.addProperty("bcId", bcId);
        o.addProperty("bcName", name);
        o.addProperty("bcUnit", unit);
        o.addProperty("bcType", type);
        o.addProperty("status", status);
        o.addProperty("userId", String.valueOf(mom.userId));
        o.addProperty("recordTime", now);
        o.addProperty("updateTime", now);
        return o;
    }
}
