/*
 * Shows short toasts through one shared Toast made with the application context, so rapid calls
 * change the text of the same toast instead of queueing new ones. Calls must come from a thread
 * with a Looper, normally the main thread.
 */
package com.telmeno.pspsyhelper.core;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.telmeno.pspsyhelper.App;

/**
 * UI提示相关工具类
 */
public class ToastUtil {
    private static Toast toast;

    @SuppressLint("ShowToast")
    public static void showToast(String message){
        if (toast == null) {
            toast = Toast.makeText(App.sAppContext, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }

        toast.show();
    }

    @SuppressLint("ShowToast")
    public static void showToast(int messageId){
        if (toast == null) {
            toast = Toast.makeText(App.sAppContext, messageId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(messageId);
        }

        toast.show();
    }
}
