/*
 * Drives the DCA group panel for one DCA channel. It shows the DCA's name, its mute state and two
 * check lists of input and output channels that mark which channels belong to it. Membership is
 * stored on each member channel in dca_check_at_array, indexed by this DCA's channel_num. User
 * toggles go through dca_Check_At, which writes the model, copies to the side channel and posts
 * Packet_Btn_Dca_Group_0x0e_14. Device values arrive through the static save_dcaCheck and
 * save_dcaMute and are drawn by update_Dca_Check and update_Dca_Mute. Together, load_ok and
 * need_update let reload_Display calls made before the deferred build finishes run again
 * afterwards.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Send_Receive.KSShareSend;
import com.drameto.AppTheme.AppBasicWidget.Btn_Check_ScrollView;
import com.drameto.AppTheme.AppBasicWidget.Rename_Channel_Pop;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Dca;

public class Center_Sub_Comm_Dca extends Center_Sub_Basic_Dca implements Center_Sub_Basic_Dca.Center_Sub_Basic_Dca_Listener {

    public Center_Sub_Comm_Dca(Context ctx) {
        super(ctx);
        this.setCenter_sub_basic_dca_listener(this);
    }

    @Override
    protected void showSubView() {
        // Assumes the view's context is an Activity; any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) getContext();
        // The thread only posts back to the UI thread, so the build runs after showSubView has
        // returned. Until then, reload_Display just records need_update.
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_Dca.super.showSubView();

                        switch (ch_io_type){
                            case Input_Channel:{

                                break;
                            }
                            case Output_Channel:{

                                break;
                            }
                        }

                        switch (DeviceItem.device_type) {
                            case DeviceType_TQ22:
                            case DeviceType_TQ18:
                            case DeviceType_MD18:
                            {

                                break;
                            }
                            default:{
                                // The rename button stays visible only on TQ22, TQ18 and MD18.
                                rename_btn.hidden(true);
                                break;
                            }
                        }

                        switch (DeviceItem.device_type) {
                            case DeviceType_LJYZY_20: {
                                // LJYZY_20 shows no output membership list.
                                output_check.hidden(true);
                                break;
                            }
                            default:
                                break;
                        }


                        // load_ok must be set before the replay below, or reload_Display would
                        // return early again.
                        load_ok = true;
                        layoutSubviews();
                        if (need_update){
                            reload_Display();
                        }
                    }
                });
            }
        }).start();

    }

    @Override
    public void reload_Display() {
        super.reload_Display();
        // Sets need_update before the load check, so a call made before the build is replayed once
        // the build finishes.
        need_update = true;
        if (load_ok == false){
            return;
        }

        // Uses the name the user set for the current language if it is non-empty, and otherwise
        // falls back to the default name.
        if (ProHandle.in_Chinese()){
            if (!channel_item.cn_channel_name_str.equals("")){
                setChannelName(channel_item.cn_channel_name_str);
            } else {
                setChannelName(channel_item.cn_channel_name);
            }

        }
        else {
            if (!channel_item.en_channel_name_str.equals("")){
                setChannelName(channel_item.en_channel_name_str);
            } else {
                setChannelName(channel_item.en_channel_name);
            }
        }

        setMuteState(channel_item.dca_mute_on);

        for (int i = 0; i < input_ch_item_array.size(); i++) {

            ChannelItem at_cItem = input_ch_item_array.get(i);
            // Each member channel keeps one flag per DCA, so this DCA's channel_num selects its
            // entry.
            input_check.update_checkAt(at_cItem, at_cItem.dca_check_at_array[channel_item.channel_num]);
        }

        for (int i = 0; i < output_ch_item_array.size(); i++) {

            ChannelItem at_cItem = output_ch_item_array.get(i);
            output_check.update_checkAt(at_cItem, at_cItem.dca_check_at_array[channel_item.channel_num]);
            // The output loop stops after the first Main-type channel, including it, so channels
            // listed after Main are not refreshed here.
            if (at_cItem.channel_type == KSEnum.ChannelType.ChannelType_Main){
                break;
            }
        }

    }

    @Override
    public void update_Mute(ChannelItem ch_item){
        // Compares object references, so only the exact ChannelItem shown by this view changes the
        // button.
        if (channel_item == ch_item){
            muteBtn.setSelecte_me(ch_item.dca_mute_on);
        }
    }

    @Override
    public void dcaEvent_CheckAt(Btn_Check_ScrollView ctrlView, ChannelItem ch_item, Boolean at) {
        dca_Check_At(ctrlView, ch_item, at);
    }

    @Override
    public void dcaEvent_Mute(Boolean on) {
        // Sends the mute change first and then lets the delegate react to the new dca_mute_on.
        KSShareSend.mute_Change(channel_item, on);

        if (this.sub_Delegate != null) {
            sub_Delegate.sub_DcaMute_Change(channel_item);
        }


    }

    @Override
    public void reName() {
        Rename_Channel_Pop rename_pop = new Rename_Channel_Pop(context);
        if (ProHandle.in_Chinese()){
            if (channel_item.cn_channel_name_str.length()>0){
                rename_pop.setPre_name(channel_item.cn_channel_name_str);
            }
            else {
                rename_pop.setPre_name(channel_item.cn_channel_name);
            }
        }
        else {
            if (channel_item.en_channel_name_str.length()>0){
                rename_pop.setPre_name(channel_item.en_channel_name_str);
            }
            else {
                rename_pop.setPre_name(channel_item.en_channel_name);
            }
        }

        // Size comes from the view height using integer arithmetic. For a height of 400, the two
        // values are 200*3/2 = 300 and 200.
        show_TF_CusDialog(rename_pop, height/2*3/2, height/2);

        rename_pop.setDelegate(new Rename_Channel_Pop.Rename_Channel_Pop_Listener() {
            @Override
            public void rename_Channel(String name) {

                String the_Name = name;
                // Names are cut to 8 characters. An empty result closes the dialog and changes
                // nothing.
                if (name.length() > 8) {
                    the_Name = name.substring(0, 8);
                }

                dismiss_CusDialog();
                if (the_Name.equals("")) return;

                // Chinese names are posted with DataType_Float and English names with
                // DataType_Int; in both cases the payload is the name string.
                KSEnum.DataType dataType = KSEnum.DataType.DataType_Float;
                if (ProHandle.in_Chinese()){
                    channel_item.cn_channel_name_str = the_Name;
                }
                else{
                    dataType = KSEnum.DataType.DataType_Int;
                    channel_item.en_channel_name_str = the_Name;
                }
                setChannelName(the_Name);

                if (sub_Delegate!=null){

                    sub_Delegate.sub_ChannelName_Change(channel_item);
                }

                KSSendData.post_Com(channel_item,
                        KSEnum.PacketType.Packet_Setup_0x09_9,
                        channel_item.signal_type,
                        channel_item.channel_num,
                        0,
                        dataType,
                        the_Name);
            }

            @Override
            public void cancel() {
                dismiss_CusDialog();
            }
        });

    }

    /**
     * Applies a membership value from the device. find_Group_Check maps the packet type to the
     * member channel, and the flag is stored at this DCA's channel_num and copied to the side
     * channel if allowed. When no channel matches, nothing is stored. A non-integer value makes
     * Integer.valueOf throw.
     */
    public static void save_dcaCheck(ChannelItem ch_item, int type_pacekt, String value){

        // The default polarity treats 0 as a member; RS6015 and RS6012 use the reverse, where 1
        // means member.
        Boolean on = Integer.valueOf(value) == 0;

        switch (DeviceItem.device_type){
            case DeviceType_RS6015:
            case DeviceType_RS6012:{
                on = Integer.valueOf(value) == 1;
                break;
            }
            default:{
                break;
            }
        }

        ChannelItem at_cItem = ProHandle.find_Group_Check(type_pacekt);

        if (at_cItem !=null){

            at_cItem.dca_check_at_array[ch_item.channel_num] = on;

            ProHandle.check_com(at_cItem, null);

            if (ProHandle.canSaveSide(at_cItem)) {
                ChannelItem side_cItem = ProHandle.getSide_ChannelItem(at_cItem);
                side_cItem.dca_check_at_array[ch_item.channel_num] = on;
            }
        }

    }


    /**
     * Stores the user's toggle on the member channel and, if allowed, on its side channel. The
     * side channel's row is redrawn unless it is the Main channel.
     */
    protected void dca_Check_At(Btn_Check_ScrollView ctrlView, ChannelItem ctrl_ch_item, Boolean at) {

        ctrl_ch_item.dca_check_at_array[channel_item.channel_num] = at;

        if (ProHandle.canSaveSide(ctrl_ch_item)){

            ChannelItem at_cItem = ProHandle.getSide_ChannelItem(ctrl_ch_item);
            at_cItem.dca_check_at_array[channel_item.channel_num] = at;

            if (at_cItem.channel_type != KSEnum.ChannelType.ChannelType_Main){
                ctrlView.update_checkAt(at_cItem, at_cItem.dca_check_at_array[channel_item.channel_num]);
            }

        }

        // Encodes membership in the device's polarity: normally 0 means member, while RS6015 and
        // RS6012 send 1 for member.
        int state = at? 0:1;

        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            {
                state = at ? 1:0;
                break;
            }
            default:{
                break;
            }
        }

        // Addressed with the member channel, but the signal type and number belong to this DCA,
        // and the member's num_for_nor_router is the index.
        KSSendData.post_Com(ctrl_ch_item,
                KSEnum.PacketType.Packet_Btn_Dca_Group_0x0e_14,
                this.channel_item.signal_type,
                this.channel_item.channel_num,
                ctrl_ch_item.num_for_nor_router,
                KSEnum.DataType.DataType_Int,
                state);

    }

    /**
     * Parses the value as a float, so "0" and "0.0" are treated alike. Mute is on at 0, except on
     * RS6015 and RS6012, where it is on at 1. The value is only stored; update_Dca_Mute redraws
     * it.
     */
    public static void save_dcaMute(ChannelItem ch_item, int type, String value){

        Boolean on = Float.valueOf(value) == 0;
        switch (DeviceItem.device_type){
            case DeviceType_RS6015:
            case DeviceType_RS6012:{
                on = Float.valueOf(value) == 1;
                break;
            }
            default:{
                break;
            }
        }

        ch_item.dca_mute_on = on;
    }

    @Override
    public void update_Dca_Check(ChannelItem ch_item, int type) {

        // Updates that arrive before the build are dropped. The post-build reload_Display reads
        // the model and shows them anyway.
        if (load_ok == false){
            return;
        }

        if (canUpdate(ch_item)) {

            ChannelItem at_cItem = ProHandle.find_Group_Check(type);

            if (at_cItem == null){
                return;
            }

            // Reads the flag for the channel being updated, using the same per-DCA index as
            // dca_Check_At.
            Boolean at = at_cItem.dca_check_at_array[ch_item.channel_num];

            if (at_cItem.ch_io_type == KSEnum.Ch_IO_Type.Input_Channel){
                input_check.update_checkAt(at_cItem, at);

            }
            else if (at_cItem.ch_io_type == KSEnum.Ch_IO_Type.Output_Channel){
                output_check.update_checkAt(at_cItem, at);
            }

            // A linked side channel gets the same check state in the same list.
            if (at_cItem.have_side){
                if (at_cItem.config_link){
                    ChannelItem side_cItem = ProHandle.getSide_ChannelItem(at_cItem);

                    if (at_cItem.ch_io_type == KSEnum.Ch_IO_Type.Input_Channel){
                        input_check.update_checkAt(side_cItem, at);
                    }
                    else if (at_cItem.ch_io_type == KSEnum.Ch_IO_Type.Output_Channel){
                        output_check.update_checkAt(side_cItem, at);
                    }

                }
            }

        }

    }

    @Override
    public void update_Dca_Mute(ChannelItem ch_item){
        if (canUpdate(ch_item)) {
            setMuteState(ch_item.dca_mute_on);
        }
    }

    @Override
    public void update_Setup(ChannelItem ch_item, int type){
        if (canUpdate(ch_item)) {
            switch (type){
                case 0:{

                    if (ProHandle.in_Chinese()){
                        if (!ch_item.cn_channel_name_str.equals("")){
                            setChannelName(ch_item.cn_channel_name_str);
                        }
                    }
                    else {
                        if (!ch_item.en_channel_name_str.equals("")){
                            setChannelName(ch_item.en_channel_name_str);
                        }
                    }

                    break;
                }

                default:{

                    break;
                }
            }
        }
    }

}
