/*
 * Binds the item_jornal_events layout, which shows a journal event's date, source, text, type and
 * icon, with a bottom line view, inside a LinearLayout root that is also exposed as ll. Callers
 * inflate through either inflate method or call bind on an existing root. bind looks up five
 * children in a fixed order, casts the root for ll, and either returns a complete binding or
 * throws, naming the first id that could not be found.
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

public final class ItemJornalEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView journalIconIv;

  /**
   * The root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView type;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View viewBottomLine;

  private ItemJornalEventsBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView journalIconIv, @NonNull LinearLayout ll, @NonNull TextView source,
      @NonNull TextView text, @NonNull TextView type, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.date = date;
    this.journalIconIv = journalIconIv;
    this.ll = ll;
    this.source = source;
    this.text = text;
    this.type = type;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJornalEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJornalEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only determines the layout params here; attaching happens below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_jornal_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJornalEventsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run date, journalIconIv, source, text, type, viewBottomLine. For example, when
    // text and viewBottomLine are both missing, the message names text.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.journalIconIv;
      ImageView journalIconIv = ViewBindings.findChildViewById(rootView, id);
      if (journalIconIv == null) {
        break missingId;
      }

      // ll is the root, so it is cast rather than searched, and it cannot be missing; a root of
      // another type fails here with ClassCastException before source is checked.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Looked up as a generic View, so no cast to a narrower type is involved.
      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeeded. The root is passed both as rootView
      // and as ll.
      return new ItemJornalEventsBinding((LinearLayout) rootView, date, journalIconIv, ll, source,
          text, type, viewBottomLine);
    }
    // The failing id is turned into its package:type/entry name so the exception says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
