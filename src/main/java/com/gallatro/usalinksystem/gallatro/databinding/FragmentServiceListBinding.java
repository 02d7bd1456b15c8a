/*
 * Binds the fragment_service_list layout, whose ConstraintLayout root contains an MSDividerLine,
 * an MSServicesLayout and a MaterialTextView. Both inflate overloads end in bind. bind finds the
 * three children by id in order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id not found.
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

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSServicesLayout;

public final class FragmentServiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSDividerLine divider;

  /**
   * Typed with its own custom class, so bind assigns the lookup result to that type; a view with
   * this id of another class fails there with ClassCastException.
   */
  @NonNull
  public final MSServicesLayout llCart;

  @NonNull
  public final MaterialTextView txtDisclosure;

  private FragmentServiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSDividerLine divider, @NonNull MSServicesLayout llCart,
      @NonNull MaterialTextView txtDisclosure) {
    this.rootView = rootView;
    this.divider = divider;
    this.llCart = llCart;
    this.txtDisclosure = txtDisclosure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; the separate addView attaches
    // it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      MSDividerLine divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_cart;
      MSServicesLayout llCart = ViewBindings.findChildViewById(rootView, id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.txt_disclosure;
      MaterialTextView txtDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclosure == null) {
        break missingId;
      }

      return new FragmentServiceListBinding((ConstraintLayout) rootView, divider, llCart,
          txtDisclosure);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
