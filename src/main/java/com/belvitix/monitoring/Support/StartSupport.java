/*
 * Support hub screen with three parts: a fixed list of help topics, each opening its web page
 * through SupportAdapter; a button that opens the SendMailToSupport form; and an optional link to
 * the current user's company site. onCreate builds everything through initUI. arrayAdd must fill
 * supportArray before the adapter is created, because the adapter shares that list.
 */
package com.belvitix.monitoring.Support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Models.SupportModel.SupportModel;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;

import java.util.ArrayList;
import java.util.Objects;

public class StartSupport extends AppCompatActivity implements View.OnClickListener{

    public static final String TAG = "happy";

    /**
     * Shared by reference with supportAdapter, and its order is the order shown on screen.
     */
    private ArrayList<SupportModel> supportArray = new ArrayList<>();

    private RecyclerView recycler;
    private SupportAdapter supportAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Button supportBtn;
    private TextView sendToMosRu, videoInstructTv, docsTv, faqTv, whyTv, whyNotContain,
                    linkToCompanyUrl;
    private Toolbar toolbar;
    private LinearLayout linkToCompanyUrlLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initUI();

    }

    /**
     * Sets the layout and toolbar, wires the mail button, fills and attaches the topic list, and
     * then decides whether the company link is shown.
     */
    private void initUI(){
        setContentView(R.layout.activity_start_support);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.support);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        supportBtn = findViewById(R.id.supportBtn);
        supportBtn.setOnClickListener(this);

        linkToCompanyUrlLl = findViewById(R.id.linkToCompanyUrlLl);
        linkToCompanyUrl = findViewById(R.id.linkToCompanyUrl);

        recycler = (RecyclerView) findViewById(R.id.recycler);
        linearLayoutManager = new LinearLayoutManager(this);
        // Filling the list before the adapter is built and attached means the first layout already
        // has all seven rows.
        arrayAdd();
        recycler.setLayoutManager(linearLayoutManager);
        supportAdapter = new SupportAdapter(this, supportArray);
        recycler.setAdapter(supportAdapter);
        supportAdapter.notifyDataSetChanged();

        // The link is shown only when the company URL is non-null. Its label is the prefix string
        // followed directly by the company name, and a tap opens the URL with an ACTION_VIEW
        // intent. Otherwise the whole container is hidden, not just the text.
        if (CurrentUser.getCompany_url() != null) {
            linkToCompanyUrl.setText(getString(R.string.site_build_company) + CurrentUser.getCompany_name());
            linkToCompanyUrl.setOnClickListener(view -> {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(CurrentUser.getCompany_url())));
            });
        } else linkToCompanyUrlLl.setVisibility(View.GONE);

    }

    private void arrayAdd(){
        // Clearing first stops the rows from doubling if arrayAdd runs again on the same instance.
        supportArray.clear();
        // Each entry is an icon resource, a localized label and the page it opens.
        supportArray.add(new SupportModel(R.drawable.ic_computer, getString(R.string.docs), "https://www.meters.example/support/techdocs/"));
        supportArray.add(new SupportModel(R.drawable.ic_menu_slideshow, getString(R.string.videos), "https://www.meters.example/support/videoinstruktsii/"));
        supportArray.add(new SupportModel(R.drawable.ic_comment, getString(R.string.faq), "https://www.meters.example/kb/"));
        supportArray.add(new SupportModel(R.drawable.ic_cloud, getString(R.string.mosru_settings), "https://www.meters.example/kb/article-2489/"));
        supportArray.add(new SupportModel(R.drawable.ic_cloud, getString(R.string.eirc_settings), "https://www.meters.example/kb/article-3936/"));
        supportArray.add(new SupportModel(R.drawable.ic_announcement, getString(R.string.why_controller), "https://www.meters.example/kb/article-3667/"));
        supportArray.add(new SupportModel(R.drawable.ic_announcement, getString(R.string.why_counters), "https://www.meters.example/kb/article-2497/"));
    }

    @Override
    public void onClick(View view) {
        // Only supportBtn is handled here. Clicks on any other view fall through and do nothing.
        switch (view.getId()){
            case R.id.supportBtn:
                startActivity(new Intent(this, SendMailToSupport.class));
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts like the back button.
        onBackPressed();
        return true;
    }

}
