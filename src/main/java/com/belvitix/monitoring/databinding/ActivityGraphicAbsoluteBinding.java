/*
 * Binds the layout built from R.layout.activity_graphic_absolute to typed references for a
 * CombinedChart from the MPAndroidChart library, its filter row, date and counter labels, a
 * Spinner, a fetch button, an indicator and loading views. The inflate overloads build the layout
 * and pass its root to bind. bind looks up twelve child IDs in order and throws an exception
 * naming the first missing one. The root LinearLayout is exposed twice, through getRoot and
 * through rootLl.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.belvitix.monitoring.R;

public final class ActivityGraphicAbsoluteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFetchGraphic;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final ImageView indicatorIv;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final TextView noEventsTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final LinearLayout topFilter;

  @NonNull
  public final TextView tvCounterName;

  @NonNull
  public final TextView tvCounterSn;

  @NonNull
  public final TextView tvEndDate;

  /**
   * A Spinner despite its tv prefix; bind casts the found view to Spinner.
   */
  @NonNull
  public final Spinner tvGroupBy;

  @NonNull
  public final TextView tvStartDate;

  private ActivityGraphicAbsoluteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnFetchGraphic, @NonNull CombinedChart chart,
      @NonNull ImageView indicatorIv, @NonNull RelativeLayout loadingPanel,
      @NonNull TextView noEventsTv, @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLl,
      @NonNull LinearLayout topFilter, @NonNull TextView tvCounterName,
      @NonNull TextView tvCounterSn, @NonNull TextView tvEndDate, @NonNull Spinner tvGroupBy,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnFetchGraphic = btnFetchGraphic;
    this.chart = chart;
    this.indicatorIv = indicatorIv;
    this.loadingPanel = loadingPanel;
    this.noEventsTv = noEventsTv;
    this.progressBar = progressBar;
    this.rootLl = rootLl;
    this.topFilter = topFilter;
    this.tvCounterName = tvCounterName;
    this.tvCounterSn = tvCounterSn;
    this.tvEndDate = tvEndDate;
    this.tvGroupBy = tvGroupBy;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraphicAbsoluteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphicAbsoluteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below, so root is always the layout's root.
    // parent is passed only so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.activity_graphic_absolute, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Returns a binding only if every required child is found; otherwise it throws, naming the first
   * one that is absent.
   */
  @NonNull
  public static ActivityGraphicAbsoluteBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a null check breaks out, it holds the ID of the
    // missing view.
    int id;
    // Breaking from this labeled block skips the return and reaches the throw at its end.
    missingId: {
      id = R.id.btnFetchGraphic;
      ImageButton btnFetchGraphic = ViewBindings.findChildViewById(rootView, id);
      if (btnFetchGraphic == null) {
        break missingId;
      }

      id = R.id.chart;
      // findChildViewById is generic. If this ID belonged to a view of another class, the
      // assignment to CombinedChart would throw a ClassCastException rather than give null.
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.indicatorIv;
      ImageView indicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIv == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup: rootLl is the root view itself, so this step never breaks out, but a
      // non-LinearLayout root throws a ClassCastException.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.topFilter;
      LinearLayout topFilter = ViewBindings.findChildViewById(rootView, id);
      if (topFilter == null) {
        break missingId;
      }

      id = R.id.tvCounterName;
      TextView tvCounterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterName == null) {
        break missingId;
      }

      id = R.id.tvCounterSn;
      TextView tvCounterSn = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterSn == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvGroupBy;
      Spinner tvGroupBy = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBy == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView and rootLl refer to the same
      // object.
      return new ActivityGraphicAbsoluteBinding((LinearLayout) rootView, btnFetchGraphic, chart,
          indicatorIv, loadingPanel, noEventsTv, progressBar, rootLl, topFilter, tvCounterName,
          tvCounterSn, tvEndDate, tvGroupBy, tvStartDate);
    }
    // If btnFetchGraphic and chart are found but indicatorIv is not, id still holds
    // R.id.indicatorIv, and its full resource name becomes the message. Lookups after the first
    // gap never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
