/*
 * Binds the sensor-adding instruction layout, holding three buttons, a content container, two text
 * views and a WebView as final, non-null fields. inflate creates the tree and then calls bind,
 * which checks seven ids in sequence and builds the object only if each is found, otherwise
 * throwing with the resource name of the first absent view.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivitySensorAddingInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowInstructNbIot;

  @NonNull
  public final Button btnShowInstructWiFi;

  @NonNull
  public final Button btnShowVideoInstruct;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView instructText;

  @NonNull
  public final TextView tvBottomText;

  /**
   * Last in the lookup order, so an error naming webView means every other expected view was
   * present.
   */
  @NonNull
  public final WebView webView;

  private ActivitySensorAddingInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShowInstructNbIot, @NonNull Button btnShowInstructWiFi,
      @NonNull Button btnShowVideoInstruct, @NonNull LinearLayout contentLl,
      @NonNull TextView instructText, @NonNull TextView tvBottomText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnShowInstructNbIot = btnShowInstructNbIot;
    this.btnShowInstructWiFi = btnShowInstructWiFi;
    this.btnShowVideoInstruct = btnShowVideoInstruct;
    this.contentLl = contentLl;
    this.instructText = instructText;
    this.tvBottomText = tvBottomText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorAddingInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; use the three-argument overload when the
    // root must sit in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorAddingInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the result is the layout root that bind
    // expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_sensor_adding_instruction, parent, false);
    // Attachment happens before bind, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorAddingInstructionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow the order of the fields; if both contentLl and webView are absent, the error
    // names contentLl because it is checked earlier.
    missingId: {
      id = R.id.btnShowInstructNbIot;
      Button btnShowInstructNbIot = ViewBindings.findChildViewById(rootView, id);
      if (btnShowInstructNbIot == null) {
        break missingId;
      }

      id = R.id.btnShowInstructWiFi;
      Button btnShowInstructWiFi = ViewBindings.findChildViewById(rootView, id);
      if (btnShowInstructWiFi == null) {
        break missingId;
      }

      id = R.id.btnShowVideoInstruct;
      Button btnShowVideoInstruct = ViewBindings.findChildViewById(rootView, id);
      if (btnShowVideoInstruct == null) {
        break missingId;
      }

      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.instructText;
      TextView instructText = ViewBindings.findChildViewById(rootView, id);
      if (instructText == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all seven checks, so a root of another type passes them
      // and then throws ClassCastException.
      return new ActivitySensorAddingInstructionBinding((LinearLayout) rootView,
          btnShowInstructNbIot, btnShowInstructWiFi, btnShowVideoInstruct, contentLl, instructText,
          tvBottomText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
