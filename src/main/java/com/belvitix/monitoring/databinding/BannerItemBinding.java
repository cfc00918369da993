/*
 * Binds R.layout.banner_item, a LinearLayout root whose descendants include a RelativeLayout, an
 * ImageButton and a WebView. inflate creates the tree and bind collects the three descendants by
 * id. The returned binding has bannerLayerLl and getRoot both referring to the same root view.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by an id lookup, so it can
   * never be the id reported as missing.
   */
  @NonNull
  public final LinearLayout bannerLayerLl;

  @NonNull
  public final RelativeLayout bannerLayerRv;

  @NonNull
  public final ImageButton closeBannerBtnRv;

  @NonNull
  public final WebView webViewRv;

  private BannerItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerLayerLl,
      @NonNull RelativeLayout bannerLayerRv, @NonNull ImageButton closeBannerBtnRv,
      @NonNull WebView webViewRv) {
    this.rootView = rootView;
    this.bannerLayerLl = bannerLayerLl;
    this.bannerLayerRv = bannerLayerRv;
    this.closeBannerBtnRv = closeBannerBtnRv;
    this.webViewRv = webViewRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child is reported.
      LinearLayout bannerLayerLl = (LinearLayout) rootView;
      id = R.id.bannerLayer_rv;
      RelativeLayout bannerLayerRv = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayerRv == null) {
        break missingId;
      }

      id = R.id.closeBannerBtn_rv;
      ImageButton closeBannerBtnRv = ViewBindings.findChildViewById(rootView, id);
      if (closeBannerBtnRv == null) {
        break missingId;
      }

      id = R.id.webView_rv;
      WebView webViewRv = ViewBindings.findChildViewById(rootView, id);
      if (webViewRv == null) {
        break missingId;
      }

      return new BannerItemBinding((LinearLayout) rootView, bannerLayerLl, bannerLayerRv,
          closeBannerBtnRv, webViewRv);
    }
    // id still holds the last id tried, which is the one not found. For a layout lacking only
    // webView_rv, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
