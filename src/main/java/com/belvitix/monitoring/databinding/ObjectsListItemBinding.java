/*
 * Wraps one inflated list-item layout whose root is a LinearLayout, exposing a delete button, five
 * text views and the root itself as final fields. Both inflate overloads inflate the layout
 * detached and pass the root to bind, which looks up the six children in a fixed order and throws
 * on the first one missing. The rootLl field is not looked up: it is the same object as getRoot(),
 * so code using either reference changes the same view.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ObjectsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final TextView objectAdres;

  @NonNull
  public final TextView objectCompanyAccount;

  @NonNull
  public final TextView objectCreateDate;

  @NonNull
  public final TextView objectType;

  @NonNull
  public final TextView personalAccount;

  @NonNull
  public final LinearLayout rootLl;

  /**
   * Private; the only caller is bind, which supplies every view already checked to be non-null.
   */
  private ObjectsListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton deleteBtn,
      @NonNull TextView objectAdres, @NonNull TextView objectCompanyAccount,
      @NonNull TextView objectCreateDate, @NonNull TextView objectType,
      @NonNull TextView personalAccount, @NonNull LinearLayout rootLl) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.objectAdres = objectAdres;
    this.objectCompanyAccount = objectCompanyAccount;
    this.objectCreateDate = objectCreateDate;
    this.objectType = objectType;
    this.personalAccount = personalAccount;
    this.rootLl = rootLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; the view is attached by
   * addView when attachToParent is true, and that path requires a non-null parent.
   */
  @NonNull
  public static ObjectsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.objects_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in declaration order, so if both deleteBtn and personal_account are absent, only
    // the deleteBtn ID is reported.
    missingId: {
      id = R.id.deleteBtn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.objectAdres;
      TextView objectAdres = ViewBindings.findChildViewById(rootView, id);
      if (objectAdres == null) {
        break missingId;
      }

      id = R.id.object_company_account;
      TextView objectCompanyAccount = ViewBindings.findChildViewById(rootView, id);
      if (objectCompanyAccount == null) {
        break missingId;
      }

      id = R.id.object_create_date;
      TextView objectCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (objectCreateDate == null) {
        break missingId;
      }

      id = R.id.objectType;
      TextView objectType = ViewBindings.findChildViewById(rootView, id);
      if (objectType == null) {
        break missingId;
      }

      id = R.id.personal_account;
      TextView personalAccount = ViewBindings.findChildViewById(rootView, id);
      if (personalAccount == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, so rootLl and getRoot() return the
      // same LinearLayout; a root of another type fails here with ClassCastException.
      LinearLayout rootLl = (LinearLayout) rootView;

      return new ObjectsListItemBinding((LinearLayout) rootView, deleteBtn, objectAdres,
          objectCompanyAccount, objectCreateDate, objectType, personalAccount, rootLl);
    }
    // The message names the first child found missing, converted from its numeric ID by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
