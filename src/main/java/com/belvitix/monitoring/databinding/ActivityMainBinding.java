/*
 * Binds the activity_main layout, a LinearLayout root holding two TextViews, a retry Button and a
 * nested LinearLayout, to typed fields. inflate builds the views and passes the root to bind. bind
 * looks up each child by id in field order and calls the private constructor only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigText;

  @NonNull
  public final Button btnRetry;

  /**
   * Same LinearLayout as rootView; rootLlChild is a separate view found by id.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final LinearLayout rootLlChild;

  @NonNull
  public final TextView smallText;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView bigText,
      @NonNull Button btnRetry, @NonNull LinearLayout rootLl, @NonNull LinearLayout rootLlChild,
      @NonNull TextView smallText) {
    this.rootView = rootView;
    this.bigText = bigText;
    this.btnRetry = btnRetry;
    this.rootLl = rootLl;
    this.rootLlChild = rootLlChild;
    this.smallText = smallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent when asked, which then requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw can name the missing view.
    int id;
    missingId: {
      id = R.id.bigText;
      TextView bigText = ViewBindings.findChildViewById(rootView, id);
      if (bigText == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence; a root of the wrong type throws
      // ClassCastException here, after bigText and btnRetry were already found.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.rootLlChild;
      LinearLayout rootLlChild = ViewBindings.findChildViewById(rootView, id);
      if (rootLlChild == null) {
        break missingId;
      }

      id = R.id.smallText;
      TextView smallText = ViewBindings.findChildViewById(rootView, id);
      if (smallText == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, bigText, btnRetry, rootLl,
          rootLlChild, smallText);
    }
    // Reached only by a break, with id still naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
