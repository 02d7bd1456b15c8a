/*
 * Maps the fragment_happy_credit layout to typed, non-null references, covering two dividers, an
 * image, the content and empty-state containers, a totals row, a recycler, a toolbar, a total text
 * and an included title layout. inflate builds the tree and hands it to bind, which resolves all
 * eleven children in declaration order. If any is absent, bind stops at the first one and throws
 * with its resource name. The included title is exposed as its own binding, so its views are
 * reached through includeTitleLayout.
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
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

public final class FragmentHappyCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSDividerLine divider1;

  @NonNull
  public final MSDividerLine divider2;

  @NonNull
  public final ImageView dollarImg;

  @NonNull
  public final MaterialTextView emptyFooterTxt;

  @NonNull
  public final LinearLayout happyCreditContentLayout;

  /**
   * The content and empty-state containers are separate required views; both must exist in the
   * layout, or bind fails.
   */
  @NonNull
  public final ConstraintLayout happyCreditEmptyLayout;

  /**
   * A binding for the included title layout, built from the view found under include_title_layout
   * rather than stored as a plain view.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeTitleLayout;

  @NonNull
  public final LinearLayout llTotals;

  @NonNull
  public final RecyclerView rvHappyCredits;

  @NonNull
  public final MaterialToolbar toolbarHappyCreditDialog;

  @NonNull
  public final MaterialTextView txtTotal;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentHappyCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSDividerLine divider1, @NonNull MSDividerLine divider2,
      @NonNull ImageView dollarImg, @NonNull MaterialTextView emptyFooterTxt,
      @NonNull LinearLayout happyCreditContentLayout,
      @NonNull ConstraintLayout happyCreditEmptyLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeTitleLayout,
      @NonNull LinearLayout llTotals, @NonNull RecyclerView rvHappyCredits,
      @NonNull MaterialToolbar toolbarHappyCreditDialog, @NonNull MaterialTextView txtTotal) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dollarImg = dollarImg;
    this.emptyFooterTxt = emptyFooterTxt;
    this.happyCreditContentLayout = happyCreditContentLayout;
    this.happyCreditEmptyLayout = happyCreditEmptyLayout;
    this.includeTitleLayout = includeTitleLayout;
    this.llTotals = llTotals;
    this.rvHappyCredits = rvHappyCredits;
    this.toolbarHappyCreditDialog = toolbarHappyCreditDialog;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHappyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHappyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent's layout params apply without adding the
    // view; the explicit addView then attaches it on request, and it requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_happy_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHappyCreditBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so at the break it names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.divider1;
      MSDividerLine divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        // Breaking out of the labeled block skips all later lookups; with divider1 missing, none
        // of the other ten views are searched for.
        break missingId;
      }

      id = R.id.divider2;
      MSDividerLine divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dollar_img;
      ImageView dollarImg = ViewBindings.findChildViewById(rootView, id);
      if (dollarImg == null) {
        break missingId;
      }

      id = R.id.empty_footer_txt;
      MaterialTextView emptyFooterTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyFooterTxt == null) {
        break missingId;
      }

      id = R.id.happy_credit_content_layout;
      LinearLayout happyCreditContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (happyCreditContentLayout == null) {
        break missingId;
      }

      id = R.id.happy_credit_empty_layout;
      ConstraintLayout happyCreditEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (happyCreditEmptyLayout == null) {
        break missingId;
      }

      id = R.id.include_title_layout;
      View includeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLayout == null) {
        break missingId;
      }
      // The included layout's own bind runs before ll_totals is searched, so an error inside the
      // title layout is reported before any later child of this layout.
      ViewgroupRegistrationTitleBinding binding_includeTitleLayout = ViewgroupRegistrationTitleBinding.bind(includeTitleLayout);

      id = R.id.ll_totals;
      LinearLayout llTotals = ViewBindings.findChildViewById(rootView, id);
      if (llTotals == null) {
        break missingId;
      }

      id = R.id.rv_happy_credits;
      RecyclerView rvHappyCredits = ViewBindings.findChildViewById(rootView, id);
      if (rvHappyCredits == null) {
        break missingId;
      }

      id = R.id.toolbar_happy_credit_dialog;
      MaterialToolbar toolbarHappyCreditDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHappyCreditDialog == null) {
        break missingId;
      }

      id = R.id.txt_total;
      MaterialTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that type or
      // construction fails with a ClassCastException.
      return new FragmentHappyCreditBinding((ConstraintLayout) rootView, divider1, divider2,
          dollarImg, emptyFooterTxt, happyCreditContentLayout, happyCreditEmptyLayout,
          binding_includeTitleLayout, llTotals, rvHappyCredits, toolbarHappyCreditDialog, txtTotal);
    }
    // For example, a layout without txt_total reaches here with id equal to R.id.txt_total, and
    // the message ends with that resource's package:id/txt_total name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
