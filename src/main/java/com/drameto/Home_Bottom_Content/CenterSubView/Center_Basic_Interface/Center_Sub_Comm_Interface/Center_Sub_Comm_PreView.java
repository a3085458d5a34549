/*
 * Wraps the channel preview panel so that its parameter blocks are built on the UI thread and kept
 * in step with the selected channel. showSubView posts the base build to the UI thread, registers
 * this object as the delegate of each existing block, and then sets load_ok. reload_Display sets
 * need_update first, so a reload asked for before load_ok is set runs once loading finishes. The
 * update_* methods pass model changes down to whichever block's key view exists. The sub_* and
 * listener methods pass user changes from the blocks up to sub_Delegate.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.PreView.PreView_Block_RouteAssign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_PreView;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_View;

public class Center_Sub_Comm_PreView extends Center_Sub_Basic_PreView implements
        Center_Sub_Basic_View.Center_Sub_Basic_Listener, PreView_Block_RouteAssign.PreView_RouteAssign_Listener {
    public Center_Sub_Comm_PreView(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        // The context must be an Activity, because runOnUiThread is an Activity method; any other
        // Context fails this cast.
        final Activity activity = (Activity) getContext();
        // Inside the anonymous Runnables below, this means the Runnable, so the view is kept here
        // for passing as the delegate.
        final Center_Sub_Comm_PreView self = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread only posts back to the UI thread, so the whole build runs
                // later on the UI thread, after showSubView has already returned.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The qualified super call runs the parent's build rather than this
                        // override, which avoids endless recursion from inside the inner class.
                        Center_Sub_Comm_PreView.super.showSubView();

                        // Only blocks the parent actually built are non-null, and each one
                        // registers this object so its change events reach the forwarding methods
                        // at the end of the class.
                        if (block_Comp != null){block_Comp.key_view.setSub_Delegate(self);}
                        if (block_Config != null){block_Config.key_view.setSub_Delegate(self);}
                        if (block_Gate != null){block_Gate.key_view.setSub_Delegate(self);}
                        if (block_RouteAssign != null){block_RouteAssign.setDelegate(self);}

                        // load_ok must be set before layout and reload, or the reload_Display
                        // guard would return early here as well.
                        load_ok = true;
                        layoutSubviews();

                        // A reload_Display call that came in while loading was pending only set
                        // need_update, so it is replayed now.
                        if (need_update){
                            reload_Display();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
    }

    @Override
    public void reload_Display(){
        // The request is recorded even when it can't run yet, so showSubView can replay it after
        // the build.
        need_update = true;
        if( ! load_ok){
            return;
        }
        // The parent refresh runs first, and then every block that exists gets the current
        // channel_item.
        super.reload_Display();
        if (block_Config != null){block_Config.setChannelItem(channel_item);}
        if (block_PEQ != null){block_PEQ.setChannelItem(channel_item);}
        if (block_Gate != null){block_Gate.setChannelItem(channel_item);}
        if (block_Geq != null) {block_Geq.setChannelItem(channel_item);}
        if (block_Comp != null) {block_Comp.setChannelItem(channel_item); }
        if (block_Effect != null) {block_Effect.setChannelItem(channel_item);}
        if (block_RouteAssign != null) {block_RouteAssign.setChannelItem(channel_item);}
    }

    public void updateHomeSeekBar(ChannelItem channelItem, RouterItem routerItem){
        // This only acts when canUpdate accepts the channel, so updates for another channel don't
        // move the slider. A null routerItem leaves the slider unchanged.
        if (canUpdate(channelItem)){
            if (routerItem == null){
                return;
            }
            if (block_RouteAssign != null){
                block_RouteAssign.update_homeSeekBar(channelItem, routerItem);
            }
        }
    }

    public void update_Mute(ChannelItem channelItem) {
        if (canUpdate(channelItem)){
            if (block_RouteAssign != null){
                // Unlike updateHomeSeekBar, this reads the router from ProHandle.cur_router_item
                // instead of a parameter, and that value is not checked for null here.
                block_RouteAssign.update_homeSeekBar(channelItem, ProHandle.cur_router_item);
            }
        }
    }

    public void update_Comp_Elect(ChannelItem channelItem){
        // This and the update_* forwarders below check only that the block exists. They don't call
        // canUpdate or check load_ok, so filtering the channel is left to the key view.
        if (block_Comp != null){
            block_Comp.key_view.update_Comp_Elect(channelItem);
        }
    }

    public void update_Main_Assign(ChannelItem channelItem) {
        if (block_Config != null){
            block_Config.key_view.update_Main_Assign(channelItem);
        }
    }

    public void update_Gate_Slider(ChannelItem channelItem, int type){
        if (block_Gate != null){
            block_Gate.key_view.update_Gate_Slider(channelItem, type);
        }
    }
    public void update_Gate_Btn(ChannelItem channelItem, int type){
        if (block_Gate != null){
            block_Gate.key_view.update_Gate_Btn(channelItem, type);
        }
    }
    public void update_Comp_Slider(ChannelItem channelItem, int type){
        if (block_Comp != null){
            block_Comp.key_view.update_Comp_Slider(channelItem, type);
        }
    }
    public void update_Comp_Btn(ChannelItem channelItem, int type){
        if (block_Comp != null){
            block_Comp.key_view.update_Comp_Btn(channelItem, type);
        }
    }

    public void update_Setup(ChannelItem channelItem, int type){
        if (block_Config != null){
            block_Config.key_view.update_Setup(channelItem, type);
        }
    }
    public void update_Geq_Seek_Bar(ChannelItem channelItem, int index){
        if (block_Geq != null){
            block_Geq.key_view.update_Geq_Seek_Bar(channelItem, index);
        }
    }
    public void update_Geq_Btn(ChannelItem channelItem, int index){
        if (block_Geq != null){
            block_Geq.key_view.update_Geq_Btn(channelItem, index);
        }
    }
    public void update_Effect_Type(ChannelItem channelItem) {
        if (block_Effect != null){
            block_Effect.key_view.update_Effect_Type(channelItem);
        }
    }

    public void update_Effect_Btn(ChannelItem channelItem) {
        if (block_Effect != null){
            block_Effect.key_view.update_Effect_Btn(channelItem);
        }
    }

    public void update_Effect_Slider(ChannelItem channelItem, int index, float value) {
        if (block_Effect != null){
            block_Effect.key_view.update_Effect_Slider(channelItem, index, value);
        }
    }

    public void update_Effect_Hlpf_Slider(ChannelItem channelItem, int index) {
        if (block_Effect != null){
            block_Effect.key_view.update_Effect_Hlpf_Slider(channelItem, index);
        }
    }

    public void update_Peq_Curve(ChannelItem channelItem, KSEnum.PeqHandleType type){
        if (block_PEQ != null){
            block_PEQ.key_view.update_Peq_Curve(channelItem, type);
        }
    }
    public void update_Peq_Btn(ChannelItem channelItem, int index){
        if (block_PEQ != null){
            block_PEQ.key_view.update_Peq_Btn(channelItem, index);
        }
    }

    @Override
    public void update_Pan(ChannelItem channelItem) {
        // The parent applies its own pan handling first, and then the config block's key view is
        // refreshed.
        super.update_Pan(channelItem);
        if (block_Config != null){
            block_Config.key_view.update_Pan(channelItem);
        }
    }

    // ///////////////////////////////////// SUB VIEW DELEGATE ///////////////////////////////

    public void sub_CompByPass_Change(ChannelItem channelItem){
        // Each forwarder below hands the event to sub_Delegate unchanged. If no delegate is set,
        // the event is dropped.
        if (sub_Delegate != null){sub_Delegate.sub_CompByPass_Change(channelItem);}
    }
    public void sub_ChannelName_Change(ChannelItem channelItem){
        if (sub_Delegate != null){sub_Delegate.sub_ChannelName_Change(channelItem);}
    }
    public void sub_LinkState_Change(ChannelItem channelItem){
        if (sub_Delegate != null){sub_Delegate.sub_LinkState_Change(channelItem);}
    }
    public void sub_Phantom48_Change(ChannelItem channelItem){
        if (sub_Delegate != null){sub_Delegate.sub_Phantom48_Change(channelItem);}
    }
    public void sub_Pan_Change(ChannelItem channelItem){
        if (sub_Delegate != null){sub_Delegate.sub_Pan_Change(channelItem);}
    }
    public void sub_Copy_Change(ChannelItem channelItem){
        if (sub_Delegate != null){sub_Delegate.sub_Copy_Change(channelItem);}
    }
    public void sub_DcaMute_Change(ChannelItem channelItem){
        if (sub_Delegate != null){sub_Delegate.sub_DcaMute_Change(channelItem);}
    }
    public void sub_GateByPass_Change(ChannelItem channelItem){
        if (sub_Delegate != null){sub_Delegate.sub_GateByPass_Change(channelItem);}
    }
    public void homeSeek_Router(ChannelItem channelItem){
        if (sub_Delegate != null){sub_Delegate.homeSeek_Router(channelItem);}
    }
    public void peqByPass_Change(ChannelItem channelItem){
        if (sub_Delegate != null){sub_Delegate.peqByPass_Change(channelItem);}
    }
}
