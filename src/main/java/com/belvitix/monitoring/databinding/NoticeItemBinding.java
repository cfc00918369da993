/*
 * Binds a list row with three image buttons and two text views, plus rootLl, which is the root
 * LinearLayout itself. The inflate methods produce the view tree and pass it to bind. bind
 * searches for the five children in turn and throws on the first absent one, so a returned binding
 * has no null fields. getRoot and rootLl return the same view.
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

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnManualSend;

  @NonNull
  public final TextView noticeReceiver;

  @NonNull
  public final TextView noticeType;

  /**
   * Not a separate child: bind sets it from the cast root, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout rootLl;

  private NoticeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnEdit, @NonNull ImageButton btnManualSend,
      @NonNull TextView noticeReceiver, @NonNull TextView noticeType,
      @NonNull LinearLayout rootLl) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnManualSend = btnManualSend;
    this.noticeReceiver = noticeReceiver;
    this.noticeType = noticeType;
    this.rootLl = rootLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the next step attaches with
    // addView, and a null parent then throws.
    View root = inflater.inflate(R.layout.notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups decides which id the error reports: only the first missing view is
    // named, even if several are absent.
    missingId: {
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

      id = R.id.btnManualSend;
      ImageButton btnManualSend = ViewBindings.findChildViewById(rootView, id);
      if (btnManualSend == null) {
        break missingId;
      }

      id = R.id.noticeReceiver;
      TextView noticeReceiver = ViewBindings.findChildViewById(rootView, id);
      if (noticeReceiver == null) {
        break missingId;
      }

      id = R.id.noticeType;
      TextView noticeType = ViewBindings.findChildViewById(rootView, id);
      if (noticeType == null) {
        break missingId;
      }

      // Placed after all searches succeed, so reaching it means every required child exists. The
      // cast throws ClassCastException if the root is another type.
      LinearLayout rootLl = (LinearLayout) rootView;

      return new NoticeItemBinding((LinearLayout) rootView, btnDelete, btnEdit, btnManualSend,
          noticeReceiver, noticeType, rootLl);
    }
    // Resolves the numeric id to its resource name so the message identifies the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
