package com.telmeno.pspsyhelper.widget.pop.bean;

import java.io.Serializable;

/**
 * One row of the list pop-ups (PopListSingle / PopListMultiple): the text shown, an optional id
 * that goes with it (e.g. a dictionary key), whether it is selected, and the row it was picked at.
 */
public class PopListBean implements Serializable {

    private String name;
    private String id;
    private boolean selected;
    /**
     * The row index, filled in by the pop-up when the row is picked; -1 until then.
     */
    private int postion = -1;

    public PopListBean(String name, boolean selected) {
        // Rows made without an id get an empty id rather than null.
        this(name, "", selected);
    }

    public PopListBean(String name, String id, boolean selected) {
        this.name = name;
        this.id = id;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the flag changes here. Keeping other rows' flags consistent, as in a single-choice
     * list, is up to the pop-up.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPostion() {
        return postion;
    }

    /**
     * The pop-up writes the row index here when the row is picked. Until then it stays -1.
     */
    public void setPostion(int postion) {
        this.postion = postion;
    }
}
