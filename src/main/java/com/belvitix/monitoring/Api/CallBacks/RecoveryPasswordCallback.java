/*
 * Reports password recovery: success with no data, or an error string together with a list of
 * RegisterError entries.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.RegistrationModel.RegisterError;

import java.util.ArrayList;

public interface RecoveryPasswordCallback {

    void successRecovery();
    void errorRecovery(String eCom, ArrayList<RegisterError> errors);
}
