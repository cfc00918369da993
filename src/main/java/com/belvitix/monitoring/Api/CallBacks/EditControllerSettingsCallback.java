/*
 * Reports a settings save: success with no data, or an error string.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface EditControllerSettingsCallback {
    void successSaveSettings();
    void errorSaveSettings(String error);
}
