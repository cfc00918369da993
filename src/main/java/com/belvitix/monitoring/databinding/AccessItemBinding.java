/*
 * Binds the access_item layout, which is a LinearLayout root holding three text views and edit and
 * delete buttons. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by id and builds the binding only when all are found. Otherwise it throws
 * NullPointerException naming the first missing id.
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

/**
 * Holds the root and its found children; every field is final and is set only by bind.
 */
public final class AccessItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessEmail;

  @NonNull
  public final TextView accessLevel;

  @NonNull
  public final TextView accessName;

  /**
   * The same object as rootView; bind takes it from the root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout accessrootLl;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  private AccessItemBinding(@NonNull LinearLayout rootView, @NonNull TextView accessEmail,
      @NonNull TextView accessLevel, @NonNull TextView accessName,
      @NonNull LinearLayout accessrootLl, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnEdit) {
    this.rootView = rootView;
    this.accessEmail = accessEmail;
    this.accessLevel = accessLevel;
    this.accessName = accessName;
    this.accessrootLl = accessrootLl;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a container.
   */
  @NonNull
  public static AccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach=false lets it supply LayoutParams while the attach step stays
    // explicit. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.access_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.accessEmail;
      TextView accessEmail = ViewBindings.findChildViewById(rootView, id);
      if (accessEmail == null) {
        break missingId;
      }

      id = R.id.accessLevel;
      TextView accessLevel = ViewBindings.findChildViewById(rootView, id);
      if (accessLevel == null) {
        break missingId;
      }

      id = R.id.accessName;
      TextView accessName = ViewBindings.findChildViewById(rootView, id);
      if (accessName == null) {
        break missingId;
      }

      // The root itself serves as accessrootLl; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout accessrootLl = (LinearLayout) rootView;

      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      return new AccessItemBinding((LinearLayout) rootView, accessEmail, accessLevel, accessName,
          accessrootLl, btnDelete, btnEdit);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
