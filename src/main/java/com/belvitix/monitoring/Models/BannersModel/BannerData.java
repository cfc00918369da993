/*
 * Gson fills one banner from the snake_case keys named in @SerializedName; for example,
 * embedding_type lands in embeddingType. Every field is boxed or a String, so any missing key
 * leaves null.
 */
package com.belvitix.monitoring.Models.BannersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner (info block).
 */
public class BannerData {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Kept exactly as sent. Nothing here checks which values are allowed.
     */
    @SerializedName("embedding_type")
    @Expose
    private Integer embeddingType;
    /**
     * url and html are separate keys; either one, both or neither may be null.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("html")
    @Expose
    private String html;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getEmbeddingType() {
        return embeddingType;
    }

    public void setEmbeddingType(Integer embeddingType) {
        this.embeddingType = embeddingType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

}
