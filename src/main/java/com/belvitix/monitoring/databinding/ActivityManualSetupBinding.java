/*
 * Binds the activity_manual_setup layout, a LinearLayout root with fourteen required children
 * (buttons, text views and nested layouts), to typed fields. inflate builds the views and passes
 * the root to bind. bind looks up every child by id in field order and builds the binding only
 * when all are present. The first miss stops the search and raises a NullPointerException naming
 * that id.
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

public final class ActivityManualSetupBinding implements ViewBinding {
  /**
   * The root has no public field of its own; it is reached only through getRoot, while every
   * public field is a descendant found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addCounters;

  @NonNull
  public final LinearLayout addInputs;

  @NonNull
  public final Button addSensorBtn;

  @NonNull
  public final Button btnManualSetup;

  @NonNull
  public final Button btnSmartConfig;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final Button metersConnectInstruct;

  @NonNull
  public final LinearLayout settingMode;

  /**
   * smartConfigLl with smartConfigTitle, and wifiConfigLl with wifiConfigTitle, are bound as
   * independent fields; bind checks only that each exists, not how they nest.
   */
  @NonNull
  public final LinearLayout smartConfigLl;

  @NonNull
  public final TextView smartConfigTitle;

  @NonNull
  public final LinearLayout wifiConfigLl;

  @NonNull
  public final TextView wifiConfigTitle;

  /**
   * Private, so instances come only from bind, after every argument was checked for null.
   */
  private ActivityManualSetupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCounters, @NonNull LinearLayout addInputs,
      @NonNull Button addSensorBtn, @NonNull Button btnManualSetup, @NonNull Button btnSmartConfig,
      @NonNull TextView item1, @NonNull TextView item2, @NonNull TextView item3,
      @NonNull Button metersConnectInstruct, @NonNull LinearLayout settingMode,
      @NonNull LinearLayout smartConfigLl, @NonNull TextView smartConfigTitle,
      @NonNull LinearLayout wifiConfigLl, @NonNull TextView wifiConfigTitle) {
    this.rootView = rootView;
    this.addCounters = addCounters;
    this.addInputs = addInputs;
    this.addSensorBtn = addSensorBtn;
    this.btnManualSetup = btnManualSetup;
    this.btnSmartConfig = btnSmartConfig;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.metersConnectInstruct = metersConnectInstruct;
    this.settingMode = settingMode;
    this.smartConfigLl = smartConfigLl;
    this.smartConfigTitle = smartConfigTitle;
    this.wifiConfigLl = wifiConfigLl;
    this.wifiConfigTitle = wifiConfigTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added afterwards, which
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityManualSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manual_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first miss, so if both item2 and wifiConfigTitle are
   * absent the exception names item2.
   */
  @NonNull
  public static ActivityManualSetupBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that failed.
    int id;
    // A break from this labeled block skips the return and falls through to the throw.
    missingId: {
      id = R.id.addCounters;
      LinearLayout addCounters = ViewBindings.findChildViewById(rootView, id);
      if (addCounters == null) {
        break missingId;
      }

      id = R.id.addInputs;
      LinearLayout addInputs = ViewBindings.findChildViewById(rootView, id);
      if (addInputs == null) {
        break missingId;
      }

      id = R.id.addSensorBtn;
      Button addSensorBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSensorBtn == null) {
        break missingId;
      }

      id = R.id.btnManualSetup;
      Button btnManualSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnManualSetup == null) {
        break missingId;
      }

      id = R.id.btnSmartConfig;
      Button btnSmartConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartConfig == null) {
        break missingId;
      }

      id = R.id.item1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.metersConnectInstruct;
      Button metersConnectInstruct = ViewBindings.findChildViewById(rootView, id);
      if (metersConnectInstruct == null) {
        break missingId;
      }

      id = R.id.settingMode;
      LinearLayout settingMode = ViewBindings.findChildViewById(rootView, id);
      if (settingMode == null) {
        break missingId;
      }

      id = R.id.smartConfigLl;
      LinearLayout smartConfigLl = ViewBindings.findChildViewById(rootView, id);
      if (smartConfigLl == null) {
        break missingId;
      }

      id = R.id.smartConfigTitle;
      TextView smartConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartConfigTitle == null) {
        break missingId;
      }

      id = R.id.wifiConfigLl;
      LinearLayout wifiConfigLl = ViewBindings.findChildViewById(rootView, id);
      if (wifiConfigLl == null) {
        break missingId;
      }

      id = R.id.wifiConfigTitle;
      TextView wifiConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiConfigTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all fourteen lookups; a root that is not a
      // LinearLayout throws ClassCastException even when every child was found.
      return new ActivityManualSetupBinding((LinearLayout) rootView, addCounters, addInputs,
          addSensorBtn, btnManualSetup, btnSmartConfig, item1, item2, item3, metersConnectInstruct,
          settingMode, smartConfigLl, smartConfigTitle, wifiConfigLl, wifiConfigTitle);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
