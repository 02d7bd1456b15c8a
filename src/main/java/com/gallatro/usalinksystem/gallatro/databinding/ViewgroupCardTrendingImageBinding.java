/*
 * Holds typed references into R.layout.viewgroup_card_trending_image, a RelativeLayout root with a
 * text view, an image view and an included sub-layout. Inflate builds the root view and passes it
 * to bind, which looks up each child by id. For the include, bind wraps the found view in a
 * ViewgroupViewgroupCardTrendingImageTextBinding by calling that class's bind. The nested binding
 * is built during this bind, so a view missing inside the include surfaces as that class's
 * exception before the later views here are checked.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupCardTrendingImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewgroupViewgroupCardTrendingImageTextBinding includeCardTrendingImageText;

  @NonNull
  public final MaterialTextView postBannerTrending;

  @NonNull
  public final ImageView postImageTrending;

  private ViewgroupCardTrendingImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewgroupViewgroupCardTrendingImageTextBinding includeCardTrendingImageText,
      @NonNull MaterialTextView postBannerTrending, @NonNull ImageView postImageTrending) {
    this.rootView = rootView;
    this.includeCardTrendingImageText = includeCardTrendingImageText;
    this.postBannerTrending = postBannerTrending;
    this.postImageTrending = postImageTrending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupCardTrendingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupCardTrendingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root to parent only if asked; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.viewgroup_card_trending_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupCardTrendingImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_card_trending_image_text;
      // The included layout is found as a plain View by its include id, then bound separately on
      // the next line.
      View includeCardTrendingImageText = ViewBindings.findChildViewById(rootView, id);
      if (includeCardTrendingImageText == null) {
        break missingId;
      }
      // Any exception from the nested bind passes through unchanged, and it fires before
      // post_banner_trending and post_image_trending are looked up.
      ViewgroupViewgroupCardTrendingImageTextBinding binding_includeCardTrendingImageText = ViewgroupViewgroupCardTrendingImageTextBinding.bind(includeCardTrendingImageText);

      id = R.id.post_banner_trending;
      MaterialTextView postBannerTrending = ViewBindings.findChildViewById(rootView, id);
      if (postBannerTrending == null) {
        break missingId;
      }

      id = R.id.post_image_trending;
      ImageView postImageTrending = ViewBindings.findChildViewById(rootView, id);
      if (postImageTrending == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, or a ClassCastException is thrown.
      return new ViewgroupCardTrendingImageBinding((RelativeLayout) rootView,
          binding_includeCardTrendingImageText, postBannerTrending, postImageTrending);
    }
    // id still holds the id whose lookup returned null, so the message names exactly the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
