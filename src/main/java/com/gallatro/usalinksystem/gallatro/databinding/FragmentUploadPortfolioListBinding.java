/*
 * Wraps the inflated upload-portfolio-list layout in an object whose public final fields point at
 * each view the screen code needs, so callers reach them without their own findViewById calls.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up every
 * required id in a fixed order and stops at the first one absent from the hierarchy. The views it
 * finds, and the nested title bindings built from some of them, go to the private constructor,
 * which only stores them; the object keeps no other state. A missing id ends in a
 * NullPointerException that names that id's resource, and a root that is not a ConstraintLayout
 * ends in a ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSNestedScrollView;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSSwipableRelativeLayout;

/**
 * Instances come only from bind, so every field refers to a view found under one root, or to a
 * binding built over such a view.
 */
public final class FragmentUploadPortfolioListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ImageView btnCoverImage;

  @NonNull
  public final ConstraintLayout clCoverImage;

  /**
   * Declared as LinearLayout, so the view with id cl_main must be a LinearLayout or a subclass of
   * it; any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final View footerBorder;

  @NonNull
  public final MaterialTextView imagePosition;

  @NonNull
  public final ImageView imgPortfolioCoverImage;

  @NonNull
  public final RecyclerView inReviewPortfolioImages;

  /**
   * Holds a binding object for an included layout rather than a View; the included views are
   * reached through that object's own fields.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final LinearLayout layoutEmptyOtherImages;

  @NonNull
  public final LinearLayout layoutInReviewImages;

  @NonNull
  public final LinearLayout layoutOtherImages;

  @NonNull
  public final LinearLayout llInReviewImages;

  @NonNull
  public final LinearLayout llMainMenu;

  @NonNull
  public final LinearLayout llOtherImages;

  @NonNull
  public final LinearLayout llPortfolioMenu;

  @NonNull
  public final MaterialButton portfolioBtnAdd;

  @NonNull
  public final MaterialButton portfolioBtnDone;

  @NonNull
  public final MaterialButton portfolioBtnEdit;

  @NonNull
  public final MaterialButton portfolioBtnNext;

  /**
   * Custom button type; bind requires the view at portfolio_btn_trash to be an MSMaterialButton,
   * not just any MaterialButton.
   */
  @NonNull
  public final MSMaterialButton portfolioBtnTrash;

  @NonNull
  public final RecyclerView portfolioImages;

  @NonNull
  public final MSSwipableRelativeLayout relativePortfolioCoverImage;

  @NonNull
  public final MSNestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView txtFooterCover;

  @NonNull
  public final MaterialTextView txtFooterInReview;

  @NonNull
  public final MaterialTextView txtFooterTextTotal;

  @NonNull
  public final MaterialTextView txtOtherImageSubtitle;

  /**
   * These three fields share the type ViewGroupMsTitleBinding, but each wraps a different included
   * root, so a field with the same name inside each one refers to a distinct view.
   */
  @NonNull
  public final ViewGroupMsTitleBinding viewGroupMsInReviewTitle;

  @NonNull
  public final ViewGroupMsTitleBinding viewGroupMsOtherTitle;

  @NonNull
  public final ViewGroupMsTitleBinding viewGroupMsTitle;

  /**
   * Private and only stores references; the non-null guarantee on every argument comes from the
   * null checks in bind that run before the call.
   */
  private FragmentUploadPortfolioListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull ImageView btnCoverImage,
      @NonNull ConstraintLayout clCoverImage, @NonNull LinearLayout clMain,
      @NonNull View footerBorder, @NonNull MaterialTextView imagePosition,
      @NonNull ImageView imgPortfolioCoverImage, @NonNull RecyclerView inReviewPortfolioImages,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull LinearLayout layoutEmptyOtherImages, @NonNull LinearLayout layoutInReviewImages,
      @NonNull LinearLayout layoutOtherImages, @NonNull LinearLayout llInReviewImages,
      @NonNull LinearLayout llMainMenu, @NonNull LinearLayout llOtherImages,
      @NonNull LinearLayout llPortfolioMenu, @NonNull MaterialButton portfolioBtnAdd,
      @NonNull MaterialButton portfolioBtnDone, @NonNull MaterialButton portfolioBtnEdit,
      @NonNull MaterialButton portfolioBtnNext, @NonNull MSMaterialButton portfolioBtnTrash,
      @NonNull RecyclerView portfolioImages,
      @NonNull MSSwipableRelativeLayout relativePortfolioCoverImage,
      @NonNull MSNestedScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView txtFooterCover, @NonNull MaterialTextView txtFooterInReview,
      @NonNull MaterialTextView txtFooterTextTotal,
      @NonNull MaterialTextView txtOtherImageSubtitle,
      @NonNull ViewGroupMsTitleBinding viewGroupMsInReviewTitle,
      @NonNull ViewGroupMsTitleBinding viewGroupMsOtherTitle,
      @NonNull ViewGroupMsTitleBinding viewGroupMsTitle) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.btnCoverImage = btnCoverImage;
    this.clCoverImage = clCoverImage;
    this.clMain = clMain;
    this.footerBorder = footerBorder;
    this.imagePosition = imagePosition;
    this.imgPortfolioCoverImage = imgPortfolioCoverImage;
    this.inReviewPortfolioImages = inReviewPortfolioImages;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.layoutEmptyOtherImages = layoutEmptyOtherImages;
    this.layoutInReviewImages = layoutInReviewImages;
    this.layoutOtherImages = layoutOtherImages;
    this.llInReviewImages = llInReviewImages;
    this.llMainMenu = llMainMenu;
    this.llOtherImages = llOtherImages;
    this.llPortfolioMenu = llPortfolioMenu;
    this.portfolioBtnAdd = portfolioBtnAdd;
    this.portfolioBtnDone = portfolioBtnDone;
    this.portfolioBtnEdit = portfolioBtnEdit;
    this.portfolioBtnNext = portfolioBtnNext;
    this.portfolioBtnTrash = portfolioBtnTrash;
    this.portfolioImages = portfolioImages;
    this.relativePortfolioCoverImage = relativePortfolioCoverImage;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtFooterCover = txtFooterCover;
    this.txtFooterInReview = txtFooterInReview;
    this.txtFooterTextTotal = txtFooterTextTotal;
    this.txtOtherImageSubtitle = txtOtherImageSubtitle;
    this.viewGroupMsInReviewTitle = viewGroupMsInReviewTitle;
    this.viewGroupMsOtherTitle = viewGroupMsOtherTitle;
    this.viewGroupMsTitle = viewGroupMsTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type ConstraintLayout, so callers can
   * use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the inflater has no parent from which to build
   * LayoutParams for the root.
   */
  @NonNull
  public static FragmentUploadPortfolioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPortfolioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching: with true, LayoutInflater returns the
    // parent instead of the inflated root, and bind would then search from the wrong view. Passing
    // parent still lets the inflater build LayoutParams that suit the parent's type.
    View root = inflater.inflate(R.layout.fragment_upload_portfolio_list, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the root has been added to parent, so if a required id is missing the exception
    // is thrown with the root already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPortfolioListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can read the id of the lookup
    // that failed.
    int id;
    // Each step first sets id and then breaks out of this block if the view is absent. A break
    // skips the return and falls through to the throw. For example, if bottom_menu is found but
    // btn_cover_image is not, id holds R.id.btn_cover_image at the break and the message names
    // that resource. Later ids are never checked, so when several views are absent only the first
    // in this order is reported.
    missingId: {
      id = R.id.bottom_menu;
      // The generic result of findChildViewById is cast to LinearLayout at this assignment, so a
      // view of another type at this id throws ClassCastException here instead of yielding null.
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.btn_cover_image;
      ImageView btnCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCoverImage == null) {
        break missingId;
      }

      id = R.id.cl_cover_image;
      ConstraintLayout clCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (clCoverImage == null) {
        break missingId;
      }

      id = R.id.cl_main;
      LinearLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.footer_border;
      View footerBorder = ViewBindings.findChildViewById(rootView, id);
      if (footerBorder == null) {
        break missingId;
      }

      id = R.id.imagePosition;
      MaterialTextView imagePosition = ViewBindings.findChildViewById(rootView, id);
      if (imagePosition == null) {
        break missingId;
      }

      id = R.id.img_portfolio_cover_image;
      ImageView imgPortfolioCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (imgPortfolioCoverImage == null) {
        break missingId;
      }

      id = R.id.in_review_portfolio_images;
      RecyclerView inReviewPortfolioImages = ViewBindings.findChildViewById(rootView, id);
      if (inReviewPortfolioImages == null) {
        break missingId;
      }

      id = R.id.include_registration_title;
      // Looked up as a plain View, because only the included root is needed to build the nested
      // binding.
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the lookups further down. If it
      // throws, that exception surfaces before the ids after it are checked.
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.layout_empty_other_images;
      LinearLayout layoutEmptyOtherImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyOtherImages == null) {
        break missingId;
      }

      id = R.id.layout_in_review_images;
      LinearLayout layoutInReviewImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutInReviewImages == null) {
        break missingId;
      }

      id = R.id.layout_other_images;
      LinearLayout layoutOtherImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherImages == null) {
        break missingId;
      }

      id = R.id.ll_in_review_images;
      LinearLayout llInReviewImages = ViewBindings.findChildViewById(rootView, id);
      if (llInReviewImages == null) {
        break missingId;
      }

      id = R.id.ll_main_menu;
      LinearLayout llMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMainMenu == null) {
        break missingId;
      }

      id = R.id.ll_other_images;
      LinearLayout llOtherImages = ViewBindings.findChildViewById(rootView, id);
      if (llOtherImages == null) {
        break missingId;
      }

      id = R.id.ll_portfolio_menu;
      LinearLayout llPortfolioMenu = ViewBindings.findChildViewById(rootView, id);
      if (llPortfolioMenu == null) {
        break missingId;
      }

      id = R.id.portfolio_btn_add;
      MaterialButton portfolioBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (portfolioBtnAdd == null) {
        break missingId;
      }

      id = R.id.portfolio_btn_done;
      MaterialButton portfolioBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (portfolioBtnDone == null) {
        break missingId;
      }

      id = R.id.portfolio_btn_edit;
      MaterialButton portfolioBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (portfolioBtnEdit == null) {
        break missingId;
      }

      id = R.id.portfolio_btn_next;
      MaterialButton portfolioBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (portfolioBtnNext == null) {
        break missingId;
      }

      id = R.id.portfolio_btn_trash;
      MSMaterialButton portfolioBtnTrash = ViewBindings.findChildViewById(rootView, id);
      if (portfolioBtnTrash == null) {
        break missingId;
      }

      id = R.id.portfolio_images;
      RecyclerView portfolioImages = ViewBindings.findChildViewById(rootView, id);
      if (portfolioImages == null) {
        break missingId;
      }

      id = R.id.relative_portfolio_cover_image;
      MSSwipableRelativeLayout relativePortfolioCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (relativePortfolioCoverImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MSNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_footer_cover;
      MaterialTextView txtFooterCover = ViewBindings.findChildViewById(rootView, id);
      if (txtFooterCover == null) {
        break missingId;
      }

      id = R.id.txt_footer_in_review;
      MaterialTextView txtFooterInReview = ViewBindings.findChildViewById(rootView, id);
      if (txtFooterInReview == null) {
        break missingId;
      }

      id = R.id.txt_footer_text_total;
      MaterialTextView txtFooterTextTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtFooterTextTotal == null) {
        break missingId;
      }

      id = R.id.txt_other_image_subtitle;
      MaterialTextView txtOtherImageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherImageSubtitle == null) {
        break missingId;
      }

      id = R.id.view_group_ms_in_review_title;
      View viewGroupMsInReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMsInReviewTitle == null) {
        break missingId;
      }
      // Same pattern as the registration title: the found included root is wrapped in its own
      // ViewGroupMsTitleBinding before the next id is looked up.
      ViewGroupMsTitleBinding binding_viewGroupMsInReviewTitle = ViewGroupMsTitleBinding.bind(viewGroupMsInReviewTitle);

      id = R.id.view_group_ms_other_title;
      View viewGroupMsOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMsOtherTitle == null) {
        break missingId;
      }
      ViewGroupMsTitleBinding binding_viewGroupMsOtherTitle = ViewGroupMsTitleBinding.bind(viewGroupMsOtherTitle);

      id = R.id.view_group_ms_title;
      View viewGroupMsTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMsTitle == null) {
        break missingId;
      }
      ViewGroupMsTitleBinding binding_viewGroupMsTitle = ViewGroupMsTitleBinding.bind(viewGroupMsTitle);

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // ConstraintLayout, so a wrong root type fails here only after all lookups have passed.
      return new FragmentUploadPortfolioListBinding((ConstraintLayout) rootView, bottomMenu,
          btnCoverImage, clCoverImage, clMain, footerBorder, imagePosition, imgPortfolioCoverImage,
          inReviewPortfolioImages, binding_includeRegistrationTitle, layoutEmptyOtherImages,
          layoutInReviewImages, layoutOtherImages, llInReviewImages, llMainMenu, llOtherImages,
          llPortfolioMenu, portfolioBtnAdd, portfolioBtnDone, portfolioBtnEdit, portfolioBtnNext,
          portfolioBtnTrash, portfolioImages, relativePortfolioCoverImage, scrollView, toolbar,
          txtFooterCover, txtFooterInReview, txtFooterTextTotal, txtOtherImageSubtitle,
          binding_viewGroupMsInReviewTitle, binding_viewGroupMsOtherTitle,
          binding_viewGroupMsTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/entry" name so the message is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: any absent required view makes the whole bind fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
