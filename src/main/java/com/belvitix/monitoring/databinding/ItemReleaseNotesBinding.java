/*
 * Wraps an inflated release-notes row so callers get its version and notes text views without
 * repeated id lookups. Either inflate overload produces the root view and passes it to bind, which
 * finds each required child, checks that it exists and stores it in a final field. getRoot hands
 * back that same root for adding to a screen or list.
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

public final class ItemReleaseNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReleaseNotes;

  @NonNull
  public final TextView tvVersion;

  private ItemReleaseNotesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReleaseNotes, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvReleaseNotes = tvReleaseNotes;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout
    // parameters. Attaching, when asked for, happens on the next line, and a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_release_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable holds the id being looked up, so a break out of this block leaves it naming
    // the first missing child for the message below.
    missingId: {
      id = R.id.tvReleaseNotes;
      TextView tvReleaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNotes == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ItemReleaseNotesBinding((LinearLayout) rootView, tvReleaseNotes, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
