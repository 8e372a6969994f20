// Stand-in for JMessage's content.VoiceContent: a recorded audio file and its length in seconds.
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

public class VoiceContent extends MediaContent {
    private final int duration;

    public VoiceContent(File file, int duration) throws FileNotFoundException {
        super(file);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Ignores message and returns the local file instead of downloading it from the server.
     */
    public void downloadVoiceFile(Message message, DownloadCompletionCallback callback) {
        download(callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }
}
