/*
 * Binds the views of the fragment_title_input_first_old layout (a toolbar, a scroll view, a
 * two-option radio group and two included sub-layouts) into final fields, so callers reach them
 * without id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child by id in a fixed order, wraps the two includes in their own
 * binding objects, and throws at the first id it cannot find. Once built, an instance never
 * changes.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentTitleInputFirstOldBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the given view to
   * ConstraintLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included next-button layout's own binding rather than the raw view, so its children
   * are reached through that object.
   */
  @NonNull
  public final ProRegCommonNextButtonBinding includeNextBtnLayout;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final MaterialRadioButton radioButtonOption1;

  @NonNull
  public final MaterialRadioButton radioButtonOption2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final MaterialToolbar toolbarUpdateBank;

  /**
   * Private, so every instance comes from bind after each argument has been found in the layout.
   */
  private FragmentTitleInputFirstOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProRegCommonNextButtonBinding includeNextBtnLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull ConstraintLayout linearLayout5, @NonNull MaterialRadioButton radioButtonOption1,
      @NonNull MaterialRadioButton radioButtonOption2, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView scrollView2, @NonNull MaterialToolbar toolbarUpdateBank) {
    this.rootView = rootView;
    this.includeNextBtnLayout = includeNextBtnLayout;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.linearLayout5 = linearLayout5;
    this.radioButtonOption1 = radioButtonOption1;
    this.radioButtonOption2 = radioButtonOption2;
    this.radioGroup = radioGroup;
    this.scrollView2 = scrollView2;
    this.toolbarUpdateBank = toolbarUpdateBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitleInputFirstOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root XML element's layout attributes have no container to
    // produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTitleInputFirstOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so the view returned is this layout's
    // root and not the parent, which inflate with attach set to true would return.
    View root = inflater.inflate(R.layout.fragment_title_input_first_old, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitleInputFirstOldBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one id is reported even if
      // several are absent; a missing radio_group, for example, leaves id at R.id.radio_group, and
      // the message ends with a name like package:id/radio_group.
      id = R.id.include_next_btn_layout;
      View includeNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNextBtnLayout == null) {
        break missingId;
      }
      ProRegCommonNextButtonBinding binding_includeNextBtnLayout = ProRegCommonNextButtonBinding.bind(includeNextBtnLayout);

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      // No lookup here: this field is the root itself, so it cannot be missing.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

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

      id = R.id.toolbar_update_bank;
      MaterialToolbar toolbarUpdateBank = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUpdateBank == null) {
        break missingId;
      }

      return new FragmentTitleInputFirstOldBinding((ConstraintLayout) rootView,
          binding_includeNextBtnLayout, binding_includeRegistrationTitle, linearLayout5,
          radioButtonOption1, radioButtonOption2, radioGroup, scrollView2, toolbarUpdateBank);
    }
    // Reached only through a break, so id always names the absent view; getResourceName turns the
    // int into its package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
