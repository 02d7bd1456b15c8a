/*
 * Binds the age-input layout, a FrameLayout root holding three checkboxes and a linear layout, to
 * typed final references. inflate creates the tree and passes it to bind, which resolves each
 * child by id in a fixed order and throws naming the first one missing.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentAgeInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox13Input;

  @NonNull
  public final MaterialCheckBox checkbox14Input;

  @NonNull
  public final MaterialCheckBox checkboxAllAgeInput;

  @NonNull
  public final LinearLayout llInputGender;

  private FragmentAgeInputBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCheckBox checkbox13Input, @NonNull MaterialCheckBox checkbox14Input,
      @NonNull MaterialCheckBox checkboxAllAgeInput, @NonNull LinearLayout llInputGender) {
    this.rootView = rootView;
    this.checkbox13Input = checkbox13Input;
    this.checkbox14Input = checkbox14Input;
    this.checkboxAllAgeInput = checkboxAllAgeInput;
    this.llInputGender = llInputGender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_age_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.checkbox_13_input;
      // The three checkboxes are looked up before the linear layout. If more than one is absent,
      // the error names whichever comes first here.
      MaterialCheckBox checkbox13Input = ViewBindings.findChildViewById(rootView, id);
      if (checkbox13Input == null) {
        break missingId;
      }

      id = R.id.checkbox_14_input;
      MaterialCheckBox checkbox14Input = ViewBindings.findChildViewById(rootView, id);
      if (checkbox14Input == null) {
        break missingId;
      }

      id = R.id.checkbox_all_age_input;
      MaterialCheckBox checkboxAllAgeInput = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllAgeInput == null) {
        break missingId;
      }

      id = R.id.ll_input_gender;
      LinearLayout llInputGender = ViewBindings.findChildViewById(rootView, id);
      if (llInputGender == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a FrameLayout.
      return new FragmentAgeInputBinding((FrameLayout) rootView, checkbox13Input, checkbox14Input,
          checkboxAllAgeInput, llInputGender);
    }
    // Turns the numeric id into its resource name, so the message shows a readable id rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
