/*
 * Reply to a head-photo change, holding BaseBean's fields plus a public Data list whose entries
 * carry HeadPhotoURL and UserID.
 */
package com.telmeno.pspsyhelper.api.bean.mine;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 头像修改返回
 */

public class SaveImageResponse extends BaseBean {


    public List<Data> Data;

    public class Data implements Serializable {
        public String HeadPhotoURL;
        public String UserID;
    }
}
