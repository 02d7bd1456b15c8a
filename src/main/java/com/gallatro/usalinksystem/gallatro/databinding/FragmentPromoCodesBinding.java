/*
 * Binds the promo-codes list layout to typed fields for its toolbar, help text, RecyclerView and
 * an MSDividerLine divider. The inflate overloads inflate the layout and hand its root to bind.
 * bind finds the four children in order and throws a NullPointerException with the resource name
 * of the first one missing.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

public final class FragmentPromoCodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the plain View dividers in the promo-code binding, this field requires an
   * MSDividerLine. A view of another class under divider2 fails with a ClassCastException at the
   * lookup assignment.
   */
  @NonNull
  public final MSDividerLine divider2;

  @NonNull
  public final MaterialTextView helpTxt;

  @NonNull
  public final RecyclerView rvPromoCodes;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPromoCodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSDividerLine divider2, @NonNull MaterialTextView helpTxt,
      @NonNull RecyclerView rvPromoCodes, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.helpTxt = helpTxt;
    this.rvPromoCodes = rvPromoCodes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_promo_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the view being looked up. If rv_promo_codes is absent, the break
    // leaves id at R.id.rv_promo_codes and toolbar is never searched.
    missingId: {
      id = R.id.divider2;
      MSDividerLine divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.help_txt;
      MaterialTextView helpTxt = ViewBindings.findChildViewById(rootView, id);
      if (helpTxt == null) {
        break missingId;
      }

      id = R.id.rv_promo_codes;
      RecyclerView rvPromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoCodes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all four lookups pass.
      return new FragmentPromoCodesBinding((ConstraintLayout) rootView, divider2, helpTxt,
          rvPromoCodes, toolbar);
    }
    // Turns the missing integer id into its package:id/name form so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
