/*
 * Runs the mute-group screen: a bar of groups at the top and two check lists below, one for input
 * channels and one for output channels. Picking a group in the bar (mute_Group_Check_At) stores it
 * in mute_group_item and reloads both lists from each channel's mute_group_array. Checking a
 * channel (dca_Check_At) writes that array, mirrors it to a linked side channel and posts the
 * change. Incoming device messages are decoded by the static save_ methods into the shared
 * ProHandle items. The update_ callbacks then refresh the bar or the lists. dca_Check_At and
 * update_Mute_Group_Sub_Btn rely on a group having been picked first.
 */
package com.drameto.MiniPart.App_MuteGroups;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Btn_Check_ScrollView;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class App_MuteGroups_Controller extends Update_Center_Controller implements Group_Nav_CheckBar.Group_Nav_CheckBar_Listener,Btn_Check_ScrollView.Dca_Check_Scro_Listener {

    protected ArrayList<ChannelItem> input_ch_item_array;
    protected ArrayList<ChannelItem> output_ch_item_array;
    protected ArrayList<MuteGroupItem> mute_group_item_array;

    protected Group_Nav_CheckBar group_nav_check_bar;
    protected Btn_Check_ScrollView input_check;
    protected Btn_Check_ScrollView output_check;

    /**
     * The group currently shown in the check lists; it stays null until mute_Group_Check_At runs,
     * and dca_Check_At reads its group_num.
     */
    MuteGroupItem mute_group_item;

    public App_MuteGroups_Controller() {
        super();

        input_ch_item_array = ProHandle.getInputChannelItemArray();
        output_ch_item_array = ProHandle.getOutputChannelItemArray();
        mute_group_item_array = ProHandle.getMuteGroupItemArray();
    }

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();

        hiddenNavBar(false);
        setTitle(R.string.home_113);

        addSubview(group_nav_check_bar=new Group_Nav_CheckBar(context));

        input_check=new Btn_Check_ScrollView(context);
        input_check.addChannelItemArray(input_ch_item_array);
        input_check.setTitle(R.string.home_093);
        addSubview(input_check);

        output_check=new Btn_Check_ScrollView(context);
        output_check.addChannelItemArray(output_ch_item_array);
        output_check.setTitle(R.string.home_105);
        addSubview(output_check);

        // The delegates are set after the lists are filled, so loading the channel arrays does not
        // route through the check callbacks.
        group_nav_check_bar.setDelegate(this);
        group_nav_check_bar.setMute_group_item_array(mute_group_item_array);
        input_check.setDelegate(this);
        output_check.setDelegate(this);

    }

    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();

        org_x = spaceX;
        org_y = nav_bar.max_y+ spaceY;
        // The group bar takes a seventh of the height; the two lists split what remains below it,
        // minus three gaps.
        size_h = height/7;
        size_w = width-2* spaceX;
        group_nav_check_bar.setFrame_2(org_x,org_y,size_w,size_h);

        // For example, height 700, nav_bar.max_y 80 and spaceY 10 put the bar at 90–190. Each list
        // then gets (700 − 190 − 30) / 2 = 240: input at 200–440 and output at 450–690.
        size_h = (height-group_nav_check_bar.max_y-3*spaceY)/2;
        org_y = group_nav_check_bar.max_y+ spaceY;
        input_check.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = input_check.max_y+ spaceY;
        output_check.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void update_Mute_Group_Mute(int group_num, int type) {
        super.update_Mute_Group_Mute(group_num, type);

        // group_num is used directly as an index into the shared mute group array.
        MuteGroupItem item = ProHandle.getMuteGroupItemArray().get(group_num);
        // type 0: selection changed, type 1: mute state changed
        if(type==0){
            group_nav_check_bar.update_Group_Nav_Check_Bar(item);
        }else if(type==1){
            group_nav_check_bar.update_Group_Nav_Mute(item);
        }
    }

    @Override
    public void update_Mute_Group_Sub_Btn(MuteGroupItem mute_group,ChannelItem channel) {

        // Compares by reference, so only changes to the group now shown touch the check lists;
        // changes to other groups are dropped here.
        if(mute_group_item==mute_group){
            Boolean bl = channel.mute_group_array[mute_group.group_num];
            if(channel.ch_io_type== KSEnum.Ch_IO_Type.Input_Channel){
                input_check.update_checkAt(channel,bl);
            }else if(channel.ch_io_type==KSEnum.Ch_IO_Type.Output_Channel){
                output_check.update_checkAt(channel,bl);
            }
            // A linked channel's paired side channel is refreshed too, so both halves of a link
            // show the same check.
            if(channel.config_link){
                ChannelItem item = ProHandle.getSide_ChannelItem(channel);
                bl = item.mute_group_array[mute_group.group_num];
                if(item.ch_io_type== KSEnum.Ch_IO_Type.Input_Channel){
                    input_check.update_checkAt(item,bl);
                }else if(item.ch_io_type==KSEnum.Ch_IO_Type.Output_Channel){
                    output_check.update_checkAt(item,bl);
                }
            }
        }
    }

    @Override
    public void dca_Check_At(ChannelItem channel_item, Boolean value) {

        // group_num picks the slot in mute_group_array, and num_for_nor_router becomes the index
        // sent in the packet.
        int group_num = mute_group_item.group_num;
        int index = channel_item.num_for_nor_router;
        channel_item.mute_group_array[group_num]=value;

        // The side channel's array is always updated when canSaveSide allows it. Its checkbox is
        // redrawn only when it is not a Main channel, and it goes to the list chosen by the tapped
        // channel's I/O type.
        if(ProHandle.canSaveSide(channel_item)){
            ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
            side_item.mute_group_array[group_num]=value;
            if(side_item.channel_type!=KSEnum.ChannelType.ChannelType_Main){
                if(channel_item.ch_io_type==KSEnum.Ch_IO_Type.Input_Channel){
                    input_check.update_checkAt(side_item,side_item.mute_group_array[group_num]);
                }else if(channel_item.ch_io_type==KSEnum.Ch_IO_Type.Output_Channel){
                    output_check.update_checkAt(side_item,side_item.mute_group_array[group_num]);
                }
            }
        }

        // RS6015/RS6012 send 1 for a checked state, other devices send 0
        int wire_value = !value?1:0;
        // The switch has no default branch, so any other device type keeps the inverted value set
        // just above.
        switch (DeviceItem.device_type){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                wire_value = value?1:0;
                break;
        }

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_MuteGroup_SubBtn_0x0c_12, KSEnum.SignalType.Signal_MuteGroup, group_num, index, KSEnum.DataType.DataType_Int, wire_value);

    }

    @Override
    public void mute_Group_Check_At(MuteGroupItem mute_group_item,Boolean value) {

        int group_num = mute_group_item.group_num;

        // Unchecking a group posts a mute packet with index 0 and value 0 before the lists are
        // reloaded; checking a group sends nothing.
        if(!value){
            KSSendData.post_Com(null, KSEnum.PacketType.Packet_Btn_MuteGroup_Mute_0x0d_13, KSEnum.SignalType.Signal_MuteGroup, group_num,0,KSEnum.DataType.DataType_Int,0);
        }

        this.mute_group_item = mute_group_item;

        for (int i = 0; i <input_ch_item_array.size() ; i++) {
            ChannelItem channel_item = input_ch_item_array.get(i);
            Boolean bl = channel_item.mute_group_array[group_num];
            input_check.update_checkAt(channel_item,bl);
        }

        for (int i = 0; i <output_ch_item_array.size() ; i++) {
            ChannelItem channel_item = output_ch_item_array.get(i);
            Boolean bl = channel_item.mute_group_array[group_num];
            output_check.update_checkAt(channel_item,bl);

            // The output loop stops after refreshing the first Main channel, so output channels
            // after it in the array keep their previous checks.
            if(channel_item.channel_type== KSEnum.ChannelType.ChannelType_Main){
                break;
            }
        }

    }

    /**
     * Decodes an incoming mute-group message into the shared model. Type 0 moves the selection;
     * type 1 sets group_mute_on.
     */
    public static void save_Mute_Group_Mute(int group_num,int type,String msg){

        MuteGroupItem mute_group = ProHandle.getMuteGroupItemArray().get(group_num);

        if(type==0){
            // During synchronisation a type 0 message changes nothing. Otherwise the first group
            // with check_on_me set is cleared (the loop stops there) and this group is marked,
            // which keeps a single selection.
            if(!SetupItem.on_synchronize){
                for (int i = 0; i <ProHandle.getMuteGroupItemArray().size() ; i++) {
                    MuteGroupItem mute_group_item = ProHandle.getMuteGroupItemArray().get(i);
                    if(mute_group_item.check_on_me){
                        mute_group_item.check_on_me = false;
                        break;
                    }
                }
                mute_group.check_on_me = true;
                return;
            }
        }else if(type==1){

            // Float.valueOf throws NumberFormatException on non-numeric text. Under the mapping
            // below, "0" means muted on most devices, while on RS6015/RS6012 "0" means unmuted and
            // "1" means muted.
            float value = Float.valueOf(msg);
            Boolean bl = value==0f;
            switch (DeviceItem.device_type){
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    bl = value==1f;
                    break;
            }

            mute_group.group_mute_on = bl;
        }

    };

    /**
     * Decodes a channel's membership in a group with the same 0/1 mapping as save_Mute_Group_Mute
     * and stores it on the channel.
     */
    public static void save_Mute_Group_Sub_Btn(MuteGroupItem mute_group,ChannelItem channel,String msg){

        float value = Float.valueOf(msg);
        Boolean bl = value==0f;
        switch (DeviceItem.device_type){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                bl = value==1f;
                break;
        }

        int group_num = mute_group.group_num;

        channel.mute_group_array[group_num]=bl;
        // The paired side channel gets the same value when canSaveSide allows it, matching what
        // dca_Check_At does for local taps.
        if(ProHandle.canSaveSide(channel)){
            ChannelItem side = ProHandle.getSide_ChannelItem(channel);
            side.mute_group_array[group_num]=bl;
        }
    };

}
