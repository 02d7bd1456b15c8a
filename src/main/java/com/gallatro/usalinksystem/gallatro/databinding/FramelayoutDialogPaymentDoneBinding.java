/*
 * Wraps framelayout_dialog_payment_done, a FrameLayout root holding one ImageView,
 * imageView_dialog_image. inflate builds the view tree and passes it to bind, which checks that
 * the image is present before constructing the binding. bind can also be called on a view inflated
 * elsewhere.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class FramelayoutDialogPaymentDoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewDialogImage;

  private FramelayoutDialogPaymentDoneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewDialogImage) {
    this.rootView = rootView;
    this.imageViewDialogImage = imageViewDialogImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramelayoutDialogPaymentDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramelayoutDialogPaymentDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the FrameLayout root, not parent, and bind
    // casts that root. A true attachToParent then adds it manually and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.framelayout_dialog_payment_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramelayoutDialogPaymentDoneBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    missingId: {
      id = R.id.imageView_dialog_image;
      ImageView imageViewDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDialogImage == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the given root is not a FrameLayout, even if the
      // image was found.
      return new FramelayoutDialogPaymentDoneBinding((FrameLayout) rootView, imageViewDialogImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
