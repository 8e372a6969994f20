/*
 * Carries one scheduling submission as plain string fields plus a list of time entries, each
 * wrapped in its own small object. Callers fill it through the setters and read it back through
 * the getters. No method checks or converts anything, so date formats and the Repeat and
 * OrderStyle codes pass through exactly as set.
 */
package com.telmeno.pspsyhelper.api.bean.home;

import java.io.Serializable;
import java.util.List;

public class PostSubmitSchedulingRequest implements Serializable{


    /**
     * UserID : f85b7d5d-0d8d-4b78-b38e-7ffb4255e23c
     * SchedulingDate : 2017-12-12
     * EndDate : ""
     * Repeat : 0
     * OrderAddress :
     * OrderStyle : 2
     * SchedulingDateAndTime : [{"SchedulingTime":"派单时间:2017-10-19 14:56"},{"SchedulingTime":"派单时间:2017-10-19 14:56"},{"SchedulingTime":"派单时间:2017-10-19 14:56"}]
     */

    private String UserID;
    /**
     * Held as text; the sample uses a date-only form such as 2017-12-12.
     */
    private String SchedulingDate;
    /**
     * May be an empty string rather than null, as in the sample, so a check for a missing end date
     * should handle both.
     */
    private String EndDate;
    /**
     * A string even though the sample value is numeric, so callers compare it as text or parse it
     * themselves.
     */
    private String Repeat;
    private String OrderAddress;
    private String OrderStyle;
    /**
     * Stays null until setSchedulingDateAndTime is called. The getter hands back this same list,
     * so changes made through it show in the request.
     */
    private List<SchedulingDateAndTimeBean> SchedulingDateAndTime;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getSchedulingDate() {
        return SchedulingDate;
    }

    public void setSchedulingDate(String SchedulingDate) {
        this.SchedulingDate = SchedulingDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getRepeat() {
        return Repeat;
    }

    public void setRepeat(String Repeat) {
        this.Repeat = Repeat;
    }

    public String getOrderAddress() {
        return OrderAddress;
    }

    public void setOrderAddress(String OrderAddress) {
        this.OrderAddress = OrderAddress;
    }

    public String getOrderStyle() {
        return OrderStyle;
    }

    public void setOrderStyle(String OrderStyle) {
        this.OrderStyle = OrderStyle;
    }

    public List<SchedulingDateAndTimeBean> getSchedulingDateAndTime() {
        return SchedulingDateAndTime;
    }

    public void setSchedulingDateAndTime(List<SchedulingDateAndTimeBean> SchedulingDateAndTime) {
        this.SchedulingDateAndTime = SchedulingDateAndTime;
    }

    public static class SchedulingDateAndTimeBean {
        /**
         * SchedulingTime : 派单时间:2017-10-19 14:56
         */

        private String SchedulingTime;

        /**
         * The only constructor, so each entry must be built with its time text; there is no
         * no-argument constructor.
         */
        public SchedulingDateAndTimeBean(String SchedulingTime) {
            this.SchedulingTime = SchedulingTime;
        }

        public String getSchedulingTime() {
            return SchedulingTime;
        }

        public void setSchedulingTime(String SchedulingTime) {
            this.SchedulingTime = SchedulingTime;
        }
    }
}
