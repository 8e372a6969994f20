/*
 * Shows a centered modal dialog with a title, then either an image or a text message, and either
 * one center button or a left and right pair. Builder holds the defaults and build copies them
 * into a new dialog. The chained setters can replace any value before the dialog is shown.
 * onCreate looks up the views and attaches the click handlers. onStart copies the current field
 * values into those views each time the dialog starts, so values set before a show appear in it.
 * The listener is not part of Builder and must be set with setOnReminderClickListener.
 */
package com.telmeno.pspsyhelper.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.GlideUtils;
import com.telmeno.pspsyhelper.core.StringUtils;

public class ReminderDialog extends Dialog {

    /**
     * Values for bottomNum. Only ONE is tested directly, so TWO and any other number give the
     * two-button layout.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    private TextView tvTitle;
    private TextView tvReminder;
    private ImageView ivContent;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvCenter;
    private View line;


    private CharSequence title;         // 标题
    private CharSequence reminder;     // 温馨提示
    private Object contentImage;       // 传图片对象或者图片路径，默认隐藏该控件
    private int bottomNum;              // 底部按钮数量：ONE/TWO
    /**
     * Read only when there is no image. True keeps link spans in reminder clickable, and false
     * sends the text through StringUtils.retract.
     */
    private Boolean isContentClick;
    private String left;
    private String right;
    private String center;
    private OnReminderClickListener onReminderClickListener;    // 按钮监听接口


    /**
     * Copies every Builder field except the listener, which stays null until
     * setOnReminderClickListener is called.
     */
    private ReminderDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.MyDialog);
        this.title = builder.title;
        this.reminder = builder.reminder;
        this.contentImage = builder.contentImage;
        this.bottomNum = builder.bottomNum;
        this.left = builder.left;
        this.right = builder.right;
        this.center = builder.center;
        this.isContentClick = builder.isContentClick;
    }

    //点击具体什么按钮的接口，可以按照这种方式自己扩展，这里只设置了左右和中间按钮
    public interface OnReminderClickListener {
        void onLeftClick();

        void onRightClick();

        void onCenterClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is an int, so this call goes to Dialog's setContentView(int) and not to
        // the Object overload defined below.
        setContentView(R.layout.dialog_reminder);
        getWindow().setGravity(Gravity.CENTER);       //设置居中
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The views are filled here rather than in onCreate, so each start shows the latest field
        // values.
        initView();
    }

    private void init() {
        tvTitle = findViewById(R.id.title);
        tvReminder = findViewById(R.id.tv_reminder);
        ivContent = findViewById(R.id.contentView);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        tvCenter = findViewById(R.id.tv_center);
        line = findViewById(R.id.line_two);
        setListener();
    }

    private void setListener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every button dismisses the dialog before the listener runs. A missing listener
                // therefore still lets any button close the dialog.
                cancel();
                if (onReminderClickListener != null) {
                    onReminderClickListener.onLeftClick();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                if (onReminderClickListener != null) {
                    onReminderClickListener.onRightClick();
                }
            }
        });
        tvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                if (onReminderClickListener != null) {
                    onReminderClickListener.onCenterClick();
                }
            }
        });
    }

    // 设置界面
    private void initView() {
        tvTitle.setText(title);
        // 判断是否有图片，添加contentView,没有默认隐藏
        if (contentImage != null) {
            // An image replaces the message: the text view is hidden and GlideUtils loads
            // contentImage into the image view.
            tvReminder.setVisibility(View.GONE);
            ivContent.setVisibility(View.VISIBLE);
            GlideUtils.INSTANCE.normal(getContext(), contentImage, ivContent);
        } else {
            // 要加入文本分段的话，需要给tvReminder开启点击事件
            if (isContentClick) {
                // LinkMovementMethod makes clickable spans respond to taps. The text is set
                // unchanged so that its spans are kept.
                tvReminder.setMovementMethod(LinkMovementMethod.getInstance());
                tvReminder.setText(reminder);
            } else {
                // The toString call drops any spans before retract is applied. The scrolling
                // movement lets long text scroll inside the fixed text view.
                tvReminder.setText(StringUtils.INSTANCE.retract(reminder.toString()));
                tvReminder.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        }
        // 底部按钮，可以选择一个，也可以选择两个
        if (ONE == bottomNum) {
            // The side buttons and divider are INVISIBLE rather than GONE, so they still take up
            // layout space while only the center button shows.
            tvLeft.setVisibility(View.INVISIBLE);
            tvRight.setVisibility(View.INVISIBLE);
            line.setVisibility(View.INVISIBLE);
            tvCenter.setVisibility(View.VISIBLE);
            tvCenter.setText(center);
        } else {
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // Here the center button is GONE, so it takes no space next to the pair.
            tvCenter.setVisibility(View.GONE);
            tvLeft.setText(left);
            tvRight.setText(right);
        }
    }

    /**
     * This String overload sits beside Dialog's setTitle(CharSequence). A caller holding a plain
     * CharSequence reaches Dialog's method and does not change this field.
     */
    public ReminderDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ReminderDialog setReminder(CharSequence reminder) {
        this.reminder = reminder;
        return this;
    }

    /**
     * A View or int argument picks Dialog's own setContentView overloads, not this one. Any
     * non-null object here switches onStart to image mode.
     */
    public ReminderDialog setContentView(Object contentImage) {
        this.contentImage = contentImage;
        return this;
    }

    /**
     * The value takes effect only at the next onStart.
     */
    public ReminderDialog setBottomNum(int bottomNum) {
        this.bottomNum = bottomNum;
        return this;
    }

    public ReminderDialog setLeft(String left) {
        this.left = left;
        return this;
    }

    public ReminderDialog setRight(String right) {
        this.right = right;
        return this;
    }

    public ReminderDialog setCenter(String center) {
        this.center = center;
        return this;
    }

    @Override
    public void onBackPressed() {
        // 屏蔽Back键功能
    }

    /**
     * Can be set at any time before a click, since each handler reads the field when the click
     * happens.
     */
    public void setOnReminderClickListener(OnReminderClickListener onReminderClickListener) {
        this.onReminderClickListener = onReminderClickListener;
    }

    /**
     * Defaults give a placeholder title and text, one center button and no image. Each call
     * replaces one default and returns the same Builder for chaining.
     */
    public static class Builder {

        private CharSequence title = "设置标题";         // 默认标题
        private CharSequence reminder = "设置内容";     // 默认温馨提示
        private Object contentImage = null;              // 传图片对象，或者路径是String，默认隐藏
        private int bottomNum = ONE;                     // 默认底部有一个按钮
        private String left = "取消";                    // 左右和中间按钮的标题，可以自定义
        private String right = "确定";
        private String center = "确定";
        private Boolean isContentClick = false;          // 在设置内容时，加入超链接，需要能够点击内容

        public ReminderDialog.Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public ReminderDialog.Builder reminder(CharSequence reminder) {
            this.reminder = reminder;
            return this;
        }

        public ReminderDialog.Builder contentImage(Object contentImage) {
            this.contentImage = contentImage;
            return this;
        }

        public ReminderDialog.Builder bottomNum(int bottomNum) {
            this.bottomNum = bottomNum;
            return this;
        }

        public ReminderDialog.Builder left(String left) {
            this.left = left;
            return this;
        }

        public ReminderDialog.Builder right(String right) {
            this.right = right;
            return this;
        }

        public ReminderDialog.Builder center(String center) {
            this.center = center;
            return this;
        }

        public ReminderDialog.Builder isContentClick(Boolean contentClick){
            this.isContentClick = contentClick;
            return this;
        }

        /**
         * Each call makes a new dialog from the Builder's current values, so one Builder can
         * produce several dialogs.
         */
        public ReminderDialog build(Context context) {
            return new ReminderDialog(context, this);
        }
    }
}
