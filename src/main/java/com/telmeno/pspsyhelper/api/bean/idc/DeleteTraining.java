/*
 * Lists the training records to delete, each wrapped with its UserTrainingID, beside an Action
 * flag held as a string such as "true". Both fields are public as well as having getters and
 * setters.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import java.io.Serializable;
import java.util.List;

public class DeleteTraining {


    /**
     * Action : true
     * IDs : [{"UserTrainingID":"1"},{"UserTrainingID":"2"},{"UserTrainingID":"3"}]
     */

    public String Action;
    public List<UserTrainingID> IDs;

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public List<UserTrainingID> getIDs() {
        return IDs;
    }

    public void setIDs(List<UserTrainingID> IDs) {
        this.IDs = IDs;
    }

    public static class UserTrainingID implements Serializable {

        /**
         * UserTrainingID : 1
         */

        String UserTrainingID;

        /**
         * The only way to set the ID, and it has no getter, so outside this package it cannot be
         * read directly.
         */
        public UserTrainingID(String userTrainingID) {
            UserTrainingID = userTrainingID;
        }
    }
}
