/*
 * Binds the tv_content layout. inflate creates it under a RelativeLayout root, and bind resolves
 * six required children, two linear layouts and four text views, in a fixed order. A missing child
 * stops the lookup and raises a NullPointerException naming that id. Otherwise all six, plus the
 * root, are stored in final fields.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class TvContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout absoluteLl;

  @NonNull
  public final LinearLayout notAbsLl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContentBottom;

  @NonNull
  public final TextView tvContentTop;

  /**
   * Private, and called only by bind after each argument has been checked for null.
   */
  private TvContentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout absoluteLl,
      @NonNull LinearLayout notAbsLl, @NonNull TextView tvContent, @NonNull TextView tvContent2,
      @NonNull TextView tvContentBottom, @NonNull TextView tvContentTop) {
    this.rootView = rootView;
    this.absoluteLl = absoluteLl;
    this.notAbsLl = notAbsLl;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContentBottom = tvContentBottom;
    this.tvContentTop = tvContentTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.tv_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvContentBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path.
    // Only the first absent view is reported: if both tvContent_2 and tvContent_top are missing,
    // the message names tvContent_2.
    missingId: {
      id = R.id.absoluteLl;
      LinearLayout absoluteLl = ViewBindings.findChildViewById(rootView, id);
      if (absoluteLl == null) {
        break missingId;
      }

      id = R.id.not_abs_ll;
      LinearLayout notAbsLl = ViewBindings.findChildViewById(rootView, id);
      if (notAbsLl == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent_bottom;
      TextView tvContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBottom == null) {
        break missingId;
      }

      id = R.id.tvContent_top;
      TextView tvContentTop = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if a different view
      // type is passed to bind.
      return new TvContentBinding((RelativeLayout) rootView, absoluteLl, notAbsLl, tvContent,
          tvContent2, tvContentBottom, tvContentTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
