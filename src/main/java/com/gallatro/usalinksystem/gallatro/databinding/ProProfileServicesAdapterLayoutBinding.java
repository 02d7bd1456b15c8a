/*
 * Holds references to a group block whose ConstraintLayout root contains a MaterialTextView for
 * the group name and a LinearLayout list container. inflate builds the
 * pro_profile_services_adapter_layout layout and hands the root to bind, which finds both children
 * below it and throws if either is absent.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ProProfileServicesAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView serviceGroupName;

  /**
   * Only looked up here; nothing in this class adds views to this container.
   */
  @NonNull
  public final LinearLayout servicesListLayout;

  private ProProfileServicesAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView serviceGroupName, @NonNull LinearLayout servicesListLayout) {
    this.rootView = rootView;
    this.serviceGroupName = serviceGroupName;
    this.servicesListLayout = servicesListLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProProfileServicesAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProProfileServicesAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_profile_services_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProProfileServicesAdapterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order with id updated first, so if service_group_name is missing, the
    // exception names it and services_list_layout is never searched.
    missingId: {
      id = R.id.service_group_name;
      MaterialTextView serviceGroupName = ViewBindings.findChildViewById(rootView, id);
      if (serviceGroupName == null) {
        break missingId;
      }

      id = R.id.services_list_layout;
      LinearLayout servicesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesListLayout == null) {
        break missingId;
      }

      return new ProProfileServicesAdapterLayoutBinding((ConstraintLayout) rootView,
          serviceGroupName, servicesListLayout);
    }
    // getResourceName turns the integer ID into a package:type/name string for the message, and
    // itself throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
