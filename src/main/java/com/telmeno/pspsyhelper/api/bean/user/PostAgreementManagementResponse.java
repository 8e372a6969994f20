/*
 * Holds a list of entries, each with a name, a type and an HTML body, on top of what BaseBean
 * supplies. Accessors only store and return values, and anything unset is null.
 */
package com.telmeno.pspsyhelper.api.bean.user;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.util.List;

public class PostAgreementManagementResponse extends BaseBean{

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String AgreeName;
        private String AgreeType;
        /**
         * The HTML is held as a raw string. Nothing here parses, escapes or checks it.
         */
        private String AgreeHtml;

        public String getAgreeName() {
            return AgreeName;
        }

        public void setAgreeName(String AgreeName) {
            this.AgreeName = AgreeName;
        }

        public String getAgreeType() {
            return AgreeType;
        }

        public void setAgreeType(String AgreeType) {
            this.AgreeType = AgreeType;
        }

        public String getAgreeHtml() {
            return AgreeHtml;
        }

        public void setAgreeHtml(String AgreeHtml) {
            this.AgreeHtml = AgreeHtml;
        }
    }

    /**
     * Stores the list reference as given, not a copy.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }
}
