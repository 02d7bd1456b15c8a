/*
 * Binds the activity_image_crop layout: a ConstraintLayout root, which also fills layoutAddAvatar,
 * and five child views found by id, one of them a CookieCutterImageView from the cookiecutter
 * library. inflate builds the tree, optionally attaches it, then calls bind. bind throws a
 * NullPointerException naming the first id it cannot find. The root cast happens midway through
 * bind, and that placement decides which error a malformed layout produces.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adamstyrc.cookiecutter.CookieCutterImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetakeAddpicture;

  @NonNull
  public final Button buttonUsephotoAddpicture;

  /**
   * Typed to the library's CookieCutterImageView; a different view class under iv_crop fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final CookieCutterImageView ivCrop;

  /**
   * The root view itself, not a separate child; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout layoutAddAvatar;

  @NonNull
  public final LinearLayout linearLayoutButtongroupAddavatar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores the references; bind has already ensured none is null.
   */
  private ActivityImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRetakeAddpicture, @NonNull Button buttonUsephotoAddpicture,
      @NonNull CookieCutterImageView ivCrop, @NonNull ConstraintLayout layoutAddAvatar,
      @NonNull LinearLayout linearLayoutButtongroupAddavatar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonRetakeAddpicture = buttonRetakeAddpicture;
    this.buttonUsephotoAddpicture = buttonUsephotoAddpicture;
    this.ivCrop = ivCrop;
    this.layoutAddAvatar = layoutAddAvatar;
    this.linearLayoutButtongroupAddavatar = linearLayoutButtongroupAddavatar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.button_retake_addpicture;
      Button buttonRetakeAddpicture = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetakeAddpicture == null) {
        break missingId;
      }

      id = R.id.button_usephoto_addpicture;
      Button buttonUsephotoAddpicture = ViewBindings.findChildViewById(rootView, id);
      if (buttonUsephotoAddpicture == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      CookieCutterImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      // Placed between the iv_crop and button-group lookups. With a root that is not a
      // ConstraintLayout, a missing button or iv_crop is still reported as a missing view. A
      // missing button group or toolbar is hidden instead by the ClassCastException thrown here.
      ConstraintLayout layoutAddAvatar = (ConstraintLayout) rootView;

      id = R.id.linearLayout_buttongroup_addavatar;
      LinearLayout linearLayoutButtongroupAddavatar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtongroupAddavatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView and layoutAddAvatar receive the same
      // object.
      return new ActivityImageCropBinding((ConstraintLayout) rootView, buttonRetakeAddpicture,
          buttonUsephotoAddpicture, ivCrop, layoutAddAvatar, linearLayoutButtongroupAddavatar,
          toolbar);
    }
    // The id left set by the failed lookup is turned into its package:id/name form, so a missing
    // toolbar gives a message ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
