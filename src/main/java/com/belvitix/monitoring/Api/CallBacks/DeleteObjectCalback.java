/*
 * Reports object deletion: success with no data, or failure with a message string.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface DeleteObjectCalback {
    void successDelete();
    void failureDelete(String failure);
}
