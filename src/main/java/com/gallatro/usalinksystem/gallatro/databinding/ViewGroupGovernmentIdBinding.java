/*
 * Wraps the government-ID card layout so callers get typed, non-null references to its views
 * instead of looking each one up by ID. Either inflate overload builds the layout's view tree and
 * hands it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves each
 * required child in a fixed order, then builds the immutable holder. The nested section title gets
 * its own GenericProfileSectionTitleBinding. The outer root also serves as dlContainer, so those
 * two fields point at the same view.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupGovernmentIdBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind puts this same object into dlContainer as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewDl;

  /**
   * Not a separate child: bind fills it with the root view itself, so changes made through this
   * field act on the whole card tree.
   */
  @NonNull
  public final ConstraintLayout dlContainer;

  /**
   * A nested binding object, not a view; call getRoot on it to reach the included title's root
   * view.
   */
  @NonNull
  public final GenericProfileSectionTitleBinding governmentIdTitleInclude;

  @NonNull
  public final ImageView imgChevron;

  @NonNull
  public final MaterialTextView licenceBadge;

  @NonNull
  public final MaterialTextView txtLicenceSubtitle;

  @NonNull
  public final MaterialTextView txtLicenseInfo;

  @NonNull
  public final MaterialTextView txtLicenseTitle;

  private ViewGroupGovernmentIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewDl, @NonNull ConstraintLayout dlContainer,
      @NonNull GenericProfileSectionTitleBinding governmentIdTitleInclude,
      @NonNull ImageView imgChevron, @NonNull MaterialTextView licenceBadge,
      @NonNull MaterialTextView txtLicenceSubtitle, @NonNull MaterialTextView txtLicenseInfo,
      @NonNull MaterialTextView txtLicenseTitle) {
    this.rootView = rootView;
    this.cardViewDl = cardViewDl;
    this.dlContainer = dlContainer;
    this.governmentIdTitleInclude = governmentIdTitleInclude;
    this.imgChevron = imgChevron;
    this.licenceBadge = licenceBadge;
    this.txtLicenceSubtitle = txtLicenceSubtitle;
    this.txtLicenseInfo = txtLicenseInfo;
    this.txtLicenseTitle = txtLicenseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupGovernmentIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupGovernmentIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below. Inflating with attach set to true would
    // return the parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.view_group_government_id, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupGovernmentIdBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so on any break id holds the ID that was not found,
    // and the code after the block can name it.
    missingId: {
      id = R.id.card_view_dl;
      MaterialCardView cardViewDl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDl == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type fails here with
      // ClassCastException before the remaining lookups run.
      ConstraintLayout dlContainer = (ConstraintLayout) rootView;

      id = R.id.government_id_title_include;
      View governmentIdTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (governmentIdTitleInclude == null) {
        break missingId;
      }
      // The include's root view is handed to the nested binding, which resolves the title's own
      // children.
      GenericProfileSectionTitleBinding binding_governmentIdTitleInclude = GenericProfileSectionTitleBinding.bind(governmentIdTitleInclude);

      id = R.id.img_chevron;
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgChevron == null) {
        break missingId;
      }

      id = R.id.licence_badge;
      MaterialTextView licenceBadge = ViewBindings.findChildViewById(rootView, id);
      if (licenceBadge == null) {
        break missingId;
      }

      id = R.id.txt_licence_subtitle;
      MaterialTextView txtLicenceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLicenceSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_license_info;
      MaterialTextView txtLicenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtLicenseInfo == null) {
        break missingId;
      }

      id = R.id.txt_license_title;
      MaterialTextView txtLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLicenseTitle == null) {
        break missingId;
      }

      return new ViewGroupGovernmentIdBinding((ConstraintLayout) rootView, cardViewDl, dlContainer,
          binding_governmentIdTitleInclude, imgChevron, licenceBadge, txtLicenceSubtitle,
          txtLicenseInfo, txtLicenseTitle);
    }
    // getResourceName gives the package:type/entry form. For example, a missing chevron produces a
    // message ending in :id/img_chevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
