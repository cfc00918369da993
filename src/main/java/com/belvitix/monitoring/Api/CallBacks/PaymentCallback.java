/*
 * Reports a payment: success carries strings for subscription state and end date, while
 * cancellation carries nothing.
 */
package com.belvitix.monitoring.Api.CallBacks;

public interface PaymentCallback {

    void paymentCallingBackSuccess(String subscriptionState, String endDate);
    void paymentCallingBackCanceled();
}
