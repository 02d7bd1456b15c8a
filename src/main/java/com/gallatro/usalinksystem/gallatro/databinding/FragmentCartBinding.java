/*
 * Binds the checkout cart layout's views, including a map, three custom view classes and a nested
 * included item, to typed final fields. Both inflate methods end in bind, which searches the
 * root's subtree for 31 ids in a fixed order. Only when all of them are present does bind call the
 * private constructor; the first absent id ends the search and is reported in a
 * NullPointerException. One lookup differs: the view found under view_pro is passed to
 * ProItemBinding.bind, and the field keeps that nested binding rather than the view. The root must
 * be a ConstraintLayout for the final cast to succeed.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.components.AgreementPaymentView;
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.components.PaymentMethodView;
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.components.ReceiptCartView;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; distinct from constraintLayoutCart, which is
   * another ConstraintLayout found inside it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial btnSwitchAsap;

  @NonNull
  public final ImageView buttonAsapInfo;

  @NonNull
  public final MaterialButton buttonCart;

  @NonNull
  public final ImageView buttonCopyAddress;

  @NonNull
  public final ImageView buttonEditDate;

  @NonNull
  public final ImageView buttonEditLocation;

  /**
   * Typed as MaterialTextView despite the button_ prefix in its id, so callers get text view
   * methods here, not MaterialButton ones.
   */
  @NonNull
  public final MaterialTextView buttonEditServices;

  /**
   * A second ConstraintLayout below the root; ViewBindings.findChildViewById searches only the
   * root's children and their subtrees, so this id cannot resolve to the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutCart;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutServices;

  @NonNull
  public final LinearLayout layoutTotals;

  /**
   * The binding only holds this MapView; the Maps SDK requires the owner to forward lifecycle
   * calls such as onCreate and onResume to it, and nothing in this class does that.
   */
  @NonNull
  public final MapView mapView;

  /**
   * A NestedScrollView inside the ConstraintLayout root, unlike the booking confirmation layout,
   * where the scroll view is the root.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialTextView textView0;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView textView3;

  @NonNull
  public final MaterialTextView textView4;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final MaterialTextView textView6;

  @NonNull
  public final MaterialTextView textView7;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewLocation;

  @NonNull
  public final MaterialTextView textViewPriceTag;

  @NonNull
  public final MaterialTextView textViewServiceSelected;

  @NonNull
  public final MaterialTextView textViewTime;

  @NonNull
  public final MaterialToolbar toolbarCheckout;

  @NonNull
  public final AgreementPaymentView viewAgreement;

  @NonNull
  public final PaymentMethodView viewPaymentMethod;

  /**
   * Holds a ProItemBinding for the included item rather than a View; its root and children are
   * reached through that binding.
   */
  @NonNull
  public final ProItemBinding viewPro;

  @NonNull
  public final ReceiptCartView viewReceipt;

  /**
   * Called only from bind with every argument already checked for null, so each field is assigned
   * once and is non-null afterwards.
   */
  private FragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial btnSwitchAsap, @NonNull ImageView buttonAsapInfo,
      @NonNull MaterialButton buttonCart, @NonNull ImageView buttonCopyAddress,
      @NonNull ImageView buttonEditDate, @NonNull ImageView buttonEditLocation,
      @NonNull MaterialTextView buttonEditServices, @NonNull ConstraintLayout constraintLayoutCart,
      @NonNull View divider, @NonNull LinearLayout layoutServices,
      @NonNull LinearLayout layoutTotals, @NonNull MapView mapView, @NonNull NestedScrollView scroll,
      @NonNull MaterialTextView textView0, @NonNull MaterialTextView textView1,
      @NonNull MaterialTextView textView2, @NonNull MaterialTextView textView3,
      @NonNull MaterialTextView textView4, @NonNull MaterialTextView textView5,
      @NonNull MaterialTextView textView6, @NonNull MaterialTextView textView7,
      @NonNull MaterialTextView textViewDate, @NonNull MaterialTextView textViewLocation,
      @NonNull MaterialTextView textViewPriceTag,
      @NonNull MaterialTextView textViewServiceSelected, @NonNull MaterialTextView textViewTime,
      @NonNull MaterialToolbar toolbarCheckout, @NonNull AgreementPaymentView viewAgreement,
      @NonNull PaymentMethodView viewPaymentMethod, @NonNull ProItemBinding viewPro,
      @NonNull ReceiptCartView viewReceipt) {
    this.rootView = rootView;
    this.btnSwitchAsap = btnSwitchAsap;
    this.buttonAsapInfo = buttonAsapInfo;
    this.buttonCart = buttonCart;
    this.buttonCopyAddress = buttonCopyAddress;
    this.buttonEditDate = buttonEditDate;
    this.buttonEditLocation = buttonEditLocation;
    this.buttonEditServices = buttonEditServices;
    this.constraintLayoutCart = constraintLayoutCart;
    this.divider = divider;
    this.layoutServices = layoutServices;
    this.layoutTotals = layoutTotals;
    this.mapView = mapView;
    this.scroll = scroll;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textViewDate = textViewDate;
    this.textViewLocation = textViewLocation;
    this.textViewPriceTag = textViewPriceTag;
    this.textViewServiceSelected = textViewServiceSelected;
    this.textViewTime = textViewTime;
    this.toolbarCheckout = toolbarCheckout;
    this.viewAgreement = viewAgreement;
    this.viewPaymentMethod = viewPaymentMethod;
    this.viewPro = viewPro;
    this.viewReceipt = viewReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so no layout params are derived
   * for the root.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced to attach the
   * root.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout's own root, which bind
    // must cast to ConstraintLayout; a given parent still shapes the root's layout params before
    // the explicit addView.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view tree inflated elsewhere; all 31 ids must exist below rootView, and rootView
   * must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this block early is the only route to the throw; finishing all lookups
    // returns from inside it.
    missingId: {
      // The assignment casts to the declared type, so an id that belongs to a view of another
      // class throws ClassCastException here instead of reaching the missing-id report.
      id = R.id.btn_switch_asap;
      SwitchMaterial btnSwitchAsap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchAsap == null) {
        break missingId;
      }

      id = R.id.button_asap_info;
      ImageView buttonAsapInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonAsapInfo == null) {
        break missingId;
      }

      id = R.id.button_cart;
      MaterialButton buttonCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonCart == null) {
        break missingId;
      }

      id = R.id.button_copy_address;
      ImageView buttonCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyAddress == null) {
        break missingId;
      }

      id = R.id.button_edit_date;
      ImageView buttonEditDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditDate == null) {
        break missingId;
      }

      id = R.id.button_edit_location;
      ImageView buttonEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditLocation == null) {
        break missingId;
      }

      id = R.id.button_edit_services;
      MaterialTextView buttonEditServices = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditServices == null) {
        break missingId;
      }

      id = R.id.constraint_layout_cart;
      ConstraintLayout constraintLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCart == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_services;
      LinearLayout layoutServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutServices == null) {
        break missingId;
      }

      id = R.id.layout_totals;
      LinearLayout layoutTotals = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotals == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if map_view and text_view3 are both absent, id stays
      // at map_view and the message names only it.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_view0;
      MaterialTextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.text_view1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      MaterialTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      MaterialTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5;
      MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view6;
      MaterialTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view7;
      MaterialTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      MaterialTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_location;
      MaterialTextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.text_view_price_tag;
      MaterialTextView textViewPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTag == null) {
        break missingId;
      }

      id = R.id.text_view_service_selected;
      MaterialTextView textViewServiceSelected = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceSelected == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      MaterialTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.toolbar_checkout;
      MaterialToolbar toolbarCheckout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCheckout == null) {
        break missingId;
      }

      id = R.id.view_agreement;
      AgreementPaymentView viewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (viewAgreement == null) {
        break missingId;
      }

      id = R.id.view_payment_method;
      PaymentMethodView viewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethod == null) {
        break missingId;
      }

      // Looked up as a plain View because this id marks an included layout; typed access to its
      // contents comes from the nested binding built next.
      id = R.id.view_pro;
      View viewPro = ViewBindings.findChildViewById(rootView, id);
      if (viewPro == null) {
        break missingId;
      }
      // Runs before view_receipt is checked, so ProItemBinding.bind acts on the included view even
      // when the later lookup fails and the outer binding is discarded; any exception it throws
      // leaves bind directly, skipping the missing-id report.
      ProItemBinding binding_viewPro = ProItemBinding.bind(viewPro);

      // The last required lookup; getting past it means all 31 views were found.
      id = R.id.view_receipt;
      ReceiptCartView viewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (viewReceipt == null) {
        break missingId;
      }

      // The nested binding binding_viewPro, not the view_pro view, fills the viewPro argument; the
      // root's ConstraintLayout cast happens only here, after all lookups.
      return new FragmentCartBinding((ConstraintLayout) rootView, btnSwitchAsap, buttonAsapInfo,
          buttonCart, buttonCopyAddress, buttonEditDate, buttonEditLocation, buttonEditServices,
          constraintLayoutCart, divider, layoutServices, layoutTotals, mapView, scroll, textView0,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7, textViewDate,
          textViewLocation, textViewPriceTag, textViewServiceSelected, textViewTime, toolbarCheckout,
          viewAgreement, viewPaymentMethod, binding_viewPro, viewReceipt);
    }
    // id holds the value assigned just before the failed lookup; for a layout missing only
    // toolbar_checkout, getResourceName yields a name ending in id/toolbar_checkout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, the same form the booking
    // confirmation binding uses, so one handler can catch both.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
