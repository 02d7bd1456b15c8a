/*
 * Binds the details_generic_text_view layout, a LinearLayout root holding a title text, a body
 * text and a divider View, into final fields. inflate builds the tree and delegates to bind. bind
 * searches the root's descendants for each id in turn and either returns a fully populated binding
 * or throws before construction.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class DetailsGenericTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView detailsGenericText;

  @NonNull
  public final MaterialTextView detailsGenericTitle;

  /**
   * Typed as plain View, so the divider may be any view class in the layout, and no cast beyond
   * View is applied to it.
   */
  @NonNull
  public final View dividerDetailsGeneric;

  private DetailsGenericTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView detailsGenericText, @NonNull MaterialTextView detailsGenericTitle,
      @NonNull View dividerDetailsGeneric) {
    this.rootView = rootView;
    this.detailsGenericText = detailsGenericText;
    this.detailsGenericTitle = detailsGenericTitle;
    this.dividerDetailsGeneric = dividerDetailsGeneric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsGenericTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsGenericTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching happens through addView, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.details_generic_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsGenericTextViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.details_generic_text;
      MaterialTextView detailsGenericText = ViewBindings.findChildViewById(rootView, id);
      if (detailsGenericText == null) {
        break missingId;
      }

      id = R.id.details_generic_title;
      MaterialTextView detailsGenericTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsGenericTitle == null) {
        break missingId;
      }

      id = R.id.divider_details_generic;
      View dividerDetailsGeneric = ViewBindings.findChildViewById(rootView, id);
      if (dividerDetailsGeneric == null) {
        break missingId;
      }

      return new DetailsGenericTextViewBinding((LinearLayout) rootView, detailsGenericText,
          detailsGenericTitle, dividerDetailsGeneric);
    }
    // Reached only by a break, with id holding the last id tried. getResourceName turns it into
    // the resource's full name for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
