// Stand-in for the app's backend server (not available): base of the stub server's endpoint classes, with the shared envelope and paging helpers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One area of the API. A subclass registers its paths in register(); each handler reads the request
 * with Req and answers a JSON envelope {Code, Message, Data} built with the helpers below.
 */
public abstract class Endpoints {

    /** Handles one path; returns the JSON to send, or a Reply for anything else. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Registers paths on the server. */
    public interface Router {
        void on(String path, Handler handler);
    }

    protected final State state;
    protected final BackendServer server;
    protected static final Gson GSON = new Gson();

    protected Endpoints(BackendServer server) {
        this.server = server;
        this.state = server.state();
    }

    public abstract void register(Router router);

    // ---- envelopes ----

    /** {Code: 0, Message: "成功", Data: data}. */
    protected static JsonObject ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Code", 0);
        envelope.addProperty("Message", "成功");
        envelope.add("Data", tree(data));
        return envelope;
    }

    /** Success with an empty Data list. */
    protected static JsonObject ok() {
        return ok(new JsonArray());
    }

    /** Success with a custom Message. */
    protected static JsonObject okMsg(String message, Object data) {
        JsonObject envelope = ok(data);
        envelope.addProperty("Message", message);
        return envelope;
    }

    /** A refusal: non-zero Code, the Message and an empty Data list. */
    protected static JsonObject fail(int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Code", code);
        envelope.addProperty("Message", message);
        envelope.add("Data", new JsonArray());
        return envelope;
    }

    /** A refusal for a missing or blank required field. */
    protected static JsonObject missing(String field) {
        return fail(1, "参数" + field + "不能为空");
    }

    /** An HTML page (for article links the app opens in its web view); 404 when body is null. */
    protected static BackendServer.Reply html(String title, String body) {
        if (body == null) return new BackendServer.Reply(404, "text/plain; charset=utf-8", "Not found".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
        return new BackendServer.Reply(200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Rows numbered 1.. in their field OwnerShow_rowNum (on copies), as the real list answers carry it. */
    protected static JsonArray numbered(JsonArray rows, Req req) {
        int start = Math.max(0, req.num("PageIndex", 0)) * Math.max(0, req.num("PageCount", 0));
        for (int i = 0; i < rows.size(); i++) rows.get(i).getAsJsonObject().addProperty("OwnerShow_rowNum", String.valueOf(start + i + 1));
        return rows;
    }

    // ---- building JSON ----

    /** A JSON object from alternating keys and values. */
    protected static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) o.add(String.valueOf(keysAndValues[i]), tree(keysAndValues[i + 1]));
        return o;
    }

    /** A JSON array of the given values. */
    protected static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object value : values) a.add(tree(value));
        return a;
    }

    /** A JSON array of the given rows, each deep-copied. */
    protected static JsonArray list(Collection<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(row.deepCopy());
        return a;
    }

    /** Any value as a JSON tree (JsonElement as is, null as JsonNull, else through Gson). */
    protected static JsonElement tree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        return GSON.toJsonTree(value);
    }

    /** A copy of the row holding only the given fields ("" for those it lacks). */
    protected static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            JsonElement value = row.get(key);
            o.add(key, value == null || value.isJsonNull() ? new JsonPrimitive("") : value.deepCopy());
        }
        return o;
    }

    /** Copies into row every member of changes whose value is not null. */
    protected static void merge(JsonObject row, JsonObject changes) {
        for (java.util.Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            if (!entry.getValue().isJsonNull()) row.add(entry.getKey(), entry.getValue().deepCopy());
        }
    }

    /** A row's field as text ("" when absent). */
    protected static String s(JsonObject row, String key) {
        return State.text(row, key);
    }

    /** Parses JSON text held in a string field; JsonNull when it is not JSON. */
    protected static JsonElement parse(String text) {
        try {
            return text == null || text.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    // ---- paging and filtering ----

    /** One page of rows: PageIndex counts from 0, PageCount rows a page (all rows when PageCount is missing or 0). */
    protected static JsonArray page(List<JsonObject> rows, Req req) {
        int count = req.num("PageCount", 0);
        int index = Math.max(0, req.num("PageIndex", 0));
        if (count <= 0) return list(rows);
        int from = Math.min(rows.size(), index * count);
        int to = Math.min(rows.size(), from + count);
        return list(rows.subList(from, to));
    }

    /** Rows in which any of the given fields contains the key (all rows for a blank key). */
    protected static List<JsonObject> search(List<JsonObject> rows, String key, String... fields) {
        if (key == null || key.trim().isEmpty()) return new ArrayList<>(rows);
        String needle = key.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            for (String field : fields) {
                if (s(row, field).toLowerCase(Locale.ROOT).contains(needle)) {
                    found.add(row);
                    break;
                }
            }
        }
        return found;
    }

    // ---- time ----

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    protected static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Today as "yyyy-MM-dd". */
    protected static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    /** The absolute URL of a path below the server root. */
    protected String url(String path) {
        return server.url() + path;
    }

    // ---- sorting, numbers and dates ----

    /** Rows sorted newest CreatedDate first (a copy of the list). */
    protected static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> s(b, "CreatedDate").compareTo(s(a, "CreatedDate")));
        return sorted;
    }

    /** Whole years since a yyyy-MM-dd birth date ("" when unknown). */
    protected static String age(String birthDate) {
        Date born = parseDate(birthDate);
        if (born == null) return "";
        Calendar b = Calendar.getInstance();
        b.setTime(born);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) years--;
        return String.valueOf(years);
    }


    /** The text as an int, 0 when it is not one. */
    protected static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Parses yyyy-MM-dd (also with "/" and a trailing time); null when it is not a date. */
    protected static Date parseDate(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(text.trim().replace('/', '-').split(" ")[0]);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A date as yyyy-MM-dd. */
    protected static String fmt(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date);
    }
}
