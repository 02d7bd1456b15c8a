/*
 * Binds the address-verify layout to typed references so callers reach its views without repeated
 * lookups. Callers either use an inflate method, which builds the view tree and hands its root to
 * bind, or call bind on a tree they already inflated. bind checks each required id in a fixed
 * order and wraps the five input-field includes and the title include in their own binding
 * objects. It builds an instance only when every lookup succeeds, and otherwise throws naming the
 * first id it could not find. All references are final, so an instance reflects the tree it was
 * built from and is never refreshed.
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
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

/**
 * Holds the root and one final reference per required child. Each field is set once in the private
 * constructor, so an instance only comes from bind and no field is null afterward.
 */
public final class FragmentAddressVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressFieldsLayout;

  @NonNull
  public final MSMaterialButton btnSave;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Include fields hold nested bindings rather than raw views. The five input includes share one
   * binding type, so only the field they sit in tells them apart.
   */
  @NonNull
  public final ViewgroupInputFieldGenericTvBinding includeApartmentInput;

  @NonNull
  public final ViewgroupInputFieldGenericTvBinding includeCityInput;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final ViewgroupInputFieldGenericTvBinding includeStateInput;

  @NonNull
  public final ViewgroupInputFieldGenericTvBinding includeStreetInput;

  @NonNull
  public final ViewgroupInputFieldGenericTvBinding includeZipInput;

  @NonNull
  public final ScrollView scrollViewCurrentAddress;

  @NonNull
  public final MaterialToolbar toolbarAddState;

  /**
   * Private, so the only way to get an instance is through bind, which first checks that every
   * argument was found.
   */
  private FragmentAddressVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressFieldsLayout, @NonNull MSMaterialButton btnSave,
      @NonNull MaterialTextView footerText,
      @NonNull ViewgroupInputFieldGenericTvBinding includeApartmentInput,
      @NonNull ViewgroupInputFieldGenericTvBinding includeCityInput,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull ViewgroupInputFieldGenericTvBinding includeStateInput,
      @NonNull ViewgroupInputFieldGenericTvBinding includeStreetInput,
      @NonNull ViewgroupInputFieldGenericTvBinding includeZipInput,
      @NonNull ScrollView scrollViewCurrentAddress,
      @NonNull MaterialToolbar toolbarAddState) {
    this.rootView = rootView;
    this.addressFieldsLayout = addressFieldsLayout;
    this.btnSave = btnSave;
    this.footerText = footerText;
    this.includeApartmentInput = includeApartmentInput;
    this.includeCityInput = includeCityInput;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.includeStateInput = includeStateInput;
    this.includeStreetInput = includeStreetInput;
    this.includeZipInput = includeZipInput;
    this.scrollViewCurrentAddress = scrollViewCurrentAddress;
    this.toolbarAddState = toolbarAddState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout parameters and left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout parameters,
    // and attaches the root by hand below. This keeps the returned root the inflated view instead
    // of the parent. If attachToParent is true and parent is null, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_address_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws, the root stays inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddressVerifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.address_fields_layout;
      // Lookups run in this fixed order, so when several views are absent the exception names only
      // the first. For example, with both btnSave and footer_text absent, the message names
      // btnSave.
      LinearLayout addressFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressFieldsLayout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MSMaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.include_apartment_input;
      // An included layout is first found as a plain View, then passed to its own binding's bind,
      // which performs that layout's lookups. Any exception that call throws is not caught here
      // and leaves this method.
      View includeApartmentInput = ViewBindings.findChildViewById(rootView, id);
      if (includeApartmentInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericTvBinding binding_includeApartmentInput = ViewgroupInputFieldGenericTvBinding.bind(includeApartmentInput);

      id = R.id.include_city_input;
      View includeCityInput = ViewBindings.findChildViewById(rootView, id);
      if (includeCityInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericTvBinding binding_includeCityInput = ViewgroupInputFieldGenericTvBinding.bind(includeCityInput);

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
      ViewgroupInputFieldGenericTvBinding binding_includeStateInput = ViewgroupInputFieldGenericTvBinding.bind(includeStateInput);

      id = R.id.include_street_input;
      View includeStreetInput = ViewBindings.findChildViewById(rootView, id);
      if (includeStreetInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericTvBinding binding_includeStreetInput = ViewgroupInputFieldGenericTvBinding.bind(includeStreetInput);

      id = R.id.include_zip_input;
      View includeZipInput = ViewBindings.findChildViewById(rootView, id);
      if (includeZipInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericTvBinding binding_includeZipInput = ViewgroupInputFieldGenericTvBinding.bind(includeZipInput);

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

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout, so bind must get this layout's own root view.
      return new FragmentAddressVerifyBinding((ConstraintLayout) rootView, addressFieldsLayout,
          btnSave, footerText, binding_includeApartmentInput, binding_includeCityInput,
          binding_includeRegistrationTitle, binding_includeStateInput, binding_includeStreetInput,
          binding_includeZipInput, scrollViewCurrentAddress, toolbarAddState);
    }
    // getResourceName gives the full package:type/entry name, so a missing btnSave is reported as
    // the app package followed by ":id/btnSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
