/*
 * Binds a one-line title layout: a ConstraintLayout root with a single MaterialTextView. inflate
 * creates the tree, and bind checks for that text view, throwing a NullPointerException with its
 * resource name if it is absent.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupMsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's only bound child; set the title text through this field.
   */
  @NonNull
  public final MaterialTextView includeMaterialTextview;

  private ViewGroupMsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView includeMaterialTextview) {
    this.rootView = rootView;
    this.includeMaterialTextview = includeMaterialTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupMsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupMsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned binding wraps this layout's root; attaching happens
    // just below.
    View root = inflater.inflate(R.layout.view_group_ms_title, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupMsTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here always reports include_material_textview.
      id = R.id.include_material_textview;
      MaterialTextView includeMaterialTextview = ViewBindings.findChildViewById(rootView, id);
      if (includeMaterialTextview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ViewGroupMsTitleBinding((ConstraintLayout) rootView, includeMaterialTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
