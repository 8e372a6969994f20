package com.telmeno.pspsyhelper.api.bean.user;

import com.google.gson.annotations.SerializedName;
import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of User/PostSendSMSForPrint: Data holds one entry with the code that was sent.
 */
public class PostSendSMSResponse extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * The verification code; read as "Code" or, as some servers send it, "code".
         */
        @SerializedName(value = "Code", alternate = {"code"})
        private String Code;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }
    }
}
