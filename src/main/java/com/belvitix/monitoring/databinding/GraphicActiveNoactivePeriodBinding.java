/*
 * Binds the graphic_active_noactive_period layout, which shows a date, a state, a time-to-now text
 * and an indicator image inside a LinearLayout root. Callers inflate through either inflate method
 * or call bind on an existing root. bind looks up all five children in order and either returns a
 * binding holding every one or throws, naming the first id that could not be found.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class GraphicActiveNoactivePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView indicatorIv;

  /**
   * Unlike a field bound to the root, ll is a separate child LinearLayout that bind finds below
   * the root.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeToNow;

  private GraphicActiveNoactivePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTv, @NonNull ImageView indicatorIv, @NonNull LinearLayout ll,
      @NonNull TextView stateTv, @NonNull TextView timeToNow) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.indicatorIv = indicatorIv;
    this.ll = ll;
    this.stateTv = stateTv;
    this.timeToNow = timeToNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphicActiveNoactivePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphicActiveNoactivePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, decides which LayoutParams the root receives, while attaching stays a
    // separate step so that bind sees the same tree either way.
    View root = inflater.inflate(R.layout.graphic_active_noactive_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphicActiveNoactivePeriodBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a break it identifies the missing view.
    int id;
    // The lookups run in the order dateTv, indicatorIv, ll, stateTv, timeToNow. For example, if
    // only stateTv and timeToNow are missing, the exception names stateTv.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.indicatorIv;
      ImageView indicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIv == null) {
        break missingId;
      }

      // ll is searched among the children, so a view with this id must sit below the root, not be
      // the root.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeToNow;
      TextView timeToNow = ViewBindings.findChildViewById(rootView, id);
      if (timeToNow == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the root is then cast to LinearLayout.
      return new GraphicActiveNoactivePeriodBinding((LinearLayout) rootView, dateTv, indicatorIv,
          ll, stateTv, timeToNow);
    }
    // Builds a readable package:type/entry name from the failing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
