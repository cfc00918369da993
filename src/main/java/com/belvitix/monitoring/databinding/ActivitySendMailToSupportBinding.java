/*
 * Gives typed, non-null references to the views of the support-mail layout: two EditText fields,
 * three text views, two buttons and two LinearLayout containers. Both inflate overloads funnel
 * into bind, which looks up each expected child by id, builds the object only when all nine are
 * found, and otherwise throws naming the first missing one. Every field is final, so the
 * references stay fixed for the life of the bound view tree.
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

public final class ActivitySendMailToSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bodySubjectEt;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyUrl;

  @NonNull
  public final LinearLayout instructLl;

  @NonNull
  public final LinearLayout manageBlock;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final EditText subjectEt;

  @NonNull
  public final TextView titleToCompanyUrl;

  @NonNull
  public final Button tvLinkToFAQ;

  private ActivitySendMailToSupportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bodySubjectEt, @NonNull TextView companyName,
      @NonNull TextView companyUrl, @NonNull LinearLayout instructLl,
      @NonNull LinearLayout manageBlock, @NonNull Button sendBtn, @NonNull EditText subjectEt,
      @NonNull TextView titleToCompanyUrl, @NonNull Button tvLinkToFAQ) {
    this.rootView = rootView;
    this.bodySubjectEt = bodySubjectEt;
    this.companyName = companyName;
    this.companyUrl = companyUrl;
    this.instructLl = instructLl;
    this.manageBlock = manageBlock;
    this.sendBtn = sendBtn;
    this.subjectEt = subjectEt;
    this.titleToCompanyUrl = titleToCompanyUrl;
    this.tvLinkToFAQ = tvLinkToFAQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMailToSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container; the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMailToSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root, not the parent; a
    // given parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.activity_send_mail_to_support, parent, false);
    // Attaching is done here instead; parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMailToSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in a fixed order, so if both companyName and sendBtn are absent, the error
    // names companyName because it is checked first.
    missingId: {
      id = R.id.bodySubjectEt;
      EditText bodySubjectEt = ViewBindings.findChildViewById(rootView, id);
      if (bodySubjectEt == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyUrl;
      TextView companyUrl = ViewBindings.findChildViewById(rootView, id);
      if (companyUrl == null) {
        break missingId;
      }

      id = R.id.instructLl;
      LinearLayout instructLl = ViewBindings.findChildViewById(rootView, id);
      if (instructLl == null) {
        break missingId;
      }

      id = R.id.manageBlock;
      LinearLayout manageBlock = ViewBindings.findChildViewById(rootView, id);
      if (manageBlock == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.subjectEt;
      EditText subjectEt = ViewBindings.findChildViewById(rootView, id);
      if (subjectEt == null) {
        break missingId;
      }

      id = R.id.titleToCompanyUrl;
      TextView titleToCompanyUrl = ViewBindings.findChildViewById(rootView, id);
      if (titleToCompanyUrl == null) {
        break missingId;
      }

      id = R.id.tvLinkToFAQ;
      Button tvLinkToFAQ = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToFAQ == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed; a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ActivitySendMailToSupportBinding((LinearLayout) rootView, bodySubjectEt,
          companyName, companyUrl, instructLl, manageBlock, sendBtn, subjectEt, titleToCompanyUrl,
          tvLinkToFAQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
