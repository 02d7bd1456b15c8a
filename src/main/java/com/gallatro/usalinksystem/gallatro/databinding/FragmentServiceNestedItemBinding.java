/*
 * Binds the fragment_service_nested_item layout, a ConstraintLayout root with fourteen children:
 * three ImageViews, a MaterialCheckBox, two LinearLayouts and eight MaterialTextViews. inflate
 * creates the tree and delegates to bind. bind searches for the fourteen ids one after another and
 * stops at the first one it cannot find, reporting it by resource name in a NullPointerException.
 * bind calls the private constructor only when every search succeeds, so a returned binding never
 * has a null field and never searches the tree again.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentServiceNestedItemBinding implements ViewBinding {
  /**
   * Root view given to bind; getRoot returns this same instance each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDecreaseService;

  @NonNull
  public final ImageView btnIncreaseService;

  @NonNull
  public final ImageView btnServiceInfo;

  /**
   * Found by R.id.checkbox_select_service; because the field is typed MaterialCheckBox, the
   * assignment in bind requires that class or a subclass.
   */
  @NonNull
  public final MaterialCheckBox checkboxSelectService;

  @NonNull
  public final LinearLayout llServiceInput;

  @NonNull
  public final MaterialTextView proServiceDuration;

  @NonNull
  public final LinearLayout proServiceInfo;

  @NonNull
  public final MaterialTextView proServicePrice;

  @NonNull
  public final MaterialTextView serviceDescription;

  @NonNull
  public final MaterialTextView serviceName;

  @NonNull
  public final MaterialTextView txtAges;

  @NonNull
  public final MaterialTextView txtGenders;

  @NonNull
  public final MaterialTextView txtPriceRange;

  @NonNull
  public final MaterialTextView txtTotalService;

  /**
   * Takes every child in the same order as the fields; bind is the only caller and passes them in
   * that order after its null checks.
   */
  private FragmentServiceNestedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDecreaseService, @NonNull ImageView btnIncreaseService,
      @NonNull ImageView btnServiceInfo, @NonNull MaterialCheckBox checkboxSelectService,
      @NonNull LinearLayout llServiceInput, @NonNull MaterialTextView proServiceDuration,
      @NonNull LinearLayout proServiceInfo, @NonNull MaterialTextView proServicePrice,
      @NonNull MaterialTextView serviceDescription, @NonNull MaterialTextView serviceName,
      @NonNull MaterialTextView txtAges, @NonNull MaterialTextView txtGenders,
      @NonNull MaterialTextView txtPriceRange, @NonNull MaterialTextView txtTotalService) {
    this.rootView = rootView;
    this.btnDecreaseService = btnDecreaseService;
    this.btnIncreaseService = btnIncreaseService;
    this.btnServiceInfo = btnServiceInfo;
    this.checkboxSelectService = checkboxSelectService;
    this.llServiceInput = llServiceInput;
    this.proServiceDuration = proServiceDuration;
    this.proServiceInfo = proServiceInfo;
    this.proServicePrice = proServicePrice;
    this.serviceDescription = serviceDescription;
    this.serviceName = serviceName;
    this.txtAges = txtAges;
    this.txtGenders = txtGenders;
    this.txtPriceRange = txtPriceRange;
    this.txtTotalService = txtTotalService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceNestedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then gets no layout params from
    // a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceNestedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that attaching is decided only by attachToParent; with
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_service_nested_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceNestedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block is how a failed lookup reaches the error path; id keeps
    // the failing id because it is assigned before each search. For example, if the first thirteen
    // lookups succeed and txt_total_service is absent, id equals R.id.txt_total_service when
    // control leaves the block.
    missingId: {
      id = R.id.btn_decrease_service;
      ImageView btnDecreaseService = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseService == null) {
        break missingId;
      }

      id = R.id.btn_increase_service;
      ImageView btnIncreaseService = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseService == null) {
        break missingId;
      }

      id = R.id.btn_service_info;
      ImageView btnServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceInfo == null) {
        break missingId;
      }

      id = R.id.checkbox_select_service;
      MaterialCheckBox checkboxSelectService = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectService == null) {
        break missingId;
      }

      id = R.id.ll_service_input;
      LinearLayout llServiceInput = ViewBindings.findChildViewById(rootView, id);
      if (llServiceInput == null) {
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

      id = R.id.txt_price_range;
      MaterialTextView txtPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceRange == null) {
        break missingId;
      }

      id = R.id.txt_total_service;
      MaterialTextView txtTotalService = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalService == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new FragmentServiceNestedItemBinding((ConstraintLayout) rootView, btnDecreaseService,
          btnIncreaseService, btnServiceInfo, checkboxSelectService, llServiceInput,
          proServiceDuration, proServiceInfo, proServicePrice, serviceDescription, serviceName,
          txtAges, txtGenders, txtPriceRange, txtTotalService);
    }
    // getResourceName needs id to exist in rootView's resources; it returns the qualified
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
