/*
 * Reply to an image upload, holding BaseBean's fields plus Data, a list of string IDs like "37587"
 * that stays null until setData is called.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.util.List;

/**
 * 上传图片
 */

public class UploadImageResponse extends BaseBean {

    /**
     * Data : ["37587","37588","37589"]
     */

    private List<String> Data;

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }
}
