/*
 * Binds the footer_main_meter layout, a LinearLayout root with one addControllerFooter Button.
 * inflate creates the view tree and passes it to bind, which either returns a binding holding that
 * button or throws, naming the missing id.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class FooterMainMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference, found below the root by bind.
   */
  @NonNull
  public final Button addControllerFooter;

  private FooterMainMeterBinding(@NonNull LinearLayout rootView,
      @NonNull Button addControllerFooter) {
    this.rootView = rootView;
    this.addControllerFooter = addControllerFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterMainMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterMainMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params still come from parent, then attaches below
    // only on request.
    View root = inflater.inflate(R.layout.footer_main_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterMainMeterBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean addControllerFooter was not found, and id then
    // holds its value.
    missingId: {
      id = R.id.addControllerFooter;
      Button addControllerFooter = ViewBindings.findChildViewById(rootView, id);
      if (addControllerFooter == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a non-LinearLayout root that lacks the button
      // reports the missing id first.
      return new FooterMainMeterBinding((LinearLayout) rootView, addControllerFooter);
    }
    // The message uses the full resource name, such as the app package followed by
    // id/addControllerFooter, instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
