/*
 * Binds the fragment_select_service layout: a ConstraintLayout root plus twelve child views, among
 * them a toolbar, a RecyclerView, an EditText, a cart button and several text views. inflate
 * builds the view tree and delegates to bind. bind looks up each view by id beneath the root, in a
 * fixed order, and calls the private constructor only when all twelve are present. The resulting
 * object holds final references fixed at construction, so it never searches the tree again.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentSelectServiceBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; if the root has another type, the cast in
   * bind throws ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView buttonCancel;

  @NonNull
  public final MaterialButton buttonCart;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final ConstraintLayout constraintLayoutCart;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerViewServices;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textViewEmptyResult;

  @NonNull
  public final MaterialTextView textViewPriceTag;

  @NonNull
  public final MaterialTextView textViewServiceSelected;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText tvGenericAutosuggestion;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private FragmentSelectServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView buttonCancel, @NonNull MaterialButton buttonCart,
      @NonNull ImageView clearText, @NonNull ConstraintLayout constraintLayoutCart,
      @NonNull ConstraintLayout layoutSearch, @NonNull RecyclerView recyclerViewServices,
      @NonNull MaterialTextView textView1, @NonNull MaterialTextView textViewEmptyResult,
      @NonNull MaterialTextView textViewPriceTag,
      @NonNull MaterialTextView textViewServiceSelected, @NonNull MaterialToolbar toolbar,
      @NonNull EditText tvGenericAutosuggestion) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCart = buttonCart;
    this.clearText = clearText;
    this.constraintLayoutCart = constraintLayoutCart;
    this.layoutSearch = layoutSearch;
    this.recyclerViewServices = recyclerViewServices;
    this.textView1 = textView1;
    this.textViewEmptyResult = textViewEmptyResult;
    this.textViewPriceTag = textViewPriceTag;
    this.textViewServiceSelected = textViewServiceSelected;
    this.toolbar = toolbar;
    this.tvGenericAutosuggestion = tvGenericAutosuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create the root's layout params; attaching is done
    // separately below, so the view is added at most once. Calling with attachToParent true and a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_select_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is the single exit for lookup failures: any break skips the constructor
    // and lands on the error code with id still set to the view that was missing. The checks run
    // in field order, so only the first missing id is reported; if both clear_text and toolbar
    // were absent, the message would name clear_text.
    missingId: {
      id = R.id.button_cancel;
      MaterialTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_cart;
      MaterialButton buttonCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonCart == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.constraint_layout_cart;
      ConstraintLayout constraintLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCart == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_services;
      RecyclerView recyclerViewServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewServices == null) {
        break missingId;
      }

      id = R.id.text_view1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_empty_result;
      MaterialTextView textViewEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyResult == null) {
        break missingId;
      }

      id = R.id.text_view_price_tag;
      MaterialTextView textViewPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTag == null) {
        break missingId;
      }

      id = R.id.text_view_service_selected;
      MaterialTextView textViewServiceSelected = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceSelected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_generic_autosuggestion;
      EditText tvGenericAutosuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvGenericAutosuggestion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every field of the binding is
      // set.
      return new FragmentSelectServiceBinding((ConstraintLayout) rootView, buttonCancel, buttonCart,
          clearText, constraintLayoutCart, layoutSearch, recyclerViewServices, textView1,
          textViewEmptyResult, textViewPriceTag, textViewServiceSelected, toolbar,
          tvGenericAutosuggestion);
    }
    // getResourceName turns the numeric id into the full package:type/entry name, so the message
    // identifies the missing layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
