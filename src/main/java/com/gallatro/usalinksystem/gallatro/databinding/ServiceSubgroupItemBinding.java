/*
 * Binds the service_subgroup_item layout: a ConstraintLayout root with a chevron image, a total
 * card, and subtitle and total text views, each exposed as a final field. inflate creates the view
 * tree and passes its root to bind. bind looks up the four children in order and either builds the
 * binding or throws when one is absent. Callers keep the instance and read its fields, and getRoot
 * returns the view to add to a list or parent.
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

public final class ServiceSubgroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewChevron;

  @NonNull
  public final MaterialCardView layoutTotal;

  @NonNull
  public final MaterialTextView textViewSubtitle;

  @NonNull
  public final MaterialTextView textViewTotal;

  private ServiceSubgroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewChevron, @NonNull MaterialCardView layoutTotal,
      @NonNull MaterialTextView textViewSubtitle, @NonNull MaterialTextView textViewTotal) {
    this.rootView = rootView;
    this.imageViewChevron = imageViewChevron;
    this.layoutTotal = layoutTotal;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceSubgroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceSubgroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, rather than through the inflater, keeps root as the layout's top
    // view; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.service_subgroup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceSubgroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and the first null breaks out, so when several IDs are missing
    // only the earliest is reported, image_view_chevron before layout_total and so on.
    missingId: {
      id = R.id.image_view_chevron;
      ImageView imageViewChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron == null) {
        break missingId;
      }

      id = R.id.layout_total;
      MaterialCardView layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      MaterialTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_total;
      MaterialTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // The root is cast without a lookup, so calling bind on a view whose top element is not a
      // ConstraintLayout fails with ClassCastException, and only after all four children were
      // found.
      return new ServiceSubgroupItemBinding((ConstraintLayout) rootView, imageViewChevron,
          layoutTotal, textViewSubtitle, textViewTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
