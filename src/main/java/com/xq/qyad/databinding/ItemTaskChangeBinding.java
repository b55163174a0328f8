package com.xq.qyad.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xy.hlzz.R;

/**
 * Typed handles to one day of the seven-day challenge (R.layout.item_task_change), bound from the
 * include FragmentTaskBinding finds; icon is a TextView showing a glyph string.
 */
public final class ItemTaskChangeBinding implements ViewBinding {
  /**
   * There is no inflate() here; only bind() exists, for a view that an include has already placed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dayText;

  /**
   * A TextView here but an ImageView in ItemTaskSignBinding; the same id resolves to different
   * types in each layout.
   */
  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView status;

  public ItemTaskChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView dayText,
      @NonNull TextView icon, @NonNull TextView status) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.icon = icon;
    this.status = status;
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
  public static ItemTaskChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id holding the failed lookup and falls through to the throw below.
    missingId: {
      // Only the children are looked up: an <include> gives the root the including tag's id, so
      // the root is never found by an id of its own.
      id = R.id.day_text;
      TextView dayText = (TextView) rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = (TextView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout throws ClassCastException here.
      return new ItemTaskChangeBinding((LinearLayout) rootView, dayText, icon, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
