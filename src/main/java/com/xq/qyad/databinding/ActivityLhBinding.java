/*
 * Binds R.layout.activity_lh to typed fields. inflate() inflates the layout without a parent and
 * hands its root to bind(). bind() resolves seven required children in a fixed order and builds
 * the binding, or throws naming the first id it cannot find. The root must itself be a
 * RelativeLayout, since bind() casts it last.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xy.hlzz.R;

/**
 * Typed handles to the views in R.layout.activity_lh; all are non-null once bind() returns.
 */
public final class ActivityLhBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView cashIcon;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView openAppButton;

  @NonNull
  public final TextView tipText;

  /**
   * After the root, the parameters follow the alphabetical order of the ids. Passing two TextViews
   * in swapped order compiles but binds the wrong views.
   */
  public ActivityLhBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cashIcon,
      @NonNull TextView cashText, @NonNull TextView claimButton, @NonNull TextView closeButton,
      @NonNull TextView coinText, @NonNull TextView openAppButton, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cashIcon = cashIcon;
    this.cashText = cashText;
    this.claimButton = claimButton;
    this.closeButton = closeButton;
    this.coinText = coinText;
    this.openAppButton = openAppButton;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLhBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, as an activity content view is; bind() gets the root itself.
    View root = inflater.inflate(R.layout.activity_lh, null, false);
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so the root passed in only needs those ids
   * somewhere in its subtree.
   */
  @NonNull
  public static ActivityLhBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cash_icon;
      // Each cast throws ClassCastException, not the exception below, when the id belongs to a
      // view of another type. Here cash_icon must be an ImageView and the other six must be
      // TextViews.
      ImageView cashIcon = (ImageView) rootView.findViewById(id);
      if (cashIcon == null) {
        break missingId;
      }

      id = R.id.cash_text;
      TextView cashText = (TextView) rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.claim_button;
      TextView claimButton = (TextView) rootView.findViewById(id);
      if (claimButton == null) {
        break missingId;
      }

      // close_button is the same R.id constant ActivityDatiBinding uses, but the search is
      // confined to this rootView, so the two screens resolve their own buttons.
      id = R.id.close_button;
      TextView closeButton = (TextView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextView coinText = (TextView) rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.open_app_button;
      TextView openAppButton = (TextView) rootView.findViewById(id);
      if (openAppButton == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new ActivityLhBinding((RelativeLayout) rootView, cashIcon, cashText, claimButton,
          closeButton, coinText, openAppButton, tipText);
    }
    // id still holds the value from the failed lookup, for example R.id.claim_button if that is
    // the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
