/*
 * Gson fills one access entry from the id, name, email and level keys, and the getters and setters
 * only copy each field. @Expose only matters to a Gson built to exclude fields without it; a
 * default Gson fills these fields either way.
 */
package com.belvitix.monitoring.Models.AccessModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One access grant of an object. id and level are primitives, so absent keys read as 0.
 */
public class AccessModel {

    /**
     * Other models here use a boxed Integer id, but this one is int, so a zero id cannot be told
     * apart from a missing one.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("level")
    @Expose
    private int level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
