/*
 * Shows the audio console's home content or its channel sub-page in the same area, keeping
 * whichever is visible in cur_main_contain so that nearly every public update call reaches the
 * visible page. The constructor builds the home content, the left top bar and the sub-page up
 * front, then wires each child's callbacks either back into this view or out to the delegate.
 * pushToSubCenter and back_Home swap the two pages in the view tree. Each swap also updates the
 * static SetupItem.page_type, so other code can tell which page is showing.
 */
package com.drameto.Home_Bottom_Content;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.Bottom_Basic_Contain;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Sub_Main_Contain;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Contain_Main;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Home_Bottom_Content extends UIView {

    /**
     * Small bar in the top-left corner that offers going back home, restoring defaults and muting
     * a group. layoutSubviews only sizes it when DeviceItem.mini_version is false.
     */
    private Home_Left_TopBar home_left_topBar;


    /**
     * Channel sub-page, created once by sub_Main_Contain and reused for every later push. It is
     * only attached to the view tree while it is the current page.
     */
    private Center_Sub_Main_Contain center_sub_main_contain;

    /**
     * Receives the events this view passes upward. Most relays skip the call when it is null, but
     * home_SeekBar_Change calls it directly, so setDelegate must run before any fader moves.
     */
    private Home_Bottom_Content_Listener delegate;

    private Home_Contain_Main home_contain_main;
    /**
     * Always points at either home_contain_main or center_sub_main_contain. Every forwarding
     * method below dispatches through it.
     */
    private Bottom_Basic_Contain cur_main_contain;

    /**
     * Events passed up to the owner of this view: fader changes, group mute, the return to the
     * home page, route type changes and top-bar thinning.
     */
    public interface Home_Bottom_Content_Listener {
        void topUpdateToThin(int i);
        void homeSeekBarChange(ChannelItem cur_item);
        void mute_Group();
        void back_Home();
        void rout_type_change();
    }

    public Home_Bottom_Content(Context context) {
        super(context);
        home_contain_main = new Home_Contain_Main(context);
        addView(home_contain_main);
        // The home page is the first current page, and page_type is set to match.
        cur_main_contain = home_contain_main;
        SetupItem.page_type = KSEnum.Show_Page_Type.Show_Page_Home;

        home_left_topBar = new Home_Left_TopBar(context);
        // Added after the home content, so in the view order it sits above it.
        addView(home_left_topBar);
        home_left_topBar
                .setHome_Left_TopBar_Listener(
                        new Home_Left_TopBar.Home_Left_TopBar_Listener() {
                            @Override
                            public void back_Home() {
                                Home_Bottom_Content.this.back_Home();
                            }

                            @Override
                            public void to_Default() {
                                // Asks for confirmation before restoring defaults. Cancel does
                                // nothing.
                                Confirm_Operation confirm_operation = ProHandle.confirm();
                                confirm_operation.setDetail(R.string.home_022);
                                show_Dialog(confirm_operation, UILogic.tip_popW, UILogic.tip_popH);
                                confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                                    @Override
                                    public void confirm() {
                                        // cur_main_contain is read when the user confirms, not
                                        // when the dialog opens. The reset applies to whichever
                                        // page is current at that moment.
                                        cur_main_contain.param_Default();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });

                            }

                            @Override
                            public void mute_Group() {
                                if(delegate != null){
                                    delegate.mute_Group();
                                }

                            }
                        });


        home_contain_main.setDelegate(new Home_Contain_Main.Home_Contain_Main_Listener() {
            @Override
            public void homeSeekBarChange(ChannelItem cur_item) {
                Home_Bottom_Content.this.home_SeekBar_Change(cur_item);
            }

            @Override
            public void pushToSubCenter(int channel_num) {
                // Returns the cached sub-page, which the constructor has already created. This
                // assignment normally stores the same object again.
                center_sub_main_contain = sub_Main_Contain();

                // Swaps the pages by detaching the home content and attaching the sub-page in its
                // place.
                self.removeView(home_contain_main);
                self.addView(center_sub_main_contain);
                // The frame is set by hand because layoutSubviews only frames home_contain_main.
                // Without it the freshly added sub-page would have no size.
                center_sub_main_contain.setFrame_2(0, 0, self.getWidth(), self.getHeight());
                // Loads the chosen channel's data before the sub-page becomes current. Update
                // calls arriving afterwards therefore target a populated page.
                center_sub_main_contain.updateSubUI(channel_num);
                cur_main_contain = center_sub_main_contain;
                SetupItem.page_type = KSEnum.Show_Page_Type.Show_Page_Sub;
            }

            @Override
            public void rout_type_change() {
                if(delegate != null){
                    delegate.rout_type_change();
                }

            }
        });

        // Creates and wires the sub-page at startup, then lets it lazy-load. This keeps
        // center_sub_main_contain non-null, which changeToChannel relies on, and avoids building
        // it on the first push.
        sub_Main_Contain().lazy_load();

    }

    /**
     * Returns false and does nothing when home is already showing. Otherwise it reattaches the
     * home content and reloads it, since it missed updates while detached. It then notifies the
     * delegate and resets page_type, returning true.
     */
    boolean back_Home(){
        if(cur_main_contain != home_contain_main){
            self.removeView(center_sub_main_contain);
            self.addView(home_contain_main);
            cur_main_contain = home_contain_main;
            cur_main_contain.reload_Display();
            if(delegate != null){
                delegate.back_Home();
            }
            SetupItem.page_type = KSEnum.Show_Page_Type.Show_Page_Home;
            return true;
        }
        return false;

    }


    /**
     * Ends the app: it kills the current process, and System.exit follows in case that call
     * returns.
     */
    public void top_Right_Back(){
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }



    /**
     * Creates the sub-page on first use and wires its callbacks. Name, mute and fader changes are
     * routed back to whichever page is current, so the home bars stay in step.
     */
    Center_Sub_Main_Contain sub_Main_Contain(){
        if(center_sub_main_contain == null){
            center_sub_main_contain = new Center_Sub_Main_Contain(context);
            center_sub_main_contain.setCenter_sub_main_listener(new Center_Sub_Main_Contain.Center_Sub_Main_Contain_Listener() {
                @Override
                public void homeSeekBarChange(ChannelItem cur_item) {
                    Home_Bottom_Content.this.home_SeekBar_Change(cur_item);
                    // After telling the delegate, it also refreshes the matching bar on the
                    // current page.
                    Home_Bottom_Content.this.update_Home_Bar(cur_item);
                }

                @Override
                public void channelName_Change(ChannelItem cur_item) {
                    cur_main_contain.update_Home_Bar_Name(cur_item);
                }

                @Override
                public void update_Homebar_mute(ChannelItem cur_item) {
                    Home_Bottom_Content.this.update_HomeBar_Mute(cur_item);
                }

                @Override
                public void topUpdateToThin(int type) {
                    if(delegate != null){
                        delegate.topUpdateToThin(type);
                    }
                }

                @Override
                public void back_Home() {
                    Home_Bottom_Content.this.back_Home();
                }

            });
        }
        return center_sub_main_contain;
    }


    /**
     * Calls the delegate without a null check, so it needs setDelegate to have run first.
     */
    public  void home_SeekBar_Change(ChannelItem cur_item){
        delegate.homeSeekBarChange(cur_item);

    }

    public  void update_Home_Bar(ChannelItem cur_item){
        cur_main_contain.update_Home_Bar(cur_item);
    }

    public void update_All_Home_Bar_Mute(){
        cur_main_contain.update_All_Home_Bar_Mute();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Shared layout sizes derived from this view's size. For example, with a width of 1200 and
        // a height of 600, left_top_barW becomes 120, tip_popH becomes 200 and tip_popW becomes
        // 400, using integer division.
        UILogic.left_top_barW = width/10;
        UILogic.left_top_barH = (int) (height*UILogic.home_left_topH_Ratio);

        UILogic.tip_popH = height/3;
        UILogic.tip_popW = UILogic.tip_popH*2;

        // The inherited org_x, org_y, size_w and size_h fields are reused as scratch values before
        // each setFrame_2 call.
        org_x = 0; org_y = 0; size_w = width;size_h = height;
        home_contain_main.setFrame_2(org_x, org_y, size_w, size_h);
        if(!DeviceItem.mini_version){
            org_x = 0; org_y = 0; size_w = UILogic.left_top_barW; size_h = UILogic.left_top_barH;
            home_left_topBar.setFrame_2(org_x, org_y, size_w, size_h);
        }

    }

    public void reload_Display(){
        cur_main_contain.reload_Display();
    }

    /**
     * Always targets the sub-page, even while home is showing. The constructor guarantees that the
     * sub-page exists.
     */
    public void changeToChannel(int channel_num){
        center_sub_main_contain.changeToChannel(channel_num);
    }


    /**
     * Sets the static ProHandle.cancel_task flag before the current page scrolls.
     */
    public void scro_To_Page(int type){
        ProHandle.cancel_task = true;
        cur_main_contain.scro_To_Page(type);
    }

    /**
     * Goes to the home content directly, even while the sub-page is showing.
     */
    public void rout_type_change(){
        home_contain_main.rout_type_change();
    }

    /**
     * Like rout_type_change, this always targets the home content rather than the current page.
     */
    public void selecteToBar(int type){
        home_contain_main.selecteToBar(type);

    }

    /**
     * This and the update methods below forward incoming device state to the current page,
     * whichever it is, without converting anything.
     */
    public void update_Home_Seek(ChannelItem item, RouterItem route_Item){
        cur_main_contain.updateHomeSeekBar(item, route_Item);
    }

    public void update_Home_Solo(ChannelItem item){
        cur_main_contain.update_Home_Solo(item);
    }

    public void update_HomeBar_Mute(ChannelItem item){
        cur_main_contain.update_HomeBar_Mute(item);
    }

    public void update_Gate_Slider(ChannelItem item, int position){
        cur_main_contain.update_Gate_Slider(item, position);
    }

    public void update_Gate_Btn(ChannelItem item, int position){
        cur_main_contain.update_Gate_Btn(item, position);
    }

    public void update_Comp_Slider(ChannelItem item, int position){
        cur_main_contain.update_Comp_Slider(item, position);
    }

    public void update_Comp_Btn(ChannelItem item, int position){
        cur_main_contain.update_Comp_Btn(item, position);
    }

    public void update_Comp_Elect(ChannelItem item){
        cur_main_contain.update_Comp_Elect(item);
    }

    public void update_Setup(ChannelItem item, int position){
        cur_main_contain.update_Setup(item, position);
    }

    public void update_Geq_Seek_Bar(ChannelItem item, int position){
        cur_main_contain.update_Geq_Seek_Bar(item, position);
    }
    public void update_Geq_Btn(ChannelItem item, int position){
        cur_main_contain.update_Geq_Btn(item, position);
    }

    public void update_Rec_Bus_Btn(ChannelItem item, int position){
        cur_main_contain.update_Rec_Bus_Btn(item, position);
    }

    public void update_Rec_State(ChannelItem item){
        cur_main_contain.update_Rec_State(item);
    }

    public void update_Rec_Time(ChannelItem item){
        cur_main_contain.update_Rec_Time(item);
    }

    public void update_Effect_Type(ChannelItem item){
        cur_main_contain.update_Effect_Type(item);
    }

    public void update_Effect_Btn(ChannelItem item){
        cur_main_contain.update_Effect_Btn(item);
    }

    public void update_Effect_Slider(ChannelItem item, int position, float value){
        cur_main_contain.update_Effect_Slider(item, position, value);
    }

    public void update_Effect_Hlpf_Slider(ChannelItem item, int position){
        cur_main_contain.update_Effect_Hlpf_Slider(item, position);
    }

    public void update_Peq_Curve(ChannelItem item, KSEnum.PeqHandleType type){
        cur_main_contain.update_Peq_Curve(item, type);
    }

    public void update_Peq_Btn(ChannelItem item, int position){
        cur_main_contain.update_Peq_Btn(item, position);
    }

    public void update_Copy(ChannelItem item, int position){
        cur_main_contain.update_Copy(item, position);
    }

    public void update_Dca_Check(ChannelItem item, int position){
        cur_main_contain.update_Dca_Check(item, position);
    }

    public void update_Dca_Mute(ChannelItem item){
        cur_main_contain.update_Dca_Mute(item);
    }

    public void update_Play_All_Time(ChannelItem item){
        cur_main_contain.update_Play_All_Time(item);
    }

    public void update_Play_Current_Time(ChannelItem item){
        cur_main_contain.update_Play_Current_Time(item);
    }

    public void update_Play_Exceptions(ChannelItem item){
        cur_main_contain.update_Play_Exceptions(item);
    }

    public void update_Play_Music_List(ChannelItem item){
        cur_main_contain.update_Play_Music_List(item);
    }

    public void update_Usb_Control_Bar(ChannelItem item, int position){
        cur_main_contain.update_Usb_Control_Bar(item, position);
    }

    public void update_Usb_Play(ChannelItem item){
        cur_main_contain.update_Usb_Play(item);
    }

    public void update_Usb_Pause(ChannelItem item){
        cur_main_contain.update_Usb_Pause(item);
    }

    public void update_Doc_List(ChannelItem item){
        cur_main_contain.update_Doc_List(item);
    }

    public void update_Home_Elect(ChannelItem item){
        cur_main_contain.update_Home_Elect(item);
    }




    /**
     * The preset methods pass a channel type and position instead of a ChannelItem, and forward
     * them unchanged to the current page.
     */
    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType type, int position){
        cur_main_contain.update_Preset_Receive_Mono_St(type, position);
    }

    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType type, int position){
        cur_main_contain.update_Preset_Recall_Mono_St(type, position);
    }

    public void update_Preset_More_Mono_St(KSEnum.ChannelType type, int position){
        cur_main_contain.update_Preset_More_Mono_St(type, position);
    }

    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType type, int position){
        cur_main_contain.update_Preset_Omit_Mono_St(type, position);
    }

    public void update_Preset_Receive_Other(KSEnum.ChannelType type, int num, int position, int succ){
        cur_main_contain.update_Preset_Receive_Other(type, num, position, succ);
    }

    public void update_Preset_Recall_Other(KSEnum.ChannelType type, int position){
        cur_main_contain.update_Preset_Recall_Other(type, position);
    }

    public void update_Preset_More_Other(KSEnum.ChannelType type, int item_num, int set_num, int position, ArrayList<String> items){
        cur_main_contain.update_Preset_More_Other(type, item_num, set_num, position, items);
    }

    public void update_Quick_Scene_Setup(){
        cur_main_contain.update_Quick_Scene_Setup();
    }

    public void update_Usb_Connected(){
        cur_main_contain.update_Usb_Connected();
    }

    public void update_Main_Assign(ChannelItem item){
        cur_main_contain.update_Main_Assign(item);
    }

    public void update_Comm_Effect_Types(){
        cur_main_contain.update_Comm_Effect_Types();
    }

    public void update_Pan(ChannelItem item){
        cur_main_contain.update_Pan(item);
    }

    public void update_Fader(ChannelItem item){
        cur_main_contain.update_Fader(item);
    }

    /**
     * Replaces any earlier listener. Passing null disables the relays that check for it.
     */
    public void setDelegate(Home_Bottom_Content_Listener delegate) {
        this.delegate = delegate;
    }
}
