/*
 * Binds the activity_telegram_add_notices layout to a holder with nine child views under a
 * LinearLayout root: two Switches, two LinearLayouts, three Buttons, a TextView and an EditText.
 * inflate creates the view tree and delegates to bind. bind resolves the nine children in a fixed
 * order and builds the holder only if all are present, so callers can use every field without null
 * checks. getRoot gives the root to show.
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

public final class ActivityTelegramAddNoticesBinding implements ViewBinding {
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
  public final Button tgBot;

  @NonNull
  public final Button tvLinkToInstructMosRu;

  @NonNull
  public final TextView tvNameOfUserField;

  @NonNull
  public final EditText tvUserSchedule;

  /**
   * Private, and called only from bind after every lookup succeeds, so no instance ever holds a
   * null field.
   */
  private ActivityTelegramAddNoticesBinding(@NonNull LinearLayout rootView,
      @NonNull Switch chkError, @NonNull Switch chkNotice, @NonNull LinearLayout instructLl,
      @NonNull LinearLayout llUser, @NonNull Button saveBtn, @NonNull Button tgBot,
      @NonNull Button tvLinkToInstructMosRu, @NonNull TextView tvNameOfUserField,
      @NonNull EditText tvUserSchedule) {
    this.rootView = rootView;
    this.chkError = chkError;
    this.chkNotice = chkNotice;
    this.instructLl = instructLl;
    this.llUser = llUser;
    this.saveBtn = saveBtn;
    this.tgBot = tgBot;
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
  public static ActivityTelegramAddNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelegramAddNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater only uses parent for layout parameters; the addView
    // below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_telegram_add_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelegramAddNoticesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Nine lookups run in field order, each storing its ID in id first. For example, if the first
    // four views are found but saveBtn is not, the block breaks with id equal to R.id.saveBtn, and
    // tgBot, tvLinkToInstructMosRu, tvNameOfUserField and tvUserSchedule are never searched.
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

      id = R.id.tgBot;
      Button tgBot = ViewBindings.findChildViewById(rootView, id);
      if (tgBot == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, before any
      // field is used.
      return new ActivityTelegramAddNoticesBinding((LinearLayout) rootView, chkError, chkNotice,
          instructLl, llUser, saveBtn, tgBot, tvLinkToInstructMosRu, tvNameOfUserField,
          tvUserSchedule);
    }
    // Only the first missing view is named, by its resource name, even if later ones are absent
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
