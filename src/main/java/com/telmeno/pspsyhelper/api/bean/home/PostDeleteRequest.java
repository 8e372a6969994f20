/*
 * Carries one appointment ID for a delete request; the only constructor requires that ID, and
 * setAppointInfoID can replace it afterwards, null included.
 */
package com.telmeno.pspsyhelper.api.bean.home;

import java.io.Serializable;

public class PostDeleteRequest implements Serializable{
    /**
     * AppointInfoID : 5af17AB9-DABB-4477-A7DA-C5EA3157CA81
     */

    private String AppointInfoID;

    public PostDeleteRequest(String AppointInfoID) {
        this.AppointInfoID = AppointInfoID;
    }

    public String getAppointInfoID() {
        return AppointInfoID;
    }

    public void setAppointInfoID(String AppointInfoID) {
        this.AppointInfoID = AppointInfoID;
    }
}
