package com.belvitix.monitoring.Activities.Test;

/**
 * A name and a value, serialized to JSON by SimpleTest.
 */
public class TestModel {
    private String name;
    private String value;

    public TestModel(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
