/*
 * Shows one page of channel strips as a fixed row of reused bar views and keeps them in step with
 * the shared channel list. scro_To_Page binds the page's slice of the channel array to the bars in
 * layout_subs, hides slots past the end of the list, and reports the visible range to the device
 * through update_homeElect_Location. The update_* methods either find the bar that holds a given
 * ChannelItem through update_bar and refresh one part of it, or refresh every bar. Touches on a
 * bar come back through its listener, refresh that bar and go up to the
 * Home_Center_Board_Delegate. No location packet goes out until layoutSubviews has set the slot
 * width.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;

import java.util.ArrayList;

public class Home_Center_Board extends UIView {
    /**
     * Last value given to update_homeElect_Location. It is a page number or a pixel offset,
     * depending on DeviceItem.page_enable.
     */
    int offset;
    /**
     * Page set by the last scro_To_Page call. rout_type_change sends the location again with this
     * value.
     */
    int page_index = 0;
    public Home_Center_Board(Context context) {
        super(context);
        // This runs before any layout, so oneBar_W is still 0. The bars for page 0 are created and
        // bound, but update_homeElect_Location returns without sending anything.
        scro_To_Page(0);
    }
    /**
     * Channel list obtained once when the board is built. scro_To_Page indexes into it by absolute
     * channel number.
     */
    private ArrayList<ChannelItem> channel_item_array = ProHandle.getChItemArray();
    private ArrayList<Home_Basic_Comm_Bar> reuse_subs = new ArrayList<>();
    /**
     * Bars in on-screen order. Slot i shows channel page_index*one_page_bar_count + i, and the
     * list never grows past one_page_bar_count.
     */
    private ArrayList<Home_Basic_Comm_Bar> layout_subs = new ArrayList<>();
    /**
     * Width of one slot in pixels. It is set in layoutSubviews and is 0 until then.
     */
    private int oneBar_W;
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // This is integer division. With width 805 and 8 bars per page, each slot is 100 px and
        // the 5 px left over stays empty at the right.
        oneBar_W = width/ProParm.one_page_bar_count;
        for (int i = 0; i < layout_subs.size(); i++) {
            Home_Basic_Comm_Bar bar = layout_subs.get(i);
            if(bar != null){
                bar.setFrame_2(oneBar_W*i,0,oneBar_W,height);
            }
        }
    }

    public void scro_To_Page(final int page_index){
        this.page_index = page_index;
        // Clears the shared cancel flag and holds SetupItem.busy true while the bars are rebound.
        // The flag is set back to false after the loop.
        ProHandle.cancel_task = false;
        SetupItem.busy = true;
        // With paging on, the device gets the page number. Otherwise it gets the pixel offset of
        // the page's first bar: page 2 with 8 bars and 100 px slots gives 1600.
        update_homeElect_Location(DeviceItem.page_enable ? page_index : page_index*ProParm.one_page_bar_count*oneBar_W);
        int from,final_to;
        // Absolute channel range of the page. For example, page 2 with 8 bars per page covers
        // indices 16 to 23.
        from = page_index*ProParm.one_page_bar_count; final_to = from + ProParm.one_page_bar_count;
        for (int index = from; index < final_to; index++) {
            Home_Basic_Comm_Bar super_homeBar;
            // Bars are added only while the row is not full. After that each slot's existing bar
            // is rebound, so the number of child views stays at one_page_bar_count.
            if(layout_subs.size() < ProParm.one_page_bar_count){
                super_homeBar = reuse_sub(context);
                if(!layout_subs.contains(super_homeBar)) {
                    layout_subs.add(super_homeBar);
                    addView(super_homeBar);
                }
            }else {
                super_homeBar = layout_subs.get(index-from);
            }
            // Meter values left over from the channel this bar showed before are reset to zero.
            if(super_homeBar.load_ok) {
                super_homeBar.electricBar.setElectric_L_Value(0);
                super_homeBar.electricBar.setElectric_R_Value(0);
            }
            if(index < channel_item_array.size()) {
                super_homeBar.hidden(false);
                super_homeBar.channel_item = channel_item_array.get(index);
                super_homeBar.updateDispalyBy(super_homeBar.channel_item);
                // The listener is attached only to bars flagged make_new. reuse_sub clears that
                // flag on pooled bars, so a rebound bar does not get a second listener. Each
                // callback takes the channel from its argument, not from this loop.
                if(super_homeBar.make_new){
                    super_homeBar.setB_delegate(new Home_Basic_Comm_Bar.Home_Basic_Comm_Bar_Listener() {
                        @Override
                        public void onStartTrackingTouch(Home_Basic_Comm_Bar _home_bar) {
                            selecte_Bar(_home_bar);
                        }

                        @Override
                        public void pan_Change(ChannelItem home_channel) {
                            // Each callback tells the delegate first and then refreshes the
                            // matching bar on this board.
                            if(delegate!=null)delegate.panChange(home_channel);
                            update_Pan_Change(home_channel);
                        }
                        @Override
                        public void onMuteTouch(ChannelItem homeBar_channel_item) {
                            if(delegate!=null)delegate.onMuteTouch(homeBar_channel_item);
                            update_homeBar_Mute(homeBar_channel_item);
                        }
                        @Override
                        public void homeSeekBarChange(ChannelItem homeBar_channel_item) {
                            if(delegate!=null) {
                                delegate.homeSeekBarChange(homeBar_channel_item);
                                home_SeekBar_Change(homeBar_channel_item);
                            }
                        }
                        @Override
                        public void onSoloTouch(ChannelItem homeBar_channel_item) {

                            if(delegate!=null)delegate.onSoloTouch(homeBar_channel_item);
                            update_HomeBar_Solo(homeBar_channel_item);
                        }
                        @Override
                        public void onBottomTouch(ChannelItem homeBar_channel_item) {
                            // Only the channel's raw_index goes up to the delegate, not its slot
                            // on the page.
                            if(delegate!=null)delegate.pushToSubCenter(homeBar_channel_item.raw_index);

                        }
                    });
                }
            }else {
                // Stops at the first index past the channel list. The bars of the slots from here
                // to the page's end (a short last page) are hidden, not rebound.
                for (int rest = index - from; rest < layout_subs.size(); rest++) layout_subs.get(rest).hidden(true);
                break;
            }
        }
        SetupItem.busy = false;
    }
    
    private Home_Basic_Comm_Bar reuse_sub(Context context){
        // Takes the oldest pooled bar and clears make_new, so scro_To_Page does not attach a
        // listener to it again.
        if(reuse_subs.size() != 0){
            Home_Basic_Comm_Bar pooled_bar = reuse_subs.get(0);
            reuse_subs.remove(pooled_bar);
            pooled_bar.make_new = false;
            return pooled_bar;
        }
        Home_Basic_Comm_Bar new_one = new Home_Basic_Comm_Bar(context);
        
        return new_one;
    }
    
    /**
     * Searches linearly, comparing channel_item by reference. It returns null when no bar holds
     * that ChannelItem, so the update_* callers do nothing for channels off the current page.
     * Hidden slots keep their last channel_item and can still match.
     */
    public Home_Basic_Comm_Bar update_bar(ChannelItem channed_item){
        Home_Basic_Comm_Bar home_basic_bar = null;
        for (int i = 0; i < layout_subs.size(); i++) {
            Home_Basic_Comm_Bar  need_Update = layout_subs.get(i);
            if(need_Update.channel_item == channed_item){
                home_basic_bar = need_Update;
                break;
            }
        }
        return home_basic_bar;
    }
    
    public void rout_type_change(){
        update_homeElect_Location(page_index);
        for (int i = 0; i < layout_subs.size(); i++) {
            layout_subs.get(i).rout_type_change();
        }
    }
    
    
    /**
     * Selects the bar whose channel has raw index chind. Nothing changes when that channel is not
     * on the page.
     */
    public void selecteToBar(int chind){
        for (int i = 0; i < layout_subs.size(); i++) {
            Home_Basic_Comm_Bar subBar = layout_subs.get(i);
            if (subBar.channel_item.raw_index == chind) {
                selecte_Bar(subBar);
            }
        }
    }
    
    private Home_Basic_Comm_Bar lastHomeBar;
    /**
     * Keeps a single selection: the previous bar is deselected before the new one is marked, and
     * choosing the same bar again does nothing.
     */
    void selecte_Bar(final Home_Basic_Comm_Bar tempbar){
        if(tempbar==lastHomeBar){
        }else {
            if(lastHomeBar!=null)lastHomeBar.setSelecte_me(false);
            lastHomeBar =tempbar;
            tempbar.setSelecte_me(true);
        }
    }

    public void reload_Display(){
        for (int i = 0; i < layout_subs.size(); i++) {
            layout_subs.get(i).updateChannelDispaly();
        }
        update_AllHomeBar_Solo();
    }

    public void update_HomeBar(ChannelItem channel_item){
        Home_Basic_Comm_Bar home_bar = update_bar(channel_item);
        if(home_bar != null)  home_bar.updateChannelDispaly();
    }
    
    public void update_Peq_Curve(ChannelItem channel_item){
        Home_Basic_Comm_Bar home_bar = update_bar(channel_item);
        if(home_bar != null)  home_bar.update_homeBar_Peq();
    }
    public void update_Peq_Btn(ChannelItem channel_item){
        Home_Basic_Comm_Bar home_bar = update_bar(channel_item);
        if(home_bar != null){
            home_bar.update_homeBar_Peq();
            home_bar.update_peqByPass();
        }
    }
    public void update_AllHomeBar_Peq(ChannelItem channel_item){
        for (int i = 0; i < layout_subs.size(); i++) {
            layout_subs.get(i).update_homeBar_Peq();
        }
    }
    public void update_Pan_Change(ChannelItem channel_item) {
        Home_Basic_Comm_Bar home_bar = update_bar(channel_item);
        if (home_bar != null) home_bar.pan_Change();
    }
    public void update_Setup(ChannelItem channel_item) {
        Home_Basic_Comm_Bar home_bar = update_bar(channel_item);
        if (home_bar != null) home_bar.updateChannelDispaly();
    }
    public void update_homeBar_Mute(ChannelItem channel_item){
        Home_Basic_Comm_Bar home_bar = update_bar(channel_item);
        if(home_bar != null){
            home_bar.update_Homebar_Mute();
            // When the changed channel is a DCA, the mute state of every bar is also refreshed.
            // This happens only if the DCA's own bar is on this page.
            if(channel_item.channel_type == KSEnum.ChannelType.ChannelType_DCA)update_All_Home_Bar_Mute();
        }
    }
    public void update_Dca_Mute(){
        update_All_Home_Bar_Mute();
    }
    public void update_Home_Elect(ChannelItem channel_item){
        Home_Basic_Comm_Bar home_bar = update_bar(channel_item);
        if(home_bar != null) home_bar.update_homeBar_electric();
    }
    public void update_All_Home_Bar_Mute(){
        for (int i = 0; i < layout_subs.size(); i++) {
            layout_subs.get(i).update_Homebar_Mute();
        }
    }
    public void home_SeekBar_Change(ChannelItem channel_item){

        Home_Basic_Comm_Bar home_bar = update_bar(channel_item);

        if(home_bar != null)  home_bar.update_homeBar_SeekBar();
    }
    public void update_AllHomeBar_Seek(){
        for (int i = 0; i < layout_subs.size(); i++) {
            layout_subs.get(i).update_homeBar_SeekBar();
        }
    }
    public void update_homeBar_Gate(ChannelItem channel_item){
        Home_Basic_Comm_Bar home_bar = update_bar(channel_item);
        if(home_bar != null)  home_bar.update_GateState();
    }
    public void update_AllHomeBar_Gate(){
        for (int i = 0; i < layout_subs.size(); i++) {
            layout_subs.get(i).update_GateState();
        }
    }

    public void update_homeBar_Comp(ChannelItem channel_item){
        Home_Basic_Comm_Bar home_bar = update_bar(channel_item);
        if(home_bar != null)  home_bar.update_CompState();
    }
    public void update_AllHomeBar_Comp(){
        for (int i = 0; i < layout_subs.size(); i++) {
            layout_subs.get(i).update_CompState();
        }
    }

    public void update_HomeBar_Solo(ChannelItem chItem){
        Home_Basic_Comm_Bar home_bar = update_bar(chItem);
        if(home_bar != null)  home_bar.updateSoloState();
    }
    
    public void update_AllHomeBar_Solo(){
        for (int i = 0; i < layout_subs.size(); i++) {
            layout_subs.get(i).updateSoloState();
        }
    }
    
    public void update_Home_Bar_Name(ChannelItem channel_item) {

        for (int i = 0; i < layout_subs.size(); i++) {
            layout_subs.get(i).update_homeBar_ChannelName();
        }

    }
    public void update_Fader(ChannelItem channel_item){
        for (int i = 0; i < layout_subs.size(); i++) {
            layout_subs.get(i).update_fader();
        }
    }
    
    public void param_Default() {
        
        // Only the selected bar gets defaults, and it is skipped when it is blank.
        if(lastHomeBar!=null&&!lastHomeBar.isBlank) {
            lastHomeBar.param_Default();
        }
    }
    public void update_homeElect_Location(int index){

        // The value is stored before the width check, so it is kept even when nothing can be sent
        // yet.
        offset = index;
        // oneBar_W is 0 until the first layout. This return also keeps the division below from
        // running with a zero divisor.
        if(oneBar_W == 0)return;
        if(DeviceItem.page_enable) {
            // The listed device types get the value unchanged. For all others it becomes (index +
            // 20) / width; for example, 1000 on a 980 px board gives 1.
            switch (DeviceItem.device_type) {
                case DeviceType_S1_1216:
                case DeviceType_S1_1216_U:
                case DeviceType_S2_1218_2025:
                case DeviceType_MU18:break;
                default:index+=20;index/=width;break;
            }
            ArrayList<Integer> list = new ArrayList<>();
            KSSendData.post_Com(null,KSEnum.PacketType.Packet_HomePage_0x99_153, KSEnum.SignalType.Signal_Main, 0,index, KSEnum.DataType.DataType_Int, list);
        }else {
            // Turns the pixel offset into the first visible channel, for example 1600 / 100 = 16.
            // When at_thin is set, the range narrows to that single channel.
            int From = index / oneBar_W;
            int To ;
            if(ProHandle.at_thin) {
                To = From;
            }else {
                To = From + ProParm.one_page_bar_count;
            }
            // Clamps the end to the last channel: 16..24 becomes 16..19 when there are 20
            // channels. An empty list gives To = -1, and the next check returns.
            if(To>=ProHandle.getChItemArray().size())To = ProHandle.getChItemArray().size()-1;
            if(From<0)return;if(To<0)return;if(To < From)return;
            // ProHandle picks two channels from the range, one with the flag true and one with it
            // false. Both router numbers go into one packet addressed to the current router.
            ChannelItem fit_ChannelItem = ProHandle.getFit_ChannelItem(From,To,true);
            ChannelItem b_fit = ProHandle.getFit_ChannelItem(From,To,false);
            if(fit_ChannelItem.num_for_nor_router==-1)return;
            ArrayList<Integer> list = new ArrayList<>();
            list.add(fit_ChannelItem.num_for_nor_router);
            list.add(b_fit.num_for_nor_router);

            KSSendData.post_Com(null, KSEnum.PacketType.Packet_ElectLocation_0x40_64, ProHandle.getFitSignalType_To_ElectLoc(ProHandle.cur_router_item.router_type),
                    ProHandle.cur_router_item.router_num,
                    0, KSEnum.DataType.DataType_Int, list);
        }
    }

    /**
     * Receives bar touches from this board. It stays null until setDelegate is called, and each
     * callback checks for null before using it.
     */
    private Home_Center_Board_Delegate delegate ;
    public interface Home_Center_Board_Delegate{
        void onMuteTouch(ChannelItem channelItem);
        void onSoloTouch(ChannelItem channelItem);
        void panChange(ChannelItem channelItem);
        void pushToSubCenter(int channelIndex);
        void homeSeekBarChange(ChannelItem channelItem);
    }

    public void setDelegate(Home_Center_Board_Delegate delegate) {
        this.delegate = delegate;
    }
}
