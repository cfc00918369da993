/*
 * Object is fully qualified so it refers to the UserObjects model and not java.lang.Object; bad
 * carries no data.
 */
package com.belvitix.monitoring.Api.CallBacks;

import java.util.ArrayList;

public interface RenewPaymentObjectCallback {

    void successFetchObjects(ArrayList<com.belvitix.monitoring.Models.UserObjects.Object> objList);
    void badFetchObjects();
}
