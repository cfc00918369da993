/*
 * Holds one Gson-mapped key string; the field is private and has no accessors, so only reflection,
 * as Gson uses, can read it.
 */
package com.belvitix.monitoring.Models.UserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestPushModel {
    @SerializedName("key")
    @Expose
    private String key;

}
