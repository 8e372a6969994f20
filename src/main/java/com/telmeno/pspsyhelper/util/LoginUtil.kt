package com.telmeno.pspsyhelper.util

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.api.BasicCallback
import com.telmeno.pspsyhelper.util.audio.OkVideoChatManager
import com.telmeno.pspsyhelper.api.bean.user.PostLoginForBCDoctorResponseBean
import com.telmeno.pspsyhelper.core.AESCrypt
import com.telmeno.pspsyhelper.core.SharedPreferUtil

/**
 * Keeps the logged-in counsellor's profile in the saved values and signs in to the IM service.
 */
object LoginUtil {
    /** Login type of an account + password login. */
    const val TYPE_LOGIN_PWD = "0"

    /** The IM service's answer for a user it doesn't know. */
    private const val IM_USER_NOT_EXIST = 801003

    /**
     * The saved password. "PWD" keeps it encrypted as the login sends it; one an older version
     * saved in plain text doesn't decrypt, so it is saved again encrypted.
     */
    @JvmStatic
    fun savedPwd(): String {
        val saved = SharedPreferUtil.getSharedValue("PWD", "")
        return try {
            AESCrypt.decrypt(saved)
        } catch (e: Exception) {
            SharedPreferUtil.saveSharedValue("PWD", AESCrypt.encrypt(saved))
            saved
        }
    }

    /**
     * Saves the profile; with loginIM the IM user is signed in (its name and password are the
     * UserID, as ResetPwdActivity's IM password update implies; a user the IM service doesn't know
     * yet is registered first) and IsJiGuangLogin records whether that worked ("1") or not ("0").
     */
    @JvmStatic
    @JvmOverloads
    fun saveData(bean: PostLoginForBCDoctorResponseBean.DataBean, loginIM: Boolean = true) {
        SharedPreferUtil.saveSharedValue(mapOf<String, Any>(
            "UserID" to bean.UserID, "Account" to bean.Account, "RealName" to bean.RealName,
            "Sex" to bean.Sex, "Birthday" to bean.BirthDate, "Mobile" to bean.Mobile, "Email" to bean.eMail,
            "DeptName" to bean.DeptName, "DeptID" to bean.DeptID, "HeadPhotoUrl" to bean.HeadPhotoURL,
            "BodyHeight" to bean.BodyHeight, "BodyWeight" to bean.BodyWeight,
            "MarriageState" to bean.MarriageState, "MarriageStateValue" to bean.MarriageStateValue,
            "VirtualName" to bean.VirtualName, "UserType" to bean.UserType, "State" to bean.State,
            "OrgCode" to bean.OrgCode, "OrgLogo" to bean.OrgLogo,
            "AppCheckState" to bean.AppCheckState, "AppCheckStateModify" to bean.AppCheckStateModify,
            "SelfIntroduction" to bean.SelfIntroduction, "Profession" to bean.Profession,
            "PsyVocaQualification" to bean.PsyVocaQualification, "YearsOfWorking" to bean.YearsOfWorking,
            "ResidenceAddress" to bean.ResidenceAddress, "ConsultNum" to bean.ConsultNum,
            "CommonScore" to bean.CommentScore, "IsLogin" to true
        ))
        if (loginIM) {
            SharedPreferUtil.saveSharedValue("IsJiGuangLogin", "0")
            val user = bean.UserID
            val saveResult = object : BasicCallback() {
                override fun gotResult(responseCode: Int, responseMessage: String?) {
                    SharedPreferUtil.saveSharedValue("IsJiGuangLogin", if (responseCode == 0) "1" else "0")
                    // calls ride on the IM login: the call engine listens for invites from now on
                    if (responseCode == 0) OkVideoChatManager.register()
                }
            }
            JMessageClient.login(user, user, object : BasicCallback() {
                override fun gotResult(responseCode: Int, responseMessage: String?) {
                    if (responseCode != IM_USER_NOT_EXIST) {
                        saveResult.gotResult(responseCode, responseMessage)
                    } else {
                        JMessageClient.register(user, user, object : BasicCallback() {
                            override fun gotResult(responseCode: Int, responseMessage: String?) {
                                if (responseCode == 0) JMessageClient.login(user, user, saveResult)
                                else saveResult.gotResult(responseCode, responseMessage)
                            }
                        })
                    }
                }
            })
        }
    }
}
