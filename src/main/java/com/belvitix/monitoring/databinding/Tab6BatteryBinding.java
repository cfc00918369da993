/*
 * Binds the tab6_battery layout, which holds a fetch button, a line chart from the charting
 * library, a loading panel, a no-events label and a filter bar with start and end date labels.
 * Each inflate overload passes the inflated root to bind, which resolves the seven ids in order
 * and constructs the binding only when all are present. A missing view ends the search at once and
 * is reported by resource name in a NullPointerException.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.belvitix.monitoring.R;

public final class Tab6BatteryBinding implements ViewBinding {
  /**
   * Layout root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton, unlike the plain Buttons of the other tabs.
   */
  @NonNull
  public final ImageButton btnFetchGraphic;

  /**
   * Chart view from the charting library; it is found by id like any other View.
   */
  @NonNull
  public final LineChart chart;

  /**
   * A RelativeLayout, so its children are positioned relative to each other, not stacked in a
   * line.
   */
  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final TextView noEventsTv;

  @NonNull
  public final LinearLayout topFilter;

  /**
   * tvEndDate and tvStartDate are plain TextViews, so any date text is set by the caller.
   */
  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  private Tab6BatteryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnFetchGraphic, @NonNull LineChart chart,
      @NonNull RelativeLayout loadingPanel, @NonNull TextView noEventsTv,
      @NonNull LinearLayout topFilter, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnFetchGraphic = btnFetchGraphic;
    this.chart = chart;
    this.loadingPanel = loadingPanel;
    this.noEventsTv = noEventsTv;
    this.topFilter = topFilter;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tab6BatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tab6BatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; attaching is done separately below.
    View root = inflater.inflate(R.layout.tab6_battery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tab6BatteryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnFetchGraphic;
      ImageButton btnFetchGraphic = ViewBindings.findChildViewById(rootView, id);
      if (btnFetchGraphic == null) {
        break missingId;
      }

      id = R.id.chart;
      // findChildViewById is generic, so if the chart id belonged to a view of another type the
      // assignment would throw ClassCastException instead of returning null.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.noEventsTv;
      TextView noEventsTv = ViewBindings.findChildViewById(rootView, id);
      if (noEventsTv == null) {
        break missingId;
      }

      id = R.id.topFilter;
      LinearLayout topFilter = ViewBindings.findChildViewById(rootView, id);
      if (topFilter == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must still be a LinearLayout for this cast.
      return new Tab6BatteryBinding((LinearLayout) rootView, btnFetchGraphic, chart, loadingPanel,
          noEventsTv, topFilter, tvEndDate, tvStartDate);
    }
    // The id that failed is named in package:type/entry form in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
