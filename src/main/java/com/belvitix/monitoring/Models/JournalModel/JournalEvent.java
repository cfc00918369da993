/*
 * Gson fills one event from the journal reply: type_id is an int, and the other five fields are
 * kept as the strings the reply sends, with date left unparsed. The events list in JournalData
 * holds these.
 */
package com.belvitix.monitoring.Models.JournalModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One journal event. type_id is a primitive, so an absent key reads as 0.
 */
public class JournalEvent {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Because the default is 0, an event whose type_id is 0 cannot be told apart from one that
     * lacks the key; a non-numeric value makes Gson throw JsonSyntaxException.
     */
    @SerializedName("type_id")
    @Expose
    private int type_id;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("recipients")
    @Expose
    private String recipients;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("source")
    @Expose
    private String source;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRecipients() {
        return recipients;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
