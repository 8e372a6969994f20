/*
 * Holds the text Message and numeric Code shared by the response beans; toString prints only these
 * two, with Code zero when unset.
 */
package com.telmeno.pspsyhelper.api.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    /**
     * Message : string content
     */

    public String Message;
    public int Code;
    @Override
    public String toString() {
        return "BaseBean{" +
                "Message='" + Message + '\'' +
                ", Code=" + Code +
                '}';
    }
}
