// Stand-in for the payment SDK's ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
// (no registry serves the SDK): the ways to pay that the app names.
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

public enum PaymentMethodType {
    BANK_CARD,
    SBERBANK,
    GOOGLE_PAY,
    YOO_MONEY
}
