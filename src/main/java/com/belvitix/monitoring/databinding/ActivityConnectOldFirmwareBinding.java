/*
 * Binds the activity_connect_old_firmware layout: a LinearLayout root holding three buttons and a
 * WebView. inflate creates the hierarchy and hands its root to bind, which finds the four views in
 * a fixed order and builds the instance only when all are present. Any field of a returned
 * instance can be used without a null check; a missing view surfaces at bind time as a
 * NullPointerException naming its id.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityConnectOldFirmwareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowInstruct;

  @NonNull
  public final Button chooseNetwork;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final WebView webView;

  private ActivityConnectOldFirmwareBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShowInstruct, @NonNull Button chooseNetwork, @NonNull Button confirmBtn,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnShowInstruct = btnShowInstruct;
    this.chooseNetwork = chooseNetwork;
    this.confirmBtn = confirmBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectOldFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectOldFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; the parent, if any, only shapes its layout parameters
    // unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.activity_connect_old_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectOldFirmwareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id naming the first missing view, checked in the order btnShowInstruct,
    // chooseNetwork, confirm_btn, webView.
    missingId: {
      id = R.id.btnShowInstruct;
      Button btnShowInstruct = ViewBindings.findChildViewById(rootView, id);
      if (btnShowInstruct == null) {
        break missingId;
      }

      id = R.id.chooseNetwork;
      Button chooseNetwork = ViewBindings.findChildViewById(rootView, id);
      if (chooseNetwork == null) {
        break missingId;
      }

      // The resource id confirm_btn maps to the field confirmBtn.
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityConnectOldFirmwareBinding((LinearLayout) rootView, btnShowInstruct,
          chooseNetwork, confirmBtn, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
