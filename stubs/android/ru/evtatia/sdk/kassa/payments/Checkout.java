// Stand-in for the payment SDK's ru.evtatia.sdk.kassa.payments.Checkout (no registry serves the
// SDK): the intents for tokenization and for payment confirmation, and the reading of a
// tokenization's result. Both intents open the stand-in CheckoutActivity, which takes no payment.
package ru.evtatia.sdk.kassa.payments;

import android.content.Context;
import android.content.Intent;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;

public final class Checkout {

    static final String EXTRA_TOKENIZE = "ru.evtatia.sdk.kassa.payments.TOKENIZE";
    static final String EXTRA_PAYMENT_TOKEN = "ru.evtatia.sdk.kassa.payments.PAYMENT_TOKEN";
    static final String EXTRA_PAYMENT_METHOD_TYPE = "ru.evtatia.sdk.kassa.payments.PAYMENT_METHOD_TYPE";

    private Checkout() {
    }

    /** Opens tokenization; its result (RESULT_OK) goes to createTokenizationResult. */
    public static Intent createTokenizeIntent(Context context, PaymentParameters paymentParameters) {
        return new Intent(context, CheckoutActivity.class).putExtra(EXTRA_TOKENIZE, true);
    }

    /** Opens the confirmation of a payment (3-D Secure and the like) at confirmationUrl. */
    public static Intent createConfirmationIntent(Context context, String confirmationUrl,
                                                  PaymentMethodType paymentMethodType) {
        return new Intent(context, CheckoutActivity.class).putExtra(EXTRA_TOKENIZE, false);
    }

    /** The token and way of payment from a tokenization's RESULT_OK data. */
    public static TokenizationResult createTokenizationResult(Intent data) {
        return new TokenizationResult(data.getStringExtra(EXTRA_PAYMENT_TOKEN),
                PaymentMethodType.valueOf(data.getStringExtra(EXTRA_PAYMENT_METHOD_TYPE)));
    }
}
