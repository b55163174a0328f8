/*
 * Binds the views of the fragment_tixian layout to typed final fields, so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind, and bind can also be called on a tree that already exists. bind looks up each
 * required id under the root in a fixed order and casts each result to its expected widget type.
 * It wraps the six grid entries in ItemTxGridBinding and passes everything to the constructor,
 * which only stores the references. If any id is absent, no binding is returned and an exception
 * names that id.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.xq.qyad.widget.AutoBlackTextView;
import com.xy.hlzz.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; a new tree needs a new bind call.
 */
public final class FragmentTixianBinding implements ViewBinding {
  /**
   * Root of the bound tree: the object getRoot returns and the one bind casts to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView hbGzClose;

  @NonNull
  public final LinearLayout hbGzLayout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tipFl;

  /**
   * Typed as the app's own AutoBlackTextView, so the view with id tips must be that class or a
   * subclass, or bind fails on the cast.
   */
  @NonNull
  public final AutoBlackTextView tips;

  @NonNull
  public final TextView txBottomMoney;

  @NonNull
  public final TextView txBottomMoneyAll;

  @NonNull
  public final TextView txBottomMoneyBtn;

  @NonNull
  public final RelativeLayout txBtnLayout;

  @NonNull
  public final TextView txCoinCoin;

  @NonNull
  public final TextView txCoinCoinZs;

  @NonNull
  public final RelativeLayout txCoinLayout;

  @NonNull
  public final TextView txCoinTxq;

  @NonNull
  public final RelativeLayout txCoinTxqLayout;

  @NonNull
  public final TextView txCoinXj;

  @NonNull
  public final TextView txCoinXjContent;

  @NonNull
  public final TextView txCoinXjZs;

  @NonNull
  public final RelativeLayout txCoinZsLayout;

  /**
   * Grid entries 1 to 6 are held as nested ItemTxGridBinding objects rather than raw views, so
   * their children are reached through each nested binding's own fields.
   */
  @NonNull
  public final ItemTxGridBinding txGrid1;

  @NonNull
  public final ItemTxGridBinding txGrid2;

  @NonNull
  public final ItemTxGridBinding txGrid3;

  @NonNull
  public final ItemTxGridBinding txGrid4;

  @NonNull
  public final ItemTxGridBinding txGrid5;

  @NonNull
  public final ItemTxGridBinding txGrid6;

  @NonNull
  public final TextView txGridCount;

  @NonNull
  public final TextView txGridName;

  @NonNull
  public final RelativeLayout txMoreEmptyLayout;

  @NonNull
  public final TextView txMoreEmptyLayoutNum;

  @NonNull
  public final LinearLayout txMoreLayout;

  @NonNull
  public final TextView txMoreLayoutNum;

  @NonNull
  public final TextView txRecord;

  /**
   * Points to the same RelativeLayout as rootView; bind takes it from the root itself instead of
   * looking up an id, so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout txTaskLayout;

  @NonNull
  public final TextView txTaskTitle;

  @NonNull
  public final TextView txTaskTxqCount;

  @NonNull
  public final TextView txTaskTxqGet;

  @NonNull
  public final TextView txTaskTxqNum;

  @NonNull
  public final ProgressBar txTaskTxqProgress;

  @NonNull
  public final TextView txTaskVideoCount;

  @NonNull
  public final TextView txTaskVideoGet;

  @NonNull
  public final TextView txTaskVideoNum;

  @NonNull
  public final ProgressBar txTaskVideoProgress;

  @NonNull
  public final LinearLayout txTopLayout;

  @NonNull
  public final RelativeLayout txTxqLayout;

  @NonNull
  public final RelativeLayout txVideoLayout;

  @NonNull
  public final TextView txWxAccount;

  @NonNull
  public final TextView wxName;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View flhbTipLayout;

  public FragmentTixianBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView hbGzClose, @NonNull LinearLayout hbGzLayout,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView tipFl, @NonNull AutoBlackTextView tips,
      @NonNull TextView txBottomMoney, @NonNull TextView txBottomMoneyAll,
      @NonNull TextView txBottomMoneyBtn, @NonNull RelativeLayout txBtnLayout,
      @NonNull TextView txCoinCoin, @NonNull TextView txCoinCoinZs,
      @NonNull RelativeLayout txCoinLayout, @NonNull TextView txCoinTxq,
      @NonNull RelativeLayout txCoinTxqLayout, @NonNull TextView txCoinXj,
      @NonNull TextView txCoinXjContent, @NonNull TextView txCoinXjZs,
      @NonNull RelativeLayout txCoinZsLayout, @NonNull ItemTxGridBinding txGrid1,
      @NonNull ItemTxGridBinding txGrid2, @NonNull ItemTxGridBinding txGrid3,
      @NonNull ItemTxGridBinding txGrid4, @NonNull ItemTxGridBinding txGrid5,
      @NonNull ItemTxGridBinding txGrid6, @NonNull TextView txGridCount,
      @NonNull TextView txGridName, @NonNull RelativeLayout txMoreEmptyLayout,
      @NonNull TextView txMoreEmptyLayoutNum, @NonNull LinearLayout txMoreLayout,
      @NonNull TextView txMoreLayoutNum, @NonNull TextView txRecord,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout txTaskLayout,
      @NonNull TextView txTaskTitle, @NonNull TextView txTaskTxqCount,
      @NonNull TextView txTaskTxqGet, @NonNull TextView txTaskTxqNum,
      @NonNull ProgressBar txTaskTxqProgress, @NonNull TextView txTaskVideoCount,
      @NonNull TextView txTaskVideoGet, @NonNull TextView txTaskVideoNum,
      @NonNull ProgressBar txTaskVideoProgress, @NonNull LinearLayout txTopLayout,
      @NonNull RelativeLayout txTxqLayout, @NonNull RelativeLayout txVideoLayout,
      @NonNull TextView txWxAccount, @NonNull TextView wxName, @NonNull View flhbTipLayout) {
    this.rootView = rootView;
    this.back = back;
    this.hbGzClose = hbGzClose;
    this.hbGzLayout = hbGzLayout;
    this.refresh = refresh;
    this.tipFl = tipFl;
    this.tips = tips;
    this.txBottomMoney = txBottomMoney;
    this.txBottomMoneyAll = txBottomMoneyAll;
    this.txBottomMoneyBtn = txBottomMoneyBtn;
    this.txBtnLayout = txBtnLayout;
    this.txCoinCoin = txCoinCoin;
    this.txCoinCoinZs = txCoinCoinZs;
    this.txCoinLayout = txCoinLayout;
    this.txCoinTxq = txCoinTxq;
    this.txCoinTxqLayout = txCoinTxqLayout;
    this.txCoinXj = txCoinXj;
    this.txCoinXjContent = txCoinXjContent;
    this.txCoinXjZs = txCoinXjZs;
    this.txCoinZsLayout = txCoinZsLayout;
    this.txGrid1 = txGrid1;
    this.txGrid2 = txGrid2;
    this.txGrid3 = txGrid3;
    this.txGrid4 = txGrid4;
    this.txGrid5 = txGrid5;
    this.txGrid6 = txGrid6;
    this.txGridCount = txGridCount;
    this.txGridName = txGridName;
    this.txMoreEmptyLayout = txMoreEmptyLayout;
    this.txMoreEmptyLayoutNum = txMoreEmptyLayoutNum;
    this.txMoreLayout = txMoreLayout;
    this.txMoreLayoutNum = txMoreLayoutNum;
    this.txRecord = txRecord;
    this.rootLayout = rootLayout;
    this.txTaskLayout = txTaskLayout;
    this.txTaskTitle = txTaskTitle;
    this.txTaskTxqCount = txTaskTxqCount;
    this.txTaskTxqGet = txTaskTxqGet;
    this.txTaskTxqNum = txTaskTxqNum;
    this.txTaskTxqProgress = txTaskTxqProgress;
    this.txTaskVideoCount = txTaskVideoCount;
    this.txTaskVideoGet = txTaskVideoGet;
    this.txTaskVideoNum = txTaskVideoNum;
    this.txTaskVideoProgress = txTaskVideoProgress;
    this.txTopLayout = txTopLayout;
    this.txTxqLayout = txTxqLayout;
    this.txVideoLayout = txVideoLayout;
    this.txWxAccount = txWxAccount;
    this.wxName = wxName;
    this.flhbTipLayout = flhbTipLayout;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers get
   * the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root by hand.
   * Passing parent still lets the inflater build layout params for the root from it. When
   * attachToParent is true, parent must be non-null because addView is called on it. The view is
   * attached before bind runs, so a missing view throws after the root is already inside parent.
   */
  @NonNull
  public static FragmentTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tixian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that holds every listed id, whether it
   * came from inflate or elsewhere. Each call runs every lookup again and returns a new binding.
   */
  @NonNull
  public static FragmentTixianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as an early exit: a failed lookup breaks out with id still set to the
    // view that was not found, skipping the constructor call. Lookups run in field order, so only
    // the first missing id is reported even when several are absent. A view that exists but has a
    // different type fails on its cast with ClassCastException instead.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hb_gz_close;
      ImageView hbGzClose = (ImageView) rootView.findViewById(id);
      if (hbGzClose == null) {
        break missingId;
      }

      id = R.id.hb_gz_layout;
      LinearLayout hbGzLayout = (LinearLayout) rootView.findViewById(id);
      if (hbGzLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tip_fl;
      TextView tipFl = (TextView) rootView.findViewById(id);
      if (tipFl == null) {
        break missingId;
      }

      id = R.id.tips;
      AutoBlackTextView tips = (AutoBlackTextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tx_bottom_money;
      TextView txBottomMoney = (TextView) rootView.findViewById(id);
      if (txBottomMoney == null) {
        break missingId;
      }

      id = R.id.tx_bottom_money_all;
      TextView txBottomMoneyAll = (TextView) rootView.findViewById(id);
      if (txBottomMoneyAll == null) {
        break missingId;
      }

      id = R.id.tx_bottom_money_btn;
      TextView txBottomMoneyBtn = (TextView) rootView.findViewById(id);
      if (txBottomMoneyBtn == null) {
        break missingId;
      }

      id = R.id.tx_btn_layout;
      RelativeLayout txBtnLayout = (RelativeLayout) rootView.findViewById(id);
      if (txBtnLayout == null) {
        break missingId;
      }

      id = R.id.tx_coin_coin;
      TextView txCoinCoin = (TextView) rootView.findViewById(id);
      if (txCoinCoin == null) {
        break missingId;
      }

      id = R.id.tx_coin_coin_zs;
      TextView txCoinCoinZs = (TextView) rootView.findViewById(id);
      if (txCoinCoinZs == null) {
        break missingId;
      }

      id = R.id.tx_coin_layout;
      RelativeLayout txCoinLayout = (RelativeLayout) rootView.findViewById(id);
      if (txCoinLayout == null) {
        break missingId;
      }

      id = R.id.tx_coin_txq;
      TextView txCoinTxq = (TextView) rootView.findViewById(id);
      if (txCoinTxq == null) {
        break missingId;
      }

      id = R.id.tx_coin_txq_layout;
      RelativeLayout txCoinTxqLayout = (RelativeLayout) rootView.findViewById(id);
      if (txCoinTxqLayout == null) {
        break missingId;
      }

      id = R.id.tx_coin_xj;
      TextView txCoinXj = (TextView) rootView.findViewById(id);
      if (txCoinXj == null) {
        break missingId;
      }

      id = R.id.tx_coin_xj_content;
      TextView txCoinXjContent = (TextView) rootView.findViewById(id);
      if (txCoinXjContent == null) {
        break missingId;
      }

      id = R.id.tx_coin_xj_zs;
      TextView txCoinXjZs = (TextView) rootView.findViewById(id);
      if (txCoinXjZs == null) {
        break missingId;
      }

      id = R.id.tx_coin_zs_layout;
      RelativeLayout txCoinZsLayout = (RelativeLayout) rootView.findViewById(id);
      if (txCoinZsLayout == null) {
        break missingId;
      }

      // Included grid entries are first found as plain Views, so a missing one is reported here by
      // its own id before any nested binding is built for it.
      id = R.id.tx_grid_1;
      View txGrid1 = rootView.findViewById(id);
      if (txGrid1 == null) {
        break missingId;
      }
      // Nested binding over the included view's subtree; grid entries 2 through 6 repeat the same
      // two steps.
      ItemTxGridBinding binding_txGrid1 = ItemTxGridBinding.bind(txGrid1);

      id = R.id.tx_grid_2;
      View txGrid2 = rootView.findViewById(id);
      if (txGrid2 == null) {
        break missingId;
      }
      ItemTxGridBinding binding_txGrid2 = ItemTxGridBinding.bind(txGrid2);

      id = R.id.tx_grid_3;
      View txGrid3 = rootView.findViewById(id);
      if (txGrid3 == null) {
        break missingId;
      }
      ItemTxGridBinding binding_txGrid3 = ItemTxGridBinding.bind(txGrid3);

      id = R.id.tx_grid_4;
      View txGrid4 = rootView.findViewById(id);
      if (txGrid4 == null) {
        break missingId;
      }
      ItemTxGridBinding binding_txGrid4 = ItemTxGridBinding.bind(txGrid4);

      id = R.id.tx_grid_5;
      View txGrid5 = rootView.findViewById(id);
      if (txGrid5 == null) {
        break missingId;
      }
      ItemTxGridBinding binding_txGrid5 = ItemTxGridBinding.bind(txGrid5);

      id = R.id.tx_grid_6;
      View txGrid6 = rootView.findViewById(id);
      if (txGrid6 == null) {
        break missingId;
      }
      ItemTxGridBinding binding_txGrid6 = ItemTxGridBinding.bind(txGrid6);

      id = R.id.tx_grid_count;
      TextView txGridCount = (TextView) rootView.findViewById(id);
      if (txGridCount == null) {
        break missingId;
      }

      id = R.id.tx_grid_name;
      TextView txGridName = (TextView) rootView.findViewById(id);
      if (txGridName == null) {
        break missingId;
      }

      id = R.id.tx_more_empty_layout;
      RelativeLayout txMoreEmptyLayout = (RelativeLayout) rootView.findViewById(id);
      if (txMoreEmptyLayout == null) {
        break missingId;
      }

      id = R.id.tx_more_empty_layout_num;
      TextView txMoreEmptyLayoutNum = (TextView) rootView.findViewById(id);
      if (txMoreEmptyLayoutNum == null) {
        break missingId;
      }

      id = R.id.tx_more_layout;
      LinearLayout txMoreLayout = (LinearLayout) rootView.findViewById(id);
      if (txMoreLayout == null) {
        break missingId;
      }

      id = R.id.tx_more_layout_num;
      TextView txMoreLayoutNum = (TextView) rootView.findViewById(id);
      if (txMoreLayoutNum == null) {
        break missingId;
      }

      id = R.id.tx_record;
      TextView txRecord = (TextView) rootView.findViewById(id);
      if (txRecord == null) {
        break missingId;
      }

      // The root is used directly rather than found by id, and together with the constructor's
      // first argument this gives two fields pointing at one object. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tx_task_layout;
      RelativeLayout txTaskLayout = (RelativeLayout) rootView.findViewById(id);
      if (txTaskLayout == null) {
        break missingId;
      }

      id = R.id.tx_task_title;
      TextView txTaskTitle = (TextView) rootView.findViewById(id);
      if (txTaskTitle == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_count;
      TextView txTaskTxqCount = (TextView) rootView.findViewById(id);
      if (txTaskTxqCount == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_get;
      TextView txTaskTxqGet = (TextView) rootView.findViewById(id);
      if (txTaskTxqGet == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_num;
      TextView txTaskTxqNum = (TextView) rootView.findViewById(id);
      if (txTaskTxqNum == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_progress;
      ProgressBar txTaskTxqProgress = (ProgressBar) rootView.findViewById(id);
      if (txTaskTxqProgress == null) {
        break missingId;
      }

      id = R.id.tx_task_video_count;
      TextView txTaskVideoCount = (TextView) rootView.findViewById(id);
      if (txTaskVideoCount == null) {
        break missingId;
      }

      id = R.id.tx_task_video_get;
      TextView txTaskVideoGet = (TextView) rootView.findViewById(id);
      if (txTaskVideoGet == null) {
        break missingId;
      }

      id = R.id.tx_task_video_num;
      TextView txTaskVideoNum = (TextView) rootView.findViewById(id);
      if (txTaskVideoNum == null) {
        break missingId;
      }

      id = R.id.tx_task_video_progress;
      ProgressBar txTaskVideoProgress = (ProgressBar) rootView.findViewById(id);
      if (txTaskVideoProgress == null) {
        break missingId;
      }

      id = R.id.tx_top_layout;
      LinearLayout txTopLayout = (LinearLayout) rootView.findViewById(id);
      if (txTopLayout == null) {
        break missingId;
      }

      id = R.id.tx_txq_layout;
      RelativeLayout txTxqLayout = (RelativeLayout) rootView.findViewById(id);
      if (txTxqLayout == null) {
        break missingId;
      }

      id = R.id.tx_video_layout;
      RelativeLayout txVideoLayout = (RelativeLayout) rootView.findViewById(id);
      if (txVideoLayout == null) {
        break missingId;
      }

      id = R.id.tx_wx_account;
      TextView txWxAccount = (TextView) rootView.findViewById(id);
      if (txWxAccount == null) {
        break missingId;
      }

      id = R.id.wx_name;
      TextView wxName = (TextView) rootView.findViewById(id);
      if (wxName == null) {
        break missingId;
      }

      // Last lookup; the view is kept as a plain View, so a widget of any type passes here.
      id = R.id.flhb_tip_layout;
      View flhbTipLayout = rootView.findViewById(id);
      if (flhbTipLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The grid arguments are the nested
      // bindings, not the raw included views.
      return new FragmentTixianBinding((RelativeLayout) rootView, back, hbGzClose, hbGzLayout,
          refresh, tipFl, tips, txBottomMoney, txBottomMoneyAll, txBottomMoneyBtn, txBtnLayout,
          txCoinCoin, txCoinCoinZs, txCoinLayout, txCoinTxq, txCoinTxqLayout, txCoinXj,
          txCoinXjContent, txCoinXjZs, txCoinZsLayout, binding_txGrid1, binding_txGrid2,
          binding_txGrid3, binding_txGrid4, binding_txGrid5, binding_txGrid6, txGridCount,
          txGridName, txMoreEmptyLayout, txMoreEmptyLayoutNum, txMoreLayout, txMoreLayoutNum,
          txRecord, rootLayout, txTaskLayout, txTaskTitle, txTaskTxqCount, txTaskTxqGet,
          txTaskTxqNum, txTaskTxqProgress, txTaskVideoCount, txTaskVideoGet, txTaskVideoNum,
          txTaskVideoProgress, txTopLayout, txTxqLayout, txVideoLayout, txWxAccount, wxName,
          flhbTipLayout);
    }
    // Runs only after a break, so id holds the id that was not found; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an unchecked NullPointerException, so nothing forces a caller to
    // catch it; a layout without one of these ids makes every bind fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
