/*
 * Binds the eirc_id_item layout: a LinearLayout root that holds an editable eircIdTv field and a
 * titleOfSensor label. Both inflate methods end in bind, which looks up the two children in a
 * fixed order and throws with the name of the first one it cannot find.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class EircIdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eircIdTv;

  @NonNull
  public final TextView titleOfSensor;

  private EircIdItemBinding(@NonNull LinearLayout rootView, @NonNull EditText eircIdTv,
      @NonNull TextView titleOfSensor) {
    this.rootView = rootView;
    this.eircIdTv = eircIdTv;
    this.titleOfSensor = titleOfSensor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EircIdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EircIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the view is attached afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.eirc_id_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EircIdItemBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id is still known after a break.
    int id;
    missingId: {
      // eirc_id_tv is checked before title_of_sensor, so when both are missing the message names
      // eirc_id_tv.
      id = R.id.eirc_id_tv;
      EditText eircIdTv = ViewBindings.findChildViewById(rootView, id);
      if (eircIdTv == null) {
        break missingId;
      }

      id = R.id.title_of_sensor;
      TextView titleOfSensor = ViewBindings.findChildViewById(rootView, id);
      if (titleOfSensor == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found, so a wrong root type
      // surfaces as ClassCastException rather than a missing-id message.
      return new EircIdItemBinding((LinearLayout) rootView, eircIdTv, titleOfSensor);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
