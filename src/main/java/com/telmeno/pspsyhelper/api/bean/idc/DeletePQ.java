/*
 * Lists the qualification records to delete, each wrapped with its QualificationID, beside an
 * Action flag held as a string such as "true". Both fields are public as well as having getters
 * and setters.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import java.io.Serializable;
import java.util.List;

public class DeletePQ {


    /**
     * Action : true
     * IDs : [{"QualificationID":"1"},{"QualificationID":"2"},{"QualificationID":"3"}]
     */

    public String Action;
    public List<QualificationID> IDs;

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public List<QualificationID> getIDs() {
        return IDs;
    }

    public void setIDs(List<QualificationID> IDs) {
        this.IDs = IDs;
    }

    public static class QualificationID implements Serializable {
        /**
         * QualificationID : 1
         */

        String QualificationID;

        /**
         * The only way to set the ID, and it has no getter, so outside this package it cannot be
         * read directly.
         */
        public QualificationID(String qualificationID) {
            QualificationID = qualificationID;
        }
    }
}
