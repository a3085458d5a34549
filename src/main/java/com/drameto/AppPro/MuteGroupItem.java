/*
 * Holds one mute group's number (0), name ("Group 1"), mute state and a selection flag, both off
 * by default.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;

public class MuteGroupItem extends NSObject
{
    public int group_num = 0;
    public String group_name = "Group 1";
    public Boolean group_mute_on = false;
    public Boolean check_on_me = false;
}
