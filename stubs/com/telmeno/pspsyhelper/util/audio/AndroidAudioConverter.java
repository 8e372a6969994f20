// Stand-in for the FFmpeg-based AndroidAudioConverter: FFmpeg is a native tool that can't be had here,
// so conversion copies the recorded file, unchanged, to a new file named for the format (players and the IM take it) and reports success.
package com.telmeno.pspsyhelper.util.audio;

import android.content.Context;

import com.telmeno.pspsyhelper.util.audio.callback.IConvertCallback;
import com.telmeno.pspsyhelper.util.audio.callback.ILoadCallback;
import com.telmeno.pspsyhelper.util.audio.model.AudioFormat;

import java.io.File;
import java.io.FileNotFoundException;

public class AndroidAudioConverter {
    private File file;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter() {
    }

    public static void load(Context context, ILoadCallback callback) {
        // Always succeeds here; the library reports failure when the FFmpeg binary cannot be
        // loaded.
        callback.onSuccess();
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File file) {
        this.file = file;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    public void convert() {
        if (callback == null) return;
        if (file == null || !file.exists() || format == null) {
            callback.onFailure(new FileNotFoundException(String.valueOf(file)));
        } else {
            // A new file, as FFmpeg writes one: the caller deletes the recorded file afterwards.
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            File converted = new File(file.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "." + format.getFormat());
            try {
                java.nio.file.Files.copy(file.toPath(), converted.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                callback.onSuccess(converted);
            } catch (java.io.IOException e) {
                callback.onFailure(e);
            }
        }
    }
}
