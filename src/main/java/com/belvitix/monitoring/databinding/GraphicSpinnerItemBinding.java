/*
 * Wraps the graphic_spinner_item layout, whose root is a single TextView, so spinnerTv and the
 * root are the same view. inflate creates the view and bind only checks and casts it.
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

public final class GraphicSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTv;

  private GraphicSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView spinnerTv) {
    this.rootView = rootView;
    this.spinnerTv = spinnerTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphicSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphicSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching happens below only when requested.
    View root = inflater.inflate(R.layout.graphic_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphicSpinnerItemBinding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is the only failure reported, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException at this cast.
    TextView spinnerTv = (TextView) rootView;

    return new GraphicSpinnerItemBinding((TextView) rootView, spinnerTv);
  }
}
