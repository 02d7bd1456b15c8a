/*
 * Binds the views of the generic_financial_tool_layout resource to typed fields so callers can
 * reach them without repeated lookups. Either inflate overload produces the view tree and hands it
 * to bind, or a caller can pass an existing tree straight to bind. bind looks up each required
 * child by ID and builds the holder. The root is a LinearLayout held privately and returned by
 * getRoot, and llRoot refers to that same root object. Every field is final, so a binding keeps
 * pointing at the views it was built with.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class GenericFinancialToolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cardDivider;

  @NonNull
  public final LinearLayout cardLayoutTxt;

  @NonNull
  public final RelativeLayout cardParentView;

  @NonNull
  public final ImageView cardRightIcon;

  @NonNull
  public final MaterialTextView ftBadge;

  /**
   * Same object as the root returned by getRoot, obtained by casting rather than by a lookup, so
   * it is never a separate child view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtFtCard;

  @NonNull
  public final MaterialTextView txtFtTitle;

  private GenericFinancialToolLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View cardDivider, @NonNull LinearLayout cardLayoutTxt,
      @NonNull RelativeLayout cardParentView, @NonNull ImageView cardRightIcon,
      @NonNull MaterialTextView ftBadge, @NonNull LinearLayout llRoot,
      @NonNull MaterialTextView txtDescription, @NonNull MaterialTextView txtFtCard,
      @NonNull MaterialTextView txtFtTitle) {
    this.rootView = rootView;
    this.cardDivider = cardDivider;
    this.cardLayoutTxt = cardLayoutTxt;
    this.cardParentView = cardParentView;
    this.cardRightIcon = cardRightIcon;
    this.ftBadge = ftBadge;
    this.llRoot = llRoot;
    this.txtDescription = txtDescription;
    this.txtFtCard = txtFtCard;
    this.txtFtTitle = txtFtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericFinancialToolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericFinancialToolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: parent is still used to build
    // the root's layout params, the call returns the inflated root rather than the parent, and
    // attaching is then done explicitly. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.generic_financial_tool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericFinancialToolLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view, in this order, that was not found under rootView. All eight lookups
    // must succeed to reach the constructor.
    missingId: {
      id = R.id.card_divider;
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      id = R.id.card_layout_txt;
      LinearLayout cardLayoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutTxt == null) {
        break missingId;
      }

      id = R.id.card_parent_view;
      RelativeLayout cardParentView = ViewBindings.findChildViewById(rootView, id);
      if (cardParentView == null) {
        break missingId;
      }

      id = R.id.card_right_icon;
      ImageView cardRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardRightIcon == null) {
        break missingId;
      }

      id = R.id.ft_badge;
      MaterialTextView ftBadge = ViewBindings.findChildViewById(rootView, id);
      if (ftBadge == null) {
        break missingId;
      }

      // The root has no lookup of its own; a root that is not a LinearLayout fails here with a
      // ClassCastException rather than with the missing-ID error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.txt_description;
      MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_ft_card;
      MaterialTextView txtFtCard = ViewBindings.findChildViewById(rootView, id);
      if (txtFtCard == null) {
        break missingId;
      }

      id = R.id.txt_ft_title;
      MaterialTextView txtFtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFtTitle == null) {
        break missingId;
      }

      return new GenericFinancialToolLayoutBinding((LinearLayout) rootView, cardDivider,
          cardLayoutTxt, cardParentView, cardRightIcon, ftBadge, llRoot, txtDescription, txtFtCard,
          txtFtTitle);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into its full
    // resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
