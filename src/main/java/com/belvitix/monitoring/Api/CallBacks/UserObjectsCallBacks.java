/*
 * Object is fully qualified so it avoids java.lang.Object; failures carry either a string or
 * nothing.
 */
package com.belvitix.monitoring.Api.CallBacks;

import java.util.ArrayList;

public interface UserObjectsCallBacks {

    void successFetchObjects(ArrayList<com.belvitix.monitoring.Models.UserObjects.Object> objList);
    void errorFetchObjects(String string);
    void badFetchObjects();
}
