/*
 * Binds the sensor-adding layout, exposing a serial input field, an image button, a checkbox with
 * its channel views, a RecyclerView and two buttons as final, non-null fields. inflate builds the
 * view tree from R.layout.activity_sensor_add and hands it to bind, which resolves eight children
 * by id in a fixed order and constructs the binding only when every one exists.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivitySensorAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton codeReader;

  /**
   * The field name is the camel-case form of the resource id lic_channel_tv, so lookups and error
   * messages use the snake-case name.
   */
  @NonNull
  public final TextView licChannelTv;

  @NonNull
  public final LinearLayout licenseChannelLl;

  @NonNull
  public final CheckBox licenseCheckbox;

  @NonNull
  public final RecyclerView recyclerSensor;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final EditText serialInputEt;

  private ActivitySensorAddBinding(@NonNull LinearLayout rootView, @NonNull ImageButton codeReader,
      @NonNull TextView licChannelTv, @NonNull LinearLayout licenseChannelLl,
      @NonNull CheckBox licenseCheckbox, @NonNull RecyclerView recyclerSensor,
      @NonNull Button saveBtn, @NonNull Button sendBtn, @NonNull EditText serialInputEt) {
    this.rootView = rootView;
    this.codeReader = codeReader;
    this.licChannelTv = licChannelTv;
    this.licenseChannelLl = licenseChannelLl;
    this.licenseCheckbox = licenseCheckbox;
    this.recyclerSensor = recyclerSensor;
    this.saveBtn = saveBtn;
    this.sendBtn = sendBtn;
    this.serialInputEt = serialInputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller still has to add the
    // returned root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the inflater never attaches, so the view returned
    // is the layout's own root.
    View root = inflater.inflate(R.layout.activity_sensor_add, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView, before bind
    // ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Reaching the end of this block means every lookup found its view; any break skips the
    // constructor and falls through to the error below with id still set to the failed lookup.
    missingId: {
      id = R.id.codeReader;
      ImageButton codeReader = ViewBindings.findChildViewById(rootView, id);
      if (codeReader == null) {
        break missingId;
      }

      id = R.id.lic_channel_tv;
      TextView licChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (licChannelTv == null) {
        break missingId;
      }

      id = R.id.licenseChannelLl;
      LinearLayout licenseChannelLl = ViewBindings.findChildViewById(rootView, id);
      if (licenseChannelLl == null) {
        break missingId;
      }

      id = R.id.licenseCheckbox;
      CheckBox licenseCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (licenseCheckbox == null) {
        break missingId;
      }

      id = R.id.recyclerSensor;
      RecyclerView recyclerSensor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSensor == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.serialInputEt;
      EditText serialInputEt = ViewBindings.findChildViewById(rootView, id);
      if (serialInputEt == null) {
        break missingId;
      }

      // rootView itself is cast, not looked up; a root that is not a LinearLayout gets past all
      // eight lookups and then fails with ClassCastException.
      return new ActivitySensorAddBinding((LinearLayout) rootView, codeReader, licChannelTv,
          licenseChannelLl, licenseCheckbox, recyclerSensor, saveBtn, sendBtn, serialInputEt);
    }
    // getResourceName yields the full resource name, e.g. "com.belvitix.monitoring:id/saveBtn",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
