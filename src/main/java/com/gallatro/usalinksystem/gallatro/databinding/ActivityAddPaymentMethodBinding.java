/*
 * Holds typed references to the views of the add-payment-method screen under a ConstraintLayout
 * root. These are a card-entry widget, paired edit and layout fields for name, phone, address,
 * apartment, city, state, zip and country, a content container, a progress bar and a toolbar.
 * Callers either inflate the layout through one of the two inflate overloads or hand an existing
 * view tree to bind. Both routes end in bind, which looks up every view by id and builds the
 * object only once all twenty are found. Every field is final and set once in the private
 * constructor, so a binding never changes which views it points to.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallatro.usalinksystem.gallatro.R;
import com.stripe.android.view.CardMultilineWidget;

public final class ActivityAddPaymentMethodBinding implements ViewBinding {
  /**
   * The root that bind received; kept private and reached only through getRoot, the one method the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Input fields come in pairs: a TextInputEditText that holds the typed text and a
   * TextInputLayout with the same id stem. Each half is resolved on its own in bind, so a layout
   * that lacks either one fails the whole bind.
   */
  @NonNull
  public final TextInputEditText cardAddressInput;

  @NonNull
  public final TextInputLayout cardAddressInputLayout;

  @NonNull
  public final TextInputEditText cardAptInput;

  @NonNull
  public final TextInputLayout cardAptInputLayout;

  @NonNull
  public final TextInputEditText cardCityInput;

  @NonNull
  public final TextInputLayout cardCityInputLayout;

  /**
   * Country is the one input typed as AutoCompleteTextView rather than TextInputEditText, so code
   * that reads or fills it must use that type.
   */
  @NonNull
  public final AutoCompleteTextView cardCountryAutocomplete;

  @NonNull
  public final TextInputLayout cardCountryInputLayout;

  /**
   * Card details are entered in this Stripe CardMultilineWidget, not in the plain text fields
   * around it.
   */
  @NonNull
  public final CardMultilineWidget cardLayout;

  @NonNull
  public final TextInputEditText cardNameInput;

  @NonNull
  public final TextInputLayout cardNameInputLayout;

  @NonNull
  public final TextInputEditText cardPhoneInput;

  @NonNull
  public final TextInputLayout cardPhoneInputLayout;

  @NonNull
  public final TextInputEditText cardStateInput;

  @NonNull
  public final TextInputLayout cardStateInputLayout;

  @NonNull
  public final TextInputEditText cardZipInput;

  @NonNull
  public final TextInputLayout cardZipInputLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * the parameter order here must match the argument order of the call in bind.
   */
  private ActivityAddPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText cardAddressInput,
      @NonNull TextInputLayout cardAddressInputLayout, @NonNull TextInputEditText cardAptInput,
      @NonNull TextInputLayout cardAptInputLayout, @NonNull TextInputEditText cardCityInput,
      @NonNull TextInputLayout cardCityInputLayout,
      @NonNull AutoCompleteTextView cardCountryAutocomplete,
      @NonNull TextInputLayout cardCountryInputLayout, @NonNull CardMultilineWidget cardLayout,
      @NonNull TextInputEditText cardNameInput, @NonNull TextInputLayout cardNameInputLayout,
      @NonNull TextInputEditText cardPhoneInput, @NonNull TextInputLayout cardPhoneInputLayout,
      @NonNull TextInputEditText cardStateInput, @NonNull TextInputLayout cardStateInputLayout,
      @NonNull TextInputEditText cardZipInput, @NonNull TextInputLayout cardZipInputLayout,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cardAddressInput = cardAddressInput;
    this.cardAddressInputLayout = cardAddressInputLayout;
    this.cardAptInput = cardAptInput;
    this.cardAptInputLayout = cardAptInputLayout;
    this.cardCityInput = cardCityInput;
    this.cardCityInputLayout = cardCityInputLayout;
    this.cardCountryAutocomplete = cardCountryAutocomplete;
    this.cardCountryInputLayout = cardCountryInputLayout;
    this.cardLayout = cardLayout;
    this.cardNameInput = cardNameInput;
    this.cardNameInputLayout = cardNameInputLayout;
    this.cardPhoneInput = cardPhoneInput;
    this.cardPhoneInputLayout = cardPhoneInputLayout;
    this.cardStateInput = cardStateInput;
    this.cardStateInputLayout = cardStateInputLayout;
    this.cardZipInput = cardZipInput;
    this.cardZipInputLayout = cardZipInputLayout;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as the concrete ConstraintLayout type, not just View, because bind casts the root
    // before building the binding.
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view tree is built without a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent, and bind needs that root. A parent, if given, only supplies layout parameters;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_payment_method, parent, false);
    // A true flag requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id absent from the inflated layout makes bind throw, so a layout edit that drops or
    // renames a view fails here at inflation time.
    return bind(root);
  }

  /**
   * Resolves the twenty child views in a fixed order, and the first one not found stops the
   * search. If, for example, both card_apt_input and toolbar are absent, the message names only
   * card_apt_input, because it is checked third and toolbar last.
   */
  @NonNull
  public static ActivityAddPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.card_address_input;
      TextInputEditText cardAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (cardAddressInput == null) {
        break missingId;
      }

      id = R.id.card_address_input_layout;
      TextInputLayout cardAddressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardAddressInputLayout == null) {
        break missingId;
      }

      id = R.id.card_apt_input;
      TextInputEditText cardAptInput = ViewBindings.findChildViewById(rootView, id);
      if (cardAptInput == null) {
        break missingId;
      }

      id = R.id.card_apt_input_layout;
      TextInputLayout cardAptInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardAptInputLayout == null) {
        break missingId;
      }

      id = R.id.card_city_input;
      TextInputEditText cardCityInput = ViewBindings.findChildViewById(rootView, id);
      if (cardCityInput == null) {
        break missingId;
      }

      id = R.id.card_city_input_layout;
      TextInputLayout cardCityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardCityInputLayout == null) {
        break missingId;
      }

      id = R.id.card_country_autocomplete;
      AutoCompleteTextView cardCountryAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (cardCountryAutocomplete == null) {
        break missingId;
      }

      id = R.id.card_country_input_layout;
      TextInputLayout cardCountryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardCountryInputLayout == null) {
        break missingId;
      }

      id = R.id.card_layout;
      CardMultilineWidget cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_name_input;
      TextInputEditText cardNameInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNameInput == null) {
        break missingId;
      }

      id = R.id.card_name_input_layout;
      TextInputLayout cardNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNameInputLayout == null) {
        break missingId;
      }

      id = R.id.card_phone_input;
      TextInputEditText cardPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoneInput == null) {
        break missingId;
      }

      id = R.id.card_phone_input_layout;
      TextInputLayout cardPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.card_state_input;
      TextInputEditText cardStateInput = ViewBindings.findChildViewById(rootView, id);
      if (cardStateInput == null) {
        break missingId;
      }

      id = R.id.card_state_input_layout;
      TextInputLayout cardStateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardStateInputLayout == null) {
        break missingId;
      }

      id = R.id.card_zip_input;
      TextInputEditText cardZipInput = ViewBindings.findChildViewById(rootView, id);
      if (cardZipInput == null) {
        break missingId;
      }

      id = R.id.card_zip_input_layout;
      TextInputLayout cardZipInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardZipInputLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view exists under rootView.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityAddPaymentMethodBinding((ConstraintLayout) rootView, cardAddressInput,
          cardAddressInputLayout, cardAptInput, cardAptInputLayout, cardCityInput,
          cardCityInputLayout, cardCountryAutocomplete, cardCountryInputLayout, cardLayout,
          cardNameInput, cardNameInputLayout, cardPhoneInput, cardPhoneInputLayout, cardStateInput,
          cardStateInputLayout, cardZipInput, cardZipInputLayout, contentLayout, progressBar,
          toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException even though its cause is a layout mismatch,
    // so callers that catch bind failures should expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
