/*
 * Connects the fragment_pro_licenses_detail layout to typed references for its buttons, toggle
 * group, image, footer, toolbar, scroll view and four included detail rows. inflate creates the
 * view tree and hands its root to bind, which resolves fifteen ids in a fixed order and, for each
 * include, builds a DetailsGenericTextViewBinding from the found view. Only a fully resolved set
 * of references becomes an instance; the first id that cannot be found ends bind with an
 * exception. After construction the object only hands out the references it was given, so callers
 * can keep it for as long as the view tree lives.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentProLicensesDetailBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; bind requires it to be a ConstraintLayout, because
   * it casts the incoming view without a check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRemoveLicense;

  /**
   * The toggle group and the current and inReview buttons are resolved separately by id, so code
   * can reach either button directly without going through btnToggleGroup.
   */
  @NonNull
  public final MaterialButtonToggleGroup btnToggleGroup;

  @NonNull
  public final MaterialButton btnUpdateLicense;

  @NonNull
  public final MaterialButton current;

  /**
   * Typed as plain View because nothing more specific is declared for it, so only View methods are
   * available on this reference.
   */
  @NonNull
  public final View dividerDetailsGeneric;

  @NonNull
  public final MaterialButton inReview;

  /**
   * The four detail rows share one binding type because the layout includes the same row layout
   * four times under different ids; each field wraps a separate instance.
   */
  @NonNull
  public final DetailsGenericTextViewBinding includeLicenseDetailExp;

  @NonNull
  public final DetailsGenericTextViewBinding includeLicenseDetailName;

  @NonNull
  public final DetailsGenericTextViewBinding includeLicenseDetailNumber;

  @NonNull
  public final DetailsGenericTextViewBinding includeLicenseDetailTitle;

  @NonNull
  public final LinearLayout licenseDetailFooterLayout;

  @NonNull
  public final MaterialTextView licenseDetailFooterText;

  @NonNull
  public final ImageView licenseDetailImage;

  @NonNull
  public final ScrollView licenseDetailScrollView;

  @NonNull
  public final MaterialToolbar toolbarLicenseDetail;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before it calls this constructor.
   */
  private FragmentProLicensesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRemoveLicense,
      @NonNull MaterialButtonToggleGroup btnToggleGroup,
      @NonNull MaterialButton btnUpdateLicense, @NonNull MaterialButton current,
      @NonNull View dividerDetailsGeneric, @NonNull MaterialButton inReview,
      @NonNull DetailsGenericTextViewBinding includeLicenseDetailExp,
      @NonNull DetailsGenericTextViewBinding includeLicenseDetailName,
      @NonNull DetailsGenericTextViewBinding includeLicenseDetailNumber,
      @NonNull DetailsGenericTextViewBinding includeLicenseDetailTitle,
      @NonNull LinearLayout licenseDetailFooterLayout,
      @NonNull MaterialTextView licenseDetailFooterText, @NonNull ImageView licenseDetailImage,
      @NonNull ScrollView licenseDetailScrollView, @NonNull MaterialToolbar toolbarLicenseDetail) {
    this.rootView = rootView;
    this.btnRemoveLicense = btnRemoveLicense;
    this.btnToggleGroup = btnToggleGroup;
    this.btnUpdateLicense = btnUpdateLicense;
    this.current = current;
    this.dividerDetailsGeneric = dividerDetailsGeneric;
    this.inReview = inReview;
    this.includeLicenseDetailExp = includeLicenseDetailExp;
    this.includeLicenseDetailName = includeLicenseDetailName;
    this.includeLicenseDetailNumber = includeLicenseDetailNumber;
    this.includeLicenseDetailTitle = includeLicenseDetailTitle;
    this.licenseDetailFooterLayout = licenseDetailFooterLayout;
    this.licenseDetailFooterText = licenseDetailFooterText;
    this.licenseDetailImage = licenseDetailImage;
    this.licenseDetailScrollView = licenseDetailScrollView;
    this.toolbarLicenseDetail = toolbarLicenseDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProLicensesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProLicensesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the call returns the layout root itself, not the parent; bind
    // must receive that root for its lookups and cast to work.
    View root = inflater.inflate(R.layout.fragment_pro_licenses_detail, parent, false);
    // A true attachToParent requires a non-null parent, since the code calls addView on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProLicensesDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first failure; e.g. with both
      // license_detail_image and toolbar_license_detail absent, only license_detail_image is
      // reported, because it is checked first.
      id = R.id.btn_remove_license;
      MaterialButton btnRemoveLicense = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLicense == null) {
        break missingId;
      }

      id = R.id.btn_toggle_group;
      MaterialButtonToggleGroup btnToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleGroup == null) {
        break missingId;
      }

      id = R.id.btn_update_license;
      MaterialButton btnUpdateLicense = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLicense == null) {
        break missingId;
      }

      // The button ids current and inReview are looked up in the whole tree under rootView, not
      // only inside the toggle group, so a move within the layout does not affect these lookups.
      id = R.id.current;
      MaterialButton current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.divider_details_generic;
      View dividerDetailsGeneric = ViewBindings.findChildViewById(rootView, id);
      if (dividerDetailsGeneric == null) {
        break missingId;
      }

      id = R.id.inReview;
      MaterialButton inReview = ViewBindings.findChildViewById(rootView, id);
      if (inReview == null) {
        break missingId;
      }

      id = R.id.include_license_detail_exp;
      View includeLicenseDetailExp = ViewBindings.findChildViewById(rootView, id);
      if (includeLicenseDetailExp == null) {
        break missingId;
      }
      // Each include's root view is passed to DetailsGenericTextViewBinding.bind, so any failure
      // inside that row is raised by that call, before the later ids are checked.
      DetailsGenericTextViewBinding binding_includeLicenseDetailExp = DetailsGenericTextViewBinding.bind(includeLicenseDetailExp);

      id = R.id.include_license_detail_name;
      View includeLicenseDetailName = ViewBindings.findChildViewById(rootView, id);
      if (includeLicenseDetailName == null) {
        break missingId;
      }
      DetailsGenericTextViewBinding binding_includeLicenseDetailName = DetailsGenericTextViewBinding.bind(includeLicenseDetailName);

      id = R.id.include_license_detail_number;
      View includeLicenseDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeLicenseDetailNumber == null) {
        break missingId;
      }
      DetailsGenericTextViewBinding binding_includeLicenseDetailNumber = DetailsGenericTextViewBinding.bind(includeLicenseDetailNumber);

      id = R.id.include_license_detail_title;
      View includeLicenseDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeLicenseDetailTitle == null) {
        break missingId;
      }
      DetailsGenericTextViewBinding binding_includeLicenseDetailTitle = DetailsGenericTextViewBinding.bind(includeLicenseDetailTitle);

      id = R.id.license_detail_footer_layout;
      LinearLayout licenseDetailFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseDetailFooterLayout == null) {
        break missingId;
      }

      id = R.id.license_detail_footer_text;
      MaterialTextView licenseDetailFooterText = ViewBindings.findChildViewById(rootView, id);
      if (licenseDetailFooterText == null) {
        break missingId;
      }

      id = R.id.license_detail_image;
      ImageView licenseDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseDetailImage == null) {
        break missingId;
      }

      id = R.id.license_detail_scroll_view;
      ScrollView licenseDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (licenseDetailScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_license_detail;
      MaterialToolbar toolbarLicenseDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLicenseDetail == null) {
        break missingId;
      }

      // Only reached after all fifteen checks pass; the cast needs the view passed to bind to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new FragmentProLicensesDetailBinding((ConstraintLayout) rootView, btnRemoveLicense,
          btnToggleGroup, btnUpdateLicense, current, dividerDetailsGeneric, inReview,
          binding_includeLicenseDetailExp, binding_includeLicenseDetailName,
          binding_includeLicenseDetailNumber, binding_includeLicenseDetailTitle,
          licenseDetailFooterLayout, licenseDetailFooterText, licenseDetailImage,
          licenseDetailScrollView, toolbarLicenseDetail);
    }
    // Turns the failing numeric id into its full package:id/entry name and throws it as a
    // NullPointerException, so no half-filled binding ever reaches the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
