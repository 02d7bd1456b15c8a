/*
 * Binds layout viewgroup_appointment_item_header_profile. bind finds its plain child views and
 * three included sub-layouts, wraps each included view in its own binding class, and builds one
 * instance whose fields never change. Two of the includes use the same binding type but are bound
 * separately. Both inflate overloads end in bind, and the first missing view stops it with a
 * NullPointerException that names that view's id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupAppointmentItemHeaderProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar appointmentRating;

  /**
   * Same binding type as statusName; the two are separate instances, each bound to its own
   * included view, so their inner views do not mix.
   */
  @NonNull
  public final ApointmentStatusLayoutBinding asapInclude;

  /**
   * A nested binding built from the view with id layout_image_pro; its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutMultipleImageBinding layoutImagePro;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final ApointmentStatusLayoutBinding statusName;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView txtApptExpiration;

  @NonNull
  public final MaterialTextView txtPrice;

  private ViewgroupAppointmentItemHeaderProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar appointmentRating, @NonNull ApointmentStatusLayoutBinding asapInclude,
      @NonNull LayoutMultipleImageBinding layoutImagePro, @NonNull RelativeLayout rlUser,
      @NonNull ApointmentStatusLayoutBinding statusName, @NonNull MaterialTextView title,
      @NonNull MaterialTextView txtApptExpiration, @NonNull MaterialTextView txtPrice) {
    this.rootView = rootView;
    this.appointmentRating = appointmentRating;
    this.asapInclude = asapInclude;
    this.layoutImagePro = layoutImagePro;
    this.rlUser = rlUser;
    this.statusName = statusName;
    this.title = title;
    this.txtApptExpiration = txtApptExpiration;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupAppointmentItemHeaderProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupAppointmentItemHeaderProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent only supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.viewgroup_appointment_item_header_profile, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupAppointmentItemHeaderProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception below can name it.
    int id;
    // id is set before every lookup, so the message names the first failure in this order; for
    // example, if rl_user and title are both absent, only rl_user is reported.
    missingId: {
      id = R.id.appointment_rating;
      RatingBar appointmentRating = ViewBindings.findChildViewById(rootView, id);
      if (appointmentRating == null) {
        break missingId;
      }

      id = R.id.asap_include;
      View asapInclude = ViewBindings.findChildViewById(rootView, id);
      if (asapInclude == null) {
        break missingId;
      }
      // The inner bind runs right after the view is found and can throw its own
      // NullPointerException if the included layout lacks a required view.
      ApointmentStatusLayoutBinding binding_asapInclude = ApointmentStatusLayoutBinding.bind(asapInclude);

      id = R.id.layout_image_pro;
      View layoutImagePro = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagePro == null) {
        break missingId;
      }
      LayoutMultipleImageBinding binding_layoutImagePro = LayoutMultipleImageBinding.bind(layoutImagePro);

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.status_name;
      View statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }
      // A second copy of the same included layout; binding it on its own keeps its lookups inside
      // the status_name view, apart from asap_include.
      ApointmentStatusLayoutBinding binding_statusName = ApointmentStatusLayoutBinding.bind(statusName);

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_appt_expiration;
      MaterialTextView txtApptExpiration = ViewBindings.findChildViewById(rootView, id);
      if (txtApptExpiration == null) {
        break missingId;
      }

      id = R.id.txt_price;
      MaterialTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new ViewgroupAppointmentItemHeaderProfileBinding((ConstraintLayout) rootView,
          appointmentRating, binding_asapInclude, binding_layoutImagePro, rlUser, binding_statusName,
          title, txtApptExpiration, txtPrice);
    }
    // Reached only after a break; getResourceName gives the readable name of the failing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
