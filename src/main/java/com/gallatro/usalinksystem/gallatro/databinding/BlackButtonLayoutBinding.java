/*
 * Wraps a layout whose entire content is a single MaterialButton, so the binding has no child
 * fields and getRoot returns the button itself. inflate builds the layout and delegates to bind,
 * which performs no ID lookups.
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

@SuppressWarnings({"all", "deprecation"})
public final class BlackButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private BlackButtonLayoutBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.black_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackButtonLayoutBinding bind(@NonNull View rootView) {
    // With no children to resolve, the only check is for a null root; a root that is not a
    // MaterialButton fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlackButtonLayoutBinding((MaterialButton) rootView);
  }
}
