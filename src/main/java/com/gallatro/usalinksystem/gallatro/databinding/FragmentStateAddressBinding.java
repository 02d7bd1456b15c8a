/*
 * Binds the fragment_state_address layout to typed fields. Five of them are
 * ViewGroupPreviewTextGenericBinding instances for the included apartment, city, state, street and
 * zip inputs. bind walks the ids in a fixed order, binds each include as soon as it is found, and
 * leaves the labelled block at the first absent view. It calls the private constructor only when
 * all eight lookups succeed. inflate adds only parent attachment before delegating to bind, so
 * both entry points share the same checks.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentStateAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView editAddressFooterTxt;

  /**
   * All five include fields share one binding type, so each field's meaning comes only from the id
   * it was found by; swapping arguments in the constructor call would still compile but swap the
   * inputs.
   */
  @NonNull
  public final ViewGroupPreviewTextGenericBinding includeApartmentInput;

  @NonNull
  public final ViewGroupPreviewTextGenericBinding includeCityInput;

  @NonNull
  public final ViewGroupPreviewTextGenericBinding includeStateInput;

  @NonNull
  public final ViewGroupPreviewTextGenericBinding includeStreetInput;

  @NonNull
  public final ViewGroupPreviewTextGenericBinding includeZipInput;

  @NonNull
  public final ScrollView scrollViewCurrentAddress;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentStateAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView editAddressFooterTxt,
      @NonNull ViewGroupPreviewTextGenericBinding includeApartmentInput,
      @NonNull ViewGroupPreviewTextGenericBinding includeCityInput,
      @NonNull ViewGroupPreviewTextGenericBinding includeStateInput,
      @NonNull ViewGroupPreviewTextGenericBinding includeStreetInput,
      @NonNull ViewGroupPreviewTextGenericBinding includeZipInput,
      @NonNull ScrollView scrollViewCurrentAddress, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.editAddressFooterTxt = editAddressFooterTxt;
    this.includeApartmentInput = includeApartmentInput;
    this.includeCityInput = includeCityInput;
    this.includeStateInput = includeStateInput;
    this.includeStreetInput = includeStreetInput;
    this.includeZipInput = includeZipInput;
    this.scrollViewCurrentAddress = scrollViewCurrentAddress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind needs; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_state_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateAddressBinding bind(@NonNull View rootView) {
    // Holds the id being tried; the exception path reads it to name the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.edit_address_footer_txt;
      MaterialTextView editAddressFooterTxt = ViewBindings.findChildViewById(rootView, id);
      if (editAddressFooterTxt == null) {
        break missingId;
      }

      id = R.id.include_apartment_input;
      View includeApartmentInput = ViewBindings.findChildViewById(rootView, id);
      if (includeApartmentInput == null) {
        break missingId;
      }
      // Each include is bound right after its lookup and before the next id is tried, so a throw
      // from the nested bind stops the remaining lookups.
      ViewGroupPreviewTextGenericBinding binding_includeApartmentInput = ViewGroupPreviewTextGenericBinding.bind(includeApartmentInput);

      id = R.id.include_city_input;
      View includeCityInput = ViewBindings.findChildViewById(rootView, id);
      if (includeCityInput == null) {
        break missingId;
      }
      ViewGroupPreviewTextGenericBinding binding_includeCityInput = ViewGroupPreviewTextGenericBinding.bind(includeCityInput);

      // This lookup uses R.id.includeStateInput, written in camelCase unlike the other ids here,
      // so the layout must declare the id in exactly that form.
      id = R.id.includeStateInput;
      View includeStateInput = ViewBindings.findChildViewById(rootView, id);
      if (includeStateInput == null) {
        break missingId;
      }
      ViewGroupPreviewTextGenericBinding binding_includeStateInput = ViewGroupPreviewTextGenericBinding.bind(includeStateInput);

      id = R.id.include_street_input;
      View includeStreetInput = ViewBindings.findChildViewById(rootView, id);
      if (includeStreetInput == null) {
        break missingId;
      }
      ViewGroupPreviewTextGenericBinding binding_includeStreetInput = ViewGroupPreviewTextGenericBinding.bind(includeStreetInput);

      id = R.id.include_zip_input;
      View includeZipInput = ViewBindings.findChildViewById(rootView, id);
      if (includeZipInput == null) {
        break missingId;
      }
      ViewGroupPreviewTextGenericBinding binding_includeZipInput = ViewGroupPreviewTextGenericBinding.bind(includeZipInput);

      id = R.id.scrollView_current_address;
      ScrollView scrollViewCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCurrentAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here even when every child was found.
      return new FragmentStateAddressBinding((ConstraintLayout) rootView, editAddressFooterTxt,
          binding_includeApartmentInput, binding_includeCityInput, binding_includeStateInput,
          binding_includeStreetInput, binding_includeZipInput, scrollViewCurrentAddress, toolbar);
    }
    // For example, with include_city_input absent, the apartment include has already been bound,
    // id holds R.id.include_city_input, and the message ends with that name; the state, street and
    // zip lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
