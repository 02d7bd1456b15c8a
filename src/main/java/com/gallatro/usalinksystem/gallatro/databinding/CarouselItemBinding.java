/*
 * Holds typed references for one carousel item under a FrameLayout root: a status LinearLayout, an
 * ImageView and two MaterialTextViews. bind resolves the four children in field order and throws
 * on the first one missing. inflate wraps layout inflation around that call.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class CarouselItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ImageView proImage;

  @NonNull
  public final MaterialTextView tvBioState;

  @NonNull
  public final MaterialTextView tvStatus;

  private CarouselItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llStatus,
      @NonNull ImageView proImage, @NonNull MaterialTextView tvBioState,
      @NonNull MaterialTextView tvStatus) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.proImage = proImage;
    this.tvBioState = tvBioState;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The search order is ll_status, proImage, tv_bio_state, tv_status. With both text views
    // missing, the break happens at tv_bio_state, and only that id is reported.
    missingId: {
      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.proImage;
      ImageView proImage = ViewBindings.findChildViewById(rootView, id);
      if (proImage == null) {
        break missingId;
      }

      id = R.id.tv_bio_state;
      MaterialTextView tvBioState = ViewBindings.findChildViewById(rootView, id);
      if (tvBioState == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All four children are non-null here. The cast requires the root to be a FrameLayout.
      return new CarouselItemBinding((FrameLayout) rootView, llStatus, proImage, tvBioState,
          tvStatus);
    }
    // Converts the id that was current at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
