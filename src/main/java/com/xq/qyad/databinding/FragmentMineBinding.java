/*
 * Holds direct references to the views of the fragment_mine layout, so callers can use them
 * without repeated id lookups. inflate creates the layout and passes the new root to bind. bind
 * looks up each required view by id in a fixed order and either builds the holder from all of them
 * or throws, naming the first id it could not find. The root itself is cast to a
 * SwipeRefreshLayout and serves both as getRoot() and as the swipeRefreshLayout field. A nested
 * holder for the self-render ad item is built from a view found inside this layout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.xy.hlzz.R;

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final RelativeLayout about;

    @NonNull
    public final ATNativeAdView adContainer;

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

    @NonNull
    public final ImageView head;

    @NonNull
    public final TextView invite;

    @NonNull
    public final TextView inviteCopy;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextView name;

    /**
     * This is not looked up by id; it is the root view cast in bind, so refresh listeners set here
     * act on the whole layout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This is a nested binding rather than a View; the ad item's child views are reached through
     * its own fields.
     */
    @NonNull
    public final ItemNativeAdItemBinding selfRenderView;

    /**
     * This is bound from R.id.set, so the field name and the layout id differ.
     */
    @NonNull
    public final ImageView settings;

    @NonNull
    public final TextView txqCoin;

    @NonNull
    public final RelativeLayout txqLayout;

    @NonNull
    public final TextView txqMoney;

    /**
     * This is bound from R.id.xy; the field name adds the Layout suffix to that id.
     */
    @NonNull
    public final RelativeLayout xyLayout;

    /**
     * This is bound from R.id.ys, in the same way as xyLayout.
     */
    @NonNull
    public final RelativeLayout ysLayout;

    public FragmentMineBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RelativeLayout about,
            @NonNull ATNativeAdView adContainer, @NonNull TextView coinAllCoin,
            @NonNull RelativeLayout coinAllLayout, @NonNull TextView coinAllMoney,
            @NonNull RelativeLayout coinTodayLayout, @NonNull TextView coinTodayShow,
            @NonNull ImageView head, @NonNull TextView invite, @NonNull TextView inviteCopy,
            @NonNull TextView login, @NonNull TextView name,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ItemNativeAdItemBinding selfRenderView, @NonNull ImageView settings,
            @NonNull TextView txqCoin, @NonNull RelativeLayout txqLayout,
            @NonNull TextView txqMoney, @NonNull RelativeLayout xyLayout,
            @NonNull RelativeLayout ysLayout) {
        this.rootView = rootView;
        this.about = about;
        this.adContainer = adContainer;
        this.coinAllCoin = coinAllCoin;
        this.coinAllLayout = coinAllLayout;
        this.coinAllMoney = coinAllMoney;
        this.coinTodayLayout = coinTodayLayout;
        this.coinTodayShow = coinTodayShow;
        this.head = head;
        this.invite = invite;
        this.inviteCopy = inviteCopy;
        this.login = login;
        this.name = name;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.selfRenderView = selfRenderView;
        this.settings = settings;
        this.txqCoin = txqCoin;
        this.txqLayout = txqLayout;
        this.txqMoney = txqMoney;
        this.xyLayout = xyLayout;
        this.ysLayout = ysLayout;
    }

    /**
     * Returns the outermost view, ready to be returned from a fragment's view creation or added to
     * a hierarchy.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when attaching so that the root gets layout params suited to
        // that parent. Attachment is always deferred to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // The labelled block lets any failed lookup jump straight to the throw below. Lookups stop
        // at the first missing view, so only that id is reported even if later ones are also
        // absent.
        missingId: {
            id = R.id.about;
            // A view that exists but has a different class fails this cast with a
            // ClassCastException, not with the missing-view message.
            RelativeLayout about = (RelativeLayout) rootView.findViewById(id);
            if (about == null) {
                break missingId;
            }

            id = R.id.ad_container;
            ATNativeAdView adContainer = (ATNativeAdView) rootView.findViewById(id);
            if (adContainer == null) {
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

            id = R.id.head;
            ImageView head = (ImageView) rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.invite;
            TextView invite = (TextView) rootView.findViewById(id);
            if (invite == null) {
                break missingId;
            }

            id = R.id.invite_copy;
            TextView inviteCopy = (TextView) rootView.findViewById(id);
            if (inviteCopy == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = (TextView) rootView.findViewById(id);
            if (login == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // rootView must itself be a SwipeRefreshLayout; any other root fails this cast only
            // after the eleven lookups above have succeeded.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.self_render_view;
            // This is kept as a plain View because it is the root of the nested item binding, not
            // a widget this class uses directly.
            View selfRenderView = rootView.findViewById(id);
            if (selfRenderView == null) {
                break missingId;
            }
            // The nested bind resolves the ad item's own child views from this subtree.
            ItemNativeAdItemBinding binding_selfRenderView = ItemNativeAdItemBinding.bind(selfRenderView);

            id = R.id.set;
            ImageView settings = (ImageView) rootView.findViewById(id);
            if (settings == null) {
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

            id = R.id.xy;
            RelativeLayout xyLayout = (RelativeLayout) rootView.findViewById(id);
            if (xyLayout == null) {
                break missingId;
            }

            id = R.id.ys;
            RelativeLayout ysLayout = (RelativeLayout) rootView.findViewById(id);
            if (ysLayout == null) {
                break missingId;
            }

            // swipeRefreshLayout appears twice on purpose: once as rootView and once as the
            // swipeRefreshLayout field.
            return new FragmentMineBinding(swipeRefreshLayout, about, adContainer,
                    coinAllCoin, coinAllLayout, coinAllMoney, coinTodayLayout, coinTodayShow, head,
                    invite, inviteCopy, login, name, swipeRefreshLayout, binding_selfRenderView,
                    settings, txqCoin, txqLayout, txqMoney, xyLayout, ysLayout);
        }
        // id still holds the last id assigned before the break, which is the view that was not
        // found. getResourceName turns it into the package:type/entry form so that the message
        // names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
