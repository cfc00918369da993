/*
 * Wraps the create_object_adapter layout, whose root is a single TextView, so the root and
 * createObjectSpinner are one and the same view. inflate builds the layout and hands it to bind,
 * which only casts the root and looks up no children.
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

public final class CreateObjectAdapterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView createObjectSpinner;

  private CreateObjectAdapterBinding(@NonNull TextView rootView,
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
  public static CreateObjectAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateObjectAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.create_object_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateObjectAdapterBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path, so a null root is the only failure
    // reported here, as a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView createObjectSpinner = (TextView) rootView;

    return new CreateObjectAdapterBinding((TextView) rootView, createObjectSpinner);
  }
}
