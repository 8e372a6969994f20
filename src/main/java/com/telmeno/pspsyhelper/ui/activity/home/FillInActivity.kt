/*
 * Lets the user edit a piece of text under a character limit and returns the result to the caller.
 * APIs.actionStart starts this screen for a result with a title, a limit and the starting content.
 * initView reads those extras and limits the EditText with a LengthFilter. A TextWatcher keeps the
 * counter label current. Save returns the trimmed text as "data" with RESULT_OK, while the back
 * arrow finishes without setting any result.
 */
package com.telmeno.pspsyhelper.ui.activity.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_fill_in.*

/**
 * 填写
 */
class FillInActivity : BaseActivity() {
    // Stays 0 until initView reads the extra.
    private var mLimitNum = 0

    object APIs {
        private const val TITLE = "title"
        private const val LIMIT_NUM = "limitNum"
        private const val CONTENT = "content"
        fun actionStart(
            activity: BaseActivity,
            title: String,
            limitNum: Int,
            content: String,
            requestCode: Int
        ) {
            val intent = Intent(activity, FillInActivity::class.java).apply {
                putExtra(TITLE, title)
                putExtra(LIMIT_NUM, limitNum)
                putExtra(CONTENT, content)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Returns a non-null String, so it throws if the extra is missing.
         */
        fun getTitle(intent: Intent): String = intent.getStringExtra(TITLE)
        /**
         * Falls back to a limit of 1000 when the caller gave no limit.
         */
        fun getLimitNum(intent: Intent) = intent.getIntExtra(LIMIT_NUM, 1000)
        fun getContent(intent: Intent): String = intent.getStringExtra(CONTENT)
    }

    override fun getLayoutId(): Int = R.layout.activity_fill_in

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The watcher is registered before initView calls setText, and mLimitNum is set before
        // that call, so the label reflects the starting content.
        setListener()
        initView()
    }

    private fun initView() {
        mLimitNum = APIs.getLimitNum(intent)
        toolbar.title = APIs.getTitle(intent)
        et_content.setText(APIs.getContent(intent))
        et_content.filters = arrayOf(InputFilter.LengthFilter(mLimitNum))
        // Moves the cursor to the end of the prefilled text.
        et_content.setSelection(et_content.text.toString().length)
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        tv_save.setOnClickListener {
            val intent = Intent().apply {
                // Trimming happens only here; the counter below counts the untrimmed text.
                et_content.text.toString().trim().let {
                    putExtra("data", it)
                }
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        et_content.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    // Empty text shows the limit, e.g. "限制200个字". Otherwise the label shows
                    // used/limit, e.g. 12 characters with a limit of 200 give "（12/200）".
                    tv_limit.text = "限制${mLimitNum}个字"
                } else {
                    tv_limit.text = "（${s.toString().length}/${mLimitNum}）"
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

}
