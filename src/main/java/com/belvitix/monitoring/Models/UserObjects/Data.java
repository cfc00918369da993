package com.belvitix.monitoring.Models.UserObjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The data member of the objects reply. Object here is this package's model, not java.lang.Object.
 */
public class Data {

    @SerializedName("objects")
    @Expose
    private ArrayList<Object> objects;

    public ArrayList<Object> getObjects() {
        return objects;
    }

    public void setObjects(ArrayList<Object> objects) {
        this.objects = objects;
    }

}
