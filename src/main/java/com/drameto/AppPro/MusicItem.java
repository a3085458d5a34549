/*
 * Plain holder for one music list entry: name, index, a check flag and a directory flag that
 * starts false.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;

public class MusicItem extends NSObject
{
    public String music_name;
    public int music_index;
    public boolean music_check;
    public boolean is_dir = false;
}
