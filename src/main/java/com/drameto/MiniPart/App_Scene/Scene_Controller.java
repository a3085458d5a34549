/*
 * Shows the global-preset scene screen, picking its content by DeviceItem.device_type: TF10, TF12
 * and MG12 get an App_Concise_Scene under the home_313 title, and every other type gets an
 * App_Comm_Preset under home_024. viewDidLoad creates one of the two and also stores it in
 * main_scene, which viewWillLayoutSubviews then frames below the navigation bar. The update
 * overrides pass each notification down to whichever scene exists, and null checks on
 * app_common_preset let the concise device types skip the preset handlers.
 */
package com.drameto.MiniPart.App_Scene;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Scene_Controller extends Update_Center_Controller{
    public App_Comm_Preset app_common_preset;
    public App_Concise_Scene concise_scene;
    /**
     * Points to whichever scene viewDidLoad built, so layout needs a single setFrame_2 call; the
     * typed field that was not chosen stays null.
     */
    public UIView main_scene;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        hiddenNavBar(false);

        // The same three device types are tested in every switch in this class, so a new type that
        // should use the concise scene must be added to each switch.
        switch (DeviceItem.device_type){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                setTitle(R.string.home_313);
                concise_scene=new App_Concise_Scene(context, KSEnum.ChannelType.ChannelType_GlobalPreset);
                addSubview(concise_scene);
                main_scene=concise_scene;
                break;
            default:
                setTitle(R.string.home_024);
                app_common_preset =new App_Comm_Preset(context, KSEnum.ChannelType.ChannelType_GlobalPreset);
                addSubview(app_common_preset);
                // Only the common preset gets an initial reload_Display, with a null argument; the
                // concise scene is shown as constructed.
                app_common_preset.reload_Display(null);
                main_scene=app_common_preset;
                break;
        }

    }

    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();

        switch (DeviceItem.device_type){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                // Concise scenes fill the full width under the nav bar; the default case insets by
                // spaceX on both sides and by spaceY at top and bottom, so width 1000 and spaceX
                // 20 give size_w 960.
                org_x=0;
                org_y=nav_bar.max_y;
                size_w=width;
                size_h=height-org_y;
                break;
            default:
                org_x= spaceX;
                org_y= nav_bar.max_y+spaceY;
                size_w=width-org_x*2;
                size_h=height-org_y-spaceY;
                break;
        }
        // main_scene is set only in viewDidLoad, so this layout must run after it.
        main_scene.setFrame_2(org_x,org_y,size_w,size_h);
    }


    @Override
    public void update_Usb_Connected() {
        super.update_Usb_Connected();
        if (app_common_preset!=null)
            app_common_preset.update_Usb_Connected();
    }

    @Override
    public void update_Quick_Scene_Setup() {
        super.update_Quick_Scene_Setup();


        switch (DeviceItem.device_type){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                // There is no null check here because viewDidLoad creates concise_scene for these
                // device types.
                concise_scene.update_Quick_Scene_Setup();
                break;
            default:
                if (app_common_preset!=null)
                    app_common_preset.update_Quick_Scene_Setup();
                break;
        }

    }

    @Override
    public void reload_All_Show() {
        // When ProHandle.update_bottom is false, the reload is skipped for every device type.
        if (!ProHandle.update_bottom){
            return;
        }
        switch (DeviceItem.device_type){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                // The concise scene has no full reload, so nothing happens for these types.
                break;
            default:
                if (app_common_preset!=null)
                    app_common_preset.reload_All_Show();
                break;
        }

    }

    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int mode, int preset, int effect_value) {
        super.update_Preset_Receive_Other(channelType, mode, preset, effect_value);
        if (app_common_preset!=null)
            app_common_preset.update_Preset_Receive_Other(channelType,mode,preset,effect_value);
    }

    @Override
    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int preset) {
        super.update_Preset_Recall_Other(channelType, preset);
        if (app_common_preset!=null)
            app_common_preset.update_Preset_Recall_Other(channelType,preset);
    }

    @Override
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int preset, int click_row, int effect_value, ArrayList<String> info_array) {
        super.update_Preset_More_Other(channelType, preset, click_row, effect_value, info_array);
        if (app_common_preset!=null)
            app_common_preset.update_Preset_More_Other(channelType, preset, click_row, effect_value, info_array);
        // A preset "more" change also refreshes the concise scene's quick-scene setup.
        if (concise_scene!=null)
            concise_scene.update_Quick_Scene_Setup();
    }
}
