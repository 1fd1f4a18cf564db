/*
 * Stand-in for the remote settings service (not served here). init loads the key/value pairs of the
 * JSON object in the file named by the system property "remote.settings"; a value that is not a
 * plain string (such as the "PromotionList" array) is kept as its JSON text. getValue gives the
 * loaded value, else the default.
 */
package config.remote.app.values.store;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class RemoteSettings {

    private static Map<String, String> values = new HashMap<>();

    public static void init(Context context) {
        Map<String, String> loaded = new HashMap<>();
        String path = System.getProperty("remote.settings");
        if (path != null) {
            try (Reader reader = new FileReader(path)) {
                JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    JsonElement value = entry.getValue();
                    loaded.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            } catch (Exception e) {
                loaded.clear();
            }
        }
        values = loaded;
    }

    public static String getValue(Context context, String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }
}
