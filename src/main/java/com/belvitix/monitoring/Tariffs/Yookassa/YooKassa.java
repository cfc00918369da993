/*
 * Collects a sum for one tariff and forwards the SDK's tokenization result. onCreate reads the
 * extras into fields and wires the pay button. pay validates the sum, stores it in amount and
 * starts the tokenize screen. onActivityResult then reads tariffId and amount back from those
 * fields.
 */
package com.belvitix.monitoring.Tariffs.Yookassa;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvitix.monitoring.R;
import com.belvitix.monitoring.databinding.ActivityYooKassaBinding;

import java.math.BigDecimal;
import java.util.Currency;

import ru.evtatia.sdk.kassa.payments.Checkout;
import ru.evtatia.sdk.kassa.payments.TokenizationResult;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod;

/**
 * Payment of one tariff (extras TARIFFNAME, TARIFFRECEIVER, TARIFFBALANCE, TARIFFID from
 * TariffsAdapter). Pay sends the entered sum to the payment SDK's tokenization; a token goes on to
 * SuccessTokenizeActivity, which creates the payment on the server.
 */
public class YooKassa extends AppCompatActivity {

    public static final String TAG = "happy";
    public static final int REQUEST_CODE_TOKENIZE = 1;

    // Placeholders: the shop's own key and id are not part of this code.
    private static final String CLIENT_APPLICATION_KEY = "test_shop_key";
    private static final String SHOP_ID = "000000";

    private ActivityYooKassaBinding binding;
    private Toolbar toolbar;

    private String tariffName = "";
    private String tariffReceiver = "";
    private String tariffBalance = "";
    /**
     * Stays -1 when the intent has no TARIFFID, because getIntExtra returns its default then; the
     * value is forwarded unchanged.
     */
    private int tariffId = -1;
    private float amount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYooKassaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.payment);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The null checks keep the empty-string defaults when an extra is absent, so the equals
        // call below never meets null.
        if (getIntent().getStringExtra("TARIFFNAME") != null) tariffName = getIntent().getStringExtra("TARIFFNAME");
        if (getIntent().getStringExtra("TARIFFRECEIVER") != null) tariffReceiver = getIntent().getStringExtra("TARIFFRECEIVER");
        if (getIntent().getStringExtra("TARIFFBALANCE") != null) tariffBalance = getIntent().getStringExtra("TARIFFBALANCE");
        tariffId = getIntent().getIntExtra("TARIFFID", -1);

        // The balance already carries its currency text (TariffsAdapter puts it as shown).
        binding.tvTariffInfo.setText(tariffBalance.equals("") ? tariffName
                : tariffName + "\n" + getString(R.string.pay_balance) + tariffBalance);
        binding.tvPurpose.setText(getString(R.string.payment_receiver) + tariffReceiver);

        binding.payBtn.setOnClickListener(v -> pay());
    }

    private void pay() {
        BigDecimal sum;
        try {
            // The comma becomes a dot, so " 150,50 " becomes "150.50" after trim. Empty or
            // non-numeric text throws NumberFormatException and falls back to zero.
            sum = new BigDecimal(binding.etPrice.getText().toString().trim().replace(",", "."));
        } catch (NumberFormatException e) {
            sum = BigDecimal.ZERO;
        }
        // Zero and negative sums, including the fallback above, set an error on the field and stop
        // before any SDK call.
        if (sum.compareTo(BigDecimal.ZERO) <= 0) {
            binding.etPrice.setError(getString(R.string.wrong_payment_sum));
            return;
        }
        // Kept for onActivityResult, which runs after the SDK screen returns; 150.50 is stored as
        // the float 150.5.
        amount = sum.floatValue();

        // The SDK gets the exact BigDecimal rather than the float, with the currency fixed to
        // roubles and saving of the payment method turned off.
        PaymentParameters paymentParameters = new PaymentParameters(
                new Amount(sum, Currency.getInstance("RUB")),
                tariffName,
                tariffReceiver,
                CLIENT_APPLICATION_KEY,
                SHOP_ID,
                SavePaymentMethod.OFF);
        Intent intent = Checkout.createTokenizeIntent(this, paymentParameters);
        startActivityForResult(intent, REQUEST_CODE_TOKENIZE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel the screen stays, so the user can pay again.
        if (requestCode == REQUEST_CODE_TOKENIZE && resultCode == RESULT_OK && data != null) {
            TokenizationResult result = Checkout.createTokenizationResult(data);
            Intent intent = new Intent(this, SuccessTokenizeActivity.class);
            intent.putExtra("paymentToken", result.getPaymentToken());
            intent.putExtra("tariffId", tariffId);
            intent.putExtra("amount", amount);
            // The method type is sent as its enum name so that it fits in a string extra.
            intent.putExtra("type", result.getPaymentMethodType().name());
            startActivity(intent);
            // finish takes this screen off the back stack, so Back from SuccessTokenizeActivity
            // does not lead back to this form.
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
