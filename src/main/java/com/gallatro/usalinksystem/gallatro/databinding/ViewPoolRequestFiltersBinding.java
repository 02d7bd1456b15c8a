/*
 * Holds typed references to the views of layout view_pool_request_filters, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the layout and passes its root
 * to bind, or a caller passes an already inflated root to bind directly. bind finds each required
 * child by id and wraps the two included sub-layouts in their own binding objects. It then builds
 * one instance whose fields never change. If a required view is absent, bind stops at the first
 * missing one in its lookup order and throws a NullPointerException that names that id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

public final class ViewPoolRequestFiltersBinding implements ViewBinding {
  /**
   * The inflated or passed-in root that getRoot returns; it is the same object that
   * constraintMainFilter holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSMaterialButton btnSaveFilters;

  @NonNull
  public final SwitchMaterial btnSwitchAsap;

  @NonNull
  public final ConstraintLayout clFilters;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always refers to
   * the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintMainFilter;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider10;

  @NonNull
  public final ImageView higherRange;

  /**
   * A nested binding for an included sub-layout; the views inside that layout are reached through
   * this object, not as fields of this class.
   */
  @NonNull
  public final ViewgroupSpecificTimeBinding includeSpecificTime;

  @NonNull
  public final ImageView lowerRange;

  @NonNull
  public final RelativeLayout rlDateAndTime;

  @NonNull
  public final RelativeLayout rlPriceRange;

  @NonNull
  public final NestedScrollView scoll;

  @NonNull
  public final Slider sliderPrice;

  @NonNull
  public final MaterialToolbar toolbarAddFilter;

  /**
   * Holds a ViewgroupPoolrequestFilterBinding that bind builds from the view with id
   * txt_filter_location; its inner views are reached through that object.
   */
  @NonNull
  public final ViewgroupPoolrequestFilterBinding txtFilterLocation;

  @NonNull
  public final MaterialTextView txtLocationTitle;

  @NonNull
  public final MaterialTextView txtPriceTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ViewPoolRequestFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSMaterialButton btnSaveFilters, @NonNull SwitchMaterial btnSwitchAsap,
      @NonNull ConstraintLayout clFilters, @NonNull ConstraintLayout constraintMainFilter,
      @NonNull View divider, @NonNull View divider10, @NonNull ImageView higherRange,
      @NonNull ViewgroupSpecificTimeBinding includeSpecificTime, @NonNull ImageView lowerRange,
      @NonNull RelativeLayout rlDateAndTime, @NonNull RelativeLayout rlPriceRange,
      @NonNull NestedScrollView scoll, @NonNull Slider sliderPrice,
      @NonNull MaterialToolbar toolbarAddFilter,
      @NonNull ViewgroupPoolrequestFilterBinding txtFilterLocation,
      @NonNull MaterialTextView txtLocationTitle, @NonNull MaterialTextView txtPriceTitle) {
    this.rootView = rootView;
    this.btnSaveFilters = btnSaveFilters;
    this.btnSwitchAsap = btnSwitchAsap;
    this.clFilters = clFilters;
    this.constraintMainFilter = constraintMainFilter;
    this.divider = divider;
    this.divider10 = divider10;
    this.higherRange = higherRange;
    this.includeSpecificTime = includeSpecificTime;
    this.lowerRange = lowerRange;
    this.rlDateAndTime = rlDateAndTime;
    this.rlPriceRange = rlPriceRange;
    this.scoll = scoll;
    this.sliderPrice = sliderPrice;
    this.toolbarAddFilter = toolbarAddFilter;
    this.txtFilterLocation = txtFilterLocation;
    this.txtLocationTitle = txtLocationTitle;
    this.txtPriceTitle = txtPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller has to add getRoot to a parent itself.
   */
  @NonNull
  public static ViewPoolRequestFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPoolRequestFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent. The false
    // argument stops the inflater from attaching, so it returns the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.view_pool_request_filters, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of view_pool_request_filters. Lookups run in a fixed order and
   * report only the first failure: if btn_switch_asap is absent, id still holds
   * R.id.btn_switch_asap at the break, and the message names it even if later views are missing
   * too.
   */
  @NonNull
  public static ViewPoolRequestFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception below can name it.
    int id;
    // Each lookup assigns id before searching, so a break always leaves id on the view that
    // failed; only the return at the end of the block skips the throw below.
    missingId: {
      id = R.id.btn_save_filters;
      MSMaterialButton btnSaveFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFilters == null) {
        break missingId;
      }

      id = R.id.btn_switch_asap;
      SwitchMaterial btnSwitchAsap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchAsap == null) {
        break missingId;
      }

      id = R.id.cl_filters;
      ConstraintLayout clFilters = ViewBindings.findChildViewById(rootView, id);
      if (clFilters == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by casting
      // rootView; a root that is not a ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout constraintMainFilter = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.higher_range;
      ImageView higherRange = ViewBindings.findChildViewById(rootView, id);
      if (higherRange == null) {
        break missingId;
      }

      id = R.id.include_specific_time;
      View includeSpecificTime = ViewBindings.findChildViewById(rootView, id);
      if (includeSpecificTime == null) {
        break missingId;
      }
      // The included view is found first and then bound by its own binding class; that inner bind
      // can throw its own NullPointerException if the included layout lacks one of its required
      // views.
      ViewgroupSpecificTimeBinding binding_includeSpecificTime = ViewgroupSpecificTimeBinding.bind(includeSpecificTime);

      id = R.id.lower_range;
      ImageView lowerRange = ViewBindings.findChildViewById(rootView, id);
      if (lowerRange == null) {
        break missingId;
      }

      id = R.id.rl_date_and_time;
      RelativeLayout rlDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlDateAndTime == null) {
        break missingId;
      }

      id = R.id.rl_price_range;
      RelativeLayout rlPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceRange == null) {
        break missingId;
      }

      id = R.id.scoll;
      NestedScrollView scoll = ViewBindings.findChildViewById(rootView, id);
      if (scoll == null) {
        break missingId;
      }

      id = R.id.slider_price;
      Slider sliderPrice = ViewBindings.findChildViewById(rootView, id);
      if (sliderPrice == null) {
        break missingId;
      }

      id = R.id.toolbar_add_filter;
      MaterialToolbar toolbarAddFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddFilter == null) {
        break missingId;
      }

      id = R.id.txt_filter_location;
      View txtFilterLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterLocation == null) {
        break missingId;
      }
      // As with include_specific_time, the found view is wrapped in its own binding before it is
      // stored, and a gap inside it fails in that binding's bind.
      ViewgroupPoolrequestFilterBinding binding_txtFilterLocation = ViewgroupPoolrequestFilterBinding.bind(txtFilterLocation);

      id = R.id.txt_location_title;
      MaterialTextView txtLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationTitle == null) {
        break missingId;
      }

      id = R.id.txt_price_title;
      MaterialTextView txtPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTitle == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once through
      // constraintMainFilter, so both fields point at one view.
      return new ViewPoolRequestFiltersBinding((ConstraintLayout) rootView, btnSaveFilters,
          btnSwitchAsap, clFilters, constraintMainFilter, divider, divider10, higherRange,
          binding_includeSpecificTime, lowerRange, rlDateAndTime, rlPriceRange, scoll, sliderPrice,
          toolbarAddFilter, binding_txtFilterLocation, txtLocationTitle, txtPriceTitle);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
