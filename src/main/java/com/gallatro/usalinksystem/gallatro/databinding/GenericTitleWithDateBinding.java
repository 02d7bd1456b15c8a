/*
 * Binds the generic_title_with_date layout, a LinearLayout root holding a layout_date_title
 * container and two text views, to typed fields. inflate produces the tree and passes it to bind.
 * bind looks up the three children in a fixed order and constructs the holder only when all are
 * found; otherwise it throws with the name of the first missing ID.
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

public final class GenericTitleWithDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDateTitle;

  @NonNull
  public final MaterialTextView mainTitle;

  @NonNull
  public final MaterialTextView titleDate;

  private GenericTitleWithDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDateTitle, @NonNull MaterialTextView mainTitle,
      @NonNull MaterialTextView titleDate) {
    this.rootView = rootView;
    this.layoutDateTitle = layoutDateTitle;
    this.mainTitle = mainTitle;
    this.titleDate = titleDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericTitleWithDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericTitleWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the inflated root as the result; addView then
    // attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.generic_title_with_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericTitleWithDateBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so a break leaves it on the missing view. If main_title is
    // absent, layout_date_title has already passed and title_date is never searched.
    missingId: {
      id = R.id.layout_date_title;
      LinearLayout layoutDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTitle == null) {
        break missingId;
      }

      id = R.id.main_title;
      MaterialTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.title_date;
      MaterialTextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException even when all children are present.
      return new GenericTitleWithDateBinding((LinearLayout) rootView, layoutDateTitle, mainTitle,
          titleDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
