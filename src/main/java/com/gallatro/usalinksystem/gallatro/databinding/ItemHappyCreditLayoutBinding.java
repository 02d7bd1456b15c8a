/*
 * Gives callers typed access to an item layout with a status badge, title, date and amount texts,
 * a chevron image, two LinearLayouts, an inner ConstraintLayout and a bottom divider. Either
 * inflate overload creates the tree and passes its root to bind. bind looks up all nine children
 * by id in a fixed order and builds the binding through the private constructor. If any child is
 * missing, bind throws a NullPointerException that names the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

public final class ItemHappyCreditLayoutBinding implements ViewBinding {
  /**
   * Top view of the tree, reached through getRoot(). bind casts the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView badgeStatus;

  @NonNull
  public final MSDividerLine bottomDivider;

  /**
   * This is a different view from rootView even though both are ConstraintLayouts. It is found by
   * searching below the root, and that search never returns the root itself.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imgChevron;

  @NonNull
  public final LinearLayout llHappyCreditInfo;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final MaterialTextView txtHappyCreditDate;

  @NonNull
  public final MaterialTextView txtHappyCreditTitle;

  @NonNull
  public final MaterialTextView txtHappytCreditAmount;

  private ItemHappyCreditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView badgeStatus, @NonNull MSDividerLine bottomDivider,
      @NonNull ConstraintLayout clMain, @NonNull ImageView imgChevron,
      @NonNull LinearLayout llHappyCreditInfo, @NonNull LinearLayout rightLayout,
      @NonNull MaterialTextView txtHappyCreditDate, @NonNull MaterialTextView txtHappyCreditTitle,
      @NonNull MaterialTextView txtHappytCreditAmount) {
    this.rootView = rootView;
    this.badgeStatus = badgeStatus;
    this.bottomDivider = bottomDivider;
    this.clMain = clMain;
    this.imgChevron = imgChevron;
    this.llHappyCreditInfo = llHappyCreditInfo;
    this.rightLayout = rightLayout;
    this.txtHappyCreditDate = txtHappyCreditDate;
    this.txtHappyCreditTitle = txtHappyCreditTitle;
    this.txtHappytCreditAmount = txtHappytCreditAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is left unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemHappyCreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHappyCreditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, so root is the layout's own top view and not the parent;
    // attaching, if asked for, is done by addView next.
    View root = inflater.inflate(R.layout.item_happy_credit_layout, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, id is set to the view about to be searched. On the first null result the
   * break leaves id at that view, and the code after the block turns it into an exception.
   * Example: if badge_status and bottom_divider exist but cl_main does not, the message names
   * cl_main and no later views are searched.
   */
  @NonNull
  public static ItemHappyCreditLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.badge_status;
      MaterialTextView badgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeStatus == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      MSDividerLine bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.img_chevron;
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgChevron == null) {
        break missingId;
      }

      id = R.id.ll_happy_credit_info;
      LinearLayout llHappyCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHappyCreditInfo == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.txt_happy_credit_date;
      MaterialTextView txtHappyCreditDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHappyCreditDate == null) {
        break missingId;
      }

      id = R.id.txt_happy_credit_title;
      MaterialTextView txtHappyCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHappyCreditTitle == null) {
        break missingId;
      }

      // The field and id keep the happyt form. The id here must match the layout exactly, or this
      // lookup returns null and bind throws naming it.
      id = R.id.txt_happyt_credit_amount;
      MaterialTextView txtHappytCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtHappytCreditAmount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new ItemHappyCreditLayoutBinding((ConstraintLayout) rootView, badgeStatus,
          bottomDivider, clMain, imgChevron, llHappyCreditInfo, rightLayout, txtHappyCreditDate,
          txtHappyCreditTitle, txtHappytCreditAmount);
    }
    // getResourceName turns the int id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
