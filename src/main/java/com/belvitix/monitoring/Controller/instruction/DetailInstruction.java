/*
 * Shows one instruction, using a title, an HTML body and a video link that arrive as Intent
 * extras. The body is rendered with Html.fromHtml, and each embedded image is looked up by name
 * among the app's drawables and scaled to the screen width. A button toggles a hidden WebView
 * that, when shown, loads the link inside an iframe. If rendering the body or wiring the button
 * throws, the stack trace is printed and the screen is closed.
 */
package com.belvitix.monitoring.Controller.instruction;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvitix.monitoring.R;

import java.util.Objects;

public class DetailInstruction extends AppCompatActivity {

    public static final String TAG = "happy";

    private Button btnShowVideoInstruct;
    private TextView instructTitleText;
    private TextView tvBottomText;
    private WebView webView;

    private String linkToVideo;
    private String text;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_instruction);
        addToolbar();
        initUI();
    }

    private void addToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.counter_connect);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if the theme supplies no action bar, so the unguarded
        // second call is only reached when one exists.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void initUI(){
        linkToVideo = getIntent().getStringExtra("linkToVideoItem");
        text = getIntent().getStringExtra("textItem");
        title = getIntent().getStringExtra("titleDetailItem");

        webView = findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The WebView starts hidden, and the button's first tap is what loads the video.
        webView.setVisibility(View.GONE);

        instructTitleText = findViewById(R.id.instructTitleText);
        instructTitleText.setText(title);
        tvBottomText = findViewById(R.id.tvBottomText);

        try{
            // Html.fromHtml calls this image getter synchronously while parsing, so an exception
            // thrown inside it, such as Resources.NotFoundException for an unknown name, reaches
            // the catch below.
            tvBottomText.setText(Html.fromHtml(text, source -> {
                Point size = new Point();
                getWindowManager().getDefaultDisplay().getSize(size);
                // Each img src is treated as a drawable resource name in this package, and
                // getIdentifier returns 0 when no such name exists.
                int resId = getApplicationContext().getResources().getIdentifier(source, "drawable", getPackageName());
                Drawable drawable = getApplicationContext().getResources().getDrawable(resId);
                // The image fills the screen width and keeps its aspect ratio. On a 1080 px wide
                // screen, a 200x100 image gets bounds 1080 by 1080*100/200 = 540. Multiplying
                // before dividing avoids losing precision to integer division.
                drawable.setBounds(0,0,size.x,
                        (size.x *
                                drawable.getIntrinsicHeight()/
                                drawable.getIntrinsicWidth()));
                return drawable;
            }, null));
        } catch (Exception e){
            e.printStackTrace();
            // A failure to render the body closes the screen instead of showing it empty.
            onBackPressed();
        }

        btnShowVideoInstruct = findViewById(R.id.btnShowVideoInstruct);
        try{
            btnShowVideoInstruct.setOnClickListener(v -> {
                // Visibility serves as the toggle state, so no separate flag is kept.
                if(webView.getVisibility() == View.VISIBLE){
                    btnShowVideoInstruct.setText(getString(R.string.video_instruct));
                    webView.setVisibility(View.GONE);
                    // Pausing the WebView's processing while it is hidden keeps it from running in
                    // the background.
                    webView.onPause();
                } else {
                    btnShowVideoInstruct.setText(R.string.hide_text);
                    webView.setVisibility(View.VISIBLE);
                    webView.onResume();
                    // The link is placed as-is into an iframe that fills the WebView. Allowing
                    // fullscreen and autoplay lets the embedded player use those features.
                    String video = "<iframe width=\"100%\" height=\"100%\" src=\""+ linkToVideo +"\" frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>";
                    // The HTML is loaded again on every show, so the video starts over each time.
                    webView.loadData(video, "text/html", "utf-8");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button and closes this screen.
        onBackPressed();
        return true;
    }
}
