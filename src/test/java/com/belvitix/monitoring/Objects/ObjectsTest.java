/*
 * Tests the object screens reached from the main meter screen's bottom menu: the object list,
 * which can pick and delete objects, the create form, and its INN step. `main` keeps the main
 * screen's controller so tests can pause, stop, restart and resume it and check that it picks up
 * the object stored in preferences. Results are checked on screen, in shared preferences and
 * through the API. The demo account is checked for refusals on delete and create.
 */
package com.belvitix.monitoring.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainActivity;
import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.SpinnerModel.SpinnerModel;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class ObjectsTest extends AppTest {
    private static final String NEIGHBOR = "neighbor@vendor.example";
    /**
     * Controller of the main meter screen, set by `main(...)`; tests cycle its lifecycle to make
     * it reload.
     */
    private ActivityController<MainMeterActivity> main;

    private void main(String email, String password) {
        storeLogin(email, password);
        // Builds the main meter screen from the launcher's second started intent; the first one is
        // skipped.
        Activity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitStarted(start);
        main = Robolectric.buildActivity(MainMeterActivity.class, awaitStarted(start)).setup();
        // Waits until the spinner has a selected object, so the object list has loaded.
        await(() -> selected() != null);
        // Drains queued started intents so later `awaitStarted` calls see only the test's own.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // the notification permission asked at start
        }
    }

    private SpinnerModel selected() {
        return (SpinnerModel) ((Spinner) main.get().findViewById(R.id.spinner)).getSelectedItem();
    }

    /** The main screen's bottom menu, then "objects" on its sheet. */
    private ObjectsList objects() {
        // Opens the bottom menu sheet and taps its `item3` entry, then waits for the object list
        // to show rows.
        main.get().findViewById(R.id.bottomMenuIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item3).performClick();
        ObjectsList list = open(main.get(), ObjectsList.class);
        await(() -> rows(list).getChildCount() > 0);
        return list;
    }

    private static RecyclerView rows(ObjectsList list) {
        return list.findViewById(R.id.objectsRecycler);
    }

    private static View row(ObjectsList list, String address) {
        for (int i = 0; i < rows(list).getChildCount(); i++) {
            View row = rows(list).getChildAt(i);
            if (text(row.findViewById(R.id.objectAdres)).startsWith(address)) return row;
        }
        // Unlike a null return, a missing row fails the test here with its address.
        throw new AssertionError("no row " + address);
    }

    private static int storedObject() {
        // Returns -1 when no object id is stored.
        return context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getInt(Constants.USER_OBJECT_ID, -1);
    }

    @Test
    public void objectsListPicksAnObjectDeletesOneAndOpensTheCreateForm() throws Exception {
        main(NEIGHBOR, "sosed1234");
        ObjectsList list = objects();
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertEquals("Квартира, уровень доступа: Управление", text(row(list, "Москва").findViewById(R.id.objectType)));
        row(list, "Тула").findViewById(R.id.rootLl).performClick();
        // Picking an object closes the list and stores its id, 103 here.
        assertTrue(list.isFinishing());
        assertEquals(103, storedObject());
        // Cycling the main screen's lifecycle makes it select the stored object.
        main.pause().stop().restart().resume();
        await(() -> selected().getId() == 103);

        list = objects();
        row(list, "Москва").findViewById(R.id.deleteBtn).performClick();
        AlertDialog confirm = awaitDialog();
        assertEquals("Вы действительно хотите удалить объект?", shadowOf(confirm).getMessage().toString());
        // In this dialog the negative button confirms the delete.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Copy of `list` for the lambda, because `list` is reassigned and so is not effectively
        // final.
        ObjectsList shown = list;
        await(() -> rows(shown).getAdapter().getItemCount() == 1);
        // The server also lists one object now, not just the screen.
        assertEquals(1, RetroClient.getApiService().getUserObjects(CurrentUser.getSid()).execute()
                .body().getData().getObjects().size());

        list.findViewById(R.id.fab).performClick();
        CreateObject create = open(list, CreateObject.class);
        assertFalse(create.isFinishing());
        // Navigating up finishes the form and returns to the object list.
        create.onSupportNavigateUp();
        assertTrue(create.isFinishing());
        assertEquals(ObjectsList.class.getName(), awaitStarted(create).getComponent().getClassName());
    }

    @Test
    public void createObjectNeedsCityAndStreetThenSendsTypeZoneAndInns() {
        main(NEIGHBOR, "sosed1234");
        ObjectsList list = objects();
        list.findViewById(R.id.fab).performClick();
        ActivityController<CreateObject> form = Robolectric.buildActivity(CreateObject.class, awaitStarted(list)).setup();
        CreateObject create = form.get();
        EditText city = create.findViewById(R.id.city), street = create.findViewById(R.id.adress);
        city.setText("Казань");
        create.findViewById(R.id.createBtn).performClick();
        // Leaving the street empty turns its hint to the error colour, and no next step starts.
        assertEquals(Constants.registerErrorField(), street.getHintTextColors().getDefaultColor());
        assertNull(shadowOf(create).getNextStartedActivity());

        street.setText("ул. Баумана");
        ((EditText) create.findViewById(R.id.number)).setText("кв. 5");
        ((Spinner) create.findViewById(R.id.object)).setSelection(5);
        ((Spinner) create.findViewById(R.id.timeZone)).setSelection(17);
        await(() -> true);
        create.findViewById(R.id.createBtn).performClick();
        Intent next = awaitStarted(create);
        @SuppressWarnings("unchecked")
        HashMap<String, String> fields = (HashMap<String, String>) next.getSerializableExtra("fieldsMap");
        // Type spinner position 5 is sent as "6", and time-zone position 17 is sent as "5".
        assertEquals("6", fields.get("type"));
        assertEquals("5", fields.get("utc"));
        InputINN inn = Robolectric.buildActivity(InputINN.class, next).setup().get();

        EditText managementInn = inn.findViewById(R.id.management_inn_manage_company);
        managementInn.setText("12345");
        inn.findViewById(R.id.createBtn).performClick();
        AlertDialog error = awaitDialog();
        // "12345" is rejected because an INN has 10 or 12 digits; the INN screen stays open.
        assertEquals("\nИНН состоит из 10 или 12 цифр", shadowOf(error).getMessage().toString());
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> !error.isShowing());
        assertFalse(inn.isFinishing());

        // A 10-digit INN is accepted, the object is created, and dismissing the dialog finishes
        // the INN screen.
        managementInn.setText("1655000000");
        inn.findViewById(R.id.createBtn).performClick();
        AlertDialog done = awaitDialog();
        assertEquals("Объект успешно создан", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(inn::isFinishing);
        // Restarting the form shows that it finishes once the object exists.
        form.pause().stop().restart();
        assertTrue(create.isFinishing());

        main.pause().stop().restart().resume();
        // The main screen selects the new object by its stored id and shows the city, street and
        // number that were entered.
        await(() -> selected().getId() == storedObject());
        assertEquals("Казань, ул. Баумана", selected().getHouse());
        assertEquals("кв. 5", selected().getNumber());
    }

    @Test
    public void theDemoAccountMayNotDeleteOrCreateObjects() {
        main(DEMO_EMAIL, DEMO_PASSWORD);
        ObjectsList list = objects();
        row(list, "Москва").findViewById(R.id.deleteBtn).performClick();
        AlertDialog forbidden = awaitDialog();
        assertEquals("Действие запрещено", shadowOf(forbidden).getTitle().toString());
        forbidden.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A refused delete leaves all 3 demo objects in place.
        assertEquals(3, rows(list).getAdapter().getItemCount());

        list.findViewById(R.id.fab).performClick();
        CreateObject create = open(list, CreateObject.class);
        ((TextView) create.findViewById(R.id.city)).setText("Казань");
        ((TextView) create.findViewById(R.id.adress)).setText("ул. Баумана");
        create.findViewById(R.id.createBtn).performClick();
        // The demo create is stopped with a toast and starts no further screen.
        assertEquals("Это демонстрационный аккаунт: изменение данных недоступно", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());
    }
}
