/*
 * Binds the activity_add_notice_push layout to an object holding direct references to its eight
 * named views, with the same names and types the email binding declares, so code written against
 * one layout's fields carries over to the other. Inflation goes through inflate to bind, and only
 * bind calls the private constructor, after every lookup has succeeded. A lookup failure ends in a
 * NullPointerException naming the missing id, so no instance ever has a null field.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityAddNoticePushBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch chkError;

  @NonNull
  public final Switch chkNotice;

  @NonNull
  public final LinearLayout instructLl;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Button tvLinkToInstructMosRu;

  @NonNull
  public final TextView tvNameOfUserField;

  @NonNull
  public final EditText tvUserSchedule;

  private ActivityAddNoticePushBinding(@NonNull LinearLayout rootView, @NonNull Switch chkError,
      @NonNull Switch chkNotice, @NonNull LinearLayout instructLl, @NonNull LinearLayout llUser,
      @NonNull Button saveBtn, @NonNull Button tvLinkToInstructMosRu,
      @NonNull TextView tvNameOfUserField, @NonNull EditText tvUserSchedule) {
    this.rootView = rootView;
    this.chkError = chkError;
    this.chkNotice = chkNotice;
    this.instructLl = instructLl;
    this.llUser = llUser;
    this.saveBtn = saveBtn;
    this.tvLinkToInstructMosRu = tvLinkToInstructMosRu;
    this.tvNameOfUserField = tvNameOfUserField;
    this.tvUserSchedule = tvUserSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNoticePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNoticePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root while still using parent,
    // when given, for its layout parameters. The manual addView then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_notice_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNoticePushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding that view's id.
    missingId: {
      id = R.id.chkError;
      Switch chkError = ViewBindings.findChildViewById(rootView, id);
      if (chkError == null) {
        break missingId;
      }

      id = R.id.chkNotice;
      Switch chkNotice = ViewBindings.findChildViewById(rootView, id);
      if (chkNotice == null) {
        break missingId;
      }

      id = R.id.instructLl;
      LinearLayout instructLl = ViewBindings.findChildViewById(rootView, id);
      if (instructLl == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tvLinkToInstructMosRu;
      Button tvLinkToInstructMosRu = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToInstructMosRu == null) {
        break missingId;
      }

      id = R.id.tvNameOfUserField;
      TextView tvNameOfUserField = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfUserField == null) {
        break missingId;
      }

      id = R.id.tvUserSchedule;
      EditText tvUserSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSchedule == null) {
        break missingId;
      }

      // All lookups succeeded; rootView is cast to LinearLayout, so bind throws ClassCastException
      // if given a root of another type.
      return new ActivityAddNoticePushBinding((LinearLayout) rootView, chkError, chkNotice,
          instructLl, llUser, saveBtn, tvLinkToInstructMosRu, tvNameOfUserField, tvUserSchedule);
    }
    // The message carries the resource name, not the bare number, of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
