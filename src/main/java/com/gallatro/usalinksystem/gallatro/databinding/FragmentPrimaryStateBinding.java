/*
 * Wraps the inflated fragment_primary_state layout, a FrameLayout whose one required child is an
 * included sub-layout with its own binding class. Both inflate overloads build the view tree and
 * hand it to bind. bind finds the included view, binds it, and returns the wrapper, or throws with
 * the id's resource name if the child is absent.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentPrimaryStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PrimaryStateToServiceLayoutBinding primaryStateToServiceLayout;

  /**
   * Private so that only bind creates instances, which it does after the included view has been
   * found and bound, so both fields are always set.
   */
  private FragmentPrimaryStateBinding(@NonNull FrameLayout rootView,
      @NonNull PrimaryStateToServiceLayoutBinding primaryStateToServiceLayout) {
    this.rootView = rootView;
    this.primaryStateToServiceLayout = primaryStateToServiceLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimaryStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimaryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs; with attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_primary_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimaryStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.primary_state_to_service_layout;
      View primaryStateToServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryStateToServiceLayout == null) {
        break missingId;
      }
      // The included view is handed to its own binding's bind, so views inside the sub-layout are
      // reached through that object instead of this class.
      PrimaryStateToServiceLayoutBinding binding_primaryStateToServiceLayout = PrimaryStateToServiceLayoutBinding.bind(primaryStateToServiceLayout);

      // The cast requires the layout's top element to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new FragmentPrimaryStateBinding((FrameLayout) rootView, binding_primaryStateToServiceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
