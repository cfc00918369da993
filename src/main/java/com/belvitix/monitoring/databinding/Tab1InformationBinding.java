/*
 * Wraps the tab1_information layout: a LinearLayout root over 42 named child views, made up of two
 * Buttons, four ImageViews, three inner LinearLayouts, one plain View and TextViews. inflate turns
 * R.layout.tab1_information into a view tree and passes it to bind. bind looks up each child by
 * its R.id in field order, stops at the first one absent and throws a NullPointerException naming
 * it. Only when every lookup succeeds does bind call the private constructor, so a returned
 * binding never holds a null field, and its final fields stay fixed to the views of that one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

/**
 * Holds nothing but view references, not copies of view contents, so reading a field always
 * reaches the live view in the bound tree.
 */
public final class Tab1InformationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. getRoot narrows ViewBinding's View return type to
   * LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById returns whatever view carries the ID, and the assignment in bind casts it.
   * The view with R.id.addSensorsBtn must therefore be a Button or a subclass, or bind throws
   * ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final Button addSensorsBtn;

  @NonNull
  public final ImageView batteryAlert;

  @NonNull
  public final TextView chargeTv;

  @NonNull
  public final TextView checkPeriodDisplayField;

  @NonNull
  public final TextView checkPeriodDisplayTv;

  @NonNull
  public final Button controllerSettingsBtn;

  /**
   * Typed as ImageView, not Button. Changing the type to Button would require the view with this
   * ID to be a Button, or bind would throw ClassCastException.
   */
  @NonNull
  public final ImageView eircBtn;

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

  /**
   * A LinearLayout found by ID below the root and distinct from rootView. The same holds for
   * newFirmwareLl and topLevelLl.
   */
  @NonNull
  public final LinearLayout licenseChannelLl;

  @NonNull
  public final TextView licenseChannelTv;

  @NonNull
  public final TextView logField;

  @NonNull
  public final TextView logTv;

  /**
   * Field names match their IDs with underscores turned to camel case, so this one keeps the
   * leading m of R.id.mWifiStrengthImgView.
   */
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
  public final LinearLayout topLevelLl;

  /**
   * Declared as a plain View, so the lookup accepts any view class that carries
   * R.id.viewBottomLine.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final TextView volField;

  @NonNull
  public final TextView volTv;

  @NonNull
  public final TextView wifiSignalTv;

  private Tab1InformationBinding(@NonNull LinearLayout rootView, @NonNull Button addSensorsBtn,
      @NonNull ImageView batteryAlert, @NonNull TextView chargeTv,
      @NonNull TextView checkPeriodDisplayField, @NonNull TextView checkPeriodDisplayTv,
      @NonNull Button controllerSettingsBtn, @NonNull ImageView eircBtn,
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
      @NonNull LinearLayout topLevelLl, @NonNull View viewBottomLine, @NonNull TextView volField,
      @NonNull TextView volTv, @NonNull TextView wifiSignalTv) {
    this.rootView = rootView;
    this.addSensorsBtn = addSensorsBtn;
    this.batteryAlert = batteryAlert;
    this.chargeTv = chargeTv;
    this.checkPeriodDisplayField = checkPeriodDisplayField;
    this.checkPeriodDisplayTv = checkPeriodDisplayTv;
    this.controllerSettingsBtn = controllerSettingsBtn;
    this.eircBtn = eircBtn;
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
    this.topLevelLl = topLevelLl;
    this.viewBottomLine = viewBottomLine;
    this.volField = volField;
    this.volTv = volTv;
    this.wifiSignalTv = wifiSignalTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static Tab1InformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tab1InformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it. The
    // attach flag stays false because inflating with true would return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.tab1_information, parent, false);
    // Attachment happens by hand after inflation. A true flag with a null parent fails with
    // NullPointerException at addView, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be used on its own for a tree inflated elsewhere, as long as the root is a
   * LinearLayout and all 42 IDs exist below it.
   */
  @NonNull
  public static Tab1InformationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and tells the
    // code after the block which lookup failed.
    int id;
    // Each step sets id, searches, and breaks out of this block on null. The block's end is never
    // reached normally, because its last statement returns.
    missingId: {
      // If the layout had no addSensorsBtn, this first lookup would break with id equal to
      // R.id.addSensorsBtn, and none of the later lookups would run.
      id = R.id.addSensorsBtn;
      Button addSensorsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSensorsBtn == null) {
        break missingId;
      }

      id = R.id.batteryAlert;
      ImageView batteryAlert = ViewBindings.findChildViewById(rootView, id);
      if (batteryAlert == null) {
        break missingId;
      }

      id = R.id.chargeTv;
      TextView chargeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTv == null) {
        break missingId;
      }

      // The constant keeps the layout ID's underscores while the field is camel case. The lookup
      // uses only the R constant, so the field name plays no part in matching.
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

      id = R.id.controllerSettingsBtn;
      Button controllerSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (controllerSettingsBtn == null) {
        break missingId;
      }

      id = R.id.eircBtn;
      ImageView eircBtn = ViewBindings.findChildViewById(rootView, id);
      if (eircBtn == null) {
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

      // Searched like any other child. Unlike rootLl in StatsItemBinding it is not the root, so
      // this view and rootView are separate objects.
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

      // This is the last lookup; getting past it means all 42 views were found.
      id = R.id.wifiSignalTv;
      TextView wifiSignalTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. A root of the wrong type
      // therefore throws ClassCastException only when no child is missing.
      return new Tab1InformationBinding((LinearLayout) rootView, addSensorsBtn, batteryAlert,
          chargeTv, checkPeriodDisplayField, checkPeriodDisplayTv, controllerSettingsBtn, eircBtn,
          firmvareVersionTv, firmvareVersionTvField, hardwareTv, hardwareTvField, ipTv, ipTvField,
          lastConnections, licenseChannelLabel, licenseChannelLl, licenseChannelTv, logField, logTv,
          mWifiStrengthImgView, nameTv, newFirmwareLabel, newFirmwareLl, newFirmwareTv, plugIcon,
          readoutDtLastReadDateTv, readoutDtLastReadDateTvField, requestDtLastUpdatedDateTvField,
          requestsField, requestsTv, sSidTv, sSidTvField, scanField, scanTv, serialNumberTv,
          serverCheckField, serverCheckTv, topLevelLl, viewBottomLine, volField, volTv,
          wifiSignalTv);
    }
    // Reached only through a break. getResourceName maps id to a full name such as
    // package:id/volTv when volTv is absent, and the message appends it to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block. A layout missing any
    // required ID fails at bind time instead of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
