package com.belvitix.monitoring.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.util.Objects;

public class AboutApplication extends AppCompatActivity {


    TextView appVersion;
    TextView personal;
    TextView user;
    TextView textCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_application);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.about_app));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        appVersion = findViewById(R.id.appVersion);
        personal = findViewById(R.id.personal);
        user = findViewById(R.id.user);
        textCopy = findViewById(R.id.textCopy);

        // The test API also shows the version code
        if (CurrentUser.getRoot_api().equals(Constants.TEST_API_URL)) {
            // The label is followed by the version name and then the version code in parentheses,
            // both looked up for this package through Settings.
            appVersion.setText(getString(R.string.text_about_app_version) + Settings.versionName(this, getPackageName()) + " (" + Settings.versionCode(this, getPackageName()) + ")");
        } else {
            appVersion.setText(getString(R.string.text_about_app_version) + Settings.versionName(this, getPackageName()));
        }

        textCopy.setText("\u00a9 2016-2023 Example LLC");


        // Each link fires a plain ACTION_VIEW intent, so whichever app handles web links opens the
        // page.
        user.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://account.monitoring.example/user-agreement")));
        });

        personal.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://account.monitoring.example/privacy-policy")));
        });

    }

    /**
     * Back button
     *
     * @return boolean
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves the same as the back button.
        onBackPressed();
        return true;
    }


}
