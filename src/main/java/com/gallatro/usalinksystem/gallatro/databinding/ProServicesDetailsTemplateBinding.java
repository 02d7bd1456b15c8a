/*
 * Holds references to a service detail template: a LinearLayout root containing a
 * ConstraintLayout, a divider View and six MaterialTextView fields for title, price, duration,
 * gender, age and requirements. inflate builds the pro_services_details_template layout,
 * optionally adds it to a parent, and passes it to bind. bind searches below the root for each of
 * the eight IDs in a fixed order, storing each ID in a shared variable first so the first failed
 * lookup can be reported by name. Callers then read the final public fields; the class never
 * changes the views itself.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ProServicesDetailsTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root, so it is a child container distinct from the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintService;

  @NonNull
  public final MaterialTextView proServiceDetailAge;

  /**
   * Typed as plain View, so any view class under pro_service_detail_divider passes the lookup; the
   * text fields, by contrast, require MaterialTextView.
   */
  @NonNull
  public final View proServiceDetailDivider;

  @NonNull
  public final MaterialTextView proServiceDetailDuration;

  @NonNull
  public final MaterialTextView proServiceDetailGender;

  @NonNull
  public final MaterialTextView proServiceDetailPrice;

  @NonNull
  public final MaterialTextView proServiceDetailRequirements;

  @NonNull
  public final MaterialTextView proServiceDetailTitle;

  private ProServicesDetailsTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintService, @NonNull MaterialTextView proServiceDetailAge,
      @NonNull View proServiceDetailDivider, @NonNull MaterialTextView proServiceDetailDuration,
      @NonNull MaterialTextView proServiceDetailGender,
      @NonNull MaterialTextView proServiceDetailPrice,
      @NonNull MaterialTextView proServiceDetailRequirements,
      @NonNull MaterialTextView proServiceDetailTitle) {
    this.rootView = rootView;
    this.constraintService = constraintService;
    this.proServiceDetailAge = proServiceDetailAge;
    this.proServiceDetailDivider = proServiceDetailDivider;
    this.proServiceDetailDuration = proServiceDetailDuration;
    this.proServiceDetailGender = proServiceDetailGender;
    this.proServiceDetailPrice = proServiceDetailPrice;
    this.proServiceDetailRequirements = proServiceDetailRequirements;
    this.proServiceDetailTitle = proServiceDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProServicesDetailsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProServicesDetailsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; because attachToRoot is false, the call returns the
    // inflated root, which is what bind must receive.
    View root = inflater.inflate(R.layout.pro_services_details_template, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProServicesDetailsTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.constraint_service;
      ConstraintLayout constraintService = ViewBindings.findChildViewById(rootView, id);
      if (constraintService == null) {
        break missingId;
      }

      id = R.id.pro_service_detail_age;
      MaterialTextView proServiceDetailAge = ViewBindings.findChildViewById(rootView, id);
      if (proServiceDetailAge == null) {
        break missingId;
      }

      id = R.id.pro_service_detail_divider;
      // findChildViewById is generic, so each assignment casts to the declared type; a view of the
      // wrong class under a listed ID throws ClassCastException rather than reaching the null
      // check.
      View proServiceDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (proServiceDetailDivider == null) {
        break missingId;
      }

      id = R.id.pro_service_detail_duration;
      MaterialTextView proServiceDetailDuration = ViewBindings.findChildViewById(rootView, id);
      if (proServiceDetailDuration == null) {
        break missingId;
      }

      id = R.id.pro_service_detail_gender;
      MaterialTextView proServiceDetailGender = ViewBindings.findChildViewById(rootView, id);
      if (proServiceDetailGender == null) {
        break missingId;
      }

      id = R.id.pro_service_detail_price;
      MaterialTextView proServiceDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (proServiceDetailPrice == null) {
        break missingId;
      }

      id = R.id.pro_service_detail_requirements;
      MaterialTextView proServiceDetailRequirements = ViewBindings.findChildViewById(rootView, id);
      if (proServiceDetailRequirements == null) {
        break missingId;
      }

      id = R.id.pro_service_detail_title;
      MaterialTextView proServiceDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (proServiceDetailTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded to get here; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ProServicesDetailsTemplateBinding((LinearLayout) rootView, constraintService,
          proServiceDetailAge, proServiceDetailDivider, proServiceDetailDuration,
          proServiceDetailGender, proServiceDetailPrice, proServiceDetailRequirements,
          proServiceDetailTitle);
    }
    // If pro_service_detail_price is missing, for example, id holds its ID after the break, the
    // message ends with its full resource name, and the requirements and title lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
