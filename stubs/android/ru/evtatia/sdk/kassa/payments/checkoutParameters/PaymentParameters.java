// Stand-in for the payment SDK's ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
// (no registry serves the SDK): what a tokenization is for. The stand-in checkout reads none of it.
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

public class PaymentParameters {

    private final Amount amount;
    private final String title;
    private final String subtitle;
    private final String clientApplicationKey;
    private final String shopId;
    private final SavePaymentMethod savePaymentMethod;

    public PaymentParameters(Amount amount, String title, String subtitle, String clientApplicationKey,
                             String shopId, SavePaymentMethod savePaymentMethod) {
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.clientApplicationKey = clientApplicationKey;
        this.shopId = shopId;
        this.savePaymentMethod = savePaymentMethod;
    }
}
