/*
 * Holds references to a promo row: a ConstraintLayout root with a MaterialCheckBox, a chevron
 * ImageView and two MaterialTextView fields for description and ID text. inflate builds the
 * promo_item_layout layout and passes it to bind, which requires all four children and throws on
 * the first one missing.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class PromoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxPromo;

  @NonNull
  public final ImageView imagePromoChevron;

  @NonNull
  public final MaterialTextView textViewDescription;

  /**
   * Holds the text view itself, found under R.id.text_view_id; it is not a numeric view ID.
   */
  @NonNull
  public final MaterialTextView textViewId;

  private PromoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkboxPromo, @NonNull ImageView imagePromoChevron,
      @NonNull MaterialTextView textViewDescription, @NonNull MaterialTextView textViewId) {
    this.rootView = rootView;
    this.checkboxPromo = checkboxPromo;
    this.imagePromoChevron = imagePromoChevron;
    this.textViewDescription = textViewDescription;
    this.textViewId = textViewId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the next step adds the root to parent only on request, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.promo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so after a break it names the missing view; if
    // image_promo_chevron is absent, the message ends with its resource name and the two text
    // views are never searched.
    missingId: {
      id = R.id.checkbox_promo;
      MaterialCheckBox checkboxPromo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPromo == null) {
        break missingId;
      }

      id = R.id.image_promo_chevron;
      ImageView imagePromoChevron = ViewBindings.findChildViewById(rootView, id);
      if (imagePromoChevron == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      MaterialTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_id;
      MaterialTextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException unless rootView is a
      // ConstraintLayout.
      return new PromoItemLayoutBinding((ConstraintLayout) rootView, checkboxPromo,
          imagePromoChevron, textViewDescription, textViewId);
    }
    // getResourceName throws Resources.NotFoundException instead if id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
