/*
 * Connects the views of the task screen layout to typed fields so the code using this screen can
 * reach them without looking each one up again. The layout is either inflated through inflate,
 * which hands its new root to bind, or an existing view tree is passed to bind directly. bind
 * searches the tree for each required id in a fixed order and stops at the first one it cannot
 * find. Views that hold included item layouts are wrapped in ItemTaskChangeBinding or
 * ItemTaskSignBinding objects rather than stored as raw views. Only when every view is found does
 * bind call the constructor, which stores them all in final fields.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.xq.qyad.widget.AutoBlackTextView;
import com.xy.hlzz.R;

public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Root of the bound layout and the value returned by getRoot; bind casts whatever root it is
   * given to RelativeLayout, so a root of any other type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView changeDay;

  @NonNull
  public final TextView changeDay2;

  @NonNull
  public final TextView changeDay3;

  @NonNull
  public final TextView changeDays;

  @NonNull
  public final ImageView changeGet;

  /**
   * Declared as a plain View, so bind stores whatever view carries this id without a cast,
   * whatever its type.
   */
  @NonNull
  public final View changeGetBg;

  @NonNull
  public final RelativeLayout changeLayout;

  /**
   * The first of seven ItemTaskChangeBinding slots numbered 1 to 7, each built from the view with
   * the matching change_layout_N id rather than holding that view itself.
   */
  @NonNull
  public final ItemTaskChangeBinding changeLayout1;

  @NonNull
  public final ItemTaskChangeBinding changeLayout2;

  @NonNull
  public final ItemTaskChangeBinding changeLayout3;

  @NonNull
  public final ItemTaskChangeBinding changeLayout4;

  @NonNull
  public final ItemTaskChangeBinding changeLayout5;

  @NonNull
  public final ItemTaskChangeBinding changeLayout6;

  @NonNull
  public final ItemTaskChangeBinding changeLayout7;

  @NonNull
  public final RelativeLayout changeLayoutSignLayout;

  @NonNull
  public final TextView coinAllCoin;

  @NonNull
  public final RelativeLayout coinAllLayout;

  @NonNull
  public final TextView coinAllMoney;

  @NonNull
  public final RelativeLayout coinTodayLayout;

  @NonNull
  public final TextView coinTodayShow;

  /**
   * The first of seven ItemTaskSignBinding slots, each built from the view with the matching
   * day_layout_N id.
   */
  @NonNull
  public final ItemTaskSignBinding dayLayout1;

  @NonNull
  public final ItemTaskSignBinding dayLayout2;

  @NonNull
  public final ItemTaskSignBinding dayLayout3;

  @NonNull
  public final ItemTaskSignBinding dayLayout4;

  @NonNull
  public final ItemTaskSignBinding dayLayout5;

  @NonNull
  public final ItemTaskSignBinding dayLayout6;

  @NonNull
  public final ItemTaskSignBinding dayLayout7;

  @NonNull
  public final TextView hongbaoCoin;

  @NonNull
  public final RelativeLayout hongbaoLayout;

  @NonNull
  public final TextView hongbaoMoney;

  /**
   * Filled from the id recyclerview, which is spelled differently from this field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView signBtn;

  @NonNull
  public final TextView signDay;

  @NonNull
  public final RelativeLayout signLayout;

  @NonNull
  public final ImageView successBg;

  @NonNull
  public final ImageView successClose;

  @NonNull
  public final TextView successContent;

  @NonNull
  public final TextView successDes;

  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final TextView successTitle;

  /**
   * Typed as the custom AutoBlackTextView, so the view with this id in the layout must be that
   * class or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AutoBlackTextView tips;

  @NonNull
  public final TextView txqCoin;

  @NonNull
  public final RelativeLayout txqLayout;

  @NonNull
  public final TextView txqMoney;

  public FragmentTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView changeDay,
      @NonNull TextView changeDay2, @NonNull TextView changeDay3, @NonNull TextView changeDays,
      @NonNull ImageView changeGet, @NonNull View changeGetBg, @NonNull RelativeLayout changeLayout,
      @NonNull ItemTaskChangeBinding changeLayout1, @NonNull ItemTaskChangeBinding changeLayout2,
      @NonNull ItemTaskChangeBinding changeLayout3, @NonNull ItemTaskChangeBinding changeLayout4,
      @NonNull ItemTaskChangeBinding changeLayout5, @NonNull ItemTaskChangeBinding changeLayout6,
      @NonNull ItemTaskChangeBinding changeLayout7,
      @NonNull RelativeLayout changeLayoutSignLayout, @NonNull TextView coinAllCoin,
      @NonNull RelativeLayout coinAllLayout, @NonNull TextView coinAllMoney,
      @NonNull RelativeLayout coinTodayLayout, @NonNull TextView coinTodayShow,
      @NonNull ItemTaskSignBinding dayLayout1, @NonNull ItemTaskSignBinding dayLayout2,
      @NonNull ItemTaskSignBinding dayLayout3, @NonNull ItemTaskSignBinding dayLayout4,
      @NonNull ItemTaskSignBinding dayLayout5, @NonNull ItemTaskSignBinding dayLayout6,
      @NonNull ItemTaskSignBinding dayLayout7, @NonNull TextView hongbaoCoin,
      @NonNull RelativeLayout hongbaoLayout, @NonNull TextView hongbaoMoney,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView signBtn, @NonNull TextView signDay, @NonNull RelativeLayout signLayout,
      @NonNull ImageView successBg, @NonNull ImageView successClose,
      @NonNull TextView successContent, @NonNull TextView successDes,
      @NonNull RelativeLayout successLayout, @NonNull TextView successTitle,
      @NonNull AutoBlackTextView tips, @NonNull TextView txqCoin,
      @NonNull RelativeLayout txqLayout, @NonNull TextView txqMoney) {
    this.rootView = rootView;
    this.changeDay = changeDay;
    this.changeDay2 = changeDay2;
    this.changeDay3 = changeDay3;
    this.changeDays = changeDays;
    this.changeGet = changeGet;
    this.changeGetBg = changeGetBg;
    this.changeLayout = changeLayout;
    this.changeLayout1 = changeLayout1;
    this.changeLayout2 = changeLayout2;
    this.changeLayout3 = changeLayout3;
    this.changeLayout4 = changeLayout4;
    this.changeLayout5 = changeLayout5;
    this.changeLayout6 = changeLayout6;
    this.changeLayout7 = changeLayout7;
    this.changeLayoutSignLayout = changeLayoutSignLayout;
    this.coinAllCoin = coinAllCoin;
    this.coinAllLayout = coinAllLayout;
    this.coinAllMoney = coinAllMoney;
    this.coinTodayLayout = coinTodayLayout;
    this.coinTodayShow = coinTodayShow;
    this.dayLayout1 = dayLayout1;
    this.dayLayout2 = dayLayout2;
    this.dayLayout3 = dayLayout3;
    this.dayLayout4 = dayLayout4;
    this.dayLayout5 = dayLayout5;
    this.dayLayout6 = dayLayout6;
    this.dayLayout7 = dayLayout7;
    this.hongbaoCoin = hongbaoCoin;
    this.hongbaoLayout = hongbaoLayout;
    this.hongbaoMoney = hongbaoMoney;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.signBtn = signBtn;
    this.signDay = signDay;
    this.signLayout = signLayout;
    this.successBg = successBg;
    this.successClose = successClose;
    this.successContent = successContent;
    this.successDes = successDes;
    this.successLayout = successLayout;
    this.successTitle = successTitle;
    this.tips = tips;
    this.txqCoin = txqCoin;
    this.txqLayout = txqLayout;
    this.txqMoney = txqMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested, because an attaching inflate
    // returns the parent instead of the layout root; the parent is still passed so the root gets
    // layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      // Attaching after inflation means a true attachToParent needs a non-null parent, since
      // addView is called on it directly.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so a layout edit that removes or
    // renames one fails here at runtime.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree whose root must be a RelativeLayout. Each required
   * id is searched with findViewById across the root and its descendants. The method returns only
   * when all lookups succeed; otherwise it throws NullPointerException naming the first missing
   * id.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Any break out of this labeled block skips the return at its end and falls through to the
    // error report below it. The block is the only way out besides throwing.
    missingId: {
      // Lookups run in field-name order, so if both change_day and sign_btn are missing,
      // change_day is the one reported.
      id = R.id.change_day;
      TextView changeDay = (TextView) rootView.findViewById(id);
      if (changeDay == null) {
        break missingId;
      }

      id = R.id.change_day2;
      TextView changeDay2 = (TextView) rootView.findViewById(id);
      if (changeDay2 == null) {
        break missingId;
      }

      id = R.id.change_day3;
      TextView changeDay3 = (TextView) rootView.findViewById(id);
      if (changeDay3 == null) {
        break missingId;
      }

      id = R.id.change_days;
      TextView changeDays = (TextView) rootView.findViewById(id);
      if (changeDays == null) {
        break missingId;
      }

      id = R.id.change_get;
      ImageView changeGet = (ImageView) rootView.findViewById(id);
      if (changeGet == null) {
        break missingId;
      }

      id = R.id.change_get_bg;
      // No cast here because the field type is View, so this lookup only fails if the id is
      // absent.
      View changeGetBg = rootView.findViewById(id);
      if (changeGetBg == null) {
        break missingId;
      }

      id = R.id.change_layout;
      RelativeLayout changeLayout = (RelativeLayout) rootView.findViewById(id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.change_layout_1;
      // An included item layout is first found as a bare View, then its null check runs before
      // wrapping, because the wrapping bind needs a real view to work on.
      View changeLayout1 = rootView.findViewById(id);
      if (changeLayout1 == null) {
        break missingId;
      }
      // The wrapper returned by ItemTaskChangeBinding.bind, not the raw view, is what the
      // constructor receives for this slot.
      ItemTaskChangeBinding binding_changeLayout1 = ItemTaskChangeBinding.bind(changeLayout1);

      id = R.id.change_layout_2;
      View changeLayout2 = rootView.findViewById(id);
      if (changeLayout2 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeLayout2 = ItemTaskChangeBinding.bind(changeLayout2);

      id = R.id.change_layout_3;
      View changeLayout3 = rootView.findViewById(id);
      if (changeLayout3 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeLayout3 = ItemTaskChangeBinding.bind(changeLayout3);

      id = R.id.change_layout_4;
      View changeLayout4 = rootView.findViewById(id);
      if (changeLayout4 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeLayout4 = ItemTaskChangeBinding.bind(changeLayout4);

      id = R.id.change_layout_5;
      View changeLayout5 = rootView.findViewById(id);
      if (changeLayout5 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeLayout5 = ItemTaskChangeBinding.bind(changeLayout5);

      id = R.id.change_layout_6;
      View changeLayout6 = rootView.findViewById(id);
      if (changeLayout6 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeLayout6 = ItemTaskChangeBinding.bind(changeLayout6);

      id = R.id.change_layout_7;
      View changeLayout7 = rootView.findViewById(id);
      if (changeLayout7 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeLayout7 = ItemTaskChangeBinding.bind(changeLayout7);

      id = R.id.change_layout_sign_layout;
      RelativeLayout changeLayoutSignLayout = (RelativeLayout) rootView.findViewById(id);
      if (changeLayoutSignLayout == null) {
        break missingId;
      }

      id = R.id.coin_all_coin;
      TextView coinAllCoin = (TextView) rootView.findViewById(id);
      if (coinAllCoin == null) {
        break missingId;
      }

      id = R.id.coin_all_layout;
      RelativeLayout coinAllLayout = (RelativeLayout) rootView.findViewById(id);
      if (coinAllLayout == null) {
        break missingId;
      }

      id = R.id.coin_all_money;
      TextView coinAllMoney = (TextView) rootView.findViewById(id);
      if (coinAllMoney == null) {
        break missingId;
      }

      id = R.id.coin_today_layout;
      RelativeLayout coinTodayLayout = (RelativeLayout) rootView.findViewById(id);
      if (coinTodayLayout == null) {
        break missingId;
      }

      id = R.id.coin_today_show;
      TextView coinTodayShow = (TextView) rootView.findViewById(id);
      if (coinTodayShow == null) {
        break missingId;
      }

      // Same pattern as the change_layout slots, but the found view is wrapped by
      // ItemTaskSignBinding.bind instead.
      id = R.id.day_layout_1;
      View dayLayout1 = rootView.findViewById(id);
      if (dayLayout1 == null) {
        break missingId;
      }
      ItemTaskSignBinding binding_dayLayout1 = ItemTaskSignBinding.bind(dayLayout1);

      id = R.id.day_layout_2;
      View dayLayout2 = rootView.findViewById(id);
      if (dayLayout2 == null) {
        break missingId;
      }
      ItemTaskSignBinding binding_dayLayout2 = ItemTaskSignBinding.bind(dayLayout2);

      id = R.id.day_layout_3;
      View dayLayout3 = rootView.findViewById(id);
      if (dayLayout3 == null) {
        break missingId;
      }
      ItemTaskSignBinding binding_dayLayout3 = ItemTaskSignBinding.bind(dayLayout3);

      id = R.id.day_layout_4;
      View dayLayout4 = rootView.findViewById(id);
      if (dayLayout4 == null) {
        break missingId;
      }
      ItemTaskSignBinding binding_dayLayout4 = ItemTaskSignBinding.bind(dayLayout4);

      id = R.id.day_layout_5;
      View dayLayout5 = rootView.findViewById(id);
      if (dayLayout5 == null) {
        break missingId;
      }
      ItemTaskSignBinding binding_dayLayout5 = ItemTaskSignBinding.bind(dayLayout5);

      id = R.id.day_layout_6;
      View dayLayout6 = rootView.findViewById(id);
      if (dayLayout6 == null) {
        break missingId;
      }
      ItemTaskSignBinding binding_dayLayout6 = ItemTaskSignBinding.bind(dayLayout6);

      id = R.id.day_layout_7;
      View dayLayout7 = rootView.findViewById(id);
      if (dayLayout7 == null) {
        break missingId;
      }
      // After this point all fourteen item-layout wrappers exist; any failure below discards them
      // along with the plain views already found.
      ItemTaskSignBinding binding_dayLayout7 = ItemTaskSignBinding.bind(dayLayout7);

      id = R.id.hongbao_coin;
      TextView hongbaoCoin = (TextView) rootView.findViewById(id);
      if (hongbaoCoin == null) {
        break missingId;
      }

      id = R.id.hongbao_layout;
      RelativeLayout hongbaoLayout = (RelativeLayout) rootView.findViewById(id);
      if (hongbaoLayout == null) {
        break missingId;
      }

      id = R.id.hongbao_money;
      TextView hongbaoMoney = (TextView) rootView.findViewById(id);
      if (hongbaoMoney == null) {
        break missingId;
      }

      // The id used here is recyclerview; renaming it in the layout to match the field name would
      // make this lookup fail.
      id = R.id.recyclerview;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Cast to SwipeRefreshLayout, so the view with id refresh must be that class or a subclass
      // of it, or ClassCastException is thrown rather than the missing-view error.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      TextView signBtn = (TextView) rootView.findViewById(id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.sign_day;
      TextView signDay = (TextView) rootView.findViewById(id);
      if (signDay == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      RelativeLayout signLayout = (RelativeLayout) rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.success_bg;
      ImageView successBg = (ImageView) rootView.findViewById(id);
      if (successBg == null) {
        break missingId;
      }

      id = R.id.success_close;
      ImageView successClose = (ImageView) rootView.findViewById(id);
      if (successClose == null) {
        break missingId;
      }

      id = R.id.success_content;
      TextView successContent = (TextView) rootView.findViewById(id);
      if (successContent == null) {
        break missingId;
      }

      id = R.id.success_des;
      TextView successDes = (TextView) rootView.findViewById(id);
      if (successDes == null) {
        break missingId;
      }

      id = R.id.success_layout;
      RelativeLayout successLayout = (RelativeLayout) rootView.findViewById(id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = (TextView) rootView.findViewById(id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.tips;
      // A plain TextView with this id would not pass this cast, since the cast needs an
      // AutoBlackTextView or a subclass of it.
      AutoBlackTextView tips = (AutoBlackTextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.txq_coin;
      TextView txqCoin = (TextView) rootView.findViewById(id);
      if (txqCoin == null) {
        break missingId;
      }

      id = R.id.txq_layout;
      RelativeLayout txqLayout = (RelativeLayout) rootView.findViewById(id);
      if (txqLayout == null) {
        break missingId;
      }

      id = R.id.txq_money;
      TextView txqMoney = (TextView) rootView.findViewById(id);
      if (txqMoney == null) {
        break missingId;
      }

      // Reached only when none of the lookups above broke out, so every argument is non-null here;
      // the root cast is the last check that can still fail.
      return new FragmentTaskBinding((RelativeLayout) rootView, changeDay, changeDay2, changeDay3,
          changeDays, changeGet, changeGetBg, changeLayout, binding_changeLayout1,
          binding_changeLayout2, binding_changeLayout3, binding_changeLayout4, binding_changeLayout5,
          binding_changeLayout6, binding_changeLayout7, changeLayoutSignLayout, coinAllCoin,
          coinAllLayout, coinAllMoney, coinTodayLayout, coinTodayShow, binding_dayLayout1,
          binding_dayLayout2, binding_dayLayout3, binding_dayLayout4, binding_dayLayout5,
          binding_dayLayout6, binding_dayLayout7, hongbaoCoin, hongbaoLayout, hongbaoMoney,
          recyclerView, refresh, signBtn, signDay, signLayout, successBg, successClose,
          successContent, successDes, successLayout, successTitle, tips, txqCoin, txqLayout,
          txqMoney);
    }
    // id still holds the value set just before the failed lookup; for example, if sign_btn is
    // absent, id equals R.id.sign_btn and getResourceName turns it into the resource's full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returning null, so callers
    // never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
