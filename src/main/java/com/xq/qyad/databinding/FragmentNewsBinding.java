/*
 * Holds typed references to the views of the R.layout.fragment_news layout, whose root is a
 * RelativeLayout, so callers can reach each child without repeated lookups. Callers get an
 * instance from inflate, which inflates the layout and hands the result to bind, or from bind
 * directly with a view that is already inflated. bind resolves every required child id in a fixed
 * order and stops at the first one that is absent. If all are found, it passes them to the
 * constructor, which only stores them in public final fields. After that the binding keeps no
 * other state, and getRoot returns the same root view that bind received.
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
import androidx.viewbinding.ViewBinding;

import com.xq.qyad.widget.MinSpacingTabLayout;
import com.xq.qyad.widget.NoScrollViewPager;
import com.xy.hlzz.R;

/**
 * Each public final field is set once in the constructor and never reassigned, so a binding stays
 * tied to the single view tree it was bound to. A freshly inflated tree needs its own bind call
 * and its own instance.
 */
public final class FragmentNewsBinding implements ViewBinding {
    /**
     * Field names follow the layout's view ids converted from snake_case to camelCase:
     * R.id.bottom_coin becomes bottomCoin, and R.id.point1_layout becomes point1Layout. The
     * declared type is the type bind casts the found view to.
     */
    @NonNull
    public final ImageView bottomCoin;
    @NonNull
    public final TextView coin;
    @NonNull
    public final TextView coinNum;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView fl;
    @NonNull
    public final TextView get;
    /**
     * howBg, howClose, howLayout and howSure share the how_ id prefix, as the success_ and zxyd_
     * fields share theirs. This class only stores them and ties them together by nothing beyond
     * that prefix.
     */
    @NonNull
    public final ImageView howBg;
    @NonNull
    public final ImageView howClose;
    @NonNull
    public final RelativeLayout howLayout;
    @NonNull
    public final ImageView howSure;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView money;
    @NonNull
    public final ImageView newHow;
    /**
     * point1 through point4 each come with a RelativeLayout, a Num TextView and a Time TextView.
     * That gives four parallel groups of four views whose ids differ only in the digit.
     */
    @NonNull
    public final ImageView point1;
    @NonNull
    public final RelativeLayout point1Layout;
    @NonNull
    public final TextView point1Num;
    @NonNull
    public final TextView point1Time;
    @NonNull
    public final ImageView point2;
    @NonNull
    public final RelativeLayout point2Layout;
    @NonNull
    public final TextView point2Num;
    @NonNull
    public final TextView point2Time;
    @NonNull
    public final ImageView point3;
    @NonNull
    public final RelativeLayout point3Layout;
    @NonNull
    public final TextView point3Num;
    @NonNull
    public final TextView point3Time;
    @NonNull
    public final ImageView point4;
    @NonNull
    public final RelativeLayout point4Layout;
    @NonNull
    public final TextView point4Num;
    @NonNull
    public final TextView point4Time;
    @NonNull
    public final TextView progress;
    @NonNull
    public final ImageView rp;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final RelativeLayout rvLayout;
    @NonNull
    public final ImageView sign;
    @NonNull
    public final ImageView signMoney;
    @NonNull
    public final TextView signTitle;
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
     * Typed as MinSpacingTabLayout, so the view declared under R.id.tab must be that class or a
     * subclass, or the cast in bind fails.
     */
    @NonNull
    public final MinSpacingTabLayout tab;
    @NonNull
    public final RelativeLayout taskLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView tx;
    @NonNull
    public final TextView voiceTitle;
    @NonNull
    public final NoScrollViewPager vp;
    @NonNull
    public final ImageView zxydBg;
    @NonNull
    public final ImageView zxydCircle;
    @NonNull
    public final ImageView zxydFinger;
    @NonNull
    public final RelativeLayout zxydLayout;
    @NonNull
    public final ImageView zz;
    @NonNull
    public final TextView zzTitle;
    /**
     * The view passed to bind, stored as a RelativeLayout. It is the object getRoot returns, and
     * every other field was found among its descendants.
     */
    @NonNull
    public final RelativeLayout rootView;

    public FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomCoin,
            @NonNull TextView coin, @NonNull TextView coinNum, @NonNull TextView content,
            @NonNull ImageView fl, @NonNull TextView get, @NonNull ImageView howBg,
            @NonNull ImageView howClose, @NonNull RelativeLayout howLayout,
            @NonNull ImageView howSure, @NonNull ImageView icon, @NonNull TextView money,
            @NonNull ImageView newHow, @NonNull ImageView point1, @NonNull RelativeLayout point1Layout,
            @NonNull TextView point1Num, @NonNull TextView point1Time, @NonNull ImageView point2,
            @NonNull RelativeLayout point2Layout, @NonNull TextView point2Num,
            @NonNull TextView point2Time, @NonNull ImageView point3,
            @NonNull RelativeLayout point3Layout, @NonNull TextView point3Num,
            @NonNull TextView point3Time, @NonNull ImageView point4,
            @NonNull RelativeLayout point4Layout, @NonNull TextView point4Num,
            @NonNull TextView point4Time, @NonNull TextView progress, @NonNull ImageView rp,
            @NonNull RecyclerView rv, @NonNull RelativeLayout rvLayout, @NonNull ImageView sign,
            @NonNull ImageView signMoney, @NonNull TextView signTitle,
            @NonNull ImageView successBg, @NonNull ImageView successClose,
            @NonNull TextView successContent, @NonNull TextView successDes,
            @NonNull RelativeLayout successLayout, @NonNull TextView successTitle,
            @NonNull MinSpacingTabLayout tab, @NonNull RelativeLayout taskLayout,
            @NonNull TextView title, @NonNull RelativeLayout topLayout, @NonNull TextView tx,
            @NonNull TextView voiceTitle, @NonNull NoScrollViewPager vp, @NonNull ImageView zxydBg,
            @NonNull ImageView zxydCircle, @NonNull ImageView zxydFinger,
            @NonNull RelativeLayout zxydLayout, @NonNull ImageView zz, @NonNull TextView zzTitle) {
        // Each assignment is independent of the others, so their order here has no effect on the
        // result.
        this.rootView = rootView;
        this.bottomCoin = bottomCoin;
        this.coin = coin;
        this.coinNum = coinNum;
        this.content = content;
        this.fl = fl;
        this.get = get;
        this.howBg = howBg;
        this.howClose = howClose;
        this.howLayout = howLayout;
        this.howSure = howSure;
        this.icon = icon;
        this.money = money;
        this.newHow = newHow;
        this.point1 = point1;
        this.point1Layout = point1Layout;
        this.point1Num = point1Num;
        this.point1Time = point1Time;
        this.point2 = point2;
        this.point2Layout = point2Layout;
        this.point2Num = point2Num;
        this.point2Time = point2Time;
        this.point3 = point3;
        this.point3Layout = point3Layout;
        this.point3Num = point3Num;
        this.point3Time = point3Time;
        this.point4 = point4;
        this.point4Layout = point4Layout;
        this.point4Num = point4Num;
        this.point4Time = point4Time;
        this.progress = progress;
        this.rp = rp;
        this.rv = rv;
        this.rvLayout = rvLayout;
        this.sign = sign;
        this.signMoney = signMoney;
        this.signTitle = signTitle;
        this.successBg = successBg;
        this.successClose = successClose;
        this.successContent = successContent;
        this.successDes = successDes;
        this.successLayout = successLayout;
        this.successTitle = successTitle;
        this.tab = tab;
        this.taskLayout = taskLayout;
        this.title = title;
        this.topLayout = topLayout;
        this.tx = tx;
        this.voiceTitle = voiceTitle;
        this.vp = vp;
        this.zxydBg = zxydBg;
        this.zxydCircle = zxydCircle;
        this.zxydFinger = zxydFinger;
        this.zxydLayout = zxydLayout;
        this.zz = zz;
        this.zzTitle = zzTitle;
    }

    /**
     * Satisfies ViewBinding with a covariant RelativeLayout return type, so callers need no cast.
     * It does no lookup and returns the same object on every call.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
     * false, since the attach branch calls parent.addView on it directly.
     */
    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root instead of parent, which
        // is the view bind needs. A non-null parent still lets the inflater build layout params
        // for the root, and attaching is left to the branch below.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        // Attaching happens before bind runs, so if bind then throws for a missing id, the root
        // stays added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing or wrongly typed child shows up here as the exception thrown by bind.
        return bind(root);
    }

    /**
     * Works on a view that is already inflated. Lookups search only rootView and its descendants,
     * so the view must be the root of this layout or a tree with the same ids and types.
     */
    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. Each step writes it before calling findViewById,
        // so after a failed lookup it still holds the failing id for the error message below the
        // block.
        int id;
        // A labeled block: break missingId jumps to the first line after the closing brace and
        // skips the return. The only normal way out of the block is therefore the successful
        // return. The label and the later String variable may share a name because Java keeps
        // labels and variables in separate namespaces.
        missingId: {
            id = R.id.bottom_coin;
            // The cast is checked at run time after the lookup. A null result casts without error
            // and reaches the null check. A view that exists under this id with another type
            // throws ClassCastException here instead of the missing-view exception.
            ImageView bottomCoin = (ImageView) rootView.findViewById(id);
            if (bottomCoin == null) {
                break missingId;
            }

            id = R.id.coin;
            TextView coin = (TextView) rootView.findViewById(id);
            if (coin == null) {
                break missingId;
            }

            id = R.id.coin_num;
            TextView coinNum = (TextView) rootView.findViewById(id);
            if (coinNum == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.fl;
            ImageView fl = (ImageView) rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.get;
            TextView get = (TextView) rootView.findViewById(id);
            if (get == null) {
                break missingId;
            }

            id = R.id.how_bg;
            ImageView howBg = (ImageView) rootView.findViewById(id);
            if (howBg == null) {
                break missingId;
            }

            id = R.id.how_close;
            ImageView howClose = (ImageView) rootView.findViewById(id);
            if (howClose == null) {
                break missingId;
            }

            id = R.id.how_layout;
            RelativeLayout howLayout = (RelativeLayout) rootView.findViewById(id);
            if (howLayout == null) {
                break missingId;
            }

            id = R.id.how_sure;
            ImageView howSure = (ImageView) rootView.findViewById(id);
            if (howSure == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = (TextView) rootView.findViewById(id);
            if (money == null) {
                break missingId;
            }

            id = R.id.new_how;
            ImageView newHow = (ImageView) rootView.findViewById(id);
            if (newHow == null) {
                break missingId;
            }

            // The point groups are looked up in order 1 to 4, each as image, layout, num, then
            // time. If several ids are absent, the first one in this sequence is the one reported.
            id = R.id.point1;
            ImageView point1 = (ImageView) rootView.findViewById(id);
            if (point1 == null) {
                break missingId;
            }

            id = R.id.point1_layout;
            RelativeLayout point1Layout = (RelativeLayout) rootView.findViewById(id);
            if (point1Layout == null) {
                break missingId;
            }

            id = R.id.point1_num;
            TextView point1Num = (TextView) rootView.findViewById(id);
            if (point1Num == null) {
                break missingId;
            }

            id = R.id.point1_time;
            TextView point1Time = (TextView) rootView.findViewById(id);
            if (point1Time == null) {
                break missingId;
            }

            id = R.id.point2;
            ImageView point2 = (ImageView) rootView.findViewById(id);
            if (point2 == null) {
                break missingId;
            }

            id = R.id.point2_layout;
            RelativeLayout point2Layout = (RelativeLayout) rootView.findViewById(id);
            if (point2Layout == null) {
                break missingId;
            }

            id = R.id.point2_num;
            TextView point2Num = (TextView) rootView.findViewById(id);
            if (point2Num == null) {
                break missingId;
            }

            id = R.id.point2_time;
            TextView point2Time = (TextView) rootView.findViewById(id);
            if (point2Time == null) {
                break missingId;
            }

            id = R.id.point3;
            ImageView point3 = (ImageView) rootView.findViewById(id);
            if (point3 == null) {
                break missingId;
            }

            id = R.id.point3_layout;
            RelativeLayout point3Layout = (RelativeLayout) rootView.findViewById(id);
            if (point3Layout == null) {
                break missingId;
            }

            id = R.id.point3_num;
            TextView point3Num = (TextView) rootView.findViewById(id);
            if (point3Num == null) {
                break missingId;
            }

            id = R.id.point3_time;
            TextView point3Time = (TextView) rootView.findViewById(id);
            if (point3Time == null) {
                break missingId;
            }

            id = R.id.point4;
            ImageView point4 = (ImageView) rootView.findViewById(id);
            if (point4 == null) {
                break missingId;
            }

            id = R.id.point4_layout;
            RelativeLayout point4Layout = (RelativeLayout) rootView.findViewById(id);
            if (point4Layout == null) {
                break missingId;
            }

            id = R.id.point4_num;
            TextView point4Num = (TextView) rootView.findViewById(id);
            if (point4Num == null) {
                break missingId;
            }

            id = R.id.point4_time;
            TextView point4Time = (TextView) rootView.findViewById(id);
            if (point4Time == null) {
                break missingId;
            }

            id = R.id.progress;
            TextView progress = (TextView) rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rp;
            ImageView rp = (ImageView) rootView.findViewById(id);
            if (rp == null) {
                break missingId;
            }

            // A RecyclerView found here is only stored. Setting an adapter or layout manager is
            // left to the code that holds the binding.
            id = R.id.rv;
            RecyclerView rv = (RecyclerView) rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.rv_layout;
            RelativeLayout rvLayout = (RelativeLayout) rootView.findViewById(id);
            if (rvLayout == null) {
                break missingId;
            }

            id = R.id.sign;
            ImageView sign = (ImageView) rootView.findViewById(id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.sign_money;
            ImageView signMoney = (ImageView) rootView.findViewById(id);
            if (signMoney == null) {
                break missingId;
            }

            id = R.id.sign_title;
            TextView signTitle = (TextView) rootView.findViewById(id);
            if (signTitle == null) {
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

            // A view of another type under R.id.tab fails at this cast before the null check is
            // reached.
            id = R.id.tab;
            MinSpacingTabLayout tab = (MinSpacingTabLayout) rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.task_layout;
            RelativeLayout taskLayout = (RelativeLayout) rootView.findViewById(id);
            if (taskLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tx;
            TextView tx = (TextView) rootView.findViewById(id);
            if (tx == null) {
                break missingId;
            }

            id = R.id.voice_title;
            TextView voiceTitle = (TextView) rootView.findViewById(id);
            if (voiceTitle == null) {
                break missingId;
            }

            id = R.id.vp;
            NoScrollViewPager vp = (NoScrollViewPager) rootView.findViewById(id);
            if (vp == null) {
                break missingId;
            }

            id = R.id.zxyd_bg;
            ImageView zxydBg = (ImageView) rootView.findViewById(id);
            if (zxydBg == null) {
                break missingId;
            }

            id = R.id.zxyd_circle;
            ImageView zxydCircle = (ImageView) rootView.findViewById(id);
            if (zxydCircle == null) {
                break missingId;
            }

            id = R.id.zxyd_finger;
            ImageView zxydFinger = (ImageView) rootView.findViewById(id);
            if (zxydFinger == null) {
                break missingId;
            }

            id = R.id.zxyd_layout;
            RelativeLayout zxydLayout = (RelativeLayout) rootView.findViewById(id);
            if (zxydLayout == null) {
                break missingId;
            }

            id = R.id.zz;
            ImageView zz = (ImageView) rootView.findViewById(id);
            if (zz == null) {
                break missingId;
            }

            // This is the last lookup. The order of the checks decides only which id gets
            // reported, not whether bind succeeds.
            id = R.id.zz_title;
            TextView zzTitle = (TextView) rootView.findViewById(id);
            if (zzTitle == null) {
                break missingId;
            }

            // Reached only when every lookup returned a non-null view. The cast of rootView to
            // RelativeLayout is the only check on the root itself, so a root of another type
            // throws ClassCastException even when all its children are present.
            return new FragmentNewsBinding((RelativeLayout) rootView, bottomCoin, coin, coinNum,
                    content, fl, get, howBg, howClose, howLayout, howSure, icon, money, newHow,
                    point1, point1Layout, point1Num, point1Time, point2, point2Layout, point2Num,
                    point2Time, point3, point3Layout, point3Num, point3Time, point4, point4Layout,
                    point4Num, point4Time, progress, rp, rv, rvLayout, sign, signMoney, signTitle,
                    successBg, successClose, successContent, successDes, successLayout, successTitle,
                    tab, taskLayout, title, topLayout, tx, voiceTitle, vp, zxydBg, zxydCircle,
                    zxydFinger, zxydLayout, zz, zzTitle);
        }
        // Turns the id left by the failed step into its resource name for a readable message. For
        // example, a tree without how_sure passes every lookup up to how_layout and then stops
        // with id set to R.id.how_sure. The name then comes back in package:type/entry form,
        // ending in id/how_sure.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException so that a missing view fails at bind time with its id
        // named, rather than later through a null field. No binding object is created in this
        // case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
