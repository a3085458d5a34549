/*
 * Supplies BC_Button_Item with the image, title and title color of a channel's mute button, based
 * on the channel's mute state for the current router item. draw_Item skips the button entirely
 * when the channel's show_mute flag is off.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Bitmap;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

public class Mute_Btn_Item extends BC_Button_Item {

    @Override
    public Bitmap draw_Image() {

        // Mute state of this channel on the current router. It decides the on image, selete_on and
        // the title color.
        Boolean fit_state = ProHandle.get_Fit_MuteState(channel_item, ProHandle.cur_router_item);

        int btn = R.mipmap.btn_all_round_off;


        if (channel_item.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
            btn = fit_state ?  R.mipmap.bar_ch_mute_on : R.mipmap.btn_all_round_off;

        } else {

            // On S1_1216, TQ22 and S2_1218_2025 the unmuted image stays plain. On other devices it
            // turns yellow when a DCA or mute group affects the channel.
            switch (DeviceItem.device_type) {

                case DeviceType_S1_1216:
                case DeviceType_TQ22:
                case DeviceType_S2_1218_2025:


                    break;

                default:

                    Boolean dca_affect = ProHandle.dca_affectToMe(channel_item);
                    Boolean mute_affect = ProHandle.muteGroup_affectToMe(channel_item);
                    btn = (dca_affect || mute_affect ? R.mipmap.bar_ch_mute_off_yellow : R.mipmap.btn_all_round_off);


                    break;

            }


            // A muted channel shows the on image, whatever the DCA or mute group state.
            if (fit_state != null && fit_state) {

                btn = R.mipmap.bar_ch_mute_on;
            }


        }


        this.selete_on = fit_state;


        return ProHandle.gc_bitmap(btn);
    }

    @Override
    public String draw_String() {
        String title = ProHandle.gc_string(R.string.home_123);
        return title;
    }

    @Override
    public int draw_Color() {
        Boolean fit_state = ProHandle.get_Fit_MuteState(channel_item, ProHandle.cur_router_item);
        // Black title when muted, white otherwise.
        int title_color = fit_state ? R.color.black : R.color.white;
        return title_color;
    }

    @Override
    public void draw_Item(Object object) {

        if (!((ChannelItem) object).show_mute) {

            return;
        }
        super.draw_Item(object);

    }

}
