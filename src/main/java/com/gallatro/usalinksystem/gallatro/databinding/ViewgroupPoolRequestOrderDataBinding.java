/*
 * Binds an order-data block made of two included item rows, an included title, a text view and a
 * divider. bind finds each include's root by id, then hands it to that include's own bind, so a
 * built instance holds ready nested bindings. Failures can come from either level: this block
 * reports an absent include id, while a nested bind throws for a child missing inside the include.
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

public final class ViewgroupPoolRequestOrderDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both item fields share one binding class, each pointing into its own separate include of the
   * item layout.
   */
  @NonNull
  public final ViewgroupPoolrequestItemBinding includePoolregItem1;

  @NonNull
  public final ViewgroupPoolrequestItemBinding includePoolregItem2;

  @NonNull
  public final ViewgroupPoolrequestTitleButtonBinding includePoolregTitle;

  @NonNull
  public final MaterialTextView txtIsAsap;

  @NonNull
  public final View viewDivider;

  private ViewgroupPoolRequestOrderDataBinding(@NonNull LinearLayout rootView,
      @NonNull ViewgroupPoolrequestItemBinding includePoolregItem1,
      @NonNull ViewgroupPoolrequestItemBinding includePoolregItem2,
      @NonNull ViewgroupPoolrequestTitleButtonBinding includePoolregTitle,
      @NonNull MaterialTextView txtIsAsap, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.includePoolregItem1 = includePoolregItem1;
    this.includePoolregItem2 = includePoolregItem2;
    this.includePoolregTitle = includePoolregTitle;
    this.txtIsAsap = txtIsAsap;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupPoolRequestOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupPoolRequestOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewgroup_pool_request_order_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupPoolRequestOrderDataBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.include_poolreg_item1;
      // Fetched as plain View because the include's root class is checked by the nested bind, not
      // here.
      View includePoolregItem1 = ViewBindings.findChildViewById(rootView, id);
      if (includePoolregItem1 == null) {
        break missingId;
      }
      // ViewgroupPoolrequestItemBinding.bind casts this view to RelativeLayout and requires its
      // five children, so an exception thrown from it names an id from the item layout.
      ViewgroupPoolrequestItemBinding binding_includePoolregItem1 = ViewgroupPoolrequestItemBinding.bind(includePoolregItem1);

      id = R.id.include_poolreg_item2;
      View includePoolregItem2 = ViewBindings.findChildViewById(rootView, id);
      if (includePoolregItem2 == null) {
        break missingId;
      }
      ViewgroupPoolrequestItemBinding binding_includePoolregItem2 = ViewgroupPoolrequestItemBinding.bind(includePoolregItem2);

      id = R.id.include_poolreg_title;
      View includePoolregTitle = ViewBindings.findChildViewById(rootView, id);
      if (includePoolregTitle == null) {
        break missingId;
      }
      // Nested binds run before txt_is_asap and view_divider are looked up, so their exceptions
      // take precedence over an absent id later in the block.
      ViewgroupPoolrequestTitleButtonBinding binding_includePoolregTitle = ViewgroupPoolrequestTitleButtonBinding.bind(includePoolregTitle);

      id = R.id.txt_is_asap;
      MaterialTextView txtIsAsap = ViewBindings.findChildViewById(rootView, id);
      if (txtIsAsap == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ViewgroupPoolRequestOrderDataBinding((LinearLayout) rootView,
          binding_includePoolregItem1, binding_includePoolregItem2, binding_includePoolregTitle,
          txtIsAsap, viewDivider);
    }
    // If include_poolreg_item2 is absent, id still holds it here and the message ends in
    // id/include_poolreg_item2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
