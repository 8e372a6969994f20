/*
 * Mutable, Serializable holder for one image entry: an id, a url typed as Object, and the two
 * flags isAdd and isBindUser.
 */
package com.telmeno.pspsyhelper.entity;

import java.io.Serializable;

public class ImageSelectBean implements Serializable {
    private String ImageID;
    /**
     * Typed as Object, so serializing the bean fails with NotSerializableException unless the
     * value held here is itself Serializable.
     */
    private Object url;
    private boolean isAdd;
    private boolean isBindUser;

    public ImageSelectBean() {
    }

    public ImageSelectBean(String imageID, Object url, boolean isAdd, boolean isBindUser) {
        ImageID = imageID;
        this.url = url;
        this.isAdd = isAdd;
        this.isBindUser = isBindUser;
    }

    public boolean isBindUser() {
        return isBindUser;
    }

    public void setBindUser(boolean bindUser) {
        isBindUser = bindUser;
    }

    public String getImageID() {
        return ImageID;
    }

    public void setImageID(String imageID) {
        ImageID = imageID;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
