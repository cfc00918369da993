/*
 * Binds the tab4_clear layout, exposing two action buttons, an instruction container and a link
 * button as typed fields. The inflate overloads create the view tree and pass its root to bind,
 * which looks up the four ids in order and builds the object only when none is missing. If a
 * lookup fails, bind throws a NullPointerException carrying the resource name of that id.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class Tab4ClearBinding implements ViewBinding {
  /**
   * Layout root, required to be a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final LinearLayout instructLl;

  /**
   * A Button despite the tv prefix in its name.
   */
  @NonNull
  public final Button tvLinkToInstruct;

  private Tab4ClearBinding(@NonNull LinearLayout rootView, @NonNull Button clearBtn,
      @NonNull Button deleteBtn, @NonNull LinearLayout instructLl,
      @NonNull Button tvLinkToInstruct) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.deleteBtn = deleteBtn;
    this.instructLl = instructLl;
    this.tvLinkToInstruct = tvLinkToInstruct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tab4ClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tab4ClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.tab4_clear, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tab4ClearBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.instructLl;
      LinearLayout instructLl = ViewBindings.findChildViewById(rootView, id);
      if (instructLl == null) {
        break missingId;
      }

      id = R.id.tvLinkToInstruct;
      Button tvLinkToInstruct = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToInstruct == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all four lookups succeed.
      return new Tab4ClearBinding((LinearLayout) rootView, clearBtn, deleteBtn, instructLl,
          tvLinkToInstruct);
    }
    // getResourceName converts the failed id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
