/*
 * Binds the viewgroup_trending_profile_image layout, a RelativeLayout holding a round profile
 * image and a trending badge text view. Inflating always goes through bind. bind requires both
 * children and fails with a NullPointerException naming the first absent id, checking
 * badge_trending before trending_profile_image.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewgroupTrendingProfileImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView badgeTrending;

  /**
   * Round image view from the circleimageview library; bind finds it by id like any other child.
   */
  @NonNull
  public final CircleImageView trendingProfileImage;

  private ViewgroupTrendingProfileImageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView badgeTrending, @NonNull CircleImageView trendingProfileImage) {
    this.rootView = rootView;
    this.badgeTrending = badgeTrending;
    this.trendingProfileImage = trendingProfileImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupTrendingProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has to be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupTrendingProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewgroup_trending_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupTrendingProfileImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Lookups stop at the first miss, so a missing badge hides whether the profile image is
    // present as well.
    missingId: {
      id = R.id.badge_trending;
      MaterialTextView badgeTrending = ViewBindings.findChildViewById(rootView, id);
      if (badgeTrending == null) {
        break missingId;
      }

      id = R.id.trending_profile_image;
      CircleImageView trendingProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (trendingProfileImage == null) {
        break missingId;
      }

      // The passed view must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewgroupTrendingProfileImageBinding((RelativeLayout) rootView, badgeTrending,
          trendingProfileImage);
    }
    // Turns the int id left by the break into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
