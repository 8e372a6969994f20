/*
 * Shows a read-only preview of a counselor's submitted profile, received as one serialized
 * DataBean in the launching Intent. APIs.actionStart stores the bean and starts the screen;
 * afterCreate then calls initView, which reads the bean back through APIs.getData. initView fills
 * the basic-info header and then binds six lists, each with its own CommonAdapter and item layout.
 * Any section whose list is empty has its container hidden, and the recommender fields come last.
 * setListener only wires the toolbar back button.
 */
package com.telmeno.pspsyhelper.ui.activity.identification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.idc.PostCounselorInfoPreviewResponse
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.glide_normal
import com.telmeno.pspsyhelper.ui.BaseActivity

import kotlinx.android.synthetic.main.activity_idc_preview.*

import java.util.Calendar

/*
    没有注册网络状态监听
    没有出toast提示
*/
class IDCPreviewActivity : BaseActivity() {

    override fun getLayoutId() =R.layout.activity_idc_preview

    /**
     * Fills every view from the intent data first, then attaches the toolbar handler.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    private fun initView() {
        // 基本信息
        val data= APIs.getData(intent)
        // Only the first basicInfo entry is used, and an empty list hides the whole basic-info
        // block.
        if (data.basicInfo.size==0){
            ll_JBXX.visibility=View.GONE
        }else{
            val bean=data.basicInfo[0]
            // The head photo comes from the shared preference "HeadPhotoUrl" rather than from the
            // bean, so it reflects whatever was last saved there.
            iv_headPhoto.glide_headPhoto(this, SharedPreferUtil.getSharedValue("HeadPhotoUrl",""))
            tv_name.text=bean.realName
            // The age is the current year minus the first four characters of birthDate read as an
            // integer. For example, a birthDate beginning "1990" gives the current year minus
            // 1990, followed by 岁.
            val sexAgeAddress= try {
                bean.sex+"\t\t"+ (Calendar.getInstance().get(Calendar.YEAR)-bean.birthDate.substring(0,4).toInt()) +"岁"+"\t\t"+bean.residenceAddress
            }catch (e:Exception){
                bean.sex+"\t\t"+bean.birthDate+"\t\t"+bean.residenceAddress
            }
            tv_sex_age_address.text=sexAgeAddress
            tv_tel.text=bean.mobile
            tv_email.text=bean.eMail
            // The number of uploaded photos decides which ID-card views are used. With exactly one
            // photo, the right view stays visible but nothing is loaded into it. Any photos after
            // the second are ignored.
            if(bean.images.size==0){
                // 没有上传照片
                iv_idCard_left.visibility=View.GONE
                iv_idCard_right.visibility=View.GONE
            }else if (bean.images.size==1){
                // 只上传了一张照片
                iv_idCard_left.glide_normal(this,bean.images[0].url)
            }else{
                // 上传了两张照片
                iv_idCard_left.glide_normal(this,bean.images[0].url)
                iv_idCard_right.glide_normal(this,bean.images[1].url)
            }
        }
        // 教育经历
        val adapterJyjl=object:CommonAdapter<PostCounselorInfoPreviewResponse.DataBean.StudyInfoBean>(R.layout.item_preview_type_one,data.studyInfo){
            // Shows the time as the start and end years. For example, dates beginning "2010" and
            // "2014" become "2010-2014".
            override fun mConvert(holder: BaseViewHolder, data: PostCounselorInfoPreviewResponse.DataBean.StudyInfoBean, position: Int) {
                val time= try {
                    data.startDate.substring(0,4)+"-"+data.endDate.substring(0,4)
                }catch (e:java.lang.Exception){
                    data.startDate+"-"+data.endDate
                }
                holder.setText(R.id.tv_title,data.school)
                        .setText(R.id.tv_time,time)
                        .setText(R.id.tv_remark,data.majorCourses+"\t|\t"+data.degree)
                // Only the first image of each education record is shown.
                holder.getView<ImageView>(R.id.iv_image).glide_normal(this@IDCPreviewActivity, if (data.images.size==0)"" else data.images[0].url)
            }
        }
        // With nested scrolling off, the list does not take scroll gestures for itself. Each of
        // the six lists repeats this setup.
        recyclerView_JYJL.isNestedScrollingEnabled=false
        recyclerView_JYJL.layoutManager=LinearLayoutManager(this)
        recyclerView_JYJL.adapter=adapterJyjl
        // The adapter is attached even when the list is empty; only the surrounding container is
        // hidden.
        if (data.studyInfo.size==0){
            ll_JYJL.visibility=View.GONE
        }

        // 咨询室设置记录
        val adapterZxsjjl=object: CommonAdapter<PostCounselorInfoPreviewResponse.DataBean.ConsultingInfoBean>(R.layout.item_preview_type_two,data.consultingInfo){
            // Consulting-room records use the second item layout and set only the address and the
            // year range, with the same fallback when substring fails.
            override fun mConvert(holder: BaseViewHolder, data: PostCounselorInfoPreviewResponse.DataBean.ConsultingInfoBean, position: Int) {
                val time=try {
                    data.startDate.substring(0,4)+"-"+data.endDate.substring(0,4)
                }catch (e:Exception){
                    data.startDate+"-"+data.endDate
                }
                holder.setText(R.id.tv_title,data.address)
                        .setText(R.id.tv_time,time)
            }
        }
        recyclerView_ZXSJJL.isNestedScrollingEnabled=false
        recyclerView_ZXSJJL.layoutManager=LinearLayoutManager(this)
        recyclerView_ZXSJJL.adapter=adapterZxsjjl
        if (data.consultingInfo.size==0){
            ll_ZXSJJL.visibility=View.GONE
        }

        // 执业资质证明
        val adapterZyzzzm=object:CommonAdapter<PostCounselorInfoPreviewResponse.DataBean.QualificationInfoBean>(R.layout.item_preview_type_one,data.qualificationInfo){
            override fun mConvert(holder: BaseViewHolder, data: PostCounselorInfoPreviewResponse.DataBean.QualificationInfoBean, position: Int) {

                // Qualification items reuse the first layout but hide the time and remark views.
                // They are hidden again on every bind, so each item shows only its title and first
                // image.
                holder.setText(R.id.tv_title,data.qualificationLevelName)
                        .getView<View>(R.id.tv_time).visibility=View.GONE
                holder.getView<View>(R.id.tv_remark).visibility=View.GONE
                holder.getView<ImageView>(R.id.iv_image).glide_normal(this@IDCPreviewActivity, if (data.images.size==0)"" else data.images[0].url)
            }
        }
        recyclerView_ZYZZZM.isNestedScrollingEnabled=false
        recyclerView_ZYZZZM.layoutManager=LinearLayoutManager(this)
        recyclerView_ZYZZZM.adapter=adapterZyzzzm
        if (data.qualificationInfo.size==0){
            ll_ZYZZZM.visibility=View.GONE
        }

        // 培训经历
        val adapterPxjl=object:CommonAdapter<PostCounselorInfoPreviewResponse.DataBean.TrainingInfoBean>(R.layout.item_preview_type_one,data.trainingInfo){
            // Training records apply the same first-four-characters year range to
            // trainingStartDate and trainingEndDate.
            override fun mConvert(holder: BaseViewHolder, data: PostCounselorInfoPreviewResponse.DataBean.TrainingInfoBean, position: Int) {
                val time=try {
                    data.trainingStartDate.substring(0,4)+"-"+data.trainingEndDate.substring(0,4)
                }catch (e:Exception){
                    data.trainingStartDate+"-"+data.trainingEndDate
                }
                holder.setText(R.id.tv_title,data.trainingInstitutions)
                        .setText(R.id.tv_time,time)
                        .setText(R.id.tv_remark,data.trainingSubject)
                holder.getView<ImageView>(R.id.iv_image).glide_normal(this@IDCPreviewActivity, if (data.images.size==0)"" else data.images[0].url)
            }
        }
        recyclerView_PXJL.isNestedScrollingEnabled=false
        recyclerView_PXJL.layoutManager=LinearLayoutManager(this)
        recyclerView_PXJL.adapter=adapterPxjl
        if (data.trainingInfo.size==0){
            ll_PXJL.visibility=View.GONE
        }

        // 督导经历
        val adapterDdjl=object:CommonAdapter<PostCounselorInfoPreviewResponse.DataBean.SupervisionInfoBean>(R.layout.item_preview_type_two,data.supervisionInfo){
            override fun mConvert(holder: BaseViewHolder, data: PostCounselorInfoPreviewResponse.DataBean.SupervisionInfoBean, position: Int) {
                // timeLength is put into the time slot as-is, with no date formatting.
                holder.setText(R.id.tv_title,data.supervisionOrientation)
                        .setText(R.id.tv_time,data.timeLength)
            }
        }
        recyclerView_DDJL.isNestedScrollingEnabled=false
        recyclerView_DDJL.layoutManager=LinearLayoutManager(this)
        recyclerView_DDJL.adapter=adapterDdjl
        if (data.supervisionInfo.size==0){
            ll_DDJL.visibility=View.GONE
        }

        // 个案报告
        val adapterGabg=object:CommonAdapter<PostCounselorInfoPreviewResponse.DataBean.ReportInfoBean>(R.layout.item_preview_type_one,data.reportInfo){
            override fun mConvert(holder: BaseViewHolder, data: PostCounselorInfoPreviewResponse.DataBean.ReportInfoBean, position: Int) {
                // Reports place reportType in the time view and always hide the image view.
                holder.setText(R.id.tv_title,data.reportTitle)
                        .setText(R.id.tv_time,data.reportType)
                        .setText(R.id.tv_remark,data.remark)
                        .getView<ImageView>(R.id.iv_image).visibility=View.GONE
            }
        }
        recyclerView_GABG.isNestedScrollingEnabled=false
        recyclerView_GABG.layoutManager=LinearLayoutManager(this)
        recyclerView_GABG.adapter=adapterGabg
        if (data.reportInfo.size==0){
            ll_GABG.visibility=View.GONE
        }

        // 推荐人
        if (data.recommandInfo.size==0){
            // Only the first recommender is displayed, and an empty list hides the section.
            ll_TJR.visibility=View.GONE
        }else{
            tv_recommend_name.text=data.recommandInfo[0].realName
            tv_recommend_tel.text=data.recommandInfo[0].mobile
        }
    }

    private fun setListener() {
        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Keeps the extra key private, so launching and reading always use the same key.
     */
    object APIs{

        private const val DATA="data"

        /**
         * The whole bean is put into the Intent. getData reads it back with getSerializableExtra,
         * so it has to travel as Serializable.
         */
        fun actionStart(context: Context,dataBean:PostCounselorInfoPreviewResponse.DataBean){
            val intent= Intent(context,IDCPreviewActivity::class.java)
                    .putExtra(DATA,dataBean)
            context.startActivity(intent)
        }

        fun getData(intent:Intent):PostCounselorInfoPreviewResponse.DataBean{
            // If the activity is started without this extra, getSerializableExtra returns null and
            // the cast to a non-null DataBean throws.
            return intent.getSerializableExtra(DATA) as PostCounselorInfoPreviewResponse.DataBean
        }

    }
}
