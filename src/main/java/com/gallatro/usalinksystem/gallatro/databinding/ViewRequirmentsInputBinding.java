/*
 * Inflates or accepts the root of layout view_requirments_input, finds its four required child
 * views by id in bind, and keeps them with the root in one instance whose fields never change.
 * Both inflate overloads end in bind. A missing child stops the lookup and raises a
 * NullPointerException that names the first absent id.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewRequirmentsInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxRequirement;

  @NonNull
  public final MaterialTextView txtEditRequirement;

  @NonNull
  public final MaterialTextView txtReqCounter;

  @NonNull
  public final MaterialTextView txtRequirement;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ViewRequirmentsInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkboxRequirement, @NonNull MaterialTextView txtEditRequirement,
      @NonNull MaterialTextView txtReqCounter, @NonNull MaterialTextView txtRequirement) {
    this.rootView = rootView;
    this.checkboxRequirement = checkboxRequirement;
    this.txtEditRequirement = txtEditRequirement;
    this.txtReqCounter = txtReqCounter;
    this.txtRequirement = txtRequirement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRequirmentsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRequirmentsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies fitting layout params, and
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.view_requirments_input, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequirmentsInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception below can name it.
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view; for example, if
    // txt_req_counter is missing, the message names it, and txt_requirement is never checked.
    missingId: {
      id = R.id.checkbox_requirement;
      MaterialCheckBox checkboxRequirement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRequirement == null) {
        break missingId;
      }

      id = R.id.txt_edit_requirement;
      MaterialTextView txtEditRequirement = ViewBindings.findChildViewById(rootView, id);
      if (txtEditRequirement == null) {
        break missingId;
      }

      id = R.id.txt_req_counter;
      MaterialTextView txtReqCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtReqCounter == null) {
        break missingId;
      }

      id = R.id.txt_requirement;
      MaterialTextView txtRequirement = ViewBindings.findChildViewById(rootView, id);
      if (txtRequirement == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ViewRequirmentsInputBinding((ConstraintLayout) rootView, checkboxRequirement,
          txtEditRequirement, txtReqCounter, txtRequirement);
    }
    // Reached only after a break; the resource name makes the failing id readable in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
