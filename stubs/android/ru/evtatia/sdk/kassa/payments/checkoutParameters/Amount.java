// Stand-in for the payment SDK's ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount (no
// registry serves the SDK): a sum of money for tokenization.
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

import java.math.BigDecimal;
import java.util.Currency;

public class Amount {

    private final BigDecimal value;
    private final Currency currency;

    public Amount(BigDecimal value, Currency currency) {
        this.value = value;
        this.currency = currency;
    }
}
