package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** The read-only content an editor would own (content.json beside this class): articles, labels, schedules, versions. */
public class Content {
    private final JsonObject root;

    private Content(JsonObject root) {
        this.root = root;
    }

    static Content load() {
        JsonObject root = read("content.json");
        for (String part : PARTS) {
            JsonObject o = read("content-" + part + ".json");
            if (o != null) {
                o.entrySet().forEach(e -> root.add(e.getKey(), e.getValue()));
            }
        }
        return new Content(root);
    }

    /** Content parts kept apart while each area is written; they are folded into content.json. */
    private static final String[] PARTS = {"home", "fhr", "bp", "bs", "tp", "wg", "pregcheck", "borncheck", "report",
            "knowledge", "family", "me"};

    private static JsonObject read(String name) {
        try (InputStream in = Content.class.getResourceAsStream(name)) {
            return in == null ? null
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A copy of one top-level entry, so that a handler may change what it returns. */
    public JsonElement get(String key) {
        JsonElement e = root.get(key);
        return e == null ? null : e.deepCopy();
    }
}
