/*
 * Binds the layout built from R.layout.activity_finger_print to a button, an image view and the
 * root LinearLayout. The inflate overloads build the layout and call bind. bind finds the two
 * child views by ID, throws an exception naming the first one that is missing, and otherwise
 * returns a binding whose rootView and rootLl are the same object.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityFingerPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fpButton;

  @NonNull
  public final ImageView fpIv;

  @NonNull
  public final LinearLayout rootLl;

  private ActivityFingerPrintBinding(@NonNull LinearLayout rootView, @NonNull Button fpButton,
      @NonNull ImageView fpIv, @NonNull LinearLayout rootLl) {
    this.rootView = rootView;
    this.fpButton = fpButton;
    this.fpIv = fpIv;
    this.rootLl = rootLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so root stays the layout's own root. A
    // true attachToParent with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_finger_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerPrintBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it names the missing view. For example, if
    // fpButton is found but fpIv is not, it holds R.id.fpIv.
    int id;
    missingId: {
      id = R.id.fpButton;
      Button fpButton = ViewBindings.findChildViewById(rootView, id);
      if (fpButton == null) {
        break missingId;
      }

      id = R.id.fpIv;
      ImageView fpIv = ViewBindings.findChildViewById(rootView, id);
      if (fpIv == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout rootLl = (LinearLayout) rootView;

      return new ActivityFingerPrintBinding((LinearLayout) rootView, fpButton, fpIv, rootLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
