/*
 * Binds the viewgroup_radio_edittext layout, whose LinearLayout root holds a checkbox, an image, a
 * nested LinearLayout and seven MaterialTextViews. inflate builds the tree and calls bind. bind
 * looks up ten children one by one and passes them all to the private constructor, so any instance
 * it returns has every field filled. The lookups follow a fixed order, and the first absent ID
 * ends binding with an exception that names it, so later views are never checked.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupRadioEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxService;

  /**
   * The field is typed MaterialTextView despite the editText name. The price field below is the
   * same, so only TextView methods are reachable through either field.
   */
  @NonNull
  public final MaterialTextView editTextViewgroupRadioDuration;

  @NonNull
  public final MaterialTextView editTextViewgroupRadioPrice;

  @NonNull
  public final ImageView imgRequirement;

  /**
   * This is a LinearLayout found below the root and is a different object from rootView. Its
   * children are reachable here only where they are among the bound IDs.
   */
  @NonNull
  public final LinearLayout llRequirements;

  @NonNull
  public final MaterialTextView textViewDescription;

  @NonNull
  public final MaterialTextView textviewDetailAge;

  @NonNull
  public final MaterialTextView textviewDetailGender;

  @NonNull
  public final MaterialTextView textviewUserRequirement;

  @NonNull
  public final MaterialTextView txtFirstRequirement;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private ViewgroupRadioEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkboxService,
      @NonNull MaterialTextView editTextViewgroupRadioDuration,
      @NonNull MaterialTextView editTextViewgroupRadioPrice, @NonNull ImageView imgRequirement,
      @NonNull LinearLayout llRequirements, @NonNull MaterialTextView textViewDescription,
      @NonNull MaterialTextView textviewDetailAge, @NonNull MaterialTextView textviewDetailGender,
      @NonNull MaterialTextView textviewUserRequirement,
      @NonNull MaterialTextView txtFirstRequirement) {
    this.rootView = rootView;
    this.checkboxService = checkboxService;
    this.editTextViewgroupRadioDuration = editTextViewgroupRadioDuration;
    this.editTextViewgroupRadioPrice = editTextViewgroupRadioPrice;
    this.imgRequirement = imgRequirement;
    this.llRequirements = llRequirements;
    this.textViewDescription = textViewDescription;
    this.textviewDetailAge = textviewDetailAge;
    this.textviewDetailGender = textviewDetailGender;
    this.textviewUserRequirement = textviewUserRequirement;
    this.txtFirstRequirement = txtFirstRequirement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupRadioEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupRadioEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps bind working on the layout root in both
    // cases. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.viewgroup_radio_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupRadioEdittextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all ten checks a single error exit, and id always holds the ID of
    // the lookup that failed. For example, if text_view_description is missing, the checkbox, both
    // duration/price views, the image and ll_requirements are already found. id then equals
    // R.id.text_view_description, and the age, gender, user-requirement and first-requirement
    // lookups are skipped.
    missingId: {
      id = R.id.checkbox_service;
      MaterialCheckBox checkboxService = ViewBindings.findChildViewById(rootView, id);
      if (checkboxService == null) {
        break missingId;
      }

      id = R.id.edit_text_viewgroup_radio_duration;
      MaterialTextView editTextViewgroupRadioDuration = ViewBindings.findChildViewById(rootView, id);
      if (editTextViewgroupRadioDuration == null) {
        break missingId;
      }

      id = R.id.edit_text_viewgroup_radio_price;
      MaterialTextView editTextViewgroupRadioPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextViewgroupRadioPrice == null) {
        break missingId;
      }

      id = R.id.img_requirement;
      ImageView imgRequirement = ViewBindings.findChildViewById(rootView, id);
      if (imgRequirement == null) {
        break missingId;
      }

      id = R.id.ll_requirements;
      LinearLayout llRequirements = ViewBindings.findChildViewById(rootView, id);
      if (llRequirements == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      MaterialTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textview_detail_age;
      MaterialTextView textviewDetailAge = ViewBindings.findChildViewById(rootView, id);
      if (textviewDetailAge == null) {
        break missingId;
      }

      id = R.id.textview_detail_gender;
      MaterialTextView textviewDetailGender = ViewBindings.findChildViewById(rootView, id);
      if (textviewDetailGender == null) {
        break missingId;
      }

      id = R.id.textview_user_requirement;
      MaterialTextView textviewUserRequirement = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserRequirement == null) {
        break missingId;
      }

      id = R.id.txt_first_requirement;
      MaterialTextView txtFirstRequirement = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstRequirement == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here, after all ten lookups succeeded.
      return new ViewgroupRadioEdittextBinding((LinearLayout) rootView, checkboxService,
          editTextViewgroupRadioDuration, editTextViewgroupRadioPrice, imgRequirement,
          llRequirements, textViewDescription, textviewDetailAge, textviewDetailGender,
          textviewUserRequirement, txtFirstRequirement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
