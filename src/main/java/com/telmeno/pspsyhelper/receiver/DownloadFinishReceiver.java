/*
 * Abstract receiver for DownloadManager broadcasts that installs a successfully downloaded APK. A
 * notification click only logs the clicked ids. On completion, checkApk queries the download by id
 * and returns its local path or URI string, or an empty string unless the status is successful. An
 * empty result goes to the subclass's canceledDownloaded; otherwise install opens the package
 * installer on the file.
 */
package com.telmeno.pspsyhelper.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.telmeno.pspsyhelper.core.LogUtil;
import com.telmeno.pspsyhelper.core.ToastUtil;

import java.io.File;
import java.util.Arrays;

/**
 * Description: 广播接收者，监听下载进度，以及跟进进度做出的操作
 */
public abstract  class DownloadFinishReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
            LogUtil.e("用户点击了通知");
            long[] ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            LogUtil.e("ids: " + Arrays.toString(ids));
        } else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            LogUtil.e("下载完成");
            // Falls back to -1 when the broadcast carries no id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            LogUtil.e("id: " + id);
            String path = checkApk(context, id);
            // Empty covers both a missing download row and any unsuccessful status.
            if (path.isEmpty()){
                canceledDownloaded();
                return;
            }

            install(context, path);
        }
    }
    public abstract void canceledDownloaded();
    public static void install(Context context, String apkPath) {
        File file = null;
        try {
            // Only the name after the last slash is kept and resolved against the external storage
            // root, whatever directory the download used; for example, a path ending in
            // Download/app.apk becomes app.apk directly under that root.
            file = new File(Environment.getExternalStorageDirectory(), apkPath.substring(apkPath.lastIndexOf("/")+1));
        } catch (Exception exception) {
            // A null path lands here, and install returns without launching anything.
            return;

        }
        Uri uri;
        // From Android N, exposing a file URI to another app throws, so a FileProvider content URI
        // is built under this authority, which must match a declared provider covering the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(),
                    "com.telmeno.pspsyhelper.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);

        // NEW_TASK is required to start an activity from a non-activity context such as a
        // receiver; the read grant lets the installer open the content URI.
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(installIntent);
    }

    private String checkApk(Context context, long id) {
        // 获取下载管理对象
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        // 设置过滤条件
        query.setFilterById(id);
        Cursor cursor = downloadManager.query(query);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return "";
        }

        int columnIndexId = cursor.getColumnIndex(DownloadManager.COLUMN_ID);
        int columnIndexOfStatus = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);

        int columnIndexLocalUriOr = 0;
        // Before N the local filename column holds a plain path; from N the local URI column is
        // read instead, and install keeps only the last segment of either form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            columnIndexLocalUriOr = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
        } else {
            columnIndexLocalUriOr = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
        }

        int columnIndexBytesSoFar = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
        int columnIndexTotalSize = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);


        String localUri = cursor.getString(columnIndexLocalUriOr);
        long columnId = cursor.getLong(columnIndexId);

        int columnStatus = cursor.getInt(columnIndexOfStatus);
        long currentBytes = cursor.getLong(columnIndexBytesSoFar);
        long totalBytes = cursor.getLong(columnIndexTotalSize);
        cursor.close();
        LogUtil.e("下载进度: " + currentBytes + "/" + totalBytes);

        // Any status other than successful, including running or paused, shows a network failure
        // toast and yields an empty string.
        if (columnStatus == DownloadManager.STATUS_SUCCESSFUL) {
            LogUtil.e("下载成功, 打开文件, 文件路径: " + localUri);
            return localUri;
        } else {
            ToastUtil.showToast("下载失败，请检查当前网络");
        }
        return "";

    }
}
