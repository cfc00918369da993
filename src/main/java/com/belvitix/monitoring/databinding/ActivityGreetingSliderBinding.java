/*
 * Wraps the activity_greeting_slider layout in the same way. inflate builds the view tree, and
 * bind finds the dots container, the finish and skip buttons, the previous and next image views
 * and the ViewPager by id. bind throws a NullPointerException that names the first id it cannot
 * find. The root LinearLayout is both the value of getRoot and the rootLl field.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.monitoring.R;

public final class ActivityGreetingSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dotsLl;

  @NonNull
  public final Button finish;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView prevBtn;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final Button skip;

  @NonNull
  public final ViewPager sliderViewPager;

  private ActivityGreetingSliderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dotsLl, @NonNull Button finish, @NonNull ImageView nextBtn,
      @NonNull ImageView prevBtn, @NonNull LinearLayout rootLl, @NonNull Button skip,
      @NonNull ViewPager sliderViewPager) {
    this.rootView = rootView;
    this.dotsLl = dotsLl;
    this.finish = finish;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.rootLl = rootLl;
    this.skip = skip;
    this.sliderViewPager = sliderViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives the layout root and not the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_greeting_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingSliderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // The order decides the message: if skip and sliderViewPager are both absent, only skip is
    // named.
    missingId: {
      id = R.id.dotsLl;
      LinearLayout dotsLl = ViewBindings.findChildViewById(rootView, id);
      if (dotsLl == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      // rootLl is the root view cast, not a lookup, so it can never be reported missing. A root
      // that is not a LinearLayout throws ClassCastException here, after dotsLl through prevBtn
      // have been found.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.sliderViewPager;
      ViewPager sliderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderViewPager == null) {
        break missingId;
      }

      // rootView and rootLl end up as the same object in the returned binding.
      return new ActivityGreetingSliderBinding((LinearLayout) rootView, dotsLl, finish, nextBtn,
          prevBtn, rootLl, skip, sliderViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
