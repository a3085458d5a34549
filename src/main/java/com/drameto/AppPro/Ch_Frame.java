/*
 * Pairs a channel type, mono by default, with an integer array that starts empty.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;

public class Ch_Frame extends NSObject
{
    public KSEnum.ChannelType channel_type = KSEnum.ChannelType.ChannelType_Mono;
    public int [ ] ch_type_array = {};
}
