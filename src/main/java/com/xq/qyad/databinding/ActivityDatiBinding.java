/*
 * Binds the quiz screen layout to typed fields. inflate() inflates R.layout.activity_dati without
 * a parent and passes the root to bind(). bind() looks up each of twenty required children by id
 * in a fixed order, then either constructs the binding or throws on the first one it cannot find.
 * The root itself is cast to RelativeLayout at the end, so the layout's top element must be one.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.xy.hlzz.R;

/**
 * Typed handles to the views in R.layout.activity_dati; all are non-null once bind() returns.
 */
public final class ActivityDatiBinding implements ViewBinding {
  /**
   * The view that was passed to bind(), cast; getRoot() returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView answerTitleText;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final LinearLayout correctLayout;

  @NonNull
  public final TextView correctTitleText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ATNativeAdView extraNativeAdView;

  @NonNull
  public final ATNativeAdView nativeAdView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView optionOneButton;

  @NonNull
  public final TextView optionTwoButton;

  @NonNull
  public final TextView questionCountText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView remainCountText;

  @NonNull
  public final View resultMask;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final TextView ruleButton;

  @NonNull
  public final TextView trueAnswerText;

  @NonNull
  public final TextView wrongCountdownButton;

  @NonNull
  public final LinearLayout wrongLayout;

  /**
   * Does no checks of its own; bind() is the path that guarantees each argument was found. After
   * the root, the parameters follow the alphabetical order of the ids, so passing two TextView
   * arguments in swapped order still compiles but binds the wrong views.
   */
  public ActivityDatiBinding(@NonNull RelativeLayout rootView, @NonNull TextView answerTitleText,
      @NonNull TextView closeButton, @NonNull TextView continueButton,
      @NonNull LinearLayout correctLayout, @NonNull TextView correctTitleText,
      @NonNull TextView countdownText, @NonNull ATNativeAdView extraNativeAdView,
      @NonNull ATNativeAdView nativeAdView, @NonNull TextView nextButton,
      @NonNull TextView optionOneButton, @NonNull TextView optionTwoButton,
      @NonNull TextView questionCountText, @NonNull TextView questionText,
      @NonNull TextView remainCountText, @NonNull View resultMask, @NonNull TextView rewardButton,
      @NonNull TextView ruleButton, @NonNull TextView trueAnswerText,
      @NonNull TextView wrongCountdownButton, @NonNull LinearLayout wrongLayout) {
    this.rootView = rootView;
    this.answerTitleText = answerTitleText;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.correctLayout = correctLayout;
    this.correctTitleText = correctTitleText;
    this.countdownText = countdownText;
    this.extraNativeAdView = extraNativeAdView;
    this.nativeAdView = nativeAdView;
    this.nextButton = nextButton;
    this.optionOneButton = optionOneButton;
    this.optionTwoButton = optionTwoButton;
    this.questionCountText = questionCountText;
    this.questionText = questionText;
    this.remainCountText = remainCountText;
    this.resultMask = resultMask;
    this.rewardButton = rewardButton;
    this.ruleButton = ruleButton;
    this.trueAnswerText = trueAnswerText;
    this.wrongCountdownButton = wrongCountdownButton;
    this.wrongLayout = wrongLayout;
  }

  /**
   * Declared as RelativeLayout rather than View, a covariant override of ViewBinding.getRoot(), so
   * callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, as an activity content view is; bind() gets the root itself.
    View root = inflater.inflate(R.layout.activity_dati, null, false);
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so any view whose subtree holds all
   * twenty ids passes the lookups. The final cast still requires rootView itself to be a
   * RelativeLayout; otherwise a ClassCastException is thrown after every lookup has already
   * succeeded.
   */
  @NonNull
  public static ActivityDatiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block: any break jumps past the return to the throw below, with id still holding
    // the id that failed. For example, if close_button is absent, id equals R.id.close_button when
    // the block exits.
    missingId: {
      id = R.id.answer_title_text;
      // Each cast throws ClassCastException rather than the NullPointerException below when the id
      // exists but belongs to a view of another type.
      TextView answerTitleText = (TextView) rootView.findViewById(id);
      if (answerTitleText == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = (TextView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextView continueButton = (TextView) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.correct_layout;
      LinearLayout correctLayout = (LinearLayout) rootView.findViewById(id);
      if (correctLayout == null) {
        break missingId;
      }

      id = R.id.correct_title_text;
      TextView correctTitleText = (TextView) rootView.findViewById(id);
      if (correctTitleText == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = (TextView) rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      // The wrong-answer panel's ad frame holds R.id.self_render_viewex; native_ad_view
      // below holds R.id.self_render_view.
      id = R.id.extra_native_ad_view;
      ATNativeAdView extraNativeAdView = (ATNativeAdView) rootView.findViewById(id);
      if (extraNativeAdView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      // The two ad frames have distinct ids and each is required, so a layout holding only one of
      // them fails to bind.
      ATNativeAdView nativeAdView = (ATNativeAdView) rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = (TextView) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.option_one_button;
      TextView optionOneButton = (TextView) rootView.findViewById(id);
      if (optionOneButton == null) {
        break missingId;
      }

      id = R.id.option_two_button;
      TextView optionTwoButton = (TextView) rootView.findViewById(id);
      if (optionTwoButton == null) {
        break missingId;
      }

      id = R.id.question_count_text;
      TextView questionCountText = (TextView) rootView.findViewById(id);
      if (questionCountText == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = (TextView) rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.remain_count_text;
      TextView remainCountText = (TextView) rootView.findViewById(id);
      if (remainCountText == null) {
        break missingId;
      }

      // Kept as plain View, so any view type in the layout satisfies this lookup.
      id = R.id.result_mask;
      View resultMask = rootView.findViewById(id);
      if (resultMask == null) {
        break missingId;
      }

      id = R.id.reward_button;
      TextView rewardButton = (TextView) rootView.findViewById(id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.rule_button;
      TextView ruleButton = (TextView) rootView.findViewById(id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.true_answer_text;
      TextView trueAnswerText = (TextView) rootView.findViewById(id);
      if (trueAnswerText == null) {
        break missingId;
      }

      id = R.id.wrong_countdown_button;
      TextView wrongCountdownButton = (TextView) rootView.findViewById(id);
      if (wrongCountdownButton == null) {
        break missingId;
      }

      id = R.id.wrong_layout;
      LinearLayout wrongLayout = (LinearLayout) rootView.findViewById(id);
      if (wrongLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is cast here, last of all.
      return new ActivityDatiBinding((RelativeLayout) rootView, answerTitleText, closeButton,
          continueButton, correctLayout, correctTitleText, countdownText, extraNativeAdView,
          nativeAdView, nextButton, optionOneButton, optionTwoButton, questionCountText,
          questionText, remainCountText, resultMask, rewardButton, ruleButton, trueAnswerText,
          wrongCountdownButton, wrongLayout);
    }
    // getResourceName returns the full package:type/entry form of the id, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
