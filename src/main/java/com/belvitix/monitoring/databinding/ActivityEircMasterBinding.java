/*
 * Binds the layout built from R.layout.activity_eirc_master to typed references for its counters,
 * progress indicators, panels, buttons, input field and RecyclerView. The inflate overloads build
 * the layout and pass its root to bind. bind checks thirteen child IDs in order and either returns
 * a fully filled binding or throws an exception naming the first ID it could not find. Unlike a
 * binding that also exposes the root under a second field, this one keeps the root only in
 * rootView.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.belvitix.monitoring.R;

public final class ActivityEircMasterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView countTextSaveMeter;

  @NonNull
  public final CircularProgressIndicator eircProgress;

  @NonNull
  public final CircularProgressIndicator eircProgressSaveMeter;

  @NonNull
  public final LinearLayout instructLl;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final Button onDashboardBtn;

  @NonNull
  public final Button parseEircId;

  @NonNull
  public final EditText parseStringEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final RelativeLayout saveMeter;

  /**
   * Typed as Button even though its name starts with tv; bind casts the found view to this type.
   */
  @NonNull
  public final Button tvLinkToEirc;

  /**
   * Private, reached only from bind once all thirteen lookups have returned non-null views.
   */
  private ActivityEircMasterBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull TextView countTextSaveMeter, @NonNull CircularProgressIndicator eircProgress,
      @NonNull CircularProgressIndicator eircProgressSaveMeter, @NonNull LinearLayout instructLl,
      @NonNull RelativeLayout loadingPanel, @NonNull Button onDashboardBtn,
      @NonNull Button parseEircId, @NonNull EditText parseStringEt,
      @NonNull RecyclerView recyclerView, @NonNull Button saveBtn,
      @NonNull RelativeLayout saveMeter, @NonNull Button tvLinkToEirc) {
    this.rootView = rootView;
    this.countText = countText;
    this.countTextSaveMeter = countTextSaveMeter;
    this.eircProgress = eircProgress;
    this.eircProgressSaveMeter = eircProgressSaveMeter;
    this.instructLl = instructLl;
    this.loadingPanel = loadingPanel;
    this.onDashboardBtn = onDashboardBtn;
    this.parseEircId = parseEircId;
    this.parseStringEt = parseStringEt;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
    this.saveMeter = saveMeter;
    this.tvLinkToEirc = tvLinkToEirc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEircMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEircMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand below. parent is passed only so the
    // root's layout attributes yield params suited to it, and root stays the layout's own root.
    View root = inflater.inflate(R.layout.activity_eirc_master, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEircMasterBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it still names the view that was missing.
    int id;
    // A failed null check breaks out of this labeled block and skips straight to the throw.
    missingId: {
      // Some IDs here are in snake case, such as count_text, while the local variables and fields
      // are in camel case; the lookup uses the ID exactly as written.
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.count_text_save_meter;
      TextView countTextSaveMeter = ViewBindings.findChildViewById(rootView, id);
      if (countTextSaveMeter == null) {
        break missingId;
      }

      id = R.id.eirc_progress;
      // Because findChildViewById is generic, a view of another class under this ID raises a
      // ClassCastException here instead of yielding null.
      CircularProgressIndicator eircProgress = ViewBindings.findChildViewById(rootView, id);
      if (eircProgress == null) {
        break missingId;
      }

      id = R.id.eirc_progress_save_meter;
      CircularProgressIndicator eircProgressSaveMeter = ViewBindings.findChildViewById(rootView, id);
      if (eircProgressSaveMeter == null) {
        break missingId;
      }

      id = R.id.instructLl;
      LinearLayout instructLl = ViewBindings.findChildViewById(rootView, id);
      if (instructLl == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.onDashboardBtn;
      Button onDashboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (onDashboardBtn == null) {
        break missingId;
      }

      id = R.id.parse_eirc_id;
      Button parseEircId = ViewBindings.findChildViewById(rootView, id);
      if (parseEircId == null) {
        break missingId;
      }

      id = R.id.parse_string_et;
      EditText parseStringEt = ViewBindings.findChildViewById(rootView, id);
      if (parseStringEt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_meter;
      RelativeLayout saveMeter = ViewBindings.findChildViewById(rootView, id);
      if (saveMeter == null) {
        break missingId;
      }

      id = R.id.tvLinkToEirc;
      Button tvLinkToEirc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToEirc == null) {
        break missingId;
      }

      // Reached only when all thirteen views exist. The root is cast to LinearLayout only at this
      // point, so a root of another type fails after every lookup has passed.
      return new ActivityEircMasterBinding((LinearLayout) rootView, countText, countTextSaveMeter,
          eircProgress, eircProgressSaveMeter, instructLl, loadingPanel, onDashboardBtn,
          parseEircId, parseStringEt, recyclerView, saveBtn, saveMeter, tvLinkToEirc);
    }
    // If count_text and count_text_save_meter are found but eirc_progress is not, id still holds
    // R.id.eirc_progress, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding; later IDs are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
