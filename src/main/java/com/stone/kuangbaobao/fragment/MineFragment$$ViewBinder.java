/*
 * Connects the views of the mine screen to MineFragment's fields and attaches their click
 * listeners when bind runs, then clears those fields in unbind. Each entry looks up a view by id
 * in source through the Finder, casts it to the field's type and stores it on the target. Eight of
 * the nine views also get a listener object built from this binder and the target. The description
 * strings only label the field or method in the failure message when a view is missing or has the
 * wrong type.
 */
package com.stone.kuangbaobao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class MineFragment$$ViewBinder<T extends com.stone.kuangbaobao.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable view, because the same lookup result is both cast into the
        // field and given a listener.
        View view;
        view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
        view.setOnClickListener(new MineLoginClickListener(this, target));
        // tvPhoneNum only displays text, so it is looked up and cast in one step and gets no
        // listener.
        target.tvPhoneNum = finder.castView(finder.findRequiredView(source, R.id.tvPhoneNum, "field 'tvPhoneNum'"), R.id.tvPhoneNum, "field 'tvPhoneNum'");
        view = finder.findRequiredView(source, R.id.llFindGoodsOrder, "field 'llFindGoodsOrder' and method 'onClick'");
        target.llFindGoodsOrder = finder.castView(view, R.id.llFindGoodsOrder, "field 'llFindGoodsOrder'");
        view.setOnClickListener(new MineFindGoodsOrderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llCustomFindGoodsOrder, "field 'llCustomFindGoodsOrder' and method 'onClick'");
        target.llCustomFindGoodsOrder = finder.castView(view, R.id.llCustomFindGoodsOrder, "field 'llCustomFindGoodsOrder'");
        view.setOnClickListener(new MineCustomFindGoodsOrderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llMyLogisticsOrder, "field 'llMyLogisticsOrder' and method 'onClick'");
        target.llMyLogisticsOrder = finder.castView(view, R.id.llMyLogisticsOrder, "field 'llMyLogisticsOrder'");
        view.setOnClickListener(new MineLogisticsOrderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onClick'");
        target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
        view.setOnClickListener(new MineAddressClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llSuggest, "field 'llSuggest' and method 'onClick'");
        target.llSuggest = finder.castView(view, R.id.llSuggest, "field 'llSuggest'");
        view.setOnClickListener(new MineSuggestClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llAbout, "field 'llAbout' and method 'onClick'");
        target.llAbout = finder.castView(view, R.id.llAbout, "field 'llAbout'");
        view.setOnClickListener(new MineAboutClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tvLogOut, "field 'tvLogOut' and method 'onClick'");
        target.tvLogOut = finder.castView(view, R.id.tvLogOut, "field 'tvLogOut'");
        view.setOnClickListener(new MineLogOutClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulls every field bound above, so the fragment keeps no references to views after its
        // view is torn down. MineFragment reaches this through ButterKnife.unbind in
        // onDestroyView.
        target.tvLogin = null;
        target.tvPhoneNum = null;
        target.llFindGoodsOrder = null;
        target.llCustomFindGoodsOrder = null;
        target.llMyLogisticsOrder = null;
        target.llAddress = null;
        target.llSuggest = null;
        target.llAbout = null;
        target.tvLogOut = null;
    }
}
