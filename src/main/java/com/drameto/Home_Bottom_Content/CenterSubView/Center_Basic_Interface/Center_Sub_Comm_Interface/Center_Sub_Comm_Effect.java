/*
 * Shows and edits the effect settings of one mixer channel and keeps them in step with the device.
 * Loading data goes through reload_Display, which only takes effect once showSubView has set
 * load_ok on the UI thread; until then need_update carries the request. Each change made in the UI
 * is scaled, stored in channel_item and posted with KSSendData.post_Com. Effect packets are
 * addressed by channelInt, which packs the effect index and channel number into one hex number.
 * The static save_* methods unpack that same address from incoming data, write the values into the
 * matching ChannelItem and return it. The update_* methods then refresh the panel when canUpdate
 * accepts that item.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.Effect_Center.Basic_Effect_Center;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Effect;
import com.drameto.ksandriodapp.R;

public class Center_Sub_Comm_Effect extends Center_Sub_Basic_Effect {


    public Center_Sub_Comm_Effect(Context _context) {
        super(_context);
    }


    /**
     * Rebuilt by updateChannelInt from channel_item, and read by every effect-slider and reset
     * packet. It must be refreshed whenever channel_item.effect_item changes, or packets would
     * carry the old effect's address.
     */
    int channelInt = 0;//用作slider回调，唯一绑定

    /*————————————————————————————————————————————————————————————
    *  - 展示视图，子类重写,
    *  - 记得调用加载方法
    *————————————————————————————————————————————————————————————*/
    @Override
    protected void showSubView() {
        // getContext() must be an Activity here, or the cast throws ClassCastException.
        final Activity activity = (Activity) getContext();
        // The new thread only posts the Runnable below to the UI thread. All of the view work
        // therefore runs later on the UI thread, after showSubView has already returned.
        new Thread(new Runnable() {
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // The base view is built first, so that the layout and the panel setters
                        // below have views to work on.
                        Center_Sub_Comm_Effect.super.showSubView();
                        ch_io_type.ordinal();
                        // load_ok is set before the need_update check, because reload_Display
                        // returns early while load_ok is false.
                        load_ok=true;
                        layoutSubviews();
                        // need_update is set by any earlier reload_Display call, so data requested
                        // before loading is shown now. Nothing in this class clears the flag, so
                        // every later showSubView reloads again.
                        if (need_update) {
                            reload_Display();
                        }
                    }
                });
            }
        }).start();
    }

    /*————————————————————————————————————————————————————————————
    *  -  当欲加载数据时，每次均需要reset来装入数据
    *————————————————————————————————————————————————————————————*/
    public void reload_Display() {
        // The request is recorded first, so that if the view is not loaded yet, showSubView can
        // still apply it later.
        need_update = true;
        if (!load_ok) return;
        // The address is recomputed before the panel is filled, so that slider packets sent
        // afterwards use the current effect and channel.
        updateChannelInt();
        setDataTo_Effect_Selecte(channel_item.effect_item);
    }


    private void updateChannelInt() {
        // As an example, if the two-digit strings are "05" for effect 5 and "03" for channel 3,
        // then front + end is "0503", which parses as hex to 0x0503 = 1283.
        String front = KSTool.toHex(channel_item.effect_item.effect_index, 2);
        String end = KSTool.toHex(channel_item.channel_num, 2);

        // RS6015 and RS6012 use one hex digit for each part. In the same example the strings are
        // "5" and "3", giving 0x53 = 83. Any other device type keeps the two-digit form.
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                front = KSTool.toHex(channel_item.effect_item.effect_index, 1);
                end = KSTool.toHex(channel_item.channel_num, 1);
                break;
        }

        // The digits are read back as hex, so the effect index sits in the high digits and the
        // channel number in the low digits. save_Effect_Btn and save_Effect_Slider split the
        // number the same way.
        channelInt = Integer.parseInt(front + end, 16);
    }

    private void setDataTo_Effect_Selecte(EffectItem effectItem) {
        // The effect item is handed to the inherited effect_Selecte first. Then the panel that
        // matches its effect_index is looked up.
        effect_Selecte(effectItem);

        Basic_Effect_Center display = getCurView(effectItem.effect_index);
        // When there is no panel for this index, the method returns before the HPF/LPF sliders as
        // well, so they keep whatever they showed before.
        if (display == none) return;

        // Each branch copies the stored parameters of one effect into its panel's setters. The
        // order of the setters follows slots 0 to 5, the same slots the slider callbacks send and
        // save_Effect_Slider decodes.
        if (display == chorus) {
            chorus.setFreq(channel_item.chorus_freq);
            chorus.setDepth(channel_item.chorus_depth);
            chorus.setFeedback(channel_item.chorus_feedback);
            chorus.setPhase(channel_item.chorus_delay);
        } else if (display == flanger) {
            flanger.setFreq(channel_item.flanger_freq);
            flanger.setDepth(channel_item.flanger_depth);
            flanger.setFeedback(channel_item.flanger_feedback);
            flanger.setDelay(channel_item.flanger_delay);
        } else if (display == pitchShift) {
            pitchShift.setWetDryMix(channel_item.pitch_shift_wet_dry_mix);
            pitchShift.setShift(channel_item.pitchShift_shift);
            pitchShift.setFeedback(channel_item.pitchShift_feedback);
            pitchShift.setDelay(channel_item.pitchShift_delay);
            pitchShift.setRandDelay(channel_item.pitch_shift_rand_delay);
            pitchShift.setModFreq(channel_item.pitch_shift_mod_freq);
        } else if (display == echo) {
            echo.setDelayTime(channel_item.echo_delay_time);
            echo.setFeedbackScaler(channel_item.echo_feedback_scaler);
            echo.setVolumeScaler(channel_item.echo_volume_scaler);
        } else if (display == stereoDelay) {
            stereoDelay.setDelayTime(channel_item.stereo_delay_delay_time);
            stereoDelay.setFeedbackScaler(channel_item.stereo_delay_feedback_scaler);
        } else if (display == reverb) {
            reverb.setPreDelay(channel_item.reverb_predelay);
            reverb.setFeedbackScaler(channel_item.reverb_feedback_scaler);
            reverb.setFrontbackmixer(channel_item.reverb_frontback_mixer);
            reverb.setDirectSoundScaler(channel_item.reverb_direct_sound_scaler);
            reverb.setReverbSoundScaler(channel_item.reverb_reverb_sound_scaler);
            reverb.setReverb_Time(channel_item.reverb_reverb_time);
        } else if (display == guitar) {
            guitar.setFrequency(channel_item.guitar_freq);
            guitar.setQValue(channel_item.guitar_q_value);
            guitar.setGain(channel_item.guitar_gain);
            guitar.setUpper(channel_item.guitar_upper);
            guitar.setLower(channel_item.guitar_lower);
            guitar.setWet(channel_item.guitar_wet);
        }


        // The high-pass and low-pass values belong to the channel, not to one effect, so they are
        // set whichever effect panel is shown.
        bottom_freq.setHp_freq(channel_item.effect_hpf);
        bottom_freq.setLp_freq(channel_item.effect_lpf);
    }

    /*————————————————————————————————————————————————————————————
     *  -  注册类回调处理分发
     *————————————————————————————————————————————————————————————*/

    protected void sendDataManager() {

        /* ---------------------- Normal ------------------------  */
        setSub_Effect_Listener(new Center_Sub_Basic_Effect.Center_Sub_Basic_Effect_Listener() {

            // This is called when the user picks an effect. The order of steps matters: the new
            // effect item is stored, channelInt is rebuilt from it, the panel is refilled, and
            // only then is the choice sent to the device.
            public void effect_Selecte(KSEnum.Effect_Type effect_type) {
                // This replaces the channel's current effect item with the one ProHandle returns
                // for this type.
                channel_item.effect_item = ProHandle.getEffectItem(channel_item, effect_type);
                updateChannelInt();
                setDataTo_Effect_Selecte(channel_item.effect_item);

                // This packet carries the plain channel_num and effect_index as separate fields,
                // not the packed channelInt.
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_EffectType_0x31_49,
                        channel_item.sub_signal_type, channel_item.channel_num,
                        channel_item.effect_item.effect_index, KSEnum.DataType.DataType_Int, 0);

            }

            public void reset_Effect() {

                // Nothing is changed until the user confirms in this dialog.
                final Confirm_Operation operation = ProHandle.confirm();
                operation.setDetail(R.string.home_022);
                show_Dialog(operation, UILogic.tip_popW, UILogic.tip_popH);

                operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    public void confirm() {
                        // The parameters are reset to their *_reset values before reload_Display,
                        // so the panel shows the defaults. The packet then tells the device to
                        // reset the effect at channelInt, with value 0.
                        resetPara(channel_item, channel_item.effect_item.effect_type);
                        reload_Display();

                        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Effect_0x29_41,
                                channel_item.sub_signal_type, channelInt, 0, KSEnum.DataType.DataType_Int, 0);
                    }

                    // Cancelling leaves both the stored values and the device unchanged.
                    public void cancel() {
                    }
                });

            }

            // Each slider callback follows one pattern: pass the value through KSTool.scale_*,
            // store that same value, then send it with a fixed slot number. The slot (0–5 within
            // an effect) must match the param_slot mapping in save_Effect_Slider.
            public void chorus_FreqChanged(float value) {
                // Chorus frequency, flanger frequency, stereo delay time and guitar wet go through
                // scale_two; every other slider uses scale_one. The scaled value is both stored
                // and sent, so the saved state and the device get the same number.
                value = KSTool.scale_two(value);
                channel_item.chorus_freq = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 0, KSEnum.DataType.DataType_Float, value);
            }

            public void chorus_DepthChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.chorus_depth = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 1, KSEnum.DataType.DataType_Float, value);
            }

            public void chorus_FeedbackChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.chorus_feedback = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 2, KSEnum.DataType.DataType_Float, value);
            }

            public void chorus_PhaseChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.chorus_delay = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 3, KSEnum.DataType.DataType_Float, value);
            }


            // Flanger uses the same four slots as chorus: frequency 0, depth 1, feedback 2, delay
            // 3.
            public void flanger_freqChanged(float value) {
                value = KSTool.scale_two(value);
                channel_item.flanger_freq = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 0, KSEnum.DataType.DataType_Float, value);
            }

            public void flanger_depthChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.flanger_depth = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 1, KSEnum.DataType.DataType_Float, value);
            }

            public void flanger_feedbackChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.flanger_feedback = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 2, KSEnum.DataType.DataType_Float, value);
            }

            public void flanger_delayChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.flanger_delay = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 3, KSEnum.DataType.DataType_Float, value);
            }


            // Pitch shift uses all six slots, 0 to 5, in the same order that
            // setDataTo_Effect_Selecte fills its panel.
            public void pitchShift_wetDryMixChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.pitch_shift_wet_dry_mix = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 0, KSEnum.DataType.DataType_Float, value);
            }

            public void pitchShift_shiftChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.pitchShift_shift = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 1, KSEnum.DataType.DataType_Float, value);
            }

            public void pitchShift_feedbackChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.pitchShift_feedback = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 2, KSEnum.DataType.DataType_Float, value);
            }

            public void pitchShift_delayChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.pitchShift_delay = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 3, KSEnum.DataType.DataType_Float, value);
            }

            public void pitchShift_randDelayChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.pitch_shift_rand_delay = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 4, KSEnum.DataType.DataType_Float, value);
            }

            public void pitchShift_modFreqChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.pitch_shift_mod_freq = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 5, KSEnum.DataType.DataType_Float, value);
            }


            // Echo has three slots: delay time 0, feedback 1, volume 2.
            public void echo_delayTimeChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.echo_delay_time = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 0, KSEnum.DataType.DataType_Float, value);
            }

            public void echo_feedbackScalerChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.echo_feedback_scaler = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 1, KSEnum.DataType.DataType_Float, value);
            }

            public void echo_volumeScalerChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.echo_volume_scaler = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 2, KSEnum.DataType.DataType_Float, value);
            }


            // Stereo delay has two slots, and its delay time is scaled with scale_two.
            public void stereoDelay_delayTimeChanged(float value) {
                value = KSTool.scale_two(value);
                channel_item.stereo_delay_delay_time = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 0, KSEnum.DataType.DataType_Float, value);
            }

            public void stereoDelay_feedbackScalerChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.stereo_delay_feedback_scaler = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 1, KSEnum.DataType.DataType_Float, value);
            }


            // Reverb uses slots 0 to 5, with reverb time last at slot 5.
            public void reverb_preDelayChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.reverb_predelay = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 0, KSEnum.DataType.DataType_Float, value);
            }

            public void reverb_feedbackScalerChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.reverb_feedback_scaler = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 1, KSEnum.DataType.DataType_Float, value);
            }

            public void reverb_frontbackmixerChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.reverb_frontback_mixer = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 2, KSEnum.DataType.DataType_Float, value);
            }

            public void reverb_directSoundScalerChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.reverb_direct_sound_scaler = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 3, KSEnum.DataType.DataType_Float, value);
            }

            public void reverb_reverbSoundScalerChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.reverb_reverb_sound_scaler = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 4, KSEnum.DataType.DataType_Float, value);
            }

            public void reverb_Time_Changed(float value) {
                value = KSTool.scale_one(value);
                channel_item.reverb_reverb_time = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 5, KSEnum.DataType.DataType_Float, value);
            }

            // HPF and LPF use a separate packet type. They are addressed by the plain channel_num,
            // with slot 0 for high-pass and slot 1 for low-pass, as save_EffectHlpf_Slider
            // expects.
            public void bottom_freq_hp_freqChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.effect_hpf = value;

                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectHlpf_0x30_48,
                        channel_item.sub_signal_type, channel_item.channel_num, 0, KSEnum.DataType.DataType_Float, value);
            }

            public void bottom_freq_lp_freqChanged(float value) {
                value = KSTool.scale_one(value);
                channel_item.effect_lpf = value;

                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectHlpf_0x30_48,
                        channel_item.sub_signal_type, channel_item.channel_num, 1, KSEnum.DataType.DataType_Float, value);
            }


            /*---------------------------- Magic Guitar ------------------------------*/

            public void guitar_freq_Changed(float value) {
                // The guitar effect's six sliders are sent on slots 0 to 5.
                value = KSTool.scale_one(value);
                channel_item.guitar_freq = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 0, KSEnum.DataType.DataType_Float, value);
            }

            public void guitar_qValue_Changed(float value) {
                value = KSTool.scale_one(value);
                channel_item.guitar_q_value = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 1, KSEnum.DataType.DataType_Float, value);
            }

            public void guitar_gain_Changed(float value) {
                value = KSTool.scale_one(value);
                channel_item.guitar_gain = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 2, KSEnum.DataType.DataType_Float, value);
            }

            public void guitar_upper_Changed(float value) {
                value = KSTool.scale_one(value);
                channel_item.guitar_upper = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 3, KSEnum.DataType.DataType_Float, value);
            }

            public void guitar_lower_Changed(float value) {
                value = KSTool.scale_one(value);
                channel_item.guitar_lower = value;
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 4, KSEnum.DataType.DataType_Float, value);
            }

            public void guitar_wet_Changed(float value) {
                // Wet is the only guitar slider scaled with scale_two.
                value = KSTool.scale_two(value);
                channel_item.guitar_wet = value;

                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_EffectType_0x28_40,
                        channel_item.sub_signal_type, channelInt, 5, KSEnum.DataType.DataType_Float, value);
            }


            public void bypass_Tap(Boolean enable) {
            }


        });
    }


    /* ---------------------- Music Feature Trans  ------------------------  */

    private static void resetPara(ChannelItem item, KSEnum.Effect_Type effect_type) {

        // Only the parameters of the given effect type are restored from their *_reset fields. A
        // type that matches no branch leaves all effect parameters as they are.
        if (effect_type == KSEnum.Effect_Type.Effect_Type_Chorus) {
            item.chorus_freq = item.chorus_freq_reset;
            item.chorus_depth = item.chorus_depth_reset;
            item.chorus_feedback = item.chorus_feedback_reset;
            item.chorus_delay = item.chorus_delay_reset;
        } else if (effect_type == KSEnum.Effect_Type.Effect_Type_Flanger) {
            item.flanger_freq = item.flanger_freq_reset;
            item.flanger_depth = item.flanger_depth_reset;
            item.flanger_feedback = item.flanger_feedback_reset;
            item.flanger_delay = item.flanger_delay_reset;
        } else if (effect_type == KSEnum.Effect_Type.Effect_Type_PitchShift) {
            item.pitch_shift_wet_dry_mix = item.pitch_shift_wet_dry_mix_reset;
            item.pitchShift_shift = item.pitch_shift_shift_reset;
            item.pitchShift_feedback = item.pitch_shift_feedback_reset;
            item.pitchShift_delay = item.pitch_shift_delay_reset;
            item.pitch_shift_rand_delay = item.pitch_shift_rand_delay_reset;
            item.pitch_shift_mod_freq = item.pitch_shift_mod_freq_reset;
        } else if (effect_type == KSEnum.Effect_Type.Effect_Type_Echo) {
            item.echo_delay_time = item.echo_delay_time_reset;
            item.echo_feedback_scaler = item.echo_feedback_scaler_reset;
            item.echo_volume_scaler = item.echo_volume_scaler_reset;
        } else if (effect_type == KSEnum.Effect_Type.Effect_Type_StereoDelay) {
            item.stereo_delay_delay_time = item.stereo_delay_delay_time_reset;
            item.stereo_delay_feedback_scaler = item.stereo_delay_feedback_scaler_reset;
        } else if (effect_type == KSEnum.Effect_Type.Effect_Type_Reverb) {
            item.reverb_predelay = item.reverb_predelay_reset;
            item.reverb_feedback_scaler = item.reverb_feedback_scaler_reset;
            item.reverb_frontback_mixer = item.reverb_frontback_mixer_reset;
            item.reverb_direct_sound_scaler = item.reverb_direct_sound_scaler_reset;
            item.reverb_reverb_sound_scaler = item.reverb_reverb_sound_scaler_reset;
            item.reverb_reverb_time = item.reverb_reverb_time_reset;
        } else if (effect_type == KSEnum.Effect_Type.Effect_Type_Guitar) {
            item.guitar_freq = item.guitar_freq_reset;
            item.guitar_q_value = item.guitar_q_value_reset;
            item.guitar_gain = item.guitar_gain_reset;
            item.guitar_upper = item.guitar_upper_reset;
            item.guitar_lower = item.guitar_lower_reset;
            item.guitar_wet = item.guitar_wet_reset;
        }

        // The filter values are always reset, whatever the effect type and even when no branch
        // above matched.
        item.effect_hpf = item.effect_hpf_reset;
        item.effect_lpf = item.effect_lpf_reset;
    }

    public static ChannelItem save_Effect_Btn(KSEnum.ChannelType channel_type, int packed_tag, int param_slot, String value) {
        // This splits a packed tag built by updateChannelInt. For example, 1283 gives "0503", so
        // front "05" is effect index 5 and end "03" is channel 3.
        String hex4 = KSTool.toHex(packed_tag, 4);
        String front = hex4.substring(0, 2);
        String end = hex4.substring(2);

        // For RS6015 and RS6012 the tag has two hex digits. For example, 83 gives "53", which is
        // split into "5" and "3".
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                String hex2 = KSTool.toHex(packed_tag, 2);
                front = hex2.substring(0, 1);
                end = hex2.substring(1);
                break;
        }

        // the tag is built from hex digits, so it is read back as hex
        int front_int = Integer.parseInt(front, 16);
        int end_int = Integer.parseInt(end, 16);
        // The effect type comes from the high digits and the channel from the low digits.
        KSEnum.Effect_Type effect_type = ProHandle.getEffect_Type(front_int);
        ChannelItem channelItem = ProHandle.getChannelItem(channel_type, end_int);
        // Only the decoded effect's parameters are reset, together with the channel's HPF and LPF,
        // on the item that ProHandle returns.
        resetPara(channelItem, effect_type);
        return channelItem;
    }

    public static ChannelItem save_Effect_Slider(KSEnum.ChannelType channel_type, int packed_tag, int param_slot, float value) {


        // This is the same decoding as in save_Effect_Btn. Both must stay in step with
        // updateChannelInt.
        String hex4 = KSTool.toHex(packed_tag, 4);
        String front = hex4.substring(0, 2);
        String end = hex4.substring(2);

        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                String hex2 = KSTool.toHex(packed_tag, 2);
                front = hex2.substring(0, 1);
                end = hex2.substring(1);
                break;
        }


        int front_int = Integer.parseInt(front, 16);
        int end_int = Integer.parseInt(end, 16);
        // Only the channel part is used for the lookup. The effect part, front_int, selects which
        // group of fields the slot writes below.
        ChannelItem item = ProHandle.getChannelItem(channel_type, end_int);

        // param_slot is the parameter slot; the numbering for each effect must match the slot
        // each slider callback sends. A slot outside an effect's range, or an unknown effect
        // index, leaves the item unchanged, but it is still returned.
        if (front_int == 0) {
            // Effect index 0 is decoded as chorus.
            if (param_slot == 0) {
                // value carries the slider value itself here.
                item.chorus_freq = value;
            } else if (param_slot == 1) {
                item.chorus_depth = value;
            } else if (param_slot == 2) {
                item.chorus_feedback = value;
            } else if (param_slot == 3) {
                item.chorus_delay = value;
            }
        } else if (front_int == 1 || front_int == 8) {
            // This branch is reached for effect index 1 or 8, and both write the flanger fields.
            if (param_slot == 0) {
                item.flanger_freq = value;
            } else if (param_slot == 1) {
                item.flanger_depth = value;
            } else if (param_slot == 2) {
                item.flanger_feedback = value;
            } else if (param_slot == 3) {
                item.flanger_delay = value;
            }
        } else if (front_int == 2) {
            // Effect index 2 is pitch shift, with six slots.
            if (param_slot == 0) {
                item.pitch_shift_wet_dry_mix = value;
            } else if (param_slot == 1) {
                item.pitchShift_shift = value;
            } else if (param_slot == 2) {
                item.pitchShift_feedback = value;
            } else if (param_slot == 3) {
                item.pitchShift_delay = value;
            } else if (param_slot == 4) {
                item.pitch_shift_rand_delay = value;
            } else if (param_slot == 5) {
                item.pitch_shift_mod_freq = value;
            }
        } else if (front_int == 3) {
            // Effect index 3 is echo, with three slots.
            if (param_slot == 0) {
                item.echo_delay_time = value;
            } else if (param_slot == 1) {
                item.echo_feedback_scaler = value;
            } else if (param_slot == 2) {
                item.echo_volume_scaler = value;
            }
        } else if (front_int == 4 || front_int == 7) {
            // This branch is reached for effect index 4 or 7, and both write the stereo delay
            // fields.
            if (param_slot == 0) {
                item.stereo_delay_delay_time = value;
            } else if (param_slot == 1) {
                item.stereo_delay_feedback_scaler = value;
            }
        } else if (front_int == 5) {
            // Effect index 5 is reverb, with six slots.
            if (param_slot == 0) {
                item.reverb_predelay = value;
            } else if (param_slot == 1) {
                item.reverb_feedback_scaler = value;
            } else if (param_slot == 2) {
                item.reverb_frontback_mixer = value;
            } else if (param_slot == 3) {
                item.reverb_direct_sound_scaler = value;
            } else if (param_slot == 4) {
                item.reverb_reverb_sound_scaler = value;
            } else if (param_slot == 5) {
                item.reverb_reverb_time = value;
            }
        } else if (front_int == 6) {
            // Effect index 6 is the guitar effect, with six slots.
            if (param_slot == 0) {
                item.guitar_freq = value;
            } else if (param_slot == 1) {
                item.guitar_q_value = value;
            } else if (param_slot == 2) {
                item.guitar_gain = value;
            } else if (param_slot == 3) {
                item.guitar_upper = value;
            } else if (param_slot == 4) {
                item.guitar_lower = value;
            } else if (param_slot == 5) {
                item.guitar_wet = value;
            }
        }


        // The value is stored as received. No scale_one or scale_two is applied on this path.
        return item;
    }

    public static ChannelItem save_EffectHlpf_Slider(KSEnum.ChannelType channel_type, int channel_num, int param_slot, String value) {

        // A string that is not a number makes Float.valueOf throw NumberFormatException before any
        // channel item is looked up or changed.
        float freq = Float.valueOf(value);

        // channel_num is the plain channel number here, not the packed address, matching what
        // the HPF/LPF callbacks send.
        ChannelItem item = ProHandle.getChannelItem(channel_type, channel_num);
        // Slot 0 is high-pass and slot 1 is low-pass. Any other slot leaves the item unchanged,
        // but it is still returned.
        if (param_slot == 0) {
            item.effect_hpf = freq;
        } else if (param_slot == 1) {
            item.effect_lpf = freq;
        }
        return item;
    }

    public void update_Effect_Type(ChannelItem channelItem) {

        // Only an item that canUpdate accepts triggers a redraw. The redraw rebuilds the whole
        // panel from channel_item, not from the argument.
        if (canUpdate(channelItem)) {
            reload_Display();
        }
    }


    public void update_Effect_Btn(ChannelItem channelItem) {

        // The button path redraws the full panel, so the values restored by save_Effect_Btn's
        // resetPara become visible.
        if (canUpdate(channelItem)) {
            reload_Display();
        }
    }

    public void update_Effect_Slider(ChannelItem channelItem, int index, float value) {

        // A single slider change is not applied on its own; the full reload re-reads every stored
        // value from channel_item.
        if (canUpdate(channelItem)) {
            reload_Display();
        }

    }


    public void update_Effect_Hlpf_Slider(ChannelItem channelItem, int fetch_value) {
        // An item that canUpdate rejects is ignored, so another channel's filter data does not
        // change this view.
        if (!canUpdate(channelItem)) return;
        // The panel is looked up from the incoming item's effect. It follows the same rule as
        // setDataTo_Effect_Selecte: with no panel, the filter sliders are not touched.
        Basic_Effect_Center display = getCurView(channelItem.effect_item.effect_index);
        if (display == none) return;

        // fetch_value uses the same slot numbers as save_EffectHlpf_Slider: 0 for high-pass and 1
        // for low-pass. Any other value changes nothing.
        if (fetch_value == 0) {
            bottom_freq.setHp_freq(channelItem.effect_hpf);
        } else if (fetch_value == 1) {
            bottom_freq.setLp_freq(channelItem.effect_lpf);
        }
    }


}
