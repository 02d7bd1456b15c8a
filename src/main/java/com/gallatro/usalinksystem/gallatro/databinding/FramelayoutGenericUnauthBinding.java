/*
 * Wraps framelayout_generic_unauth, whose FrameLayout root is also the only exposed view,
 * framelayoutGenericUnauth. bind does no child lookup, so it cannot fail on a missing id. It only
 * rejects null and requires the root to be a FrameLayout.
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

public final class FramelayoutGenericUnauthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout framelayoutGenericUnauth;

  private FramelayoutGenericUnauthBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayoutGenericUnauth) {
    this.rootView = rootView;
    this.framelayoutGenericUnauth = framelayoutGenericUnauth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramelayoutGenericUnauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramelayoutGenericUnauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the FrameLayout itself, and the casts in bind rely on that.
    View root = inflater.inflate(R.layout.framelayout_generic_unauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramelayoutGenericUnauthBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the @NonNull annotation, because the annotation alone does not
    // stop a null coming from Java callers. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-FrameLayout root throws ClassCastException here.
    FrameLayout framelayoutGenericUnauth = (FrameLayout) rootView;

    return new FramelayoutGenericUnauthBinding((FrameLayout) rootView, framelayoutGenericUnauth);
  }
}
