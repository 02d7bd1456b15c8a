/*
 * Binds a layout whose top view is itself a single MaterialRadioButton. Both getRoot() and
 * rbButton return that same button. inflate creates it and passes it to bind. bind does no child
 * lookups: it checks for null, casts the view and builds the binding.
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

public final class ItemReasonSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  /**
   * The same object as rootView, not a child of it.
   */
  @NonNull
  public final MaterialRadioButton rbButton;

  private ItemReasonSelectionBinding(@NonNull MaterialRadioButton rootView,
      @NonNull MaterialRadioButton rbButton) {
    this.rootView = rootView;
    this.rbButton = rbButton;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the button itself; bind casts it, and that cast would fail on
    // a parent group.
    View root = inflater.inflate(R.layout.item_reason_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null view throws NullPointerException with the message rootView. A view that is not a
   * MaterialRadioButton throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemReasonSelectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialRadioButton rbButton = (MaterialRadioButton) rootView;

    return new ItemReasonSelectionBinding((MaterialRadioButton) rootView, rbButton);
  }
}
