// Stand-in for the app's backend server (not available): the stub server's in-memory data, loaded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named tables of JSON records (field names as the app's beans declare them), plus the SMS codes
 * sent, the files uploaded and an id counter. Every table of seed.json becomes a mutable list;
 * reset() loads the seed again. Handlers run one at a time under this object's lock.
 */
public final class State {

    /** An uploaded file, served back at Files/{id}/{name}. */
    public static final class Upload {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private JsonObject settings = new JsonObject();
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    private int seq;
    private String baseUrl = "";

    /** Sets the server URL that replaces "{base}" in the seed, then reloads it. */
    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        reset();
    }

    /** Drops everything and loads seed.json again. Its "files" table becomes served uploads (Base64 bodies). */
    public synchronized void reset() {
        tables.clear();
        smsCodes.clear();
        files.clear();
        seq = 5000; // seed ids stay below 5000
        JsonObject seed = JsonParser.parseString(expand(readSeed())).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getKey().equals("files")) {
                for (JsonElement f : entry.getValue().getAsJsonArray()) {
                    JsonObject file = f.getAsJsonObject();
                    files.put(text(file, "FileID"), new Upload(text(file, "Name"), text(file, "ContentType"),
                            Base64.getDecoder().decode(text(file, "Base64"))));
                }
            } else if (entry.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : entry.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject().deepCopy());
                tables.put(entry.getKey(), rows);
            } else if (entry.getKey().equals("settings")) {
                settings = entry.getValue().getAsJsonObject().deepCopy();
            }
        }
    }

    /** The named table, created empty on first use. */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** A value of the seed's "settings" object, or "" when absent. */
    public synchronized String setting(String key) {
        JsonElement value = settings.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The first row of the table whose field key equals value; null if none. */
    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(text(row, key))) return row;
        }
        return null;
    }

    /** Every row of the table whose field key equals value, in table order. */
    public synchronized List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(text(row, key))) found.add(row);
        }
        return found;
    }

    /** Removes the rows whose field key equals value; returns how many went. */
    public synchronized int remove(String table, String key, String value) {
        List<JsonObject> rows = table(table);
        int before = rows.size();
        rows.removeIf(row -> value != null && value.equals(text(row, key)));
        return before - rows.size();
    }

    /** A fresh id, unique within this state: prefix followed by a number. */
    public synchronized String newId(String prefix) {
        return prefix + (++seq);
    }

    /** Keeps an upload and returns its path below the server root, e.g. "Files/F1001/head.jpg". */
    public synchronized String saveFile(String name, String contentType, byte[] bytes) {
        String id = newId("F");
        String safe = name == null || name.isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(id, new Upload(safe, contentType == null ? "application/octet-stream" : contentType, bytes));
        return "Files/" + id + "/" + safe;
    }

    /** Replaces "{base}" by the server URL and "{today}", "{today+N}", "{today-N}" by dates (yyyy-MM-dd) counted from today. */
    private String expand(String seed) {
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?\\}").matcher(seed.replace("{base}", baseUrl));
        StringBuffer out = new StringBuffer();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        while (m.find()) {
            Calendar day = Calendar.getInstance();
            if (m.group(1) != null) day.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1).replace("+", "")));
            m.appendReplacement(out, format.format(day.getTime()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A record's field as text ("" when the record or the field is absent or null). */
    public static String text(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        if (value == null || value.isJsonNull()) return "";
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The seed text: the class-path resource stubserver/seed.json, else the file named by psyhelper.seed or stubs/stubserver/seed.json. */
    private static String readSeed() {
        try {
            InputStream in = State.class.getResourceAsStream("seed.json");
            if (in == null) {
                File file = new File(System.getProperty("psyhelper.seed", "stubs/stubserver/seed.json"));
                if (!file.isFile()) throw new IllegalStateException("seed.json not found on the class path nor at " + file.getAbsolutePath());
                in = new FileInputStream(file);
            }
            try (InputStream stream = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = stream.read(buffer)) > 0) out.write(buffer, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    /** A deep copy of a table, for checks from outside the server. */
    public synchronized JsonArray snapshot(String table) {
        JsonArray copy = new JsonArray();
        for (JsonObject row : table(table)) copy.add(row.deepCopy());
        return copy;
    }
}
