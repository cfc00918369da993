/*
 * Binds the activity_success_tokenize layout to a holder that exposes its ImageButton, ImageView,
 * horizontal ProgressBar and two TextViews as non-null final fields. inflate builds the view tree
 * from the layout and hands the root to bind. bind looks up each child by ID in a fixed order and
 * constructs the holder only when it finds every one. Callers show the LinearLayout from getRoot
 * and reach the children through the fields.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivitySuccessTokenizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final TextView moneyWillGetIn5Minutes;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final TextView statusPayment;

  private ActivitySuccessTokenizeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton close, @NonNull ImageView iconStatus,
      @NonNull TextView moneyWillGetIn5Minutes, @NonNull ProgressBar progressHorizontal,
      @NonNull TextView statusPayment) {
    this.rootView = rootView;
    this.close = close;
    this.iconStatus = iconStatus;
    this.moneyWillGetIn5Minutes = moneyWillGetIn5Minutes;
    this.progressHorizontal = progressHorizontal;
    this.statusPayment = statusPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessTokenizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessTokenizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attach is false; attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_success_tokenize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id first, so a break leaves id naming the view that failed. For
   * example, if close and iconStatus are found but moneyWillGetIn5Minutes is not, the exception
   * names moneyWillGetIn5Minutes, and progress_horizontal and statusPayment are never searched.
   */
  @NonNull
  public static ActivitySuccessTokenizeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.moneyWillGetIn5Minutes;
      TextView moneyWillGetIn5Minutes = ViewBindings.findChildViewById(rootView, id);
      if (moneyWillGetIn5Minutes == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.statusPayment;
      TextView statusPayment = ViewBindings.findChildViewById(rootView, id);
      if (statusPayment == null) {
        break missingId;
      }

      return new ActivitySuccessTokenizeBinding((LinearLayout) rootView, close, iconStatus,
          moneyWillGetIn5Minutes, progressHorizontal, statusPayment);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, so a
    // missing view is reported by its layout name rather than by an integer. Only the first
    // missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
