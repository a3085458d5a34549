/*
 * Lays out the home screen from three views: a router bar at the bottom left, a center board of
 * channel strips, and a single strip on the right. It keeps the board and the single strip showing
 * the same channel state. Most update_* methods forward one change to both views. The overloads
 * that take a mode or type also refresh the paired channel from ProHandle.getSide_ChannelItem,
 * under conditions each one checks. Touches on either view refresh the other and can go up through
 * Home_Contain_Main_Listener; a router choice first replaces ProHandle.cur_router_item.
 * layoutSubviews sizes the three views from shared UILogic values.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.Bottom_Basic_Contain;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Center_Board;

public class Home_Contain_Main extends Bottom_Basic_Contain {
    Home_Single_Bar home_single_bar ;
    Home_Left_BottomBar home_left_bottom_bar;
    /**
     * Created by center_board(). The constructor calls it, so the field is set from then on.
     */
    Draw_Center_Board center_board;

    public Home_Contain_Main(Context context) {
        super(context);
        
        addView(home_left_bottom_bar =  new Home_Left_BottomBar(context));
        // The single strip is assigned before center_board() runs. The board's delegate reaches
        // home_single_bar only when its callbacks fire.
        addView(home_single_bar = new Home_Single_Bar(context));
        addView(center_board());
        
        // Changes made on the single strip are mirrored on the center board's bar for the same
        // channel. Only the seek change and the bottom touch also reach the owner.
        home_single_bar.setB_delegate(new Home_Basic_Comm_Bar.Home_Basic_Comm_Bar_Listener() {
            @Override
            public void onStartTrackingTouch(Home_Basic_Comm_Bar _home_bar) {
            }
            @Override
            public void pan_Change(ChannelItem home_channel) {
                center_board.update_Pan_Change(home_channel);
            }
            @Override
            public void onMuteTouch(ChannelItem homeBar_channel_item) {

                center_board.update_homeBar_Mute(homeBar_channel_item);
            }
            @Override
            public void homeSeekBarChange(ChannelItem homeBar_channel_item) {
                if(delegate!=null)delegate.homeSeekBarChange(homeBar_channel_item);
                center_board.home_SeekBar_Change(homeBar_channel_item);
            }
            @Override
            public void onSoloTouch(ChannelItem homeBar_channel_item) {
                center_board.update_HomeBar_Solo(homeBar_channel_item);
            }
            @Override
            public void onBottomTouch(ChannelItem homeBar_channel_item) {
                if(delegate!=null)delegate.pushToSubCenter(homeBar_channel_item.raw_index);
            }
        });
        
        home_left_bottom_bar.setDelegate(new Home_Left_BottomBar.Home_Left_BottomBar_Listener() {
            @Override
            public void rout_type_change(RouterItem router_Item) {
                // The shared current router is replaced before the owner is told, so anything the
                // owner refreshes reads the new router.
                ProHandle.cur_router_item = router_Item;
                if(delegate!=null)delegate.rout_type_change();
               
            }
        });
        
    }
    
    @Override
    public void update_Home_Bar(ChannelItem channel_item){
        center_board.update_HomeBar(channel_item);
        home_single_bar.updateDispaly(channel_item);
    }
    
    @Override
    public void update_Home_Bar_Name(ChannelItem channel_item){
        center_board.update_Home_Bar_Name(channel_item);
        home_single_bar.update_homeBar_ChannelName(channel_item);
    }
    
    @Override
    public void update_All_Home_Bar_Mute(){
        center_board.update_All_Home_Bar_Mute();
        home_single_bar.update_Homebar_Mute();

    }
    @Override public void update_HomeBar_Mute(ChannelItem channel_item) {
        center_board.update_homeBar_Mute(channel_item);
        home_single_bar.update_Homebar_Mute(channel_item);
    }
    @Override public void update_Fader(ChannelItem channel_item) {
        center_board.update_Fader(channel_item);
        home_single_bar.update_Fader(channel_item);
    }
    
    @Override
    public void updateHomeSeekBar(ChannelItem channel_item,RouterItem routerItem){
        center_board.home_SeekBar_Change(channel_item);
        home_single_bar.update_homeBar_SeekBar(channel_item);
    }
    @Override
    public void update_Home_Solo(ChannelItem channel_item){
        center_board.update_HomeBar_Solo(channel_item);
        home_single_bar.updateSoloState(channel_item);
    }
    public void update_Setup(ChannelItem channel_item){
        center_board.update_Setup(channel_item);
        home_single_bar.updateChannelDispaly();
    }
    @Override
    public void update_Setup(ChannelItem channel_item,int mode){
        update_Setup(channel_item);
        // Also redraws the paired channel returned by ProHandle.getSide_ChannelItem.
        update_Setup(ProHandle.getSide_ChannelItem(channel_item));
    }
    public void update_homeBar_Gate(final ChannelItem channel_item){
        // Gate state is refreshed only on the center board, not on the single strip.
        center_board.update_homeBar_Gate(channel_item);
    }
    @Override
    public void update_Gate_Btn(ChannelItem channel_item,int index) {
        update_homeBar_Gate(channel_item);
        // The side channel's gate is refreshed only when config_link is set on this channel.
        if(channel_item.config_link) {
            update_homeBar_Gate(ProHandle.getSide_ChannelItem(channel_item));
        }
    }
    public void update_homeBar_Comp(ChannelItem channel_item){
        center_board.update_homeBar_Comp(channel_item);
        home_single_bar.update_homeBar_Comp(channel_item);
    }
    @Override
    public void update_Comp_Btn(ChannelItem channel_item,int index) {
        update_homeBar_Comp(channel_item);
        if(channel_item.config_link) {
            update_homeBar_Comp(ProHandle.getSide_ChannelItem(channel_item));
        }
    }
    
    public void update_Peq_Curve(ChannelItem channel_item) {
        center_board.update_Peq_Curve(channel_item);
        home_single_bar.update_homeBar_Peq(channel_item);
        
    }
    @Override
    public void update_Peq_Curve(ChannelItem channel_item,KSEnum.PeqHandleType type) {
        update_Peq_Curve(channel_item);
        // When the channel is linked or is a main channel, the side channel's curve is also
        // redrawn on both views.
        if(channel_item.config_link||channel_item.channel_type==KSEnum.ChannelType.ChannelType_Main) {
            ChannelItem sideChannel = ProHandle.getSide_ChannelItem(channel_item);
            update_Peq_Curve(sideChannel);
        }
    }
    public void update_Peq_Btn(ChannelItem channel_item) {
        center_board.update_Peq_Btn(channel_item);
        home_single_bar.update_homeBar_Peq(channel_item);
        home_single_bar.update_peqByPass(channel_item);
    }
    @Override public void update_Peq_Btn(ChannelItem channel_item, int mode) {
        update_Peq_Btn(channel_item);
        // Same pairing rule as for the curve, applied to the PEQ button and bypass state.
        if(channel_item.config_link || channel_item.channel_type == KSEnum.ChannelType.ChannelType_Main) {
            ChannelItem b_channel = ProHandle.getSide_ChannelItem(channel_item);
            update_Peq_Btn(b_channel);
        }
    }

    public void update_Dca_Check(ChannelItem channel_item) {
        center_board.update_homeBar_Mute(channel_item);
        home_single_bar.update_Homebar_Mute();
    }
    @Override
    public void update_Dca_Check(ChannelItem channel_item, int mode) {
        // Looks up the group-check channel by mode. If none is found nothing is redrawn; otherwise
        // that channel and its side channel get their mute display refreshed.
        ChannelItem check = ProHandle.find_Group_Check(mode);
        if(check!=null){
            update_Dca_Check(check);
            update_Dca_Check(ProHandle.getSide_ChannelItem(check));
        }
    }
    public void update_Dca_Mute() {
        center_board.update_Dca_Mute();
        home_single_bar.update_Homebar_Mute();
    }
    /**
     * Does the same as the overload with no arguments.
     */
    @Override  public void update_Dca_Mute(ChannelItem channel_item) {
        center_board.update_Dca_Mute();
        home_single_bar.update_Homebar_Mute();
    }

    @Override
    public void update_Home_Elect(ChannelItem channel_item) {
        center_board.update_Home_Elect(channel_item);
        home_single_bar.update_homeBar_electric(channel_item);
    }

    @Override
    public void update_Pan(ChannelItem channel_item) {
        center_board.update_Pan_Change(channel_item);
        home_single_bar.pan_Change(channel_item);
    }

    
    /**
     * Builds the board and its delegate on the first call only; later calls return the same
     * instance. Touches on the board update the single strip, and seek changes and page pushes
     * also go to the owner.
     */
    public Draw_Center_Board center_board(){
        if(center_board == null){
            center_board = new Draw_Center_Board(context);
            center_board.setDelegate(new Draw_Center_Board.Draw_Center_Board_Delegate() {
                @Override
                public void pushToSubCenter(int index) {
                    if(delegate!=null)delegate.pushToSubCenter(index);
                }
                @Override
                public void panChange(ChannelItem channelItem) {
                    home_single_bar.pan_Change(channelItem);
                }
                @Override
                public void onMuteTouch(ChannelItem channelItem) {
                    home_single_bar.update_Homebar_Mute();
                }
                @Override
                public void homeSeekBarChange(ChannelItem channelItem) {
                    if(delegate!=null)delegate.homeSeekBarChange(channelItem);
                    home_single_bar.update_homeBar_SeekBar(channelItem);
                }
                @Override
                public void onSoloTouch(ChannelItem channelItem) {
                    home_single_bar.updateSoloState();
                }
            });
        }
        return center_board;
    }
    

    
    
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // In the full layout, the left bar starts at height * home_left_topH_Ratio plus one gap.
        // It is left_top_barW wide and ends one gap above the bottom.
        if(!DeviceItem.mini_version){
            org_x = 0;
            org_y = (int)(height*UILogic.home_left_topH_Ratio) + UILogic.app_mini_space;
            size_w =  UILogic.left_top_barW;
            size_h = height - org_y - UILogic.app_mini_space;
            home_left_bottom_bar.setFrame_2(org_x,org_y,size_w,size_h);
        }else {
            size_w = 0;
        }

        // Stored in the shared UILogic field. It is the width left after the left bar and two
        // gaps, split into one_page_bar_count + 1 parts: (1000 - 190 - 10) / 9 = 88 with 8 bars
        // per page.
        UILogic.right_single_barW = (width - UILogic.left_top_barW - UILogic.app_mini_space*2)/(ProParm.one_page_bar_count+1);
        org_x = home_left_bottom_bar.max_x + UILogic.app_mini_space;
        // The board fills the space between the left bar and the single strip. If the left bar's
        // max_x is 190, the board starts at 195 and gets 1000 - 195 - 88 - 5 = 712 px.
        size_w= width - org_x - UILogic.right_single_barW - UILogic.app_mini_space;
        org_y = 0;
        size_h = height - UILogic.app_mini_space;
        center_board.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = center_board.max_x+UILogic.app_mini_space;
        // The single strip takes everything from the board's max_x plus one gap to the right edge.
        // Both strips end one gap above the bottom.
        size_w = width - org_x;org_y = 0;size_h = height - UILogic.app_mini_space;
        home_single_bar.setFrame_2(org_x,org_y,size_w,size_h);
    }
    

    @Override
    public void scro_To_Page(int offset_x){
        // Paging is handled by the board alone; the single strip is left unchanged.
        center_board.scro_To_Page(offset_x);
    }

    public void rout_type_change(){
        center_board.rout_type_change();
        home_single_bar.rout_type_change();
    }

    public void selecteToBar(int channelIndex){
        center_board.selecteToBar(channelIndex);
    }
    @Override
    public void reload_Display(){
        center_board.reload_Display();
        home_single_bar.updateChannelDispaly();
    }

    @Override
    public void param_Default(){ center_board.param_Default();}
    

    /**
     * Owner listener. It is null until setDelegate is called, and each place that uses it checks
     * for null first.
     */
    private Home_Contain_Main_Listener delegate ;
    public interface Home_Contain_Main_Listener{
        void rout_type_change();
        void pushToSubCenter(int channelIndex);
        void homeSeekBarChange(ChannelItem channelItem);
    }

    public void setDelegate(Home_Contain_Main_Listener delegate) {
        this.delegate = delegate;
    }
}
