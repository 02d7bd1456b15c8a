/*
 * Wraps the user-rating-detail layout so its views can be reached as typed fields. inflate
 * inflates the layout and passes the root to bind. bind finds each required id in turn, throws a
 * NullPointerException naming the first one missing, and otherwise builds the binding through a
 * constructor that only stores references. Two of the fields hold ViewStub placeholders rather
 * than the views those stubs expand into.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserRatingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSeeBooking;

  @NonNull
  public final LinearLayout layoutReceivedRatings;

  /**
   * Refers to the stub itself. ViewStub.inflate removes the stub from the hierarchy and returns
   * the new view, which is not stored here. Calling inflate again on this same stub throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub mainRatingBarGiven;

  @NonNull
  public final ViewStub mainRatingBarReceived;

  /**
   * The view at rating_details_avatar must be a CircleImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ratingDetailsAvatar;

  @NonNull
  public final MaterialTextView ratingDetailsDate;

  @NonNull
  public final MaterialTextView ratingDetailsName;

  @NonNull
  public final MaterialTextView ratingMainDetailTitle;

  @NonNull
  public final MaterialToolbar ratingsDetailToolbar;

  @NonNull
  public final MSRatingBar smallRatingBarDetails;

  private FragmentUserRatingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSeeBooking, @NonNull LinearLayout layoutReceivedRatings,
      @NonNull ViewStub mainRatingBarGiven, @NonNull ViewStub mainRatingBarReceived,
      @NonNull CircleImageView ratingDetailsAvatar, @NonNull MaterialTextView ratingDetailsDate,
      @NonNull MaterialTextView ratingDetailsName, @NonNull MaterialTextView ratingMainDetailTitle,
      @NonNull MaterialToolbar ratingsDetailToolbar,
      @NonNull MSRatingBar smallRatingBarDetails) {
    this.rootView = rootView;
    this.btnSeeBooking = btnSeeBooking;
    this.layoutReceivedRatings = layoutReceivedRatings;
    this.mainRatingBarGiven = mainRatingBarGiven;
    this.mainRatingBarReceived = mainRatingBarReceived;
    this.ratingDetailsAvatar = ratingDetailsAvatar;
    this.ratingDetailsDate = ratingDetailsDate;
    this.ratingDetailsName = ratingDetailsName;
    this.ratingMainDetailTitle = ratingMainDetailTitle;
    this.ratingsDetailToolbar = ratingsDetailToolbar;
    this.smallRatingBarDetails = smallRatingBarDetails;
  }

  /**
   * Narrows the return type from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRatingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRatingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; attaching, if
    // requested, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_user_rating_detail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRatingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and the first null fixes the id in the error. For example,
    // if only small_rating_bar_details is absent, the nine lookups before it succeed and the
    // message names that last id.
    missingId: {
      id = R.id.btn_see_booking;
      MaterialButton btnSeeBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeBooking == null) {
        break missingId;
      }

      id = R.id.layout_received_ratings;
      LinearLayout layoutReceivedRatings = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceivedRatings == null) {
        break missingId;
      }

      id = R.id.main_rating_bar_given;
      // bind expects the stub not to have been inflated yet. Once inflated, the stub leaves the
      // hierarchy, and this lookup no longer finds a ViewStub under the root.
      ViewStub mainRatingBarGiven = ViewBindings.findChildViewById(rootView, id);
      if (mainRatingBarGiven == null) {
        break missingId;
      }

      id = R.id.main_rating_bar_received;
      ViewStub mainRatingBarReceived = ViewBindings.findChildViewById(rootView, id);
      if (mainRatingBarReceived == null) {
        break missingId;
      }

      id = R.id.rating_details_avatar;
      CircleImageView ratingDetailsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsAvatar == null) {
        break missingId;
      }

      id = R.id.rating_details_date;
      MaterialTextView ratingDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsDate == null) {
        break missingId;
      }

      id = R.id.rating_details_name;
      MaterialTextView ratingDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsName == null) {
        break missingId;
      }

      id = R.id.rating_main_detail_title;
      MaterialTextView ratingMainDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingMainDetailTitle == null) {
        break missingId;
      }

      id = R.id.ratings_detail_toolbar;
      MaterialToolbar ratingsDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingsDetailToolbar == null) {
        break missingId;
      }

      id = R.id.small_rating_bar_details;
      MSRatingBar smallRatingBarDetails = ViewBindings.findChildViewById(rootView, id);
      if (smallRatingBarDetails == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentUserRatingDetailBinding((ConstraintLayout) rootView, btnSeeBooking,
          layoutReceivedRatings, mainRatingBarGiven, mainRatingBarReceived, ratingDetailsAvatar,
          ratingDetailsDate, ratingDetailsName, ratingMainDetailTitle, ratingsDetailToolbar,
          smallRatingBarDetails);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
