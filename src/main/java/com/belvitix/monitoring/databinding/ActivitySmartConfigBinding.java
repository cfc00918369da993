/*
 * Binds the views of the smart-config layout, whose root is a LinearLayout, to fifteen typed
 * public fields. inflate builds R.layout.activity_smart_config and passes the root to bind. bind
 * finds each child by id, in alphabetical order of the field names. It either returns a binding
 * holding all of them or throws an exception naming the first id it could not find. Unlike the
 * sign-in binding, no public field refers to the root itself; only getRoot does.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

/**
 * Умная конфигурация - для подключения оборудования к Точке доступа - вай фай
 */
public final class ActivitySmartConfigBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apBssidLabel;

  @NonNull
  public final TextView apBssidText;

  @NonNull
  public final EditText apPasswordEdit;

  @NonNull
  public final TextView apSsidLabel;

  @NonNull
  public final TextView apSsidText;

  @NonNull
  public final Button btnShowInstruct;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText deviceCountEdit;

  @NonNull
  public final Button manualConnect;

  @NonNull
  public final TextView message;

  @NonNull
  public final RadioButton packageBroadcast;

  /**
   * A RadioGroup allows at most one of its RadioButton children to be checked at a time.
   */
  @NonNull
  public final RadioGroup packageModeGroup;

  @NonNull
  public final RadioButton packageMulticast;

  @NonNull
  public final ImageView radioHelp;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after every view has been found, so all fields are non-null.
   */
  private ActivitySmartConfigBinding(@NonNull LinearLayout rootView, @NonNull TextView apBssidLabel,
      @NonNull TextView apBssidText, @NonNull EditText apPasswordEdit,
      @NonNull TextView apSsidLabel, @NonNull TextView apSsidText, @NonNull Button btnShowInstruct,
      @NonNull Button confirmBtn, @NonNull EditText deviceCountEdit, @NonNull Button manualConnect,
      @NonNull TextView message, @NonNull RadioButton packageBroadcast,
      @NonNull RadioGroup packageModeGroup, @NonNull RadioButton packageMulticast,
      @NonNull ImageView radioHelp, @NonNull WebView webView) {
    this.rootView = rootView;
    this.apBssidLabel = apBssidLabel;
    this.apBssidText = apBssidText;
    this.apPasswordEdit = apPasswordEdit;
    this.apSsidLabel = apSsidLabel;
    this.apSsidText = apSsidText;
    this.btnShowInstruct = btnShowInstruct;
    this.confirmBtn = confirmBtn;
    this.deviceCountEdit = deviceCountEdit;
    this.manualConnect = manualConnect;
    this.message = message;
    this.packageBroadcast = packageBroadcast;
    this.packageModeGroup = packageModeGroup;
    this.packageMulticast = packageMulticast;
    this.radioHelp = radioHelp;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ActivitySmartConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout root rather than parent. A non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_smart_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.ap_bssid_label;
      // findChildViewById searches below rootView, not rootView itself, and yields null when the
      // id is absent. The result is cast to the declared type on assignment.
      TextView apBssidLabel = ViewBindings.findChildViewById(rootView, id);
      if (apBssidLabel == null) {
        break missingId;
      }

      id = R.id.ap_bssid_text;
      TextView apBssidText = ViewBindings.findChildViewById(rootView, id);
      if (apBssidText == null) {
        break missingId;
      }

      id = R.id.ap_password_edit;
      EditText apPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (apPasswordEdit == null) {
        break missingId;
      }

      id = R.id.ap_ssid_label;
      TextView apSsidLabel = ViewBindings.findChildViewById(rootView, id);
      if (apSsidLabel == null) {
        break missingId;
      }

      id = R.id.ap_ssid_text;
      TextView apSsidText = ViewBindings.findChildViewById(rootView, id);
      if (apSsidText == null) {
        break missingId;
      }

      id = R.id.btnShowInstruct;
      Button btnShowInstruct = ViewBindings.findChildViewById(rootView, id);
      if (btnShowInstruct == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.device_count_edit;
      EditText deviceCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountEdit == null) {
        break missingId;
      }

      id = R.id.manualConnect;
      Button manualConnect = ViewBindings.findChildViewById(rootView, id);
      if (manualConnect == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The radio buttons are looked up from rootView directly, not through packageModeGroup,
      // since the search covers the whole tree below the root.
      id = R.id.package_broadcast;
      RadioButton packageBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (packageBroadcast == null) {
        break missingId;
      }

      id = R.id.package_mode_group;
      RadioGroup packageModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (packageModeGroup == null) {
        break missingId;
      }

      id = R.id.package_multicast;
      RadioButton packageMulticast = ViewBindings.findChildViewById(rootView, id);
      if (packageMulticast == null) {
        break missingId;
      }

      id = R.id.radio_help;
      ImageView radioHelp = ViewBindings.findChildViewById(rootView, id);
      if (radioHelp == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySmartConfigBinding((LinearLayout) rootView, apBssidLabel, apBssidText,
          apPasswordEdit, apSsidLabel, apSsidText, btnShowInstruct, confirmBtn, deviceCountEdit,
          manualConnect, message, packageBroadcast, packageModeGroup, packageMulticast, radioHelp,
          webView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
