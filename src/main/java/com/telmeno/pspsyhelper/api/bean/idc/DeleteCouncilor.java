/*
 * Lists the records to delete, each wrapped with its SupervisionExpID, beside an Action flag held
 * as a string such as "true". Both fields are public and can also be reached through the getter
 * and setter pairs.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import java.io.Serializable;
import java.util.List;

public class DeleteCouncilor {


    /**
     * Action : true
     * IDs : [{"SupervisionExpID":"1"},{"SupervisionExpID":"2"},{"SupervisionExpID":"3"}]
     */

    public String Action;
    public List<SupervisionExpID> IDs;

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public List<SupervisionExpID> getIDs() {
        return IDs;
    }

    public void setIDs(List<SupervisionExpID> IDs) {
        this.IDs = IDs;
    }

    public static class SupervisionExpID implements Serializable {
        /**
         * SupervisionExpID : 1
         */

        String SupervisionExpID;

        /**
         * The ID is set only here and has no getter, so outside this package it cannot be read
         * directly.
         */
        public SupervisionExpID(String supervisionExpID) {
            SupervisionExpID = supervisionExpID;
        }
    }
}
