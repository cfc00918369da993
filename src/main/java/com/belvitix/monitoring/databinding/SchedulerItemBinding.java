/*
 * Wraps an inflated list-item layout whose LinearLayout root holds four image buttons and four
 * text views, all required. The inflate overloads create the root detached and hand it to bind.
 * Bind resolves the eight children in declaration order and throws, naming the first that is
 * absent, so a returned binding never holds a null view. The rootLl field is the root itself
 * rather than a child, making rootLl and getRoot() two references to one view.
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

public final class SchedulerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnDeleteLast;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnManualSend;

  @NonNull
  public final TextView lastSuccesReceiveDate;

  @NonNull
  public final TextView receiverEmail;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final TextView taskItem;

  /**
   * Private; bind is the only caller, passing the root twice, once as rootView and once as rootLl.
   */
  private SchedulerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnDeleteLast, @NonNull ImageButton btnEdit,
      @NonNull ImageButton btnManualSend, @NonNull TextView lastSuccesReceiveDate,
      @NonNull TextView receiverEmail, @NonNull LinearLayout rootLl, @NonNull TextView schedule,
      @NonNull TextView taskItem) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDeleteLast = btnDeleteLast;
    this.btnEdit = btnEdit;
    this.btnManualSend = btnManualSend;
    this.lastSuccesReceiveDate = lastSuccesReceiveDate;
    this.receiverEmail = receiverEmail;
    this.rootLl = rootLl;
    this.schedule = schedule;
    this.taskItem = taskItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build layout parameters; when attachToParent is true the
   * root is added with addView afterwards, which needs a non-null parent.
   */
  @NonNull
  public static SchedulerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scheduler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Eight lookups plus one cast; for example, if lastSuccesReceiveDate and taskItem are both
    // absent, lookup stops at lastSuccesReceiveDate and that is the ID reported.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeleteLast;
      ImageButton btnDeleteLast = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLast == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnManualSend;
      ImageButton btnManualSend = ViewBindings.findChildViewById(rootView, id);
      if (btnManualSend == null) {
        break missingId;
      }

      id = R.id.lastSuccesReceiveDate;
      TextView lastSuccesReceiveDate = ViewBindings.findChildViewById(rootView, id);
      if (lastSuccesReceiveDate == null) {
        break missingId;
      }

      id = R.id.receiverEmail;
      TextView receiverEmail = ViewBindings.findChildViewById(rootView, id);
      if (receiverEmail == null) {
        break missingId;
      }

      // Sits between lookups but does no search, so it can never trigger the break; a root that is
      // not a LinearLayout fails here with ClassCastException instead.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.taskItem;
      TextView taskItem = ViewBindings.findChildViewById(rootView, id);
      if (taskItem == null) {
        break missingId;
      }

      return new SchedulerItemBinding((LinearLayout) rootView, btnDelete, btnDeleteLast, btnEdit,
          btnManualSend, lastSuccesReceiveDate, receiverEmail, rootLl, schedule, taskItem);
    }
    // Reaching this line means a break fired, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
