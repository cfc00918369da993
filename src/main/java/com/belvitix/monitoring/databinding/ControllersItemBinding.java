/*
 * Holds typed references to the views of the controllers_item layout, so callers can fill in a
 * controller's text, icons and error row without looking up ids again and again. Callers either
 * inflate the layout through one of the inflate methods or pass an already inflated root to bind.
 * Both paths end in bind, which looks up each required child and builds the instance. If any child
 * is absent, bind names the first missing id instead of returning a partly filled binding. All
 * fields are final and are set once by the private constructor.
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

/**
 * Instances come only from bind, so every public field refers to a view found in the same inflated
 * tree, and none is null.
 */
public final class ControllersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView battery;

  @NonNull
  public final ImageView batteryAlert;

  @NonNull
  public final TextView controllerName;

  @NonNull
  public final TextView emptyInputs;

  @NonNull
  public final TextView errorName;

  @NonNull
  public final TextView firmware;

  @NonNull
  public final TextView hardware;

  @NonNull
  public final TextView lastDt;

  @NonNull
  public final LinearLayout llBottomError;

  @NonNull
  public final ImageView mWifiStrengthImgView;

  @NonNull
  public final TextView nbIotStatus;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView period;

  @NonNull
  public final ImageView plugIcon;

  /**
   * The root LinearLayout itself, exposed under its layout id rather than found among the
   * children.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView sn;

  @NonNull
  public final TextView stateName;

  @NonNull
  public final TextView tvControllerActive;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final TextView wifiSignalTv;

  /**
   * Private, so the only way to build an instance is through bind, which checks every view first.
   */
  private ControllersItemBinding(@NonNull LinearLayout rootView, @NonNull TextView battery,
      @NonNull ImageView batteryAlert, @NonNull TextView controllerName,
      @NonNull TextView emptyInputs, @NonNull TextView errorName, @NonNull TextView firmware,
      @NonNull TextView hardware, @NonNull TextView lastDt, @NonNull LinearLayout llBottomError,
      @NonNull ImageView mWifiStrengthImgView, @NonNull TextView nbIotStatus,
      @NonNull TextView online, @NonNull TextView period, @NonNull ImageView plugIcon,
      @NonNull LinearLayout rootLl, @NonNull TextView sn, @NonNull TextView stateName,
      @NonNull TextView tvControllerActive, @NonNull View viewBottomLine,
      @NonNull TextView wifiSignalTv) {
    this.rootView = rootView;
    this.battery = battery;
    this.batteryAlert = batteryAlert;
    this.controllerName = controllerName;
    this.emptyInputs = emptyInputs;
    this.errorName = errorName;
    this.firmware = firmware;
    this.hardware = hardware;
    this.lastDt = lastDt;
    this.llBottomError = llBottomError;
    this.mWifiStrengthImgView = mWifiStrengthImgView;
    this.nbIotStatus = nbIotStatus;
    this.online = online;
    this.period = period;
    this.plugIcon = plugIcon;
    this.rootLl = rootLl;
    this.sn = sn;
    this.stateName = stateName;
    this.tvControllerActive = tvControllerActive;
    this.viewBottomLine = viewBottomLine;
    this.wifiSignalTv = wifiSignalTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build layout params that match
    // the parent's type. Attaching is done separately below, so the same bind path serves both
    // cases.
    View root = inflater.inflate(R.layout.controllers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllersItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup assigns id before searching, and the first null result breaks out of the block.
    // The order of these steps therefore decides which id is reported when several are missing: if
    // both sn and stateName are absent, only sn is named, because it is checked first.
    missingId: {
      id = R.id.battery;
      TextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.batteryAlert;
      ImageView batteryAlert = ViewBindings.findChildViewById(rootView, id);
      if (batteryAlert == null) {
        break missingId;
      }

      id = R.id.controllerName;
      TextView controllerName = ViewBindings.findChildViewById(rootView, id);
      if (controllerName == null) {
        break missingId;
      }

      id = R.id.empty_inputs;
      TextView emptyInputs = ViewBindings.findChildViewById(rootView, id);
      if (emptyInputs == null) {
        break missingId;
      }

      id = R.id.errorName;
      TextView errorName = ViewBindings.findChildViewById(rootView, id);
      if (errorName == null) {
        break missingId;
      }

      id = R.id.firmware;
      TextView firmware = ViewBindings.findChildViewById(rootView, id);
      if (firmware == null) {
        break missingId;
      }

      id = R.id.hardware;
      TextView hardware = ViewBindings.findChildViewById(rootView, id);
      if (hardware == null) {
        break missingId;
      }

      id = R.id.lastDt;
      TextView lastDt = ViewBindings.findChildViewById(rootView, id);
      if (lastDt == null) {
        break missingId;
      }

      id = R.id.llBottomError;
      LinearLayout llBottomError = ViewBindings.findChildViewById(rootView, id);
      if (llBottomError == null) {
        break missingId;
      }

      id = R.id.mWifiStrengthImgView;
      ImageView mWifiStrengthImgView = ViewBindings.findChildViewById(rootView, id);
      if (mWifiStrengthImgView == null) {
        break missingId;
      }

      id = R.id.nbIotStatus;
      TextView nbIotStatus = ViewBindings.findChildViewById(rootView, id);
      if (nbIotStatus == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.plugIcon;
      ImageView plugIcon = ViewBindings.findChildViewById(rootView, id);
      if (plugIcon == null) {
        break missingId;
      }

      // The root is the rootLl view, so it is cast directly instead of being searched among the
      // children, and it needs no null check. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.sn;
      TextView sn = ViewBindings.findChildViewById(rootView, id);
      if (sn == null) {
        break missingId;
      }

      id = R.id.stateName;
      TextView stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      id = R.id.tvControllerActive;
      TextView tvControllerActive = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerActive == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.wifiSignalTv;
      TextView wifiSignalTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalTv == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeeded. The root is passed twice, once as
      // rootView and once as rootLl.
      return new ControllersItemBinding((LinearLayout) rootView, battery, batteryAlert,
          controllerName, emptyInputs, errorName, firmware, hardware, lastDt, llBottomError,
          mWifiStrengthImgView, nbIotStatus, online, period, plugIcon, rootLl, sn, stateName,
          tvControllerActive, viewBottomLine, wifiSignalTv);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry,
    // which gives a readable message. It throws Resources.NotFoundException if the id is unknown
    // to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type will also catch a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
