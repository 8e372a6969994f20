package com.telmeno.pspsyhelper.api.bean.idc;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;

/**
 * How complete the certification information is, as Counselor/PostInfoIntegrities answers it: Data
 * is one object, e.g. {"SumCount":"60"} (0-100; the screen shows SumCount / 20 stars).
 */
public class PostInfoIntrgritiesResponse extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as text: a number sent by the server is read as its text, and the caller parses it.
         */
        private String SumCount;

        /**
         * Returns the text as sent, e.g. "60", which must be parsed before it becomes 60 / 20 = 3
         * of 5 stars. It is null when the key was absent.
         */
        public String getSumCount() {
            return SumCount;
        }

        public void setSumCount(String SumCount) {
            this.SumCount = SumCount;
        }
    }
}
