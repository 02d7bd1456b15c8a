/*
 * Binds fragment_price_input, whose root is a FrameLayout, to typed references for a
 * TextInputEditText, a LinearLayout and a TextInputLayout. Both inflate overloads end in bind.
 * bind looks up the three ids in the same order as the fields are declared and builds the binding
 * only if all three are found. Otherwise it throws, naming the first missing id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentPriceInputBinding implements ViewBinding {
  /**
   * FrameLayout here, unlike the ConstraintLayout roots of the other bindings; bind casts the root
   * to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText editTextPriceInput;

  @NonNull
  public final LinearLayout llInputPrice;

  @NonNull
  public final TextInputLayout txtPriceLayout;

  /**
   * Private; reachable only from bind once all three lookups have succeeded.
   */
  private FragmentPriceInputBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText editTextPriceInput, @NonNull LinearLayout llInputPrice,
      @NonNull TextInputLayout txtPriceLayout) {
    this.rootView = rootView;
    this.editTextPriceInput = editTextPriceInput;
    this.llInputPrice = llInputPrice;
    this.txtPriceLayout = txtPriceLayout;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only supplies layout params, and the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_price_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceInputBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.edit_text_price_input;
      // A null result here sends control straight to the throw with id still holding
      // edit_text_price_input, so the other two ids are not checked.
      TextInputEditText editTextPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextPriceInput == null) {
        break missingId;
      }

      id = R.id.ll_input_price;
      LinearLayout llInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (llInputPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_layout;
      TextInputLayout txtPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, even though
      // all three child views were found.
      return new FragmentPriceInputBinding((FrameLayout) rootView, editTextPriceInput,
          llInputPrice, txtPriceLayout);
    }
    // getResourceName turns the int id into its "package:id/name" form, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
