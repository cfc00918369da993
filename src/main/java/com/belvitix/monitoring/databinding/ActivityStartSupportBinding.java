/*
 * Binds the support screen layout to four typed fields under a LinearLayout root. inflate builds
 * R.layout.activity_start_support and passes the root to bind. bind finds each child by id in
 * alphabetical order and either returns a complete binding or throws an exception naming the first
 * id that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

/**
 * Экран поддержки
 */
public final class ActivityStartSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkToCompanyUrl;

  @NonNull
  public final LinearLayout linkToCompanyUrlLl;

  /**
   * A RecyclerView shows no items until a layout manager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button supportBtn;

  /**
   * Private, so instances exist only through bind, with all four views already found.
   */
  private ActivityStartSupportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linkToCompanyUrl, @NonNull LinearLayout linkToCompanyUrlLl,
      @NonNull RecyclerView recycler, @NonNull Button supportBtn) {
    this.rootView = rootView;
    this.linkToCompanyUrl = linkToCompanyUrl;
    this.linkToCompanyUrlLl = linkToCompanyUrlLl;
    this.recycler = recycler;
    this.supportBtn = supportBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityStartSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_start_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartSupportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id stays readable after this block, so the exception below can name the lookup that failed.
    missingId: {
      id = R.id.linkToCompanyUrl;
      TextView linkToCompanyUrl = ViewBindings.findChildViewById(rootView, id);
      if (linkToCompanyUrl == null) {
        break missingId;
      }

      id = R.id.linkToCompanyUrlLl;
      LinearLayout linkToCompanyUrlLl = ViewBindings.findChildViewById(rootView, id);
      if (linkToCompanyUrlLl == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.supportBtn;
      Button supportBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityStartSupportBinding((LinearLayout) rootView, linkToCompanyUrl,
          linkToCompanyUrlLl, recycler, supportBtn);
    }
    // The numeric id becomes its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
