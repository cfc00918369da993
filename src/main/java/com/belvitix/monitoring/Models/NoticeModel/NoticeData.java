/*
 * Gson fills one notice entry: id is a boxed Integer, and type, dispatch and receiver are strings
 * taken as sent. A missing key leaves its field null, so unboxing getId() into an int then throws
 * NullPointerException.
 */
package com.belvitix.monitoring.Models.NoticeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notice setting.
 */
public class NoticeData {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * type is a String here, so a numeric JSON value arrives as its text, for example 3 as "3".
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("dispatch")
    @Expose
    private String dispatch;
    @SerializedName("receiver")
    @Expose
    private String receiver;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDispatch() {
        return dispatch;
    }

    public void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

}
