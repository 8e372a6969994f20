// Stand-in for the app's backend server (not available): the message area (chat-history sync, complaints).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Tables: "messages" (chat messages the app uploaded with Message/PostSubmitIM: msgid, from_id,
 * target_id, msg_type, msg_ctime in epoch millis, msg_text, message = the uploaded JSON object as
 * text, messageapp) and "complaints".
 */
public final class MessageEndpoints extends Endpoints {

    public MessageEndpoints(BackendServer server) {
        super(server);
    }

    @Override
    public void register(Router r) {
        r.on("Message/PostSubmitIM", this::submitIm);
        r.on("Message/PostGetIM", this::getIm);
        r.on("CMS/PostComplaint", this::complaint);
        r.on("CMS/PostComplaintList", this::complaints);
    }

    /** Stores each uploaded message once (by msgid); the body's text, if any, becomes msg_text. */
    private Object submitIm(Req r) {
        if (!r.json().isJsonArray()) return fail(1, "消息格式不正确");
        int added = 0;
        for (JsonElement e : r.json().getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject m = e.getAsJsonObject();
            String msgid = s(m, "msgid");
            if (msgid.isEmpty() || state.find("messages", "msgid", msgid) != null) continue;
            JsonElement body = m.get("msg_body");
            String text = body != null && body.isJsonObject() ? s(body.getAsJsonObject(), "text") : "";
            state.table("messages").add(obj("msgid", msgid, "msg_type", s(m, "msg_type"), "from_id", s(m, "from_id"), "target_id", s(m, "target_id"),
                    "msg_ctime", s(m, "create_time"), "msg_text", text, "message", GSON.toJson(m), "messageapp", "1"));
            added++;
        }
        return okMsg("同步成功，新增" + added + "条", new JsonArray());
    }

    /** The conversation between from_id and target_id (both directions), newest first, from startdate (millis or a date) on. */
    private Object getIm(Req r) {
        String a = r.str("from_id");
        String b = r.str("target_id");
        long from = startMillis(r.str("startdate"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : state.table("messages")) {
            boolean between = (a.equals(s(m, "from_id")) && b.equals(s(m, "target_id"))) || (b.equals(s(m, "from_id")) && a.equals(s(m, "target_id")));
            if (between && millis(s(m, "msg_ctime")) >= from) rows.add(m);
        }
        rows.sort((x, y) -> Long.compare(millis(s(y, "msg_ctime")), millis(s(x, "msg_ctime"))));
        JsonArray out = new JsonArray();
        for (JsonElement e : page(rows, r)) {
            out.add(pick(e.getAsJsonObject(), "OwnerShow_rowNum", "msgid", "msg_type", "from_id", "target_id", "msg_ctime", "msg_text", "message", "messageapp"));
        }
        return ok(numbered(out, r));
    }

    private static long millis(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long startMillis(String s) {
        if (s.trim().isEmpty()) return 0;
        if (s.trim().matches("\\d{10,}")) return millis(s);
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.ROOT).parse(s.trim()).getTime();
            } catch (java.text.ParseException ignored) {
                // try the next pattern
            }
        }
        return 0;
    }

    private Object complaint(Req r) {
        if (r.str("SenderID").isEmpty()) return missing("SenderID");
        if (r.str("ReceiverID").isEmpty()) return missing("ReceiverID");
        if (r.str("Remark").trim().isEmpty()) return missing("Remark");
        String id = r.str("ComplaintID").isEmpty() ? state.newId("C") : r.str("ComplaintID");
        if (state.find("complaints", "ComplaintID", id) != null) return fail(3, "请勿重复提交");
        state.table("complaints").add(obj("ComplaintID", id, "SenderID", r.str("SenderID"), "ReceiverID", r.str("ReceiverID"),
                "Remark", r.str("Remark").trim(), "CreatedDate", now()));
        return okMsg("投诉已提交", new JsonArray());
    }

    private Object complaints(Req r) {
        List<JsonObject> mine = newest(state.where("complaints", "SenderID", r.str("UserID")));
        JsonArray out = new JsonArray();
        for (JsonElement e : page(mine, r)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject receiver = state.find("users", "UserID", s(c, "ReceiverID"));
            c.addProperty("ReceiverName", receiver == null ? s(c, "ReceiverID") : s(receiver, "RealName"));
            out.add(pick(c, "OwnerShow_rowNum", "ComplaintID", "SenderID", "ReceiverID", "ReceiverName", "Remark", "CreatedDate"));
        }
        return ok(numbered(out, r));
    }
}
