// Stand-in for the payment SDK's checkout screen (no registry serves the SDK; the real one talks
// to the payment service). It takes no payment: it finishes at once with RESULT_CANCELED, for
// tokenization and confirmation alike. Only tests may set paidForTests, and then it finishes with
// RESULT_OK: for tokenization with a made-up token ("test-token-" + a random UUID) and BANK_CARD.
// No key, no network.
package ru.evtatia.sdk.kassa.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

public class CheckoutActivity extends Activity {

    /** For tests only; nothing in the app sets it. True: every checkout ends paid. */
    public static volatile boolean paidForTests = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!paidForTests) {
            setResult(RESULT_CANCELED);
        } else if (getIntent().getBooleanExtra(Checkout.EXTRA_TOKENIZE, false)) {
            setResult(RESULT_OK, new Intent()
                    .putExtra(Checkout.EXTRA_PAYMENT_TOKEN, "test-token-" + UUID.randomUUID())
                    .putExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE, PaymentMethodType.BANK_CARD.name()));
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }
}
