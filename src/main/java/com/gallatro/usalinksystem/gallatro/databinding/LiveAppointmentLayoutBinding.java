/*
 * Binds live_appointment_layout, a LinearLayout row with an arrow icon, a multiple-avatar view, a
 * name text, a rating bar, a statuses LinearLayout and two included sub-layouts. bind resolves the
 * seven ids in a fixed order: asap_status, ic_arrow, multiple_user_avatar, status_include,
 * statuses_layout, user_name, user_rating. The two includes are wrapped in LayoutAsapClientBinding
 * and ApointmentStatusLayoutBinding as soon as they are found, so their inner views are reached
 * through those nested bindings. Any missing id stops the chain and is named in the thrown
 * NullPointerException.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.common.MSMultipleImageView;

public final class LiveAppointmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view found under asap_status; its children are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutAsapClientBinding asapStatus;

  @NonNull
  public final ImageView icArrow;

  /**
   * The view under multiple_user_avatar must be an MSMultipleImageView, since the lookup result is
   * cast to that type on assignment.
   */
  @NonNull
  public final MSMultipleImageView multipleUserAvatar;

  /**
   * Nested binding for the view under status_include, built by ApointmentStatusLayoutBinding.bind
   * right after the lookup.
   */
  @NonNull
  public final ApointmentStatusLayoutBinding statusInclude;

  @NonNull
  public final LinearLayout statusesLayout;

  @NonNull
  public final MaterialTextView userName;

  @NonNull
  public final RatingBar userRating;

  private LiveAppointmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAsapClientBinding asapStatus, @NonNull ImageView icArrow,
      @NonNull MSMultipleImageView multipleUserAvatar,
      @NonNull ApointmentStatusLayoutBinding statusInclude, @NonNull LinearLayout statusesLayout,
      @NonNull MaterialTextView userName, @NonNull RatingBar userRating) {
    this.rootView = rootView;
    this.asapStatus = asapStatus;
    this.icArrow = icArrow;
    this.multipleUserAvatar = multipleUserAvatar;
    this.statusInclude = statusInclude;
    this.statusesLayout = statusesLayout;
    this.userName = userName;
    this.userRating = userRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the row's own LinearLayout rather than parent, which bind
    // requires; parent only lends layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_appointment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAppointmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.asap_status;
      // Fetched as a plain View because only the include id is known here; it becomes a
      // LayoutAsapClientBinding just below.
      View asapStatus = ViewBindings.findChildViewById(rootView, id);
      if (asapStatus == null) {
        break missingId;
      }
      LayoutAsapClientBinding binding_asapStatus = LayoutAsapClientBinding.bind(asapStatus);

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.multiple_user_avatar;
      MSMultipleImageView multipleUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (multipleUserAvatar == null) {
        break missingId;
      }

      id = R.id.status_include;
      // Also fetched as a plain View and wrapped immediately, so the constructor gets the typed
      // binding.
      View statusInclude = ViewBindings.findChildViewById(rootView, id);
      if (statusInclude == null) {
        break missingId;
      }
      ApointmentStatusLayoutBinding binding_statusInclude = ApointmentStatusLayoutBinding.bind(statusInclude);

      id = R.id.statuses_layout;
      LinearLayout statusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusesLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      MaterialTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_rating;
      RatingBar userRating = ViewBindings.findChildViewById(rootView, id);
      if (userRating == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout, and the arguments follow the constructor's parameter
      // order with the two nested bindings in place of raw views.
      return new LiveAppointmentLayoutBinding((LinearLayout) rootView, binding_asapStatus, icArrow,
          multipleUserAvatar, binding_statusInclude, statusesLayout, userName, userRating);
    }
    // Example: if status_include is absent, asap_status, ic_arrow and multiple_user_avatar have
    // already resolved, id holds R.id.status_include, and statuses_layout, user_name and
    // user_rating are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
