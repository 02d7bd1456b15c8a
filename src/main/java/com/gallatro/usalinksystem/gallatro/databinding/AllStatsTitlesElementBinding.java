/*
 * Exposes the all_stats_titles_element layout, whose root LinearLayout is also exposed as
 * btnStatsItem, along with an image and a title text view. inflate builds the tree and passes its
 * root to bind. bind reuses the root for btnStatsItem and looks up the other two children by ID.
 * It throws a NullPointerException naming the first one that is absent.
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

public final class AllStatsTitlesElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. Click handling or styling set on it applies to the whole
   * element.
   */
  @NonNull
  public final LinearLayout btnStatsItem;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final MaterialTextView txtStatsTitle;

  private AllStatsTitlesElementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnStatsItem, @NonNull ImageView imgDisclosure,
      @NonNull MaterialTextView txtStatsTitle) {
    this.rootView = rootView;
    this.btnStatsItem = btnStatsItem;
    this.imgDisclosure = imgDisclosure;
    this.txtStatsTitle = txtStatsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllStatsTitlesElementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllStatsTitlesElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.all_stats_titles_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllStatsTitlesElementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // btnStatsItem is the root itself, so it is never looked up and can never be the ID
      // reported. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout btnStatsItem = (LinearLayout) rootView;

      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      id = R.id.txt_stats_title;
      MaterialTextView txtStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStatsTitle == null) {
        break missingId;
      }

      // Both lookups succeeded. Because btnStatsItem and rootView are one view, the instance has
      // only two children of its own.
      return new AllStatsTitlesElementBinding((LinearLayout) rootView, btnStatsItem, imgDisclosure,
          txtStatsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
