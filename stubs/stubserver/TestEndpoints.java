// Stand-in for the app's backend server (not available): the psychological test area (Paper/*, the test home page, the visitors a test is pushed to).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tables: "paperCategories" (PaperID, PaperName, ...), "papers" (scales; PPaperID is the category,
 * Money "0" means free, PaperRecommend a line the app shows under the name, Recommended "1" puts it
 * on the test home page), "publishes" (tests pushed by a counsellor: PaperIDs and PublishPersons
 * comma-joined) and "paperResults" (a visitor's finished test; its report is served as a page at
 * Report/{PaperResultID}).
 */
public final class TestEndpoints extends Endpoints {

    static final String[] PAPER = {"CategoryName", "FavoriteStatus", "Introduction", "LineNumber", "Money", "OwnerShow_rowNum", "PPaperID",
            "PaperCode", "PaperContentURL", "PaperCoverURL", "PaperID", "PaperName", "PaperRecommend", "PublishCount", "QuestionCount",
            "Remark", "TestCount", "TestState"};
    static final String[] CATEGORY = {"Introduction", "LineNumber", "PPaperID", "PaperCode", "PaperContentURL", "PaperCoverURL", "PaperID",
            "PaperName", "PaperRecommend", "Remark"};

    public TestEndpoints(BackendServer server) {
        super(server);
    }

    @Override
    public void register(Router r) {
        r.on("CMS/PostMainTestPageForBCCounselor", this::testHome);
        r.on("Paper/PostPaperByCategory", this::papersByCategory);
        r.on("Paper/PostPaperList", this::paperList);
        r.on("Paper/PostAllPaperList", this::allPapers);
        r.on("Paper/PostPaperState", this::paperState);
        r.on("User/PostMyUserList", this::myUsers);
        r.on("Paper/PostSubmitPublish", this::submitPublish);
        r.on("Paper/PostSubmitPublishForChat", this::submitPublishForChat);
        r.on("Paper/PostMyPublishList", this::myPublishes);
        r.on("Paper/PostMyPublishDetail", this::publishDetail);
        r.on("Paper/PostPaperReportListForBCCounselor", this::reports);
        r.on("Paper/PostPaperReportInfo", this::reportInfo);
        r.on("Report/*", this::reportPage);
        r.on("PaperPage/*", this::paperPage);
    }

    /** A paper with its category name and counts, as PostPaperListResponseBean.DataBean. */
    private JsonObject paperRow(JsonObject paper, String userId) {
        JsonObject row = paper.deepCopy();
        JsonObject category = state.find("paperCategories", "PaperID", s(paper, "PPaperID"));
        row.addProperty("CategoryName", category == null ? "" : s(category, "PaperName"));
        row.addProperty("TestCount", String.valueOf(state.where("paperResults", "PaperID", s(paper, "PaperID")).size()));
        int published = 0;
        for (JsonObject p : state.where("publishes", "UserID", userId)) {
            if (Arrays.asList(s(p, "PaperIDs").split(",")).contains(s(paper, "PaperID"))) published++;
        }
        row.addProperty("PublishCount", String.valueOf(published));
        row.addProperty("FavoriteStatus", "0");
        row.addProperty("TestState", "0");
        return pick(row, PAPER);
    }

    private JsonArray paperPage(List<JsonObject> papers, Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : page(papers, r)) out.add(paperRow(e.getAsJsonObject(), r.str("UserID")));
        return numbered(out, r);
    }

    private Object testHome(Req r) {
        String userId = r.str("UserID");
        int tested = 0;
        for (JsonObject result : state.table("paperResults")) {
            if (visitorIds(userId).contains(s(result, "TesterId"))) tested++;
        }
        JsonArray categories = new JsonArray();
        for (JsonObject c : state.table("paperCategories")) categories.add(pick(c, CATEGORY));
        List<JsonObject> recommended = new ArrayList<>();
        for (JsonObject p : state.table("papers")) if ("1".equals(s(p, "Recommended"))) recommended.add(p);
        return ok(arr(obj("Hits", arr(obj("PublishCount", String.valueOf(state.where("publishes", "UserID", userId).size()), "TestCount", String.valueOf(tested))),
                "Paper", paperPage(recommended, r), "PaperCategory", categories)));
    }

    /** The papers of a category (all when PaperID is blank) whose name or introduction holds Key. */
    private Object papersByCategory(Req r) {
        String category = r.str("PaperID");
        List<JsonObject> papers = category.isEmpty() ? state.table("papers") : state.where("papers", "PPaperID", category);
        return ok(paperPage(search(papers, r.str("Key"), "PaperName", "Introduction"), r));
    }

    /** Type: a category id ("0" or blank for all); ChargingType: "1" free, "2" paid ("0" or blank for all). */
    private Object paperList(Req r) {
        String type = r.str("Type");
        String charging = r.str("ChargingType");
        List<JsonObject> papers = new ArrayList<>();
        for (JsonObject p : state.table("papers")) {
            if (!type.isEmpty() && !"0".equals(type) && !type.equals(s(p, "PPaperID"))) continue;
            boolean free = toInt(s(p, "Money")) == 0;
            if (("1".equals(charging) && !free) || ("2".equals(charging) && free)) continue;
            papers.add(p);
        }
        return ok(paperPage(search(papers, r.str("Key"), "PaperName", "Introduction"), r));
    }

    /** The app shows the first entry as "all scales" (it refills its children from the others), so a 全部 entry leads. */
    private Object allPapers(Req r) {
        JsonArray out = new JsonArray();
        out.add(obj("PaperID", "", "PaperName", "全部", "Children", new JsonArray()));
        for (JsonObject c : state.table("paperCategories")) {
            JsonArray children = new JsonArray();
            for (JsonObject p : state.where("papers", "PPaperID", s(c, "PaperID"))) children.add(pick(p, "PaperID", "PaperName"));
            out.add(obj("PaperID", s(c, "PaperID"), "PaperName", s(c, "PaperName"), "Children", children));
        }
        return ok(out);
    }

    private Object paperState(Req r) {
        JsonObject paper = state.find("papers", "PaperID", r.str("PaperID"));
        if (paper == null) return fail(2, "量表不存在");
        JsonObject row = paperRow(paper, r.str("UserID"));
        for (String k : new String[]{"State", "PaperState", "Out_trade_no", "Nonce_str", "prepay_id", "Sign", "timestamp", "MCHID", "invalidtime"}) row.addProperty(k, "");
        row.addProperty("State", "1");
        row.addProperty("PaperState", "1");
        return ok(arr(pick(row, "PaperID", "PaperCode", "PaperName", "LineNumber", "Remark", "Introduction", "Money", "State", "Out_trade_no",
                "Nonce_str", "prepay_id", "Sign", "timestamp", "MCHID", "invalidtime", "PaperState", "QuestionCount", "FavoriteStatus",
                "TestCount", "TestState", "PaperCoverURL", "PaperContentURL", "PaperRecommend")));
    }

    /** The visitor UserIDs of a counsellor (from the visitor files). */
    private List<String> visitorIds(String doctorId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject record : state.where("records", "DoctorID", doctorId)) ids.add(s(record, "PatientID"));
        return ids;
    }

    private Object myUsers(Req r) {
        List<JsonObject> users = new ArrayList<>();
        for (String id : visitorIds(r.str("UserID"))) {
            JsonObject u = state.find("users", "UserID", id);
            if (u != null) users.add(u);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : page(search(users, r.str("KeyWord"), "RealName", "VirtualName", "Account"), r)) {
            out.add(pick(e.getAsJsonObject(), "OwnerShow_rowNum", "UserID", "Account", "RealName", "Sex", "VirtualName", "HeadPhotoURL"));
        }
        return ok(numbered(out, r));
    }

    /** Checks and stores a publish; returns null when stored, else the refusal. */
    private JsonObject publish(String userId, String subject, String paperIds, String persons, String start, String end, String realName) {
        if (state.find("users", "UserID", userId) == null) return fail(2, "用户不存在");
        if (paperIds.trim().isEmpty()) return fail(1, "请选择量表");
        if (persons.trim().isEmpty()) return fail(1, "请选择来访者");
        for (String id : paperIds.split(",")) if (state.find("papers", "PaperID", id.trim()) == null) return fail(2, "量表不存在：" + id);
        for (String id : persons.split(",")) if (state.find("users", "UserID", id.trim()) == null) return fail(2, "来访者不存在：" + id);
        state.table("publishes").add(obj("PublishID", state.newId("PB"), "UserID", userId, "RealName", realName,
                "PublishSubject", subject.trim().isEmpty() ? "心理测评" : subject.trim(), "PaperIDs", paperIds.replace(" ", ""),
                "PublishPersons", persons.replace(" ", ""), "ValidStartDate", start.isEmpty() ? today() : start,
                "ValidEndDate", end, "CreatedDate", now()));
        return null;
    }

    private Object submitPublish(Req r) {
        JsonObject b = r.obj();
        JsonObject refusal = publish(s(b, "UserID"), s(b, "PublishSubject"), s(b, "PaperIDs"), s(b, "PublishPersons"),
                s(b, "ValidStartDate"), s(b, "ValidEndDate"), s(b, "RealName"));
        return refusal != null ? refusal : okMsg("发布成功", new JsonArray());
    }

    private Object submitPublishForChat(Req r) {
        JsonObject b = r.obj();
        JsonObject refusal = publish(s(b, "UserID"), s(b, "PublishSubject"), s(b, "PaperID"), s(b, "PublishPerson"),
                s(b, "ValidStartDate"), s(b, "ValidEndDate"), "");
        return refusal != null ? refusal : okMsg("发送成功", new JsonArray());
    }

    private Object myPublishes(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : page(newest(state.where("publishes", "UserID", r.str("UserID"))), r)) {
            out.add(pick(e.getAsJsonObject(), "OwnerShow_rowNum", "PublishID", "PublishSubject", "CreatedDate", "ValidDate"));
        }
        for (JsonElement e : out) {
            JsonObject row = e.getAsJsonObject();
            JsonObject p = state.find("publishes", "PublishID", s(row, "PublishID"));
            row.addProperty("ValidDate", s(p, "ValidEndDate"));
        }
        return ok(numbered(out, r));
    }

    private Object publishDetail(Req r) {
        JsonObject p = state.find("publishes", "PublishID", r.str("PublishID"));
        if (p == null) return fail(2, "推送记录不存在");
        JsonArray papers = new JsonArray();
        for (String id : s(p, "PaperIDs").split(",")) {
            JsonObject paper = state.find("papers", "PaperID", id);
            if (paper != null) papers.add(pick(paper, "PaperID", "PaperName"));
        }
        JsonArray users = new JsonArray();
        for (String id : s(p, "PublishPersons").split(",")) {
            JsonObject u = state.find("users", "UserID", id);
            if (u != null) users.add(pick(u, "UserID", "RealName", "VirtualName", "Sex", "HeadPhotoURL"));
        }
        JsonObject publish = obj("PublishID", s(p, "PublishID"), "PublishSubject", s(p, "PublishSubject"), "CreatedDate", s(p, "CreatedDate"),
                "ValidDate", s(p, "ValidEndDate"));
        return ok(arr(obj("Publish", arr(publish), "Paper", papers, "User", users)));
    }

    /** The results of the counsellor's visitors (of one visitor when PatientID is given), newest first. */
    private Object reports(Req r) {
        List<String> visitors = visitorIds(r.str("UserID"));
        String patient = r.str("PatientID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject result : state.table("paperResults")) {
            String tester = s(result, "TesterId");
            if (!visitors.contains(tester) || (!patient.isEmpty() && !patient.equals(tester))) continue;
            JsonObject u = state.find("users", "UserID", tester);
            JsonObject paper = state.find("papers", "PaperID", s(result, "PaperID"));
            JsonObject row = obj("PaperResultID", s(result, "PaperResultID"), "Account", s(u, "Account"), "RealName", s(u, "RealName"),
                    "Age", age(s(u, "BirthDate")), "Sex", s(u, "Sex"), "HeadPhotoURL", s(u, "HeadPhotoURL"),
                    "PaperName", paper == null ? "" : s(paper, "PaperName"), "CreatedDate", s(result, "CreatedDate"),
                    "Result", s(result, "Result"), "WarningColor", s(result, "WarningColor"));
            rows.add(row);
        }
        rows = newest(search(rows, r.str("KeyWord"), "RealName", "PaperName", "Account"));
        return ok(numbered(page(rows, r), r));
    }

    private Object reportInfo(Req r) {
        JsonObject result = state.find("paperResults", "PaperResultID", r.str("PaperResultId"));
        if (result == null) return ok(new JsonArray());
        JsonObject paper = state.find("papers", "PaperID", s(result, "PaperID"));
        JsonObject u = state.find("users", "UserID", s(result, "TesterId"));
        JsonObject row = obj("PaperId", s(result, "PaperID"), "PPaperId", paper == null ? "" : s(paper, "PPaperID"),
                "PaperCode", paper == null ? "" : s(paper, "PaperCode"), "PaperName", paper == null ? "" : s(paper, "PaperName"),
                "PaperUrl", paper == null ? "" : s(paper, "PaperContentURL"), "PaperGuide", "", "PaperIntroduction", paper == null ? "" : s(paper, "Introduction"),
                "PaperCover", paper == null ? "" : s(paper, "PaperCoverURL"), "Out_trade_no", "", "PublishId", s(result, "PublishID"),
                "PublishSubject", "", "TreatmentId", "", "TesterId", s(result, "TesterId"), "TesterIP", "", "StartDateTime", s(result, "CreatedDate"),
                "EndDateTime", s(result, "CreatedDate"), "ModuleId", "", "ComTypCode", "", "RealName", s(u, "RealName"),
                "PaperIniScore", s(result, "PaperIniScore"), "PaperStandScore", s(result, "PaperStandScore"), "PaperReReportType", "1",
                "CreatedDate", s(result, "CreatedDate"), "PaperReReportID", s(result, "PaperResultID"),
                "PaperReportURL", url("Report/" + s(result, "PaperResultID")), "PaperResultId", s(result, "PaperResultID"),
                "CollectState", "0", "TestState", "1", "PaperTestProgress", 100, "TimeLimit", 0, "LineNumber", 0, "IsMissQuestion", false,
                "QuestionList", new JsonArray(), "PaperCurrList", new JsonArray(), "ListGuide", new JsonArray());
        return ok(arr(row));
    }

    /** GET PaperPage/{PaperID}: a scale's introduction as a page (its PaperContentURL). */
    private Object paperPage(Req r) {
        JsonObject paper = state.find("papers", "PaperID", r.path.substring(r.path.indexOf('/') + 1));
        if (paper == null) return html("", null);
        return html(s(paper, "PaperName"), "<p>" + s(paper, "Introduction") + "</p><p>共" + s(paper, "QuestionCount") + "题</p>");
    }

    /** GET Report/{PaperResultID}: the report as a page. */
    private Object reportPage(Req r) {
        JsonObject result = state.find("paperResults", "PaperResultID", r.path.substring(r.path.indexOf('/') + 1));
        if (result == null) return html("", null);
        JsonObject paper = state.find("papers", "PaperID", s(result, "PaperID"));
        JsonObject u = state.find("users", "UserID", s(result, "TesterId"));
        return html((paper == null ? "" : s(paper, "PaperName")) + " 测评报告",
                "<p>测评人：" + s(u, "RealName") + "</p><p>测评时间：" + s(result, "CreatedDate") + "</p><p>原始分：" + s(result, "PaperIniScore")
                        + "，标准分：" + s(result, "PaperStandScore") + "</p><p>结果：" + s(result, "Result") + "</p><p>" + s(result, "Analysis") + "</p>");
    }
}
