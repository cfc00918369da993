/*
 * Reports access operations: a list of AccessModel entries on success, a formatted error string,
 * or success of a delete or of a post/edit.
 */
package com.belvitix.monitoring.Api.CallBacks;

import com.belvitix.monitoring.Models.AccessModel.AccessModel;

import java.util.ArrayList;

public interface AccessCallback {
    void accessSuccess(ArrayList<AccessModel> listOfAccesses);

    void accessBad(String formattedErrorText);

    void accessDeleteSuccess();

    void accessPostEditSuccess();
}
