/*
 * Side-bar on/off row under the item title, made of an off label, a toggle button and an on label.
 * A tap flips the button, stores the new state in setup_item.side_bar_on and posts it as 1 or 0 in
 * a Packet_Btn_SideBar packet. update_Mac_Side_Bar only copies setup_item.side_bar_on back onto
 * the button and sends nothing.
 */
package com.drameto.MiniPart.App_UI_View;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Mac_SideBar extends Basic_UI_ItemView{
    Basic_Label off_Tv,on_Tv;
    Basic_Button switch_btn;
    public Mac_SideBar(Context context) {
        super(context);
        setTitle(R.string.home_048);

        addView(off_Tv=new Basic_Label(context));
        addView(switch_btn=new Basic_Button(context));
        addView(on_Tv=new Basic_Label(context));

        off_Tv.setText(R.string.home_004);
        on_Tv.setText(R.string.home_006);

        off_Tv.setTextColor(R.color.white);
        on_Tv.setTextColor(R.color.white);

        off_Tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        on_Tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        off_Tv.setFontBold(true);
        on_Tv.setFontBold(true);

        switch_btn.setBgImage(R.mipmap.switch_off, Basic_Button.ButtonState.UIControlState_Normal);
        switch_btn.setBgImage(R.mipmap.switch_on, Basic_Button.ButtonState.UIControlState_Selected);
        // The initial switch state comes from the stored side-bar flag.
        switch_btn.setSelecte_me(setup_item.side_bar_on);


        switch_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                button.setSelecte_me(!button.selecte_me);
                // The stored flag follows the button's new state, and the packet carries it as 1
                // for on and 0 for off.
                setup_item.side_bar_on =button.selecte_me;
                int cur_value=setup_item.side_bar_on ?1:0;
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Btn_SideBar_0x92_146, KSEnum.SignalType.Signal_Main, 0, 0, KSEnum.DataType.DataType_Int, cur_value);
            }
        });

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        spaceX=width/15;
        org_x=spaceX;
        // The row starts just below the title and takes the remaining height; the off label is one
        // longBarH wide.
        org_y=title_tv.max_y;
        size_w=UILogic.longBarH;
        size_h=height-org_y;
        off_Tv.setFrame_2(org_x,org_y,size_w,size_h);

        size_h=UILogic.longBarH/2;
        // Keeps the switch image's 215:98 width-to-height ratio and centres it vertically on the
        // off label. For example, longBarH 98 gives size_h 49 and size_w about 107.
        size_w=size_h*215/98;
        org_x=off_Tv.max_x+spaceX;
        org_y=off_Tv.org_y+(off_Tv.size_h-size_h)/2;
        switch_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=switch_btn.max_x+spaceX;
        org_y=off_Tv.org_y;
        // The on label copies the off label's size so both sides of the switch match.
        size_w=off_Tv.size_w;
        size_h=off_Tv.size_h;
        on_Tv.setFrame_2(org_x,org_y,size_w,size_h);

    }

    public void update_Mac_Side_Bar() {
        switch_btn.setSelecte_me(setup_item.side_bar_on);
    }
}
