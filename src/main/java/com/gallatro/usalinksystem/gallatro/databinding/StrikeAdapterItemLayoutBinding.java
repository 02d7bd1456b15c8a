/*
 * Gives typed access to the strike_adapter_item_layout view tree: a LinearLayout with a title
 * text, a body text and an MSDividerLine. inflate builds the tree, optionally attaches it to a
 * parent, and passes it to bind. bind resolves the body, the divider and the title in that order.
 * It returns an instance only when all three exist; otherwise it throws a NullPointerException
 * naming the first missing id.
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
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

public final class StrikeAdapterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView bodyStrike;

  /**
   * A custom MSDividerLine rather than a plain View, so a view of another class under
   * strike_item_divider fails with ClassCastException inside bind.
   */
  @NonNull
  public final MSDividerLine strikeItemDivider;

  @NonNull
  public final MaterialTextView titleStrike;

  private StrikeAdapterItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView bodyStrike, @NonNull MSDividerLine strikeItemDivider,
      @NonNull MaterialTextView titleStrike) {
    this.rootView = rootView;
    this.bodyStrike = bodyStrike;
    this.strikeItemDivider = strikeItemDivider;
    this.titleStrike = titleStrike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrikeAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrikeAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply while attachment follows the
    // caller's flag. For containers that add their children themselves, such as RecyclerView, the
    // caller must pass false.
    View root = inflater.inflate(R.layout.strike_adapter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrikeAdapterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body_strike;
      MaterialTextView bodyStrike = ViewBindings.findChildViewById(rootView, id);
      if (bodyStrike == null) {
        break missingId;
      }

      id = R.id.strike_item_divider;
      MSDividerLine strikeItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (strikeItemDivider == null) {
        break missingId;
      }

      id = R.id.title_strike;
      MaterialTextView titleStrike = ViewBindings.findChildViewById(rootView, id);
      if (titleStrike == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a LinearLayout, which getRoot then returns.
      return new StrikeAdapterItemLayoutBinding((LinearLayout) rootView, bodyStrike,
          strikeItemDivider, titleStrike);
    }
    // Because every break follows an assignment to id, the name resolved here is always the view
    // that was not found, for example id/title_strike when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
