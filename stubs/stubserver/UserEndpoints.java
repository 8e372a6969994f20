// Stand-in for the app's backend server (not available): the User/* endpoints (start, login, register, password, profile).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmeno.pspsyhelper.core.AESCrypt;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Users live in the "users" table: the fields of PostLoginForBCDoctorResponseBean.DataBean plus the
 * server-only PWD (plain) and ThirdID. Passwords may arrive AES-encrypted (login) or plain
 * (register, password change); both are accepted.
 */
public final class UserEndpoints extends Endpoints {

    /** The fields of PostLoginForBCDoctorResponseBean.DataBean, in its order. */
    static final String[] PROFILE = {"UserID", "Account", "RealName", "Sex", "BirthDate", "Mobile", "eMail", "DeptName",
            "DeptID", "Version", "HeadPhotoURL", "BodyHeight", "BodyWeight", "MarriageState", "MarriageStateValue",
            "VirtualName", "UserType", "State", "Org", "OrgCode", "OrgName", "OrgLogo", "JPTags", "AppCheckState",
            "AppCheckStateModify", "SelfIntroduction", "Profession", "PsyVocaQualification", "YearsOfWorking",
            "ResidenceAddress", "Http", "ConsultNum", "CommentScore"};

    private final SecureRandom random = new SecureRandom();

    public UserEndpoints(BackendServer server) {
        super(server);
    }

    @Override
    public void register(Router r) {
        r.on("User/PostInitSystem", this::initSystem);
        r.on("User/PostAgreementManagement", this::agreement);
        r.on("User/PostLoginForBCDoctor", this::login);
        r.on("User/PostSendSMSForPrint", this::sendSms);
        r.on("User/PostRegisterForBCDoctor", this::registerUser);
        r.on("User/PostUpdatePWDForBC", this::updatePwd);
        r.on("User/PostCancelUser", this::cancelUser);
        r.on("User/PostFeedback", this::feedback);
        r.on("User/PostCheckNewVersionForCounselor", this::checkNewVersion);
        r.on("User/PostSaveImage", this::saveImage);
        r.on("User/SetUserInfoForBCDoctor", this::setInfoForBCDoctor);
        r.on("User/SetUserInfoForCounselor", this::setInfoForCounselor);
    }

    // ---- helpers shared with other areas ----

    /** The user with this UserID, or null. */
    JsonObject user(String userId) {
        return state.find("users", "UserID", userId);
    }

    /** The AES-encrypted JSON list holding the user's profile, as login answers carry it. */
    static String encryptedProfile(JsonObject user) {
        JsonArray list = new JsonArray();
        list.add(pick(user, PROFILE));
        return AESCrypt.encrypt(GSON.toJson(list));
    }

    /** The password as typed: AES-decrypted when it was sent encrypted, else as sent. */
    static String plainPassword(String sent) {
        try {
            return AESCrypt.decrypt(sent);
        } catch (Exception e) {
            return sent;
        }
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    // ---- endpoints ----

    private Object initSystem(Req r) {
        return ok(arr(obj("BlackWhite", toInt(state.setting("BlackWhite")))));
    }

    private Object agreement(Req r) {
        List<JsonObject> found = state.where("agreements", "AgreeType", r.str("AgreeType"));
        return found.isEmpty() ? fail(1, "未找到该协议") : ok(list(found));
    }

    private Object login(Req r) {
        String account = r.str("Account").trim();
        JsonObject user = state.find("users", "Account", account);
        if (user == null) return fail(2, "账号不存在");
        if (!s(user, "PWD").equals(plainPassword(r.str("PWD")))) return fail(3, "账号或密码错误");
        if ("-1".equals(s(user, "State"))) return fail(4, "账号已停用");
        return okMsg("登录成功", encryptedProfile(user));
    }

    private Object sendSms(Req r) {
        String mobile = r.str("Mobile").trim();
        if (!isMobile(mobile)) return fail(1, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        state.smsCodes.put(mobile, code);
        return okMsg("短信发送成功", arr(obj("Code", code)));
    }

    private Object registerUser(Req r) {
        String account = r.str("Account").trim();
        String pwd = plainPassword(r.str("PWD"));
        if (!isMobile(account)) return fail(1, "手机号格式不正确");
        if (pwd.length() < 6 || pwd.length() > 16) return fail(1, "密码长度应为6-16位");
        if (state.find("users", "Account", account) != null) return fail(2, "该手机号已注册");
        JsonObject user = new JsonObject();
        for (String field : PROFILE) user.addProperty(field, "");
        user.addProperty("UserID", state.newId("U"));
        user.addProperty("Account", account);
        user.addProperty("Mobile", account);
        user.addProperty("VirtualName", "用户" + account.substring(7));
        user.addProperty("UserType", r.str("UserType").isEmpty() ? "RegUT0102" : r.str("UserType"));
        user.addProperty("State", "1");
        user.addProperty("AppCheckState", "0");
        user.addProperty("AppCheckStateModify", "0");
        user.addProperty("ConsultNum", "0");
        user.addProperty("CommentScore", "0");
        user.addProperty("CreatedDate", now());
        user.addProperty("PWD", pwd);
        state.table("users").add(user);
        return okMsg("注册成功", encryptedProfile(user));
    }

    private Object updatePwd(Req r) {
        JsonObject user = state.find("users", "Account", r.str("Account").trim());
        if (user == null) return fail(2, "账号不存在");
        String newPwd = plainPassword(r.str("NewPWD"));
        if (newPwd.length() < 6 || newPwd.length() > 16) return fail(1, "密码长度应为6-16位");
        if ("0".equals(r.str("Type")) && !s(user, "PWD").equals(plainPassword(r.str("OldPWD")))) return fail(3, "原密码错误");
        user.addProperty("PWD", newPwd);
        return okMsg("密码修改成功", new JsonArray());
    }

    private Object cancelUser(Req r) {
        String userId = r.str("UserID");
        if (state.remove("users", "UserID", userId) == 0) return fail(2, "用户不存在");
        return okMsg("注销成功", new JsonArray());
    }

    private Object feedback(Req r) {
        String feed = r.str("Feed").trim();
        if (feed.isEmpty()) return missing("Feed");
        state.table("feedbacks").add(obj("FeedbackID", state.newId("FB"), "Account", r.str("Account"), "Feed", feed, "CreatedDate", now()));
        return okMsg("感谢您的反馈", new JsonArray());
    }

    private Object checkNewVersion(Req r) {
        String current = r.str("CurrentVersion");
        List<JsonObject> newer = new ArrayList<>();
        for (JsonObject v : state.table("versions")) {
            if (compareVersions(s(v, "VersionNum"), current) > 0) newer.add(v);
        }
        newer.sort((a, b) -> compareVersions(s(b, "VersionNum"), s(a, "VersionNum")));
        return ok(list(newer));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? toInt(x[i].replaceAll("\\D", "")) : 0;
            int q = i < y.length ? toInt(y[i].replaceAll("\\D", "")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Object saveImage(Req r) {
        JsonObject user = user(r.str("UserID"));
        if (user == null) return fail(2, "用户不存在");
        Req.Part file = r.part("File") != null ? r.part("File") : r.firstFile();
        if (file == null || file.bytes.length == 0) return fail(1, "未收到图片");
        String url = url(state.saveFile(file.fileName, file.contentType, file.bytes));
        user.addProperty("HeadPhotoURL", url);
        return okMsg("头像上传成功", arr(obj("HeadPhotoURL", url, "UserID", s(user, "UserID"))));
    }

    private Object setInfoForBCDoctor(Req r) {
        JsonObject body = r.obj();
        JsonObject user = user(s(body, "UserID"));
        if (user == null) return fail(2, "用户不存在");
        body.remove("UserID");
        if (body.has("RealName") && s(body, "RealName").trim().isEmpty()) return fail(1, "姓名不能为空");
        merge(user, body);
        if (body.has("MarriageState") && !body.get("MarriageState").isJsonNull()) {
            JsonObject dic = dictionary("MarriageState", s(body, "MarriageState"));
            user.addProperty("MarriageStateValue", dic == null ? "" : s(dic, "DicValue"));
        }
        return okMsg("修改成功", new JsonArray());
    }

    private Object setInfoForCounselor(Req r) {
        JsonObject body = r.obj();
        JsonObject user = user(s(body, "UserID"));
        if (user == null) return fail(2, "用户不存在");
        body.remove("UserID");
        if (body.has("VocaQualification")) body.add("PsyVocaQualification", body.remove("VocaQualification"));
        merge(user, body);
        return okMsg("修改成功", encryptedProfile(user));
    }

    /** The dictionary entry of the type with this key, or null. */
    JsonObject dictionary(String type, String key) {
        for (JsonObject row : state.where("dictionary", "DicTypCode", type)) {
            if (key.equals(s(row, "DicKey"))) return row;
        }
        return null;
    }
}
