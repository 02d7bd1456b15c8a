/*
 * Binds check_button_view, whose root is itself a MaterialCheckBox, and exposes that same box both
 * through getRoot and through the checkbox field.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.gallatro.usalinksystem.gallatro.R;

public final class CheckButtonViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  private CheckButtonViewBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachment happens after inflation and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.check_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckButtonViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name; otherwise the cast below would throw on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup, because the checkbox is the root view. checkbox and rootView always hold
    // the same object, and the cast throws if the root is any other type.
    MaterialCheckBox checkbox = (MaterialCheckBox) rootView;

    return new CheckButtonViewBinding((MaterialCheckBox) rootView, checkbox);
  }
}
