/*
 * Wraps the activity_information_about_sensor layout so callers reach its nineteen views through
 * typed fields. Either inflate method inflates the layout and passes the root to bind, which looks
 * up each id in order and constructs the binding only when all are found. On the first missing id,
 * no object is built and a NullPointerException names it. The resulting object holds only final
 * view references.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

/**
 * A non-null instance guarantees that every field refers to a view found under the same
 * LinearLayout root.
 */
public final class ActivityInformationAboutSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activeLl;

  /**
   * activeTv, eircNumTv, nameTv, passiveTv and snTv are typed as EditText, so callers get EditText
   * methods such as getText without casting.
   */
  @NonNull
  public final EditText activeTv;

  @NonNull
  public final TextView approveDtField;

  @NonNull
  public final TextView approveDtTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageButton eircBtn;

  @NonNull
  public final EditText eircNumTv;

  @NonNull
  public final TextView eircNumTvField;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView inputTv;

  @NonNull
  public final EditText nameTv;

  @NonNull
  public final EditText passiveTv;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final EditText snTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topLevelLl;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final View viewBottomLine;

  /**
   * Private, so instances come only from bind after every argument was checked for null.
   */
  private ActivityInformationAboutSensorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activeLl, @NonNull EditText activeTv,
      @NonNull TextView approveDtField, @NonNull TextView approveDtTv,
      @NonNull TextView descriptionTv, @NonNull ImageButton eircBtn, @NonNull EditText eircNumTv,
      @NonNull TextView eircNumTvField, @NonNull ImageView icon, @NonNull TextView inputTv,
      @NonNull EditText nameTv, @NonNull EditText passiveTv, @NonNull Button saveBtn,
      @NonNull EditText snTv, @NonNull Toolbar toolbar, @NonNull LinearLayout topLevelLl,
      @NonNull TextView typeTv, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.activeLl = activeLl;
    this.activeTv = activeTv;
    this.approveDtField = approveDtField;
    this.approveDtTv = approveDtTv;
    this.descriptionTv = descriptionTv;
    this.eircBtn = eircBtn;
    this.eircNumTv = eircNumTv;
    this.eircNumTvField = eircNumTvField;
    this.icon = icon;
    this.inputTv = inputTv;
    this.nameTv = nameTv;
    this.passiveTv = passiveTv;
    this.saveBtn = saveBtn;
    this.snTv = snTv;
    this.toolbar = toolbar;
    this.topLevelLl = topLevelLl;
    this.typeTv = typeTv;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationAboutSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationAboutSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot stays false, so the inflater
    // returns this layout's root; it is attached below only on request, and a true flag with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_information_about_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationAboutSensorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one breaks out and is reported.
    int id;
    // A single break out of this block skips the return and reaches the shared error path, with id
    // still holding the id whose lookup failed.
    missingId: {
      id = R.id.activeLl;
      LinearLayout activeLl = ViewBindings.findChildViewById(rootView, id);
      if (activeLl == null) {
        break missingId;
      }

      id = R.id.activeTv;
      EditText activeTv = ViewBindings.findChildViewById(rootView, id);
      if (activeTv == null) {
        break missingId;
      }

      id = R.id.approve_dtField;
      TextView approveDtField = ViewBindings.findChildViewById(rootView, id);
      if (approveDtField == null) {
        break missingId;
      }

      id = R.id.approve_dtTv;
      TextView approveDtTv = ViewBindings.findChildViewById(rootView, id);
      if (approveDtTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.eircBtn;
      ImageButton eircBtn = ViewBindings.findChildViewById(rootView, id);
      if (eircBtn == null) {
        break missingId;
      }

      id = R.id.eircNumTv;
      EditText eircNumTv = ViewBindings.findChildViewById(rootView, id);
      if (eircNumTv == null) {
        break missingId;
      }

      id = R.id.eircNumTvField;
      TextView eircNumTvField = ViewBindings.findChildViewById(rootView, id);
      if (eircNumTvField == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputTv;
      TextView inputTv = ViewBindings.findChildViewById(rootView, id);
      if (inputTv == null) {
        break missingId;
      }

      // The same id name is looked up as an EditText here and as a TextView in the controller
      // binding; each search covers only its own root, so the two never clash.
      id = R.id.nameTv;
      EditText nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.passiveTv;
      EditText passiveTv = ViewBindings.findChildViewById(rootView, id);
      if (passiveTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.snTv;
      EditText snTv = ViewBindings.findChildViewById(rootView, id);
      if (snTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLevelLl;
      LinearLayout topLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (topLevelLl == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown here after all lookups succeeded.
      return new ActivityInformationAboutSensorBinding((LinearLayout) rootView, activeLl, activeTv,
          approveDtField, approveDtTv, descriptionTv, eircBtn, eircNumTv, eircNumTvField, icon,
          inputTv, nameTv, passiveTv, saveBtn, snTv, toolbar, topLevelLl, typeTv, viewBottomLine);
    }
    // For example, if snTv was the first absent view, the message ends with
    // com.belvitix.monitoring:id/snTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
