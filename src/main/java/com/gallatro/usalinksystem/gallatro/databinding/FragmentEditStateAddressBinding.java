/*
 * Wraps only the root FrameLayout of the fragment_edit_state_address layout; no child views are
 * looked up or exposed.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentEditStateAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentEditStateAddressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditStateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEditStateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_state_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no id lookups here. The only failures are the explicit null test, which throws with
   * the message "rootView", and the cast, which throws a ClassCastException if the root is not a
   * FrameLayout.
   */
  @NonNull
  public static FragmentEditStateAddressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEditStateAddressBinding((FrameLayout) rootView);
  }
}
