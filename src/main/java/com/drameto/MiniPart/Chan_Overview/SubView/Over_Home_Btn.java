/*
 * A Basic_Button that starts with a red background; its layoutSubviews adds nothing beyond the
 * base class behavior.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.ksandriodapp.R;

public class Over_Home_Btn extends Basic_Button {

    public Over_Home_Btn(Context context) {
        super(context);
        setBgColor(R.color.red);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
     
    }

}
