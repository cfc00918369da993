/*
 * Holds typed references to the views of the tab2_settings layout so callers avoid repeated id
 * lookups. A caller either inflates the layout through one of the inflate overloads, both of which
 * end in bind, or passes an already inflated root to bind directly. bind resolves twelve child
 * views by id in a fixed order and builds an instance only when every one is found; otherwise it
 * throws, naming the first absent id. Every field is final, so a binding never changes after
 * construction.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class Tab2SettingsBinding implements ViewBinding {
  /**
   * Root of the layout, which bind requires to be a LinearLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the Tv suffix this is an EditText, as are journalTv, nameTv, periodTv, scanTv and
   * volumeTv, so getText on them returns an Editable.
   */
  @NonNull
  public final EditText checkHoursTv;

  @NonNull
  public final LinearLayout instructLl;

  @NonNull
  public final EditText journalTv;

  @NonNull
  public final EditText nameTv;

  @NonNull
  public final EditText periodTv;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final EditText scanTv;

  /**
   * Unlike the other Tv fields this one is typed as a plain TextView, not an EditText.
   */
  @NonNull
  public final TextView snTv;

  /**
   * tariffsLink and instructLl are LinearLayout containers, while the two tvLinkTo fields are
   * Buttons despite their prefix.
   */
  @NonNull
  public final LinearLayout tariffsLink;

  @NonNull
  public final Button tvLinkToMore;

  @NonNull
  public final Button tvLinkToTariffs;

  @NonNull
  public final EditText volumeTv;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private Tab2SettingsBinding(@NonNull LinearLayout rootView, @NonNull EditText checkHoursTv,
      @NonNull LinearLayout instructLl, @NonNull EditText journalTv, @NonNull EditText nameTv,
      @NonNull EditText periodTv, @NonNull Button saveBtn, @NonNull EditText scanTv,
      @NonNull TextView snTv, @NonNull LinearLayout tariffsLink, @NonNull Button tvLinkToMore,
      @NonNull Button tvLinkToTariffs, @NonNull EditText volumeTv) {
    this.rootView = rootView;
    this.checkHoursTv = checkHoursTv;
    this.instructLl = instructLl;
    this.journalTv = journalTv;
    this.nameTv = nameTv;
    this.periodTv = periodTv;
    this.saveBtn = saveBtn;
    this.scanTv = scanTv;
    this.snTv = snTv;
    this.tariffsLink = tariffsLink;
    this.tvLinkToMore = tvLinkToMore;
    this.tvLinkToTariffs = tvLinkToTariffs;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tab2SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the layout's root
    // layout_ attributes are dropped; use the three-argument form when the root will be placed in
    // a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tab2SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply matching LayoutParams. attachToRoot stays false so the
    // inflater returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.tab2_settings, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tab2SettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.check_hours_tv;
      EditText checkHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (checkHoursTv == null) {
        break missingId;
      }

      id = R.id.instructLl;
      LinearLayout instructLl = ViewBindings.findChildViewById(rootView, id);
      if (instructLl == null) {
        break missingId;
      }

      id = R.id.journal_tv;
      EditText journalTv = ViewBindings.findChildViewById(rootView, id);
      if (journalTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      EditText nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.period_tv;
      EditText periodTv = ViewBindings.findChildViewById(rootView, id);
      if (periodTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scan_tv;
      EditText scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.sn_tv;
      TextView snTv = ViewBindings.findChildViewById(rootView, id);
      if (snTv == null) {
        break missingId;
      }

      id = R.id.tariffsLink;
      LinearLayout tariffsLink = ViewBindings.findChildViewById(rootView, id);
      if (tariffsLink == null) {
        break missingId;
      }

      id = R.id.tvLinkToMore;
      Button tvLinkToMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToMore == null) {
        break missingId;
      }

      id = R.id.tvLinkToTariffs;
      Button tvLinkToTariffs = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToTariffs == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      EditText volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view error.
      return new Tab2SettingsBinding((LinearLayout) rootView, checkHoursTv, instructLl, journalTv,
          nameTv, periodTv, saveBtn, scanTv, snTv, tariffsLink, tvLinkToMore, tvLinkToTariffs,
          volumeTv);
    }
    // id still holds the last value assigned, which is the one that failed. getResourceName gives
    // it in package:type/entry form, ending in id/journal_tv if that view were absent, and throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout must keep every one of these ids, because a missing one surfaces as this
    // NullPointerException at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
