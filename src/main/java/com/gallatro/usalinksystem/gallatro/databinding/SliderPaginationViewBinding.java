/*
 * Binds the slider_pagination_view layout: a LinearLayout root holding previous and next image
 * views, a position text view and an inner LinearLayout. bind finds four children by ID and reuses
 * the root as paginationParentLayout, so that field and getRoot return the same view. Both inflate
 * overloads lead to bind, which throws a NullPointerException naming the first absent ID.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class SliderPaginationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView imagePosition;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ImageView nextImage;

  /**
   * Filled from the root cast in bind, not from a child lookup.
   */
  @NonNull
  public final LinearLayout paginationParentLayout;

  @NonNull
  public final ImageView prevImage;

  private SliderPaginationViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView imagePosition, @NonNull LinearLayout linearLayout6,
      @NonNull ImageView nextImage, @NonNull LinearLayout paginationParentLayout,
      @NonNull ImageView prevImage) {
    this.rootView = rootView;
    this.imagePosition = imagePosition;
    this.linearLayout6 = linearLayout6;
    this.nextImage = nextImage;
    this.paginationParentLayout = paginationParentLayout;
    this.prevImage = prevImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderPaginationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderPaginationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the root is attached afterwards if asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.slider_pagination_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderPaginationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run imagePosition, linearLayout6, nextImage, then prevImage; because prevImage comes
    // after the root cast, a wrong root type is reported before a missing prevImage.
    missingId: {
      id = R.id.imagePosition;
      MaterialTextView imagePosition = ViewBindings.findChildViewById(rootView, id);
      if (imagePosition == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      // This cast sits between lookups with no check, so a root that is not a LinearLayout throws
      // ClassCastException here even after nextImage was found.
      LinearLayout paginationParentLayout = (LinearLayout) rootView;

      id = R.id.prevImage;
      ImageView prevImage = ViewBindings.findChildViewById(rootView, id);
      if (prevImage == null) {
        break missingId;
      }

      return new SliderPaginationViewBinding((LinearLayout) rootView, imagePosition, linearLayout6,
          nextImage, paginationParentLayout, prevImage);
    }
    // id holds the last ID assigned before the break, for example R.id.prevImage when only that
    // view is missing, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
