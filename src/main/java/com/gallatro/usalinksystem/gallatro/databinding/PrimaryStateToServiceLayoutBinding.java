/*
 * Binds primary_state_to_service_layout, a ConstraintLayout root holding a card, a text view, a
 * RecyclerView, a RelativeLayout and an included section whose views are exposed through a nested
 * GenericProfileSectionTitleBinding. inflate loads the layout and hands its root to bind, which
 * looks the children up in a fixed order and stops at the first one that is missing. The included
 * view is bound as soon as it is found, before the recycler and the RelativeLayout are checked. So
 * the nested binding is built first, and any failure inside it surfaces before later ids are
 * tried.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class PrimaryStateToServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewStatesToService;

  @NonNull
  public final MaterialTextView proServicePlusTxt;

  /**
   * Holds the nested binding, not the included View; it is built from the view found under
   * R.id.state_to_service_title_include.
   */
  @NonNull
  public final GenericProfileSectionTitleBinding stateToServiceTitleInclude;

  @NonNull
  public final RecyclerView statesInServiceRecycler;

  /**
   * Declared as a RelativeLayout; bind looks R.id.txt_add_to_service up with that type.
   */
  @NonNull
  public final RelativeLayout txtAddToService;

  private PrimaryStateToServiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewStatesToService,
      @NonNull MaterialTextView proServicePlusTxt,
      @NonNull GenericProfileSectionTitleBinding stateToServiceTitleInclude,
      @NonNull RecyclerView statesInServiceRecycler, @NonNull RelativeLayout txtAddToService) {
    this.rootView = rootView;
    this.cardViewStatesToService = cardViewStatesToService;
    this.proServicePlusTxt = proServicePlusTxt;
    this.stateToServiceTitleInclude = stateToServiceTitleInclude;
    this.statesInServiceRecycler = statesInServiceRecycler;
    this.txtAddToService = txtAddToService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimaryStateToServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimaryStateToServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.primary_state_to_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimaryStateToServiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress; e.g. if the card, text view and include
    // are found but states_in_service_recycler is not, the break leaves id on that recycler id and
    // the message names it.
    missingId: {
      id = R.id.card_view_states_to_service;
      MaterialCardView cardViewStatesToService = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatesToService == null) {
        break missingId;
      }

      id = R.id.pro_service_plus_txt;
      MaterialTextView proServicePlusTxt = ViewBindings.findChildViewById(rootView, id);
      if (proServicePlusTxt == null) {
        break missingId;
      }

      id = R.id.state_to_service_title_include;
      View stateToServiceTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (stateToServiceTitleInclude == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind leaves the method directly, so it does not become
      // the missing-id message below, and the recycler and txt_add_to_service lookups are skipped.
      GenericProfileSectionTitleBinding binding_stateToServiceTitleInclude = GenericProfileSectionTitleBinding.bind(stateToServiceTitleInclude);

      id = R.id.states_in_service_recycler;
      RecyclerView statesInServiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statesInServiceRecycler == null) {
        break missingId;
      }

      id = R.id.txt_add_to_service;
      RelativeLayout txtAddToService = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToService == null) {
        break missingId;
      }

      return new PrimaryStateToServiceLayoutBinding((ConstraintLayout) rootView,
          cardViewStatesToService, proServicePlusTxt, binding_stateToServiceTitleInclude,
          statesInServiceRecycler, txtAddToService);
    }
    // The numeric id left by the break is turned into its resource name so the message identifies
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
