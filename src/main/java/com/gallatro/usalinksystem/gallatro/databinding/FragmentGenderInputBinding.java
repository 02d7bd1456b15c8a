/*
 * Typed view holder for R.layout.fragment_gender_input: four checkboxes and a LinearLayout. bind
 * checks the five ids in order and builds the instance only when all are present. This layout's
 * root is a FrameLayout, so getRoot and the cast in bind use that type.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentGenderInputBinding implements ViewBinding {
  /**
   * Root of the inflated layout; every field below is found among its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four checkboxes are independent fields; nothing in this class links their checked states.
   */
  @NonNull
  public final MaterialCheckBox checkboxAllGenderInput;

  @NonNull
  public final MaterialCheckBox checkboxFemaleInput;

  @NonNull
  public final MaterialCheckBox checkboxMaleInput;

  @NonNull
  public final MaterialCheckBox checkboxNonbinaryInput;

  @NonNull
  public final LinearLayout llInputGender;

  private FragmentGenderInputBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCheckBox checkboxAllGenderInput,
      @NonNull MaterialCheckBox checkboxFemaleInput,
      @NonNull MaterialCheckBox checkboxMaleInput,
      @NonNull MaterialCheckBox checkboxNonbinaryInput, @NonNull LinearLayout llInputGender) {
    this.rootView = rootView;
    this.checkboxAllGenderInput = checkboxAllGenderInput;
    this.checkboxFemaleInput = checkboxFemaleInput;
    this.checkboxMaleInput = checkboxMaleInput;
    this.checkboxNonbinaryInput = checkboxNonbinaryInput;
    this.llInputGender = llInputGender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach give a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root; addView below needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gender_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is all-gender, female, male, nonbinary, then ll_input_gender; with female and
    // male both missing the message names checkbox_female_input.
    missingId: {
      id = R.id.checkbox_all_gender_input;
      MaterialCheckBox checkboxAllGenderInput = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllGenderInput == null) {
        break missingId;
      }

      id = R.id.checkbox_female_input;
      MaterialCheckBox checkboxFemaleInput = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFemaleInput == null) {
        break missingId;
      }

      id = R.id.checkbox_male_input;
      MaterialCheckBox checkboxMaleInput = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMaleInput == null) {
        break missingId;
      }

      id = R.id.checkbox_nonbinary_input;
      MaterialCheckBox checkboxNonbinaryInput = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNonbinaryInput == null) {
        break missingId;
      }

      id = R.id.ll_input_gender;
      LinearLayout llInputGender = ViewBindings.findChildViewById(rootView, id);
      if (llInputGender == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException here.
      return new FragmentGenderInputBinding((FrameLayout) rootView, checkboxAllGenderInput,
          checkboxFemaleInput, checkboxMaleInput, checkboxNonbinaryInput, llInputGender);
    }
    // id is the first id whose lookup returned null, rendered as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
