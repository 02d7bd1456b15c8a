/*
 * Binds the tree inflated from expandable_service_item, whose root is a ConstraintLayout and holds
 * eight directly typed children. The children are a divider, an arrow image, two linear
 * containers, a RecyclerView and three text views. inflate builds the tree from the resource and
 * passes it to bind, and bind can also wrap a tree inflated elsewhere. bind finds every child once
 * and hands them to the private constructor, so a returned binding has no null fields. If a
 * required child is missing, bind throws an exception that names that child's resource id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ExpandableServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imgExpandableArrow;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llServiceGroup;

  /**
   * Only the reference is kept; setting an adapter or layout manager is left to the code that uses
   * this binding.
   */
  @NonNull
  public final RecyclerView recyclerViewServices;

  @NonNull
  public final MaterialTextView txtService;

  @NonNull
  public final MaterialTextView txtServiceCount;

  @NonNull
  public final MaterialTextView txtServiceGroup;

  private ExpandableServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull ImageView imgExpandableArrow, @NonNull LinearLayout llService,
      @NonNull LinearLayout llServiceGroup, @NonNull RecyclerView recyclerViewServices,
      @NonNull MaterialTextView txtService, @NonNull MaterialTextView txtServiceCount,
      @NonNull MaterialTextView txtServiceGroup) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.imgExpandableArrow = imgExpandableArrow;
    this.llService = llService;
    this.llServiceGroup = llServiceGroup;
    this.recyclerViewServices = recyclerViewServices;
    this.txtService = txtService;
    this.txtServiceCount = txtServiceCount;
    this.txtServiceGroup = txtServiceGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container-derived layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. addView below attaches the root when
    // asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.expandable_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableServiceItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id kept for the error message.
    int id;
    // Lookups go in a fixed order from divider1 to txt_service_group, and each failure breaks out
    // with id holding the failing id. For example, if only txt_service_count is absent, the first
    // six lookups succeed, the break happens with id set to R.id.txt_service_count, and
    // txt_service_group is never checked.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.img_expandable_arrow;
      // The variable's declared type decides what findChildViewById returns here; a view of a
      // different class under this id fails with ClassCastException rather than a missing-view
      // error.
      ImageView imgExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandableArrow == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_service_group;
      LinearLayout llServiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (llServiceGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view_services;
      RecyclerView recyclerViewServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewServices == null) {
        break missingId;
      }

      id = R.id.txt_service;
      MaterialTextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txt_service_count;
      MaterialTextView txtServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceCount == null) {
        break missingId;
      }

      id = R.id.txt_service_group;
      MaterialTextView txtServiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ExpandableServiceItemBinding((ConstraintLayout) rootView, divider1,
          imgExpandableArrow, llService, llServiceGroup, recyclerViewServices, txtService,
          txtServiceCount, txtServiceGroup);
    }
    // The numeric id is converted to its package:type/name string so the error identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
