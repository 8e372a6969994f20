// Stand-in for the app's backend server (not available): the certification area (a counsellor's dossier, its photos, review submission, case reports, referrer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

/**
 * Each dossier section is a table of rows keyed by its id field and the owner's UserID; a request's
 * Action is SELECT (also blank or LIST), ADD, UPDATE (also EDIT) or DELETE (ids in IDs[]). Photos
 * are uploaded first through Counselor/UploadImage ("idcImages": ImageID, UserID, Url) and then
 * named by ImageID in a row's Images[]; answers resolve them to {ImageID, Url}. Any change sets the
 * user's AppCheckStateModify to "0" (to be submitted again); Counselor/PostInfoCheckState submits
 * (AppCheckStateModify "1").
 */
public final class IdcEndpoints extends Endpoints {

    /** One dossier section: its table, id field, stored fields and the fields ADD requires. */
    private static final class Section {
        final String table;
        final String id;
        final String[] fields;
        final String[] required;

        Section(String table, String id, String[] fields, String... required) {
            this.table = table;
            this.id = id;
            this.fields = fields;
            this.required = required;
        }
    }

    private static final Section STUDY = new Section("idcStudy", "StudyProcessID",
            new String[]{"StartDate", "EndDate", "School", "Degree", "MajorCourses", "Remark"}, "StartDate", "EndDate", "School", "Degree", "MajorCourses");
    private static final Section CONSULTING = new Section("idcConsulting", "ConsultingExpID",
            new String[]{"Address", "StartDate", "EndDate", "TimeLength", "ConsultingContent", "VisitorName", "VisitorPhone", "Remark"},
            "Address", "StartDate", "EndDate", "TimeLength");
    private static final Section QUALIFICATION = new Section("idcQualification", "QualificationID",
            new String[]{"QualificationLevelName", "Time", "Remark"}, "QualificationLevelName", "Time");
    private static final Section TRAINING = new Section("idcTraining", "UserTrainingID",
            new String[]{"TrainingInstitutions", "TrainingSubject", "TrainingStartDate", "TrainingEndDate", "TrainerInfo", "TrainingTime", "Remark"},
            "TrainingInstitutions", "TrainingSubject", "TrainingStartDate", "TrainingEndDate");
    private static final Section SUPERVISION = new Section("idcSupervision", "SupervisionExpID",
            new String[]{"SupervisionName", "StartDate", "EndDate", "SupervisionOrientation", "SupervisionType", "TimeLength", "Remark"},
            "SupervisionName", "StartDate", "EndDate");
    private static final String[] BASIC = {"RealName", "Sex", "BirthDate", "ResidenceAddress", "Mobile", "eMail"};
    private static final String[] REPORT = {"ReportID", "ReportTitle", "ReportType", "Remark"};

    public IdcEndpoints(BackendServer server) {
        super(server);
    }

    @Override
    public void register(Router r) {
        r.on("Counselor/PostStudyProcess", req -> section(req, STUDY));
        r.on("Counselor/PostConsultingExp", req -> section(req, CONSULTING));
        r.on("Counselor/PostQualification", req -> section(req, QUALIFICATION));
        r.on("Counselor/PostTraining", req -> section(req, TRAINING));
        r.on("Counselor/PostSupervisionExp", req -> section(req, SUPERVISION));
        r.on("Counselor/PostCounselorApplayBasic", this::basic);
        r.on("Counselor/UploadImage", this::uploadImage);
        r.on("Counselor/PostCounselorInfoPreview", this::preview);
        r.on("Counselor/PostInfoIntegrities", this::integrities);
        r.on("Counselor/PostInfoCheckState", this::submitForReview);
        r.on("Consultation/PostQueryReport", this::reports);
        r.on("Consultation/PostSubmitReport", this::submitReport);
        r.on("User/PostDelete", this::delete);
        r.on("Consultation/PostQueryRecommand", this::referrers);
        r.on("Consultation/PostSubmitRecommand", this::submitReferrer);
    }

    // ---- helpers ----

    private static String action(JsonObject body) {
        return s(body, "Action").trim().toUpperCase(Locale.ROOT);
    }

    /** A stored row as answered: its fields, its id and its photos resolved to {ImageID, Url}. */
    private JsonObject out(JsonObject row, String id, String[] fields) {
        JsonObject o = id == null ? new JsonObject() : pick(row, id);
        for (String f : fields) o.addProperty(f, s(row, f));
        JsonArray images = new JsonArray();
        JsonElement stored = row.get("Images");
        if (stored != null && stored.isJsonArray()) {
            for (JsonElement e : stored.getAsJsonArray()) {
                JsonObject image = state.find("idcImages", "ImageID", s(e.getAsJsonObject(), "ImageID"));
                if (image != null) images.add(obj("ImageID", s(image, "ImageID"), "Url", s(image, "Url")));
            }
        }
        o.add("Images", images);
        return o;
    }

    /** Copies the fields (and Images) sent into the row. */
    private static void write(JsonObject row, JsonObject body, String[] fields) {
        for (String f : fields) if (body.has(f) && !body.get(f).isJsonNull()) row.addProperty(f, s(body, f));
        JsonElement images = body.get("Images");
        if (images != null && images.isJsonArray()) row.add("Images", images.deepCopy());
    }

    private void changed(String userId) {
        JsonObject user = state.find("users", "UserID", userId);
        if (user != null) user.addProperty("AppCheckStateModify", "0");
    }

    /** A refusal when the user is unknown or may not edit (under review); null when editing is allowed. */
    private JsonObject refuseEdit(JsonObject user) {
        if (user == null) return fail(2, "用户不存在");
        String modify = s(user, "AppCheckStateModify");
        if ("1".equals(modify) || "2".equals(modify)) return fail(3, "资料审核中，暂不能修改");
        return null;
    }

    private JsonArray rowsOf(String table, String userId, String id, String[] fields) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : state.where(table, "UserID", userId)) rows.add(out(row, id, fields));
        return rows;
    }

    // ---- dossier sections ----

    private Object section(Req r, Section sec) {
        JsonObject body = r.obj();
        String userId = s(body, "UserID");
        JsonObject user = state.find("users", "UserID", userId);
        String action = action(body);
        if (action.isEmpty() || "SELECT".equals(action) || "LIST".equals(action)) {
            return user == null ? fail(2, "用户不存在") : ok(rowsOf(sec.table, userId, sec.id, sec.fields));
        }
        if ("DELETE".equals(action)) {
            JsonElement ids = body.get("IDs");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return missing("IDs");
            int removed = 0;
            for (JsonElement e : ids.getAsJsonArray()) {
                JsonObject row = state.find(sec.table, sec.id, s(e.getAsJsonObject(), sec.id));
                if (row == null) continue;
                JsonObject refusal = refuseEdit(state.find("users", "UserID", s(row, "UserID")));
                if (refusal != null) return refusal;
                changed(s(row, "UserID"));
                removed += state.remove(sec.table, sec.id, s(row, sec.id));
            }
            return removed == 0 ? fail(2, "记录不存在") : okMsg("删除成功", new JsonArray());
        }
        JsonObject refusal = refuseEdit(user);
        if (refusal != null) return refusal;
        JsonObject row;
        if ("ADD".equals(action)) {
            for (String f : sec.required) if (s(body, f).trim().isEmpty()) return missing(f);
            row = obj(sec.id, state.newId(sec.id.substring(0, 2).toUpperCase(Locale.ROOT)), "UserID", userId, "Images", new JsonArray());
            for (String f : sec.fields) row.addProperty(f, "");
            state.table(sec.table).add(row);
        } else if ("UPDATE".equals(action) || "EDIT".equals(action)) {
            row = state.find(sec.table, sec.id, s(body, sec.id));
            if (row == null || !userId.equals(s(row, "UserID"))) return fail(2, "记录不存在");
        } else {
            return fail(1, "未知操作：" + action);
        }
        write(row, body, sec.fields);
        changed(userId);
        return okMsg("保存成功", arr(out(row, sec.id, sec.fields)));
    }

    private Object basic(Req r) {
        JsonObject body = r.obj();
        String userId = s(body, "UserID");
        JsonObject user = state.find("users", "UserID", userId);
        if (user == null) return fail(2, "用户不存在");
        JsonObject row = state.find("idcBasic", "UserID", userId);
        String action = action(body);
        if (action.isEmpty() || "SELECT".equals(action)) {
            if (row == null) return ok(new JsonArray());
            JsonObject o = out(row, null, BASIC);
            o.addProperty("AppCheckState", s(user, "AppCheckStateModify"));
            o.addProperty("AppCheckRemark", s(row, "AppCheckRemark"));
            return ok(arr(o));
        }
        if (!"ADD".equals(action) && !"UPDATE".equals(action) && !"EDIT".equals(action)) return fail(1, "未知操作：" + action);
        JsonObject refusal = refuseEdit(user);
        if (refusal != null) return refusal;
        for (String f : BASIC) if (s(body, f).trim().isEmpty()) return missing(f);
        if (row == null) {
            row = obj("UserID", userId, "AppCheckRemark", "", "Images", new JsonArray());
            state.table("idcBasic").add(row);
        }
        write(row, body, BASIC);
        // the app sends Sex as 1 (男) / 0 (女) and shows and sends back the text it reads
        if ("1".equals(s(row, "Sex")) || "0".equals(s(row, "Sex"))) row.addProperty("Sex", "1".equals(s(row, "Sex")) ? "男" : "女");
        changed(userId);
        return okMsg("保存成功", arr(out(row, null, BASIC)));
    }

    /** Action ADD with a File part answers [ImageID, Url]; Action DELETE with ImageID removes it. */
    private Object uploadImage(Req r) {
        String userId = r.str("UserID");
        if (state.find("users", "UserID", userId) == null) return fail(2, "用户不存在");
        String action = r.str("Action").trim().toUpperCase(Locale.ROOT);
        if ("DELETE".equals(action)) {
            if (state.remove("idcImages", "ImageID", r.str("ImageID")) == 0) return fail(2, "图片不存在");
            return okMsg("删除成功", new JsonArray());
        }
        if (!"ADD".equals(action)) return fail(1, "未知操作：" + action);
        Req.Part file = r.part("File") != null ? r.part("File") : r.firstFile();
        if (file == null || file.bytes.length == 0) return fail(1, "未收到图片");
        String url = url(state.saveFile(file.fileName, file.contentType, file.bytes));
        String imageId = state.newId("IMG");
        state.table("idcImages").add(obj("ImageID", imageId, "UserID", userId, "Url", url));
        return okMsg("上传成功", arr(imageId, url));
    }

    // ---- preview, completeness, review ----

    private Object preview(Req r) {
        String userId = r.str("UserID");
        if (state.find("users", "UserID", userId) == null) return fail(2, "用户不存在");
        JsonObject data = obj(
                "BasicInfo", rowsOf("idcBasic", userId, null, BASIC),
                "StudyInfo", rowsOf(STUDY.table, userId, STUDY.id, STUDY.fields),
                "ConsultingInfo", rowsOf(CONSULTING.table, userId, CONSULTING.id, CONSULTING.fields),
                "QualificationInfo", rowsOf(QUALIFICATION.table, userId, QUALIFICATION.id, QUALIFICATION.fields),
                "TrainingInfo", rowsOf(TRAINING.table, userId, TRAINING.id, TRAINING.fields),
                "SupervisionInfo", rowsOf(SUPERVISION.table, userId, SUPERVISION.id, SUPERVISION.fields),
                "ReportInfo", rowsOf("idcReports", userId, "ReportID", new String[]{"ReportTitle", "ReportType", "Remark"}),
                "RecommandInfo", rowsOf("idcReferrers", userId, null, new String[]{"RealName", "Sex", "Mobile"}));
        return ok(data);
    }

    /** SumCount: 20 for each required section filled (basic, education, practice, qualification), 5 for each optional one; 100 in all. */
    private Object integrities(Req r) {
        String userId = r.str("UserID");
        if (state.find("users", "UserID", userId) == null) return fail(2, "用户不存在");
        int sum = 0;
        for (String t : new String[]{"idcBasic", STUDY.table, CONSULTING.table, QUALIFICATION.table}) if (!state.where(t, "UserID", userId).isEmpty()) sum += 20;
        for (String t : new String[]{TRAINING.table, SUPERVISION.table, "idcReports", "idcReferrers"}) if (!state.where(t, "UserID", userId).isEmpty()) sum += 5;
        return ok(obj("SumCount", String.valueOf(sum)));
    }

    private Object submitForReview(Req r) {
        String userId = r.str("UserID");
        JsonObject user = state.find("users", "UserID", userId);
        JsonObject refusal = refuseEdit(user);
        if (refusal != null) return refusal;
        String[][] required = {{"idcBasic", "基本信息"}, {STUDY.table, "教育经历"}, {CONSULTING.table, "咨询实践经历"}, {QUALIFICATION.table, "专业资质证明"}};
        for (String[] t : required) if (state.where(t[0], "UserID", userId).isEmpty()) return fail(3, "提交信息不完整：请填写" + t[1]);
        user.addProperty("AppCheckStateModify", "1");
        if (!"3".equals(s(user, "AppCheckState"))) user.addProperty("AppCheckState", "1");
        return okMsg("提交成功", new JsonArray());
    }

    // ---- case reports, referrer ----

    private Object reports(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : state.where("idcReports", "UserID", r.str("UserID"))) rows.add(pick(row, REPORT));
        return ok(rows);
    }

    /** Adds a case report, or rewrites it when its ReportID is known. */
    private Object submitReport(Req r) {
        JsonObject body = r.obj();
        JsonObject user = state.find("users", "UserID", s(body, "UserID"));
        JsonObject refusal = refuseEdit(user);
        if (refusal != null) return refusal;
        for (String f : new String[]{"ReportTitle", "ReportType", "Remark"}) if (s(body, f).trim().isEmpty()) return missing(f);
        JsonObject row = state.find("idcReports", "ReportID", s(body, "ReportID"));
        if (row == null) {
            row = obj("ReportID", state.newId("RP"), "UserID", s(body, "UserID"));
            state.table("idcReports").add(row);
        }
        for (String f : new String[]{"ReportTitle", "ReportType", "Remark"}) row.addProperty(f, s(body, f));
        changed(s(body, "UserID"));
        return okMsg("保存成功", new JsonArray());
    }

    /** Deletes a row by table name; only the case reports (Tini_Report) are deletable this way. */
    private Object delete(Req r) {
        if (!"Tini_Report".equalsIgnoreCase(r.str("TableName"))) return fail(1, "不支持的表：" + r.str("TableName"));
        String idName = r.str("IDName").isEmpty() ? "ReportID" : r.str("IDName");
        List<JsonObject> rows = state.where("idcReports", idName, r.str("ID"));
        if (rows.isEmpty()) return fail(2, "记录不存在");
        state.remove("idcReports", idName, r.str("ID"));
        changed(s(rows.get(0), "UserID"));
        return okMsg("删除成功", new JsonArray());
    }

    private Object referrers(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : state.where("idcReferrers", "UserID", r.str("UserID"))) rows.add(pick(row, "RealName", "Sex", "Mobile"));
        return ok(rows);
    }

    /** One referrer per counsellor: a new one replaces the old. */
    private Object submitReferrer(Req r) {
        JsonObject user = state.find("users", "UserID", r.str("UserID"));
        JsonObject refusal = refuseEdit(user);
        if (refusal != null) return refusal;
        for (String f : new String[]{"RealName", "Sex", "Mobile"}) if (r.str(f).trim().isEmpty()) return missing(f);
        if (!UserEndpoints.isMobile(r.str("Mobile").trim())) return fail(1, "手机号格式不正确");
        state.remove("idcReferrers", "UserID", r.str("UserID"));
        state.table("idcReferrers").add(obj("UserID", r.str("UserID"), "RealName", r.str("RealName").trim(), "Sex", r.str("Sex").trim(),
                "Mobile", r.str("Mobile").trim()));
        changed(r.str("UserID"));
        return okMsg("提交成功", new JsonArray());
    }
}
