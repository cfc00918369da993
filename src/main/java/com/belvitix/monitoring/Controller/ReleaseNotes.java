/*
 * Shows the release notes for one device, picked by its hardware and firmware strings. During
 * creation the activity reads the "fw", "hw" and "version" extras and registers itself as the
 * release-notes callback on a new ApiRequests. It then asks for the notes, but only if the device
 * is online. The answer comes back through successReleaseNotes, which narrows the list to the
 * requested version when one was given. It then shows either the list or a no-data message.
 */
package com.belvitix.monitoring.Controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.ReleaseNotesCallback;
import com.belvitix.monitoring.MainMeters.Adapters.ReleaseNotesAdapter;
import com.belvitix.monitoring.Models.FirmwareUpdateModel.ReleaseNotesData;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.Objects;

public class ReleaseNotes extends AppCompatActivity implements ReleaseNotesCallback {

    public static final String TAG = "happy";
    private Toolbar toolbar;
    private RecyclerView releaseRecycler;
    private LinearLayoutManager linearLayoutManager;
    private ReleaseNotesAdapter releaseNotesAdapter;
    private ApiRequests apiRequests;
    private TextView tvReleaseNoData;
    private String fw, hw, version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }


    private void initUI() {
        setContentView(R.layout.activity_release_notes);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.releaseNotes);
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first so that getSupportActionBar returns the
        // toolbar-backed bar; requireNonNull turns a missing bar into an immediate exception
        // instead of a later null dereference.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        try {
            // getStringExtra yields null for an absent extra; a null version later means no
            // filtering, while null hw or fw are passed to the request unchanged.
            fw = getIntent().getStringExtra("fw");
            hw = getIntent().getStringExtra("hw");
            version = getIntent().getStringExtra("version");

        } catch (Exception e) {
            e.printStackTrace();
        }
        apiRequests = new ApiRequests();
        // Registration comes before getReleaseNotes so that the response has a receiver.
        apiRequests.registerReleaseNotesCallback(this);

        releaseRecycler = findViewById(R.id.releaseRecycler);
        tvReleaseNoData = findViewById(R.id.tvReleaseNoData);

        // The views are looked up before the request is sent because successReleaseNotes reads
        // both of them.
        getReleaseNotes();
    }

    private void getReleaseNotes() {
        if (Settings.isOnline(this)) {
            // Argument order is hardware first, then firmware.
            apiRequests.getReleaseNotes(hw, fw);
        } else {
            // When offline only a toast appears; nothing is retried, and both views keep their
            // layout defaults.
            Toast.makeText(this, R.string.not_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void successReleaseNotes(ArrayList<ReleaseNotesData> releaseNotesData) {
        ArrayList<ReleaseNotesData> oneRelease = new ArrayList<>();

        // Without a requested version all notes are shown, otherwise only the matching ones
        if (version == null) {
            oneRelease = releaseNotesData;

        } else {
            for (int i = 0; i < releaseNotesData.size(); i++) {
                // This is an exact match, so a requested "1.2" keeps only "1.2".
                if (version.equals(releaseNotesData.get(i).getVersion())) {
                    oneRelease.add(releaseNotesData.get(i));
                }
            }
        }
        // Example: notes for "1.1" and "1.2" with a requested "1.3" leave the list empty, so the
        // no-data text is shown instead.
        if (oneRelease.size() != 0) {
            releaseRecycler.setVisibility(View.VISIBLE);
            tvReleaseNoData.setVisibility(View.GONE);
            // Each response builds a fresh layout manager and adapter, replacing whatever the list
            // showed before.
            linearLayoutManager = new LinearLayoutManager(this);
            releaseRecycler.setLayoutManager(linearLayoutManager);
            releaseNotesAdapter = new ReleaseNotesAdapter(this, oneRelease);
            releaseRecycler.setAdapter(releaseNotesAdapter);
        } else {
            releaseRecycler.setVisibility(View.GONE);
            tvReleaseNoData.setVisibility(View.VISIBLE);
            tvReleaseNoData.setText(R.string.no_data);
        }

    }

    @Override
    public void failureReleaseNotes() {

    }
}
