/*
 * Reply to a new-version check, holding BaseBean's fields plus a Data list of DataBean entries,
 * each with a version number, an update path and a remark.
 */
package com.telmeno.pspsyhelper.api.bean.mine;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.util.List;

/**
 * 检测新版本
 */

public class PostCheckNewVersionResponse extends BaseBean {


    /**
     * Null until set; check for null and for an empty list before reading the first entry.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {
        /**
         * VersionNum : 1.0.5
         * Remark : sfwerwefsd
         */

        private String VersionNum;//版本号
        private String VersionURLUpdated;//更新路径
        private String Remark;//备注

        /**
         * VersionNum is a dotted string like 1.0.5. Compare its parts as numbers, because a string
         * comparison puts "1.0.10" before "1.0.5".
         */
        public String getVersionNum() {
            return VersionNum;
        }

        public void setVersionNum(String VersionNum) {
            this.VersionNum = VersionNum;
        }

        public String getVersionURLUpdated() {
            return VersionURLUpdated;
        }

        public void setVersionURLUpdated(String VersionURLUpdated) {
            this.VersionURLUpdated = VersionURLUpdated;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
