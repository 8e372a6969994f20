/*
 * Wraps one private SharedPreferences file, named by PREFS_NAME, behind static getters and setters
 * so the rest of the app can keep login data, profile fields, flags and saved JSON drafts under
 * the string constants in Keys. Every method except clearAllProperties reaches the store through
 * App.sAppContext, so that field must be set before any of them runs. Reads are overloaded by the
 * type of the default value, and each typed read must match the type the key was written with.
 * Most writes use commit and block until the file is written, while the map overload uses apply.
 * clearProperties, keepProperties and clearAllProperties each remove their keys in one batch.
 */
package com.telmeno.pspsyhelper.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telmeno.pspsyhelper.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 轻量级存储
 */
public class SharedPreferUtil {
    /**
     * Name of the single preferences file that all methods share; changing it leaves data saved
     * earlier in the old file, where these methods no longer look.
     */
    private final static String PREFS_NAME = "SHAREDPREFERUTIL";

    /**
     * Private so the class is used only through its static methods.
     */
    private SharedPreferUtil() {

    }

    /**
     * String keys for the store. The value of each constant, not its Java name, is what is written
     * to disk, so changing a value makes data saved under the old string invisible to later reads.
     */
    public static class Keys {
        /******
         * 注册、登陆返回数据
         ******/
        public final static String USER_ID = "UserID";//用户ID
        public final static String USER_TYPE = "UserType";//用户类型
        public final static String HEAD_PHOTO_URL = "HeadPhotoUrl";//照片Url
        public final static String AGE = "Age";//年龄
        public final static String YEARS_OF_WORKING = "YearsOfWorking";//从业年限
        public final static String BIRTHDAY = "Birthday";//生日
        public final static String SEX = "Sex";//性别
        public final static String MOBILE = "Mobile";//手机号
        public final static String EMAIL = "Email";//邮箱
        public final static String QQ = "QQ";//QQ
        public final static String WECHAT = "WeChat";//微信
        public final static String BODY_HEIGHT = "BodyHeight";//身高
        public final static String BODY_WEIGHT = "BodyWeight";//体重
        public final static String RESIDENCE_ADDRESS = "ResidenceAddress";//居住地址
        public final static String SCHOOL_NUMBER = "SchoolNumber";//学号
        public final static String STUDENT_NUMBER = "StudentNumber";//学生号
        public final static String RELATIONSHIP = "Relationship";//与当事人关系
        public final static String PSY_VOCA_QUALIFICATION = "PsyVocaQualification";//心理从业资格证号
        public final static String REAL_NAME = "RealName";//姓名
        public final static String VIRTUAL_NAME = "VirtualName";//匿名

        public final static String COMMENT_SCORE = "CommonScore";//评论分数
        public final static String CONSULT_NUM = "ConsultNum";//咨询次数
        public final static String ORG_LOGO = "OrgLogo";
        //其他
        public final static String MARRIAGE_STATE_VALUE = "MarriageStateValue";//婚姻状况值
        public final static String MARRIAGE_STATE = "MarriageState";//婚姻状况
        public final static String PROFESSION = "Profession";//职业
        public final static String TELPHONE = "Telphone";//联系电话
        public final static String DEPT_ID = "DeptID";//部门Id
        public final static String DEPT_NAME = "DeptName";//部门名称
        public final static String REGISTRATION_TYPE = "RegistrationType";//注册类型
        public final static String ORG_CODE = "OrgCode";//机构代码

        /****
         * 挂号account
         ***/
        public final static String IS_LOGIN = "IsLogin";//判断是否登录
        public final static String STATE = "State";
        public final static String ACCOUNT = "Account";//电子账户
        public final static String PWD = "PWD";//用户密码
        public final static String WX_OPEN_ID = "wx_openid";
        public final static String WX_ACCESS_TOKEN = "wx_access_token";
        public final static String WX_REFRESH_TOKEN = "wx_refresh_token";
        public final static String WX_UNION_ID = "wx_unionid";
        public final static String ACCOUNT_TYPE = "AccountType";
        public final static String IS_JIGUANG_LOGIN = "IsJiGuangLogin";
        public final static String APP_CHECK_STATE = "AppCheckState";//APP审核状态
        public final static String APP_CHECK_STATE_MODIFY = "AppCheckStateModify";//APP资料是否修改过
        public final static String IS_GUIDE = "IsGuide";//是否第一次使用
        public final static String DAY_FIRST_INTERNET_SUCCESS = "day_first_internet_success";//是否网络请求过
        /*******************
         * 机器人
         *****************/
        public final static String PRIVATE_KEY = "privateKey";
        public final static String FILE = "File";
        public final static String HTTP = "Http";
        /*******************
         * 首页发表动态保存的数据
         *****************/
        public final static String ADD_PQ_JSON = "AddPQJson";
        /*******************
         * 标签
         *****************/
        public final static String JPTAGS = "JPTags";
        /*******************
         * 黑白名单（关闭app）
         *****************/
        public final static String BLACK_WHITE = "blackAndWhite";
        /*******************
         * 机构
         *****************/
        public final static String ORG = "Org";
        public final static String ORG_NAME = "OrgName";
        /*******************
         * 咨询师基础资料
         *****************/
        public final static String ADD_BASIC_JSON = "AddBasicJson";
        public final static String ADD_TRAINING_JSON = "AddTrainingJson";
        public final static String ADD_EDUCATION_JSON = "AddEducationJson";
        public final static String ADD_PRACTICE_JSON = "AddPracticeJson";
        public final static String ADD_COUNCILOR_JSON = "AddCouncilorJson";
        public final static String ADD_CASE_REPORT_JSON = "AddCaseReportJson";
        public final static String SELF_INTRODUCTION = "SelfIntroduction";
        /*******************
         * 手势加密密码
         *****************/
        public final static String GESTURES_ENCRYPTION_PWD = "gesturesEncryption_password";
        public final static String CHECK_NOTIFICATION_NUMBER = "check_notification_number";
        public final static String IS_WELCOME_AGREEMENT = "is_welcome_agreement";
        public final static String IS_JMRtc_GRANTED = "is_JMRtc_granted";
        /**
         * 保存键盘高度
         */
        public final static String KEYBOARD_HEIGHT = "keyboard_height";
        /**
         * 保存是否第一次在会话界面选发送语音消息
         */
        public final static String IS_FISRT_IN_CHAT_PERMISSION = "is_first_chat_permisson";
    }

    /*
     * 清理本地存储所有数据 包括保存的账号 密码 存储的字段key-value
     */
    public static boolean clearAllProperties(Context context) {
        // Opens the file through the caller's context rather than App.sAppContext; the same name
        // and mode within the app give the same file.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // commit() writes synchronously and returns false if the write failed, so the result tells
        // the caller whether the wipe was persisted.
        return editor.clear().commit();
    }

    /**
     * 获取Share本地存储的字符串类型的数据，为空时返回默认值
     */
    public static String getSharedValue(String key, String defalutValue) {
        // If the key was saved with a non-String type, getString throws ClassCastException.
        String value = App.sAppContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(key, defalutValue);

        // A stored empty string counts as missing: with "" saved and default "0", the method
        // returns "0" rather than "". A null default therefore comes back as null for both absent
        // and empty entries.
        if (value == null || "".equals(value)) {
            return defalutValue;
        }

        return value;
    }

    /**
     * The default is returned only when the key is absent; a key saved as another type, such as a
     * Long from the map overload, makes getInt throw ClassCastException.
     */
    public static int getSharedValue(String key, int defalutValue) {
        return App.sAppContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(key, defalutValue);
    }

    /**
     * An Integer written through the map overload is not converted, so reading that key here
     * throws rather than returning a float.
     */
    public static float getSharedValue(String key, float defalutValue) {
        return App.sAppContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getFloat(key, defalutValue);
    }

    /**
     * Unlike the String read, there is no empty-value handling, so a stored false is returned as
     * false, not replaced by the default.
     */
    public static boolean getSharedValue(String key, boolean defalutValue) {
        return App.sAppContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defalutValue);
    }

    /**
     * 向SharedPreference存储一个Boolean类型的数据
     *
     * @param key
     * @param value
     */
    public static void saveSharedValue(String key, boolean value) {
        SharedPreferences sharedPreferences = App.sAppContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);

        // commit() blocks the calling thread until the write finishes; its success result is
        // discarded here.
        editor.commit();
    }

    /**
     * 向SharedPreference存储一个String类型的数据
     *
     * @param key
     * @param value
     */
    public static void saveSharedValue(String key, String value) {
        SharedPreferences sharedPreferences = App.sAppContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null value removes the key, so a later getSharedValue for it returns the default.
        editor.putString(key, value);

        editor.commit();
    }

    /**
     * Writes every entry on one editor, picking the typed put by the value's runtime class: for
     * example {"Age"=30, "IsLogin"=true} stores an int and a boolean. Values of any other class,
     * including null and Double, are skipped without error. The boxed type fixes how the key must
     * be read back, so 30 stored as an Integer needs the int getter.
     */
    public static void saveSharedValue(Map<String,Object> map) {
        SharedPreferences sharedPreferences = App.sAppContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Map.Entry<String,Object> siMap:map.entrySet()){
            if (siMap.getValue() instanceof String){
                editor.putString(siMap.getKey(), (String) siMap.getValue());
            }else if (siMap.getValue() instanceof Integer){
                editor.putInt(siMap.getKey(), (Integer) siMap.getValue());
            }else if (siMap.getValue() instanceof Float){
                editor.putFloat(siMap.getKey(), (Float) siMap.getValue());
            }else if (siMap.getValue() instanceof Long){
                editor.putLong(siMap.getKey(), (Long) siMap.getValue());
            }else if (siMap.getValue() instanceof Boolean){
                editor.putBoolean(siMap.getKey(), (Boolean) siMap.getValue());
            }
        }

        // apply() updates memory at once and writes to disk in the background, so unlike the other
        // save methods the call does not wait and no success result is available.
        editor.apply();
    }

    /**
     * 向SharedPreference存储一个int类型的数据
     *
     * @param key
     * @param value
     */
    public static void saveSharedValue(String key, int value) {
        SharedPreferences sharedPreferences = App.sAppContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);

        // Synchronous write; the success result is not returned to the caller.
        editor.commit();
    }

    /**
     * 向SharedPreference存储一个float类型的数据
     *
     * @param key
     * @param value
     */
    public static void saveSharedValue(String key, float value) {
        SharedPreferences sharedPreferences = App.sAppContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);

        editor.commit();
    }

    /**
     * Returns the stored set, or the given default when the key is absent. SharedPreferences
     * requires callers not to modify the returned set, so copy it before adding or removing
     * entries.
     */
    public static Set<String> getSharedValue(String key, Set<String> values) {
        SharedPreferences sharedPreferences = App.sAppContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Set<String> result = sharedPreferences.getStringSet(key, values);
        return result;
    }

    /**
     * Returns the commit result; passing null for values removes the key.
     */
    public static boolean saveSharedValue(String key, Set<String> values) {
        SharedPreferences sharedPreferences = App.sAppContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(key, values);
        return editor.commit();
    }

    /**
     * 删除某个键值对以用来保存
     */
    public static boolean clearProperties(String... keysToClean) {
        // All removals are staged on one editor and written together in a single commit; keys that
        // are not stored are ignored. With no keys given, nothing changes and only the commit
        // result is returned.
        SharedPreferences.Editor editor = App.sAppContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        for (String key : keysToClean) {
            editor.remove(key);
        }

        return editor.commit();
    }

    /**
     * 删除除某个键值对外的所有键值对以用来保存
     */
    public static boolean keepProperties(String... keysToKeep) {
        SharedPreferences sharedPreferences = App.sAppContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Copies the current key names into a list first, so removals staged on the editor never
        // touch the map being iterated; the editor applies them only at commit.
        Map<String,?> allProperties = sharedPreferences.getAll();
        List<String> allKeys = new ArrayList<>();
        for (Map.Entry<String,?> entry : allProperties.entrySet()){
            allKeys.add(entry.getKey());
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each stored key is compared with every key to keep, using TextUtils.equals so a null in
        // keysToKeep does not throw; any key with no match is removed. For example, with UserID,
        // PWD and IsGuide stored, keepProperties(Keys.IS_GUIDE) removes UserID and PWD. With no
        // keys to keep, every key is removed.
        for (String key : allKeys){
            boolean isKey = true;
            for (String keyToKeep : keysToKeep){
                if (TextUtils.equals(keyToKeep, key)){
                    isKey = false;
                    break;
                }
            }
            if (isKey){
                editor.remove(key);
            }
        }

        return editor.commit();
    }
}
