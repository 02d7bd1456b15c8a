/*
 * Gives typed, final access to the views of the fragment_state_to_service_details layout: a
 * toolbar, a scroll view, a RecyclerView in a card, a switch, a toggle group with two buttons,
 * several text views and RelativeLayout rows, and two nested bindings for included layouts.
 * Callers get an instance from inflate, which inflates the layout and hands the root to bind, or
 * from bind directly on a view tree they already have. bind checks all twenty child ids one after
 * another, and the private constructor stores them. The result is that every public field is
 * non-null once an instance exists. There are no setters, so the references stay fixed for the
 * life of the binding.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentStateToServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial availableSwitcher;

  @NonNull
  public final MaterialButtonToggleGroup btnToggleGroup;

  @NonNull
  public final View divider;

  /**
   * A nested binding over the included title layout; its own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final MaterialButton primarySelection;

  @NonNull
  public final MaterialTextView proServicePlusTxt;

  @NonNull
  public final MaterialCardView recyclerStateToServiceLayout;

  @NonNull
  public final MaterialButton secondarySelection;

  @NonNull
  public final MaterialTextView servicePlusTxt;

  /**
   * Another nested binding, built from the view found under state_inreview_include, so the
   * included layout's views are looked up only inside that subtree.
   */
  @NonNull
  public final GenericFinancialToolLayoutBinding stateInreviewInclude;

  @NonNull
  public final RecyclerView stateToServiceDetail;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout txtAddToService;

  @NonNull
  public final RelativeLayout txtAddToServiceFromPrimary;

  @NonNull
  public final MaterialTextView txtInReview;

  @NonNull
  public final MaterialTextView txtMakeActiveState;

  @NonNull
  public final RelativeLayout viewAddNewState;

  @NonNull
  public final RelativeLayout viewApprovedState;

  @NonNull
  public final RelativeLayout viewSecondaryStateInReview;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument was found.
   */
  private FragmentStateToServiceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial availableSwitcher,
      @NonNull MaterialButtonToggleGroup btnToggleGroup, @NonNull View divider,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull LinearLayout llMain, @NonNull NestedScrollView mainScrollView,
      @NonNull MaterialButton primarySelection, @NonNull MaterialTextView proServicePlusTxt,
      @NonNull MaterialCardView recyclerStateToServiceLayout,
      @NonNull MaterialButton secondarySelection, @NonNull MaterialTextView servicePlusTxt,
      @NonNull GenericFinancialToolLayoutBinding stateInreviewInclude,
      @NonNull RecyclerView stateToServiceDetail, @NonNull MaterialToolbar toolbar,
      @NonNull RelativeLayout txtAddToService,
      @NonNull RelativeLayout txtAddToServiceFromPrimary, @NonNull MaterialTextView txtInReview,
      @NonNull MaterialTextView txtMakeActiveState, @NonNull RelativeLayout viewAddNewState,
      @NonNull RelativeLayout viewApprovedState,
      @NonNull RelativeLayout viewSecondaryStateInReview) {
    this.rootView = rootView;
    this.availableSwitcher = availableSwitcher;
    this.btnToggleGroup = btnToggleGroup;
    this.divider = divider;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.llMain = llMain;
    this.mainScrollView = mainScrollView;
    this.primarySelection = primarySelection;
    this.proServicePlusTxt = proServicePlusTxt;
    this.recyclerStateToServiceLayout = recyclerStateToServiceLayout;
    this.secondarySelection = secondarySelection;
    this.servicePlusTxt = servicePlusTxt;
    this.stateInreviewInclude = stateInreviewInclude;
    this.stateToServiceDetail = stateToServiceDetail;
    this.toolbar = toolbar;
    this.txtAddToService = txtAddToService;
    this.txtAddToServiceFromPrimary = txtAddToServiceFromPrimary;
    this.txtInReview = txtInReview;
    this.txtMakeActiveState = txtMakeActiveState;
    this.viewAddNewState = viewAddNewState;
    this.viewApprovedState = viewApprovedState;
    this.viewSecondaryStateInReview = viewSecondaryStateInReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateToServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateToServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attachToParent is true; the manual addView below
    // does the attaching, and a null parent with attachToParent true makes it throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_state_to_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateToServiceDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when any check fails the exception after the
    // block can name that exact id.
    int id;
    missingId: {
      id = R.id.available_switcher;
      // findChildViewById returns whatever type the assignment expects, so a view with this id but
      // a different class throws ClassCastException here instead of returning null.
      SwitchMaterial availableSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (availableSwitcher == null) {
        break missingId;
      }

      id = R.id.btn_toggle_group;
      MaterialButtonToggleGroup btnToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // For an included layout the found view is bound at once, before the ids after it are
      // checked, so its nested binding exists by the time the constructor runs.
      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.main_scroll_view;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.primary_selection;
      MaterialButton primarySelection = ViewBindings.findChildViewById(rootView, id);
      if (primarySelection == null) {
        break missingId;
      }

      id = R.id.pro_service_plus_txt;
      MaterialTextView proServicePlusTxt = ViewBindings.findChildViewById(rootView, id);
      if (proServicePlusTxt == null) {
        break missingId;
      }

      id = R.id.recycler_state_to_service_layout;
      MaterialCardView recyclerStateToServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStateToServiceLayout == null) {
        break missingId;
      }

      id = R.id.secondary_selection;
      MaterialButton secondarySelection = ViewBindings.findChildViewById(rootView, id);
      if (secondarySelection == null) {
        break missingId;
      }

      id = R.id.service_plus_txt;
      MaterialTextView servicePlusTxt = ViewBindings.findChildViewById(rootView, id);
      if (servicePlusTxt == null) {
        break missingId;
      }

      id = R.id.state_inreview_include;
      View stateInreviewInclude = ViewBindings.findChildViewById(rootView, id);
      if (stateInreviewInclude == null) {
        break missingId;
      }
      GenericFinancialToolLayoutBinding binding_stateInreviewInclude = GenericFinancialToolLayoutBinding.bind(stateInreviewInclude);

      id = R.id.state_to_service_detail;
      RecyclerView stateToServiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (stateToServiceDetail == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first null; with both toolbar and
      // txt_in_review missing, only toolbar is reported.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_add_to_service;
      RelativeLayout txtAddToService = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToService == null) {
        break missingId;
      }

      id = R.id.txt_add_to_service_from_primary;
      RelativeLayout txtAddToServiceFromPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToServiceFromPrimary == null) {
        break missingId;
      }

      id = R.id.txt_in_review;
      MaterialTextView txtInReview = ViewBindings.findChildViewById(rootView, id);
      if (txtInReview == null) {
        break missingId;
      }

      id = R.id.txt_make_active_state;
      MaterialTextView txtMakeActiveState = ViewBindings.findChildViewById(rootView, id);
      if (txtMakeActiveState == null) {
        break missingId;
      }

      id = R.id.view_add_new_state;
      RelativeLayout viewAddNewState = ViewBindings.findChildViewById(rootView, id);
      if (viewAddNewState == null) {
        break missingId;
      }

      id = R.id.view_approved_state;
      RelativeLayout viewApprovedState = ViewBindings.findChildViewById(rootView, id);
      if (viewApprovedState == null) {
        break missingId;
      }

      id = R.id.view_secondary_state_in_review;
      RelativeLayout viewSecondaryStateInReview = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondaryStateInReview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type fails here with
      // ClassCastException even after every child was found.
      return new FragmentStateToServiceDetailsBinding((ConstraintLayout) rootView, availableSwitcher,
          btnToggleGroup, divider, binding_includeRegistrationTitle, llMain, mainScrollView,
          primarySelection, proServicePlusTxt, recyclerStateToServiceLayout, secondarySelection,
          servicePlusTxt, binding_stateInreviewInclude, stateToServiceDetail, toolbar,
          txtAddToService, txtAddToServiceFromPrimary, txtInReview, txtMakeActiveState,
          viewAddNewState, viewApprovedState, viewSecondaryStateInReview);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry_name,
    // e.g. ending in id/toolbar, which is appended to the message; the exception type is
    // NullPointerException, not a checked one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
