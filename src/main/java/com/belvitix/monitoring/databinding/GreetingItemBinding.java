/*
 * Binds the greeting_item layout: a LinearLayout root holding a heading text, a sliderImages image
 * and a textSlider text. Both inflate methods pass the new tree to bind, which looks up the three
 * children in order. bind returns a filled binding only when all three exist; otherwise it throws,
 * naming the first one missing.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class GreetingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView sliderImages;

  @NonNull
  public final TextView textSlider;

  private GreetingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView heading,
      @NonNull ImageView sliderImages, @NonNull TextView textSlider) {
    this.rootView = rootView;
    this.heading = heading;
    this.sliderImages = sliderImages;
    this.textSlider = textSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so attaching can be decided by
    // the flag below.
    View root = inflater.inflate(R.layout.greeting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing view. If
    // heading is missing, neither sliderImages nor textSlider is searched.
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.sliderImages;
      ImageView sliderImages = ViewBindings.findChildViewById(rootView, id);
      if (sliderImages == null) {
        break missingId;
      }

      id = R.id.textSlider;
      TextView textSlider = ViewBindings.findChildViewById(rootView, id);
      if (textSlider == null) {
        break missingId;
      }

      // Only reached when heading, sliderImages and textSlider were all found.
      return new GreetingItemBinding((LinearLayout) rootView, heading, sliderImages, textSlider);
    }
    // The numeric id is turned into its package:type/entry name so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
