/*
 * Holds the views of the activity_support layout: a Button, a Spinner, an EditText and two
 * TextViews under a LinearLayout root. The one-argument inflate calls the three-argument one with
 * no parent. That one inflates the layout, attaches it if asked and passes the root to bind. bind
 * resolves each field by ID and throws if any is absent.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inputEt;

  @NonNull
  public final TextView prichina;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final EditText textMessage;

  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull Button inputEt,
      @NonNull TextView prichina, @NonNull Spinner spinner, @NonNull TextView supportText,
      @NonNull EditText textMessage) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.prichina = prichina;
    this.spinner = spinner;
    this.supportText = supportText;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take the root's layout parameters from, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind runs the five lookups in the order of the fields. The first null result leaves the
   * labeled block with id still holding that view's ID, which skips the constructor. For example,
   * if inputEt and prichina are found but spinner is not, the exception names spinner, and
   * supportText and textMessage are never searched.
   */
  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.inputEt;
      Button inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.prichina;
      TextView prichina = ViewBindings.findChildViewById(rootView, id);
      if (prichina == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.supportText;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.textMessage;
      EditText textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The constructor is private and called only from here, so any returned instance has every
      // field non-null. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new ActivitySupportBinding((LinearLayout) rootView, inputEt, prichina, spinner,
          supportText, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
