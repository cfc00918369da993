/*
 * Reports a template fetch: a list of TemplatesArrayModel from the SendData adapter package on
 * success, or an error string.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.SendData.adapter.TemplatesArrayModel;

import java.util.ArrayList;

public interface TemplatesCallback {
    void successTemplates(ArrayList<TemplatesArrayModel> listTemplates);
    void errorTemplates(String template);
}
