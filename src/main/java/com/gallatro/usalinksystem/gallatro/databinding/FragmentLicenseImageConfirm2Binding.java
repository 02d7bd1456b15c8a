/*
 * Binds the fragment_license_image_confirm_2 layout: a ConstraintLayout root with two buttons, an
 * image view, a LinearLayout and a text view. Either inflate overload builds the tree and hands it
 * to bind. bind checks the ids in a fixed order and stores the five views through the private
 * constructor. The first missing id ends the lookups and is reported in a NullPointerException.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentLicenseImageConfirm2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetakeLicense;

  @NonNull
  public final Button buttonUsePhotoLicense;

  @NonNull
  public final ImageView imageViewLicenseFront;

  @NonNull
  public final LinearLayout linearLayoutButtongroupAddavatar;

  @NonNull
  public final MaterialTextView whiteToolbar;

  /**
   * Private so that every instance has passed through bind's null checks.
   */
  private FragmentLicenseImageConfirm2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRetakeLicense, @NonNull Button buttonUsePhotoLicense,
      @NonNull ImageView imageViewLicenseFront,
      @NonNull LinearLayout linearLayoutButtongroupAddavatar,
      @NonNull MaterialTextView whiteToolbar) {
    this.rootView = rootView;
    this.buttonRetakeLicense = buttonRetakeLicense;
    this.buttonUsePhotoLicense = buttonUsePhotoLicense;
    this.imageViewLicenseFront = imageViewLicenseFront;
    this.linearLayoutButtongroupAddavatar = linearLayoutButtongroupAddavatar;
    this.whiteToolbar = whiteToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseImageConfirm2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseImageConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_license_image_confirm_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseImageConfirm2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_retake_license;
      // findChildViewById searches all descendants of rootView and returns null when nothing
      // carries this id.
      Button buttonRetakeLicense = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetakeLicense == null) {
        break missingId;
      }

      id = R.id.button_use_photo_license;
      Button buttonUsePhotoLicense = ViewBindings.findChildViewById(rootView, id);
      if (buttonUsePhotoLicense == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent; this one is checked
      // third.
      id = R.id.imageView_license_front;
      ImageView imageViewLicenseFront = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLicenseFront == null) {
        break missingId;
      }

      id = R.id.linearLayout_buttongroup_addavatar;
      LinearLayout linearLayoutButtongroupAddavatar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtongroupAddavatar == null) {
        break missingId;
      }

      id = R.id.white_toolbar;
      MaterialTextView whiteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (whiteToolbar == null) {
        break missingId;
      }

      // Built only after all five views were found; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new FragmentLicenseImageConfirm2Binding((ConstraintLayout) rootView,
          buttonRetakeLicense, buttonUsePhotoLicense, imageViewLicenseFront,
          linearLayoutButtongroupAddavatar, whiteToolbar);
    }
    // id is the first one whose lookup returned null; getResourceName expands it, e.g. to a name
    // ending in :id/white_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
