/*
 * Shows the meter type and value list held in MainMeterActivity's static typeValArr as a scrolling
 * list, one StatsAdapter row per entry. That list must be filled before this screen opens. When it
 * is empty, a dialog that cannot be dismissed says there is no data for the period, and its OK
 * button leaves the screen.
 */
package com.belvitix.monitoring.Stats;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.R;

import java.util.Objects;

public class Statistics extends AppCompatActivity {

    public static final String TAG = "happy";

    private RecyclerView statsRecycler;
    private StatsAdapter statsAdapter;
    private LinearLayoutManager linearLayoutManager;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.graphics);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Проверяем данные ли пришли
        if (MainMeterActivity.typeValArr.size() == 0) {
            // A null title gives the dialog no title line. The adapter below is still attached,
            // with zero rows.
            alertDialogOutOfDate(null, getString(R.string.non_data_for_period));
        }

        statsRecycler = (RecyclerView) findViewById(R.id.statsRecycler);
        linearLayoutManager = new LinearLayoutManager(this);
        statsRecycler.setLayoutManager(linearLayoutManager);
        // The adapter stores this same list object, so the rows always reflect what typeValArr
        // currently holds.
        statsAdapter = new StatsAdapter(this, MainMeterActivity.typeValArr);
        statsRecycler.setAdapter(statsAdapter);
        statsAdapter.notifyDataSetChanged();

    }

    //Показать диалог
    private void alertDialogOutOfDate(String title, String alertText) {
        // setCancelable(false) blocks dismissal by back press or outside tap, so OK is the only
        // way out. OK closes the dialog and then calls onBackPressed, which leaves this screen as
        // well.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(alertText)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> {
                            dialog.cancel();
                            onBackPressed();
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts like the back button and returns to the previous screen.
        onBackPressed();
        return true;
    }

}
