// Stand-in for the app's backend server (not available): the home area (CMS dashboard, morning pictures, XDT articles, consultation orders, scheduling, appointments).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Tables: "dailyTips" (daily tip / morning picture, MorningDay yyyy-MM-dd), "xdtItems" (the XDT
 * banner), "news" (articles; Channel "XDT" for the XDT list), "schedulings" (a counsellor's slots:
 * Status "0" free, "1" booked), "appointments" (orders; Status 0 booked, 1 accepted, 2 visitor
 * cancelled, 3 counsellor cancelled, 4 consulting, 5 finished, -1 unpaid, -2 visitor asks to cancel).
 */
public final class HomeEndpoints extends Endpoints {

    static final String[] TIP = {"DailyTipID", "DailyScene", "DailyContent", "DailyContentType", "MorningPicture", "MorningAnalysis"};
    static final String[] ORDER = {"OwnerShow_rowNum", "AppointInfoID", "RealName", "Sex", "HeadPhotoURL", "ConsultingType",
            "SchedulingDateTime", "Status", "State", "IsNeedPrice", "PriceStandard", "Fee", "Cash_fee", "OrderState", "Out_trade_no",
            "Nonce_str", "prepay_id", "Sign", "timestamp", "MCHID", "invalidtime", "EndPayTime", "IsConsult", "IsComment",
            "CancelState", "StatusReason", "DoctorID", "PatientID", "CreatedDate"};
    static final String[] SLOT = {"SchedulingID", "SchedulingDate", "StartTime", "FinishTime", "SchedulingTime", "Status",
            "ConsultAddress", "CounselingModeList"};
    static final String[] NEWS_INFO = {"OwnerShow_rowNum", "InfoID", "InfoTitle", "InfokeyWord", "InfoAuthor", "InfoBody", "Http",
            "InfoFilePath", "InfoOrigin", "InfoType", "CreatedDate", "Remark", "InfoCover", "LineNumber", "FavoriteCount",
            "ThumbCount", "CommentCount", "HitsCount"};

    /** The order tabs: Query "0" to receive, "1" to consult, "2" finished, "3" closed. */
    private static final List<List<String>> TABS = Arrays.asList(
            Arrays.asList("0", "-2"), Arrays.asList("1", "4"), Arrays.asList("5"), Arrays.asList("2", "3"));

    public HomeEndpoints(BackendServer server) {
        super(server);
    }

    @Override
    public void register(Router r) {
        r.on("CMS/PostMainForBCCounselor", this::main);
        r.on("CMS/PostMorningList", this::morningList);
        r.on("CMS/PostInfoForXDT", this::xdtList);
        r.on("Consultation/PostMyConsultOrderForCounselor", this::orders);
        r.on("Consultation/PostModifyMyConsultOrderForBCDoctor", this::modifyOrder);
        r.on("Consultation/PostDelMyConsultOrderForCounselor", this::deleteOrders);
        r.on("Counselor/PostAppointDetail", this::appointDetail);
        r.on("Counselor/PostSchedulingsState", this::schedulingState);
        r.on("Counselor/PostSchedulingsBydate", this::schedulingsByDate);
        r.on("Counselor/PostSubmitScheduling", this::submitScheduling);
        r.on("Counselor/PostEditScheduling", this::editScheduling);
        r.on("Counselor/PostDeleteSchedulingForCounselor", this::deleteScheduling);
        r.on("News/*", this::newsPage);
    }

    // ---- dashboard, tips, articles ----

    private Object main(Req r) {
        String userId = r.str("UserID");
        JsonObject user = state.find("users", "UserID", userId);
        if (user == null) return fail(2, "用户不存在");
        List<JsonObject> mine = state.where("appointments", "DoctorID", userId);
        int finished = 0, todayCount = 0, hits = 0, favorites = 0;
        for (JsonObject a : mine) {
            if ("5".equals(s(a, "Status"))) finished++;
            if (today().equals(s(a, "SchedulingDate")) && Arrays.asList("0", "1", "4").contains(s(a, "Status"))) todayCount++;
        }
        for (JsonObject n : state.where("news", "UserID", userId)) {
            hits += toInt(s(n, "HitsCount"));
            favorites += toInt(s(n, "FavoriteCount"));
        }
        JsonArray stateNum = new JsonArray();
        for (int tab = 0; tab < TABS.size(); tab++) stateNum.add(obj("Num", String.valueOf(ordersOf(userId, String.valueOf(tab)).size()), "State", String.valueOf(tab)));
        JsonArray daily = new JsonArray();
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonObject a : mine) {
            if (s(a, "SchedulingDate").compareTo(today()) >= 0 && Arrays.asList("0", "1", "4").contains(s(a, "Status"))) upcoming.add(a);
        }
        upcoming.sort(Comparator.comparing((JsonObject a) -> s(a, "SchedulingDate")).thenComparing(a -> s(a, "SchedulingTime")));
        for (JsonObject a : upcoming) {
            JsonObject patient = patient(a);
            JsonObject row = pick(a, "AppointInfoID", "PatientID", "SchedulingDate", "SchedulingTime", "Issue", "ConHistory");
            row.addProperty("RealName", s(patient, "RealName"));
            row.addProperty("Sex", s(patient, "Sex"));
            daily.add(row);
        }
        JsonObject tip = todaysTip();
        JsonObject data = obj(
                "XDT", tipList(state.table("xdtItems")),
                "Hits", arr(obj("HitsCount", String.valueOf(hits), "FavoriteCount", String.valueOf(favorites),
                        "ConsultNum", String.valueOf(Math.max(finished, toInt(s(user, "ConsultNum")))), "TodayAppointCount", String.valueOf(todayCount))),
                "StateNum", stateNum,
                "DailyTip", tip == null ? new JsonArray() : arr(pick(tip, TIP)),
                "MyDaily", daily);
        return ok(arr(data));
    }

    /** The tip of the latest MorningDay not after today. */
    private JsonObject todaysTip() {
        JsonObject best = null;
        for (JsonObject tip : state.table("dailyTips")) {
            String day = s(tip, "MorningDay");
            if (day.compareTo(today()) <= 0 && (best == null || day.compareTo(s(best, "MorningDay")) > 0)) best = tip;
        }
        return best;
    }

    private static JsonArray tipList(List<JsonObject> tips) {
        JsonArray list = new JsonArray();
        for (JsonObject tip : tips) list.add(pick(tip, TIP));
        return list;
    }

    private Object morningList(Req r) {
        List<JsonObject> pictures = new ArrayList<>();
        for (JsonObject tip : state.table("dailyTips")) {
            if ("2".equals(s(tip, "DailyContentType")) && s(tip, "MorningDay").compareTo(today()) <= 0) pictures.add(tip);
        }
        pictures.sort((a, b) -> s(b, "MorningDay").compareTo(s(a, "MorningDay")));
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(pictures, r)) rows.add(pick(e.getAsJsonObject(), "DailyTipID", "DailyScene", "DailyContent",
                "DailyContentType", "MorningPicture", "MorningAnalysis", "MorningDay"));
        return ok(numbered(rows, r));
    }

    private Object xdtList(Req r) {
        JsonArray info = new JsonArray();
        for (JsonElement e : page(newest(state.where("news", "Channel", "XDT")), r)) info.add(pick(e.getAsJsonObject(), NEWS_INFO));
        return ok(arr(obj("Item", tipList(state.table("xdtItems")), "Info", numbered(info, r))));
    }

    /** GET News/{InfoID}: the article's body as a page (each view counts a hit). */
    private Object newsPage(Req r) {
        JsonObject news = state.find("news", "InfoID", r.path.substring(r.path.indexOf('/') + 1));
        if (news == null) return html("", null);
        news.addProperty("HitsCount", String.valueOf(toInt(s(news, "HitsCount")) + 1));
        return html(s(news, "InfoTitle"), s(news, "InfoBody"));
    }

    // ---- orders ----

    private JsonObject patient(JsonObject appointment) {
        JsonObject patient = state.find("users", "UserID", s(appointment, "PatientID"));
        return patient == null ? new JsonObject() : patient;
    }

    private List<JsonObject> ordersOf(String doctorId, String query) {
        int tab = toInt(query);
        List<String> statuses = tab >= 0 && tab < TABS.size() ? TABS.get(tab) : new ArrayList<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : state.where("appointments", "DoctorID", doctorId)) {
            if (!"1".equals(s(a, "DoctorDeleted")) && (query.isEmpty() || statuses.contains(s(a, "Status")))) found.add(a);
        }
        found.sort((a, b) -> (s(b, "SchedulingDate") + s(b, "SchedulingTime")).compareTo(s(a, "SchedulingDate") + s(a, "SchedulingTime")));
        return found;
    }

    private Object orders(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(ordersOf(r.str("UserID"), r.str("Query")), r)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject patient = patient(a);
            a.addProperty("RealName", s(patient, "RealName"));
            a.addProperty("Sex", s(patient, "Sex"));
            a.addProperty("HeadPhotoURL", s(patient, "HeadPhotoURL"));
            a.addProperty("SchedulingDateTime", s(a, "SchedulingDate") + " " + s(a, "SchedulingTime"));
            rows.add(pick(a, ORDER));
        }
        return ok(numbered(rows, r));
    }

    /**
     * CancelOp is the status the counsellor moves the order to: 1 accept (or keep the booking the
     * visitor asked to cancel), 3 refuse, 2 agree to the visitor's cancel request. A cancel frees
     * the slot.
     */
    private Object modifyOrder(Req r) {
        JsonObject a = state.find("appointments", "AppointInfoID", r.str("AppointInfoID"));
        if (a == null) return fail(2, "订单不存在");
        String from = s(a, "Status");
        String to = r.str("CancelOp");
        boolean allowed = ("0".equals(from) && Arrays.asList("1", "3").contains(to))
                || ("-2".equals(from) && Arrays.asList("2", "1").contains(to));
        if (!allowed) return fail(3, "当前订单状态不可进行该操作");
        a.addProperty("Status", to);
        if (!r.str("StatusReason").isEmpty()) a.addProperty("StatusReason", r.str("StatusReason"));
        if (!r.str("IsNeedPrice").isEmpty()) a.addProperty("IsNeedPrice", r.str("IsNeedPrice"));
        if ("2".equals(to) || "3".equals(to)) {
            a.addProperty("CancelState", "1");
            JsonObject slot = state.find("schedulings", "SchedulingID", s(a, "SchedulingID"));
            if (slot != null) slot.addProperty("Status", "0");
        }
        for (JsonObject record : state.where("records", "AppointInfoID", s(a, "AppointInfoID"))) record.addProperty("Status", to);
        return okMsg("操作成功", new JsonArray());
    }

    private Object deleteOrders(Req r) {
        if (!r.json().isJsonArray() || r.json().getAsJsonArray().size() == 0) return missing("AppointInfoID");
        List<JsonObject> targets = new ArrayList<>();
        for (JsonElement e : r.json().getAsJsonArray()) {
            JsonObject a = state.find("appointments", "AppointInfoID", s(e.getAsJsonObject(), "AppointInfoID"));
            if (a == null) return fail(2, "订单不存在");
            if (!Arrays.asList("2", "3", "5").contains(s(a, "Status"))) return fail(3, "只能删除已完成或已关闭的订单");
            targets.add(a);
        }
        for (JsonObject a : targets) a.addProperty("DoctorDeleted", "1");
        return okMsg("删除成功", new JsonArray());
    }

    private Object appointDetail(Req r) {
        JsonObject a = state.find("appointments", "AppointInfoID", r.str("AppointInfoID"));
        if (a == null) return ok(new JsonArray());
        JsonObject p = patient(a);
        JsonObject userInfo = obj("PatientID", s(p, "UserID"), "PatientName", s(p, "RealName"), "PatientSex", s(p, "Sex"),
                "PatientAge", age(s(p, "BirthDate")), "PatientMarriageStateValue", s(p, "MarriageStateValue"));
        JsonObject appointInfo = pick(a, "AppointInfoID", "SchedulingDate", "SchedulingTime", "Mobile", "ConsultingType", "Issue",
                "Purpose", "ConHistory", "StatusReason");
        JsonObject emergent = pick(a, "EmergentPerson", "EmergentPersonRelationship", "EmergentPersonMobile");
        return ok(arr(obj("UserInfo", arr(userInfo), "AppointInfo", arr(appointInfo), "EmergentInfo", arr(emergent))));
    }

    // ---- scheduling ----

    /** Distinct dates with slots, from today on, in the Month (1 to 12) asked for. */
    private Object schedulingState(Req r) {
        String month = String.format(Locale.ROOT, "-%02d-", r.num("Month", 0));
        List<String> dates = new ArrayList<>();
        for (JsonObject slot : state.where("schedulings", "DoctorID", r.str("UserID"))) {
            String day = s(slot, "SchedulingDate");
            if (day.compareTo(today()) >= 0 && day.startsWith(month, 4) && !dates.contains(day)) dates.add(day);
        }
        dates.sort(null);
        JsonArray rows = new JsonArray();
        for (String day : dates) rows.add(obj("SchedulingDate", day));
        return ok(rows);
    }

    private Object schedulingsByDate(Req r) {
        Date day = parseDate(r.str("Date"));
        if (day == null) return fail(1, "日期格式不正确");
        List<JsonObject> slots = new ArrayList<>();
        for (JsonObject slot : state.where("schedulings", "DoctorID", r.str("UserID"))) {
            if (fmt(day).equals(s(slot, "SchedulingDate"))) slots.add(slot);
        }
        slots.sort(Comparator.comparing(slot -> s(slot, "StartTime")));
        JsonArray rows = new JsonArray();
        for (JsonObject slot : slots) rows.add(pick(slot, SLOT));
        return ok(rows);
    }

    /** Adds one slot per day from SchedulingDate to EndDate whose weekday (0 = Sunday) is in Repeat (every day when blank). */
    private Object submitScheduling(Req r) {
        JsonObject body = r.obj();
        String userId = s(body, "UserID");
        if (state.find("users", "UserID", userId) == null) return fail(2, "用户不存在");
        Date start = parseDate(s(body, "SchedulingDate"));
        Date end = s(body, "EndDate").isEmpty() ? start : parseDate(s(body, "EndDate"));
        if (start == null || end == null) return fail(1, "日期格式不正确");
        if (start.after(end)) return fail(1, "开始日期不能晚于结束日期");
        if (s(body, "OrderStyle").isEmpty()) return missing("OrderStyle");
        if (s(body, "OrderAddress").isEmpty()) return missing("OrderAddress");
        JsonElement times = body.get("SchedulingDateAndTime");
        if (times == null || !times.isJsonArray() || times.getAsJsonArray().size() == 0) return missing("SchedulingDateAndTime");
        List<String> repeat = s(body, "Repeat").isEmpty() ? new ArrayList<>() : Arrays.asList(s(body, "Repeat").split(","));
        List<JsonObject> added = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTime(start);
        while (!day.getTime().after(end)) {
            String weekday = String.valueOf(day.get(Calendar.DAY_OF_WEEK) - 1);
            if (repeat.isEmpty() || repeat.contains(weekday)) {
                for (JsonElement t : times.getAsJsonArray()) {
                    String[] span = s(t.getAsJsonObject(), "SchedulingTime").split("-");
                    if (span.length != 2) return fail(1, "时间格式不正确");
                    String date = fmt(day.getTime());
                    if (overlaps(userId, date, span[0].trim(), span[1].trim(), null)) return fail(3, date + " " + span[0] + "已有排班，时间冲突");
                    added.add(obj("SchedulingID", state.newId("S"), "DoctorID", userId, "SchedulingDate", date, "StartTime", span[0].trim(),
                            "FinishTime", span[1].trim(), "SchedulingTime", span[0].trim() + "-" + span[1].trim(), "Status", "0",
                            "ConsultAddress", s(body, "OrderAddress"), "CounselingModeList", s(body, "OrderStyle")));
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (added.isEmpty()) return fail(1, "所选日期范围内没有符合重复规则的日期");
        state.table("schedulings").addAll(added);
        return okMsg("发布成功", new JsonArray());
    }

    private boolean overlaps(String userId, String date, String startTime, String finishTime, String exceptId) {
        for (JsonObject slot : state.where("schedulings", "DoctorID", userId)) {
            if (!date.equals(s(slot, "SchedulingDate")) || s(slot, "SchedulingID").equals(exceptId)) continue;
            if (startTime.compareTo(s(slot, "FinishTime")) < 0 && s(slot, "StartTime").compareTo(finishTime) < 0) return true;
        }
        return false;
    }

    private Object editScheduling(Req r) {
        JsonObject slot = state.find("schedulings", "SchedulingID", r.str("SchedulingID"));
        if (slot == null) return fail(2, "排班不存在");
        if (!"0".equals(s(slot, "Status"))) return fail(3, "已预约，不可修改");
        String startTime = r.str("StartTime").trim();
        String finishTime = r.str("FinishTime").trim();
        if (startTime.isEmpty() || finishTime.isEmpty()) return missing("StartTime");
        if (startTime.compareTo(finishTime) >= 0) return fail(1, "结束时间必须晚于开始时间");
        if (overlaps(s(slot, "DoctorID"), s(slot, "SchedulingDate"), startTime, finishTime, s(slot, "SchedulingID"))) return fail(3, "时间冲突");
        slot.addProperty("StartTime", startTime);
        slot.addProperty("FinishTime", finishTime);
        slot.addProperty("SchedulingTime", startTime + "-" + finishTime);
        if (!r.str("ConsultAddress").isEmpty()) slot.addProperty("ConsultAddress", r.str("ConsultAddress"));
        if (!r.str("CounselingModeList").isEmpty()) slot.addProperty("CounselingModeList", r.str("CounselingModeList"));
        return okMsg("修改成功", new JsonArray());
    }

    private Object deleteScheduling(Req r) {
        JsonObject slot = state.find("schedulings", "SchedulingID", r.str("SchedulingID"));
        if (slot == null) return fail(2, "排班不存在");
        if (!"0".equals(s(slot, "Status"))) return fail(3, "已预约，不可删除");
        state.remove("schedulings", "SchedulingID", s(slot, "SchedulingID"));
        return okMsg("删除成功", new JsonArray());
    }
}
