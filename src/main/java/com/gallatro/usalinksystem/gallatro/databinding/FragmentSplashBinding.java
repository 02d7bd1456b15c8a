/*
 * Binds the fragment_splash layout, whose root is a FrameLayout, to two fields. inflate builds the
 * tree, and bind checks that imageView_splash exists before constructing the binding, throwing if
 * it is absent.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewSplash;

  /**
   * Refers to the same FrameLayout as rootView, because bind takes it from the root instead of
   * looking it up.
   */
  @NonNull
  public final FrameLayout linearLayout2;

  private FragmentSplashBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewSplash, @NonNull FrameLayout linearLayout2) {
    this.rootView = rootView;
    this.imageViewSplash = imageViewSplash;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below so that bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView_splash;
      ImageView imageViewSplash = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSplash == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root itself is cast, so a root of
      // another type throws ClassCastException instead of the missing-view exception.
      FrameLayout linearLayout2 = (FrameLayout) rootView;

      return new FragmentSplashBinding((FrameLayout) rootView, imageViewSplash, linearLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
