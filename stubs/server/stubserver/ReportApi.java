package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The pregnancy archive (建档) and the uploaded check reports, with the pictures they carry. Each user has at most one
 * archive, kept as {id, fileHospital, fileDate, cardNo, medicalHistory, childHistroy, createTime, createFlag}; a report
 * is kept as what saveUserOwnInspect sent plus {id, createTime}, each picture item as {id, ownInspectId, name, cnName,
 * url, type}. The names of the checks and their items come from the content file (inspectNames, per inspect type).
 */
final class ReportApi {
    static final String NO_REPORT = "060001";

    private ReportApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("getPicUrl", req -> {
            req.user();
            List<String> names = new ArrayList<>();
            for (byte[] f : req.files) {
                names.add(store.putFile(f, ".jpg"));
            }
            return names;
        });
        s.on("buildUserFile", req -> {
            User u = req.user();
            List<JsonObject> files = store.records("ownFile", u.userNo);
            JsonObject f = files.isEmpty() ? new JsonObject() : files.get(0);
            if (files.isEmpty()) {
                f.addProperty("id", store.nextId());
                f.addProperty("createFlag", 1);
                files.add(f);
            }
            for (String k : new String[]{"fileHospital", "fileDate", "cardNo", "medicalHistory", "childHistroy"}) {
                f.addProperty(k, req.bodyString(k));
            }
            // the archive's date is the day it was made at the hospital, which the app shows and edits as createTime
            f.addProperty("createTime", req.bodyString("fileDate"));
            return String.valueOf(f.get("id").getAsInt());
        });
        s.on("loadUserOwnFile", req -> ownFile(store, req.user().userNo));
        s.on("loadInspectNameList", req -> {
            JsonElement names = s.content.get("inspectNames").getAsJsonObject().get(String.valueOf(req.param("inspectType")));
            if (names == null) {
                names = new JsonObject();
                for (String k : new String[]{"inspectList", "baseList", "extraList"}) {
                    names.getAsJsonObject().add(k, new JsonArray());
                }
            }
            return names;
        });
        s.on("GetUserInspectPageList", req -> {
            List<JsonObject> all = newestFirst(store.records("report", req.mom().userNo));
            int size = Math.max(1, req.intParam("size", 10));
            int from = Math.max(0, (req.intParam("page", 1) - 1) * size);
            JsonArray list = new JsonArray();
            for (JsonObject r : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "inspectTitle", "inspectIndex", "inspectHospital", "createTime"}) {
                    row.add(k, r.get(k));
                }
                list.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("total", all.size());
            return page;
        });
        s.on("getReportDtl", req -> report(store, req.mom().userNo, req.intParam("id", -1)));
        s.on("saveUserOwnInspect", req -> {
            User u = req.user();
            String id = req.bodyString("id");
            JsonObject r = req.body.deepCopy();
            JsonArray items = new JsonArray();
            if (id == null || id.isEmpty()) {
                r.addProperty("id", store.nextId());
                r.addProperty("createTime", store.today().toString());
                store.records("report", u.userNo).add(r);
            } else {
                JsonObject old = report(store, u.userNo, Integer.parseInt(id));
                r.addProperty("id", old.get("id").getAsInt());
                r.add("createTime", old.get("createTime"));
                List<JsonObject> reports = store.records("report", u.userNo);
                reports.set(reports.indexOf(old), r);
            }
            // items marked deleted (by the edit screen) go; new ones get their ids
            for (JsonElement e : r.has("itemList") && r.get("itemList").isJsonArray() ? r.getAsJsonArray("itemList") : new JsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("deleteFlag") && item.get("deleteFlag").getAsInt() == 1) {
                    continue;
                }
                if (!item.has("id") || item.get("id").isJsonNull()) {
                    item.addProperty("id", String.valueOf(store.nextId()));
                }
                item.addProperty("ownInspectId", r.get("id").getAsInt());
                item.addProperty("deleteFlag", 0);
                items.add(item);
            }
            r.add("itemList", items);
            return String.valueOf(r.get("id").getAsInt());
        });
        s.on("delReport", req -> {
            User u = req.user();
            store.records("report", u.userNo).remove(report(store, u.userNo, req.body.get("id").getAsInt()));
            return "删除成功";
        });
        s.on("delReportPic", req -> {
            User u = req.user();
            JsonArray items = report(store, u.userNo, req.body.get("ownInspectId").getAsInt()).getAsJsonArray("itemList");
            String pic = req.bodyString("id");
            for (int i = 0; i < items.size(); i++) {
                if (pic != null && pic.equals(items.get(i).getAsJsonObject().get("id").getAsString())) {
                    items.remove(i);
                    return "删除成功";
                }
            }
            throw new ApiError(NO_REPORT, "图片不存在");
        });
    }

    /** A user's archive, or null before she has made one. */
    static JsonObject ownFile(Store store, String userNo) {
        List<JsonObject> files = store.records("ownFile", userNo);
        return files.isEmpty() ? null : files.get(0);
    }

    /** The archive as home's userOwnFileVo shows it: the archive, or {createFlag -1} before there is one. */
    static JsonObject ownFileVo(Store store, String userNo) {
        JsonObject f = ownFile(store, userNo);
        if (f == null) {
            f = new JsonObject();
            f.addProperty("createFlag", -1);
        }
        return f;
    }

    private static JsonObject report(Store store, String userNo, int id) {
        for (JsonObject r : newestFirst(store.records("report", userNo))) {
            if (r.get("id").getAsInt() == id) {
                return r;
            }
        }
        throw new ApiError(NO_REPORT, "报告不存在");
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> l;
        synchronized (records) {
            l = new ArrayList<>(records);
        }
        l.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        return l;
    }
}
