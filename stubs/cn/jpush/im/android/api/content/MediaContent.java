// Stand-in for JMessage's content.MediaContent: content backed by a local file; nothing is uploaded, so the file stays where it is.
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.model.StandInServer;

public abstract class MediaContent extends MessageContent {
    private final String localPath;
    private final long fileSize;
    private final long crc;

    MediaContent(File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        localPath = file.getAbsolutePath();
        fileSize = file.length();
        CRC32 sum = new CRC32();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                sum.update(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new FileNotFoundException(file + ": " + e.getMessage());
        }
        crc = sum.getValue();
    }

    public String getLocalPath() {
        return localPath;
    }

    public long getFileSize() {
        return fileSize;
    }

    /** CRC-32 of the file's bytes. */
    public long getCrc() {
        return crc;
    }

    /** Null: the stand-in uploads nothing, so there is no media id. */
    public String getMediaID() {
        return null;
    }

    /** Null: the stand-in uploads nothing, so there is no upload hash. */
    public String getHash() {
        return null;
    }

    /** The "download" hands back the local file, which is where the stand-in keeps the media. */
    void download(DownloadCompletionCallback callback) {
        File file = new File(localPath);
        if (file.isFile()) {
            callback.onComplete(StandInServer.SUCCESS, StandInServer.describe(StandInServer.SUCCESS), file);
        } else {
            callback.onComplete(StandInServer.FILE_NOT_FOUND, StandInServer.describe(StandInServer.FILE_NOT_FOUND), null);
        }
    }
}
