/*
 * Binds fragment_pool_request_confirm, rooted at a ConstraintLayout, to typed references. These
 * cover its buttons, dividers, subtotal and total rows, services layout, scroll view, toolbar and
 * text views, plus nested bindings for seven included sub-layouts. bind walks the ids in the same
 * order as the fields are declared. Each included layout is found as a plain View and passed to
 * its own binding class's bind, so the result is a tree of bindings rather than a flat list of
 * views. A null lookup at this level breaks out and throws, naming the id. Four of the nested
 * bindings share the ViewgroupPoolRequestOrderDataBinding type but each wraps a different include.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSServicesLayout;

public final class FragmentPoolRequestConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding made from the view found under appt_pro_section, not that View
   * itself.
   */
  @NonNull
  public final ApptProSectionBinding apptProSection;

  @NonNull
  public final MaterialButton btnPollRequestAddService;

  @NonNull
  public final MSMaterialButton btnPollRequestSchedule;

  @NonNull
  public final View divider;

  /**
   * Nested binding for the include_viewgroup_direct_request_asap subtree, built by
   * AsapDirectRequestLayoutBinding.bind.
   */
  @NonNull
  public final AsapDirectRequestLayoutBinding includeViewgroupDirectRequestAsap;

  /**
   * First of four fields of this type. Each is built from a different include id, so they are
   * separate instances over separate subtrees, and code that changes one does not touch the
   * others.
   */
  @NonNull
  public final ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestDateTime;

  @NonNull
  public final ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestLocation;

  /**
   * The only nested binding of the payment-method type; it has its own class, unlike the four
   * order-data includes.
   */
  @NonNull
  public final ViewgroupPoolRequestOrderPaymentMethodBinding includeViewgroupPoolRequestPaymentMethod;

  @NonNull
  public final ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestPriceRange;

  @NonNull
  public final ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestServicesSubuser;

  @NonNull
  public final ConstraintLayout layoutSubtotal;

  @NonNull
  public final ConstraintLayout layoutTotal;

  /**
   * Custom MSServicesLayout type; a view with this id of any other class throws ClassCastException
   * during bind.
   */
  @NonNull
  public final MSServicesLayout llCart;

  @NonNull
  public final View proSectionDivider;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialTextView textViewSubTextProreq;

  @NonNull
  public final MaterialTextView textViewTitleTextProreq;

  @NonNull
  public final MaterialToolbar toolbarCheckout;

  @NonNull
  public final MaterialTextView txtOrderSubtotal;

  @NonNull
  public final MaterialTextView txtOrderTotal;

  /**
   * Private; only bind calls it, after every outer lookup and every nested bind call has returned,
   * so no field is null.
   */
  private FragmentPoolRequestConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApptProSectionBinding apptProSection,
      @NonNull MaterialButton btnPollRequestAddService,
      @NonNull MSMaterialButton btnPollRequestSchedule, @NonNull View divider,
      @NonNull AsapDirectRequestLayoutBinding includeViewgroupDirectRequestAsap,
      @NonNull ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestDateTime,
      @NonNull ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestLocation,
      @NonNull ViewgroupPoolRequestOrderPaymentMethodBinding includeViewgroupPoolRequestPaymentMethod,
      @NonNull ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestPriceRange,
      @NonNull ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestServicesSubuser,
      @NonNull ConstraintLayout layoutSubtotal, @NonNull ConstraintLayout layoutTotal,
      @NonNull MSServicesLayout llCart, @NonNull View proSectionDivider,
      @NonNull NestedScrollView scroll, @NonNull MaterialTextView textViewSubTextProreq,
      @NonNull MaterialTextView textViewTitleTextProreq, @NonNull MaterialToolbar toolbarCheckout,
      @NonNull MaterialTextView txtOrderSubtotal, @NonNull MaterialTextView txtOrderTotal) {
    this.rootView = rootView;
    this.apptProSection = apptProSection;
    this.btnPollRequestAddService = btnPollRequestAddService;
    this.btnPollRequestSchedule = btnPollRequestSchedule;
    this.divider = divider;
    this.includeViewgroupDirectRequestAsap = includeViewgroupDirectRequestAsap;
    this.includeViewgroupPoolRequestDateTime = includeViewgroupPoolRequestDateTime;
    this.includeViewgroupPoolRequestLocation = includeViewgroupPoolRequestLocation;
    this.includeViewgroupPoolRequestPaymentMethod = includeViewgroupPoolRequestPaymentMethod;
    this.includeViewgroupPoolRequestPriceRange = includeViewgroupPoolRequestPriceRange;
    this.includeViewgroupPoolRequestServicesSubuser = includeViewgroupPoolRequestServicesSubuser;
    this.layoutSubtotal = layoutSubtotal;
    this.layoutTotal = layoutTotal;
    this.llCart = llCart;
    this.proSectionDivider = proSectionDivider;
    this.scroll = scroll;
    this.textViewSubTextProreq = textViewSubTextProreq;
    this.textViewTitleTextProreq = textViewTitleTextProreq;
    this.toolbarCheckout = toolbarCheckout;
    this.txtOrderSubtotal = txtOrderSubtotal;
    this.txtOrderTotal = txtOrderTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoolRequestConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoolRequestConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent is used only for layout params, and the explicit addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pool_request_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoolRequestConfirmBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.appt_pro_section;
      // Looked up as a plain View because only its id is known at this level; the typed view comes
      // from the nested bind on the next line.
      View apptProSection = ViewBindings.findChildViewById(rootView, id);
      if (apptProSection == null) {
        break missingId;
      }
      // The nested bind runs before any later outer id is looked up, so whatever
      // ApptProSectionBinding.bind does with this subtree happens before the remaining outer
      // checks.
      ApptProSectionBinding binding_apptProSection = ApptProSectionBinding.bind(apptProSection);

      id = R.id.btn_poll_request_add_service;
      MaterialButton btnPollRequestAddService = ViewBindings.findChildViewById(rootView, id);
      if (btnPollRequestAddService == null) {
        break missingId;
      }

      id = R.id.btn_poll_request_schedule;
      MSMaterialButton btnPollRequestSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnPollRequestSchedule == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.include_viewgroup_direct_request_asap;
      View includeViewgroupDirectRequestAsap = ViewBindings.findChildViewById(rootView, id);
      if (includeViewgroupDirectRequestAsap == null) {
        break missingId;
      }
      // Same pattern: the include's root View is checked for null first, then wrapped by its own
      // binding class.
      AsapDirectRequestLayoutBinding binding_includeViewgroupDirectRequestAsap = AsapDirectRequestLayoutBinding.bind(includeViewgroupDirectRequestAsap);

      id = R.id.include_viewgroup_pool_request_date_time;
      View includeViewgroupPoolRequestDateTime = ViewBindings.findChildViewById(rootView, id);
      if (includeViewgroupPoolRequestDateTime == null) {
        break missingId;
      }
      // date_time and location, further down, wrap different subtrees with the same binding type,
      // so the two resulting objects are distinct.
      ViewgroupPoolRequestOrderDataBinding binding_includeViewgroupPoolRequestDateTime = ViewgroupPoolRequestOrderDataBinding.bind(includeViewgroupPoolRequestDateTime);

      id = R.id.include_viewgroup_pool_request_location;
      View includeViewgroupPoolRequestLocation = ViewBindings.findChildViewById(rootView, id);
      if (includeViewgroupPoolRequestLocation == null) {
        break missingId;
      }
      ViewgroupPoolRequestOrderDataBinding binding_includeViewgroupPoolRequestLocation = ViewgroupPoolRequestOrderDataBinding.bind(includeViewgroupPoolRequestLocation);

      id = R.id.include_viewgroup_pool_request_payment_method;
      View includeViewgroupPoolRequestPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (includeViewgroupPoolRequestPaymentMethod == null) {
        break missingId;
      }
      // Uses the payment-method binding class, so its subtree is resolved against that class's own
      // ids, not the order-data ones.
      ViewgroupPoolRequestOrderPaymentMethodBinding binding_includeViewgroupPoolRequestPaymentMethod = ViewgroupPoolRequestOrderPaymentMethodBinding.bind(includeViewgroupPoolRequestPaymentMethod);

      id = R.id.include_viewgroup_pool_request_price_range;
      View includeViewgroupPoolRequestPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (includeViewgroupPoolRequestPriceRange == null) {
        break missingId;
      }
      ViewgroupPoolRequestOrderDataBinding binding_includeViewgroupPoolRequestPriceRange = ViewgroupPoolRequestOrderDataBinding.bind(includeViewgroupPoolRequestPriceRange);

      id = R.id.include_viewgroup_pool_request_services_subuser;
      View includeViewgroupPoolRequestServicesSubuser = ViewBindings.findChildViewById(rootView, id);
      if (includeViewgroupPoolRequestServicesSubuser == null) {
        break missingId;
      }
      // Last of the seven includes; after it, bind looks up only views of this layout.
      ViewgroupPoolRequestOrderDataBinding binding_includeViewgroupPoolRequestServicesSubuser = ViewgroupPoolRequestOrderDataBinding.bind(includeViewgroupPoolRequestServicesSubuser);

      id = R.id.layout_subtotal;
      ConstraintLayout layoutSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtotal == null) {
        break missingId;
      }

      id = R.id.layout_total;
      ConstraintLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.ll_cart;
      MSServicesLayout llCart = ViewBindings.findChildViewById(rootView, id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.pro_section_divider;
      View proSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (proSectionDivider == null) {
        break missingId;
      }

      id = R.id.scroll;
      // Fields are assigned by id alone, so this NestedScrollView reference is found even when the
      // other views are nested inside it.
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textView_sub_text_proreq;
      MaterialTextView textViewSubTextProreq = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTextProreq == null) {
        break missingId;
      }

      id = R.id.textView_title_text_proreq;
      MaterialTextView textViewTitleTextProreq = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleTextProreq == null) {
        break missingId;
      }

      id = R.id.toolbar_checkout;
      MaterialToolbar toolbarCheckout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCheckout == null) {
        break missingId;
      }

      id = R.id.txt_order_subtotal;
      MaterialTextView txtOrderSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderSubtotal == null) {
        break missingId;
      }

      id = R.id.txt_order_total;
      MaterialTextView txtOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotal == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentPoolRequestConfirmBinding((ConstraintLayout) rootView,
          binding_apptProSection, btnPollRequestAddService, btnPollRequestSchedule, divider,
          binding_includeViewgroupDirectRequestAsap, binding_includeViewgroupPoolRequestDateTime,
          binding_includeViewgroupPoolRequestLocation,
          binding_includeViewgroupPoolRequestPaymentMethod,
          binding_includeViewgroupPoolRequestPriceRange,
          binding_includeViewgroupPoolRequestServicesSubuser, layoutSubtotal, layoutTotal, llCart,
          proSectionDivider, scroll, textViewSubTextProreq, textViewTitleTextProreq,
          toolbarCheckout, txtOrderSubtotal, txtOrderTotal);
    }
    // Example: if include_viewgroup_pool_request_location is absent, the includes before it are
    // already bound. id is then R.id.include_viewgroup_pool_request_location, so the message names
    // that id, and the later ids such as layout_total are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
