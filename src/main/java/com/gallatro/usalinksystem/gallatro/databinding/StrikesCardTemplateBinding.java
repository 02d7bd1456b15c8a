/*
 * Gives typed access to the strikes_card_template layout, whose root LinearLayout is exposed both
 * through getRoot and as btnStrikesInfo. bind takes the root first, then looks up the strike date,
 * the info icon and the strike number. If any of these is missing it throws a NullPointerException
 * naming that id; otherwise the instance holds all four references.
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

public final class StrikesCardTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as getRoot(), since bind assigns the root itself here rather than searching for
   * a child.
   */
  @NonNull
  public final LinearLayout btnStrikesInfo;

  @NonNull
  public final MaterialTextView strikeDate;

  @NonNull
  public final ImageView strikeInfoIcon;

  @NonNull
  public final MaterialTextView strikeNumber;

  private StrikesCardTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnStrikesInfo, @NonNull MaterialTextView strikeDate,
      @NonNull ImageView strikeInfoIcon, @NonNull MaterialTextView strikeNumber) {
    this.rootView = rootView;
    this.btnStrikesInfo = btnStrikesInfo;
    this.strikeDate = strikeDate;
    this.strikeInfoIcon = strikeInfoIcon;
    this.strikeNumber = strikeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrikesCardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrikesCardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.strikes_card_template, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrikesCardTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first statement in the block is a cast, not a lookup, so no id is set yet. A root that
      // is not a LinearLayout fails here with ClassCastException before any child is searched.
      LinearLayout btnStrikesInfo = (LinearLayout) rootView;

      id = R.id.strike_date;
      MaterialTextView strikeDate = ViewBindings.findChildViewById(rootView, id);
      if (strikeDate == null) {
        break missingId;
      }

      id = R.id.strike_info_icon;
      ImageView strikeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (strikeInfoIcon == null) {
        break missingId;
      }

      id = R.id.strike_number;
      MaterialTextView strikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (strikeNumber == null) {
        break missingId;
      }

      return new StrikesCardTemplateBinding((LinearLayout) rootView, btnStrikesInfo, strikeDate,
          strikeInfoIcon, strikeNumber);
    }
    // Reached only through a break, and each break follows an assignment to id. For example, when
    // the date is found but the icon is not, the message names strike_info_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
