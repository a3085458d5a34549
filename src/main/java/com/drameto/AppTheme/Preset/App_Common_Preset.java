/*
 * Builds the preset panel: a top input bar showing the current preset name, a save button, a
 * preset list group and, depending on channel type and DeviceItem.device_type, a current-effect
 * button and a power-on scene button. The device type decides the save button's images and whether
 * it has a text title. Taps on the buttons and actions from the list group pass one to one to the
 * App_Common_Preset_Listener, and each is dropped while no listener is set. layoutSubviews places
 * the buttons in one row across the top and gives the list the rest of the height.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Top_Input_Bar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class App_Common_Preset extends UIView {
    public Top_Input_Bar input_bar;
    public Basic_Button save_Btn;
    public Preset_List_Group list_group;

    public Basic_Button cur_effect_Btn;
    public PowerOn_Scene_Btn powerOn_Scene_Btn;

    /**
     * Channel type fixed at construction; it decides which optional buttons exist and how wide the
     * current-effect button is.
     */
    KSEnum.ChannelType channelTypel;

    private App_Common_Preset_Listener delegate;

    public App_Common_Preset(Context context , KSEnum.ChannelType channelType) {
        super(context);
        this.channelTypel = channelType;

        addView(input_bar = new Top_Input_Bar(context));
        addView(save_Btn = new Basic_Button(context));
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
                // These device types use image-only save buttons; the default case adds the title
                // text and its colours.
                save_Btn.setBgImage(R.mipmap.s1_1216_save_off , Basic_Button.ButtonState.UIControlState_Normal);
                save_Btn.setBgImage(R.mipmap.s1_1216_save_on , Basic_Button.ButtonState.UIControlState_Hilighted);
                break;
            default:
                save_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
                save_Btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
                save_Btn.setTitle(R.string.home_035, Basic_Button.ButtonState.UIControlState_Normal);
                save_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
                save_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
                break;
        }

        // On FX channels the current-effect button shows an image with black title text, and this
        // constructor attaches no tap handler to it.
        if (channelTypel == KSEnum.ChannelType.ChannelType_FX) {
            addView(cur_effect_Btn = new Basic_Button(context));
            cur_effect_Btn.setBgImage(R.mipmap.bg_cur_effect , Basic_Button.ButtonState.UIControlState_Normal);
            cur_effect_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Normal);
        }

        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                // For global presets on these devices the current-effect button triggers
                // save_auto_load instead; the FX branch above cannot also run because the channel
                // type differs.
                if (channelTypel == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                    addView(cur_effect_Btn = new Basic_Button(context));
                    cur_effect_Btn.setBgImage(R.mipmap.s1_1216_bg_cur_effect , Basic_Button.ButtonState.UIControlState_Normal);

                    cur_effect_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                        @Override
                        public void btn_Touch(Basic_Button btn) {
                            if (delegate != null) {
                                delegate.save_auto_load();
                            }
                        }
                    });
                }
                break;
            default:break;
        }

        if (channelTypel == KSEnum.ChannelType.ChannelType_GlobalPreset) {
            input_bar.title_TV.setText(R.string.home_161);
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    // Only RS6015 and RS6012 global-preset panels get the power-on scene button,
                    // so powerOn_Scene_Btn stays null otherwise.
                    addView(powerOn_Scene_Btn = new PowerOn_Scene_Btn(context));
                    break;
                default:break;
            }
        }

        save_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (delegate != null) {
                    delegate.save();
                }
            }
        });

        addView(list_group = new Preset_List_Group(context, channelTypel));
        list_group.setDelegate(new Preset_List_Group.Preset_List_Group_Listener() {
            @Override
            public void check_Child_Item(PresetChildItem item) {
                if (delegate != null) {
                    delegate.check_Child_Item(item);
                }
            }

            @Override
            public void recall() {
                if (delegate != null) {
                    delegate.recall();
                }
            }

            @Override
            public void delete() {
                if (delegate != null) {
                    delegate.delete();
                }
            }

            @Override
            public void copy_to_usb() {
                if (delegate != null) {
                    delegate.copy_to_usb();
                }
            }

            @Override
            public void copy_To_Internal() {
                if (delegate != null) {
                    delegate.copy_To_Internal();
                }
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        spaceX = width / 10;
        spaceY = height / 15;
        org_x = 0;
        org_y = 0;
        size_h = UILogic.longBarH;
        // Widths come from fixed aspect ratios of the bar height; with longBarH 72 the input bar
        // is 655 wide and the save button is 72*215/98 = 157 after integer division.
        size_w = size_h*655/72;
        input_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = input_bar.max_x + spaceX;
        size_w = size_h*215/98;
        save_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        if (cur_effect_Btn != null) {
            org_x = save_Btn.max_x + spaceX;
            size_w = size_h*264/72;
            // Global preset uses a wider ratio: at height 72 this gives 430 instead of the FX
            // width of 264.
            if (channelTypel == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                size_w = size_h*860/144;
            }
            cur_effect_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        }

        if (powerOn_Scene_Btn != null) {
            // Pinned to the right edge at seven bar heights wide, whatever the buttons to its left
            // occupy.
            size_w = size_h*7;
            org_x = width - size_w;
            powerOn_Scene_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        }

        org_x = 0;
        org_y = save_Btn.max_y + spaceY;
        // org_x is 0, so the list spans the full width and fills the height left below the top
        // row, minus one spaceY margin.
        size_w = width - org_x*2;
        size_h = height - org_y - spaceY;
        list_group.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void setCurPreset(PresetChildItem item) {
        // A null item clears the shown name.
        if (item != null) {
            input_bar.info_TV.setText(item.name);
        } else {
            input_bar.info_TV.setText("");
        }
    }

    public void update_powerOn_Scene(String name) {
        // The button exists only on global-preset panels for RS6015 or RS6012, so callers must
        // limit this to those panels.
        powerOn_Scene_Btn.update_powerOn_Scene(name);
    }

    public void setDelegate(App_Common_Preset_Listener app_common_preset_listener) {
        this.delegate = app_common_preset_listener;
    }

    public interface App_Common_Preset_Listener {
        void recall();
        void delete();
        void copy_to_usb();
        void copy_To_Internal();
        void check_Child_Item(PresetChildItem item);
        void save();
        void save_auto_load();
    }
}
