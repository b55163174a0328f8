/*
 * Binds R.layout.activity_zixun_video_time to typed fields for an ad container, a back button and
 * a progress bar. inflate() inflates the layout without a parent and passes the root to bind().
 * bind() resolves the three required children in order and builds the binding, or throws naming
 * the first id it cannot find. The root is cast to RelativeLayout last.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xy.hlzz.R;

/**
 * Typed handles to the views in R.layout.activity_zixun_video_time; all are non-null once bind()
 * returns.
 */
public final class ActivityZixunVideoTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * No checks here; bind() is what guarantees each argument was found.
   */
  public ActivityZixunVideoTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull TextView btnBack,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZixunVideoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, as an activity content view is; bind() gets the root itself.
    View root = inflater.inflate(R.layout.activity_zixun_video_time, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityZixunVideoTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_container;
      // adContainer is typed RelativeLayout, so this cast fails with ClassCastException if the
      // layout declares another view type under that id.
      RelativeLayout adContainer = (RelativeLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityZixunVideoTimeBinding((RelativeLayout) rootView, adContainer, btnBack,
          progressBar);
    }
    // Reached only via a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
