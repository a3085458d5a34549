/*
 * A plain view with a red background set at construction; its layoutSubviews only defers to the
 * base view.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Over_Home_Elect extends UIView {
    public Over_Home_Elect(Context context) {
        super(context);
        setBgColor(R.color.red);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

    }
}
