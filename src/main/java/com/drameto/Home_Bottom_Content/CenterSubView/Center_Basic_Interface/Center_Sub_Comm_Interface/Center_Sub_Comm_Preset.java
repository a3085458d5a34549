/*
 * Wraps the preset and scene panel, building it on the UI thread and sending channel and preset
 * events to whichever preset view exists. showSubView uses the same load_ok and need_update
 * handshake as the other center panels, so a reload asked for before the build is replayed
 * afterwards. When both views exist, app_comm_preset always takes priority over concise_scene. The
 * update_Preset_* and USB methods return at once until load_ok is set, run the parent's handling,
 * and then forward to app_comm_preset.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Preset;

import java.util.ArrayList;

public class Center_Sub_Comm_Preset extends Center_Sub_Basic_Preset{

    public Center_Sub_Comm_Preset(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        // The context must be an Activity, because runOnUiThread is an Activity method; any other
        // Context fails this cast.
        final Activity activity = (Activity) getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread only posts back to the UI thread, so the build runs later, after
                // showSubView has returned.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The qualified super call runs the parent's build instead of recursing
                        // into this override.
                        Center_Sub_Comm_Preset.super.showSubView();

                        ch_io_type.ordinal();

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

    public void reload_Display(){
        // need_update is set before the load check, so an early reload still happens once the
        // build finishes.
        need_update = true;
        if( ! load_ok){
            return;
        }
        super.reload_Display();
        // Only one view is refreshed: app_comm_preset if present, otherwise concise_scene.
        if (app_comm_preset != null){
            app_comm_preset.reload_Display(channel_item);
        }else if(concise_scene != null){
            concise_scene.reload_Display(channel_item);
        }
    }

    public void update_Preset_Receive_Mono_St(int index){
        // Unlike reload_Display, these updates don't set need_update, so an event that arrives
        // before loading is simply lost. Only a later reload_Display brings the view back in line.
        if( ! load_ok){
            return;
        }
        super.update_Preset_Receive_Mono_St(index);
        if (app_comm_preset != null){
            app_comm_preset.update_Preset_Receive_Mono_St(index);
        }
    }

    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int index){
        if( ! load_ok){
            return;
        }
        super.update_Preset_Recall_Mono_St(channelType, index);
        if (app_comm_preset != null){
            app_comm_preset.update_Preset_Recall_Mono_St(channelType, index);
        }
    }

    public void update_Preset_More_Mono_St(int index){
        if( ! load_ok){
            return;
        }
        super.update_Preset_More_Mono_St(index);
        if (app_comm_preset != null){
            app_comm_preset.update_Preset_More_Mono_St(index);
        }
    }

    public void update_Preset_Omit_Mono_St(int index){
        if( ! load_ok){
            return;
        }
        super.update_Preset_Omit_Mono_St(index);
        if (app_comm_preset != null){
            app_comm_preset.update_Preset_Omit_Mono_St(index);
        }
    }

    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int fromIndex, int type, int toIndex){
        if( ! load_ok){
            return;
        }
        super.update_Preset_Receive_Other(channelType, fromIndex, type, toIndex);
        if (app_comm_preset != null){
            app_comm_preset.update_Preset_Receive_Other(channelType, fromIndex, type, toIndex);
        }
    }

    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int index){
        if( ! load_ok){
            return;
        }
        super.update_Preset_Recall_Other(channelType, index);
        if (app_comm_preset != null){
            app_comm_preset.update_Preset_Recall_Other(channelType, index);
        }
    }

    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int index, int type, int recall, ArrayList<String> checkItem){
        if( ! load_ok){
            return;
        }
        super.update_Preset_More_Other(channelType, index, type, recall, checkItem);
        if (app_comm_preset != null){
            app_comm_preset.update_Preset_More_Other(channelType, index, type, recall, checkItem);
        }
    }

    public void update_Usb_Connected(){
        if( ! load_ok){
            return;
        }
        super.update_Usb_Connected();
        if (app_comm_preset != null){
            app_comm_preset.update_Usb_Connected();
        }
    }

    /**
     * This is the only update method with a concise_scene fallback, and it uses the same priority
     * as reload_Display.
     */
    public void update_Quick_Scene_Setup(){
        if( ! load_ok){
            return;
        }
        super.update_Quick_Scene_Setup();
        if (app_comm_preset != null){
            app_comm_preset.update_Quick_Scene_Setup();
        }else if(concise_scene != null){
            concise_scene.update_Quick_Scene_Setup();
        }
    }

}
