/*
 * Binds the activity_checkout layout to typed fields. inflate creates the view tree and hands its
 * root to bind, which casts the root to ConstraintLayout and looks up the toolbar_checkout child,
 * throwing with that id's name if it is absent.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind fills it with the cast root rather than with a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialToolbar toolbarCheckout;

  private ActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialToolbar toolbarCheckout) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarCheckout = toolbarCheckout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // still returning the layout root for bind; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Runs before id is set, so a root that is not a ConstraintLayout fails here with
      // ClassCastException and never reaches the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.toolbar_checkout;
      MaterialToolbar toolbarCheckout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCheckout == null) {
        break missingId;
      }

      return new ActivityCheckoutBinding((ConstraintLayout) rootView, container, toolbarCheckout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
