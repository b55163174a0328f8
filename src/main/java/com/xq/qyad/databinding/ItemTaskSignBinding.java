package com.xq.qyad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xy.hlzz.R;

/**
 * Typed handles to one sign-in day (R.layout.item_task_sign), bound from the include
 * FragmentTaskBinding finds.
 */
public final class ItemTaskSignBinding implements ViewBinding {
  /**
   * There is no inflate() here; only bind() exists, for a view that an include has already placed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView day;

  /**
   * An ImageView here but a TextView in ItemTaskChangeBinding; rightIcon is a TextView.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView rightIcon;

  @NonNull
  public final TextView signed;

  public ItemTaskSignBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView day, @NonNull ImageView icon, @NonNull TextView rightIcon,
      @NonNull TextView signed) {
    this.rootView = rootView;
    this.amount = amount;
    this.day = day;
    this.icon = icon;
    this.rightIcon = rightIcon;
    this.signed = signed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each required child or throws naming the first missing id; rootView must be a
   * RelativeLayout for the final cast.
   */
  @NonNull
  public static ItemTaskSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id holding the failed lookup and falls through to the throw below.
    missingId: {
      // Only the children are looked up: an <include> gives the root the including tag's id, so
      // the root is never found by an id of its own.
      id = R.id.amount;
      TextView amount = (TextView) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = (TextView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      // Cast to ImageView; if this layout's icon were a TextView, as in item_task_change, this
      // line throws ClassCastException.
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      TextView rightIcon = (TextView) rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.signed;
      TextView signed = (TextView) rootView.findViewById(id);
      if (signed == null) {
        break missingId;
      }

      // A root that isn't a RelativeLayout throws ClassCastException here.
      return new ItemTaskSignBinding((RelativeLayout) rootView, amount, day, icon, rightIcon,
          signed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
