/*
 * Maps the fragment_ratings_all layout to typed references. inflate creates the view tree and
 * calls bind, which finds seven children by resource ID. Those children are a toggle group, two
 * buttons, a FragmentContainerView, a divider, a LinearLayout and a toolbar. The private
 * constructor stores them with the root in final fields. bind throws on the first view it cannot
 * find, so a returned binding has every field set.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * Implements ViewBinding; getRoot returns the layout's top view.
 */
public final class FragmentRatingsAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup btnToggleGroup;

  /**
   * Refers only to the container view. Any fragment placed in it is managed elsewhere and is not
   * held by this binding.
   */
  @NonNull
  public final FragmentContainerView childNavHostFragment;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton givenSelection;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MaterialToolbar ratingsToolbar;

  @NonNull
  public final MaterialButton receivedSelection;

  /**
   * Private; bind supplies all arguments after checking each for null.
   */
  private FragmentRatingsAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonToggleGroup btnToggleGroup,
      @NonNull FragmentContainerView childNavHostFragment, @NonNull View divider,
      @NonNull MaterialButton givenSelection, @NonNull LinearLayout llMain,
      @NonNull MaterialToolbar ratingsToolbar, @NonNull MaterialButton receivedSelection) {
    this.rootView = rootView;
    this.btnToggleGroup = btnToggleGroup;
    this.childNavHostFragment = childNavHostFragment;
    this.divider = divider;
    this.givenSelection = givenSelection;
    this.llMain = llMain;
    this.ratingsToolbar = ratingsToolbar;
    this.receivedSelection = receivedSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingsAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached view with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument prevents automatic attachment; parent only affects layout parameters
    // until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_ratings_all, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root. The cast at the end raises ClassCastException for any other
   * root class, but only once all seven lookups have succeeded.
   */
  @NonNull
  public static FragmentRatingsAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches in this fixed order and stops at the first null. For example, with btn_toggle_group
    // and childNavHostFragment present but divider missing, id equals R.id.divider when the block
    // is left.
    missingId: {
      id = R.id.btn_toggle_group;
      MaterialButtonToggleGroup btnToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleGroup == null) {
        break missingId;
      }

      id = R.id.childNavHostFragment;
      FragmentContainerView childNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (childNavHostFragment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.given_selection;
      MaterialButton givenSelection = ViewBindings.findChildViewById(rootView, id);
      if (givenSelection == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ratings_toolbar;
      MaterialToolbar ratingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingsToolbar == null) {
        break missingId;
      }

      id = R.id.received_selection;
      MaterialButton receivedSelection = ViewBindings.findChildViewById(rootView, id);
      if (receivedSelection == null) {
        break missingId;
      }

      // Reached only if none of the seven lookups returned null.
      return new FragmentRatingsAllBinding((ConstraintLayout) rootView, btnToggleGroup,
          childNavHostFragment, divider, givenSelection, llMain, ratingsToolbar, receivedSelection);
    }
    // getResourceName turns id into package:type/entry text, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
