/*
 * Wraps the communication_layout root, a LinearLayout with no child views bound by id, so the
 * holder carries only the root. inflate builds the tree and hands it to bind, which only checks
 * for null and casts.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallatro.usalinksystem.gallatro.R;

public final class CommunicationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommunicationLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.communication_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicationLayoutBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this null check is its only validation. A root that is not a
    // LinearLayout fails instead on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommunicationLayoutBinding((LinearLayout) rootView);
  }
}
