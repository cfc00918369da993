/*
 * Wraps the activity_information_about_controller layout so callers reach its views through typed
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated root to bind; both paths end in bind. bind resolves
 * every child id in a fixed order and calls the private constructor only when all of them are
 * present. If any is absent, no binding is created and a NullPointerException names the first
 * missing id. The resulting object only holds view references and has no state of its own beyond
 * them.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

/**
 * An instance exists only after every listed view was found under one LinearLayout root, so each
 * field is non-null from construction on and never reassigned, because all fields are final.
 */
public final class ActivityInformationAboutControllerBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to LinearLayout, and is handed out unchanged by
   * getRoot; it is kept private so the root is reached only through the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is set exactly once in the constructor from the lookup of the id with
   * the matching name, so callers can use them directly without null checks as long as they hold a
   * binding returned by bind or inflate.
   */
  @NonNull
  public final Button addSensorsBtn;

  @NonNull
  public final ImageView batteryAlert;

  @NonNull
  public final Button btnBeginUpdate;

  @NonNull
  public final LinearLayout buttonsLl;

  @NonNull
  public final TextView chargeTv;

  @NonNull
  public final TextView checkPeriodDisplayField;

  @NonNull
  public final TextView checkPeriodDisplayTv;

  @NonNull
  public final TextView firmvareVersionTv;

  @NonNull
  public final TextView firmvareVersionTvField;

  @NonNull
  public final TextView hardwareTv;

  @NonNull
  public final TextView hardwareTvField;

  @NonNull
  public final TextView ipTv;

  @NonNull
  public final TextView ipTvField;

  @NonNull
  public final TextView lastConnections;

  @NonNull
  public final TextView licenseChannelLabel;

  @NonNull
  public final LinearLayout licenseChannelLl;

  @NonNull
  public final TextView licenseChannelTv;

  @NonNull
  public final TextView logField;

  @NonNull
  public final TextView logTv;

  @NonNull
  public final ImageView mWifiStrengthImgView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView newFirmwareLabel;

  @NonNull
  public final LinearLayout newFirmwareLl;

  @NonNull
  public final TextView newFirmwareTv;

  @NonNull
  public final ImageView plugIcon;

  @NonNull
  public final TextView readoutDtLastReadDateTv;

  @NonNull
  public final TextView readoutDtLastReadDateTvField;

  @NonNull
  public final TextView requestDtLastUpdatedDateTvField;

  @NonNull
  public final TextView requestsField;

  @NonNull
  public final TextView requestsTv;

  @NonNull
  public final TextView sSidTv;

  @NonNull
  public final TextView sSidTvField;

  @NonNull
  public final TextView scanField;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final TextView serialNumberTv;

  @NonNull
  public final TextView serverCheckField;

  @NonNull
  public final TextView serverCheckTv;

  @NonNull
  public final Button setupControllerBtn;

  /**
   * This field has the androidx appcompat Toolbar type rather than the framework one, so the view
   * behind R.id.toolbar must be that class or a subclass; another type would fail with a
   * ClassCastException during bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topLevelLl;

  /**
   * Declared only as a plain View, so callers get View methods without casting; bind accepts any
   * view type under this id.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final TextView volField;

  @NonNull
  public final TextView volTv;

  @NonNull
  public final TextView wifiSignalTv;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument was found and is non-null before this runs.
   */
  private ActivityInformationAboutControllerBinding(@NonNull LinearLayout rootView,
      @NonNull Button addSensorsBtn, @NonNull ImageView batteryAlert, @NonNull Button btnBeginUpdate,
      @NonNull LinearLayout buttonsLl, @NonNull TextView chargeTv,
      @NonNull TextView checkPeriodDisplayField, @NonNull TextView checkPeriodDisplayTv,
      @NonNull TextView firmvareVersionTv, @NonNull TextView firmvareVersionTvField,
      @NonNull TextView hardwareTv, @NonNull TextView hardwareTvField, @NonNull TextView ipTv,
      @NonNull TextView ipTvField, @NonNull TextView lastConnections,
      @NonNull TextView licenseChannelLabel, @NonNull LinearLayout licenseChannelLl,
      @NonNull TextView licenseChannelTv, @NonNull TextView logField, @NonNull TextView logTv,
      @NonNull ImageView mWifiStrengthImgView, @NonNull TextView nameTv,
      @NonNull TextView newFirmwareLabel, @NonNull LinearLayout newFirmwareLl,
      @NonNull TextView newFirmwareTv, @NonNull ImageView plugIcon,
      @NonNull TextView readoutDtLastReadDateTv, @NonNull TextView readoutDtLastReadDateTvField,
      @NonNull TextView requestDtLastUpdatedDateTvField, @NonNull TextView requestsField,
      @NonNull TextView requestsTv, @NonNull TextView sSidTv, @NonNull TextView sSidTvField,
      @NonNull TextView scanField, @NonNull TextView scanTv, @NonNull TextView serialNumberTv,
      @NonNull TextView serverCheckField, @NonNull TextView serverCheckTv,
      @NonNull Button setupControllerBtn, @NonNull Toolbar toolbar, @NonNull LinearLayout topLevelLl,
      @NonNull View viewBottomLine, @NonNull TextView volField, @NonNull TextView volTv,
      @NonNull TextView wifiSignalTv) {
    this.rootView = rootView;
    this.addSensorsBtn = addSensorsBtn;
    this.batteryAlert = batteryAlert;
    this.btnBeginUpdate = btnBeginUpdate;
    this.buttonsLl = buttonsLl;
    this.chargeTv = chargeTv;
    this.checkPeriodDisplayField = checkPeriodDisplayField;
    this.checkPeriodDisplayTv = checkPeriodDisplayTv;
    this.firmvareVersionTv = firmvareVersionTv;
    this.firmvareVersionTvField = firmvareVersionTvField;
    this.hardwareTv = hardwareTv;
    this.hardwareTvField = hardwareTvField;
    this.ipTv = ipTv;
    this.ipTvField = ipTvField;
    this.lastConnections = lastConnections;
    this.licenseChannelLabel = licenseChannelLabel;
    this.licenseChannelLl = licenseChannelLl;
    this.licenseChannelTv = licenseChannelTv;
    this.logField = logField;
    this.logTv = logTv;
    this.mWifiStrengthImgView = mWifiStrengthImgView;
    this.nameTv = nameTv;
    this.newFirmwareLabel = newFirmwareLabel;
    this.newFirmwareLl = newFirmwareLl;
    this.newFirmwareTv = newFirmwareTv;
    this.plugIcon = plugIcon;
    this.readoutDtLastReadDateTv = readoutDtLastReadDateTv;
    this.readoutDtLastReadDateTvField = readoutDtLastReadDateTvField;
    this.requestDtLastUpdatedDateTvField = requestDtLastUpdatedDateTvField;
    this.requestsField = requestsField;
    this.requestsTv = requestsTv;
    this.sSidTv = sSidTv;
    this.sSidTvField = sSidTvField;
    this.scanField = scanField;
    this.scanTv = scanTv;
    this.serialNumberTv = serialNumberTv;
    this.serverCheckField = serverCheckField;
    this.serverCheckTv = serverCheckTv;
    this.setupControllerBtn = setupControllerBtn;
    this.toolbar = toolbar;
    this.topLevelLl = topLevelLl;
    this.viewBottomLine = viewBottomLine;
    this.volField = volField;
    this.volTv = volTv;
    this.wifiSignalTv = wifiSignalTv;
  }

  /**
   * Satisfies the ViewBinding interface with the narrower LinearLayout return type, so callers can
   * use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument version with no parent and no attaching, so the inflated root
   * gets no layout parameters from a parent and must be attached by the caller, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityInformationAboutControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationAboutControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it, but
    // attachToRoot stays false so the call returns the inflated root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_information_about_controller, parent, false);
    // Adding the root by hand keeps the returned binding pointing at the layout's own root;
    // passing true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share the same lookup and failure handling by delegating to bind.
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout, for example one produced by a fragment or
   * adapter. It fails with a NullPointerException naming the first absent id, and with a
   * ClassCastException if the root is not a LinearLayout or a child has an unexpected type.
   */
  @NonNull
  public static ActivityInformationAboutControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one breaks out and is reported.
    int id;
    // The labelled block lets a single break skip the successful return and fall through to the
    // error path, so the missing id is reported in one place instead of forty-four.
    missingId: {
      // id is overwritten before each lookup, so when a break happens it still holds the id that
      // just failed, which is what the error message reports.
      id = R.id.addSensorsBtn;
      // findChildViewById searches below rootView and returns null when the id is absent; its
      // generic result is assigned to the declared type, so a view of another class fails here
      // with a ClassCastException rather than with the missing-view message.
      Button addSensorsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSensorsBtn == null) {
        break missingId;
      }

      id = R.id.batteryAlert;
      ImageView batteryAlert = ViewBindings.findChildViewById(rootView, id);
      if (batteryAlert == null) {
        break missingId;
      }

      id = R.id.btnBeginUpdate;
      Button btnBeginUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnBeginUpdate == null) {
        break missingId;
      }

      id = R.id.buttonsLl;
      LinearLayout buttonsLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLl == null) {
        break missingId;
      }

      id = R.id.chargeTv;
      TextView chargeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTv == null) {
        break missingId;
      }

      id = R.id.check_period_displayField;
      TextView checkPeriodDisplayField = ViewBindings.findChildViewById(rootView, id);
      if (checkPeriodDisplayField == null) {
        break missingId;
      }

      id = R.id.check_period_displayTv;
      TextView checkPeriodDisplayTv = ViewBindings.findChildViewById(rootView, id);
      if (checkPeriodDisplayTv == null) {
        break missingId;
      }

      id = R.id.firmvareVersionTv;
      TextView firmvareVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (firmvareVersionTv == null) {
        break missingId;
      }

      id = R.id.firmvareVersionTvField;
      TextView firmvareVersionTvField = ViewBindings.findChildViewById(rootView, id);
      if (firmvareVersionTvField == null) {
        break missingId;
      }

      id = R.id.hardwareTv;
      TextView hardwareTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareTv == null) {
        break missingId;
      }

      id = R.id.hardwareTvField;
      TextView hardwareTvField = ViewBindings.findChildViewById(rootView, id);
      if (hardwareTvField == null) {
        break missingId;
      }

      id = R.id.ipTv;
      TextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.ipTvField;
      TextView ipTvField = ViewBindings.findChildViewById(rootView, id);
      if (ipTvField == null) {
        break missingId;
      }

      id = R.id.last_connections;
      TextView lastConnections = ViewBindings.findChildViewById(rootView, id);
      if (lastConnections == null) {
        break missingId;
      }

      id = R.id.licenseChannel_label;
      TextView licenseChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (licenseChannelLabel == null) {
        break missingId;
      }

      id = R.id.licenseChannelLl;
      LinearLayout licenseChannelLl = ViewBindings.findChildViewById(rootView, id);
      if (licenseChannelLl == null) {
        break missingId;
      }

      id = R.id.licenseChannelTv;
      TextView licenseChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseChannelTv == null) {
        break missingId;
      }

      id = R.id.logField;
      TextView logField = ViewBindings.findChildViewById(rootView, id);
      if (logField == null) {
        break missingId;
      }

      id = R.id.logTv;
      TextView logTv = ViewBindings.findChildViewById(rootView, id);
      if (logTv == null) {
        break missingId;
      }

      id = R.id.mWifiStrengthImgView;
      ImageView mWifiStrengthImgView = ViewBindings.findChildViewById(rootView, id);
      if (mWifiStrengthImgView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.new_firmware_label;
      TextView newFirmwareLabel = ViewBindings.findChildViewById(rootView, id);
      if (newFirmwareLabel == null) {
        break missingId;
      }

      id = R.id.newFirmwareLl;
      LinearLayout newFirmwareLl = ViewBindings.findChildViewById(rootView, id);
      if (newFirmwareLl == null) {
        break missingId;
      }

      id = R.id.new_firmwareTv;
      TextView newFirmwareTv = ViewBindings.findChildViewById(rootView, id);
      if (newFirmwareTv == null) {
        break missingId;
      }

      id = R.id.plugIcon;
      ImageView plugIcon = ViewBindings.findChildViewById(rootView, id);
      if (plugIcon == null) {
        break missingId;
      }

      id = R.id.readout_dt_lastReadDateTv;
      TextView readoutDtLastReadDateTv = ViewBindings.findChildViewById(rootView, id);
      if (readoutDtLastReadDateTv == null) {
        break missingId;
      }

      id = R.id.readout_dt_lastReadDateTvField;
      TextView readoutDtLastReadDateTvField = ViewBindings.findChildViewById(rootView, id);
      if (readoutDtLastReadDateTvField == null) {
        break missingId;
      }

      id = R.id.request_dt_lastUpdatedDateTvField;
      TextView requestDtLastUpdatedDateTvField = ViewBindings.findChildViewById(rootView, id);
      if (requestDtLastUpdatedDateTvField == null) {
        break missingId;
      }

      id = R.id.requestsField;
      TextView requestsField = ViewBindings.findChildViewById(rootView, id);
      if (requestsField == null) {
        break missingId;
      }

      id = R.id.requestsTv;
      TextView requestsTv = ViewBindings.findChildViewById(rootView, id);
      if (requestsTv == null) {
        break missingId;
      }

      id = R.id.sSidTv;
      TextView sSidTv = ViewBindings.findChildViewById(rootView, id);
      if (sSidTv == null) {
        break missingId;
      }

      id = R.id.sSidTvField;
      TextView sSidTvField = ViewBindings.findChildViewById(rootView, id);
      if (sSidTvField == null) {
        break missingId;
      }

      id = R.id.scanField;
      TextView scanField = ViewBindings.findChildViewById(rootView, id);
      if (scanField == null) {
        break missingId;
      }

      id = R.id.scanTv;
      TextView scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.serialNumberTv;
      TextView serialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTv == null) {
        break missingId;
      }

      id = R.id.serverCheckField;
      TextView serverCheckField = ViewBindings.findChildViewById(rootView, id);
      if (serverCheckField == null) {
        break missingId;
      }

      id = R.id.serverCheckTv;
      TextView serverCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (serverCheckTv == null) {
        break missingId;
      }

      id = R.id.setupControllerBtn;
      Button setupControllerBtn = ViewBindings.findChildViewById(rootView, id);
      if (setupControllerBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLevelLl;
      LinearLayout topLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (topLevelLl == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.volField;
      TextView volField = ViewBindings.findChildViewById(rootView, id);
      if (volField == null) {
        break missingId;
      }

      id = R.id.volTv;
      TextView volTv = ViewBindings.findChildViewById(rootView, id);
      if (volTv == null) {
        break missingId;
      }

      // Last check; reaching the return below means all forty-four lookups succeeded.
      id = R.id.wifiSignalTv;
      TextView wifiSignalTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a root of any other type
      // throws a ClassCastException here, after all the child lookups have already passed.
      return new ActivityInformationAboutControllerBinding((LinearLayout) rootView, addSensorsBtn,
          batteryAlert, btnBeginUpdate, buttonsLl, chargeTv, checkPeriodDisplayField,
          checkPeriodDisplayTv, firmvareVersionTv, firmvareVersionTvField, hardwareTv,
          hardwareTvField, ipTv, ipTvField, lastConnections, licenseChannelLabel, licenseChannelLl,
          licenseChannelTv, logField, logTv, mWifiStrengthImgView, nameTv, newFirmwareLabel,
          newFirmwareLl, newFirmwareTv, plugIcon, readoutDtLastReadDateTv,
          readoutDtLastReadDateTvField, requestDtLastUpdatedDateTvField, requestsField, requestsTv,
          sSidTv, sSidTvField, scanField, scanTv, serialNumberTv, serverCheckField, serverCheckTv,
          setupControllerBtn, toolbar, topLevelLl, viewBottomLine, volField, volTv, wifiSignalTv);
    }
    // Gives the full name in package:type/entry form, for example
    // com.belvitix.monitoring:id/chargeTv when the chargeTv lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null binding being returned, so callers never
    // see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
