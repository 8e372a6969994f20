package com.telmeno.pspsyhelper.music.bean;

import java.io.Serializable;

/**
 * One track for the music player: its material id, name, cover picture, audio address, whether
 * the user has it as a favourite, and its description. Serializable, because the play list is
 * kept in ACache inside MusicAcacheBean.
 */
public class MusicBean implements Serializable {

    /**
     * Cached play lists are read back by Java serialization. Without a declared serialVersionUID,
     * changing these fields changes the computed one, and lists already cached no longer read.
     */
    private String id;
    private String musicName;
    private String musicCover;
    private String musicUrl;
    private String favoriteStatus;
    private String remark;

    public MusicBean(String id, String musicName, String musicCover, String musicUrl,
                     String favoriteStatus, String remark) {
        this.id = id;
        this.musicName = musicName;
        this.musicCover = musicCover;
        this.musicUrl = musicUrl;
        this.favoriteStatus = favoriteStatus;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicCover() {
        return musicCover;
    }

    public void setMusicCover(String musicCover) {
        this.musicCover = musicCover;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(String favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
