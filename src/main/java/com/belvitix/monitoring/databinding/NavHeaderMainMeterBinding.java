/*
 * Gives typed access to the views of a navigation drawer header: two text views for a user's name
 * and email, an image, and two image buttons. The inflate methods create the header layout and
 * hand its root to bind. bind resolves the five children in a fixed order and stops with an
 * exception at the first missing one, so every field of a returned binding is non-null.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class NavHeaderMainMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailUserDrawer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameUserDrawer;

  /**
   * Bound from the resource id nav_share, while the field itself is named navShare.
   */
  @NonNull
  public final ImageButton navShare;

  @NonNull
  public final ImageButton score;

  private NavHeaderMainMeterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailUserDrawer, @NonNull ImageView imageView,
      @NonNull TextView nameUserDrawer, @NonNull ImageButton navShare, @NonNull ImageButton score) {
    this.rootView = rootView;
    this.emailUserDrawer = emailUserDrawer;
    this.imageView = imageView;
    this.nameUserDrawer = nameUserDrawer;
    this.navShare = navShare;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no layout parameters come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here; the header joins parent only through the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_main_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainMeterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If, say, imageView is found but nameUserDrawer is not, id already holds R.id.nameUserDrawer
    // when the break runs, and the message names that view.
    missingId: {
      id = R.id.emailUserDrawer;
      TextView emailUserDrawer = ViewBindings.findChildViewById(rootView, id);
      if (emailUserDrawer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameUserDrawer;
      TextView nameUserDrawer = ViewBindings.findChildViewById(rootView, id);
      if (nameUserDrawer == null) {
        break missingId;
      }

      id = R.id.nav_share;
      ImageButton navShare = ViewBindings.findChildViewById(rootView, id);
      if (navShare == null) {
        break missingId;
      }

      id = R.id.score;
      ImageButton score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      return new NavHeaderMainMeterBinding((LinearLayout) rootView, emailUserDrawer, imageView,
          nameUserDrawer, navShare, score);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
