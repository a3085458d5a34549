/*
 * Shows a titled grid of toggle buttons, one per assignable channel, that choose which channels
 * receive the noise generator. Each button's tag is its index in assign_ch_item_array, and that
 * index is how taps, layout and updates find the matching ChannelItem. A tap flips the button,
 * stores the value in the item (and in its paired side item where ProHandle allows), then sends it
 * to the device. The constructor and layoutSubviews both stop after the first Main channel, so
 * items after it get no button.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Noise_AssignContent extends UIView {
    Basic_Label title_tv;
    /**
     * The array is read once when the view is created, and the button tags index into it.
     */
    ArrayList<ChannelItem> assign_ch_item_array = ProHandle.getAssignChItemArray();
    public Noise_AssignContent(Context context) {
        super(context);

        addView(title_tv = new Basic_Label(context));
        title_tv.setText(R.string.home_008);
        title_tv.setTextColor(R.color.white);
        title_tv.setFontSize(30f);


        for (int i = 0; i <assign_ch_item_array.size(); i++) {
            ChannelItem ch_item = assign_ch_item_array.get(i);
            Basic_Button assign_btn = new Basic_Button(context);
            addView(assign_btn);

            // The item's hidden flag decides visibility, but a hidden button still has a tag and
            // is still laid out.
            assign_btn.hidden(ch_item.noise_assign_hidden);

            assign_btn.setTag(i);


            assign_btn.setBgImage(R.mipmap.btn_round_rect_off, Basic_Button.ButtonState.UIControlState_Normal);
            assign_btn.setBgImage(R.mipmap.btn_round_rect_on, Basic_Button.ButtonState.UIControlState_Selected);
            assign_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
            assign_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
            assign_btn.setTitle(ch_item.fix_name, Basic_Button.ButtonState.UIControlState_Normal);
            assign_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    // The button toggles itself first, and its new selected state is the value
                    // stored and sent.
                    btn.setSelecte_me(!btn.selecte_me);
                    // The item is looked up by the button's id, which must equal the index given
                    // to setTag for the right channel to be changed.
                    int tag = btn.getId();

                    ChannelItem ch_item = assign_ch_item_array.get(tag);

                    Boolean bo = btn.selecte_me;
                    ch_item.noise_assign = bo;

                    // When the channel has a paired side, the same value is copied to it. Its
                    // button is refreshed only when it is not the Main channel, because Main has
                    // no separate entry in this grid to update.
                    if(ProHandle.canSaveSide(ch_item)){
                        ChannelItem side_ch_item = ProHandle.getSide_ChannelItem(ch_item);
                        side_ch_item.noise_assign = bo;
                        if(side_ch_item.channel_type != KSEnum.ChannelType.ChannelType_Main){
                            update_Noise_Assign(side_ch_item.noise_assign_index);
                        }
                    }

                    // For example, turning a button on sends 1 for that channel's
                    // noise_assign_index, with 3 in the same position where the type selector
                    // sends 1.
                    int isOn = bo? 1 : 0;

                    KSSendData.post_Com(ch_item,
                            KSEnum.PacketType.Packet_Noise_0x61_97, KSEnum.SignalType.Signal_Main,
                            ch_item.noise_assign_index, 3, KSEnum.DataType.DataType_Int, isOn);
                }
            });

            assign_btn.setSelecte_me(ch_item.noise_assign);


                // stop on main
            if(ch_item.channel_type == KSEnum.ChannelType.ChannelType_Main){
                // The Main channel's button is renamed, and creation stops after it.
                assign_btn.setTitle(R.string.home_052, Basic_Button.ButtonState.UIControlState_Normal);
                break;
            }
        }

    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = UILogic.longBarH;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);


        // Each button keeps a 215:98 width-to-height ratio based on the standard bar height, and
        // the gaps are spread over eight columns. For example, with a bar height of 98 the buttons
        // are 215 wide, and with a width of 1800 the gap is (1800 - 1720) / 9 = 8.
        int check_assign_w = UILogic.longBarH * 215 /98;
        h_space = (width - check_assign_w * 8) / 9;
        v_space = UILogic.longBarH / 4;


        for (int i = 0; i <assign_ch_item_array.size() ; i++) {

            ChannelItem ch_item = assign_ch_item_array.get(i);

            Basic_Button assign_btn = (Basic_Button)viewWithTag(i);

            // Buttons fill rows of eight. Index 10 goes to column 2 of row 1, which is below the
            // title and one row plus one gap lower than index 2.
            org_x = h_space + (h_space + check_assign_w) * (i % 8);
            org_y = title_tv.max_y +  v_space+ (v_space + UILogic.longBarH) * (i / 8);
            size_w = check_assign_w;
            size_h = UILogic.longBarH;

            assign_btn.setFrame_2(org_x, org_y, size_w, size_h);

            // This matches the constructor, which made no buttons after Main, so viewWithTag is
            // not asked for a tag that has no view.
            if(ch_item.channel_type == KSEnum.ChannelType.ChannelType_Main){
                break;
            }

        }

    }


    /**
     * Refreshes the button of the first item whose noise_assign_index equals the given index,
     * using the value already stored in the item. Nothing is sent to the device.
     */
    public void update_Noise_Assign(int index){
        for (int i = 0; i < assign_ch_item_array.size(); i++) {

            ChannelItem ch_item = assign_ch_item_array.get(i);
            int noise_assign_index = ch_item.noise_assign_index;

            if(noise_assign_index == index){

                Basic_Button one_btn = (Basic_Button)viewWithTag(i);
                one_btn.setSelecte_me(ch_item.noise_assign);

                break;
            }


        }

    }
}
