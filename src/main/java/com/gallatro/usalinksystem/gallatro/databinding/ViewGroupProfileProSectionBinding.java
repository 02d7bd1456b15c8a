/*
 * Gives typed, final references to the 24 required views of the pro profile section layout, five
 * of which are included sub-layouts wrapped in their own bindings. inflate builds
 * R.layout.view_group_profile_pro_section and hands its root to bind. bind looks each id up in a
 * fixed order, binds each include as soon as its root is found, and constructs the object only
 * after all lookups succeed. A missing view stops the sequence at that point and raises an
 * exception naming the id, so only the first missing view in the order is reported.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.slider.MSPortfolioSlider;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.ExpandableBioView;

public final class ViewGroupProfileProSectionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root view to it before construction; only
   * getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewDl;

  /**
   * MSPortfolioSlider and ExpandableBioView are app view classes; the lookup assigns straight to
   * them, so the layout must declare these exact types under these ids.
   */
  @NonNull
  public final MSPortfolioSlider carousel;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ExpandableBioView expText;

  /**
   * Holds the badge include as a binding, so its inner views are read through that object's fields
   * rather than looked up again.
   */
  @NonNull
  public final ViewGroupUserBadgesBinding includeProUserBadges;

  @NonNull
  public final LinearLayout layoutAllStats;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final RelativeLayout portfolioTitle;

  @NonNull
  public final RelativeLayout proProfileScheduleTitle;

  @NonNull
  public final GenericProfileSectionTitleBinding proProfileTitleInclude;

  @NonNull
  public final LinearLayout proReviewsButton;

  @NonNull
  public final MaterialTextView proUserTitle;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final MaterialTextView reviewsTotal;

  @NonNull
  public final RelativeLayout rlCarousel;

  @NonNull
  public final View switcherAvailabilityDivider;

  /**
   * This and switcherIncludeAvailability are two separate instances of one binding class, each
   * bound to its own include root; their fields point at different views.
   */
  @NonNull
  public final ViewGroupGenericSwitcherBinding switcherIncludeAsap;

  @NonNull
  public final ViewGroupGenericSwitcherBinding switcherIncludeAvailability;

  @NonNull
  public final View switcherIncludeDivider;

  @NonNull
  public final LinearLayout switcherIncludeLayout;

  @NonNull
  public final MaterialTextView txtAllStats;

  @NonNull
  public final MaterialTextView txtBioLabel;

  @NonNull
  public final MaterialTextView txtVibesLabel;

  @NonNull
  public final BioCurrentStatusLayoutBinding viewBioStatus;

  /**
   * Arguments are positional and several neighbours share a type, for example the two switcher
   * bindings or the run of MaterialTextView labels, so swapping two in the call from bind still
   * compiles but mis-wires the fields.
   */
  private ViewGroupProfileProSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewDl, @NonNull MSPortfolioSlider carousel,
      @NonNull ChipGroup chipGroup, @NonNull ExpandableBioView expText,
      @NonNull ViewGroupUserBadgesBinding includeProUserBadges,
      @NonNull LinearLayout layoutAllStats, @NonNull LinearLayout linearLayout8,
      @NonNull RelativeLayout portfolioTitle, @NonNull RelativeLayout proProfileScheduleTitle,
      @NonNull GenericProfileSectionTitleBinding proProfileTitleInclude,
      @NonNull LinearLayout proReviewsButton, @NonNull MaterialTextView proUserTitle,
      @NonNull RatingBar rating, @NonNull MaterialTextView reviewsTotal,
      @NonNull RelativeLayout rlCarousel, @NonNull View switcherAvailabilityDivider,
      @NonNull ViewGroupGenericSwitcherBinding switcherIncludeAsap,
      @NonNull ViewGroupGenericSwitcherBinding switcherIncludeAvailability,
      @NonNull View switcherIncludeDivider, @NonNull LinearLayout switcherIncludeLayout,
      @NonNull MaterialTextView txtAllStats, @NonNull MaterialTextView txtBioLabel,
      @NonNull MaterialTextView txtVibesLabel, @NonNull BioCurrentStatusLayoutBinding viewBioStatus) {
    this.rootView = rootView;
    this.cardViewDl = cardViewDl;
    this.carousel = carousel;
    this.chipGroup = chipGroup;
    this.expText = expText;
    this.includeProUserBadges = includeProUserBadges;
    this.layoutAllStats = layoutAllStats;
    this.linearLayout8 = linearLayout8;
    this.portfolioTitle = portfolioTitle;
    this.proProfileScheduleTitle = proProfileScheduleTitle;
    this.proProfileTitleInclude = proProfileTitleInclude;
    this.proReviewsButton = proReviewsButton;
    this.proUserTitle = proUserTitle;
    this.rating = rating;
    this.reviewsTotal = reviewsTotal;
    this.rlCarousel = rlCarousel;
    this.switcherAvailabilityDivider = switcherAvailabilityDivider;
    this.switcherIncludeAsap = switcherIncludeAsap;
    this.switcherIncludeAvailability = switcherIncludeAvailability;
    this.switcherIncludeDivider = switcherIncludeDivider;
    this.switcherIncludeLayout = switcherIncludeLayout;
    this.txtAllStats = txtAllStats;
    this.txtBioLabel = txtBioLabel;
    this.txtVibesLabel = txtVibesLabel;
    this.viewBioStatus = viewBioStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupProfileProSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the inflated view detached and without parent layout params; the
    // caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupProfileProSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps the return value as the layout root instead of
    // the parent; the optional attach is done manually after.
    View root = inflater.inflate(R.layout.view_group_profile_pro_section, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupProfileProSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the alphabetical order of the field names, and a break on the first null ends
    // the block, so this order decides which id appears in the error when several are absent.
    missingId: {
      id = R.id.card_view_dl;
      MaterialCardView cardViewDl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDl == null) {
        break missingId;
      }

      id = R.id.carousel;
      // If a view with this id exists but is not an MSPortfolioSlider, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      MSPortfolioSlider carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.exp_text;
      ExpandableBioView expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = R.id.include_pro_user_badges;
      View includeProUserBadges = ViewBindings.findChildViewById(rootView, id);
      if (includeProUserBadges == null) {
        break missingId;
      }
      // Binding the include right after finding it means a gap inside the badge layout throws from
      // that nested bind before any later id of this layout is checked.
      ViewGroupUserBadgesBinding binding_includeProUserBadges = ViewGroupUserBadgesBinding.bind(includeProUserBadges);

      id = R.id.layout_all_stats;
      LinearLayout layoutAllStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllStats == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.portfolio_title;
      RelativeLayout portfolioTitle = ViewBindings.findChildViewById(rootView, id);
      if (portfolioTitle == null) {
        break missingId;
      }

      id = R.id.pro_profile_schedule_title;
      RelativeLayout proProfileScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (proProfileScheduleTitle == null) {
        break missingId;
      }

      id = R.id.pro_profile_title_include;
      View proProfileTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (proProfileTitleInclude == null) {
        break missingId;
      }
      // Uses the same title binding type as the marketing-tools section, bound here to this
      // section's own include root.
      GenericProfileSectionTitleBinding binding_proProfileTitleInclude = GenericProfileSectionTitleBinding.bind(proProfileTitleInclude);

      id = R.id.pro_reviews_button;
      LinearLayout proReviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (proReviewsButton == null) {
        break missingId;
      }

      id = R.id.pro_user_title;
      MaterialTextView proUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (proUserTitle == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.reviews_total;
      MaterialTextView reviewsTotal = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTotal == null) {
        break missingId;
      }

      id = R.id.rl_carousel;
      RelativeLayout rlCarousel = ViewBindings.findChildViewById(rootView, id);
      if (rlCarousel == null) {
        break missingId;
      }

      id = R.id.switcher_availability_divider;
      View switcherAvailabilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (switcherAvailabilityDivider == null) {
        break missingId;
      }

      id = R.id.switcher_include_asap;
      View switcherIncludeAsap = ViewBindings.findChildViewById(rootView, id);
      if (switcherIncludeAsap == null) {
        break missingId;
      }
      // Nested bind for the first switcher include; its errors name ids of the switcher layout,
      // not of this one.
      ViewGroupGenericSwitcherBinding binding_switcherIncludeAsap = ViewGroupGenericSwitcherBinding.bind(switcherIncludeAsap);

      id = R.id.switcher_include_availability;
      View switcherIncludeAvailability = ViewBindings.findChildViewById(rootView, id);
      if (switcherIncludeAvailability == null) {
        break missingId;
      }
      ViewGroupGenericSwitcherBinding binding_switcherIncludeAvailability = ViewGroupGenericSwitcherBinding.bind(switcherIncludeAvailability);

      id = R.id.switcher_include_divider;
      View switcherIncludeDivider = ViewBindings.findChildViewById(rootView, id);
      if (switcherIncludeDivider == null) {
        break missingId;
      }

      id = R.id.switcher_include_layout;
      LinearLayout switcherIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (switcherIncludeLayout == null) {
        break missingId;
      }

      id = R.id.txt_all_stats;
      MaterialTextView txtAllStats = ViewBindings.findChildViewById(rootView, id);
      if (txtAllStats == null) {
        break missingId;
      }

      id = R.id.txt_bio_label;
      MaterialTextView txtBioLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBioLabel == null) {
        break missingId;
      }

      id = R.id.txt_vibes_label;
      MaterialTextView txtVibesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtVibesLabel == null) {
        break missingId;
      }

      id = R.id.view_bio_status;
      View viewBioStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewBioStatus == null) {
        break missingId;
      }
      // Bio status is the last include bound, so it is checked only after every other view in this
      // layout has been found.
      BioCurrentStatusLayoutBinding binding_viewBioStatus = BioCurrentStatusLayoutBinding.bind(viewBioStatus);

      // The root cast runs last; a root that is not a ConstraintLayout throws ClassCastException
      // even though every child lookup succeeded.
      return new ViewGroupProfileProSectionBinding((ConstraintLayout) rootView, cardViewDl,
          carousel, chipGroup, expText, binding_includeProUserBadges, layoutAllStats, linearLayout8,
          portfolioTitle, proProfileScheduleTitle, binding_proProfileTitleInclude, proReviewsButton,
          proUserTitle, rating, reviewsTotal, rlCarousel, switcherAvailabilityDivider,
          binding_switcherIncludeAsap, binding_switcherIncludeAvailability, switcherIncludeDivider,
          switcherIncludeLayout, txtAllStats, txtBioLabel, txtVibesLabel, binding_viewBioStatus);
    }
    // Reached only by a break; id still holds the failed lookup, and getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so callers never see a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
