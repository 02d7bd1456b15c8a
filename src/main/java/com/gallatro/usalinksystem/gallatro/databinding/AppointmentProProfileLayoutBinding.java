/*
 * Gives typed, non-null access to the fourteen child views of the appointment_pro_profile_layout
 * layout, whose root is a ConstraintLayout. inflate builds the view tree and hands it to bind.
 * bind looks up each id in a fixed order and either returns a binding holding all of them or
 * throws an exception naming the first id it could not find. The fields are final and set once, so
 * a binding stays tied to the one view tree it was built from.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSRatingBar;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.slider.MSPortfolioSlider;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.ExpandableBioView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppointmentProProfileLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSPortfolioSlider carousel;

  @NonNull
  public final ConstraintLayout carouselLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExpandableBioView expBioText;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final CircleImageView proAvatar;

  @NonNull
  public final ChipGroup proProfileChipGroup;

  @NonNull
  public final MSRatingBar ratingPro;

  @NonNull
  public final MaterialTextView reviewsTotal;

  @NonNull
  public final NestedScrollView scrollviewDescribeYourself;

  @NonNull
  public final LinearLayout services;

  @NonNull
  public final MaterialToolbar toolbarProProfile;

  @NonNull
  public final MaterialTextView txtPriceTag;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no public field is ever
   * null.
   */
  private AppointmentProProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSPortfolioSlider carousel, @NonNull ConstraintLayout carouselLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ExpandableBioView expBioText,
      @NonNull LinearLayout layoutReview, @NonNull LinearLayout linearLayout8,
      @NonNull CircleImageView proAvatar, @NonNull ChipGroup proProfileChipGroup,
      @NonNull MSRatingBar ratingPro, @NonNull MaterialTextView reviewsTotal,
      @NonNull NestedScrollView scrollviewDescribeYourself, @NonNull LinearLayout services,
      @NonNull MaterialToolbar toolbarProProfile, @NonNull MaterialTextView txtPriceTag) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.carouselLayout = carouselLayout;
    this.contentLayout = contentLayout;
    this.expBioText = expBioText;
    this.layoutReview = layoutReview;
    this.linearLayout8 = linearLayout8;
    this.proAvatar = proAvatar;
    this.proProfileChipGroup = proProfileChipGroup;
    this.ratingPro = ratingPro;
    this.reviewsTotal = reviewsTotal;
    this.scrollviewDescribeYourself = scrollviewDescribeYourself;
    this.services = services;
    this.toolbarProProfile = toolbarProProfile;
    this.txtPriceTag = txtPriceTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on each call: the view that bind was given.
    return rootView;
  }

  @NonNull
  public static AppointmentProProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentProProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is left to addView below, so passing
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.appointment_pro_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentProProfileLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it outlives the break and still holds the id being
    // looked up when a view came back null.
    int id;
    missingId: {
      // Lookups stop at the first miss: if both carousel and txt_price_tag were absent, only
      // carousel would be named in the exception.
      id = R.id.carousel;
      // The generic lookup is cast to the variable's type here, so a view with this id but another
      // class throws ClassCastException rather than reaching the null check.
      MSPortfolioSlider carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.carousel_layout;
      ConstraintLayout carouselLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exp_bio_text;
      ExpandableBioView expBioText = ViewBindings.findChildViewById(rootView, id);
      if (expBioText == null) {
        break missingId;
      }

      id = R.id.layout_review;
      LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.pro_avatar;
      CircleImageView proAvatar = ViewBindings.findChildViewById(rootView, id);
      if (proAvatar == null) {
        break missingId;
      }

      id = R.id.pro_profile_chip_group;
      ChipGroup proProfileChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (proProfileChipGroup == null) {
        break missingId;
      }

      id = R.id.rating_pro;
      MSRatingBar ratingPro = ViewBindings.findChildViewById(rootView, id);
      if (ratingPro == null) {
        break missingId;
      }

      id = R.id.reviewsTotal;
      MaterialTextView reviewsTotal = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTotal == null) {
        break missingId;
      }

      id = R.id.scrollview_describe_yourself;
      NestedScrollView scrollviewDescribeYourself = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewDescribeYourself == null) {
        break missingId;
      }

      id = R.id.services;
      LinearLayout services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.toolbar_pro_profile;
      MaterialToolbar toolbarProProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProProfile == null) {
        break missingId;
      }

      id = R.id.txt_price_tag;
      MaterialTextView txtPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTag == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root itself is cast rather than looked
      // up, so a root of another type throws ClassCastException.
      return new AppointmentProProfileLayoutBinding((ConstraintLayout) rootView, carousel,
          carouselLayout, contentLayout, expBioText, layoutReview, linearLayout8, proAvatar,
          proProfileChipGroup, ratingPro, reviewsTotal, scrollviewDescribeYourself, services,
          toolbarProProfile, txtPriceTag);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
