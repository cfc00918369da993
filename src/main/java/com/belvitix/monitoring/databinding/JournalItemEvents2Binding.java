/*
 * Holds typed references to every view of a journal event row: date, time, type, source and text
 * labels, an icon, two divider views and the row's own layout. The inflate overloads build the
 * view tree and all end in bind. bind looks up each child in a fixed order and fails on the first
 * that is absent, so a built binding has every field set. ll refers to the same object as the
 * root, not to a separate child.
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

public final class JournalItemEvents2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView journalIconIv;

  /**
   * Same LinearLayout object as rootView; bind assigns it by casting the root rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewVertical;

  private JournalItemEvents2Binding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView journalIconIv, @NonNull LinearLayout ll, @NonNull TextView source,
      @NonNull TextView text, @NonNull TextView time, @NonNull TextView type,
      @NonNull View viewBottomLine, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.date = date;
    this.journalIconIv = journalIconIv;
    this.ll = ll;
    this.source = source;
    this.text = text;
    this.time = time;
    this.type = type;
    this.viewBottomLine = viewBottomLine;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JournalItemEvents2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is inflated with no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JournalItemEvents2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent, when given, supply layout parameters, while
    // the explicit addView below does any attaching. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.journal_item_events_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JournalItemEvents2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. On a null result the break skips to the
    // error path with id still set. For example, a row that has date but lacks journalIconIv
    // reports journalIconIv.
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

      // The root itself fills ll, so no lookup or null check is needed here. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      return new JournalItemEvents2Binding((LinearLayout) rootView, date, journalIconIv, ll, source,
          text, time, type, viewBottomLine, viewVertical);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the view. NullPointerException is the type callers see for any missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
