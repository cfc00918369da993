/*
 * Success returns the created object's int id; failures arrive as a map of string pairs, and
 * exceptions as a message.
 */
package com.belvitix.monitoring.Api.CallBacks;

import java.util.Map;

public interface CreateObjectCallback {

    void succesCreateObject(int objId);
    void failureCreateObject(Map<String,String> errors);
    void exceptionCreateObject(String errorMessage);

}
