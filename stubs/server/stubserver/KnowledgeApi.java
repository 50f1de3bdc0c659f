package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Knowledge: the label trees (knowledge base, value books, eat / do categories), the wiki entries of the content file
 * (articles 2, guides 3, foods 10, activities 12) listed by label and type, searched by title and keywords, paged,
 * and one entry with its groups' verdicts; the hot words and articles of the search page.
 */
final class KnowledgeApi {
    private KnowledgeApi() {
    }

    static void register(StubServer s) {
        JsonArray wiki = s.content.get("wiki").getAsJsonArray();
        Map<Integer, String> labelNames = new HashMap<>();
        collectLabels(s.content.get("zhiShiLabels"), labelNames);
        collectLabels(s.content.get("valueBookLabels"), labelNames);
        collectLabels(s.content.get("eatHomeLabels").getAsJsonObject().get("labelList"), labelNames);
        collectLabels(s.content.get("actHomeLabels").getAsJsonObject().get("labelList"), labelNames);

        s.on("getZhiShiLable", req -> {
            req.user();
            return s.content.get("zhiShiLabels");
        });
        s.on("getValueBookLab", req -> {
            int type = req.intParam("type", 1);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.content.get("valueBookLabels").getAsJsonArray()) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) {
                    list.add(e);
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        s.on("queryEatHomeLabel", req -> {
            req.user();
            return s.content.get("eatHomeLabels");
        });
        s.on("queryActHomeLabel", req -> {
            req.user();
            return s.content.get("actHomeLabels");
        });
        s.on("getZhiShiTwo", req -> {
            req.user();
            int mainType = req.intParam("mainType", 2);
            int labelId = req.intParam("labelId", 0);
            String key = req.param("searchKey");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : wiki) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("mainType").getAsInt() == mainType && hasLabel(w, labelId)
                        && (key == null || key.trim().isEmpty() || matches(w, key.trim()))) {
                    found.add(w);
                }
            }
            return page(found, req.intParam("current", 1), req.intParam("size", 20), labelNames);
        });
        s.on("getSeach", req -> {
            req.user();
            String key = req.param("searchKey") == null ? "" : req.param("searchKey").trim();
            String mainType = req.param("mainType");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : wiki) {
                JsonObject w = e.getAsJsonObject();
                int type = w.get("mainType").getAsInt();
                boolean typeOk = mainType == null || mainType.isEmpty() ? type == 2 || type == 10 || type == 12
                        : type == Integer.parseInt(mainType);
                if (typeOk && !key.isEmpty() && matches(w, key)) {
                    found.add(w);
                }
            }
            JsonObject o = new JsonObject();
            o.add("pagination", page(found, req.intParam("current", 1), req.intParam("size", 30), labelNames));
            return o;
        });
        s.on("getHot", req -> {
            req.user();
            List<String> words = new ArrayList<>();
            s.content.get("hotWords").getAsJsonArray().forEach(w -> words.add(w.getAsString()));
            JsonArray articles = new JsonArray();
            for (JsonElement e : wiki) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("mainType").getAsInt() == 2 && w.get("topFlag").getAsInt() == 1) {
                    articles.add(entry(w, labelNames));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("hotKey", String.join(";", words));
            o.add("wikiBaseVos", articles);
            return o;
        });
        // getPregpj also serves other content by id (a checklist item's details): ids not in the wiki go to the
        // handler registered before this one, if any.
        StubServer.Handler other = s.route("getPregpj");
        s.on("getPregpj", req -> {
            req.user();
            String id = req.param("id");
            for (JsonElement e : wiki) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return entry(e.getAsJsonObject(), labelNames);
                }
            }
            if (other != null) {
                return other.handle(req);
            }
            throw new ApiError("050001", "内容不存在");
        });
    }

    /** Label ids and names of a tree whose nodes hold "childList"; every node with an id is a label. */
    private static void collectLabels(JsonElement tree, Map<Integer, String> names) {
        if (tree == null || !tree.isJsonArray()) {
            return;
        }
        for (JsonElement e : tree.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                names.put(o.get("id").getAsInt(), o.get("name").getAsString());
            }
            collectLabels(o.get("childList"), names);
        }
    }

    private static boolean hasLabel(JsonObject w, int labelId) {
        for (JsonElement id : w.getAsJsonArray("labelIds")) {
            if (id.getAsInt() == labelId) {
                return true;
            }
        }
        return false;
    }

    /** The key is found in the title or in one of the ";"-separated keywords. */
    private static boolean matches(JsonObject w, String key) {
        if (w.get("title").getAsString().contains(key)) {
            return true;
        }
        for (String k : w.get("titleKey").getAsString().split(";")) {
            if (k.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** One page (1-based) of entries: {pageNo, pageSize, totalCount, totalPages, list}. */
    private static JsonObject page(List<JsonObject> found, int current, int size, Map<Integer, String> labelNames) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (current - 1) * size);
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            list.add(entry(found.get(i), labelNames));
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageNo", current);
        o.addProperty("pageSize", size);
        o.addProperty("totalCount", found.size());
        o.addProperty("totalPages", (found.size() + size - 1) / size);
        o.add("list", list);
        return o;
    }

    /** An entry as the app reads it: its labels named from the label trees, its groups' verdicts. */
    private static JsonObject entry(JsonObject w, Map<Integer, String> labelNames) {
        JsonObject o = w.deepCopy();
        JsonArray labels = new JsonArray();
        for (JsonElement id : o.remove("labelIds").getAsJsonArray()) {
            JsonObject l = new JsonObject();
            l.addProperty("id", id.getAsInt());
            l.addProperty("name", labelNames.get(id.getAsInt()));
            labels.add(l);
        }
        o.add("labelList", labels);
        return o;
    }
}
