/*
 * Holds an int icon value, a link and its link text. The constructor takes linkText before link,
 * the reverse of the field declaration order.
 */
package com.belvitix.monitoring.Models.SupportModel;

public class SupportModel {
    private int icon;
    private String link, linkText;

    public SupportModel(int icon, String linkText, String link) {
        this.icon = icon;
        this.linkText = linkText;
        this.link = link;
    }

    public int getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getLinkText() {
        return linkText;
    }
}
