// Stand-in for JMessage's content.FileContent: any file, with the name shown to the receiver.
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.enums.ContentType;

public class FileContent extends MediaContent {
    private final String fileName;

    public FileContent(File file) throws FileNotFoundException {
        this(file, file == null ? null : file.getName());
    }

    public FileContent(File file, String fileName) throws FileNotFoundException {
        super(file);
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.file;
    }
}
