/*
 * Binds the views of the SMS notices layout to eight typed fields under a LinearLayout root.
 * inflate builds R.layout.activity_sms_add_notices and hands the root to bind. bind looks up each
 * child by id and either returns a complete binding or throws an exception naming the first id it
 * could not find.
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

/**
 * Смс оповещения
 */
public final class ActivitySmsAddNoticesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * android.widget.Switch, the same class as chkNotice; its checked state is read with isChecked.
   */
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

  /**
   * Typed as Button, just as tvUserSchedule is typed as EditText, whatever their prefixes suggest.
   * The layout must declare matching classes, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Button tvLinkToInstructMosRu;

  @NonNull
  public final TextView tvNameOfUserField;

  @NonNull
  public final EditText tvUserSchedule;

  private ActivitySmsAddNoticesBinding(@NonNull LinearLayout rootView, @NonNull Switch chkError,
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
  public static ActivitySmsAddNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivitySmsAddNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, so bind searches the right
    // tree. The view is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_sms_add_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsAddNoticesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here, and id names the view that was missing.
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

      // Reached only once all eight lookups have returned views. The root must be a LinearLayout
      // for this cast to succeed.
      return new ActivitySmsAddNoticesBinding((LinearLayout) rootView, chkError, chkNotice,
          instructLl, llUser, saveBtn, tvLinkToInstructMosRu, tvNameOfUserField, tvUserSchedule);
    }
    // Only the first missing view, in lookup order, is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
