/*
 * Lists the consulting records to delete, each wrapped with its ConsultingExpID, beside an Action
 * flag held as a string such as "true". Both fields are public as well as having getters and
 * setters.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import java.io.Serializable;
import java.util.List;

public class DeletePractice {

    /**
     * Action : true
     * IDs : [{"ConsultingExpID":"1"},{"ConsultingExpID":"2"},{"ConsultingExpID":"3"}]
     */

    public String Action;
    public List<ConsultingExpID> IDs;

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public List<ConsultingExpID> getIDs() {
        return IDs;
    }

    public void setIDs(List<ConsultingExpID> IDs) {
        this.IDs = IDs;
    }

    public static class ConsultingExpID implements Serializable {
        /**
         * ConsultingExpID : 1
         */

        String ConsultingExpID;

        /**
         * The only way to set the ID, and it has no getter, so outside this package it cannot be
         * read directly.
         */
        public ConsultingExpID(String consultingExpID) {
            ConsultingExpID = consultingExpID;
        }
    }
}
