/*
 * Wraps layout viewgorup_generic_spinner, a LinearLayout root with one required
 * AutoCompleteTextView. inflate creates the layout, and bind checks for that single child and
 * stores it with the root.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgorupGenericSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView spinnerInput;

  private ViewgorupGenericSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView spinnerInput) {
    this.rootView = rootView;
    this.spinnerInput = spinnerInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgorupGenericSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgorupGenericSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.viewgorup_generic_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgorupGenericSpinnerBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: a missing view throws at once, with
    // that id's resource name in the message.
    int id = R.id.spinner_input;
    AutoCompleteTextView spinnerInput = ViewBindings.findChildViewById(rootView, id);
    if (spinnerInput == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException even though
    // spinner_input was found.
    return new ViewgorupGenericSpinnerBinding((LinearLayout) rootView, spinnerInput);
  }
}
