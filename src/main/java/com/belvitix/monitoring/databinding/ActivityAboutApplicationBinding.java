/*
 * Binds the activity_about_application layout, a LinearLayout holding four text views. inflate
 * creates the views and passes the root to bind. bind checks the children by id in a fixed order
 * and stops at the first one missing, throwing NullPointerException with that id's resource name.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

/**
 * Every public field is a non-null child found under the root; instances come only from bind.
 */
public final class ActivityAboutApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView personal;

  @NonNull
  public final TextView textCopy;

  @NonNull
  public final TextView user;

  private ActivityAboutApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersion, @NonNull TextView personal, @NonNull TextView textCopy,
      @NonNull TextView user) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.personal = personal;
    this.textCopy = textCopy;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so the parent still shapes its LayoutParams. A
    // true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_about_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutApplicationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.personal;
      TextView personal = ViewBindings.findChildViewById(rootView, id);
      if (personal == null) {
        break missingId;
      }

      id = R.id.textCopy;
      TextView textCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityAboutApplicationBinding((LinearLayout) rootView, appVersion, personal,
          textCopy, user);
    }
    // Reached only after a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
