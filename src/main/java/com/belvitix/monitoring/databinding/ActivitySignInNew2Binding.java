/*
 * Binds the sign-in layout, whose root is a ScrollView holding a ConstraintLayout with three
 * EditText fields (userEmail, userPassword, etIpAdress), buttons, image and text views, and
 * ConstraintLayout helpers: three guidelines, a barrier and three groups. inflate builds the tree
 * and calls bind, which resolves twenty-nine children by id in a fixed order and takes the root
 * itself as the scroll field. The object is created only when every lookup succeeds; otherwise
 * bind throws with the resource name of the first one missing. All thirty public fields are final
 * and non-null once construction completes.
 */
package com.belvitix.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitix.monitoring.R;

public final class ActivitySignInNew2Binding implements ViewBinding {
  /**
   * Same object as the public scroll field; bind passes the one root view into both constructor
   * parameters.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout Group; changing its visibility or elevation applies to every view it
   * references, so one call can show or hide several views.
   */
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final ImageButton btnDefaultIp;

  @NonNull
  public final ImageButton btnSaveIp;

  @NonNull
  public final TextView cabinetText;

  /**
   * Guidelines are invisible anchors for constraints; the Guideline type allows moving them at run
   * time, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline constraintBottom;

  @NonNull
  public final Guideline constraintEnd;

  @NonNull
  public final Guideline constraintStart;

  @NonNull
  public final EditText etIpAdress;

  @NonNull
  public final ImageView fpIv;

  @NonNull
  public final ImageView imageViewBottomBg;

  @NonNull
  public final Button loginButton;

  /**
   * Declared as TextView despite its name, so only TextView methods are reachable without a cast;
   * bind enforces the same type when it assigns the lookup result.
   */
  @NonNull
  public final TextView loginDemoButton;

  /**
   * A Barrier positions itself at the outermost edge of the views it references, so views
   * constrained to it move as those views resize.
   */
  @NonNull
  public final Barrier logoBarrier;

  @NonNull
  public final Group logoGroup;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView registerLk;

  @NonNull
  public final TextView restorePassword;

  /**
   * A Group, not an input field; it references views elsewhere in the layout rather than holding
   * any text itself.
   */
  @NonNull
  public final Group rootApiUrl;

  /**
   * A ConstraintLayout despite the Ll in its name; it is found as a descendant of the ScrollView
   * root.
   */
  @NonNull
  public final ConstraintLayout rootLl;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvTariffs;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVerticalLine1;

  @NonNull
  public final TextView tvVerticalLine2;

  @NonNull
  public final EditText userEmail;

  @NonNull
  public final EditText userPassword;

  /**
   * Takes rootView and scroll separately, but bind is the only caller and supplies the same
   * ScrollView for both, so getRoot() and scroll always refer to one object.
   */
  private ActivitySignInNew2Binding(@NonNull ScrollView rootView, @NonNull Group bottomGroup,
      @NonNull ImageButton btnDefaultIp, @NonNull ImageButton btnSaveIp,
      @NonNull TextView cabinetText, @NonNull Guideline constraintBottom,
      @NonNull Guideline constraintEnd, @NonNull Guideline constraintStart,
      @NonNull EditText etIpAdress, @NonNull ImageView fpIv, @NonNull ImageView imageViewBottomBg,
      @NonNull Button loginButton, @NonNull TextView loginDemoButton,
      @NonNull Barrier logoBarrier, @NonNull Group logoGroup, @NonNull ImageView logoIv,
      @NonNull TextView registerLk, @NonNull TextView restorePassword, @NonNull Group rootApiUrl,
      @NonNull ConstraintLayout rootLl, @NonNull ScrollView scroll, @NonNull TextView tvCopy,
      @NonNull TextView tvLogo, @NonNull TextView tvPassword, @NonNull TextView tvPersonal,
      @NonNull TextView tvTariffs, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvVerticalLine1, @NonNull TextView tvVerticalLine2,
      @NonNull EditText userEmail, @NonNull EditText userPassword) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.btnDefaultIp = btnDefaultIp;
    this.btnSaveIp = btnSaveIp;
    this.cabinetText = cabinetText;
    this.constraintBottom = constraintBottom;
    this.constraintEnd = constraintEnd;
    this.constraintStart = constraintStart;
    this.etIpAdress = etIpAdress;
    this.fpIv = fpIv;
    this.imageViewBottomBg = imageViewBottomBg;
    this.loginButton = loginButton;
    this.loginDemoButton = loginDemoButton;
    this.logoBarrier = logoBarrier;
    this.logoGroup = logoGroup;
    this.logoIv = logoIv;
    this.registerLk = registerLk;
    this.restorePassword = restorePassword;
    this.rootApiUrl = rootApiUrl;
    this.rootLl = rootLl;
    this.scroll = scroll;
    this.tvCopy = tvCopy;
    this.tvLogo = tvLogo;
    this.tvPassword = tvPassword;
    this.tvPersonal = tvPersonal;
    this.tvTariffs = tvTariffs;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVerticalLine1 = tvVerticalLine1;
    this.tvVerticalLine2 = tvVerticalLine2;
    this.userEmail = userEmail;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout's root rather than the parent;
    // a supplied parent still provides layout params for it.
    View root = inflater.inflate(R.layout.activity_sign_in_new2, parent, false);
    // parent must be non-null when attachToParent is true; the root is added before bind runs, so
    // a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInNew2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Twenty-nine id lookups run in this order, each recording its id first; a layout lacking both
    // bottom_group and userEmail reports bottom_group.
    missingId: {
      id = R.id.bottom_group;
      Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.btnDefaultIp;
      ImageButton btnDefaultIp = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultIp == null) {
        break missingId;
      }

      id = R.id.btnSaveIp;
      ImageButton btnSaveIp = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveIp == null) {
        break missingId;
      }

      id = R.id.cabinet_text;
      TextView cabinetText = ViewBindings.findChildViewById(rootView, id);
      if (cabinetText == null) {
        break missingId;
      }

      id = R.id.constraint_bottom;
      Guideline constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.constraint_end;
      Guideline constraintEnd = ViewBindings.findChildViewById(rootView, id);
      if (constraintEnd == null) {
        break missingId;
      }

      id = R.id.constraint_start;
      Guideline constraintStart = ViewBindings.findChildViewById(rootView, id);
      if (constraintStart == null) {
        break missingId;
      }

      id = R.id.etIpAdress;
      EditText etIpAdress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAdress == null) {
        break missingId;
      }

      id = R.id.fpIv;
      ImageView fpIv = ViewBindings.findChildViewById(rootView, id);
      if (fpIv == null) {
        break missingId;
      }

      id = R.id.imageViewBottomBg;
      ImageView imageViewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomBg == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginDemoButton;
      TextView loginDemoButton = ViewBindings.findChildViewById(rootView, id);
      if (loginDemoButton == null) {
        break missingId;
      }

      id = R.id.logo_barrier;
      Barrier logoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (logoBarrier == null) {
        break missingId;
      }

      id = R.id.logo_group;
      Group logoGroup = ViewBindings.findChildViewById(rootView, id);
      if (logoGroup == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.registerLk;
      TextView registerLk = ViewBindings.findChildViewById(rootView, id);
      if (registerLk == null) {
        break missingId;
      }

      id = R.id.restorePassword;
      TextView restorePassword = ViewBindings.findChildViewById(rootView, id);
      if (restorePassword == null) {
        break missingId;
      }

      id = R.id.root_api_url;
      Group rootApiUrl = ViewBindings.findChildViewById(rootView, id);
      if (rootApiUrl == null) {
        break missingId;
      }

      // rootLl is the last lookup before the root cast; tv_copy and later views are looked up only
      // if the root is a ScrollView.
      id = R.id.rootLl;
      ConstraintLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      // The root is the ScrollView itself, so it is cast directly; no id lookup or null check is
      // made, and a root of another type throws ClassCastException here before the remaining
      // lookups.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_tariffs;
      TextView tvTariffs = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffs == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_vertical_line_1;
      TextView tvVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.tv_vertical_line_2;
      TextView tvVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalLine2 == null) {
        break missingId;
      }

      id = R.id.userEmail;
      EditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userPassword;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups found their views; this ScrollView cast of
      // rootView repeats the one already made for scroll.
      return new ActivitySignInNew2Binding((ScrollView) rootView, bottomGroup, btnDefaultIp,
          btnSaveIp, cabinetText, constraintBottom, constraintEnd, constraintStart, etIpAdress,
          fpIv, imageViewBottomBg, loginButton, loginDemoButton, logoBarrier, logoGroup, logoIv,
          registerLk, restorePassword, rootApiUrl, rootLl, scroll, tvCopy, tvLogo, tvPassword,
          tvPersonal, tvTariffs, tvUserAgreement, tvVerticalLine1, tvVerticalLine2, userEmail,
          userPassword);
    }
    // The message uses the resource entry name, not the field name, e.g.
    // "com.belvitix.monitoring:id/tv_copy" rather than tvCopy.
    String missingId = rootView.getResources().getResourceName(id);
    // Since the root is never looked up by id, only the twenty-nine child ids can appear in this
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
