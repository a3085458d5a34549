/*
 * Draws one mute group as a selectable tile: its 1-based number, its name, and a mute toggle
 * button centred near the bottom. The tile's own selected state mirrors the group's check_on_me,
 * and the inner button mirrors group_mute_on. Tapping the inner button flips its state, writes
 * group_mute_on, and posts the mute packet with the device-specific 0/1 mapping. setMuteGroupItem
 * must bind a group before any tap or update call, because they all read mute_group_item.
 */
package com.drameto.MiniPart.App_MuteGroups;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Group_Main_CheckBtn extends Basic_Button {

    /**
     * Bound by setMuteGroupItem; the tap handler and both update methods dereference it.
     */
    MuteGroupItem mute_group_item;

    private Basic_Label group_num_tv;
    private Basic_Label group_name_tv;
    private Basic_Button group_mute_btn;

    public Group_Main_CheckBtn(Context context) {
        super(context);

        addView(group_num_tv=new Basic_Label(context));
        addView(group_name_tv=new Basic_Label(context));
        addView(group_mute_btn=new Basic_Button(context));
        group_num_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        group_name_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        group_mute_btn.setBgImage(R.mipmap.mute_group_off, ButtonState.UIControlState_Normal);
        group_mute_btn.setBgImage(R.mipmap.mute_group_on,ButtonState.UIControlState_Selected);
        setBgImage(R.mipmap.mute_group_bg_off, ButtonState.UIControlState_Normal);
        setBgImage(R.mipmap.mute_group_bg_on,ButtonState.UIControlState_Selected);

        group_num_tv.setFontBold(true);
        group_name_tv.setFontBold(true);
        group_num_tv.setFontSize(27);
        group_name_tv.setFontSize(30);
        group_num_tv.setTextColor(R.color.white);
        group_name_tv.setTextColor(R.color.white);
        group_mute_btn.setTitle(R.string.home_123, ButtonState.UIControlState_Normal);
        group_mute_btn.setTitleColor(R.color.black,ButtonState.UIControlState_Normal);
        group_mute_btn.setTitleColor(R.color.white,ButtonState.UIControlState_Selected);
        group_mute_btn.setDelegate(new ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
                // The button's own selected state is the source of the new mute value, and the
                // model is written to match it.
                basic_button.setSelecte_me(!basic_button.selecte_me);
                Boolean bl = basic_button.selecte_me;
                mute_group_item.group_mute_on=bl;
                // RS6015/RS6012 send 1 for mute on, other devices send 0
                int value = !bl?1:0;
                switch (DeviceItem.device_type){
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        value = bl?1:0;
                        break;
                }
                // Index 1 here, while App_MuteGroups_Controller posts the same packet type with
                // index 0 when a group is unchecked.
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Btn_MuteGroup_Mute_0x0d_13, KSEnum.SignalType.Signal_MuteGroup, mute_group_item.group_num,1,KSEnum.DataType.DataType_Int,value);
            }
        });

    }

    public void setMuteGroupItem(MuteGroupItem group_item){

        mute_group_item = group_item;
        // Groups are numbered from 0 internally and shown from 1, so group_num 0 is labelled "1".
        group_num_tv.setText((group_item.group_num+1)+"");
        group_name_tv.setText(group_item.group_name);
        group_mute_btn.setSelecte_me(group_item.group_mute_on);
        setSelecte_me(group_item.check_on_me);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Each label takes 30% of the height, stacked from the top: number at 0–30%, name at
        // 30–60%.
        size_h=height*3/10;

        org_x=0;
        org_y=0;
        size_w=width;
        group_num_tv.setFrame_2(org_x,org_y,size_w,size_h);

        org_y=group_num_tv.max_y;
        group_name_tv.setFrame_2(org_x,org_y,size_w,size_h);

        size_h= UILogic.longBarH;
        size_w = size_h*164/80;
        org_x =(width-size_w)/2;
        // The mute button is centred horizontally, and its gap to the bottom equals its side gap.
        // For example, width 200 and longBarH 80 give size_w 164 and org_x 18, so org_y is height
        // − 98.
        org_y = height-size_h-org_x;
        group_mute_btn.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     * These update methods re-read the bound item and only change what is shown, without posting,
     * so they reflect changes made to the model elsewhere.
     */
    public void update_Check_On_Me(){
        setSelecte_me(mute_group_item.check_on_me);
    }

    public void update_Group_Mute_On(){
        group_mute_btn.setSelecte_me(mute_group_item.group_mute_on);
    }

}
