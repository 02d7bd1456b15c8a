/*
 * Gives typed, final references to every required view of the marketing-tools profile layout, so
 * callers read fields instead of searching the view tree. Both inflate overloads build
 * R.layout.view_group_profile_marketing_tools and pass its root to bind. bind looks up each child
 * by id and wraps the three included sub-layouts in their own binding objects. It returns an
 * instance only when every lookup succeeds; otherwise it throws, naming the first id it could not
 * find, so no instance ever holds a null field.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupProfileMarketingToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewDl;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView marketingToolsPromoHelpText;

  @NonNull
  public final LinearLayout marketingToolsPromoLayout;

  @NonNull
  public final MaterialTextView marketingToolsPromoTitle;

  @NonNull
  public final MaterialTextView marketingToolsShareHelpText;

  @NonNull
  public final MaterialTextView marketingToolsShareTitle;

  /**
   * Included layouts are held as their own bindings, so their inner views are reached through that
   * binding's fields rather than through a raw View.
   */
  @NonNull
  public final GenericProfileSectionTitleBinding marketingToolsTitleInclude;

  @NonNull
  public final ViewGroupReferralItemBinding viewGroupMarketingToolsPromoInclude;

  @NonNull
  public final ViewGroupReferralItemBinding viewGroupMarketingToolsShareInclude;

  private ViewGroupProfileMarketingToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewDl, @NonNull View divider,
      @NonNull MaterialTextView marketingToolsPromoHelpText,
      @NonNull LinearLayout marketingToolsPromoLayout,
      @NonNull MaterialTextView marketingToolsPromoTitle,
      @NonNull MaterialTextView marketingToolsShareHelpText,
      @NonNull MaterialTextView marketingToolsShareTitle,
      @NonNull GenericProfileSectionTitleBinding marketingToolsTitleInclude,
      @NonNull ViewGroupReferralItemBinding viewGroupMarketingToolsPromoInclude,
      @NonNull ViewGroupReferralItemBinding viewGroupMarketingToolsShareInclude) {
    this.rootView = rootView;
    this.cardViewDl = cardViewDl;
    this.divider = divider;
    this.marketingToolsPromoHelpText = marketingToolsPromoHelpText;
    this.marketingToolsPromoLayout = marketingToolsPromoLayout;
    this.marketingToolsPromoTitle = marketingToolsPromoTitle;
    this.marketingToolsShareHelpText = marketingToolsShareHelpText;
    this.marketingToolsShareTitle = marketingToolsShareTitle;
    this.marketingToolsTitleInclude = marketingToolsTitleInclude;
    this.viewGroupMarketingToolsPromoInclude = viewGroupMarketingToolsPromoInclude;
    this.viewGroupMarketingToolsShareInclude = viewGroupMarketingToolsShareInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupProfileMarketingToolsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without parent layout params and returned
    // detached; the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupProfileMarketingToolsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even with a parent, so the parent only supplies layout
    // params and inflate returns the layout's own root rather than the parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.view_group_profile_marketing_tools, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupProfileMarketingToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this labeled block, skipping all later lookups and the
    // constructor, and leaves id holding the id that failed.
    missingId: {
      id = R.id.card_view_dl;
      // The view's type comes from the assignment target, so a view with this id but another class
      // fails with ClassCastException instead of being reported as missing.
      MaterialCardView cardViewDl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDl == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.marketing_tools_promo_help_text;
      MaterialTextView marketingToolsPromoHelpText = ViewBindings.findChildViewById(rootView, id);
      if (marketingToolsPromoHelpText == null) {
        break missingId;
      }

      id = R.id.marketing_tools_promo_layout;
      LinearLayout marketingToolsPromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingToolsPromoLayout == null) {
        break missingId;
      }

      id = R.id.marketing_tools_promo_title;
      MaterialTextView marketingToolsPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingToolsPromoTitle == null) {
        break missingId;
      }

      id = R.id.marketing_tools_share_help_text;
      MaterialTextView marketingToolsShareHelpText = ViewBindings.findChildViewById(rootView, id);
      if (marketingToolsShareHelpText == null) {
        break missingId;
      }

      id = R.id.marketing_tools_share_title;
      MaterialTextView marketingToolsShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingToolsShareTitle == null) {
        break missingId;
      }

      id = R.id.marketing_tools_title_include;
      View marketingToolsTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (marketingToolsTitleInclude == null) {
        break missingId;
      }
      // The included layout's own bind checks that layout's children too; a gap there throws from
      // the nested call, naming an id from the included layout.
      GenericProfileSectionTitleBinding binding_marketingToolsTitleInclude = GenericProfileSectionTitleBinding.bind(marketingToolsTitleInclude);

      id = R.id.view_group_marketing_tools_promo_include;
      View viewGroupMarketingToolsPromoInclude = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMarketingToolsPromoInclude == null) {
        break missingId;
      }
      // Promo and share use the same binding type bound to different roots, so each include gets
      // an independent instance pointing into its own subtree.
      ViewGroupReferralItemBinding binding_viewGroupMarketingToolsPromoInclude = ViewGroupReferralItemBinding.bind(viewGroupMarketingToolsPromoInclude);

      id = R.id.view_group_marketing_tools_share_include;
      View viewGroupMarketingToolsShareInclude = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMarketingToolsShareInclude == null) {
        break missingId;
      }
      ViewGroupReferralItemBinding binding_viewGroupMarketingToolsShareInclude = ViewGroupReferralItemBinding.bind(viewGroupMarketingToolsShareInclude);

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all children were found.
      return new ViewGroupProfileMarketingToolsBinding((ConstraintLayout) rootView, cardViewDl,
          divider, marketingToolsPromoHelpText, marketingToolsPromoLayout, marketingToolsPromoTitle,
          marketingToolsShareHelpText, marketingToolsShareTitle, binding_marketingToolsTitleInclude,
          binding_viewGroupMarketingToolsPromoInclude, binding_viewGroupMarketingToolsShareInclude);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its
    // package:type/entry name, for example one ending in id/divider when the divider lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
