/*
 * Binds the account-editing layout to typed references for its buttons, text fields, switch,
 * sections and labels, so callers skip repeated ID lookups. Both inflate overloads build the
 * layout and pass its root to bind. bind finds each required child by ID in a fixed order and
 * stops at the first one that is absent, throwing an exception that names that ID. The root is
 * stored as both rootView and rootLl, so it must be a LinearLayout. Every reference is final and
 * set once, when bind succeeds.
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

public final class ActivityEditAccountBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind also stores this same object in
   * rootLl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btChangePassword;

  @NonNull
  public final Button changePassword;

  @NonNull
  public final Button deleteAccountBtn;

  @NonNull
  public final EditText etFirstname;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPasswordConfirm;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Switch fpSwitch;

  @NonNull
  public final LinearLayout llINN;

  @NonNull
  public final LinearLayout llLastname;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final Button saveAccountSettings;

  @NonNull
  public final LinearLayout soundChoiseLl;

  @NonNull
  public final TextView soundChoiseTv;

  @NonNull
  public final TextView tvBuildINN;

  @NonNull
  public final TextView tvBuildINNTop;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPushSound;

  @NonNull
  public final TextView widgetUpdate;

  /**
   * Private, so instances come only from bind, which has already checked each view before calling
   * this; the constructor only stores the references.
   */
  private ActivityEditAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btChangePassword,
      @NonNull Button changePassword, @NonNull Button deleteAccountBtn,
      @NonNull EditText etFirstname, @NonNull EditText etLastname, @NonNull EditText etNewPassword,
      @NonNull EditText etNewPasswordConfirm, @NonNull EditText etOldPassword,
      @NonNull EditText etPhone, @NonNull Switch fpSwitch, @NonNull LinearLayout llINN,
      @NonNull LinearLayout llLastname, @NonNull LinearLayout rootLl,
      @NonNull Button saveAccountSettings, @NonNull LinearLayout soundChoiseLl,
      @NonNull TextView soundChoiseTv, @NonNull TextView tvBuildINN, @NonNull TextView tvBuildINNTop,
      @NonNull TextView tvEmail, @NonNull TextView tvPushSound, @NonNull TextView widgetUpdate) {
    this.rootView = rootView;
    this.btChangePassword = btChangePassword;
    this.changePassword = changePassword;
    this.deleteAccountBtn = deleteAccountBtn;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordConfirm = etNewPasswordConfirm;
    this.etOldPassword = etOldPassword;
    this.etPhone = etPhone;
    this.fpSwitch = fpSwitch;
    this.llINN = llINN;
    this.llLastname = llLastname;
    this.rootLl = rootLl;
    this.saveAccountSettings = saveAccountSettings;
    this.soundChoiseLl = soundChoiseLl;
    this.soundChoiseTv = soundChoiseTv;
    this.tvBuildINN = tvBuildINN;
    this.tvBuildINNTop = tvBuildINNTop;
    this.tvEmail = tvEmail;
    this.tvPushSound = tvPushSound;
    this.widgetUpdate = widgetUpdate;
  }

  /**
   * Returns the exact LinearLayout the binding was built with, not a copy or a lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below, so root is the
    // layout's own root rather than parent. parent is still passed so the root's layout attributes
    // become params suited to that parent.
    View root = inflater.inflate(R.layout.activity_edit_account, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws after the root is already inside parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every required view is found below rootView; otherwise it throws
   * and returns nothing.
   */
  @NonNull
  public static ActivityEditAccountBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still holds the ID of the view
    // that was not found.
    int id;
    // Labeled block: any failed null check breaks out of it, skipping the return and falling
    // through to the throw below.
    missingId: {
      id = R.id.btChangePassword;
      // findChildViewById is generic. A view of another class under this ID would fail here with a
      // ClassCastException instead of yielding null.
      Button btChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btChangePassword == null) {
        break missingId;
      }

      id = R.id.changePassword;
      Button changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.deleteAccountBtn;
      Button deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.etFirstname;
      EditText etFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.etLastname;
      EditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPasswordConfirm;
      EditText etNewPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fpSwitch;
      Switch fpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fpSwitch == null) {
        break missingId;
      }

      id = R.id.llINN;
      LinearLayout llINN = ViewBindings.findChildViewById(rootView, id);
      if (llINN == null) {
        break missingId;
      }

      id = R.id.llLastname;
      LinearLayout llLastname = ViewBindings.findChildViewById(rootView, id);
      if (llLastname == null) {
        break missingId;
      }

      // No lookup here: rootLl is the root itself cast to LinearLayout. This step cannot break
      // out, but a root of any other type throws a ClassCastException.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.saveAccountSettings;
      Button saveAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (saveAccountSettings == null) {
        break missingId;
      }

      id = R.id.soundChoiseLl;
      LinearLayout soundChoiseLl = ViewBindings.findChildViewById(rootView, id);
      if (soundChoiseLl == null) {
        break missingId;
      }

      id = R.id.soundChoiseTv;
      TextView soundChoiseTv = ViewBindings.findChildViewById(rootView, id);
      if (soundChoiseTv == null) {
        break missingId;
      }

      id = R.id.tvBuildINN;
      TextView tvBuildINN = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildINN == null) {
        break missingId;
      }

      id = R.id.tvBuildINNTop;
      TextView tvBuildINNTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildINNTop == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPushSound;
      TextView tvPushSound = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSound == null) {
        break missingId;
      }

      id = R.id.widgetUpdate;
      TextView widgetUpdate = ViewBindings.findChildViewById(rootView, id);
      if (widgetUpdate == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. rootView and rootLl refer to the same
      // object.
      return new ActivityEditAccountBinding((LinearLayout) rootView, btChangePassword,
          changePassword, deleteAccountBtn, etFirstname, etLastname, etNewPassword,
          etNewPasswordConfirm, etOldPassword, etPhone, fpSwitch, llINN, llLastname, rootLl,
          saveAccountSettings, soundChoiseLl, soundChoiseTv, tvBuildINN, tvBuildINNTop, tvEmail,
          tvPushSound, widgetUpdate);
    }
    // Turns the numeric ID into its full resource name. For example, if btChangePassword and
    // changePassword are found but deleteAccountBtn is not, id still holds R.id.deleteAccountBtn
    // and the message names it. Only that first gap is reported, because later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
