/*
 * Holds typed references to the views of the order-details layout so a screen can reach them
 * without its own id lookups. Both inflate methods build the tree from
 * R.layout.fragment_order_details and pass its root to bind. bind finds each required view by id
 * in a fixed order and wraps fourteen of them in nested binding objects. It then hands everything
 * to the private constructor. If any id is not found, bind stops at the first one and throws, so a
 * binding that is returned never holds a null field.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSServicesLayout;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * or from the inflate methods that call it.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view with id appt_pro_section, built by ApptProSectionBinding.bind as
   * soon as bind finds that view.
   */
  @NonNull
  public final ApptProSectionBinding apptProSection;

  @NonNull
  public final MSMaterialButton btnFinish;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast;
   * proSectionDivider is typed the same way.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ViewgroupPoolrequestTitleButtonBinding includePoolregTitleLocationDetails;

  @NonNull
  public final AsapDirectRequestLayoutBinding includeViewgroupDirectRequestAsap;

  /**
   * Four fields share the ViewgroupPoolRequestOrderDataBinding type, but each is a separate
   * instance bound to the view found under its own id, so changes made through one reach only that
   * view's children.
   */
  @NonNull
  public final ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestDateTime;

  @NonNull
  public final ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestLocation;

  /**
   * The only include bound with ViewgroupPoolRequestOrderPaymentMethodBinding; the date-time,
   * location, price-range and services includes all use ViewgroupPoolRequestOrderDataBinding.
   */
  @NonNull
  public final ViewgroupPoolRequestOrderPaymentMethodBinding includeViewgroupPoolRequestPaymentMethod;

  @NonNull
  public final ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestPriceRange;

  @NonNull
  public final ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestServicesSubuser;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutSubtotal;

  @NonNull
  public final ConstraintLayout layoutTotal;

  /**
   * Typed as the custom MSServicesLayout; bind gets it through the generic return of
   * findChildViewById, so a view of another type under this id fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final MSServicesLayout llCart;

  @NonNull
  public final View proSectionDivider;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MaterialTextView textViewSubTextProreq;

  @NonNull
  public final MaterialTextView textViewTitleTextProreq;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView txtEmptyLocationDetails;

  @NonNull
  public final MaterialTextView txtOrderSubtotal;

  @NonNull
  public final MaterialTextView txtOrderTotal;

  /**
   * Six ViewgroupLocationDetailFieldBinding instances, one per id. bind builds them in the order
   * accessibility, gated access, location type, parking details, pets on site, special event,
   * which is also the order in which a missing one is reported.
   */
  @NonNull
  public final ViewgroupLocationDetailFieldBinding viewgroupLocationDetailFieldAccessibility;

  @NonNull
  public final ViewgroupLocationDetailFieldBinding viewgroupLocationDetailFieldGatedAccess;

  @NonNull
  public final ViewgroupLocationDetailFieldBinding viewgroupLocationDetailFieldLocationType;

  @NonNull
  public final ViewgroupLocationDetailFieldBinding viewgroupLocationDetailFieldParkingDetails;

  @NonNull
  public final ViewgroupLocationDetailFieldBinding viewgroupLocationDetailFieldPetsOnSite;

  @NonNull
  public final ViewgroupLocationDetailFieldBinding viewgroupLocationDetailFieldSpecialEvent;

  /**
   * Only stores its arguments and does no checks of its own; it is private so that it runs only
   * after bind has found every view.
   */
  private FragmentOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApptProSectionBinding apptProSection, @NonNull MSMaterialButton btnFinish,
      @NonNull View divider2,
      @NonNull ViewgroupPoolrequestTitleButtonBinding includePoolregTitleLocationDetails,
      @NonNull AsapDirectRequestLayoutBinding includeViewgroupDirectRequestAsap,
      @NonNull ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestDateTime,
      @NonNull ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestLocation,
      @NonNull ViewgroupPoolRequestOrderPaymentMethodBinding includeViewgroupPoolRequestPaymentMethod,
      @NonNull ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestPriceRange,
      @NonNull ViewgroupPoolRequestOrderDataBinding includeViewgroupPoolRequestServicesSubuser,
      @NonNull LinearLayout layoutFooter, @NonNull ConstraintLayout layoutSubtotal,
      @NonNull ConstraintLayout layoutTotal, @NonNull MSServicesLayout llCart,
      @NonNull View proSectionDivider, @NonNull ScrollView scroll,
      @NonNull MaterialTextView textViewSubTextProreq,
      @NonNull MaterialTextView textViewTitleTextProreq,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView txtEmptyLocationDetails,
      @NonNull MaterialTextView txtOrderSubtotal, @NonNull MaterialTextView txtOrderTotal,
      @NonNull ViewgroupLocationDetailFieldBinding viewgroupLocationDetailFieldAccessibility,
      @NonNull ViewgroupLocationDetailFieldBinding viewgroupLocationDetailFieldGatedAccess,
      @NonNull ViewgroupLocationDetailFieldBinding viewgroupLocationDetailFieldLocationType,
      @NonNull ViewgroupLocationDetailFieldBinding viewgroupLocationDetailFieldParkingDetails,
      @NonNull ViewgroupLocationDetailFieldBinding viewgroupLocationDetailFieldPetsOnSite,
      @NonNull ViewgroupLocationDetailFieldBinding viewgroupLocationDetailFieldSpecialEvent) {
    this.rootView = rootView;
    this.apptProSection = apptProSection;
    this.btnFinish = btnFinish;
    this.divider2 = divider2;
    this.includePoolregTitleLocationDetails = includePoolregTitleLocationDetails;
    this.includeViewgroupDirectRequestAsap = includeViewgroupDirectRequestAsap;
    this.includeViewgroupPoolRequestDateTime = includeViewgroupPoolRequestDateTime;
    this.includeViewgroupPoolRequestLocation = includeViewgroupPoolRequestLocation;
    this.includeViewgroupPoolRequestPaymentMethod = includeViewgroupPoolRequestPaymentMethod;
    this.includeViewgroupPoolRequestPriceRange = includeViewgroupPoolRequestPriceRange;
    this.includeViewgroupPoolRequestServicesSubuser = includeViewgroupPoolRequestServicesSubuser;
    this.layoutFooter = layoutFooter;
    this.layoutSubtotal = layoutSubtotal;
    this.layoutTotal = layoutTotal;
    this.llCart = llCart;
    this.proSectionDivider = proSectionDivider;
    this.scroll = scroll;
    this.textViewSubTextProreq = textViewSubTextProreq;
    this.textViewTitleTextProreq = textViewTitleTextProreq;
    this.toolbar = toolbar;
    this.txtEmptyLocationDetails = txtEmptyLocationDetails;
    this.txtOrderSubtotal = txtOrderSubtotal;
    this.txtOrderTotal = txtOrderTotal;
    this.viewgroupLocationDetailFieldAccessibility = viewgroupLocationDetailFieldAccessibility;
    this.viewgroupLocationDetailFieldGatedAccess = viewgroupLocationDetailFieldGatedAccess;
    this.viewgroupLocationDetailFieldLocationType = viewgroupLocationDetailFieldLocationType;
    this.viewgroupLocationDetailFieldParkingDetails = viewgroupLocationDetailFieldParkingDetails;
    this.viewgroupLocationDetailFieldPetsOnSite = viewgroupLocationDetailFieldPetsOnSite;
    this.viewgroupLocationDetailFieldSpecialEvent = viewgroupLocationDetailFieldSpecialEvent;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, so the view created by inflate
   * and this root are one and the same.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the inflater has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since parent.addView is then called
   * on it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // but leaves the attach to the step below, so root is always the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the root has already been
    // added to parent and stays there when bind throws.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView by id; rootView must be the root of
   * fragment_order_details, a ConstraintLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups after the first failure are never tried. Example: if appt_pro_section is found and
    // bound but btn_finish is absent, id holds R.id.btn_finish at the break, divider2 and the rest
    // are skipped, and the exception names btn_finish.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so an id placed on the root view would not be found here.
      id = R.id.appt_pro_section;
      View apptProSection = ViewBindings.findChildViewById(rootView, id);
      if (apptProSection == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the next lookup, so anything
      // ApptProSectionBinding.bind raises comes ahead of the checks for later ids; every include
      // below follows the same pattern.
      ApptProSectionBinding binding_apptProSection = ApptProSectionBinding.bind(apptProSection);

      id = R.id.btn_finish;
      MSMaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.include_poolreg_title_location_details;
      View includePoolregTitleLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (includePoolregTitleLocationDetails == null) {
        break missingId;
      }
      // The included view is looked up as a plain View and only then wrapped, so the check here is
      // just that a view with this id exists; its inner views are the nested binding's concern.
      ViewgroupPoolrequestTitleButtonBinding binding_includePoolregTitleLocationDetails = ViewgroupPoolrequestTitleButtonBinding.bind(includePoolregTitleLocationDetails);

      id = R.id.include_viewgroup_direct_request_asap;
      View includeViewgroupDirectRequestAsap = ViewBindings.findChildViewById(rootView, id);
      if (includeViewgroupDirectRequestAsap == null) {
        break missingId;
      }
      AsapDirectRequestLayoutBinding binding_includeViewgroupDirectRequestAsap = AsapDirectRequestLayoutBinding.bind(includeViewgroupDirectRequestAsap);

      id = R.id.include_viewgroup_pool_request_date_time;
      View includeViewgroupPoolRequestDateTime = ViewBindings.findChildViewById(rootView, id);
      if (includeViewgroupPoolRequestDateTime == null) {
        break missingId;
      }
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
      // Fourth and last ViewgroupPoolRequestOrderDataBinding; the same class binds a different
      // subtree each time because it receives a different view.
      ViewgroupPoolRequestOrderDataBinding binding_includeViewgroupPoolRequestServicesSubuser = ViewgroupPoolRequestOrderDataBinding.bind(includeViewgroupPoolRequestServicesSubuser);

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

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

      // The assignment target fixes the expected type, so the view with id ll_cart must really be
      // an MSServicesLayout or this line throws ClassCastException.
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
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_empty_location_details;
      MaterialTextView txtEmptyLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyLocationDetails == null) {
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

      // The six location-detail lookups reuse one binding class; each receives its own view, so
      // the resulting instances do not share children.
      id = R.id.viewgroup_location_detail_field_accessibility;
      View viewgroupLocationDetailFieldAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupLocationDetailFieldAccessibility == null) {
        break missingId;
      }
      ViewgroupLocationDetailFieldBinding binding_viewgroupLocationDetailFieldAccessibility = ViewgroupLocationDetailFieldBinding.bind(viewgroupLocationDetailFieldAccessibility);

      id = R.id.viewgroup_location_detail_field_gated_access;
      View viewgroupLocationDetailFieldGatedAccess = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupLocationDetailFieldGatedAccess == null) {
        break missingId;
      }
      ViewgroupLocationDetailFieldBinding binding_viewgroupLocationDetailFieldGatedAccess = ViewgroupLocationDetailFieldBinding.bind(viewgroupLocationDetailFieldGatedAccess);

      id = R.id.viewgroup_location_detail_field_location_type;
      View viewgroupLocationDetailFieldLocationType = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupLocationDetailFieldLocationType == null) {
        break missingId;
      }
      ViewgroupLocationDetailFieldBinding binding_viewgroupLocationDetailFieldLocationType = ViewgroupLocationDetailFieldBinding.bind(viewgroupLocationDetailFieldLocationType);

      id = R.id.viewgroup_location_detail_field_parking_details;
      View viewgroupLocationDetailFieldParkingDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupLocationDetailFieldParkingDetails == null) {
        break missingId;
      }
      ViewgroupLocationDetailFieldBinding binding_viewgroupLocationDetailFieldParkingDetails = ViewgroupLocationDetailFieldBinding.bind(viewgroupLocationDetailFieldParkingDetails);

      id = R.id.viewgroup_location_detail_field_pets_on_site;
      View viewgroupLocationDetailFieldPetsOnSite = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupLocationDetailFieldPetsOnSite == null) {
        break missingId;
      }
      ViewgroupLocationDetailFieldBinding binding_viewgroupLocationDetailFieldPetsOnSite = ViewgroupLocationDetailFieldBinding.bind(viewgroupLocationDetailFieldPetsOnSite);

      id = R.id.viewgroup_location_detail_field_special_event;
      View viewgroupLocationDetailFieldSpecialEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewgroupLocationDetailFieldSpecialEvent == null) {
        break missingId;
      }
      ViewgroupLocationDetailFieldBinding binding_viewgroupLocationDetailFieldSpecialEvent = ViewgroupLocationDetailFieldBinding.bind(viewgroupLocationDetailFieldSpecialEvent);

      // Reached only when every lookup succeeded; the ConstraintLayout cast of rootView is the one
      // check not covered by the missing-id path.
      return new FragmentOrderDetailsBinding((ConstraintLayout) rootView, binding_apptProSection,
          btnFinish, divider2, binding_includePoolregTitleLocationDetails,
          binding_includeViewgroupDirectRequestAsap, binding_includeViewgroupPoolRequestDateTime,
          binding_includeViewgroupPoolRequestLocation, binding_includeViewgroupPoolRequestPaymentMethod,
          binding_includeViewgroupPoolRequestPriceRange, binding_includeViewgroupPoolRequestServicesSubuser,
          layoutFooter, layoutSubtotal, layoutTotal, llCart, proSectionDivider, scroll,
          textViewSubTextProreq, textViewTitleTextProreq, toolbar, txtEmptyLocationDetails,
          txtOrderSubtotal, txtOrderTotal, binding_viewgroupLocationDetailFieldAccessibility,
          binding_viewgroupLocationDetailFieldGatedAccess,
          binding_viewgroupLocationDetailFieldLocationType,
          binding_viewgroupLocationDetailFieldParkingDetails,
          binding_viewgroupLocationDetailFieldPetsOnSite,
          binding_viewgroupLocationDetailFieldSpecialEvent);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException thrown here rather than as a null field,
    // which is why callers can rely on every public field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
