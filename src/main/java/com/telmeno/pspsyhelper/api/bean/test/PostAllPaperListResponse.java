/*
 * Holds a list of papers, each with a nested list of child papers. Two in-memory flags, isClicked
 * on a parent and isSelected on a child, start false and are plain mutable state on each object.
 * Nothing here links a parent's flag to its children's flags.
 */
package com.telmeno.pspsyhelper.api.bean.test;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PostAllPaperListResponse  extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String PaperID;
        private String PaperName;
        private List<ChildrenBean> Children;
        /**
         * A boxed Boolean set to false for every new instance. setClicked(null) is accepted, after
         * which unboxing getClicked() in a condition throws NullPointerException.
         */
        private Boolean isClicked=false;

        public String getPaperID() {
            return PaperID;
        }

        public void setPaperID(String PaperID) {
            this.PaperID = PaperID;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        public void setChildren(List<ChildrenBean> Children) {
            this.Children = Children;
        }

        public Boolean getClicked() {
            return isClicked;
        }

        public void setClicked(Boolean clicked) {
            isClicked = clicked;
        }

        /**
         * Serializable, unlike the enclosing DataBean. Its fields are String and Boolean, both
         * serializable, so a single child can be written on its own, whereas Java serialization of
         * a whole DataBean would throw NotSerializableException.
         */
        public static class ChildrenBean implements Serializable {

            private String PaperID;
            private String PaperName;
            private Boolean isSelected = false;

            public Boolean getSelected() {
                return isSelected;
            }

            public void setSelected(Boolean selected) {
                isSelected = selected;
            }

            public String getPaperID() {
                return PaperID;
            }

            public void setPaperID(String PaperID) {
                this.PaperID = PaperID;
            }

            public String getPaperName() {
                return PaperName;
            }

            public void setPaperName(String PaperName) {
                this.PaperName = PaperName;
            }
        }
    }
}
