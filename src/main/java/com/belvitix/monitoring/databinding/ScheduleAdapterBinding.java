/*
 * Wraps a layout whose root is itself a TextView, so getRoot() and createObjectSpinner both refer
 * to that single view. Nothing is looked up by ID; bind only checks the root for null and casts
 * it.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitix.monitoring.R;

import java.util.Objects;

public final class ScheduleAdapterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView createObjectSpinner;

  private ScheduleAdapterBinding(@NonNull TextView rootView,
      @NonNull TextView createObjectSpinner) {
    this.rootView = rootView;
    this.createObjectSpinner = createObjectSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleAdapterBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not a TextView throws ClassCastException; this binding has no missing-view
    // message.
    TextView createObjectSpinner = (TextView) rootView;

    return new ScheduleAdapterBinding((TextView) rootView, createObjectSpinner);
  }
}
