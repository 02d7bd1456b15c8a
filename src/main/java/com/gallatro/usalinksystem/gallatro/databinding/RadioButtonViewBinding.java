/*
 * Wraps the radio_button_view layout, whose root is itself a MaterialRadioButton. No child lookup
 * is needed, so bind cannot report a missing view, and the radioButton field and getRoot return
 * the same root object.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.gallatro.usalinksystem.gallatro.R;

public final class RadioButtonViewBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  private RadioButtonViewBinding(@NonNull MaterialRadioButton rootView,
      @NonNull MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.radio_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonViewBinding bind(@NonNull View rootView) {
    // Checked despite the annotation, so a null root fails at once with a NullPointerException
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast both yields the field and enforces the layout's root type; any other root type
    // throws ClassCastException.
    MaterialRadioButton radioButton = (MaterialRadioButton) rootView;

    return new RadioButtonViewBinding((MaterialRadioButton) rootView, radioButton);
  }
}
