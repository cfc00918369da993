/*
 * Reports a graphics fetch: a GraphicsModel Data object on success, or otherwise a fault string.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.GraphicsModel.Data;

public interface GraphicsCallback {

    void succesFetchGraphics(Data data);

    void faultFetchGraphics(String string);
}
