/*
 * Binds the fragment_confirm_new layout to fields: a confirm button, an apartment EditText, a
 * LinearLayout, four text views for street, city, state and zip code, and a toolbar. inflate turns
 * that layout into a view tree and passes it to bind. bind looks each id up in a fixed order and
 * calls the private constructor only when all eight are present. A missing view ends binding with
 * a NullPointerException naming the first absent id, so code holding a binding can use every field
 * without null checks.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentConfirmNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmAddress;

  /**
   * The only editable view in this binding; street, city, state and zip code are MaterialTextView
   * fields, not inputs.
   */
  @NonNull
  public final EditText editTextApartment;

  @NonNull
  public final LinearLayout layoutConfirmAddress;

  @NonNull
  public final MaterialTextView textViewCity;

  @NonNull
  public final MaterialTextView textViewState;

  @NonNull
  public final MaterialTextView textViewStreet;

  @NonNull
  public final MaterialTextView textViewZipCode;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentConfirmNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirmAddress, @NonNull EditText editTextApartment,
      @NonNull LinearLayout layoutConfirmAddress, @NonNull MaterialTextView textViewCity,
      @NonNull MaterialTextView textViewState, @NonNull MaterialTextView textViewStreet,
      @NonNull MaterialTextView textViewZipCode, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirmAddress = btnConfirmAddress;
    this.editTextApartment = editTextApartment;
    this.layoutConfirmAddress = layoutConfirmAddress;
    this.textViewCity = textViewCity;
    this.textViewState = textViewState;
    this.textViewStreet = textViewStreet;
    this.textViewZipCode = textViewZipCode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: with no parent, the root gets no parent layout params, and the caller
    // attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only provides layout params, and the addView
    // below joins the tree when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Every break exits this labelled block to the error path with id holding the lookup that
    // failed; reaching the return means all eight views were found.
    missingId: {
      id = R.id.btn_confirm_address;
      MaterialButton btnConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAddress == null) {
        break missingId;
      }

      id = R.id.edit_text_apartment;
      EditText editTextApartment = ViewBindings.findChildViewById(rootView, id);
      if (editTextApartment == null) {
        break missingId;
      }

      id = R.id.layout_confirm_address;
      LinearLayout layoutConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmAddress == null) {
        break missingId;
      }

      // The four text views are checked in the order city, state, street, zip code, so with city
      // and zip code both absent the message names text_view_city.
      id = R.id.text_view_city;
      MaterialTextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.text_view_state;
      MaterialTextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      id = R.id.text_view_street;
      MaterialTextView textViewStreet = ViewBindings.findChildViewById(rootView, id);
      if (textViewStreet == null) {
        break missingId;
      }

      id = R.id.text_view_zip_code;
      MaterialTextView textViewZipCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewZipCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentConfirmNewBinding((ConstraintLayout) rootView, btnConfirmAddress,
          editTextApartment, layoutConfirmAddress, textViewCity, textViewState, textViewStreet,
          textViewZipCode, toolbar);
    }
    // getResourceName yields the full name, such as one ending in :id/toolbar, and the fixed
    // prefix is joined to it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
