package com.belvitix.monitoring.SendData.adapter;

/**
 * One schedule template: its id (numeric text) and the text shown in the spinner.
 */
public class TemplatesArrayModel {
    String id;
    String template;

    public TemplatesArrayModel(String id, String template) {
        this.id = id;
        this.template = template;
    }

    public String getId() {
        return id;
    }

    public String getTemplate() {
        return template;
    }
}
