package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The Me part: system messages (published by an admin: the content file's systemMessages); feedback, kept as
 * {id, type, description, urls [the screenshots' addresses], createTime}; the free consultation tickets of a VIP,
 * issued once per user from the content file's vipTickets for the user's level and kept as
 * {id, title, guideTitle, couponPrice, availableNum}; and VIP card activation, which always refuses: VIP is a
 * purchase, and no request of the app makes a user VIP.
 */
final class MeApi {
    static final String BAD_FEEDBACK = "070001";
    static final String CARD_REFUSED = "070002";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MeApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("loadMesList", req -> {
            req.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.content.get("systemMessages").getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("type").getAsString().equals(req.param("type"))) {
                    all.add(m);
                }
            }
            all.sort(Comparator.comparing((JsonObject m) -> m.get("createTime").getAsString()).reversed());
            int size = req.intParam("pageSize", 20);
            int from = Math.min(all.size(), (req.intParam("pageIndex", 1) - 1) * size);
            return all.subList(from, Math.min(all.size(), from + size));
        });
        s.on("feedBack", req -> {
            User u = req.user();
            String type = req.bodyString("type");
            String text = req.bodyString("description");
            if (type == null || !type.matches("[1-4]") || text == null || text.trim().isEmpty()) {
                throw new ApiError(BAD_FEEDBACK, "请选择问题类型并填写问题描述");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", store.nextId());
            f.addProperty("type", type);
            f.addProperty("description", text);
            JsonArray urls = new JsonArray();
            String sent = req.bodyString("urls");
            for (String url : (sent == null ? "" : sent).split(",")) {
                if (!url.trim().isEmpty()) {
                    urls.add(url.trim());
                }
            }
            f.add("urls", urls);
            f.addProperty("createTime", LocalDateTime.now().format(TIME));
            store.records("feedback", u.userNo).add(f);
            return "提交成功";
        });
        s.on("getTicket", req -> {
            User u = req.user();
            if (u.vipFlag != 1) {
                return new JsonArray();
            }
            List<JsonObject> tickets = store.records("ticket", u.userNo);
            synchronized (tickets) {
                if (tickets.isEmpty()) {
                    for (JsonElement e : s.content.get("vipTickets").getAsJsonArray()) {
                        JsonObject t = e.getAsJsonObject();
                        if (t.remove("minLevel").getAsInt() <= u.vipLevel) {
                            t.addProperty("id", store.nextId());
                            t.addProperty("availableNum", 1);
                            tickets.add(t);
                        }
                    }
                }
                return new ArrayList<>(tickets);
            }
        });
        s.on("activateVip", req -> {
            JsonObject card = new JsonObject(); // the card tried, kept; VIP is a purchase, so it is refused
            card.addProperty("code", req.param("code"));
            store.records("vipCard", req.user().userNo).add(card);
            throw new ApiError(CARD_REFUSED, "会员卡无效，无法开通会员");
        });
    }
}
