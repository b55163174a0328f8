package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.xy.hlzz.R;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Typed handles to the views in R.layout.activity_main2 that MainActivity touches; all are
 * non-null once bind() returns. The root is the RelativeLayout that MainActivity adds its point
 * view and overlays to, and it holds R.id.frameLayout, the tab fragments' container.
 */
public final class ActivityMain2Binding implements ViewBinding {
  /**
   * There is no field for R.id.frameLayout; the tab container is reached through rootView.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final ATNativeAdView nativeAdView;

  /**
   * A library tab strip; the cast in bind() fails if the layout uses another class for
   * navigation_view.
   */
  @NonNull
  public final PageNavigationView navigationView;

  public ActivityMain2Binding(@NonNull RelativeLayout rootView, @NonNull TextView actionView,
      @NonNull RelativeLayout bannerLayout, @NonNull TextView closeView,
      @NonNull ATNativeAdView nativeAdView, @NonNull PageNavigationView navigationView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.bannerLayout = bannerLayout;
    this.closeView = closeView;
    this.nativeAdView = nativeAdView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, as an activity content view is; bind() gets the root itself.
    View root = inflater.inflate(R.layout.activity_main2, null, false);
    return bind(root);
  }

  /**
   * Resolves each required child or throws naming the first missing id; rootView must be a
   * RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id holding the failed lookup and skips to the throw below; only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.action_view;
      TextView actionView = (TextView) rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      // This cast fixes the banner's type to RelativeLayout in code as well as in the XML;
      // changing one means changing the other.
      id = R.id.banner_layout;
      RelativeLayout bannerLayout = (RelativeLayout) rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.close_view;
      TextView closeView = (TextView) rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      // The banner's native ad frame; its self-render view (R.id.self_render_view) is an
      // included item_native_ad_item found by the caller.
      id = R.id.native_ad_view;
      ATNativeAdView nativeAdView = (ATNativeAdView) rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      PageNavigationView navigationView = (PageNavigationView) rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that isn't a RelativeLayout throws
      // ClassCastException here.
      return new ActivityMain2Binding((RelativeLayout) rootView, actionView, bannerLayout,
          closeView, nativeAdView, navigationView);
    }
    // id still holds the failed lookup; getResourceName throws if that id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
