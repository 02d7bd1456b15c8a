/*
 * Gives typed access to the twenty-three required views of the fragment_pro_details layout. These
 * are a cart area with a button, profile header views (avatar, name, title, rating, chip group),
 * bio and vibes containers, two RecyclerViews, several MaterialTextViews, a toolbar and a card
 * view. Either inflate overload inflates the layout and passes the root to bind. bind looks each
 * id up in a fixed order and builds the binding only when all are present; otherwise it throws
 * with the first missing id's resource name. After that, callers read the public final fields, and
 * getRoot returns the top view.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout the root is cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCart;

  @NonNull
  public final ConstraintLayout constraintLayoutCart;

  @NonNull
  public final LinearLayout layoutBio;

  @NonNull
  public final HorizontalScrollView layoutVibes;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final CircleImageView proAvatar;

  @NonNull
  public final ChipGroup proProfileChipGroup;

  @NonNull
  public final RatingBar proRating;

  @NonNull
  public final MaterialTextView proTitle;

  /**
   * This view and recyclerViewProServices share a type, so they differ only by id; swapping their
   * ids in the layout would bind each field to the other list without any error.
   */
  @NonNull
  public final RecyclerView recyclerViewPortfolio;

  @NonNull
  public final RecyclerView recyclerViewProServices;

  @NonNull
  public final MaterialTextView reviewCount;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView textView3;

  @NonNull
  public final MaterialTextView textViewPriceTag;

  @NonNull
  public final MaterialTextView textViewRatingAverage;

  @NonNull
  public final MaterialTextView textViewServiceSelected;

  @NonNull
  public final MaterialTextView textviewCostAmount;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialCardView viewAsap;

  /**
   * Private so that only bind, after all twenty-three lookups succeed, can construct an instance;
   * each final field is assigned here once.
   */
  private FragmentProDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCart, @NonNull ConstraintLayout constraintLayoutCart,
      @NonNull LinearLayout layoutBio, @NonNull HorizontalScrollView layoutVibes,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull MaterialTextView name, @NonNull CircleImageView proAvatar,
      @NonNull ChipGroup proProfileChipGroup, @NonNull RatingBar proRating,
      @NonNull MaterialTextView proTitle, @NonNull RecyclerView recyclerViewPortfolio,
      @NonNull RecyclerView recyclerViewProServices, @NonNull MaterialTextView reviewCount,
      @NonNull MaterialTextView textView1, @NonNull MaterialTextView textView2,
      @NonNull MaterialTextView textView3, @NonNull MaterialTextView textViewPriceTag,
      @NonNull MaterialTextView textViewRatingAverage,
      @NonNull MaterialTextView textViewServiceSelected,
      @NonNull MaterialTextView textviewCostAmount, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialCardView viewAsap) {
    this.rootView = rootView;
    this.buttonCart = buttonCart;
    this.constraintLayoutCart = constraintLayoutCart;
    this.layoutBio = layoutBio;
    this.layoutVibes = layoutVibes;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.name = name;
    this.proAvatar = proAvatar;
    this.proProfileChipGroup = proProfileChipGroup;
    this.proRating = proRating;
    this.proTitle = proTitle;
    this.recyclerViewPortfolio = recyclerViewPortfolio;
    this.recyclerViewProServices = recyclerViewProServices;
    this.reviewCount = reviewCount;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textViewPriceTag = textViewPriceTag;
    this.textViewRatingAverage = textViewRatingAverage;
    this.textViewServiceSelected = textViewServiceSelected;
    this.textviewCostAmount = textviewCostAmount;
    this.toolbar = toolbar;
    this.viewAsap = viewAsap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent, which is what bind expects.
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pro_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, if only text_view_price_tag is absent, the
    // first seventeen succeed, the break leaves id at R.id.text_view_price_tag, and the last five
    // are never checked. The exception then names text_view_price_tag.
    missingId: {
      id = R.id.button_cart;
      // findChildViewById is generic, so each assignment casts to the declared type; a view with
      // the right id but the wrong class throws ClassCastException instead of the missing-id
      // exception.
      MaterialButton buttonCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonCart == null) {
        break missingId;
      }

      id = R.id.constraint_layout_cart;
      ConstraintLayout constraintLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCart == null) {
        break missingId;
      }

      id = R.id.layout_bio;
      LinearLayout layoutBio = ViewBindings.findChildViewById(rootView, id);
      if (layoutBio == null) {
        break missingId;
      }

      id = R.id.layout_vibes;
      HorizontalScrollView layoutVibes = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibes == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pro_avatar;
      // Typed as the CircleImageView library class, so the layout must declare this id with that
      // class or a subclass.
      CircleImageView proAvatar = ViewBindings.findChildViewById(rootView, id);
      if (proAvatar == null) {
        break missingId;
      }

      id = R.id.pro_profile_chip_group;
      ChipGroup proProfileChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (proProfileChipGroup == null) {
        break missingId;
      }

      id = R.id.pro_rating;
      // A plain framework RatingBar, not a Material component, so a Material replacement in the
      // layout must still extend RatingBar.
      RatingBar proRating = ViewBindings.findChildViewById(rootView, id);
      if (proRating == null) {
        break missingId;
      }

      id = R.id.pro_title;
      MaterialTextView proTitle = ViewBindings.findChildViewById(rootView, id);
      if (proTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_portfolio;
      RecyclerView recyclerViewPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPortfolio == null) {
        break missingId;
      }

      id = R.id.recycler_view_pro_services;
      RecyclerView recyclerViewProServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProServices == null) {
        break missingId;
      }

      id = R.id.review_count;
      MaterialTextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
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

      id = R.id.text_view_price_tag;
      MaterialTextView textViewPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTag == null) {
        break missingId;
      }

      id = R.id.text_view_rating_average;
      MaterialTextView textViewRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingAverage == null) {
        break missingId;
      }

      id = R.id.text_view_service_selected;
      MaterialTextView textViewServiceSelected = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceSelected == null) {
        break missingId;
      }

      // This id is spelled textview_cost_amount, unlike the text_view_ ids above, and the lookup
      // uses exactly that spelling.
      id = R.id.textview_cost_amount;
      MaterialTextView textviewCostAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCostAmount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is one integer shared with other layouts that use the same id; the search
      // runs only under this rootView, so it picks up this layout's toolbar.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_asap;
      MaterialCardView viewAsap = ViewBindings.findChildViewById(rootView, id);
      if (viewAsap == null) {
        break missingId;
      }

      // The arguments are passed in the constructor's parameter order. The root cast requires the
      // layout's top element to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentProDetailsBinding((ConstraintLayout) rootView, buttonCart,
          constraintLayoutCart, layoutBio, layoutVibes, linearLayout1, linearLayout2, name,
          proAvatar, proProfileChipGroup, proRating, proTitle, recyclerViewPortfolio,
          recyclerViewProServices, reviewCount, textView1, textView2, textView3, textViewPriceTag,
          textViewRatingAverage, textViewServiceSelected, textviewCostAmount, toolbar, viewAsap);
    }
    // Reached only by a break, so id holds the lookup that failed; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
