/*
 * Shows the outcome of a payment after tokenization. Two seconds after creation it posts the
 * token, amount and tariff taken from the launching intent to the payment-create endpoint. It maps
 * the returned status to a success, pending or fail view. When the server reports a wrong session
 * id, it fetches a new one through ReSid, stores it in CurrentUser and posts again. A confirmation
 * URL in the reply opens the checkout confirmation screen under request code 1, and
 * onActivityResult turns its result into the success or fail view.
 */
package com.belvitix.monitoring.Tariffs.Yookassa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.ReSid;
import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.Models.PaymentModel.ErrorPayment;
import com.belvitix.monitoring.Models.PaymentModel.PaymentModel;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Models.UserModel.UserRootModel;
import com.belvitix.monitoring.R;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.evtatia.sdk.kassa.payments.Checkout;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

public class SuccessTokenizeActivity extends AppCompatActivity {

    /**
     * Created while the activity is constructed on the main thread, so the delayed post runs there
     * and may touch views.
     */
    final Handler handler = new Handler();
    public static final int REQUEST_CODE_3DS = 34;
    private ImageView iconStatus;
    private TextView moneyWillGetIn5Minutes;
    private TextView statusPayment;
    private ProgressBar progress_horizontal;

    /**
     * Stays 0 when CurrentUser has no cached balance, so the new balance is then just the paid
     * amount.
     */
    private float currentBalance;
    private float newBalance;

    private ApiRequests apiRequests;

    private String token = "";
    private String paymentType;
    private float value = 0;
    /**
     * Replaced in initUI; getIntExtra gives -1 when the launching intent has no tariffId, and
     * getFloatExtra gives 0 for a missing amount.
     */
    private int tariffId = 0;

    private SharedPreferences sPrefs;
    private SharedPreferences.Editor ed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();

        // Only the first post is delayed; a retry after a session refresh calls postTokenToCloud
        // at once.
        handler.postDelayed(this::postTokenToCloud, 2000);
    }

    private void initUI() {
        setContentView(R.layout.activity_success_tokenize);
        sPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        ed = sPrefs.edit();

        apiRequests = new ApiRequests();

        //getting data from other activity
        try {
            // getStringExtra returns null for a missing extra, so token and paymentType can end up
            // null rather than their initial values.
            token = getIntent().getStringExtra("paymentToken");
            tariffId = getIntent().getIntExtra("tariffId", -1);
            value = getIntent().getFloatExtra("amount", 0);
            paymentType = getIntent().getStringExtra("type");
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.d(TAG, "value: "+value);

        iconStatus = findViewById(R.id.iconStatus);
        moneyWillGetIn5Minutes = findViewById(R.id.moneyWillGetIn5Minutes);
        statusPayment = findViewById(R.id.statusPayment);
        progress_horizontal = findViewById(R.id.progress_horizontal);

        // The tariff request is only fired off; finish runs right away without waiting for its
        // reply.
        findViewById(R.id.close).setOnClickListener(v->{
            apiRequests.getObjectTariff(CurrentUser.getSid(), CurrentUser.getObject_id());
            finish();
        });


    }

    /**
     * Any string not listed, for example "APPLE", falls to YOO_MONEY; a null type throws
     * NullPointerException, as a switch on a null String does.
     */
    private PaymentMethodType PaymentMethodType(String type){
        switch (type){
            case "BANK_CARD":
                return PaymentMethodType.BANK_CARD;
            case "SBERBANK":
                return PaymentMethodType.SBERBANK;
            case "GOOGLE_PAY":
                return PaymentMethodType.GOOGLE_PAY;
            default:
                return PaymentMethodType.YOO_MONEY;
        }
    }

    private void postTokenToCloud() {
        // The amount goes as tokenized, kopecks included: 150.5 is sent as "150.5".
        getPaymentCreate(token, String.valueOf(value),
                CurrentUser.getSid(), CurrentUser.getObject_id(), tariffId);
    }

    /**
     * A confirmation URL always takes priority: "succeeded" with a URL opens the confirmation
     * screen, while "pending" without one shows the pending view. Any other status, or a null one,
     * shows the fail view.
     */
    private void responseFromPayment(String confirmation_url, String status) {
        Log.d(TAG, "status: "+status);
        Log.d(TAG, "confirmation_url: "+confirmation_url);
        if(status!=null) {
            switch (status) {
                case "succeeded":
                    if(confirmation_url==null)
                        setNewUI();
                    else
                        timeToStart3DS(confirmation_url);
                    break;
                case "pending":
                case "waiting_for_capture":
                    if(confirmation_url==null)
                        setNewUIPending();
                    else
                        timeToStart3DS(confirmation_url);
                    break;
                default: setNewUIIfFail();
            }
        }else{
            setNewUIIfFail();
        }
    }

    /**
     * Besides updating the views, adds the paid amount to the cached balance and flags it for
     * refresh, e.g. a cached "100.0" and value 150.5 give "250.5".
     */
    private void setNewUI() {
        moneyWillGetIn5Minutes.setVisibility(View.VISIBLE);
        iconStatus.setImageResource(R.drawable.ic_success);
        iconStatus.setVisibility(View.VISIBLE);
        statusPayment.setText(getString(R.string.payment_succeed));
        progress_horizontal.setVisibility(View.GONE);

        //notify about balance changes
        if (CurrentUser.getBalanceLK() != null) currentBalance = Float.parseFloat(CurrentUser.getBalanceLK());
        newBalance = value;
        CurrentUser.setBalanceLK(String.valueOf(newBalance+currentBalance));
        CurrentUser.setNeedUpdateBalance(true);
    }

    /**
     * Leaves moneyWillGetIn5Minutes with whatever visibility the layout gave it.
     */
    private void setNewUIPending(){
        iconStatus.setImageResource(R.drawable.ic_baseline_access_time);
        iconStatus.setVisibility(View.VISIBLE);
        statusPayment.setText(getString(R.string.payment_pending));
        progress_horizontal.setVisibility(View.GONE);
    }

    private void setNewUIIfFail() {
        moneyWillGetIn5Minutes.setVisibility(View.GONE);
        iconStatus.setImageResource(R.drawable.ic_fail);
        iconStatus.setVisibility(View.VISIBLE);
        statusPayment.setText(R.string.payment_was_canceled);
        progress_horizontal.setVisibility(View.GONE);
    }


    public static final String TAG = "happy";
    /**
     * The token is passed as the first argument. An "ok" body goes to responseFromPayment, and
     * "bad" with WrongSIDException as the first error triggers a session refresh and retry. Any
     * other "bad" error shows the fail view. A non-2xx response is only logged, and a network
     * failure does nothing, so in both cases the progress bar keeps showing.
     */
    public void getPaymentCreate(String type, String value, String sid, int object_id, int id_tariff) {


        RetroClient.getApiService()
                .getPaymentCreate(type, value,
                        sid, object_id, id_tariff)
                .enqueue(new Callback<PaymentModel>() {
                    @Override
                    public void onResponse(Call<PaymentModel> call,
                                           Response<PaymentModel> response) {
                        if (response.isSuccessful()) {
                            // A body status other than "ok" or "bad" falls through both branches
                            // and leaves the screen unchanged.
                            if (response.body().getStatus().equals("ok")) {
                                responseFromPayment(response.body().getData().getConfirmation_url(),
                                        response.body().getData().getStatus());
                                Log.d(TAG, "платеж ок: " + response.body().getData());
                            } else if (response.body().getStatus().equals("bad")) {
                                if (((ErrorPayment) response.body().getErrors().get(0)).getName().equals("WrongSIDException")) {
                                    // Building the resid call runs on the common fork-join pool.
                                    // Retrofit on Android delivers the enqueued callback on the
                                    // main thread, so the retry and its view updates happen there.
                                    CompletableFuture.supplyAsync(() -> {
                                        return new ReSid().getCallResid();
                                    }).
                                            thenAcceptAsync(residCall -> {
                                                residCall.enqueue(new Callback<UserRootModel>() {
                                                    @Override
                                                    public void onResponse(Call<UserRootModel> call, Response<UserRootModel> response) {
                                                        try {
                                                            if (response.isSuccessful()) {
                                                                if (response.body().getStatus().equals("ok")) {
                                                                    // The new session id must be stored before the
                                                                    // retry, because postTokenToCloud reads it from
                                                                    // CurrentUser.
                                                                    CurrentUser.setSid(response.body().getData().getSid());

                                                                    // Resends the same token, amount and tariff; a
                                                                    // further WrongSIDException starts another refresh.
                                                                    // If the refresh fails or isn't "ok", nothing
                                                                    // retries and the progress bar stays.
                                                                    postTokenToCloud();
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<UserRootModel> call, Throwable t) {

                                                    }
                                                });
                                            });
                                } else {
                                    setNewUIIfFail();
                                }
                            }
                        } else {
                            Log.d(TAG, "onResponse: " + response.isSuccessful());
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentModel> call, Throwable t) {

                    }
                });

    }


    /**
     * Request code 1 here must match the check in onActivityResult, or the confirmation result is
     * ignored.
     */
    void timeToStart3DS(String confirmation_url){
        Intent intent = Checkout.createConfirmationIntent(this,
                confirmation_url,
                PaymentMethodType(paymentType));
        startActivityForResult(intent, 1);
    }


    /**
     * Processing payment confirmation result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes other than OK and CANCELED leave the current view as it is.
        if (requestCode == 1) {
            switch (resultCode) {
                case RESULT_OK:
                    setNewUI();
                    break;
                case RESULT_CANCELED:
                    setNewUIIfFail();
                    break;
            }
        }
    }
}
