/*
 * Models the recommender answer as a list of DataBean entries, each holding a name, a sex and a
 * mobile number as text.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐人: the recommender stored by Consultation/PostQueryRecommand (the screen shows the first one).
 */
public class PostQueryRecommandResponse extends BaseBean {

    /**
     * Null until set. Showing only the first entry therefore needs a check that the list is
     * non-null and non-empty before get(0).
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One recommender.
     */
    public static class DataBean implements Serializable {
        /**
         * All three fields are plain strings kept as received.
         */
        private String RealName;
        private String Sex;
        private String Mobile;

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }
    }
}
