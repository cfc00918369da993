/*
 * Renders one dashboard banner row in a RecyclerView: on each bind it picks a random entry from
 * the supplied banner list, wraps that entry's HTML in a page that links an external stylesheet,
 * and loads it into the row's WebView. Touching a banner that has a URL hides the banner layers,
 * reports a click (action "1") through BannerRequests and opens the URL in an external viewer. The
 * close button hides the layers and reports action "0". The object registers itself as the
 * BannersCallback, but all three callback methods are empty, so server responses have no effect
 * here.
 */
package com.belvitix.monitoring.MainMeters.MainModels;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Api.CallBacks.BannersCallback;
import com.belvitix.monitoring.Api.Requests.BannerRequests;
import com.belvitix.monitoring.MainMeters.Adapters.RowType;
import com.belvitix.monitoring.MainMeters.Adapters.ViewHolderFactory;
import com.belvitix.monitoring.Models.BannersModel.BannerData;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class BannerModel implements RowType, BannersCallback {

    public static final String TAG = "happy";
    private Context context;
    ArrayList<BannerData> arrayOfDashboardBanners;
    private BannerRequests bannerRequests;
    /**
     * Set on every bind and read by the touch listener, so a listener attached earlier hides the
     * layers of whichever holder was bound last.
     */
    ViewHolderFactory.BannerViewHolder bannerViewHolder2;

    public BannerModel(Context context, ArrayList<BannerData> arrayOfDashboardBanners){
        this.context = context;
        this.arrayOfDashboardBanners = arrayOfDashboardBanners;
    }

    @Override
    public int getItemViewType() {
        return  0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {

        ViewHolderFactory.BannerViewHolder bannerViewHolder = (ViewHolderFactory.BannerViewHolder) holder;
        bannerViewHolder2 = bannerViewHolder;

        // With no banners, nothing is loaded into the WebView and neither listener is attached or
        // replaced on this bind.
        if (arrayOfDashboardBanners.size() == 0) return;

        // A new request object is created and registered on every bind; the listeners read this
        // field when they fire, so reports go through the object from the latest bind.
        bannerRequests = new BannerRequests();
        bannerRequests.registerBannersCallback(this);

        // nextInt(size) yields 0..size-1, for example 0 to 2 for three banners, so the index is
        // always in range; rebinding the same row can show a different banner.
        int random = new Random().nextInt(arrayOfDashboardBanners.size());
        BannerData item = arrayOfDashboardBanners.get(random);
        String bannerUrl = item.getUrl();


        WebSettings webSettings;
        webSettings = bannerViewHolder.webView_rv.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);

        bannerViewHolder.webView_rv.setWebChromeClient(new WebChromeClient());

        String summary = "<HTML><HEAD><LINK href=\" https://www.meters.example/upload/style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>"
                + item.getHtml() + "</body></HTML>";

        // With a null base URL, relative links inside the banner HTML have no origin to resolve
        // against; only the absolute stylesheet link is loaded.
        bannerViewHolder.webView_rv.loadDataWithBaseURL(null, summary, "text/html", "UTF-8", null);

        // Returning false lets the WebView still handle the touch itself, for scrolling and zoom.
        // The layers are hidden on any touch event, but the click report and the URL launch happen
        // only on ACTION_DOWN, so one tap counts once; banners with an empty URL ignore touches.
        bannerViewHolder.webView_rv.setOnTouchListener((View v, MotionEvent event) -> {
            if (!bannerUrl.equals("")) {

                bannerViewHolder2.bannerLayer_rv.setVisibility(View.GONE);
                bannerViewHolder2.bannerLayer_ll.setVisibility(View.GONE);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Map<String, String> params = new HashMap<>();
                    params.put("id", String.valueOf(item.getId()));
                    params.put("action", "1");

                    Log.d(TAG, "banner clcik: " + item.getUrl());
                    bannerRequests.postUserInfoBlock(params, CurrentUser.getSid());
                    params.clear();

                    Intent telegramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerUrl));
                    context.startActivity(telegramIntent);
                }
            }
            return false;
        });

        // Closing works whether or not the banner has a URL, and it reports action "0" for the id
        // of the banner picked in this bind.
        bannerViewHolder.closeBannerBtn_rv.setOnClickListener(v -> {
            bannerViewHolder.bannerLayer_rv.setVisibility(View.GONE);
            bannerViewHolder.bannerLayer_ll.setVisibility(View.GONE);

            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(item.getId()));
            params.put("action", "0");
            bannerRequests.postUserInfoBlock(params, CurrentUser.getSid());
            params.clear();
        });


    }

    @Override
    public void successGetBanners(ArrayList<BannerData> bannerData) {

    }

    @Override
    public void responseInfoBlock(String response) {

    }

    @Override
    public void errorGetBanners(String error) {

    }
}
