package com.xq.qyad.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xy.hlzz.R;

/**
 * Typed handles to the self-render view a native ad is drawn into (R.layout.item_native_ad_item):
 * its title, description and call-to-action texts. Included under an ATNativeAdView with the id
 * self_render_view (self_render_viewex for the quiz's second ad).
 */
public final class ItemNativeAdItemBinding implements ViewBinding {
  /**
   * There is no inflate() here; this binding only wraps a view that an include has already placed.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * All three texts are required, so a self-render layout missing any one of them fails bind().
   */
  @NonNull
  public final TextView nativeAction;

  @NonNull
  public final TextView nativeDesc;

  @NonNull
  public final TextView nativeTitle;

  public ItemNativeAdItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nativeAction,
      @NonNull TextView nativeDesc, @NonNull TextView nativeTitle) {
    this.rootView = rootView;
    this.nativeAction = nativeAction;
    this.nativeDesc = nativeDesc;
    this.nativeTitle = nativeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each required child or throws naming the first missing id; rootView must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static ItemNativeAdItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id holding the failed lookup and falls through to the throw below.
    missingId: {
      // Only the children are looked up: an <include> gives the root the including tag's id, so
      // the root is never found by an id of its own.
      id = R.id.native_action;
      TextView nativeAction = (TextView) rootView.findViewById(id);
      if (nativeAction == null) {
        break missingId;
      }

      id = R.id.native_desc;
      TextView nativeDesc = (TextView) rootView.findViewById(id);
      if (nativeDesc == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = (TextView) rootView.findViewById(id);
      if (nativeTitle == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout throws ClassCastException here, after all three lookups
      // pass.
      return new ItemNativeAdItemBinding((LinearLayout) rootView, nativeAction, nativeDesc,
          nativeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
