/*
 * Wraps the activity_graphic_view layout. It inflates the layout, finds each required child view
 * by id once, and keeps those views in final fields so callers can reach them without repeated
 * lookups. Both inflate overloads end in bind, which walks the ids in a fixed order. bind stops at
 * the first id it cannot find and throws a NullPointerException naming it. The root LinearLayout
 * is held twice: as the private rootView returned by getRoot and as the public rootLl field.
 * Instances come only from bind, because the constructor is private.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.belvitix.monitoring.R;

public final class ActivityGraphicViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; every public field below refers to a view found beneath it or,
   * for rootLl, to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomCounters;

  @NonNull
  public final ImageButton btnFetchGraphic;

  @NonNull
  public final TextView centerBottomField;

  @NonNull
  public final TextView centerBottomValue;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final ImageView indicatorIv;

  @NonNull
  public final TextView leftBottomField;

  @NonNull
  public final TextView leftBottomValue;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final TextView noEventsTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rightBottomField;

  @NonNull
  public final TextView rightBottomValue;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so rootLl and getRoot()
   * are always the same object.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final RecyclerView sensorRecycler;

  @NonNull
  public final LinearLayout topFilter;

  @NonNull
  public final TextView tvCounterName;

  @NonNull
  public final TextView tvCounterSn;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final Spinner tvGroupBy;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null as
   * annotated; the constructor just stores the references.
   */
  private ActivityGraphicViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomCounters, @NonNull ImageButton btnFetchGraphic,
      @NonNull TextView centerBottomField, @NonNull TextView centerBottomValue,
      @NonNull CombinedChart chart, @NonNull ImageView indicatorIv,
      @NonNull TextView leftBottomField, @NonNull TextView leftBottomValue,
      @NonNull RelativeLayout loadingPanel, @NonNull TextView noEventsTv,
      @NonNull ProgressBar progressBar, @NonNull TextView rightBottomField,
      @NonNull TextView rightBottomValue, @NonNull LinearLayout rootLl,
      @NonNull RecyclerView sensorRecycler, @NonNull LinearLayout topFilter,
      @NonNull TextView tvCounterName, @NonNull TextView tvCounterSn, @NonNull TextView tvEndDate,
      @NonNull Spinner tvGroupBy, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.bottomCounters = bottomCounters;
    this.btnFetchGraphic = btnFetchGraphic;
    this.centerBottomField = centerBottomField;
    this.centerBottomValue = centerBottomValue;
    this.chart = chart;
    this.indicatorIv = indicatorIv;
    this.leftBottomField = leftBottomField;
    this.leftBottomValue = leftBottomValue;
    this.loadingPanel = loadingPanel;
    this.noEventsTv = noEventsTv;
    this.progressBar = progressBar;
    this.rightBottomField = rightBottomField;
    this.rightBottomValue = rightBottomValue;
    this.rootLl = rootLl;
    this.sensorRecycler = sensorRecycler;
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
    // Returns the exact view that bind was given, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityGraphicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup from which to build LayoutParams for the
    // root's layout attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams that suit it, but attachToRoot stays
    // false so that inflate returns the layout's own root rather than the parent. That keeps bind
    // working on the right view; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_graphic_view, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraphicViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in this order, so only the first absent view is reported. For example, if both
    // tvCounterName and tvEndDate are missing, the message names tvCounterName and says nothing of
    // tvEndDate.
    missingId: {
      id = R.id.bottomCounters;
      LinearLayout bottomCounters = ViewBindings.findChildViewById(rootView, id);
      if (bottomCounters == null) {
        break missingId;
      }

      id = R.id.btnFetchGraphic;
      ImageButton btnFetchGraphic = ViewBindings.findChildViewById(rootView, id);
      if (btnFetchGraphic == null) {
        break missingId;
      }

      id = R.id.centerBottomField;
      TextView centerBottomField = ViewBindings.findChildViewById(rootView, id);
      if (centerBottomField == null) {
        break missingId;
      }

      id = R.id.centerBottomValue;
      TextView centerBottomValue = ViewBindings.findChildViewById(rootView, id);
      if (centerBottomValue == null) {
        break missingId;
      }

      id = R.id.chart;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.indicatorIv;
      ImageView indicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIv == null) {
        break missingId;
      }

      id = R.id.leftBottomField;
      TextView leftBottomField = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomField == null) {
        break missingId;
      }

      id = R.id.leftBottomValue;
      TextView leftBottomValue = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomValue == null) {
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

      id = R.id.rightBottomField;
      TextView rightBottomField = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomField == null) {
        break missingId;
      }

      id = R.id.rightBottomValue;
      TextView rightBottomValue = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomValue == null) {
        break missingId;
      }

      // The root is itself the rootLl view, so it is cast rather than searched for. A root that is
      // not a LinearLayout fails here with a ClassCastException, not the missing-view exception,
      // after the earlier lookups have already passed.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.sensorRecycler;
      RecyclerView sensorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sensorRecycler == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded; rootView is passed twice, once as the private
      // root and again as rootLl.
      return new ActivityGraphicViewBinding((LinearLayout) rootView, bottomCounters,
          btnFetchGraphic, centerBottomField, centerBottomValue, chart, indicatorIv, leftBottomField,
          leftBottomValue, loadingPanel, noEventsTv, progressBar, rightBottomField, rightBottomValue,
          rootLl, sensorRecycler, topFilter, tvCounterName, tvCounterSn, tvEndDate, tvGroupBy,
          tvStartDate);
    }
    // The message carries the full resource name, for example "com.belvitix.monitoring:id/chart"
    // when the chart is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, means a layout lacking any
    // bound id fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
