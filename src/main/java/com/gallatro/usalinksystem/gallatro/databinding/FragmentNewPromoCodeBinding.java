/*
 * Provides typed access to the promo code entry screen: a toolbar, a ConstraintLayout around the
 * input, a TextInputLayout with its TextInputEditText, a helper text and a divider. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks six IDs in a fixed sequence.
 * It builds the binding only when all six are present; otherwise it throws, naming the first one
 * absent.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentNewPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  /**
   * Typed as a plain View, so any widget with the divider1 ID satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final MaterialTextView helperTxt;

  /**
   * Outer text field container, kept alongside newCodeInput. newCodeInput is the editable field,
   * and the lookup finds it separately by its own ID.
   */
  @NonNull
  public final TextInputLayout layoutCodeInput;

  @NonNull
  public final TextInputEditText newCodeInput;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentNewPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull View divider1,
      @NonNull MaterialTextView helperTxt, @NonNull TextInputLayout layoutCodeInput,
      @NonNull TextInputEditText newCodeInput, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.divider1 = divider1;
    this.helperTxt = helperTxt;
    this.layoutCodeInput = layoutCodeInput;
    this.newCodeInput = newCodeInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPromoCodeBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with id holding that child's ID.
    int id;
    // Order matters only for reporting. If toolbar and new_code_input are both absent, the block
    // is left at new_code_input because it is checked first.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.helper_txt;
      MaterialTextView helperTxt = ViewBindings.findChildViewById(rootView, id);
      if (helperTxt == null) {
        break missingId;
      }

      id = R.id.layout_code_input;
      TextInputLayout layoutCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeInput == null) {
        break missingId;
      }

      id = R.id.new_code_input;
      // findChildViewById returns the match cast to the declared type. If the view with this ID is
      // of another class, the assignment throws ClassCastException rather than yielding null.
      TextInputEditText newCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (newCodeInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentNewPromoCodeBinding((ConstraintLayout) rootView, clInput, divider1,
          helperTxt, layoutCodeInput, newCodeInput, toolbar);
    }
    // The ID's resource name is resolved only on this failure path, after the labeled block is
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
