/*
 * Holds one selectable effect type entry: a name (empty by default), index 0 and an unchecked
 * flag.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;

public class EffectTypes_Item extends NSObject
{
    public String effect_name = "";
    public int effect_index = 0;
    public Boolean check_on = false;
}
