/*
 * Binds one order service item layout. inflate() builds the view from
 * R.layout.my_order_service_item, optionally adds it to a parent, and hands it to bind(). bind()
 * resolves eleven required children by id: an ImageView, two LinearLayout/ConstraintLayout
 * containers and eight MaterialTextViews. It then stores them with the ConstraintLayout root in
 * public final fields. A binding is returned only when every child exists; otherwise the first
 * missing id is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class MyOrderServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the view with id btn_service_info must be an ImageView or subclass, or
   * bind() throws ClassCastException at the assignment.
   */
  @NonNull
  public final ImageView btnServiceInfo;

  @NonNull
  public final MaterialTextView proServiceDuration;

  @NonNull
  public final LinearLayout proServiceInfo;

  @NonNull
  public final MaterialTextView proServicePrice;

  /**
   * Looked up by id under the root, so it is a distinct ConstraintLayout from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout rlService;

  @NonNull
  public final MaterialTextView serviceDescription;

  @NonNull
  public final MaterialTextView serviceName;

  @NonNull
  public final MaterialTextView txtAges;

  @NonNull
  public final MaterialTextView txtGenders;

  @NonNull
  public final MaterialTextView txtPrice;

  @NonNull
  public final MaterialTextView txtServiceQuantity;

  /**
   * Private, so bindings come only from bind(), which reaches this call only after all eleven
   * lookups returned non-null views.
   */
  private MyOrderServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnServiceInfo, @NonNull MaterialTextView proServiceDuration,
      @NonNull LinearLayout proServiceInfo, @NonNull MaterialTextView proServicePrice,
      @NonNull ConstraintLayout rlService, @NonNull MaterialTextView serviceDescription,
      @NonNull MaterialTextView serviceName, @NonNull MaterialTextView txtAges,
      @NonNull MaterialTextView txtGenders, @NonNull MaterialTextView txtPrice,
      @NonNull MaterialTextView txtServiceQuantity) {
    this.rootView = rootView;
    this.btnServiceInfo = btnServiceInfo;
    this.proServiceDuration = proServiceDuration;
    this.proServiceInfo = proServiceInfo;
    this.proServicePrice = proServicePrice;
    this.rlService = rlService;
    this.serviceDescription = serviceDescription;
    this.serviceName = serviceName;
    this.txtAges = txtAges;
    this.txtGenders = txtGenders;
    this.txtPrice = txtPrice;
    this.txtServiceQuantity = txtServiceQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is attached by hand below so the
    // returned root is the item itself, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.my_order_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderServiceItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // The eleven lookups follow the field order and stop at the first absent view. For example, if
    // btn_service_info, pro_service_duration and pro_service_info are found but pro_service_price
    // is not, the message names pro_service_price and the seven later ids are not searched. A
    // child found with the wrong class throws ClassCastException instead.
    missingId: {
      id = R.id.btn_service_info;
      ImageView btnServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceInfo == null) {
        break missingId;
      }

      id = R.id.pro_service_duration;
      MaterialTextView proServiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (proServiceDuration == null) {
        break missingId;
      }

      id = R.id.pro_service_info;
      LinearLayout proServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (proServiceInfo == null) {
        break missingId;
      }

      id = R.id.pro_service_price;
      MaterialTextView proServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (proServicePrice == null) {
        break missingId;
      }

      id = R.id.rl_service;
      ConstraintLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.service_description;
      MaterialTextView serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      id = R.id.service_name;
      MaterialTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.txt_ages;
      MaterialTextView txtAges = ViewBindings.findChildViewById(rootView, id);
      if (txtAges == null) {
        break missingId;
      }

      id = R.id.txt_genders;
      MaterialTextView txtGenders = ViewBindings.findChildViewById(rootView, id);
      if (txtGenders == null) {
        break missingId;
      }

      id = R.id.txt_price;
      MaterialTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_service_quantity;
      MaterialTextView txtServiceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceQuantity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all children were found, so
      // a wrong root type surfaces here.
      return new MyOrderServiceItemBinding((ConstraintLayout) rootView, btnServiceInfo,
          proServiceDuration, proServiceInfo, proServicePrice, rlService, serviceDescription,
          serviceName, txtAges, txtGenders, txtPrice, txtServiceQuantity);
    }
    // id still carries the value assigned before the failing lookup, and getResourceName turns it
    // into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
