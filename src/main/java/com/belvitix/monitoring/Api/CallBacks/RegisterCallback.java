/*
 * Reports registration: success, field errors as a RegisterError list, or an exception signal that
 * carries no message.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.RegistrationModel.RegisterError;

import java.util.ArrayList;

public interface RegisterCallback {

    void successRegister();

    void badRegister(ArrayList<RegisterError> errors);

    void exceptionRegister();
}
