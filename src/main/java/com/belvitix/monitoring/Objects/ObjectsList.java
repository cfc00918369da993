/*
 * Lists the user's objects in a RecyclerView and opens the object-creation screen from a floating
 * button. onCreate runs initUI before setAdapter, because setAdapter uses the recycler view that
 * initUI looks up. The adapter is handed MainMeterActivity.spinnerModels itself rather than a list
 * built here.
 */
package com.belvitix.monitoring.Objects;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Objects.Adapters.ObjectsAdapter;
import com.belvitix.monitoring.R;

/**
 * The user's objects, from the list MainMeterActivity holds statically. Tapping a row picks that
 * object and closes this screen (ObjectsAdapter does it); the delete button removes one.
 */
public class ObjectsList extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "happy";

    private Toolbar toolbar;
    private RecyclerView objectsRecycler;
    private FloatingActionButton fab;
    private ObjectsAdapter objectsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initUI();
        setAdapter();
    }

    private void initUI() {
        setContentView(R.layout.activity_objects);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.objects);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before;
        // reversing the two would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        objectsRecycler = findViewById(R.id.objectsRecycler);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(this);
    }

    private void setAdapter() {
        objectsRecycler.setLayoutManager(new LinearLayoutManager(this));
        objectsAdapter = new ObjectsAdapter(this, MainMeterActivity.spinnerModels);
        objectsRecycler.setAdapter(objectsAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the fab is registered with this listener, so the switch has a single case and
        // clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.fab:
                // CreateObject's Up opens a new list, so this one closes rather than stacking.
                startActivity(new Intent(this, CreateObject.class));
                finish();
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and returns to whatever screen started this one, not to a fixed
        // parent.
        onBackPressed();
        return true;
    }
}
