/*
 * Binds the activity_access_edit layout: a LinearLayout root with a description text, an email
 * field, a level spinner, a save button and an inner LinearLayout. inflate creates the views and
 * hands the root to bind. bind resolves the five children in a fixed order and throws
 * NullPointerException naming the first id it cannot find.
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

/**
 * Keeps the root and its five children; bind is the only way to get an instance.
 */
public final class ActivityAccessEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final EditText emailAccess;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Spinner spnLevel;

  /**
   * Unlike the root, this LinearLayout is a child found by its own id.
   */
  @NonNull
  public final LinearLayout topLevelLl;

  private ActivityAccessEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTv, @NonNull EditText emailAccess, @NonNull Button saveBtn,
      @NonNull Spinner spnLevel, @NonNull LinearLayout topLevelLl) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.emailAccess = emailAccess;
    this.saveBtn = saveBtn;
    this.spnLevel = spnLevel;
    this.topLevelLl = topLevelLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach=false gives the root the parent's LayoutParams. Attachment
    // happens only through addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_access_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.emailAccess;
      EditText emailAccess = ViewBindings.findChildViewById(rootView, id);
      if (emailAccess == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.spnLevel;
      Spinner spnLevel = ViewBindings.findChildViewById(rootView, id);
      if (spnLevel == null) {
        break missingId;
      }

      // Checked last; if an earlier lookup already failed, the thrown message names that earlier
      // id instead.
      id = R.id.topLevelLl;
      LinearLayout topLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (topLevelLl == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAccessEditBinding((LinearLayout) rootView, descriptionTv, emailAccess,
          saveBtn, spnLevel, topLevelLl);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
