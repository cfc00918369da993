/*
 * Gives typed access to the five views of the activity_detail_instruction layout: a button, a
 * container, two text views and a WebView. inflate builds the view tree, attaches it to a parent
 * only when asked, and passes the root to bind. bind looks up each view by id in turn and returns
 * a binding only if all five exist. Otherwise it throws, naming the first missing view.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

/**
 * Built only through bind, because the constructor is private. Every instance holds all five views
 * in final fields.
 */
public final class ActivityDetailInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowVideoInstruct;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView instructTitleText;

  @NonNull
  public final TextView tvBottomText;

  /**
   * Typed as WebView, so the layout element with this id must be a WebView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private ActivityDetailInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShowVideoInstruct, @NonNull LinearLayout contentLl,
      @NonNull TextView instructTitleText, @NonNull TextView tvBottomText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnShowVideoInstruct = btnShowVideoInstruct;
    this.contentLl = contentLl;
    this.instructTitleText = instructTitleText;
    this.tvBottomText = tvBottomText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false leaves it unattached until
    // addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_detail_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailInstructionBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id in 'id'.
    int id;
    // Lookups stop at the first miss. If contentLl and webView were both absent, only contentLl
    // would be named, because the break skips the later lookups.
    missingId: {
      id = R.id.btnShowVideoInstruct;
      Button btnShowVideoInstruct = ViewBindings.findChildViewById(rootView, id);
      if (btnShowVideoInstruct == null) {
        break missingId;
      }

      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.instructTitleText;
      TextView instructTitleText = ViewBindings.findChildViewById(rootView, id);
      if (instructTitleText == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only when all five views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityDetailInstructionBinding((LinearLayout) rootView, btnShowVideoInstruct,
          contentLl, instructTitleText, tvBottomText, webView);
    }
    // Converts the id to its resource name, such as "com.belvitix.monitoring:id/webView", so the
    // exception identifies the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result. A caller gets either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
