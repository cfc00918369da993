/*
 * Binds the activity_journal layout, a SwipeRefreshLayout root with a RecyclerView, previous and
 * next ImageButtons, a pagination TextView and a LinearLayout below it, to typed fields. inflate
 * builds the views and passes the root to bind. bind finds each child by id in a fixed order and
 * then calls the private constructor. The first id not found aborts the whole bind with a
 * NullPointerException naming it.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivityJournalBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; both come from the root cast in bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView journalRecycler;

  @NonNull
  public final ImageButton nextBtn;

  @NonNull
  public final TextView paginationTv;

  @NonNull
  public final ImageButton prevBtn;

  /**
   * Here rootLl is a LinearLayout found by id below the root, not the root itself as
   * swipeRefreshLayout is.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityJournalBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView journalRecycler, @NonNull ImageButton nextBtn,
      @NonNull TextView paginationTv, @NonNull ImageButton prevBtn, @NonNull LinearLayout rootLl,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.journalRecycler = journalRecycler;
    this.nextBtn = nextBtn;
    this.paginationTv = paginationTv;
    this.prevBtn = prevBtn;
    this.rootLl = rootLl;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach; when attachToParent is true the root is added afterwards,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJournalBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which id was absent.
    int id;
    missingId: {
      id = R.id.journalRecycler;
      RecyclerView journalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (journalRecycler == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.paginationTv;
      TextView paginationTv = ViewBindings.findChildViewById(rootView, id);
      if (paginationTv == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageButton prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.rootLl;
      LinearLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup; a root of another type fails here with
      // ClassCastException after all five children were found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityJournalBinding((SwipeRefreshLayout) rootView, journalRecycler, nextBtn,
          paginationTv, prevBtn, rootLl, swipeRefreshLayout);
    }
    // Only reached through a break, when id still holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
