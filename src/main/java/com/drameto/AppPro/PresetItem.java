/*
 * Collects preset data for one channel type, mono by default. It holds a single child item
 * reference that starts null, a can_change flag set true, child-item lists for the fac, int and
 * usb groups, and English and Chinese string lists for scene setup data and for the int and usb
 * groups. Every list is created empty with the object, so callers can add to it without a null
 * check; preset_child_item has no such guarantee.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;

import java.util.ArrayList;

public class PresetItem extends NSObject
{
    public KSEnum.ChannelType channel_type = KSEnum.ChannelType.ChannelType_Mono;
    public PresetChildItem preset_child_item;
    public Boolean can_change = true;

    public ArrayList<PresetChildItem> fac_item_array = new ArrayList<>();
    public ArrayList<PresetChildItem> int_item_array = new ArrayList<>();
    public ArrayList<PresetChildItem> usb_item_array = new ArrayList<>();
    public ArrayList<String> en_scene_setup_data_array = new ArrayList<>();
    public ArrayList<String> cn_scene_setup_data_array = new ArrayList<>();

    public ArrayList<String> int_strings_en = new ArrayList<String>();
    public ArrayList<String> usb_strings_en = new ArrayList<String>();

    public ArrayList<String> int_strings_cn = new ArrayList<String>();
    public ArrayList<String> usb_strings_cn = new ArrayList<String>();

}
