/*
 * Gives typed access to the appointment_v2_item layout: twenty-four directly found child views,
 * the ConstraintLayout root under two fields, and three nested bindings for included sub-layouts.
 * bind walks the ids in a fixed order inside one labeled block, and the first null lookup breaks
 * out to an exception naming that id. For asap_include, asap_include_client and status_include, it
 * first finds the included view and then passes it to that layout's own bind. A failure inside an
 * include therefore surfaces from the nested bind instead of from the message at the end of this
 * one.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.common.MSMultipleImageView;

public final class AppointmentV2ItemBinding implements ViewBinding {
  /**
   * The same object as apptItem; getRoot returns this one, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appointmentContentLayout;

  @NonNull
  public final MaterialTextView appointmentDayOfWeek;

  /**
   * Typed as plain View, so any class of view with this id is accepted; appointmentStatusBarLeft
   * and availableProDivider are typed the same way.
   */
  @NonNull
  public final View appointmentDivider;

  @NonNull
  public final MaterialTextView appointmentPrice;

  @NonNull
  public final View appointmentStatusBarLeft;

  @NonNull
  public final LinearLayout appointmentTitle;

  @NonNull
  public final MaterialTextView appointmentUserName;

  /**
   * Not looked up: bind assigns rootView here, so apptItem and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout apptItem;

  @NonNull
  public final LinearLayout apptStatusesContainer;

  /**
   * A nested binding rather than a view; the card itself is asapInclude.getRoot() and its text is
   * asapInclude.statusTxt.
   */
  @NonNull
  public final ApointmentStatusLayoutBinding asapInclude;

  /**
   * Nested binding over the asap_include_client view, built by LayoutAsapClientBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final LayoutAsapClientBinding asapIncludeClient;

  @NonNull
  public final View availableProDivider;

  @NonNull
  public final ConstraintLayout constraintLayoutOwnData;

  @NonNull
  public final MaterialTextView dayTime;

  @NonNull
  public final LinearLayout isToday;

  @NonNull
  public final MSMultipleImageView multipleUserAvatar;

  @NonNull
  public final MaterialTextView rescheduleDate;

  @NonNull
  public final LinearLayout rescheduleDateLayout;

  @NonNull
  public final MaterialTextView scheduleEnd;

  @NonNull
  public final MaterialTextView scheduleStart;

  /**
   * Nested binding over the status_include view, built by StatusGroupViewBinding.bind.
   */
  @NonNull
  public final StatusGroupViewBinding statusInclude;

  @NonNull
  public final MaterialTextView textViewDayRepresentation;

  @NonNull
  public final MaterialTextView txtApptExpiration;

  @NonNull
  public final MaterialTextView userAddress;

  @NonNull
  public final LinearLayout userAppointmentLayout;

  @NonNull
  public final MaterialTextView userDistance;

  @NonNull
  public final RatingBar userRatingBar;

  @NonNull
  public final MaterialTextView userService;

  /**
   * Called only from bind once every lookup and nested bind has succeeded, so each field here is
   * non-null.
   */
  private AppointmentV2ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appointmentContentLayout,
      @NonNull MaterialTextView appointmentDayOfWeek, @NonNull View appointmentDivider,
      @NonNull MaterialTextView appointmentPrice, @NonNull View appointmentStatusBarLeft,
      @NonNull LinearLayout appointmentTitle, @NonNull MaterialTextView appointmentUserName,
      @NonNull ConstraintLayout apptItem, @NonNull LinearLayout apptStatusesContainer,
      @NonNull ApointmentStatusLayoutBinding asapInclude,
      @NonNull LayoutAsapClientBinding asapIncludeClient, @NonNull View availableProDivider,
      @NonNull ConstraintLayout constraintLayoutOwnData, @NonNull MaterialTextView dayTime,
      @NonNull LinearLayout isToday, @NonNull MSMultipleImageView multipleUserAvatar,
      @NonNull MaterialTextView rescheduleDate, @NonNull LinearLayout rescheduleDateLayout,
      @NonNull MaterialTextView scheduleEnd, @NonNull MaterialTextView scheduleStart,
      @NonNull StatusGroupViewBinding statusInclude,
      @NonNull MaterialTextView textViewDayRepresentation,
      @NonNull MaterialTextView txtApptExpiration, @NonNull MaterialTextView userAddress,
      @NonNull LinearLayout userAppointmentLayout, @NonNull MaterialTextView userDistance,
      @NonNull RatingBar userRatingBar, @NonNull MaterialTextView userService) {
    this.rootView = rootView;
    this.appointmentContentLayout = appointmentContentLayout;
    this.appointmentDayOfWeek = appointmentDayOfWeek;
    this.appointmentDivider = appointmentDivider;
    this.appointmentPrice = appointmentPrice;
    this.appointmentStatusBarLeft = appointmentStatusBarLeft;
    this.appointmentTitle = appointmentTitle;
    this.appointmentUserName = appointmentUserName;
    this.apptItem = apptItem;
    this.apptStatusesContainer = apptStatusesContainer;
    this.asapInclude = asapInclude;
    this.asapIncludeClient = asapIncludeClient;
    this.availableProDivider = availableProDivider;
    this.constraintLayoutOwnData = constraintLayoutOwnData;
    this.dayTime = dayTime;
    this.isToday = isToday;
    this.multipleUserAvatar = multipleUserAvatar;
    this.rescheduleDate = rescheduleDate;
    this.rescheduleDateLayout = rescheduleDateLayout;
    this.scheduleEnd = scheduleEnd;
    this.scheduleStart = scheduleStart;
    this.statusInclude = statusInclude;
    this.textViewDayRepresentation = textViewDayRepresentation;
    this.txtApptExpiration = txtApptExpiration;
    this.userAddress = userAddress;
    this.userAppointmentLayout = userAppointmentLayout;
    this.userDistance = userDistance;
    this.userRatingBar = userRatingBar;
    this.userService = userService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, the same instance as apptItem.
    return rootView;
  }

  @NonNull
  public static AppointmentV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentV2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and addView attaches afterwards, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.appointment_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentV2ItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and names the view that
    // was not found.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with both appointment_price and
      // user_service absent, the exception names appointment_price because the block exits at the
      // first null.
      id = R.id.appointment_content_layout;
      // The lookup result is cast to the variable's type at this assignment, so a view of another
      // class under this id throws ClassCastException, not the missing-view exception.
      LinearLayout appointmentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentContentLayout == null) {
        break missingId;
      }

      id = R.id.appointment_day_of_week;
      MaterialTextView appointmentDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDayOfWeek == null) {
        break missingId;
      }

      id = R.id.appointment_divider;
      View appointmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDivider == null) {
        break missingId;
      }

      id = R.id.appointment_price;
      MaterialTextView appointmentPrice = ViewBindings.findChildViewById(rootView, id);
      if (appointmentPrice == null) {
        break missingId;
      }

      id = R.id.appointment_status_bar_left;
      View appointmentStatusBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatusBarLeft == null) {
        break missingId;
      }

      id = R.id.appointment_title;
      LinearLayout appointmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTitle == null) {
        break missingId;
      }

      id = R.id.appointment_user_name;
      MaterialTextView appointmentUserName = ViewBindings.findChildViewById(rootView, id);
      if (appointmentUserName == null) {
        break missingId;
      }

      // The root is taken as it is and id is not changed, so a root of another type throws
      // ClassCastException here, before any later lookup.
      ConstraintLayout apptItem = (ConstraintLayout) rootView;

      id = R.id.appt_statuses_container;
      LinearLayout apptStatusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (apptStatusesContainer == null) {
        break missingId;
      }

      // Looked up as a plain View because the include's root is handed to a nested bind rather
      // than stored.
      id = R.id.asap_include;
      View asapInclude = ViewBindings.findChildViewById(rootView, id);
      if (asapInclude == null) {
        break missingId;
      }
      // The nested bind searches inside the include and casts it to MaterialCardView; a missing
      // status_txt throws from there with its own message, so this method's message at the end is
      // skipped.
      ApointmentStatusLayoutBinding binding_asapInclude = ApointmentStatusLayoutBinding.bind(asapInclude);

      id = R.id.asap_include_client;
      View asapIncludeClient = ViewBindings.findChildViewById(rootView, id);
      if (asapIncludeClient == null) {
        break missingId;
      }
      // Any exception from LayoutAsapClientBinding.bind propagates straight out of this method,
      // and lookups after this point do not run.
      LayoutAsapClientBinding binding_asapIncludeClient = LayoutAsapClientBinding.bind(asapIncludeClient);

      id = R.id.available_pro_divider;
      View availableProDivider = ViewBindings.findChildViewById(rootView, id);
      if (availableProDivider == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOwnData;
      ConstraintLayout constraintLayoutOwnData = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOwnData == null) {
        break missingId;
      }

      id = R.id.day_time;
      MaterialTextView dayTime = ViewBindings.findChildViewById(rootView, id);
      if (dayTime == null) {
        break missingId;
      }

      id = R.id.is_today;
      LinearLayout isToday = ViewBindings.findChildViewById(rootView, id);
      if (isToday == null) {
        break missingId;
      }

      // MSMultipleImageView comes from the app's ui.common package; only its presence and type are
      // checked here.
      id = R.id.multiple_user_avatar;
      MSMultipleImageView multipleUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (multipleUserAvatar == null) {
        break missingId;
      }

      id = R.id.reschedule_date;
      MaterialTextView rescheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleDate == null) {
        break missingId;
      }

      id = R.id.reschedule_date_layout;
      LinearLayout rescheduleDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleDateLayout == null) {
        break missingId;
      }

      id = R.id.schedule_end;
      MaterialTextView scheduleEnd = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEnd == null) {
        break missingId;
      }

      id = R.id.schedule_start;
      MaterialTextView scheduleStart = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStart == null) {
        break missingId;
      }

      id = R.id.status_include;
      View statusInclude = ViewBindings.findChildViewById(rootView, id);
      if (statusInclude == null) {
        break missingId;
      }
      // Same two-step pattern as the other includes: the include view must exist here, then
      // StatusGroupViewBinding.bind receives it, and any exception it throws ends this bind.
      StatusGroupViewBinding binding_statusInclude = StatusGroupViewBinding.bind(statusInclude);

      id = R.id.text_view_day_representation;
      MaterialTextView textViewDayRepresentation = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayRepresentation == null) {
        break missingId;
      }

      id = R.id.txt_appt_expiration;
      MaterialTextView txtApptExpiration = ViewBindings.findChildViewById(rootView, id);
      if (txtApptExpiration == null) {
        break missingId;
      }

      id = R.id.user_address;
      MaterialTextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_appointment_layout;
      LinearLayout userAppointmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAppointmentLayout == null) {
        break missingId;
      }

      id = R.id.user_distance;
      MaterialTextView userDistance = ViewBindings.findChildViewById(rootView, id);
      if (userDistance == null) {
        break missingId;
      }

      id = R.id.user_rating_bar;
      // A framework RatingBar, unlike the MSRatingBar of the pro profile binding; any RatingBar
      // subclass under this id passes the cast.
      RatingBar userRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (userRatingBar == null) {
        break missingId;
      }

      id = R.id.user_service;
      MaterialTextView userService = ViewBindings.findChildViewById(rootView, id);
      if (userService == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups and three nested binds succeeded; rootView is
      // passed twice, once as the root and once as apptItem.
      return new AppointmentV2ItemBinding((ConstraintLayout) rootView, appointmentContentLayout,
          appointmentDayOfWeek, appointmentDivider, appointmentPrice, appointmentStatusBarLeft,
          appointmentTitle, appointmentUserName, apptItem, apptStatusesContainer,
          binding_asapInclude, binding_asapIncludeClient, availableProDivider,
          constraintLayoutOwnData, dayTime, isToday, multipleUserAvatar, rescheduleDate,
          rescheduleDateLayout, scheduleEnd, scheduleStart, binding_statusInclude,
          textViewDayRepresentation, txtApptExpiration, userAddress, userAppointmentLayout,
          userDistance, userRatingBar, userService);
    }
    // getResourceName gives the full package:type/entry name for the id; an id unknown to these
    // resources throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
