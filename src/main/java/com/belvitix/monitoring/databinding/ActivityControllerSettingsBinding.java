/*
 * Binds the activity_controller_settings layout, a LinearLayout root holding a ViewPager, a
 * TabLayout and seven TabItem views numbered tabItem through tabItem7. inflate inflates the layout
 * and forwards its root to bind; bind is the single place that looks the views up and the only
 * caller of the private constructor. Lookups run from container through the tab items to
 * tabsBlock, and the first one that comes back null decides the id in the thrown
 * NullPointerException. An instance is therefore built only when all nine views are found.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.belvitix.monitoring.R;

public final class ActivityControllerSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.container must be a ViewPager, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ViewPager container;

  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabItem tabItem4;

  @NonNull
  public final TabItem tabItem5;

  @NonNull
  public final TabItem tabItem6;

  @NonNull
  public final TabItem tabItem7;

  @NonNull
  public final TabLayout tabsBlock;

  private ActivityControllerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager container, @NonNull TabItem tabItem, @NonNull TabItem tabItem2,
      @NonNull TabItem tabItem3, @NonNull TabItem tabItem4, @NonNull TabItem tabItem5,
      @NonNull TabItem tabItem6, @NonNull TabItem tabItem7, @NonNull TabLayout tabsBlock) {
    this.rootView = rootView;
    this.container = container;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tabItem5 = tabItem5;
    this.tabItem6 = tabItem6;
    this.tabItem7 = tabItem7;
    this.tabsBlock = tabsBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControllerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControllerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent, when given,
    // supplies its layout parameters, and attachToParent true requires it to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_controller_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControllerSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so that on a break it still names the view that was
    // missing.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabItem;
      TabItem tabItem = ViewBindings.findChildViewById(rootView, id);
      if (tabItem == null) {
        break missingId;
      }

      id = R.id.tabItem2;
      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tabItem3;
      TabItem tabItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem3 == null) {
        break missingId;
      }

      id = R.id.tabItem4;
      TabItem tabItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem4 == null) {
        break missingId;
      }

      id = R.id.tabItem5;
      TabItem tabItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem5 == null) {
        break missingId;
      }

      id = R.id.tabItem6;
      TabItem tabItem6 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem6 == null) {
        break missingId;
      }

      id = R.id.tabItem7;
      TabItem tabItem7 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem7 == null) {
        break missingId;
      }

      id = R.id.tabsBlock;
      TabLayout tabsBlock = ViewBindings.findChildViewById(rootView, id);
      if (tabsBlock == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityControllerSettingsBinding((LinearLayout) rootView, container, tabItem,
          tabItem2, tabItem3, tabItem4, tabItem5, tabItem6, tabItem7, tabsBlock);
    }
    // Looks up the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
