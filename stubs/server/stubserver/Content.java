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
        try (InputStream in = Content.class.getResourceAsStream("content.json")) {
            return new Content(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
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
