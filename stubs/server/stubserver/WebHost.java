package stubserver;

import static stubserver.HomeApi.esc;
import static stubserver.HomeApi.html;
import static stubserver.HomeApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The web host's H5 tools and the media host's pictures. The app opens a tool as wxh5/utils/#/&lt;page&gt;?&lt;query&gt;:
 * wxh5/utils/ is a router that loads the page named after "#/" from beside it, wxh5/utils/&lt;page&gt;?&lt;query&gt;, which
 * is built here from the content file's h5Pages and from what is stored: agreements, VIP rights and the user's VIP
 * growth (the user of the token), counting fetal movements (the user of the userNo), boy or girl, the monthly report
 * (its params), the troubleshooting pages, and the share pages of a food / activity and of a pregnancy check. The
 * pictures the content names (its icons and banners) are small images in the store, served at pic/ and files/pic/.
 */
final class WebHost {
    private final StubServer s;
    private final JsonObject h5;

    private WebHost(StubServer s) {
        this.s = s;
        h5 = s.content.get("h5Pages").getAsJsonObject();
    }

    static void register(StubServer s) {
        new WebHost(s).pages();
        pictures(s);
    }

    private JsonObject page(String name) {
        return h5.getAsJsonObject(name);
    }

    private void pages() {
        s.page("wxh5/utils/", req -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title></title></head><body>"
                + "<script>var p=location.hash.replace(/^#\\//,'');if(p){location.replace(p);}</script></body></html>");
        for (String name : new String[]{"privacyPolicy", "userAgreement", "forecastBoyAndGirl",
                "solution/bloodPressureSolution", "solution/bloodSugarSolution", "solution/weight"}) {
            s.page("wxh5/utils/" + name, req -> html(str(page(name), "title"), str(page(name), "body")));
        }
        s.page("wxh5/utils/userVip/userVipFuncition", req -> {
            JsonObject p = page("userVip/userVipFuncition");
            StringBuilder b = new StringBuilder(str(p, "body")).append("<ul>");
            for (JsonElement e : s.content.get("vipTickets").getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                int level = t.get("minLevel").getAsInt();
                b.append("<li>").append(esc(str(t, "title"))).append(level > 0 ? esc(String.format(str(p, "level"), level)) : "")
                        .append("：").append(esc(str(t, "guideTitle"))).append("</li>");
            }
            return html(str(p, "title"), b.append("</ul>").toString());
        });
        s.page("wxh5/utils/userVip/userGrowInfo", req -> {
            JsonObject p = page("userVip/userGrowInfo");
            String token = req.param("token");
            User u = token == null ? null : s.store.userByToken(token);
            String state = u == null ? str(p, "noLogin")
                    : u.vipFlag == 1 ? String.format(str(p, "vip"), u.vipLevel, u.vipEndDate) : str(p, "notVip");
            return html(str(p, "title"), (u == null ? "" : "<p>" + esc(u.nickName) + "</p>") + "<p>" + esc(state) + "</p>");
        });
        s.page("wxh5/utils/countFetalMovement", req -> {
            JsonObject p = page("countFetalMovement");
            String no = req.param("userNo");
            User u = no == null ? null : s.store.userByNo(no);
            if (u == null || !u.hasProfile()) {
                return html(str(p, "title"), "<p>" + esc(str(p, "noUser")) + "</p>");
            }
            int day = u.pregnancyDay(s.store.today());
            String today = "<p>" + esc(String.format(str(p, "today"), HomeApi.week(day))) + "</p>";
            return html(str(p, "title"), today + (day < p.get("fromDay").getAsInt()
                    ? "<p>" + esc(str(p, "early")) + "</p>" : str(p, "body")));
        });
        s.page("wxh5/utils/reportDetail", req -> {
            JsonObject p = page("reportDetail");
            JsonObject r = JsonParser.parseString(rawParam(req.query, "params")).getAsJsonObject();
            StringBuilder b = new StringBuilder("<p>").append(esc(String.format(str(p, "period"),
                    str(r, "nickName"), str(r, "startDate"), str(r, "endDate")))).append("</p>");
            for (JsonElement a : p.getAsJsonArray("analyses")) {
                String text = str(r, a.getAsString());
                b.append(text == null ? "" : "<p>" + esc(text) + "</p>");
            }
            b.append("<table>");
            for (JsonElement e : p.getAsJsonArray("rows")) {
                JsonArray row = e.getAsJsonArray();
                String min = str(r, row.get(1).getAsString());
                String max = str(r, row.get(2).getAsString());
                b.append("<tr><th>").append(esc(row.get(0).getAsString())).append("</th><td>")
                        .append(min == null ? "-" : esc(min + " ~ " + max + " " + row.get(3).getAsString()))
                        .append("</td></tr>");
            }
            return html(str(p, "title"), b.append("</table>").toString());
        });
        s.page("wxh5/utils/shareH5/canEat", req -> {
            JsonObject p = page("shareH5/canEat");
            JsonObject w = byId(s.content.get("wiki").getAsJsonArray(), "id", req.param("id"));
            if (w == null) {
                return html(str(p, "title"), "<p>" + esc(str(p, "notFound")) + "</p>");
            }
            JsonArray verdicts = p.getAsJsonObject("verdicts").getAsJsonArray(str(w, "mainType"));
            StringBuilder b = new StringBuilder("<p>").append(esc(str(w, "guidTitle"))).append("</p><ul>");
            for (JsonElement e : w.getAsJsonArray("wikiBaseList")) {
                JsonObject g = e.getAsJsonObject();
                int flag = g.has("doFlag") ? g.get("doFlag").getAsInt() : 0;
                b.append("<li>").append(esc(str(g, "title")))
                        .append(verdicts != null && flag >= 1 && flag <= verdicts.size() ? "：" + esc(verdicts.get(flag - 1).getAsString()) : "")
                        .append("。").append(esc(str(g, "content"))).append("</li>");
            }
            return html(str(w, "title"), b.append("</ul>").toString());
        });
        s.page("wxh5/utils/shareH5/inspectList", req -> {
            JsonObject p = page("shareH5/inspectList");
            JsonObject c = byId(s.content.get("pregChecks").getAsJsonArray(), "inspectId", req.param("id"));
            if (c == null) {
                return html(str(p, "title"), "<p>" + esc(str(p, "notFound")) + "</p>");
            }
            StringBuilder b = new StringBuilder("<p>").append(esc(String.format(str(p, "weeks"),
                    c.get("startWeek").getAsInt(), c.get("endWeek").getAsInt()))).append("</p>").append(str(c, "content"))
                    .append("<p>").append(esc(str(p, "items")));
            for (JsonElement e : c.getAsJsonArray("checkList")) {
                b.append(" ").append(esc(str(e.getAsJsonObject(), "title")));
            }
            return html(String.format(str(p, "heading"), str(c, "inspectIndex"), str(c, "title")), b.append("</p>").toString());
        });
    }

    private static JsonObject byId(JsonArray list, String key, String id) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A query value decoded as a page's script would (decodeURIComponent: a "+" stays a "+"). */
    private static String rawParam(String query, String name) {
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1).replace("+", "%2B"), StandardCharsets.UTF_8);
            }
        }
        return "{}";
    }

    // ----- the media host's pictures -----

    /** A small picture, in the format its name says, for every icon and banner the content names. */
    private static void pictures(StubServer s) {
        for (String key : new String[]{"wiki", "dailyArticles", "eatHomeLabels", "actHomeLabels"}) {
            collect(s.content.get(key), s.store);
        }
    }

    private static void collect(JsonElement e, Store store) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> collect(x, store));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                String v = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
                if (f.getKey().endsWith("Url") && (v.endsWith(".jpg") || v.endsWith(".png"))) {
                    store.putFile(v, picture(v));
                } else {
                    collect(f.getValue(), store);
                }
            }
        }
    }

    private static byte[] picture(String name) {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.3f, 0.95f));
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, name.endsWith(".png") ? "png" : "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
