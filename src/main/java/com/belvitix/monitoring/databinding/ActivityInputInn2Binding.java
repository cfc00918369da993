/*
 * Binds the views of the activity_input_inn2 layout, whose root is a ScrollView, to typed final
 * fields so callers reach them without their own id lookups. An instance is made only through
 * inflate or bind. inflate turns the layout into views and hands the root to bind. bind finds
 * every required child by id before calling the private constructor. Either all fields are filled
 * or a NullPointerException naming the first absent id is thrown, so a caller never holds a partly
 * built binding.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityInputInn2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as rootLl, since bind
   * takes both from the root itself rather than from a child lookup.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three Guideline fields are bound like any other child, so a layout that lacks one of these
   * guidelines also makes bind throw.
   */
  @NonNull
  public final Guideline constraintBottom;

  @NonNull
  public final Guideline constraintEnd;

  @NonNull
  public final Guideline constraintStart;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final EditText managementInn;

  @NonNull
  public final EditText managementInnManageCompany;

  @NonNull
  public final EditText personalAccount;

  @NonNull
  public final EditText personalAccountManageCompany;

  @NonNull
  public final TextView regText;

  /**
   * Same ScrollView object as rootView, exposed as a public field.
   */
  @NonNull
  public final ScrollView rootLl;

  @NonNull
  public final TextView tvManagementInn;

  @NonNull
  public final TextView tvManagementInnManageCompany;

  @NonNull
  public final TextView tvPersonalAccount;

  @NonNull
  public final TextView tvPersonalAccountManageCompany;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityInputInn2Binding(@NonNull ScrollView rootView,
      @NonNull Guideline constraintBottom, @NonNull Guideline constraintEnd,
      @NonNull Guideline constraintStart, @NonNull Button createBtn,
      @NonNull EditText managementInn, @NonNull EditText managementInnManageCompany,
      @NonNull EditText personalAccount, @NonNull EditText personalAccountManageCompany,
      @NonNull TextView regText, @NonNull ScrollView rootLl, @NonNull TextView tvManagementInn,
      @NonNull TextView tvManagementInnManageCompany, @NonNull TextView tvPersonalAccount,
      @NonNull TextView tvPersonalAccountManageCompany) {
    this.rootView = rootView;
    this.constraintBottom = constraintBottom;
    this.constraintEnd = constraintEnd;
    this.constraintStart = constraintStart;
    this.createBtn = createBtn;
    this.managementInn = managementInn;
    this.managementInnManageCompany = managementInnManageCompany;
    this.personalAccount = personalAccount;
    this.personalAccountManageCompany = personalAccountManageCompany;
    this.regText = regText;
    this.rootLl = rootLl;
    this.tvManagementInn = tvManagementInn;
    this.tvManagementInnManageCompany = tvManagementInnManageCompany;
    this.tvPersonalAccount = tvPersonalAccount;
    this.tvPersonalAccountManageCompany = tvPersonalAccountManageCompany;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityInputInn2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand afterwards, so the view
   * handed to bind is the layout root and not the parent. When attachToParent is true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityInputInn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_inn2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInn2Binding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it still holds exactly the id that was not
    // found.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, one exit for
    // every failed lookup.
    missingId: {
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

      id = R.id.createBtn;
      Button createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.management_inn;
      EditText managementInn = ViewBindings.findChildViewById(rootView, id);
      if (managementInn == null) {
        break missingId;
      }

      id = R.id.management_inn_manage_company;
      EditText managementInnManageCompany = ViewBindings.findChildViewById(rootView, id);
      if (managementInnManageCompany == null) {
        break missingId;
      }

      id = R.id.personal_account;
      EditText personalAccount = ViewBindings.findChildViewById(rootView, id);
      if (personalAccount == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_company;
      EditText personalAccountManageCompany = ViewBindings.findChildViewById(rootView, id);
      if (personalAccountManageCompany == null) {
        break missingId;
      }

      id = R.id.reg_text;
      TextView regText = ViewBindings.findChildViewById(rootView, id);
      if (regText == null) {
        break missingId;
      }

      // No lookup here, because the field is the root itself; a root that is not a ScrollView
      // fails with ClassCastException rather than the missing-id error.
      ScrollView rootLl = (ScrollView) rootView;

      id = R.id.tv_management_inn;
      TextView tvManagementInn = ViewBindings.findChildViewById(rootView, id);
      if (tvManagementInn == null) {
        break missingId;
      }

      id = R.id.tv_management_inn_manage_company;
      TextView tvManagementInnManageCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvManagementInnManageCompany == null) {
        break missingId;
      }

      id = R.id.tv_personal_account;
      TextView tvPersonalAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAccount == null) {
        break missingId;
      }

      id = R.id.tv_personal_account_manage_company;
      TextView tvPersonalAccountManageCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAccountManageCompany == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups found a view.
      return new ActivityInputInn2Binding((ScrollView) rootView, constraintBottom, constraintEnd,
          constraintStart, createBtn, managementInn, managementInnManageCompany, personalAccount,
          personalAccountManageCompany, regText, rootLl, tvManagementInn,
          tvManagementInnManageCompany, tvPersonalAccount, tvPersonalAccountManageCompany);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so a missing
    // reg_text gives a message ending in id/reg_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
