/*
 * Binds a layout with two buttons and two text views, exposing each as a typed field along with
 * the root. Both inflate overloads build the view tree and call bind. bind checks the four
 * children in the order addMetersInputBtn, addNoticesBtn, tvAddNotices, tvEmptyMeters and throws
 * on the first missing one. bannerLayerLl and the root are one object.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class NoSensorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addMetersInputBtn;

  @NonNull
  public final Button addNoticesBtn;

  /**
   * Same object as rootView; bind assigns it by cast and never looks it up.
   */
  @NonNull
  public final LinearLayout bannerLayerLl;

  @NonNull
  public final TextView tvAddNotices;

  @NonNull
  public final TextView tvEmptyMeters;

  private NoSensorItemBinding(@NonNull LinearLayout rootView, @NonNull Button addMetersInputBtn,
      @NonNull Button addNoticesBtn, @NonNull LinearLayout bannerLayerLl,
      @NonNull TextView tvAddNotices, @NonNull TextView tvEmptyMeters) {
    this.rootView = rootView;
    this.addMetersInputBtn = addMetersInputBtn;
    this.addNoticesBtn = addNoticesBtn;
    this.bannerLayerLl = bannerLayerLl;
    this.tvAddNotices = tvAddNotices;
    this.tvEmptyMeters = tvEmptyMeters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater, so the addView below decides it. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.no_sensor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSensorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is rewritten before each search, so after a break it holds the id that came back null.
    // For example, with both buttons present and tvAddNotices absent, the error names
    // tvAddNotices.
    missingId: {
      id = R.id.addMetersInputBtn;
      Button addMetersInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMetersInputBtn == null) {
        break missingId;
      }

      id = R.id.addNoticesBtn;
      Button addNoticesBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNoticesBtn == null) {
        break missingId;
      }

      // Taken from the root between lookups. This step cannot break out of the block, but it
      // throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout bannerLayerLl = (LinearLayout) rootView;

      id = R.id.tvAddNotices;
      TextView tvAddNotices = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNotices == null) {
        break missingId;
      }

      id = R.id.tvEmptyMeters;
      TextView tvEmptyMeters = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMeters == null) {
        break missingId;
      }

      return new NoSensorItemBinding((LinearLayout) rootView, addMetersInputBtn, addNoticesBtn,
          bannerLayerLl, tvAddNotices, tvEmptyMeters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
