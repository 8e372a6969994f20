// Stand-in for the app's backend server (not available): the mine area (consultation prices, organisation, my articles and their images).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tables: "prices" (UserID, CounselingMode C01-C04 and C06, CounselingPrice in fen, TimeLength in
 * minutes), "depts" (organisations) and "news" (a counsellor's own articles have Channel
 * "Counselor"; new ones wait for review with IsActive "0").
 */
public final class MineEndpoints extends Endpoints {

    private static final List<String> MODES = Arrays.asList("C01", "C02", "C03", "C04", "C06");

    public MineEndpoints(BackendServer server) {
        super(server);
    }

    @Override
    public void register(Router r) {
        r.on("Counselor/GetConsultPrice", this::getPrice);
        r.on("Counselor/SetConsultPrice", this::setPrice);
        r.on("Consultation/PostOrganizationDetail", this::organization);
        r.on("CMS/PostInfoForBCCounselor", this::myArticles);
        r.on("CMS/PostDeleteNews", this::deleteArticle);
        r.on("CMS/PostUploadImage", this::uploadImage);
        r.on("CMS/PostUploadNews", this::uploadNews);
    }

    /** The counsellor's price rows, one per mode (created empty on first use). */
    private List<JsonObject> prices(String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (String mode : MODES) {
            JsonObject row = null;
            for (JsonObject p : state.where("prices", "UserID", userId)) if (mode.equals(s(p, "CounselingMode"))) row = p;
            if (row == null) {
                row = obj("UserID", userId, "CounselingMode", mode, "CounselingPrice", "", "TimeLength", "60");
                state.table("prices").add(row);
            }
            rows.add(row);
        }
        return rows;
    }

    private Object getPrice(Req r) {
        String userId = r.str("UserID");
        if (state.find("users", "UserID", userId) == null) return fail(2, "用户不存在");
        JsonArray modes = new JsonArray();
        for (JsonObject p : prices(userId)) modes.add(pick(p, "CounselingMode", "CounselingPrice", "TimeLength"));
        return ok(obj("ModeList", modes, "UserID", userId));
    }

    /** Sets the prices of the modes sent; C06 is fixed by the platform and cannot change. */
    private Object setPrice(Req r) {
        JsonObject body = r.obj();
        String userId = s(body, "UserID");
        if (state.find("users", "UserID", userId) == null) return fail(2, "用户不存在");
        JsonElement list = body.get("ModeList");
        if (list == null || !list.isJsonArray()) return missing("ModeList");
        List<JsonObject> current = prices(userId);
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject mode = e.getAsJsonObject();
            int index = MODES.indexOf(s(mode, "CounselingMode"));
            if (index < 0) return fail(1, "未知的咨询方式：" + s(mode, "CounselingMode"));
            String price = s(mode, "CounselingPrice").trim();
            if (!price.isEmpty() && !price.matches("\\d+")) return fail(1, "价格格式不正确");
            JsonObject row = current.get(index);
            if ("C06".equals(s(mode, "CounselingMode")) && !price.equals(s(row, "CounselingPrice"))) return fail(3, "该咨询方式价格不可修改");
            row.addProperty("CounselingPrice", price);
            if (!s(mode, "TimeLength").isEmpty()) row.addProperty("TimeLength", s(mode, "TimeLength"));
        }
        return okMsg("设置成功", new JsonArray());
    }

    private Object organization(Req r) {
        JsonObject dept = state.find("depts", "DeptID", r.str("DeptID"));
        if (dept == null) return fail(2, "未加入机构");
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject u : state.where("users", "DeptID", s(dept, "DeptID"))) if ("RegUT0102".equals(s(u, "UserType"))) members.add(u);
        JsonArray counselors = new JsonArray();
        int consults = 0;
        double score = 0;
        for (JsonObject u : members) {
            JsonObject c1 = prices(s(u, "UserID")).get(0);
            JsonObject row = pick(u, "CommentScore", "ConsultNum", "Degree", "HeadPhotoURL", "Profession", "PsyVocaQualification", "RealName",
                    "ResidenceAddress", "SelfIntroduction", "Sex", "Skill", "UserID", "WorkLevel", "YearsOfWorking");
            row.addProperty("OwnerShow_rowNum", String.valueOf(counselors.size() + 1));
            row.addProperty("PriceStandard", s(c1, "CounselingPrice"));
            counselors.add(row);
            consults += toInt(s(u, "ConsultNum"));
            try {
                score += Double.parseDouble(s(u, "CommentScore"));
            } catch (NumberFormatException ignored) {
                // no score yet
            }
        }
        JsonObject org = pick(dept, "DeptAddress", "DeptCode", "DeptID", "DeptName", "DeptPicture", "DeptRecommand", "ManageName",
                "ManagePhone", "OrgLogo", "Remark");
        org.addProperty("OwnerShow_rowNum", "1");
        org.addProperty("CounselorNum", String.valueOf(members.size()));
        org.addProperty("ConsultNum", String.valueOf(consults));
        org.addProperty("CommentScore", members.isEmpty() ? "0" : String.format(java.util.Locale.ROOT, "%.1f", score / members.size()));
        return ok(arr(obj("Counselor", counselors, "Organization", arr(org))));
    }

    /** Query carries the author's UserID (MineApiManager sends it there). */
    private Object myArticles(Req r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : state.where("news", "UserID", r.str("Query"))) if ("Counselor".equals(s(n, "Channel"))) mine.add(n);
        JsonArray out = new JsonArray();
        for (JsonElement e : page(newest(mine), r)) {
            out.add(pick(e.getAsJsonObject(), "InfoID", "InfoTitle", "InfoAuthor", "InfoBody", "InfoOrigin", "CreatedDate", "InfoCover", "HitsCount", "IsActive"));
        }
        return ok(out);
    }

    private Object deleteArticle(Req r) {
        if (state.remove("news", "InfoID", r.str("InfoID")) == 0) return fail(2, "文章不存在");
        return okMsg("删除成功", new JsonArray());
    }

    private Object uploadImage(Req r) {
        Req.Part file = r.part("File") != null ? r.part("File") : r.firstFile();
        if (file == null || file.bytes.length == 0) return fail(1, "未收到图片");
        String path = state.saveFile(file.fileName, file.contentType, file.bytes);
        return okMsg("上传成功", arr(obj("ID", path.split("/")[1], "FileURL", url(path))));
    }

    private Object uploadNews(Req r) {
        JsonObject b = r.obj();
        JsonObject author = state.find("users", "UserID", s(b, "UserID"));
        if (author == null) return fail(2, "用户不存在");
        if (s(b, "InfoTitle").trim().isEmpty()) return missing("InfoTitle");
        if (s(b, "InfoBody").trim().isEmpty()) return missing("InfoBody");
        String id = state.newId("N");
        state.table("news").add(obj("InfoID", id, "Channel", "Counselor", "UserID", s(author, "UserID"), "InfoTitle", s(b, "InfoTitle").trim(),
                "InfokeyWord", "", "InfoAuthor", s(b, "InfoAuthor").isEmpty() ? s(author, "RealName") : s(b, "InfoAuthor"),
                "InfoBody", s(b, "InfoBody"), "Http", "", "InfoFilePath", "", "InfoOrigin", url("News/" + id), "InfoType", "1",
                "CreatedDate", now(), "Remark", "", "InfoCover", s(b, "InfoCover"), "LineNumber", "0", "FavoriteCount", "0",
                "ThumbCount", "0", "CommentCount", "0", "HitsCount", "0", "IsActive", "0"));
        return okMsg("发布成功，等待审核", new JsonArray());
    }
}
