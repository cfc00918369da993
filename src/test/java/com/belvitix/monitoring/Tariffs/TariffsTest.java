/*
 * Checks the payment screens against the test server. The Payment pager is tested on its tariff,
 * transaction and tariff-offer pages, along with plugging tariffs and services, a stale session, a
 * tariff plugged from a second screen, and a top-up through the payment SDK's checkout screen. The
 * helpers follow one pattern: open a screen, wait for its asynchronous loads with await, then find
 * list rows by their visible text with row, because row positions are not fixed. checkout plays
 * the user's part by building the SDK activity from the intent the app started and returning that
 * activity's result to the opener.
 */
package com.belvitix.monitoring.Tariffs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.BillingModel.Getters.Billing;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Tariffs.Yookassa.SuccessTokenizeActivity;
import com.belvitix.monitoring.Tariffs.Yookassa.YooKassa;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;

import ru.evtatia.sdk.kassa.payments.CheckoutActivity;

public class TariffsTest extends AppTest {
    private static final String NEIGHBOR = "neighbor@vendor.example";

    /** The main screen of a stored login, once the chosen object's billing has loaded. */
    private static MainMeterActivity mainScreen() {
        // Emptying the transactions first means the wait below can only succeed once this login's
        // billing has loaded, not an earlier test's.
        Billing.setTransactions(new ArrayList<>());
        MainMeterActivity screen = mainScreen(NEIGHBOR, "sosed1234");
        await(() -> !Billing.getTransactions().isEmpty());
        return screen;
    }

    private static Payment openPayment(MainMeterActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.drawerPayment, 0);
        return open(main, Payment.class);
    }

    private static ViewPager page(Payment payment, int index) {
        ViewPager pager = payment.findViewById(R.id.container);
        // Moving the pager to the page makes it build that page's views, and await then lets the
        // pending layout work run before anything is searched.
        pager.setCurrentItem(index);
        await(() -> true);
        return pager;
    }

    /** The list row (on any page the pager holds) that shows this text, or null. */
    private static View row(View root, String text) {
        // Searches depth-first; on a text match it climbs to the view directly under a
        // RecyclerView, so the whole row is returned and its buttons and labels can be found
        // inside it. The climb expects the text to sit inside a RecyclerView row.
        if (root instanceof TextView && text(root).equals(text)) {
            while (!(root.getParent() instanceof RecyclerView)) root = (View) root.getParent();
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next activity started of this class, passing over others (permission requests); or null. */
    private static Intent started(Activity from, Class<?> cls) {
        // Each call takes the next queued intent off the shadow, so intents of other classes are
        // used up on the way and a later call will not see them.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    /** Runs the payment SDK's screen that the activity opened and hands its result back. */
    private static void checkout(Activity from) {
        Intent intent = started(from, CheckoutActivity.class);
        Activity sdk = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // The SDK activity sets its result during setup, and receiveResult passes that result to
        // the opener's onActivityResult as a real return would.
        shadowOf(from).receiveResult(intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
    }

    @Test
    public void tariffsShowTheBalancePlugATariffAndSwitchServices() {
        Payment payment = openPayment(mainScreen());
        // The drawer title shows the balance with one decimal, while the tariff row formats the
        // same 350.5 with two.
        assertEquals("Баланс: 350.5 руб.", MainMeterActivity.drawerPayment.getTitle().toString());
        View active = row(page(payment, 0), "Показания, графики и журнал");
        assertEquals("Базовый", text(active.findViewById(R.id.tariffName)));
        assertEquals("350.50 руб.", text(active.findViewById(R.id.tariffBalance)));
        View transactions = page(payment, 2).findViewById(R.id.transactionsRecycler);
        assertNotNull(row(transactions, "Пополнение баланса"));
        assertNotNull(row(transactions, "Списание за услугу"));

        ViewPager pager = page(payment, 3);
        row(pager, "SMS-уведомления").findViewById(R.id.btnAdd).performClick();
        AlertDialog connected = awaitDialog();
        assertEquals(context().getString(R.string.tariff_connected), shadowOf(connected).getTitle().toString());
        // Plugging reloads the offer list: the plugged tariff leaves it and another offer appears,
        // so the wait covers the reload.
        await(() -> row(pager, "Премиум") != null);
        assertNull(row(pager, "SMS-уведомления"));
        connected.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dismissing the confirmation moves the pager to page 1, where the services list lives.
        await(() -> pager.getCurrentItem() == 1);

        View services = payment.findViewById(R.id.servicesRecycler);
        row(services, "Telegram-бот").findViewById(R.id.servicePlug).performClick();
        // Each plug click toggles a service, and its status text changes only after the server
        // answers: the unplugged bot becomes connected and the connected submission becomes
        // disconnected.
        await(() -> text(row(services, "Telegram-бот").findViewById(R.id.serviceStatus)).equals("Подключена"));
        row(services, "Отправка показаний в ЕИРЦ").findViewById(R.id.servicePlug).performClick();
        await(() -> text(row(services, "Отправка показаний в ЕИРЦ").findViewById(R.id.serviceStatus)).equals("Не подключена"));
    }

    @Test
    public void aStaleSessionIsRenewedForThePlugAndATariffPluggedElsewhereIsRefused() {
        MainMeterActivity main = mainScreen();
        // Two Payment screens opened from the same main screen both list the tariff, so it can be
        // plugged from each.
        ViewPager first = page(openPayment(main), 3);
        ViewPager second = page(openPayment(main), 3);
        // With an invalid sid the first plug meets a rejected session; a success dialog afterwards
        // shows that the screen logged in again and retried.
        CurrentUser.setSid("expired");
        row(first, "SMS-уведомления").findViewById(R.id.btnAdd).performClick();
        AlertDialog connected = awaitDialog();
        assertEquals(context().getString(R.string.tariff_connected), shadowOf(connected).getTitle().toString());
        connected.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        row(second, "SMS-уведомления").findViewById(R.id.btnAdd).performClick();
        // The second screen's list still offers the tariff; the test waits for a new dialog to
        // replace the first before reading the refusal.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != connected);
        assertEquals("Тариф уже подключён", shadowOf(awaitDialog()).getMessage().toString());
    }

    @Test
    public void payingATariffRecordsThePaymentAndShowsTheNewBalance() {
        MainMeterActivity main = mainScreen();
        Payment payment = openPayment(main);
        row(page(payment, 0), "Показания, графики и журнал").findViewById(R.id.btnPay).performClick();
        YooKassa pay = open(payment, YooKassa.class);
        EditText sum = pay.findViewById(R.id.etPrice);
        // An empty sum sets an error on the field and starts no checkout.
        pay.findViewById(R.id.payBtn).performClick();
        assertNotNull(sum.getError());
        assertNull(started(pay, CheckoutActivity.class));

        sum.setText("150.50");
        pay.findViewById(R.id.payBtn).performClick();
        // Without the paid flag the SDK screen reports no payment, so no success screen is
        // started.
        checkout(pay);
        assertNull(started(pay, SuccessTokenizeActivity.class));

        // The static flag makes the SDK screen report a payment, and the finally resets it so
        // later tests see no payment.
        CheckoutActivity.paidForTests = true;
        try {
            pay.findViewById(R.id.payBtn).performClick();
            checkout(pay);
        } finally {
            CheckoutActivity.paidForTests = false;
        }
        SuccessTokenizeActivity done = Robolectric.buildActivity(SuccessTokenizeActivity.class,
                started(pay, SuccessTokenizeActivity.class)).setup().get();
        // Advancing the clock two seconds lets the success screen's delayed status check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> text(done.findViewById(R.id.statusPayment)).equals(context().getString(R.string.payment_succeed)));
        done.findViewById(R.id.close).performClick();

        // Calling onStart makes the main screen refresh its balance: the title first shows the
        // local sum, 350.5 plus 150.50 giving 501.0, and then the server's figure with two
        // decimals, 501.00.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("Баланс: 501.0 руб.", nav.getMenu().findItem(R.id.balance).getTitle().toString());
        await(() -> nav.getMenu().findItem(R.id.balance).getTitle().toString().equals("Баланс: 501.00 руб."));
    }
}
