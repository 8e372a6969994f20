/*
 * Holds one WeChat request for SendToWXActivity: its kind and scene are fixed by the constructor,
 * and so is which content bean it holds. The constructor Java picks is set by the static type of
 * the bean argument, and that decides which field is filled. The content beans are plain mutable
 * holders that the caller fills with setters. Every nested bean is Serializable too, because
 * serializing the outer object also writes whichever bean field is set.
 */
package com.telmeno.pspsyhelper.wxapi;

import java.io.Serializable;

/**
 * What SendToWXActivity is asked to send to WeChat: the kind of request (one of
 * SendToWXActivity.APIs.TYPE_*), whether a share goes to the moments timeline (true) or to a chat,
 * and the bean holding that kind's content. Only the bean of the given kind is set; the other
 * getters return null.
 */
public class WXSendBean implements Serializable {

    /**
     * Final, so each constructor must assign both, including the ones without a scene.
     */
    private final int sendType;
    private final boolean isTimeLineCb;
    /**
     * These have no setters, so they keep what the constructor gave them; passing a null bean
     * leaves every content field null.
     */
    private SendTextBean sendTextBean;
    private SendImageBean sendImageBean;
    private SendMusicBean sendMusicBean;
    private SendVideoBean sendVideoBean;
    private SendWebPageBean sendWebPageBean;
    private SendPayBean sendPayBean;

    /**
     * A request without content (the WeChat login).
     */
    public WXSendBean(int sendType) {
        // Assigned explicitly because a final field must be set on every constructor path.
        this.sendType = sendType;
        this.isTimeLineCb = false;
    }

    /**
     * A plain null literal as the bean would match several of these overloads, so it needs a cast
     * to pick one.
     */
    public WXSendBean(int sendType, boolean isTimeLineCb, SendTextBean bean) {
        this.sendType = sendType;
        this.isTimeLineCb = isTimeLineCb;
        this.sendTextBean = bean;
    }

    public WXSendBean(int sendType, boolean isTimeLineCb, SendImageBean bean) {
        this.sendType = sendType;
        this.isTimeLineCb = isTimeLineCb;
        this.sendImageBean = bean;
    }

    public WXSendBean(int sendType, boolean isTimeLineCb, SendMusicBean bean) {
        this.sendType = sendType;
        this.isTimeLineCb = isTimeLineCb;
        this.sendMusicBean = bean;
    }

    /**
     * sendType is not checked against the bean's class, so the caller must pass a kind that
     * matches the bean.
     */
    public WXSendBean(int sendType, boolean isTimeLineCb, SendVideoBean bean) {
        this.sendType = sendType;
        this.isTimeLineCb = isTimeLineCb;
        this.sendVideoBean = bean;
    }

    public WXSendBean(int sendType, boolean isTimeLineCb, SendWebPageBean bean) {
        this.sendType = sendType;
        this.isTimeLineCb = isTimeLineCb;
        this.sendWebPageBean = bean;
    }

    /**
     * A payment has no scene, so it is never sent to the timeline.
     */
    public WXSendBean(int sendType, SendPayBean bean) {
        this.sendType = sendType;
        this.isTimeLineCb = false;
        this.sendPayBean = bean;
    }

    /**
     * One of SendToWXActivity.APIs.TYPE_*, or any int the caller passed.
     */
    public int getSendType() {
        return sendType;
    }

    /**
     * True only when a share constructor was given true; the login and payment constructors always
     * leave it false.
     */
    public boolean isTimeLineCb() {
        return isTimeLineCb;
    }

    public SendTextBean getSendTextBean() {
        return sendTextBean;
    }

    public SendImageBean getSendImageBean() {
        return sendImageBean;
    }

    public SendMusicBean getSendMusicBean() {
        return sendMusicBean;
    }

    public SendVideoBean getSendVideoBean() {
        return sendVideoBean;
    }

    public SendWebPageBean getSendWebPageBean() {
        return sendWebPageBean;
    }

    public SendPayBean getSendPayBean() {
        return sendPayBean;
    }

    /**
     * A text share; transaction is the prefix of the request's transaction id.
     */
    public static class SendTextBean implements Serializable {
        /**
         * Each field is null until its setter is called.
         */
        private String text;
        private String description;
        /**
         * Every content bean keeps its own transaction; none of them share it.
         */
        private String transaction;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTransaction() {
            return transaction;
        }

        public void setTransaction(String transaction) {
            this.transaction = transaction;
        }
    }

    /**
     * A picture share: imagePath is the local file of the picture.
     */
    public static class SendImageBean implements Serializable {
        /**
         * Kept as a path string, not as image data, so the serialized bean stays small.
         */
        private String imagePath;
        private String transaction;

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getTransaction() {
            return transaction;
        }

        public void setTransaction(String transaction) {
            this.transaction = transaction;
        }
    }

    /**
     * A music share (the address of the track).
     */
    public static class SendMusicBean implements Serializable {
        /**
         * Only the address and the texts are kept; the track itself is not part of the bean.
         */
        private String musicUrl;
        private String title;
        private String description;
        private String transaction;

        public String getMusicUrl() {
            return musicUrl;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTransaction() {
            return transaction;
        }

        public void setTransaction(String transaction) {
            this.transaction = transaction;
        }
    }

    /**
     * A video share (the address of the video).
     */
    public static class SendVideoBean implements Serializable {
        /**
         * As with music, only the address of the video is stored, with its title and description.
         */
        private String videoUrl;
        private String title;
        private String description;
        private String transaction;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTransaction() {
            return transaction;
        }

        public void setTransaction(String transaction) {
            this.transaction = transaction;
        }
    }

    /**
     * A web page share.
     */
    public static class SendWebPageBean implements Serializable {
        /**
         * All four fields are free text; none is checked or filled in here.
         */
        private String webpageUrl;
        private String title;
        private String description;
        private String transaction;

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public void setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTransaction() {
            return transaction;
        }

        public void setTransaction(String transaction) {
            this.transaction = transaction;
        }
    }

    /**
     * A WeChat payment, with the fields of the server's prepay answer.
     */
    public static class SendPayBean implements Serializable {
        /**
         * The fields keep the snake_case of the answer's keys, such as mch_id and prepay_id.
         */
        private String appid;
        private String mch_id;
        private String prepay_id;
        /**
         * Named packageValue because package is a reserved word in Java and cannot be a field
         * name.
         */
        private String packageValue;
        private String nonce_str;
        /**
         * Stored as a String rather than a number, in the form it was set.
         */
        private String timestamp;
        /**
         * Kept exactly as it was set; nothing in this class computes or checks it.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
