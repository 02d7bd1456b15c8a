/*
 * Gives typed access to the user profile header views: the avatar, the name, the rating, reviews
 * and stats texts, the accessibility row and the badges. Both inflate overloads inflate the layout
 * and hand its root to bind, and bind can also be used on a view inflated elsewhere. bind checks
 * fifteen child ids in a fixed order and wraps the two included layouts in their own bindings. It
 * constructs the instance only when every lookup succeeded; otherwise it throws a
 * NullPointerException naming the first missing id. Every field is final and assigned once in the
 * private constructor.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewGroupUserprofileDataBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot. It is the object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnEditAvatar;

  @NonNull
  public final MaterialCardView cardViewDl;

  @NonNull
  public final ImageView imgAccessibility;

  @NonNull
  public final ImageView imgCamera;

  /**
   * CircleImageView comes from the de.hdodenhof library. bind casts whatever view carries
   * img_user_avatar to this type.
   */
  @NonNull
  public final CircleImageView imgUserAvatar;

  /**
   * The included badge layout, stored as its own binding so its children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final ViewGroupUserBadgesBinding includeUserBadges;

  @NonNull
  public final LinearLayout layoutAllStats;

  @NonNull
  public final LinearLayout llAccessibility;

  @NonNull
  public final LinearLayout llRatings;

  @NonNull
  public final RatingBar ratingUser;

  @NonNull
  public final MaterialTextView txtAllStats;

  @NonNull
  public final MaterialTextView txtBtn;

  @NonNull
  public final MaterialTextView txtUserName;

  @NonNull
  public final MaterialTextView txtUserReviews;

  /**
   * Unlike imgUserAvatar, which is a single view found directly, this field wraps an included
   * layout in its own binding.
   */
  @NonNull
  public final ViewGroupUserAvatarBinding viewGroupUserAvatar;

  private ViewGroupUserprofileDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnEditAvatar, @NonNull MaterialCardView cardViewDl,
      @NonNull ImageView imgAccessibility, @NonNull ImageView imgCamera,
      @NonNull CircleImageView imgUserAvatar,
      @NonNull ViewGroupUserBadgesBinding includeUserBadges, @NonNull LinearLayout layoutAllStats,
      @NonNull LinearLayout llAccessibility, @NonNull LinearLayout llRatings,
      @NonNull RatingBar ratingUser, @NonNull MaterialTextView txtAllStats,
      @NonNull MaterialTextView txtBtn, @NonNull MaterialTextView txtUserName,
      @NonNull MaterialTextView txtUserReviews,
      @NonNull ViewGroupUserAvatarBinding viewGroupUserAvatar) {
    this.rootView = rootView;
    this.btnEditAvatar = btnEditAvatar;
    this.cardViewDl = cardViewDl;
    this.imgAccessibility = imgAccessibility;
    this.imgCamera = imgCamera;
    this.imgUserAvatar = imgUserAvatar;
    this.includeUserBadges = includeUserBadges;
    this.layoutAllStats = layoutAllStats;
    this.llAccessibility = llAccessibility;
    this.llRatings = llRatings;
    this.ratingUser = ratingUser;
    this.txtAllStats = txtAllStats;
    this.txtBtn = txtBtn;
    this.txtUserName = txtUserName;
    this.txtUserReviews = txtUserReviews;
    this.viewGroupUserAvatar = viewGroupUserAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupUserprofileDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false: the root is inflated without parent layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupUserprofileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, since true would return the
    // parent. The parent is still used for layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.view_group_userprofile_data, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupUserprofileDataBinding bind(@NonNull View rootView) {
    // Holds the id under test. When a lookup breaks out of the labelled block, it keeps the
    // missing id for the message.
    int id;
    missingId: {
      id = R.id.btn_edit_avatar;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type. A view of another type under this id throws ClassCastException rather than being
      // reported as missing.
      RelativeLayout btnEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAvatar == null) {
        break missingId;
      }

      id = R.id.card_view_dl;
      MaterialCardView cardViewDl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDl == null) {
        break missingId;
      }

      id = R.id.img_accessibility;
      ImageView imgAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessibility == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      CircleImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.include_user_badges;
      View includeUserBadges = ViewBindings.findChildViewById(rootView, id);
      if (includeUserBadges == null) {
        break missingId;
      }
      // The badge view is bound right after it is found, before the later ids are searched. The
      // resulting binding, not the raw view, goes to the constructor.
      ViewGroupUserBadgesBinding binding_includeUserBadges = ViewGroupUserBadgesBinding.bind(includeUserBadges);

      id = R.id.layout_all_stats;
      LinearLayout layoutAllStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllStats == null) {
        break missingId;
      }

      id = R.id.ll_accessibility;
      LinearLayout llAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (llAccessibility == null) {
        break missingId;
      }

      id = R.id.ll_ratings;
      LinearLayout llRatings = ViewBindings.findChildViewById(rootView, id);
      if (llRatings == null) {
        break missingId;
      }

      id = R.id.rating_user;
      RatingBar ratingUser = ViewBindings.findChildViewById(rootView, id);
      if (ratingUser == null) {
        break missingId;
      }

      id = R.id.txt_all_stats;
      MaterialTextView txtAllStats = ViewBindings.findChildViewById(rootView, id);
      if (txtAllStats == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      MaterialTextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      MaterialTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_reviews;
      MaterialTextView txtUserReviews = ViewBindings.findChildViewById(rootView, id);
      if (txtUserReviews == null) {
        break missingId;
      }

      id = R.id.view_group_user_avatar;
      View viewGroupUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupUserAvatar == null) {
        break missingId;
      }
      // The last lookup. Like the badges, the avatar view is passed through its own layout's bind,
      // and that binding is what gets stored.
      ViewGroupUserAvatarBinding binding_viewGroupUserAvatar = ViewGroupUserAvatarBinding.bind(viewGroupUserAvatar);

      // Reached only when all fifteen lookups succeeded. The root must be a ConstraintLayout for
      // the cast to pass.
      return new ViewGroupUserprofileDataBinding((ConstraintLayout) rootView, btnEditAvatar,
          cardViewDl, imgAccessibility, imgCamera, imgUserAvatar, binding_includeUserBadges,
          layoutAllStats, llAccessibility, llRatings, ratingUser, txtAllStats, txtBtn, txtUserName,
          txtUserReviews, binding_viewGroupUserAvatar);
    }
    // Example: if txt_btn and txt_user_name were both absent, id stops at txt_btn, and
    // getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
