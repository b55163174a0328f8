package com.xq.qyad.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xy.hlzz.R;

/**
 * Typed handles to one cash-out option (R.layout.item_tx_grid), bound from the include
 * FragmentTixianBinding finds. The root starts gone and is shown once an option fills it;
 * gridLayout is the clickable tile whose background marks the selection.
 */
public final class ItemTxGridBinding implements ViewBinding {
  /**
   * The FrameLayout root is the view whose visibility the class comment describes, while
   * gridLayout inside it is the tile, so hiding and selecting act on different views.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView gridCoin;

  @NonNull
  public final TextView gridContent;

  /**
   * The only child that isn't text; it is cast to RelativeLayout, so changing the tile's type in
   * the XML means changing this field too.
   */
  @NonNull
  public final RelativeLayout gridLayout;

  @NonNull
  public final TextView gridMoney;

  public ItemTxGridBinding(@NonNull FrameLayout rootView, @NonNull TextView gridCoin,
      @NonNull TextView gridContent, @NonNull RelativeLayout gridLayout,
      @NonNull TextView gridMoney) {
    this.rootView = rootView;
    this.gridCoin = gridCoin;
    this.gridContent = gridContent;
    this.gridLayout = gridLayout;
    this.gridMoney = gridMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each required child or throws naming the first missing id; rootView must be a
   * FrameLayout for the final cast.
   */
  @NonNull
  public static ItemTxGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id holding the failed lookup and falls through to the throw below.
    missingId: {
      // Only the children are looked up: an <include> gives the root the including tag's id, so
      // the root is never found by an id of its own.
      id = R.id.grid_coin;
      TextView gridCoin = (TextView) rootView.findViewById(id);
      if (gridCoin == null) {
        break missingId;
      }

      id = R.id.grid_content;
      TextView gridContent = (TextView) rootView.findViewById(id);
      if (gridContent == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      RelativeLayout gridLayout = (RelativeLayout) rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.grid_money;
      TextView gridMoney = (TextView) rootView.findViewById(id);
      if (gridMoney == null) {
        break missingId;
      }

      // A root that isn't a FrameLayout throws ClassCastException here, after all four lookups
      // pass.
      return new ItemTxGridBinding((FrameLayout) rootView, gridCoin, gridContent, gridLayout,
          gridMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
