/*
 * Wraps one image ID for a request's image list. The ID is given at construction, since there is
 * no no-argument constructor, and setImageID can replace it later.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

/**
 * Images":[{"ImageID":"8d4fdb62-7b1f-4e4d-89a9-a76e65a21533"},{"ImageID":"f9227aba-e9c4-402c-8de2-4a85f1b67b78"}]
 */

public class ImageBean {

    /**
     * ImageID : 8d4fdb62-7b1f-4e4d-89a9-a76e65a21533
     */
    private String ImageID;


    public ImageBean(String imageID) {
        ImageID = imageID;
    }

    public String getImageID() {
        return ImageID;
    }

    public void setImageID(String ImageID) {
        this.ImageID = ImageID;
    }
}
