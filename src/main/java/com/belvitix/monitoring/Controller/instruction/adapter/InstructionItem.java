/*
 * Holds the data for one instruction row. The icon doubles as its type, and linkToSource is used
 * only when the icon is the link icon.
 */
package com.belvitix.monitoring.Controller.instruction.adapter;

public class InstructionItem {

    /**
     * Drawable resource id shown in the row.
     */
    public int iconItem;
    public String titleItem;
    public String textItem;
    public String linkToVideo;
    public String titleDetailItem;
    public String linkToSource;

    public InstructionItem(int iconItem, String titleItem, String textItem, String linkToVideo, String titleDetailItem, String linkToSource){
        this.iconItem = iconItem;
        this.titleItem = titleItem;
        this.textItem = textItem;
        this.linkToVideo = linkToVideo;
        this.titleDetailItem = titleDetailItem;
        this.linkToSource = linkToSource;
    }
}
