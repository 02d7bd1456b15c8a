/*
 * Binds R.layout.fragment_look_book_viewpager, whose FrameLayout root holds one ViewPager2 exposed
 * as viewPagerLookBook. inflate builds the tree and bind checks that the pager exists before
 * building the instance, or throws naming its id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentLookBookViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPagerLookBook;

  private FragmentLookBookViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewPagerLookBook) {
    this.rootView = rootView;
    this.viewPagerLookBook = viewPagerLookBook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookBookViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params, since attachToRoot is false; attachToParent true requires
   * a non-null parent for addView.
   */
  @NonNull
  public static FragmentLookBookViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_look_book_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookBookViewpagerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Only one view is required, so the error below can only ever name view_pager_look_book.
    missingId: {
      id = R.id.view_pager_look_book;
      ViewPager2 viewPagerLookBook = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLookBook == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after the pager is found; a root of another type fails
      // with ClassCastException.
      return new FragmentLookBookViewpagerBinding((FrameLayout) rootView, viewPagerLookBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
