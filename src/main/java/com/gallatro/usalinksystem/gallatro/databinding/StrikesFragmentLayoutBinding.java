/*
 * Turns the strikes fragment layout into typed view references. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and always finishes in bind. bind resolves
 * the header and footer texts, two divider lines and the strikes list under the root. All
 * references are final and set once by the private constructor, so an instance comes only from
 * bind or an inflate overload, and only when every required child was found.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

public final class StrikesFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSDividerLine footerBorder1;

  @NonNull
  public final MaterialTextView footerTxt;

  @NonNull
  public final MSDividerLine headerBorder;

  @NonNull
  public final MaterialTextView headerTxt;

  @NonNull
  public final RecyclerView recyclerStrikes;

  private StrikesFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSDividerLine footerBorder1, @NonNull MaterialTextView footerTxt,
      @NonNull MSDividerLine headerBorder, @NonNull MaterialTextView headerTxt,
      @NonNull RecyclerView recyclerStrikes) {
    this.rootView = rootView;
    this.footerBorder1 = footerBorder1;
    this.footerTxt = footerTxt;
    this.headerBorder = headerBorder;
    this.headerTxt = headerTxt;
    this.recyclerStrikes = recyclerStrikes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrikesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container; the caller must add getRoot() to its hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrikesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the inflater derive the root's layout
    // params from parent and leaves adding it to the next step; if attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.strikes_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrikesFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // The lookup order sets which ID is reported when several children are absent: with both
    // footer_txt and header_txt missing, id still holds footer_txt at the break, so the message
    // names only that one, in the package:id/name form returned by getResourceName.
    missingId: {
      id = R.id.footer_border_1;
      MSDividerLine footerBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (footerBorder1 == null) {
        break missingId;
      }

      id = R.id.footer_txt;
      MaterialTextView footerTxt = ViewBindings.findChildViewById(rootView, id);
      if (footerTxt == null) {
        break missingId;
      }

      id = R.id.header_border;
      MSDividerLine headerBorder = ViewBindings.findChildViewById(rootView, id);
      if (headerBorder == null) {
        break missingId;
      }

      id = R.id.header_txt;
      MaterialTextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.recycler_strikes;
      RecyclerView recyclerStrikes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStrikes == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new StrikesFragmentLayoutBinding((ConstraintLayout) rootView, footerBorder1, footerTxt,
          headerBorder, headerTxt, recyclerStrikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
