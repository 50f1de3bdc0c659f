package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request to the stand-in backend: query and form fields, a JSON body, multipart files, and the caller. */
public class Req {
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final List<byte[]> files = new ArrayList<>();
    public JsonObject body;
    public final String token;
    /** The query as it came, still encoded. */
    public final String query;
    private final Store store;

    Req(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        query = ex.getRequestURI().getRawQuery();
        parseForm(query);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        byte[] raw = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || raw.length == 0) {
            return;
        }
        if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            body = e.isJsonObject() ? e.getAsJsonObject() : null;
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    /** The caller, from the Bearer token; an unknown token is the expired-login error the app reacts to. */
    public User user() {
        User u = token == null ? null : store.userByToken(token);
        if (u == null) {
            throw new ApiError(ApiError.EXPIRED, "登录失效");
        }
        return u;
    }

    /** The mom whose data the request names in momUserNo; see {@link #mom(String)}. */
    public User mom() {
        return mom("momUserNo");
    }

    /**
     * The mom whose data the request names in that field: the caller herself when it is empty or hers, else the mom
     * of one of the caller's families; anyone else's is refused.
     */
    public User mom(String field) {
        User u = user();
        String no = param(field);
        if (no == null || no.isEmpty() || no.equals(u.userNo)) {
            return u;
        }
        for (JsonElement f : store.familiesOf(u)) {
            JsonElement mom = f.getAsJsonObject().get("userNo");
            if (mom != null && no.equals(mom.getAsString()) && store.userByNo(no) != null) {
                return store.userByNo(no);
            }
        }
        throw new ApiError("050003", "无权查看该用户的数据");
    }

    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public List<String> params(String name) {
        List<String> v = params.get(name);
        return v == null ? new ArrayList<>() : v;
    }

    public int intParam(String name, int fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    /** A field of the JSON body, as a string (null if absent). */
    public String bodyString(String name) {
        return body == null || !body.has(name) || body.get(name).isJsonNull() ? null : body.get(name).getAsString();
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void parseMultipart(byte[] raw, String boundary) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            if (headers.contains("filename=")) {
                files.add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                int n = headers.indexOf("name=\"");
                if (n >= 0) {
                    String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                    params.computeIfAbsent(name, x -> new ArrayList<>())
                            .add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
