/*
 * Mutable holder that pairs a string value with the TextView it is tied to, with a no-argument and
 * a full constructor plus getters and setters.
 */
package com.telmeno.pspsyhelper.entity;

import android.widget.TextView;

public class CodeBean {
    private String num;
    private TextView textView;

    public CodeBean() {
    }

    public CodeBean(String num, TextView textView) {
        this.num = num;
        this.textView = textView;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
