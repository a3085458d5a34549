/*
 * Configures a PEQ curve view per device and channel: setupChannelType passes true to the shelf
 * setters and to hidden() on some band handles, the constructor sets the Q range for some device
 * types, and updateDispalyBy redraws every band from a ChannelItem. setupChannelType groups
 * devices by DeviceItem.device_type's ordinal, while the constructor switches on named constants.
 * updateDispalyBy applies bypass, pass, shelf and filter-type state, then draws the six handles
 * from HPF through LPF.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;

public class Sub_Curve_Peq extends Basic_Curve_Peq{
	
	/// 类型变化
	public void setupChannelType(KSEnum.ChannelType channelType)
	{
		// The channel type is stored before any handle change. Every call below passes h, which
		// stays true, so this method never calls these setters with false.
		channel_type = channelType;
        
        Boolean h = true;

        // The cases use ordinal numbers, so they depend on the declaration order of the device
        // type enum. For example, ordinal 8 or 9 takes the BLE branch, and ordinals 1 and 3 fall
        // to default.
        switch (DeviceItem.device_type.ordinal()) {
			case 0:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
			{
                switch (channelType) {
					case ChannelType_FX:
                        {
                            setutLowShelf(h); 
                            setutHighShelf(h);
                            
                            handle_LM.hidden(h);
                            handle_HM.hidden(h);
                            handle_LPF.hidden(h);
                        }
                        break;
					default:
						break;
				}
			}
                break;
			// For these devices only a BLE channel changes anything: both shelves get true and the
			// HPF and LPF handles are hidden, while LM and HM stay as they were.
			case 8:
			case 9:
			{
				switch (channelType) {
					case ChannelType_BLE:
					{
						setutLowShelf(h);
						setutHighShelf(h);

						handle_HPF.hidden(h);
						handle_LPF.hidden(h);
					}
					break;
					default:
						break;
				}
			}
				break;
			// BLE and USB channels get the same treatment here: only the HPF and LPF handles are
			// hidden, and the shelves are left alone.
			case 10:
			case 11:
			case 12:
			{
                switch (channelType) {
					case ChannelType_BLE:
					{
						handle_HPF.hidden(h);
						handle_LPF.hidden(h);
					}
						break;
					case ChannelType_USB:
					{
                        handle_HPF.hidden(h);
						handle_LPF.hidden(h);
					}
						break;
					default:
						break;
				}
			}
                break;
			// Any ordinal not listed above gives FX and USB channels the same shelf-and-hide path
			// that FX alone gets in the first group.
			default:
			{
				switch (channelType) {
					case ChannelType_FX:
					case ChannelType_USB:
						{
                            setutLowShelf(h);
                            setutHighShelf(h);
                            handle_LM.hidden(h);
                            handle_HM.hidden(h);
                            handle_LPF.hidden(h);
						}
							break;
					default:
						break;
				}
			}
				break;
		}
	}

	//////////////////////////////////////

	/// 构造
	public Sub_Curve_Peq (Context context){
		super(context);
        
        // Here the switch uses enum constants rather than ordinals. Devices not named keep the Q
        // limits that the superclass sets.
        switch (DeviceItem.device_type) {
			case DeviceType_TQ22: {
                 /// 最小Q
                super.minQ = 0.1f;
			}
                break;
			case DeviceType_S2_1218_2025:
				{
					// Sets both ends of the Q range at once, from 0.1 to 16. The TQ22 case above
					// changes only the lower limit.
					setupQRange(0.1f,16);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Copies a channel's stored state onto the view. The mode setters run first, then drawPeqCurve
	 * is called once per band with that band's frequency, gain and current Q.
	 */
	public void updateDispalyBy(ChannelItem channelItem)
	{
		/// 所有模块旁路
		peq_by_pass(channelItem.peq_by_pass);

        /// 高通和低通
		setutHighPass(channelItem.peq_high_pass);
		setutLowPass(channelItem.peq_low_pass);

        /// 高低搁架
		setutLowShelf(channelItem.handle_item_lf.shelf_by_pass);
		// Each shelf follows its own band: the low shelf uses the LF item's shelf_by_pass and the
		// high shelf uses the HF item's.
		setutHighShelf(channelItem.handle_item_hf.shelf_by_pass);

       	/// 滤波器
		setut_Hpf_WaveFilterType(channelItem.handle_item_hpf.wave_filter_type);
		setut_Lpf_WaveFilterType(channelItem.handle_item_lpf.wave_filter_type);

        /// 高通
		drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HPF, 
					 channelItem.handle_item_hpf.freq,
					 channelItem.handle_item_hpf.gain,
					 channelItem.handle_item_hpf.current_q);

        /// 低频
		drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LF, 
					 channelItem.handle_item_lf.freq,
					 channelItem.handle_item_lf.gain,
					 channelItem.handle_item_lf.current_q);

        /// 低中频
		drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LMF,
					 channelItem.handle_item_lmf.freq,
					 channelItem.handle_item_lmf.gain,
					 channelItem.handle_item_lmf.current_q);

        /// 高中频
		drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HMF,
					 channelItem.handle_item_hmf.freq,
					 channelItem.handle_item_hmf.gain,
					 channelItem.handle_item_hmf.current_q);

        /// 高频
		drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HF,
					 channelItem.handle_item_hf.freq,
					 channelItem.handle_item_hf.gain,
					 channelItem.handle_item_hf.current_q);

        /// 低通
		drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LPF,
					 channelItem.handle_item_lpf.freq,
					 channelItem.handle_item_lpf.gain,
					 channelItem.handle_item_lpf.current_q);
	}




}
