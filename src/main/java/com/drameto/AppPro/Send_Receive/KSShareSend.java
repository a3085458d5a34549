/*
 * Turns user actions on mixer controls into outgoing commands and hands each one to
 * KSSendData.post_Com. The actions covered are pan, DCA mute, Home sliders, the USB track choice
 * and the effect list request. Each command is built from a packet type, signal type, channel
 * number, key index, data type and value. Pan and Home slider changes are first stored through
 * ProHandle, so local state is updated before the command goes out. The device type held
 * statically in DeviceItem decides how pan and mute are encoded for the RS6015 and RS6012 models.
 */
package com.drameto.AppPro.Send_Receive;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppPro.Share_Utils.NSObject;

public class KSShareSend extends NSObject {

    /** 旋转音量 */
    public static void pan_Change(ChannelItem channel_item, float change) {
        // The value is rounded to two decimals before it is saved and sent, e.g. 0.456 becomes
        // 0.46.
        change = KSTool.scale_two(change);
        RouterItem router_item = ProHandle.cur_router_item;
        ProHandle.save_Pan(channel_item, router_item, change);
        // These defaults (setup packet, the channel's own signal and number, key index 5) are sent
        // unchanged for every device type other than the two below.
        KSEnum.PacketType packet_type = KSEnum.PacketType.Packet_Setup_0x09_9;
        KSEnum.SignalType signal_type = channel_item.signal_type;
        int channel_num = channel_item.channel_num;
        int key_index = 5;  //这里定为5
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:     //以下是需要区分的设备
                // 这里为Home界面
                packet_type = KSEnum.PacketType.Packet_Slider_Home_0x01_1;
                signal_type = KSEnum.SignalType.Signal_AesOut;     // 默认为 Aes
                switch (channel_item.channel_type) {
                    case ChannelType_AESOUT:
                        channel_num = 0;
                        switch (router_item.router_type) {
                            case RoutType_AesOut:
                                signal_type = KSEnum.SignalType.Signal_AesOut;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        // Non-AES channels are addressed by an offset. With num_for_nor_router 3
                        // and ProHandle.num_for_pan 10, the command goes to channel 13 on the Main
                        // signal, and key_index below becomes 13 too.
                        channel_num = channel_item.num_for_nor_router + ProHandle.num_for_pan;
                        signal_type = KSEnum.SignalType.Signal_Main;
                        break;
                }
                key_index = channel_item.num_for_nor_router + ProHandle.num_for_pan;
            default:     //其它设备 是简单的情况
                break;
        }


        KSSendData.post_Com(channel_item, packet_type,
                signal_type, channel_num, key_index,
                KSEnum.DataType.DataType_Float, change);
    }


    /** 静音 */
    public static void mute_Change(ChannelItem channel_item, Boolean on) {
        channel_item.dca_mute_on = on;
        // The mute flag is encoded inversely by default: on sends 0 and off sends 1. The two
        // models below use the direct encoding instead.
        int value = on ? 0 : 1;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:     //以下是需要区分的设备
                value = on ? 1 : 0;
                break;
            default:     //其它设备 是简单的情况
                break;
        }

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Dca_GroupMute_0x0f_15,
                channel_item.signal_type, channel_item.channel_num, 0,
                KSEnum.DataType.DataType_Int, value);
    }

    /** Home 调音器改变 */
    public static void homeSeek_Change(ChannelItem channel_item, float change, RouterItem router_item) {
        ProHandle.save_HomeSeekBar(channel_item, router_item, change);

        KSEnum.SignalType st = ProHandle.getFitSignalType(router_item.router_type, channel_item.channel_type);
        int cn = ProHandle.getFitChannelNum(router_item, channel_item);

        int key_index = ProHandle.getFitKeyIndex(st, channel_item);

        // The value sent is read back through ProHandle for this channel and router rather than
        // taken from change, and it is rounded to one decimal.
        float value = ProHandle.getFit_SeekValue(channel_item, router_item);
        value = KSTool.scale_one(value);

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_Home_0x01_1,
                st, cn, key_index,
                KSEnum.DataType.DataType_Float, value);


    }


    /** USB */
    public static void usb_Music_List(String name) {        // 切歌
        KSSendData.post_Com(null, KSEnum.PacketType.Packet_Play_MusicList_0x16_22,
                KSEnum.SignalType.Signal_USB, 0, 0,
                KSEnum.DataType.DataType_Int, name);
    }

    /** FX  EffectTypes 特效列表发送*/
    public static void fx_EffectTypes() {
        // The effect list is requested only while ProHandle holds none, so repeated calls send
        // nothing once it is filled.
        if (ProHandle.fx_EffectTypes().size() == 0) {
            KSSendData.post_Com(null, KSEnum.PacketType.Packet_EffectTypes_0x98_152,
                    KSEnum.SignalType.Signal_FxEffect, 0, 0,
                    KSEnum.DataType.DataType_Int, 0);
        }
    }

}
