// Stand-in for JMessage's enums.ContentType: the kind of a message's content.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, location, file, custom, prompt
}
