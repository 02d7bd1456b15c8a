/*
 * Holds typed references to the views of the current-address layout so callers can reach them
 * without their own id lookups. Callers get an instance from either inflate overload, which builds
 * the layout and hands its root to bind, or they call bind directly on a view tree built
 * elsewhere. bind finds each required child by id, wraps every included sub-layout in its own
 * binding object, and passes all of them to the private constructor, so each public field is set
 * once and never changes. If any required view is absent, no instance is made and bind throws
 * instead.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

/**
 * Instances come only from bind, since the constructor is private, and every reference is final,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentCurrentAddressBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object that linearLayoutCurrentAddress
   * refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressFieldsLayout;

  @NonNull
  public final MSDividerLine dividerAddress;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Binding over the included view with id include_address_full; its inner views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ViewgroupInputTextfieldSwitchBinding includeAddressFull;

  /**
   * The apartment, city, state, street and zip inputs all reuse ViewgroupInputFieldGenericBinding,
   * each one bound to a different included view.
   */
  @NonNull
  public final ViewgroupInputFieldGenericBinding includeApartmentInput;

  @NonNull
  public final ViewgroupInputFieldGenericBinding includeCityInput;

  @NonNull
  public final ProRegCommonNextButtonBinding includeNextBtnLayout;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final ViewgroupInputFieldGenericBinding includeStateInput;

  @NonNull
  public final ViewgroupInputFieldGenericBinding includeStreetInput;

  @NonNull
  public final ViewgroupInputFieldGenericBinding includeZipInput;

  /**
   * Refers to the root view itself, cast in bind, not to a separate child, so this field and
   * getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayoutCurrentAddress;

  @NonNull
  public final ScrollView scrollViewCurrentAddress;

  @NonNull
  public final MaterialToolbar toolbarAddState;

  private FragmentCurrentAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressFieldsLayout, @NonNull MSDividerLine dividerAddress,
      @NonNull MaterialTextView footerText,
      @NonNull ViewgroupInputTextfieldSwitchBinding includeAddressFull,
      @NonNull ViewgroupInputFieldGenericBinding includeApartmentInput,
      @NonNull ViewgroupInputFieldGenericBinding includeCityInput,
      @NonNull ProRegCommonNextButtonBinding includeNextBtnLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull ViewgroupInputFieldGenericBinding includeStateInput,
      @NonNull ViewgroupInputFieldGenericBinding includeStreetInput,
      @NonNull ViewgroupInputFieldGenericBinding includeZipInput,
      @NonNull ConstraintLayout linearLayoutCurrentAddress,
      @NonNull ScrollView scrollViewCurrentAddress, @NonNull MaterialToolbar toolbarAddState) {
    this.rootView = rootView;
    this.addressFieldsLayout = addressFieldsLayout;
    this.dividerAddress = dividerAddress;
    this.footerText = footerText;
    this.includeAddressFull = includeAddressFull;
    this.includeApartmentInput = includeApartmentInput;
    this.includeCityInput = includeCityInput;
    this.includeNextBtnLayout = includeNextBtnLayout;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.includeStateInput = includeStateInput;
    this.includeStreetInput = includeStreetInput;
    this.includeZipInput = includeZipInput;
    this.linearLayoutCurrentAddress = linearLayoutCurrentAddress;
    this.scrollViewCurrentAddress = scrollViewCurrentAddress;
    this.toolbarAddState = toolbarAddState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentCurrentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params for the
    // root from parent, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_current_address, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object points at the same views the parent
    // now holds.
    return bind(root);
  }

  /**
   * Works on any view tree that contains the expected ids, whether inflated here or elsewhere;
   * rootView must be a ConstraintLayout, because it is cast to one both for the root field and for
   * linearLayoutCurrentAddress.
   */
  @NonNull
  public static FragmentCurrentAddressBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing, and the return at its end is reached only when every lookup succeeds. For example,
    // if divider_address is absent, the block is left right after address_fields_layout was found,
    // id holds R.id.divider_address, and the message names that id.
    missingId: {
      id = R.id.address_fields_layout;
      LinearLayout addressFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressFieldsLayout == null) {
        break missingId;
      }

      id = R.id.divider_address;
      MSDividerLine dividerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddress == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.include_address_full;
      View includeAddressFull = ViewBindings.findChildViewById(rootView, id);
      if (includeAddressFull == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, so its nested binding is ready before
      // the later lookups run.
      ViewgroupInputTextfieldSwitchBinding binding_includeAddressFull = ViewgroupInputTextfieldSwitchBinding.bind(includeAddressFull);

      id = R.id.include_apartment_input;
      View includeApartmentInput = ViewBindings.findChildViewById(rootView, id);
      if (includeApartmentInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericBinding binding_includeApartmentInput = ViewgroupInputFieldGenericBinding.bind(includeApartmentInput);

      id = R.id.include_city_input;
      View includeCityInput = ViewBindings.findChildViewById(rootView, id);
      if (includeCityInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericBinding binding_includeCityInput = ViewgroupInputFieldGenericBinding.bind(includeCityInput);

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

      id = R.id.include_state_input;
      View includeStateInput = ViewBindings.findChildViewById(rootView, id);
      if (includeStateInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericBinding binding_includeStateInput = ViewgroupInputFieldGenericBinding.bind(includeStateInput);

      id = R.id.include_street_input;
      View includeStreetInput = ViewBindings.findChildViewById(rootView, id);
      if (includeStreetInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericBinding binding_includeStreetInput = ViewgroupInputFieldGenericBinding.bind(includeStreetInput);

      id = R.id.include_zip_input;
      View includeZipInput = ViewBindings.findChildViewById(rootView, id);
      if (includeZipInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericBinding binding_includeZipInput = ViewgroupInputFieldGenericBinding.bind(includeZipInput);

      // No lookup here: the root itself is used, so this entry can never reach the missing-view
      // path; a root of any other type throws ClassCastException at this cast.
      ConstraintLayout linearLayoutCurrentAddress = (ConstraintLayout) rootView;

      id = R.id.scrollView_current_address;
      ScrollView scrollViewCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCurrentAddress == null) {
        break missingId;
      }

      id = R.id.toolbar_add_state;
      MaterialToolbar toolbarAddState = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddState == null) {
        break missingId;
      }

      return new FragmentCurrentAddressBinding((ConstraintLayout) rootView, addressFieldsLayout,
          dividerAddress, footerText,
          binding_includeAddressFull, binding_includeApartmentInput, binding_includeCityInput,
          binding_includeNextBtnLayout, binding_includeRegistrationTitle, binding_includeStateInput,
          binding_includeStreetInput, binding_includeZipInput, linearLayoutCurrentAddress,
          scrollViewCurrentAddress, toolbarAddState);
    }
    // Runs only after a break, so id holds the failing lookup; getResourceName turns that number
    // into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of inflate and bind never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
