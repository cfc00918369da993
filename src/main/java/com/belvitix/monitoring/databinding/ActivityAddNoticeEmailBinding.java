/*
 * Gives typed access to the eight named views of the activity_add_notice_email layout. Both
 * inflate overloads inflate the layout and pass its root to bind, which can also be called on a
 * root inflated elsewhere. bind finds each view by id and only then calls the private constructor,
 * so every field of a returned instance refers to a found view, and a missing view makes bind
 * throw instead. The layout's root must be a LinearLayout.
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

public final class ActivityAddNoticeEmailBinding implements ViewBinding {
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

  private ActivityAddNoticeEmailBinding(@NonNull LinearLayout rootView, @NonNull Switch chkError,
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
  public static ActivityAddNoticeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root stands alone until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNoticeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be built for it, while attachToRoot
    // false makes inflate return the root itself. Attaching, if asked for, is done below, and then
    // the parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_notice_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNoticeEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view in this
    // order; if several are missing, only the earliest is reported.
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

      // Reached only when all eight lookups found a view; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityAddNoticeEmailBinding((LinearLayout) rootView, chkError, chkNotice,
          instructLl, llUser, saveBtn, tvLinkToInstructMosRu, tvNameOfUserField, tvUserSchedule);
    }
    // Turns the numeric id into its package:type/entry name so the exception message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
