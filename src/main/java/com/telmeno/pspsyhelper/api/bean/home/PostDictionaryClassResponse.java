/*
 * Models a dictionary lookup: each DataBean is one entry with a type code, a key and a display
 * value, as in the sample where type Sex has keys 1, 2 and 3. Each entry also carries a local
 * selection flag that the sample payload does not contain.
 */
package com.telmeno.pspsyhelper.api.bean.home;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.util.List;

public class PostDictionaryClassResponse extends BaseBean {

    /**
     * Data : [{"DicTypCode":"Sex","DicKey":"1","DicValue":"男"},{"DicTypCode":"Sex","DicKey":"2","DicValue":"女"},{"DicTypCode":"Sex","DicKey":"3","DicValue":"保密"}]
     */

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * DicTypCode : Sex
         * DicKey : 1
         * DicValue : 男
         */

        private String DicTypCode;
        private String DicKey;
        private String DicValue;
        /**
         * Boxed and starting false; setSelected(null) stores null, and unboxing getSelected()
         * after that throws NullPointerException.
         */
        private Boolean isSelected=false;

        /**
         * Bean-style naming: this getter and setter pair exposes the property selected.
         */
        public Boolean getSelected() {
            return isSelected;
        }

        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        public String getDicTypCode() {
            return DicTypCode;
        }

        public void setDicTypCode(String DicTypCode) {
            this.DicTypCode = DicTypCode;
        }

        public String getDicKey() {
            return DicKey;
        }

        public void setDicKey(String DicKey) {
            this.DicKey = DicKey;
        }

        public String getDicValue() {
            return DicValue;
        }

        public void setDicValue(String DicValue) {
            this.DicValue = DicValue;
        }
    }
}
