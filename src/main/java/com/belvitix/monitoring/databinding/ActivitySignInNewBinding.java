/*
 * Holds typed references to the views of the sign-in layout, so an activity reads them as fields
 * instead of looking each one up. A caller either uses one of the inflate methods, which build
 * R.layout.activity_sign_in_new and pass its root to bind, or calls bind directly on a view tree
 * it already has. bind looks up each required child by id, stops at the first one that is absent,
 * and otherwise hands all of them to the private constructor. Once built, a binding never changes,
 * and getRoot gives back the top ConstraintLayout.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

/**
 * SignIn новое Activity
 */
public final class ActivitySignInNewBinding implements ViewBinding {
  /**
   * Points at the same object as rootLl, because bind passes the one root view for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, like logoGroup and rootApiUrl. Changing a Group's visibility applies
   * to every view it references.
   */
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final TextView cabinetText;

  /**
   * Guidelines draw nothing. They only give other views a line to be constrained against.
   */
  @NonNull
  public final Guideline constraintBottom;

  @NonNull
  public final Guideline constraintEnd;

  @NonNull
  public final Guideline constraintStart;

  @NonNull
  public final EditText etIpAdress;

  @NonNull
  public final ImageView fpIv;

  @NonNull
  public final ImageView imageViewBottomBg;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginDemoButton;

  @NonNull
  public final Group logoGroup;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView registerLk;

  @NonNull
  public final TextView restorePassword;

  @NonNull
  public final Group rootApiUrl;

  /**
   * Not found by id: this is the root view itself, cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootLl;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVerticalLine1;

  @NonNull
  public final EditText userEmail;

  @NonNull
  public final EditText userPassword;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. Because of
   * that, no field of a built binding is ever null.
   */
  private ActivitySignInNewBinding(@NonNull ConstraintLayout rootView, @NonNull Group bottomGroup,
      @NonNull TextView cabinetText, @NonNull Guideline constraintBottom,
      @NonNull Guideline constraintEnd, @NonNull Guideline constraintStart,
      @NonNull EditText etIpAdress, @NonNull ImageView fpIv, @NonNull ImageView imageViewBottomBg,
      @NonNull Button loginButton, @NonNull TextView loginDemoButton, @NonNull Group logoGroup,
      @NonNull ImageView logoIv, @NonNull TextView registerLk, @NonNull TextView restorePassword,
      @NonNull Group rootApiUrl, @NonNull ConstraintLayout rootLl, @NonNull TextView tvCopy,
      @NonNull TextView tvLogo, @NonNull TextView tvPassword, @NonNull TextView tvPersonal,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVerticalLine1,
      @NonNull EditText userEmail, @NonNull EditText userPassword) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.cabinetText = cabinetText;
    this.constraintBottom = constraintBottom;
    this.constraintEnd = constraintEnd;
    this.constraintStart = constraintStart;
    this.etIpAdress = etIpAdress;
    this.fpIv = fpIv;
    this.imageViewBottomBg = imageViewBottomBg;
    this.loginButton = loginButton;
    this.loginDemoButton = loginDemoButton;
    this.logoGroup = logoGroup;
    this.logoIv = logoIv;
    this.registerLk = registerLk;
    this.restorePassword = restorePassword;
    this.rootApiUrl = rootApiUrl;
    this.rootLl = rootLl;
    this.tvCopy = tvCopy;
    this.tvLogo = tvLogo;
    this.tvPassword = tvPassword;
    this.tvPersonal = tvPersonal;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVerticalLine1 = tvVerticalLine1;
    this.userEmail = userEmail;
    this.userPassword = userPassword;
  }

  /**
   * Returns the view bind was given, typed as the layout's top ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The caller must add
   * getRoot() to its window or parent itself.
   */
  @NonNull
  public static ActivitySignInNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivitySignInNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below makes inflate return the layout's own root.
    // With true it would return parent, and bind would search the wrong tree. A non-null parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_sign_in_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts below throw ClassCastException. Each found
   * view must also be of its declared class, because the generic result of findChildViewById is
   * cast on assignment.
   */
  @NonNull
  public static ActivitySignInNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared before the labelled block, so the code after the block can still read the
    // last id tried. Each break missingId skips the return and goes straight to the exception.
    missingId: {
      id = R.id.bottom_group;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view carries the id.
      Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.cabinet_text;
      TextView cabinetText = ViewBindings.findChildViewById(rootView, id);
      if (cabinetText == null) {
        break missingId;
      }

      id = R.id.constraint_bottom;
      Guideline constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.constraint_end;
      Guideline constraintEnd = ViewBindings.findChildViewById(rootView, id);
      if (constraintEnd == null) {
        break missingId;
      }

      id = R.id.constraint_start;
      Guideline constraintStart = ViewBindings.findChildViewById(rootView, id);
      if (constraintStart == null) {
        break missingId;
      }

      id = R.id.etIpAdress;
      EditText etIpAdress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAdress == null) {
        break missingId;
      }

      id = R.id.fpIv;
      ImageView fpIv = ViewBindings.findChildViewById(rootView, id);
      if (fpIv == null) {
        break missingId;
      }

      id = R.id.imageViewBottomBg;
      ImageView imageViewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomBg == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginDemoButton;
      TextView loginDemoButton = ViewBindings.findChildViewById(rootView, id);
      if (loginDemoButton == null) {
        break missingId;
      }

      id = R.id.logo_group;
      Group logoGroup = ViewBindings.findChildViewById(rootView, id);
      if (logoGroup == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.registerLk;
      TextView registerLk = ViewBindings.findChildViewById(rootView, id);
      if (registerLk == null) {
        break missingId;
      }

      id = R.id.restorePassword;
      TextView restorePassword = ViewBindings.findChildViewById(rootView, id);
      if (restorePassword == null) {
        break missingId;
      }

      id = R.id.root_api_url;
      Group rootApiUrl = ViewBindings.findChildViewById(rootView, id);
      if (rootApiUrl == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the fields. At rootLl's place the root is cast
      // instead of searched for, so no null check follows.
      ConstraintLayout rootLl = (ConstraintLayout) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_vertical_line_1;
      TextView tvVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.userEmail;
      EditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userPassword;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. rootView appears twice in the arguments, once
      // as the private root and once as rootLl.
      return new ActivitySignInNewBinding((ConstraintLayout) rootView, bottomGroup, cabinetText,
          constraintBottom, constraintEnd, constraintStart, etIpAdress, fpIv, imageViewBottomBg,
          loginButton, loginDemoButton, logoGroup, logoIv, registerLk, restorePassword, rootApiUrl,
          rootLl, tvCopy, tvLogo, tvPassword, tvPersonal, tvUserAgreement, tvVerticalLine1,
          userEmail, userPassword);
    }
    // Turns the numeric id into its resource name, such as "com.belvitix.monitoring:id/userEmail",
    // so the message names the view. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate get either a fully filled
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
