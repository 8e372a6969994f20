/*
 * Holds the answer that lists days carrying a scheduling: getData returns one DataBean per day,
 * and each DataBean keeps its date as a string.
 */
package com.telmeno.pspsyhelper.api.bean.home;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Days that have a scheduling: Counselor/PostSchedulingsState answers one entry per day, for
 * example {"SchedulingDate":"2024-05-01"}.
 */
public class PostSchedulingStateResponse extends BaseBean {

    /**
     * No default list here, so Data is null until set, and looping over getData() without a null
     * check throws NullPointerException.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * SchedulingDate : yyyy-MM-dd
         */
        private String SchedulingDate;

        public String getSchedulingDate() {
            return SchedulingDate;
        }

        public void setSchedulingDate(String SchedulingDate) {
            this.SchedulingDate = SchedulingDate;
        }
    }
}
