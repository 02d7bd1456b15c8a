/*
 * Binds the first title-input registration screen, a ConstraintLayout holding two included
 * sub-layouts, two radio buttons, a radio group and a scroll view. bind finds each include by its
 * ID and binds it with that include's own binding class, so the next-button and registration-title
 * parts arrive as nested bindings rather than plain views. The radio buttons and the group are
 * looked up directly under the root. The whole binding is built only when all six children
 * resolve.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.gallatro.usalinksystem.gallatro.R;

public final class TitleInputFirstLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding whose root is the view found by include_next_btn_layout; its inner views are
   * reached through this object, not through fields here.
   */
  @NonNull
  public final ProRegCommonNextButtonBinding includeNextBtnLayout;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final MaterialRadioButton radioButtonOption1;

  @NonNull
  public final MaterialRadioButton radioButtonOption2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView2;

  private TitleInputFirstLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProRegCommonNextButtonBinding includeNextBtnLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull MaterialRadioButton radioButtonOption1,
      @NonNull MaterialRadioButton radioButtonOption2, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.includeNextBtnLayout = includeNextBtnLayout;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.radioButtonOption1 = radioButtonOption1;
    this.radioButtonOption2 = radioButtonOption2;
    this.radioGroup = radioGroup;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleInputFirstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleInputFirstLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null only when attachToParent is false, because attaching goes through
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.title_input_first_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleInputFirstLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.include_next_btn_layout;
      View includeNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNextBtnLayout == null) {
        break missingId;
      }
      // The nested bind searches only within the included view and throws its own
      // NullPointerException if one of its children is absent, so that message names an inner ID
      // and the outer id variable is never reported.
      ProRegCommonNextButtonBinding binding_includeNextBtnLayout = ProRegCommonNextButtonBinding.bind(includeNextBtnLayout);

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      // The radio buttons are found from the root, not from radioGroup, so this lookup does not
      // depend on whether they sit inside the group.
      id = R.id.radioButton_option1;
      MaterialRadioButton radioButtonOption1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOption1 == null) {
        break missingId;
      }

      id = R.id.radioButton_option2;
      MaterialRadioButton radioButtonOption2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOption2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root element type throws
      // ClassCastException here.
      return new TitleInputFirstLayoutBinding((ConstraintLayout) rootView,
          binding_includeNextBtnLayout, binding_includeRegistrationTitle, radioButtonOption1,
          radioButtonOption2, radioGroup, scrollView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
