/*
 * Serializable wrapper around one ArrayList of MusicBean; the constructor and setter keep the
 * given list reference without copying it.
 */
package com.telmeno.pspsyhelper.music.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MusicAcacheBean implements Serializable {
    private ArrayList<MusicBean> list;

    public MusicAcacheBean(ArrayList<MusicBean> list) {
        this.list = list;
    }

    public ArrayList<MusicBean> getList() {
        return list;
    }

    public void setList(ArrayList<MusicBean> list) {
        this.list = list;
    }
}
