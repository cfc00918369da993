/*
 * Wraps an inflated widget layout whose root is a LinearLayout and exposes its four required
 * children as final fields. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. Bind
 * resolves the children in a fixed order and then either returns a fully populated binding or
 * throws, so a returned binding never holds a missing view.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

/**
 * Binds R.layout.belvitix_widget, with four required children: two image views, a list view and a
 * text view.
 */
public final class BelvitixWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cloud;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final ImageView refrIv;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private BelvitixWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView cloud,
      @NonNull ListView lvList, @NonNull ImageView refrIv, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.cloud = cloud;
    this.lvList = lvList;
    this.refrIv = refrIv;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelvitixWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters; attaching is
   * done separately by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static BelvitixWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.belvitix_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelvitixWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cloud;
      ImageView cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.lvList;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.refrIv;
      ImageView refrIv = ViewBindings.findChildViewById(rootView, id);
      if (refrIv == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new BelvitixWidgetBinding((LinearLayout) rootView, cloud, lvList, refrIv, tvUpdate);
    }
    // Here id still holds the last ID tried, the one whose lookup returned null; getResourceName
    // turns it into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
