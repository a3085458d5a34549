/*
 * A Basic_Button that carries the ChannelItem it stands for, so the nav bar can report which
 * channel was tapped.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;

public class Over_Sub_Nav_Btn extends Basic_Button {

    public Over_Sub_Nav_Btn(Context context) {
        super(context);
    }

    public ChannelItem channel_item;
}
