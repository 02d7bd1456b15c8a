/*
 * Gives typed access to the include_generic_selection_circle layout, a LinearLayout holding an
 * image, an inner circle container and a title. inflate builds the tree and bind looks up the
 * three children by ID, passing them to the private constructor. A missing child stops binding
 * with a NullPointerException naming its ID.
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

public final class IncludeGenericSelectionCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout thumbCircle;

  @NonNull
  public final MaterialTextView title;

  private IncludeGenericSelectionCircleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout thumbCircle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.thumbCircle = thumbCircle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGenericSelectionCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGenericSelectionCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent, because attachToRoot is false. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_generic_selection_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGenericSelectionCircleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets one shared error path report whichever ID failed, since id is set
    // before each search.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.thumb_circle;
      LinearLayout thumbCircle = ViewBindings.findChildViewById(rootView, id);
      if (thumbCircle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout, matching the type getRoot returns.
      return new IncludeGenericSelectionCircleBinding((LinearLayout) rootView, image, thumbCircle,
          title);
    }
    // For example, a missing thumb_circle leaves R.id.thumb_circle in id, which getResourceName
    // turns into a name ending in id/thumb_circle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
