/*
 * Binds the edit_services_layout screen: a ConstraintLayout root with a RelativeLayout, a
 * RecyclerView, a MaterialToolbar, a MaterialTextView, and a child bound as a nested
 * EditServicesCartBinding. inflate builds the tree and hands it to bind. bind looks up each child
 * by id and passes the view found under edit_services_cart to EditServicesCartBinding.bind, so the
 * nested views are resolved too. A returned binding therefore holds non-null references for this
 * layout and for the nested cart.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class EditServicesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnAddCustomService;

  /**
   * A nested binding rather than a view. Its getRoot is the view found under edit_services_cart,
   * and its own fields cover the views inside it.
   */
  @NonNull
  public final EditServicesCartBinding editServicesCart;

  @NonNull
  public final RecyclerView servicesRecycler;

  @NonNull
  public final MaterialToolbar toolbarEditServices;

  @NonNull
  public final MaterialTextView txtPlusSign;

  private EditServicesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnAddCustomService, @NonNull EditServicesCartBinding editServicesCart,
      @NonNull RecyclerView servicesRecycler, @NonNull MaterialToolbar toolbarEditServices,
      @NonNull MaterialTextView txtPlusSign) {
    this.rootView = rootView;
    this.btnAddCustomService = btnAddCustomService;
    this.editServicesCart = editServicesCart;
    this.servicesRecycler = servicesRecycler;
    this.toolbarEditServices = toolbarEditServices;
    this.txtPlusSign = txtPlusSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditServicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditServicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_services_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditServicesLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_add_custom_service;
      RelativeLayout btnAddCustomService = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomService == null) {
        break missingId;
      }

      id = R.id.edit_services_cart;
      // Fetched as plain View because it is only handed to the nested bind, which does its own
      // cast to ConstraintLayout.
      View editServicesCart = ViewBindings.findChildViewById(rootView, id);
      if (editServicesCart == null) {
        break missingId;
      }
      // Runs before the remaining lookups here. If a view is missing inside the cart, the nested
      // bind throws with that inner id, and the exception escapes before services_recycler,
      // toolbar_edit_services or txt_plus_sign are searched.
      EditServicesCartBinding binding_editServicesCart = EditServicesCartBinding.bind(editServicesCart);

      id = R.id.services_recycler;
      RecyclerView servicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_services;
      MaterialToolbar toolbarEditServices = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditServices == null) {
        break missingId;
      }

      id = R.id.txt_plus_sign;
      MaterialTextView txtPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (txtPlusSign == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw cart view, so callers reach the cart's views
      // through editServicesCart.
      return new EditServicesLayoutBinding((ConstraintLayout) rootView, btnAddCustomService,
          binding_editServicesCart, servicesRecycler, toolbarEditServices, txtPlusSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
