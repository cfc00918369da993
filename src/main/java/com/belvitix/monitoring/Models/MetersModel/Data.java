package com.belvitix.monitoring.Models.MetersModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The data member of the meters reply: the sensors with their meters.
 */
public class Data {

    @SerializedName("sensors")
    @Expose
    private ArrayList<Sensor> sensors;

    public ArrayList<Sensor> getSensors() {
        return sensors;
    }

    public void setSensors(ArrayList<Sensor> sensors) {
        this.sensors = sensors;
    }

}
