/*
 * Wraps the four required views of the fragment_edit_service layout (a LinearLayout, a
 * RecyclerView, a custom button and a toolbar) in typed fields. bind checks each id in order under
 * the inflated root and builds the binding only when all four are found. Otherwise it throws a
 * NullPointerException carrying the first absent id's resource name.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

/**
 * Instances come only from bind, so none of the four public fields is ever null.
 */
public final class FragmentEditServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RecyclerView recyclerViewGroupedService;

  @NonNull
  public final MSMaterialButton save;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentEditServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFooter, @NonNull RecyclerView recyclerViewGroupedService,
      @NonNull MSMaterialButton save, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.llFooter = llFooter;
    this.recyclerViewGroupedService = recyclerViewGroupedService;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEditServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditServiceBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // If both save and toolbar are absent, the break at save leaves id at R.id.save, and toolbar
    // is never looked up.
    missingId: {
      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.recycler_view_grouped_service;
      RecyclerView recyclerViewGroupedService = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroupedService == null) {
        break missingId;
      }

      id = R.id.save;
      MSMaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentEditServiceBinding((ConstraintLayout) rootView, llFooter,
          recyclerViewGroupedService, save, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
