/*
 * Wraps an inflated list-item layout with a LinearLayout root, giving typed access to text views,
 * an icon, a SwitchCompat, an inner LinearLayout and a plain View. Either inflate overload
 * inflates the layout without attaching it and passes it to bind. Bind looks up ten children by ID
 * in a fixed order and throws on the first one missing. rootLl is not a child: it is the root cast
 * to LinearLayout, so it and getRoot() are the same view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class SensorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commandState;

  @NonNull
  public final TextView errorName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final SwitchCompat stateSwitch;

  @NonNull
  public final TextView textViewOptions;

  @NonNull
  public final TextView vals;

  @NonNull
  public final TextView value;

  @NonNull
  public final LinearLayout valueLl;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * Private; values come only from bind, which passes the root twice, as rootView and as rootLl.
   */
  private SensorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView commandState,
      @NonNull TextView errorName, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull LinearLayout rootLl, @NonNull SwitchCompat stateSwitch,
      @NonNull TextView textViewOptions, @NonNull TextView vals, @NonNull TextView value,
      @NonNull LinearLayout valueLl, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.commandState = commandState;
    this.errorName = errorName;
    this.icon = icon;
    this.name = name;
    this.rootLl = rootLl;
    this.stateSwitch = stateSwitch;
    this.textViewOptions = textViewOptions;
    this.vals = vals;
    this.value = value;
    this.valueLl = valueLl;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attachToRoot false; attaching happens through addView only when attachToParent
   * is true, and then parent must not be null.
   */
  @NonNull
  public static SensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sensor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Ten ID lookups run in this order, which decides the reported ID when several are absent; for
    // example, with name and value both missing, name is reported.
    missingId: {
      id = R.id.commandState;
      TextView commandState = ViewBindings.findChildViewById(rootView, id);
      if (commandState == null) {
        break missingId;
      }

      id = R.id.errorName;
      TextView errorName = ViewBindings.findChildViewById(rootView, id);
      if (errorName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out; a root of another type throws
      // ClassCastException at this point.
      LinearLayout rootLl = (LinearLayout) rootView;

      // findChildViewById returns the found view as the assigned type, so a view with this ID of
      // another class fails with ClassCastException rather than the missing-view error.
      id = R.id.stateSwitch;
      SwitchCompat stateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitch == null) {
        break missingId;
      }

      id = R.id.textViewOptions;
      TextView textViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptions == null) {
        break missingId;
      }

      id = R.id.vals;
      TextView vals = ViewBindings.findChildViewById(rootView, id);
      if (vals == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.valueLl;
      LinearLayout valueLl = ViewBindings.findChildViewById(rootView, id);
      if (valueLl == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new SensorItemBinding((LinearLayout) rootView, commandState, errorName, icon, name,
          rootLl, stateSwitch, textViewOptions, vals, value, valueLl, viewBottomLine);
    }
    // id still holds the ID whose lookup returned null, and getResourceName converts it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
