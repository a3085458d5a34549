/*
 * Describes one preset entry: its group (fac by default), a name, a check flag, and a preset index
 * and cell index, both starting at 0.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;

public class PresetChildItem extends NSObject
{
    public KSEnum.PresetChildType child_type = KSEnum.PresetChildType.PresetChildType_Fac;
    public String name = "fac+int_usb";
    public Boolean check = false;
    public int preset_index = 0;
    public int cell_index = 0;
}
