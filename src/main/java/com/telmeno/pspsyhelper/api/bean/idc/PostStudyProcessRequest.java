/*
 * Carries the fields sent for one education call: the caller sets Action, adds StudyProcessID for
 * an edit, fills in the dates, school, degree, courses and pictures, and sends the object as the
 * body.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import java.util.List;

/**
 * Body of Counselor/PostStudyProcess: Action SELECT lists the records, ADD adds one, EDIT changes
 * the one named by StudyProcessID.
 */
public class PostStudyProcessRequest {

    /**
     * Public so that IDCApiManager can fill it in (request.UserID = ...) just before sending.
     */
    public String UserID;
    /**
     * Free text: this class does not check that it is one of SELECT, ADD or EDIT.
     */
    private String Action;
    /**
     * For EDIT it has to equal the StudyProcessID of a record taken from the response; otherwise
     * no record is named.
     */
    private String StudyProcessID;
    /**
     * Dates are plain Strings. The education response holds them as yyyy-MM-dd, and sending the
     * same form keeps the two sides alike.
     */
    private String StartDate;
    private String EndDate;
    private String School;
    private String Degree;
    private String MajorCourses;
    /**
     * No default list, so Images is null until setImages is called.
     */
    private List<ImageBean> Images;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public String getStudyProcessID() {
        return StudyProcessID;
    }

    public void setStudyProcessID(String StudyProcessID) {
        this.StudyProcessID = StudyProcessID;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getSchool() {
        return School;
    }

    public void setSchool(String School) {
        this.School = School;
    }

    public String getDegree() {
        return Degree;
    }

    public void setDegree(String Degree) {
        this.Degree = Degree;
    }

    public String getMajorCourses() {
        return MajorCourses;
    }

    public void setMajorCourses(String MajorCourses) {
        this.MajorCourses = MajorCourses;
    }

    public List<ImageBean> getImages() {
        return Images;
    }

    public void setImages(List<ImageBean> Images) {
        this.Images = Images;
    }
}
