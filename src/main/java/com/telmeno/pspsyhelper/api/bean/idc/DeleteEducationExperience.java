/*
 * Lists the education records to delete, each wrapped with its StudyProcessID, beside an Action
 * flag held as a string such as "true". Both fields are public as well as having getters and
 * setters.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import java.io.Serializable;
import java.util.List;

public class DeleteEducationExperience {


    /**
     * Action : true
     * IDs : [{"StudyProcessID":"1"},{"StudyProcessID":"2"},{"StudyProcessID":"3"}]
     */

    public String Action;
    public List<StudyProcessID> IDs;

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public List<StudyProcessID> getIDs() {
        return IDs;
    }

    public void setIDs(List<StudyProcessID> IDs) {
        this.IDs = IDs;
    }

    public static class StudyProcessID implements Serializable {
        /**
         * StudyProcessID : 1
         */

        String StudyProcessID;

        /**
         * The only way to set the ID, and it has no getter, so outside this package it cannot be
         * read directly.
         */
        public StudyProcessID(String studyProcessID) {
            StudyProcessID = studyProcessID;
        }
    }
}
