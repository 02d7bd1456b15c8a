/*
 * Binds the fragment_license_scanner layout: a FrameLayout root containing a camera PreviewView,
 * an image preview, a crop area, a title layout, a footer, an action button and an included
 * registration title. inflate builds R.layout.fragment_license_scanner and passes the root to
 * bind. bind resolves each view by id, wraps the include in a ViewgroupRegistrationTitleBinding
 * and passes everything to the private constructor. A missing id aborts construction with a
 * NullPointerException naming that resource.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentLicenseScannerBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionbuttonLicenseScanner;

  @NonNull
  public final FrameLayout cropArea;

  @NonNull
  public final ImageView imgPreview;

  /**
   * Typed nested binding for the include, so its children are reached through this object rather
   * than by looking them up again.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout previewLayout;

  /**
   * The CameraX preview surface; its presence is checked in bind like every other view.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentLicenseScannerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton actionbuttonLicenseScanner, @NonNull FrameLayout cropArea,
      @NonNull ImageView imgPreview,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout previewLayout,
      @NonNull PreviewView previewView, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.actionbuttonLicenseScanner = actionbuttonLicenseScanner;
    this.cropArea = cropArea;
    this.imgPreview = imgPreview;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.llFooter = llFooter;
    this.previewLayout = previewLayout;
    this.previewView = previewView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_license_scanner, parent, false);
    // If attachToParent is true, parent must be non-null, or the call below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseScannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.actionbutton_license_scanner;
      // Returns null when no descendant of rootView has this id; that null is what triggers the
      // break below.
      MaterialButton actionbuttonLicenseScanner = ViewBindings.findChildViewById(rootView, id);
      if (actionbuttonLicenseScanner == null) {
        break missingId;
      }

      id = R.id.crop_area;
      FrameLayout cropArea = ViewBindings.findChildViewById(rootView, id);
      if (cropArea == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // Only the include's root is checked here; its inner views are looked up by
      // ViewgroupRegistrationTitleBinding.bind.
      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      // These three ids are camel-cased in the layout, so R.id.previewLayout, R.id.previewView and
      // R.id.titleLayout are used exactly as declared.
      id = R.id.previewLayout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all checks passed; the cast requires the root element to be a
      // FrameLayout.
      return new FragmentLicenseScannerBinding((FrameLayout) rootView, actionbuttonLicenseScanner,
          cropArea, imgPreview, binding_includeRegistrationTitle, llFooter, previewLayout,
          previewView, titleLayout);
    }
    // id holds the first id whose lookup failed; for example, a missing footer yields a name
    // ending in :id/ll_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
