/*
 * Shows one object's journal events a page at a time, asking ApiRequests for 50 events per page
 * and drawing each reply through a fresh JournalAdapter. onCreate sets up the views, then the
 * request object and its callbacks, then asks for the first page. Replies come back through
 * successJournalReceive or exceptionJournalReceive. eventPage is the page sent to the server and
 * onWichPageInJournal the page shown in the counter; the prev and next buttons and
 * swipe-to-refresh move both together before a new request. renewSid re-sends the current request,
 * and errors open a dialog that leaves the screen when dismissed.
 */
package com.belvitix.monitoring.Journal;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.JournalCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Models.JournalModel.JournalData;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.Objects;

public class Journal extends AppCompatActivity implements JournalCallback, View.OnClickListener, RenewSidCallback,
        SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "happy";
    private ApiRequests apiRequests;
    private Toolbar toolbar;
    private int objId;
    private RecyclerView journalRecycler;
    private JournalAdapter journalAdapter;
    private ImageButton nextBtn, prevBtn;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout rootLl;
    /**
     * Recomputed from the event count in each successful reply; it stays 0 until the first reply
     * arrives.
     */
    private int howMuchPagesInJournal;
    private int onWichPageInJournal = 1;
    /**
     * Page size sent with every request. The page count in successJournalReceive divides by a
     * literal 50, so the two agree only while this stays 50.
     */
    private int eventStep = 50;
    private int eventPage = 1;
    private TextView paginationTv;
    private SharedPreferences sPrefs;
    private SharedPreferences.Editor ed;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal);
        // initView must run first because initObject animates journalRecycler, and initObject must
        // run before getJournalData because it creates apiRequests and reads objId.
        initView();
        initObject();
        getJournalData();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.journal);
        setSupportActionBar(toolbar);
        // requireNonNull would throw if no action bar were set; setSupportActionBar just above
        // provides one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        journalRecycler = findViewById(R.id.journalRecycler);
        prevBtn = findViewById(R.id.prevBtn);
        nextBtn = findViewById(R.id.nextBtn);
        rootLl = findViewById(R.id.rootLl);
        paginationTv = findViewById(R.id.paginationTv);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        prevBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
    }

    private void initObject() {
        sPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        linearLayoutManager = new LinearLayoutManager(this);
        apiRequests = new ApiRequests();
        apiRequests.registerJournalCallBacks(this);
        apiRequests.registerRenewSidCallback(this);
        // Falls back to 0 when the starting intent carries no "objId" extra.
        objId = getIntent().getIntExtra("objId", 0);
        journalRecycler.startAnimation(Settings.animationFadeIn());
    }

    private void getJournalData() {
        // When offline, only a snackbar is shown and no request is sent.
        if (Settings.isOnline(this)) {
            apiRequests.getJournal(CurrentUser.getSid(), eventStep, eventPage, objId);
        } else {
            Snackbar.make(rootLl, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void successJournalReceive(JournalData journalData) {
        // Turns the buttons back on after onClick disabled them, and stops the refresh spinner
        // started by a swipe.
        nextBtn.setEnabled(true);
        prevBtn.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        journalRecycler.startAnimation(Settings.animationFadeIn());
        // Whole pages of 50, at least one: a count of 0 gives (0 - 1)/50 + 1 = 1 page, 50 gives 1,
        // and 120 gives 119/50 = 2, plus 1 = 3 pages.
        howMuchPagesInJournal = ((journalData.getCount().intValue() - 1) / 50) + 1;
        // With 120 events there are 3 pages: page 1 hides prev, page 3 hides next, and page 2
        // shows both. With a single page, both buttons are hidden.
        if (eventPage <= 1) {
            prevBtn.setVisibility(View.INVISIBLE);
        } else {
            prevBtn.setVisibility(View.VISIBLE);
        }
        if (eventPage == howMuchPagesInJournal) {
            nextBtn.setVisibility(View.INVISIBLE);
        } else {
            nextBtn.setVisibility(View.VISIBLE);
        }
        // On page 2 of 3 this reads "2", then the R.string.from text, then "3".
        paginationTv.setText(onWichPageInJournal + getString(R.string.from) + howMuchPagesInJournal);

        journalRecycler.setLayoutManager(linearLayoutManager);
        // Each reply gets a new adapter, so the previous page's rows are replaced rather than
        // appended.
        journalAdapter = new JournalAdapter(this, journalData.getEvents());
        journalRecycler.setAdapter(journalAdapter);
        journalAdapter.notifyDataSetChanged();
    }

    @Override
    public void exceptionJournalReceive(String exception) {
        // The dialog's OK button also closes this screen.
        errorAlert(exception);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextBtn:
                // The button stays disabled until the next successful reply re-enables it.
                nextBtn.setEnabled(false);
                // On the last page the counters are left unchanged, yet the same page is still
                // requested again below.
                if (eventPage != howMuchPagesInJournal) {
                    onWichPageInJournal++;
                    eventPage++;
                } else {
                    Snackbar.make(rootLl, R.string.you_in_the_end, Snackbar.LENGTH_SHORT).show();
                }
                getJournalData();
                break;
            case R.id.prevBtn:
                prevBtn.setEnabled(false);
                // Both counters must be above 1. Otherwise the current page is reloaded unchanged
                // and a snackbar reports the start of the list.
                if (eventPage > 1 && onWichPageInJournal > 1) {
                    eventPage--;
                    onWichPageInJournal--;
                } else {
                    Snackbar.make(rootLl, R.string.you_in_begin, Snackbar.LENGTH_SHORT).show();
                }
                getJournalData();
                break;
        }
    }

    private void errorAlert(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the OK button is the only way out; pressing it
        // dismisses the dialog and navigates back out of the activity.
        alertDialogBuilder.setMessage(message).setCancelable(false).setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
            dialog.cancel();
            onBackPressed();
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void renewSid() {
        getJournalData();
    }

    @Override
    public void renewSidException(String parsingException, String getApiException) {
        // Only the API message is shown; the parsing message is ignored.
        errorAlert(getApiException);
    }

    @Override
    public void onRefresh() {
        if (Settings.isOnline(this)) {
            // Reloads from page 1 and resets both counters, so the reply's buttons and counter
            // reflect the first page.
            apiRequests.getJournal(CurrentUser.getSid(), eventStep, 1, objId);
            eventPage = 1;
            onWichPageInJournal = 1;
        } else {
            swipeRefreshLayout.setRefreshing(false);
            Snackbar.make(rootLl, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
        }
    }
}
