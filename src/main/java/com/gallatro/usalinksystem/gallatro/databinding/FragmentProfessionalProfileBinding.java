/*
 * Holds typed references to the views of the fragment_professional_profile layout, so fragment
 * code can reach each one without doing its own lookups. A caller either gets an instance from
 * inflate, which inflates the layout and passes its root to bind, or calls bind on a root that was
 * inflated elsewhere. bind looks up sixteen child views by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that id. Only when every
 * lookup succeeds does bind call the private constructor, so every public field of a returned
 * binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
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

/**
 * Implementing ViewBinding lets generic code get the root through getRoot. Every field is final
 * and is set once in the constructor.
 */
public final class FragmentProfessionalProfileBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy is kept private and exposed through getRoot. bind casts the
   * passed view to ConstraintLayout, so the layout's outer element must be one. Otherwise binding
   * fails with a ClassCastException, and only after all the lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSPortfolioSlider carousel;

  @NonNull
  public final ConstraintLayout carouselLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandableBioView expBioText;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llCart;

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
  public final RecyclerView services;

  @NonNull
  public final MaterialToolbar toolbarProProfile;

  @NonNull
  public final MaterialTextView txtPriceTag;

  @NonNull
  public final MaterialTextView txtServiceTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance. That keeps the rule
   * that each argument was found in the layout before it is stored.
   */
  private FragmentProfessionalProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSPortfolioSlider carousel, @NonNull ConstraintLayout carouselLayout,
      @NonNull View divider, @NonNull ExpandableBioView expBioText,
      @NonNull LinearLayout layoutReview, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout llCart, @NonNull CircleImageView proAvatar,
      @NonNull ChipGroup proProfileChipGroup, @NonNull MSRatingBar ratingPro,
      @NonNull MaterialTextView reviewsTotal, @NonNull NestedScrollView scrollviewDescribeYourself,
      @NonNull RecyclerView services, @NonNull MaterialToolbar toolbarProProfile,
      @NonNull MaterialTextView txtPriceTag, @NonNull MaterialTextView txtServiceTitle) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.carouselLayout = carouselLayout;
    this.divider = divider;
    this.expBioText = expBioText;
    this.layoutReview = layoutReview;
    this.linearLayout8 = linearLayout8;
    this.llCart = llCart;
    this.proAvatar = proAvatar;
    this.proProfileChipGroup = proProfileChipGroup;
    this.ratingPro = ratingPro;
    this.reviewsTotal = reviewsTotal;
    this.scrollviewDescribeYourself = scrollviewDescribeYourself;
    this.services = services;
    this.toolbarProProfile = toolbarProProfile;
    this.txtPriceTag = txtPriceTag;
    this.txtServiceTitle = txtServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind on every call, which is the ancestor of all
    // the views held in the fields.
    return rootView;
  }

  @NonNull
  public static FragmentProfessionalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent. The caller has to add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfessionalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false here lets the inflater build layout params from the parent,
    // while attaching is left to the explicit addView below. As a result, the view handed to bind
    // is the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.fragment_professional_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id that is missing from the freshly inflated layout makes this call throw.
    return bind(root);
  }

  @NonNull
  public static FragmentProfessionalProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.carousel;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // declared type at assignment, so an id carried by a view of a different class raises a
      // ClassCastException instead of giving null.
      MSPortfolioSlider carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.carousel_layout;
      ConstraintLayout carouselLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // This field is typed as a plain View, so any view class that carries this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.ll_cart;
      LinearLayout llCart = ViewBindings.findChildViewById(rootView, id);
      if (llCart == null) {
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
      RecyclerView services = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_service_title;
      MaterialTextView txtServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast of rootView happens
      // here, after the lookups.
      return new FragmentProfessionalProfileBinding((ConstraintLayout) rootView, carousel,
          carouselLayout, divider, expBioText, layoutReview, linearLayout8, llCart, proAvatar,
          proProfileChipGroup, ratingPro, reviewsTotal, scrollviewDescribeYourself, services,
          toolbarProProfile, txtPriceTag, txtServiceTitle);
    }
    // id still holds the value set just before the check that failed. For example, if exp_bio_text
    // is absent, the first three lookups succeeded and id equals R.id.exp_bio_text.
    // getResourceName then yields a package:type/entry string ending in id/exp_bio_text, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
