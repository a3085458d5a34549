/*
 * Describes one effect: its index, Effect_Type and integer name key, plus preset child lists for
 * the fac, int and usb groups and English and Chinese string lists for int and usb, all created
 * empty with the object.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;

import java.util.ArrayList;

public class EffectItem extends NSObject {
    public int name_int;
    public int effect_index = 0;
    public KSEnum.Effect_Type effect_type;
    public ArrayList<PresetChildItem> fac_item_array = new ArrayList<>();
    public ArrayList<PresetChildItem> int_item_array = new ArrayList<>();
    public ArrayList<PresetChildItem> usb_item_array = new ArrayList<>();

    public ArrayList<String> int_strings_en = new ArrayList<>();
    public ArrayList<String> usb_strings_en = new ArrayList<>();

    public ArrayList<String> int_strings_cn = new ArrayList<>();
    public ArrayList<String> usb_strings_cn = new ArrayList<>();

    /**
     * Resolves name_int through ProHandle.gc_string on every call; no text is stored in the item.
     */
    public String effectName() { return ProHandle.gc_string(name_int); }

}
