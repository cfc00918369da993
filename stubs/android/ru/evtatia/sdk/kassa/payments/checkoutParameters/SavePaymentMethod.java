// Stand-in for the payment SDK's ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
// (no registry serves the SDK): whether a payment method is kept for later payments.
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

public enum SavePaymentMethod {
    ON,
    OFF,
    USER_SELECTS
}
