package com.belvitix.monitoring.Models.MetersModel;

/**
 * Plain holder of a meter type and its value, with no Gson annotations.
 */
public class TypeValueModel {

    private int type;
    private float value;

    public TypeValueModel(int type, float value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

}
