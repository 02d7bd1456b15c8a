/*
 * Assembles a trending card from three included sub-layouts, each wrapped in its own binding type,
 * so callers reach the buttons, image and title parts through nested holders. bind first finds
 * each include's root view by id under the card. It then hands that view to the matching binding's
 * bind. Only when all three succeed does it wrap them with the card's LinearLayout root. The
 * fields therefore hold binding objects, not views.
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

import com.gallatro.usalinksystem.gallatro.R;

public final class CardviewTrendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewgroupCardTrendingButtonBinding includeCardTrendingButtons;

  @NonNull
  public final ViewgroupCardTrendingImageBinding includeCardTrendingImage;

  @NonNull
  public final ViewgroupCardTrendingTitleBinding includeCardTrendingTitle;

  private CardviewTrendingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewgroupCardTrendingButtonBinding includeCardTrendingButtons,
      @NonNull ViewgroupCardTrendingImageBinding includeCardTrendingImage,
      @NonNull ViewgroupCardTrendingTitleBinding includeCardTrendingTitle) {
    this.rootView = rootView;
    this.includeCardTrendingButtons = includeCardTrendingButtons;
    this.includeCardTrendingImage = includeCardTrendingImage;
    this.includeCardTrendingTitle = includeCardTrendingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the explicit addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewTrendingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is buttons, then image, then title. A missing buttons include ends the method
    // before the image or title is ever searched for.
    missingId: {
      id = R.id.include_card_trending_buttons;
      // Found as a plain View because only its id is checked here; the nested binding's bind
      // receives it as given.
      View includeCardTrendingButtons = ViewBindings.findChildViewById(rootView, id);
      if (includeCardTrendingButtons == null) {
        break missingId;
      }
      // Binding happens right after each lookup, so any exception from a nested bind stops this
      // method before the later includes are searched for. Such an exception propagates as thrown,
      // not through the message at the end.
      ViewgroupCardTrendingButtonBinding binding_includeCardTrendingButtons = ViewgroupCardTrendingButtonBinding.bind(includeCardTrendingButtons);

      id = R.id.include_card_trending_image;
      View includeCardTrendingImage = ViewBindings.findChildViewById(rootView, id);
      if (includeCardTrendingImage == null) {
        break missingId;
      }
      ViewgroupCardTrendingImageBinding binding_includeCardTrendingImage = ViewgroupCardTrendingImageBinding.bind(includeCardTrendingImage);

      id = R.id.include_card_trending_title;
      View includeCardTrendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeCardTrendingTitle == null) {
        break missingId;
      }
      ViewgroupCardTrendingTitleBinding binding_includeCardTrendingTitle = ViewgroupCardTrendingTitleBinding.bind(includeCardTrendingTitle);

      // Passes the nested bindings, not the raw include views, so the card keeps three nested
      // holders while getRoot returns the card's own LinearLayout.
      return new CardviewTrendingBinding((LinearLayout) rootView,
          binding_includeCardTrendingButtons, binding_includeCardTrendingImage,
          binding_includeCardTrendingTitle);
    }
    // Only a missing include root reaches here; failures inside the nested binds leave the method
    // before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
