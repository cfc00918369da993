// Stand-in for the payment SDK's ru.evtatia.sdk.kassa.payments.TokenizationResult (no registry
// serves the SDK): the token of a tokenization and the way of payment chosen.
package ru.evtatia.sdk.kassa.payments;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

public class TokenizationResult {

    private final String paymentToken;
    private final PaymentMethodType paymentMethodType;

    TokenizationResult(String paymentToken, PaymentMethodType paymentMethodType) {
        this.paymentToken = paymentToken;
        this.paymentMethodType = paymentMethodType;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }
}
