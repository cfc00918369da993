/*
 * Holds direct references to the sensor-entry row in R.layout.add_sensor_view_item: a CheckBox, an
 * ImageButton, three EditTexts and two TextViews under a LinearLayout root. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves each child by id, then either
 * returns a filled instance or throws. Callers then read the public fields instead of calling
 * findViewById again. The constructor is private and every field is final, so instances come only
 * from bind and never change.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class AddSensorViewItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the given view to LinearLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkSensor;

  @NonNull
  public final ImageButton eircBtn;

  @NonNull
  public final EditText eircSensor;

  @NonNull
  public final EditText nameOfSensor;

  @NonNull
  public final TextView numberOfInput;

  @NonNull
  public final EditText snSensor;

  @NonNull
  public final TextView typeOfSensor;

  private AddSensorViewItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkSensor,
      @NonNull ImageButton eircBtn, @NonNull EditText eircSensor, @NonNull EditText nameOfSensor,
      @NonNull TextView numberOfInput, @NonNull EditText snSensor, @NonNull TextView typeOfSensor) {
    this.rootView = rootView;
    this.checkSensor = checkSensor;
    this.eircBtn = eircBtn;
    this.eircSensor = eircSensor;
    this.nameOfSensor = nameOfSensor;
    this.numberOfInput = numberOfInput;
    this.snSensor = snSensor;
    this.typeOfSensor = typeOfSensor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSensorViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSensorViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build the root's
    // layout params. Any attaching happens in the separate step below, which means attachToParent
    // true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.add_sensor_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSensorViewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.checkSensor;
      CheckBox checkSensor = ViewBindings.findChildViewById(rootView, id);
      if (checkSensor == null) {
        break missingId;
      }

      id = R.id.eircBtn;
      ImageButton eircBtn = ViewBindings.findChildViewById(rootView, id);
      if (eircBtn == null) {
        break missingId;
      }

      id = R.id.eircSensor;
      EditText eircSensor = ViewBindings.findChildViewById(rootView, id);
      if (eircSensor == null) {
        break missingId;
      }

      id = R.id.nameOfSensor;
      EditText nameOfSensor = ViewBindings.findChildViewById(rootView, id);
      if (nameOfSensor == null) {
        break missingId;
      }

      id = R.id.numberOfInput;
      TextView numberOfInput = ViewBindings.findChildViewById(rootView, id);
      if (numberOfInput == null) {
        break missingId;
      }

      id = R.id.snSensor;
      EditText snSensor = ViewBindings.findChildViewById(rootView, id);
      if (snSensor == null) {
        break missingId;
      }

      id = R.id.typeOfSensor;
      TextView typeOfSensor = ViewBindings.findChildViewById(rootView, id);
      if (typeOfSensor == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. Lookups run in field order, so if both
      // eircBtn and snSensor are absent, the exception below names eircBtn.
      return new AddSensorViewItemBinding((LinearLayout) rootView, checkSensor, eircBtn, eircSensor,
          nameOfSensor, numberOfInput, snSensor, typeOfSensor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
