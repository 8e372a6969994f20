// Stand-in for the app's backend server (not available): the visitor area (a counsellor's visitors, their tags and consultation records, the dictionary).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Tables: "records" (one visitor file per counsellor and visitor: MedicalRecordID, DoctorID,
 * PatientID, VisitingTag comma-joined, ...), "consultations" (records of single consultations, an
 * empty ConsultingContent meaning not written yet) and "dictionary" (DicTypCode, DicKey, DicValue).
 */
public final class VisitorEndpoints extends Endpoints {

    static final String[] VISITOR = {"Mobile", "VisitingTag", "MarriageState", "MarriageStateValue", "ConHistory", "OwnerShow_rowNum",
            "MedicalRecordID", "UserID", "StartDate", "FinishDate", "MedicalStatus", "Account", "RealName", "Sex", "Age", "HeadPhotoURL",
            "VirtualName", "AppointInfoID", "Status", "CreatedDate", "Purpose", "Issue"};
    static final String[] CONSULTATION = {"PsyConsultationID", "ConsultingTitle", "OriginalDiagnosis", "ProblemHasBeenSolve",
            "ProblemIsNotSolved", "OwnerShow_rowNum", "ConsultingContent", "ConsultingProcess", "Remark", "MedicalRecordID", "CreatedDate"};
    static final String[] WRITABLE = {"OriginalDiagnosis", "ProblemHasBeenSolve", "ProblemIsNotSolved", "ConsultingContent",
            "ConsultingProcess", "Remark"};

    public VisitorEndpoints(BackendServer server) {
        super(server);
    }

    @Override
    public void register(Router r) {
        r.on("Counselor/PostVisitorList", this::visitors);
        r.on("Counselor/SetVisitingTag", this::setTag);
        r.on("Counselor/PostPsyConsultationList", this::consultations);
        r.on("Counselor/PostPsyConsultation", this::saveConsultation);
        r.on("Consultation/PostDictionaryClass", this::dictionary);
    }

    /** The visitor file joined with the visitor's profile, as PostVisitorListResponse.DataBean. */
    JsonObject visitorRow(JsonObject record) {
        JsonObject patient = state.find("users", "UserID", s(record, "PatientID"));
        JsonObject row = record.deepCopy();
        if (patient != null) {
            for (String key : new String[]{"Mobile", "MarriageState", "MarriageStateValue", "Account", "RealName", "Sex", "HeadPhotoURL", "VirtualName"}) {
                row.addProperty(key, s(patient, key));
            }
            row.addProperty("Age", age(s(patient, "BirthDate")));
        }
        row.addProperty("UserID", s(record, "PatientID"));
        return pick(row, VISITOR);
    }

    private Object visitors(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : state.where("records", "DoctorID", r.str("UserID"))) rows.add(visitorRow(record));
        rows = search(rows, r.str("KeyWord"), "RealName", "VirtualName", "Mobile", "VisitingTag");
        rows.sort((a, b) -> s(b, "CreatedDate").compareTo(s(a, "CreatedDate")));
        return ok(numbered(page(rows, r), r));
    }

    private Object setTag(Req r) {
        JsonObject record = state.find("records", "MedicalRecordID", r.str("MedicalRecordID"));
        if (record == null) return fail(2, "就诊记录不存在");
        String tags = r.str("VisitingTag").trim();
        if (!tags.isEmpty() && tags.split(",").length > 4) return fail(1, "最多选择4个标签");
        record.addProperty("VisitingTag", tags);
        return okMsg("设置成功", new JsonArray());
    }

    private Object consultations(Req r) {
        if (state.find("records", "MedicalRecordID", r.str("MedicalRecordID")) == null) return fail(2, "就诊记录不存在");
        List<JsonObject> rows = newest(state.where("consultations", "MedicalRecordID", r.str("MedicalRecordID")));
        JsonArray page = page(rows, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : page) out.add(pick(e.getAsJsonObject(), CONSULTATION));
        return ok(numbered(out, r));
    }

    /** Writes a consultation record (PsyConsultationID given) or adds one to the visitor file. */
    private Object saveConsultation(Req r) {
        JsonObject body = r.obj();
        JsonObject record = state.find("records", "MedicalRecordID", s(body, "MedicalRecordID"));
        if (record == null) return fail(2, "就诊记录不存在");
        if (s(body, "ConsultingContent").trim().isEmpty()) return missing("ConsultingContent");
        JsonObject consultation = state.find("consultations", "PsyConsultationID", s(body, "PsyConsultationID"));
        if (consultation == null) {
            int n = state.where("consultations", "MedicalRecordID", s(record, "MedicalRecordID")).size() + 1;
            consultation = obj("PsyConsultationID", state.newId("PC"), "MedicalRecordID", s(record, "MedicalRecordID"),
                    "ConsultingTitle", "第" + n + "次咨询（" + today() + "）", "CreatedDate", now());
            state.table("consultations").add(consultation);
        }
        for (String key : WRITABLE) consultation.addProperty(key, s(body, key));
        consultation.addProperty("UserID", s(body, "UserID"));
        return okMsg("保存成功", new JsonArray());
    }

    private Object dictionary(Req r) {
        List<JsonObject> rows = state.where("dictionary", "DicTypCode", r.str("DicTypCode"));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(pick(row, "DicTypCode", "DicKey", "DicValue"));
        return ok(out);
    }
}
