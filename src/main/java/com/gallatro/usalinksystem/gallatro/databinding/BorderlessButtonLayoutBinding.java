/*
 * Wraps the borderless_button_layout layout, whose root is itself a MaterialButton, so the holder
 * has no child fields and getRoot returns the button. Both inflate overloads funnel into bind,
 * which only checks for null and casts.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.gallatro.usalinksystem.gallatro.R;

public final class BorderlessButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private BorderlessButtonLayoutBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BorderlessButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorderlessButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so parent may be null only when it is false.
    View root = inflater.inflate(R.layout.borderless_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorderlessButtonLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name in the message, rather than later at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a MaterialButton.
    return new BorderlessButtonLayoutBinding((MaterialButton) rootView);
  }
}
