/*
 * Drives a parametric EQ panel for one channel. User gestures on the curve and the top bar update
 * channel_item, and side_channel_item too when ProHandle.canSaveSide allows it. Each change is
 * then sent with KSSendData.post_Com, as a Packet_Btn_Peq_0xb4_180 button packet or a
 * Packet_Peq_0x04_4 curve packet. Incoming data runs the other way: the static save_Peq_Btn and
 * save_Peq_Curve write received values into a ChannelItem, and update_Peq_Btn and update_Peq_Curve
 * redraw the panel from it. Button slot numbers differ by device type and signal type, so the keys
 * the touch handlers send and the index mapping on receipt must change together. Redraws are
 * skipped until showSubView sets load_ok, and a reload asked for earlier is replayed then through
 * need_update.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PeqHandleItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Peq;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Center_Sub_Comm_Peq extends Center_Sub_Basic_Peq implements Center_Sub_Basic_Peq.Center_Sub_Basic_Peq_Listener {
    public Center_Sub_Comm_Peq(Context context){
        super(context);

        // Registering itself routes the base panel's listener callbacks to the overrides in this
        // class.
        setCenter_peq_Listener(this);
    }

    //MARK: 显示子界面
    @Override
    protected void showSubView() {
        Activity activity = (Activity) getContext();
        // The new thread does no work of its own. It only posts the block below to the UI thread,
        // so every view call still happens there, and showSubView returns before the panel is set
        // up.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        Center_Sub_Comm_Peq.super.showSubView();

                                        // 设置通道类型
                                        Center_Sub_Comm_Peq.this.curve_peq.setupChannelType(channel_type);
                                        // 设置通道类型
                                        Center_Sub_Comm_Peq.this.top_bar.setupChannelType(channel_type);

                                        // IO类型
                                        Center_Sub_Comm_Peq.this.ch_io_type.ordinal();

                                        // load_ok must be set before layoutSubviews and the
                                        // need_update check, because reload_Display,
                                        // update_Peq_Curve, update_Peq_Btn and param_Default all
                                        // return early while it is false.
                                        Center_Sub_Comm_Peq.this.load_ok = true;

                                        // 预留接口
                                        Center_Sub_Comm_Peq.this.setIn_preview(Center_Sub_Comm_Peq.this.in_preview);

                                        // 子类复写处理
                                        Center_Sub_Comm_Peq.this.layoutSubviews();

                                        // Any reload_Display call made before load_ok leaves
                                        // need_update set, so a reload asked for while the panel
                                        // was still loading is replayed here.
                                        if (Center_Sub_Comm_Peq.this.need_update) {
                                            Center_Sub_Comm_Peq.this.reload_Display();
                                        }
                                    }
                                }
                        );
                    }
                }
        ).start();
    }

    //MARK: 更新显示 当前通道的内容
    @Override
    public void reload_Display() {
        // The request is flagged first so that, if the panel is not loaded yet, showSubView can
        // run the reload later; nothing in this class clears the flag.
        need_update = true;

        if (!load_ok) return;

        // On these four device types, Mono channels with channel_num 0 or 1 show the low-pass
        // handle and button, and higher channels hide them; for example channel_num 3 leaves flag
        // true. Other device and channel combinations leave these widgets as they are.
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_LJYZY_20: {
                switch (channel_type) {
                    case ChannelType_Mono: {
                        Boolean flag = true;

                        // 只有前两个通道显示低通
                        if (channel_item.channel_num < 2) {
                            flag = false;
                        }

                        curve_peq.handle_LPF.hidden(flag);
                        top_bar.low_pass_btn.hidden(flag);
                    } break;
                }
            } break;
        }

        // On DeviceType_LJYZY_20, AES channels always hide the low-pass handle and button.
        switch (DeviceItem.device_type) {
            case DeviceType_LJYZY_20: {
                switch (channel_type) {
                    case ChannelType_AES: {
                        Boolean flag = true;

                        curve_peq.handle_LPF.hidden(flag);
                        top_bar.low_pass_btn.hidden(flag);
                    } break;
                }
            } break;
        }

        // Button state and filter types are applied before the curves are drawn. The six
        // drawPeqCurve calls then push each stored frequency, gain and Q onto its handle.
        setPeqByPass(channel_item.peq_by_pass);
        setHighPass(channel_item.peq_high_pass);
        setLowPass(channel_item.peq_low_pass);

        setLowShelf(channel_item.handle_item_lf.shelf_by_pass);
        setHighShelf(channel_item.handle_item_hf.shelf_by_pass);

        setHpf_WaveFilterType(channel_item.handle_item_hpf.wave_filter_type);
        setLpf_WaveFilterType(channel_item.handle_item_lpf.wave_filter_type);

        curve_peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HPF, channel_item.handle_item_hpf.freq, channel_item.handle_item_hpf.gain, channel_item.handle_item_hpf.current_q);

        curve_peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LF, channel_item.handle_item_lf.freq, channel_item.handle_item_lf.gain, channel_item.handle_item_lf.current_q);

        curve_peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LMF, channel_item.handle_item_lmf.freq, channel_item.handle_item_lmf.gain, channel_item.handle_item_lmf.current_q);

        curve_peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HMF, channel_item.handle_item_hmf.freq, channel_item.handle_item_hmf.gain, channel_item.handle_item_hmf.current_q);

        curve_peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HF, channel_item.handle_item_hf.freq, channel_item.handle_item_hf.gain, channel_item.handle_item_hf.current_q);

        curve_peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LPF, channel_item.handle_item_lpf.freq, channel_item.handle_item_lpf.gain, channel_item.handle_item_lpf.current_q);

        // The right-hand boards copy the hidden state of the curve's four bell and shelf handles,
        // so this has to follow the curve setup above.
        curve_right.lf_boarg.hidden(curve_peq.handle_LF.hidden);
        curve_right.hf_boarg.hidden(curve_peq.handle_HF.hidden);
        curve_right.lmf_boarg.hidden(curve_peq.handle_LM.hidden);
        curve_right.hmf_boarg.hidden(curve_peq.handle_HM.hidden);

        curve_right.update_Handle(channel_item);

        // FX channels hide the Q readout on the low and high shelf boards, after update_Handle has
        // filled them.
        switch (channel_item.channel_type) {
            case ChannelType_FX: {
                Boolean flag = true;

                curve_right.lf_boarg.q_tv.hidden(flag);
                curve_right.hf_boarg.q_tv.hidden(flag);
            } break;
            default:;break;
        }

        // The top-bar frequency labels are refreshed last, from the same stored HPF and LPF
        // values.
        update_Hpf_Lpf();
    }

    // MARK: 重置记录
    protected static void resetPara(ChannelItem channel_item) {
        // Shared by the reset dialog and by save_Peq_Btn, when a received button index maps to
        // reset.
        ProHandle.peq_Init(channel_item);
    }

    // MARK: 更新源的PeqByPass
    @Override
    public void peqPass_Touch(Boolean byPass) {
        // Local state is written before anything is sent. When ProHandle.canSaveSide allows it,
        // side_channel_item is kept in step too, but only one packet goes out, addressed by
        // channel_item.
        channel_item.peq_by_pass = byPass;
        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.peq_by_pass = byPass;
        }

        // The wire value is the inverse of the flag: byPass true sends 0 and false sends 1.
        // save_Peq_Btn reads status 0 back as bypass on.
        int value = 1;
        if (byPass) {
            value = 0;
        }

        // key is the button slot: bypass is 1 by default and 0 on RS6015/RS6012, the same slots
        // save_Peq_Btn maps back.
        int key = 1;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                key = 0;
                break;
            default:break;
        }

        // 通知外面
        if (sub_Delegate != null) {
            // The delegate hears of the change before the packet is sent.
            sub_Delegate.peqByPass_Change(channel_item);
        }

        // Sent as DataType_Float, while the high-pass and low-pass buttons use DataType_Int on the
        // same packet type.
        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Peq_0xb4_180, channel_item.signal_type, channel_item.channel_num, key, KSEnum.DataType.DataType_Float, value);
    }

    // MARK: 重置按钮被点击
    @Override
    public void reset_Touch() {
        // Nothing is reset until the user confirms; cancel does nothing.
        Confirm_Operation temp_alert = ProHandle.confirm();
        temp_alert.setDetail(R.string.home_022);
        show_Dialog(temp_alert, UILogic.tip_popW, UILogic.tip_popH);

        // 弹出框 回调
        temp_alert.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                // The channel is reset, and its side copy where allowed, and the panel is redrawn
                // before the device is told.
                resetPara(channel_item);

                if (ProHandle.canSaveSide(channel_item)) {
                    resetPara(side_channel_item);
                }

                reload_Display();
                // The key must match the slot that save_Peq_Btn maps back to reset. On the S1_1216
                // group an FX channel sends 2 and any other sends 4. DeviceType_MD18 always sends
                // 4. Device types without a case send 2 for FX or USB and 4 otherwise. The value
                // is always 0.
                int key = 2;
                // 通知设备
                switch (DeviceItem.device_type) {
                    case DeviceType_S1_1216:
                    case DeviceType_TQ22:
                    case DeviceType_MU18:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025: {
                        switch (channel_item.signal_type) {
                            case Signal_FX: {
                                key = 2;
                            }
                            break;
                            default: {
                                key = 4;
                            }
                            break;
                        }
                        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Peq_0xb4_180, channel_item.signal_type, channel_item.channel_num, key, KSEnum.DataType.DataType_Float, 0);

                        // These cases post and return, so they skip the common send at the end.
                        return;
                    }
                    case DeviceType_MD18:
                        key = 4;
                        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Peq_0xb4_180, channel_item.signal_type, channel_item.channel_num, key, KSEnum.DataType.DataType_Float, 0);
                        return;
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        // Index 1 is the reset slot on these devices, as save_Peq_Btn maps it.
                        key = 1;
                        break;
                    default:
                        // Here both FX and USB use slot 2 for reset, where the S1_1216 group above
                        // does so only for FX.
                        switch (channel_item.signal_type) {
                            case Signal_FX:
                            case Signal_USB:
                                key = 2;
                                break;
                            default:
                                key = 4;
                                break;
                        }
                        break;
                }

                // Only RS6015/RS6012 and device types without a case of their own reach this send.
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Peq_0xb4_180, channel_item.signal_type, channel_item.channel_num, key, KSEnum.DataType.DataType_Float, 0);
            }

            @Override
            public void cancel() {

            }
        });
    }

    // MARK: 更新源的高通被点击
    @Override
    public void highPass_Touch(Boolean by_on) {
        // Same pattern as peqPass_Touch: store the flag, mirror it to the side item, then send an
        // inverted value, so true sends 0.
        channel_item.peq_high_pass = by_on;
        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.peq_high_pass = by_on;
        }

        // 同步通信
        int value = 1;
        if (by_on) {
            value = 0;
        }

        // Slot 0 by default and 2 on RS6015/RS6012; save_Peq_Btn maps both back to the high-pass
        // index 0.
        int key = 0;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                key = 2;
                break;
            default:break;
        }

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Peq_0xb4_180, channel_item.signal_type, channel_item.channel_num, key, KSEnum.DataType.DataType_Int, value);
    }

    // MARK: 更新源的低通被点击
    @Override
    public void lowPass_Touch(Boolean by_on) {
        channel_item.peq_low_pass = by_on;
        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.peq_low_pass = by_on;
        }

        // 同步通信
        int value = 1;
        if (by_on) {
            value = 0;
        }

        // Slot 5 by default and 3 on RS6015/RS6012; both map back to the low-pass index 5 in
        // save_Peq_Btn.
        int key = 5;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                key = 3;
                break;
            default:break;
        }

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Peq_0xb4_180, channel_item.signal_type, channel_item.channel_num, key, KSEnum.DataType.DataType_Int, value);
    }

    //MARK: Peq_Curve_Listener
    // MARK: 底下的高低架被点击
    @Override
    public void atShelfPass(PeqHandle current_handle, Boolean peq_pass) {
        // Only LF and HF handles carry a shelf switch. For any other handle type nothing is stored
        // or sent.
        if (current_handle.handle_type == KSEnum.PeqHandleType.PeqHandleType_LF) {
            channel_item.handle_item_lf.shelf_by_pass = peq_pass;
            if (ProHandle.canSaveSide(channel_item)) {
                side_channel_item.handle_item_lf.shelf_by_pass = peq_pass;
            }

            // Unlike the pass buttons, this value is not inverted: true sends 1.
            int value = 0;
            if (peq_pass) {
                value = 1;
            }

            // Default slot 2 is also the reset slot for FX and USB channels, so on those channels
            // save_Peq_Btn treats a received index 2 as reset and not as the low shelf.
            int key = 2;
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    key = 4;
                    break;
                default:break;
            }

            KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Peq_0xb4_180, channel_item.signal_type, channel_item.channel_num, key, KSEnum.DataType.DataType_Float, value);
        }
        else if (current_handle.handle_type == KSEnum.PeqHandleType.PeqHandleType_HF){
            channel_item.handle_item_hf.shelf_by_pass = peq_pass;
            if (ProHandle.canSaveSide(channel_item)) {
                side_channel_item.handle_item_hf.shelf_by_pass = peq_pass;
            }

            // The high shelf sends 2 when on, not 1. On receipt any nonzero status counts as on,
            // so both values round-trip.
            int value = 0;
            if (peq_pass) {
                value = 2;
            }

            // Slot 3 by default and 5 on RS6015/RS6012; both map back to the high-shelf index 3.
            int key = 3;
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    key = 5;
                    break;
                default:break;
            }

            KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Peq_0xb4_180, channel_item.signal_type, channel_item.channel_num, key, KSEnum.DataType.DataType_Float, value);
        }
    }

    //MARK: 修改波形滤波器的类型
    @Override
    public void atWaveFilter(PeqHandle current_handle, KSEnum.Peq_WaveFilterType wave_filter_type) {
        // Only HPF and LPF store a filter type. For other handles the item is not changed, but the
        // packet below is still sent.
        if (current_handle.handle_type == KSEnum.PeqHandleType.PeqHandleType_HPF) {
            channel_item.handle_item_hpf.wave_filter_type = wave_filter_type;
            if (ProHandle.canSaveSide(channel_item)) {
                side_channel_item.handle_item_hpf.wave_filter_type = wave_filter_type;
            }
        }
        else if (current_handle.handle_type == KSEnum.PeqHandleType.PeqHandleType_LPF) {
            channel_item.handle_item_lpf.wave_filter_type = wave_filter_type;
            if (ProHandle.canSaveSide(channel_item)) {
                side_channel_item.handle_item_lpf.wave_filter_type = wave_filter_type;
            }
        }

        // The packet is addressed by the handle's index from getHandleNum, the same index
        // peqCurveUpdate uses.
        int handle_index = getHandleNum(current_handle.handle_type);

        ArrayList<Float> temp_arr = new ArrayList<>();

        // The payload is the filter type, then the frequency. This is the two-entry form
        // save_Peq_Curve recognises when parsing received data.
        temp_arr.add((float) wave_filter_type.enumToInt());
        // 再追加频率
        temp_arr.add(KSTool.scale_one(current_handle.freq));

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Peq_0x04_4, channel_item.signal_type, channel_item.channel_num, handle_index, KSEnum.DataType.DataType_Float, temp_arr);
    }

    // MARK:当前调整的点
    @Override
    public void peqCurveUpdate(final PeqHandle current_handle) {
        KSEnum.PeqHandleType handle_type = current_handle.handle_type;

        // The handle's values are stored first, because the right board and the frequency labels
        // read them back from channel_item and not from the handle.
        saveHandleDataToItem(handle_type, channel_item, current_handle.freq, current_handle.gain, current_handle.current_q, current_handle.wave_filter_type);

        if (ProHandle.canSaveSide(channel_item)) {
            saveHandleDataToItem(handle_type, side_channel_item, current_handle.freq, current_handle.gain, current_handle.current_q, current_handle.wave_filter_type);
        }

        curve_right.update_Handle(channel_item);

        update_Hpf_Lpf();

        int handle_index = getHandleNum(handle_type);

        ArrayList<Float> temp_arr = new ArrayList<>();

        // HPF and LPF send [filter type, frequency], and the four bell and shelf handles send
        // [gain, frequency, Q]. Every value except the filter type passes through
        // KSTool.scale_one.
        if ((handle_type == KSEnum.PeqHandleType.PeqHandleType_HPF) || (handle_type == KSEnum.PeqHandleType.PeqHandleType_LPF)) {
            temp_arr.add((float) (current_handle.wave_filter_type.enumToInt()));
            // 再追加频率
            temp_arr.add(KSTool.scale_one(current_handle.freq));
        }
        else {
            // 依次追加增益、频率、Q值
            temp_arr.add(KSTool.scale_one(current_handle.gain));
            temp_arr.add(KSTool.scale_one(current_handle.freq));
            temp_arr.add(KSTool.scale_one(current_handle.current_q));
        }

        // Same packet type and handle index as atWaveFilter; only the payload length tells the two
        // forms apart.
        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Peq_0x04_4, channel_item.signal_type, channel_item.channel_num, handle_index, KSEnum.DataType.DataType_Float, temp_arr);
    }

    public void update_Hpf_Lpf() {
        // Shown with one decimal, switching to kHz from 1000 Hz: 1500 gives "1.5kHz" and 80 gives
        // "80.0Hz". String.format uses the default locale, so the decimal mark can differ.
        float hpf_freq = channel_item.handle_item_hpf.freq;
        String high_pass_freq = (hpf_freq >= 1000)
                ? String.format("%.1fkHz",(hpf_freq / 1000))
                : String.format("%.1fHz",hpf_freq);
        top_bar.high_tv.setText(high_pass_freq);

        float lpf_freq = channel_item.handle_item_lpf.freq;
        // The low-pass label is padded with two spaces, after the text for kHz and before it for
        // Hz.
        String low_pass_freq = (lpf_freq >= 1000)
                ? String.format("%.1fkHz  ",(lpf_freq / 1000))
                : String.format("  %.1fHz",lpf_freq);

        top_bar.low_tv.setText(low_pass_freq);
    }

    // MARK: 透传 操作曲线数据 的更新 To Item
    public static void save_Peq_Curve(ChannelItem item, KSEnum.PeqHandleType handle_type, ArrayList<String> temp_arr){
        float gain_result = 0;
        float freq_result = 0;
        float qvalue_result = 0;

        // Starts from the stored values, so anything the message does not carry keeps its current
        // value.
        PeqHandleItem type_handle_item = Center_Sub_Comm_Peq.getHandleItem(handle_type, item);
        KSEnum.Peq_WaveFilterType wave_filter_type = type_handle_item.wave_filter_type;

        // 为 2 的话 暂时为 wave_filter_type
        if (temp_arr.size() == 2) {
            // A two-entry message is [filter type, frequency] and keeps the stored gain and Q. Any
            // other size is read as [gain, frequency, Q], so it needs at least three entries or
            // get throws. Each entry must parse as a float. The filter type is truncated to int,
            // so "3.0" gives 3.
            wave_filter_type = ProHandle.getReceiveWaveFilterType((int) Float.valueOf(temp_arr.get(0)).floatValue());
            freq_result = Float.valueOf(temp_arr.get(1));
            gain_result = type_handle_item.gain;
            qvalue_result = type_handle_item.current_q;
        }
        else{
            gain_result = Float.valueOf(temp_arr.get(0));
            freq_result = Float.valueOf(temp_arr.get(1));
            qvalue_result = Float.valueOf(temp_arr.get(2));
        }

        saveHandleDataToItem(handle_type, item, freq_result, gain_result, qvalue_result, wave_filter_type);
    }
    //MARK: 操作曲线数据 的更新 To Item
    protected static void saveHandleDataToItem(KSEnum.PeqHandleType handle_type, ChannelItem item, float freq_result, float gain_result, float qvalue_result, KSEnum.Peq_WaveFilterType wave_filter_type) {
        // A handle type without a case leaves the item unchanged, unlike getHandleItem, which
        // falls back to the LPF item.
        switch (handle_type) {
            case PeqHandleType_HPF: {
                item.handle_item_hpf.freq = freq_result;
                item.handle_item_hpf.gain = gain_result;
                item.handle_item_hpf.current_q = qvalue_result;
                item.handle_item_hpf.wave_filter_type = wave_filter_type;
            } break;
            case PeqHandleType_LF: {
                item.handle_item_lf.freq = freq_result;
                item.handle_item_lf.gain = gain_result;
                item.handle_item_lf.current_q = qvalue_result;
                item.handle_item_lf.wave_filter_type = wave_filter_type;
            } break;
            case PeqHandleType_LMF: {
                item.handle_item_lmf.freq = freq_result;
                item.handle_item_lmf.gain = gain_result;
                item.handle_item_lmf.current_q = qvalue_result;
                item.handle_item_lmf.wave_filter_type = wave_filter_type;
            } break;
            case PeqHandleType_HMF: {
                item.handle_item_hmf.freq = freq_result;
                item.handle_item_hmf.gain = gain_result;
                item.handle_item_hmf.current_q = qvalue_result;
                item.handle_item_hmf.wave_filter_type = wave_filter_type;
            } break;
            case PeqHandleType_HF: {
                item.handle_item_hf.freq = freq_result;
                item.handle_item_hf.gain = gain_result;
                item.handle_item_hf.current_q = qvalue_result;
                item.handle_item_hf.wave_filter_type = wave_filter_type;
            } break;
            case PeqHandleType_LPF: {
                item.handle_item_lpf.freq = freq_result;
                item.handle_item_lpf.gain = gain_result;
                item.handle_item_lpf.current_q = qvalue_result;
                item.handle_item_lpf.wave_filter_type = wave_filter_type;
            } break;
            default:break;
        }
    }

    // MARK: 透传 按钮数据 的更新 To Item
    public static void save_Peq_Btn(ChannelItem item, int index, String status){
        // status must parse as a float, or Float.valueOf throws NumberFormatException. Below, only
        // zero versus nonzero matters.
        float tempStatus = Float.valueOf(status).floatValue();
        int objIndex = index;

        // Turns the received slot into one meaning: 0 high pass, 1 bypass, 2 low shelf, 3 high
        // shelf, 4 reset, 5 low pass. RS6015/RS6012 use another order; for example index 2 becomes
        // 0 and index 1 becomes 4. update_Peq_Btn repeats this mapping, and both must keep
        // matching the keys the touch handlers send.
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012: {
                switch (index) {
                    case 0: {
                        objIndex = 1;
                    } break;
                    case 1: {
                        objIndex = 4;
                    } break;
                    case 2: {
                        objIndex = 0;
                    } break;
                    case 3: {
                        objIndex = 5;
                    } break;
                    case 4: {
                        objIndex = 2;
                    } break;
                    case 5: {
                        objIndex = 3;
                    } break;
                    default: {

                    } break;
                }

                // 映射后再按信号类型判断是否为重置
                switch (item.signal_type) {
                    // After mapping, a 2 on an FX or USB channel means reset. So on RS6015/RS6012
                    // a received index 4 on such a channel resets the EQ instead of switching the
                    // low shelf.
                    case Signal_FX:
                    case Signal_USB: {
                        if (objIndex == 2) {
                            objIndex = 4;
                        }
                    } break;
                    default: {

                    } break;
                }
            } break;
            case DeviceType_S1_1216:
            case DeviceType_TQ22:
            case DeviceType_MU18:
            case DeviceType_TQ18:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025: {
                // This group maps index 2 to reset only on FX channels; USB channels keep 2 as the
                // low shelf.
                switch (item.signal_type) {
                    case Signal_FX: {
                        switch (index) {
                            case 2: {
                                objIndex = 4;
                            } break;
                            default: {

                            } break;
                        }
                    } break;
                    default: {

                    } break;
                }
            } break;
            default: {
                switch (item.signal_type) {
                    case Signal_FX:
                    case Signal_USB: {
                        if (objIndex == 2) {
                            objIndex = 4;
                        }
                    } break;
                    default: {

                    } break;
                }
            } break;
        }

        // Pass flags become true when status is 0, and shelf flags become true when status is
        // nonzero, matching the values the touch handlers send.
        switch(objIndex) {
            case 0: { // 点击HighPass
                item.peq_high_pass = tempStatus == 0 ? true:false;
            } break;
            case 1: { // 点击PeqByPass
                item.peq_by_pass = tempStatus == 0 ? true:false;
            } break;
            case 2: { // 点击LowShelf
                Boolean bypass = tempStatus == 0 ? false:true;
                PeqHandleItem handle_item = Center_Sub_Comm_Peq.getHandleItem(KSEnum.PeqHandleType.PeqHandleType_LF, item);
                handle_item.shelf_by_pass = bypass;
            } break;
            case 3: { // 点击HighShelf
                Boolean bypass = tempStatus == 0 ? false:true;
                PeqHandleItem handle_item = Center_Sub_Comm_Peq.getHandleItem(KSEnum.PeqHandleType.PeqHandleType_HF, item);
                handle_item.shelf_by_pass = bypass;
            } break;
            case 5: { // 点击LowPass
                item.peq_low_pass = tempStatus == 0 ? true:false;
            } break;
            // Index 4 resets the item's whole EQ through ProHandle.peq_Init.
            case 4: { // 点击了Reset
                resetPara(item);
            } break;
            default:break;
        }
    }

    // MARK: 更新 Peq曲线
    @Override
    public void update_Peq_Curve(ChannelItem item, KSEnum.PeqHandleType handle_type) {
        // The panel must be loaded and canUpdate must accept the item, otherwise nothing is
        // redrawn. The data was already stored by save_Peq_Curve.
        if (!load_ok) return;

        if (!canUpdate(item)) return;

        PeqHandleItem type_handle_item = Center_Sub_Comm_Peq.getHandleItem(handle_type, item);
        curve_peq.drawPeqCurve(handle_type, type_handle_item.freq, type_handle_item.gain, type_handle_item.current_q);

        curve_right.update_Handle(item);

        if (handle_type == KSEnum.PeqHandleType.PeqHandleType_HPF) {
            setHpf_WaveFilterType(type_handle_item.wave_filter_type);

            // The mode button shows the filter type of the selected handle, so it only changes
            // when curHandle is this filter.
            if (curHandle.handle_type == handle_type) {
                // Hpf
                String title = ProHandle.gc_string(ProHandle.getFit_WaveFilterItem(type_handle_item.wave_filter_type));
                top_bar.peqModeBtn.setTitle(title, Basic_Button.ButtonState.UIControlState_Normal);
            }
        }
        else if (handle_type == KSEnum.PeqHandleType.PeqHandleType_LPF) {
            setLpf_WaveFilterType(type_handle_item.wave_filter_type);

            if (curHandle.handle_type == handle_type) {
                String title = ProHandle.gc_string(ProHandle.getFit_WaveFilterItem(type_handle_item.wave_filter_type));
                top_bar.peqModeBtn.setTitle(title, Basic_Button.ButtonState.UIControlState_Normal);
            }
        }
    }

    // MARK: 更新 Peq按钮
    @Override
    public void update_Peq_Btn(ChannelItem item, int index){
        if (!load_ok) return;

        if (!canUpdate(item)) return;

        // Same index mapping as save_Peq_Btn. Here the result picks which control to refresh from
        // the item already updated.
        int objIndex = index;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012: {
                switch (index) {
                    case 0: {
                        objIndex = 1;
                    } break;
                    case 1: {
                        objIndex = 4;
                    } break;
                    case 2: {
                        objIndex = 0;
                    } break;
                    case 3: {
                        objIndex = 5;
                    } break;
                    case 4: {
                        objIndex = 2;
                    } break;
                    case 5: {
                        objIndex = 3;
                    } break;
                    default: {

                    } break;
                }

                // 映射后再按信号类型判断是否为重置
                switch (item.signal_type) {
                    case Signal_FX:
                    case Signal_USB: {
                        if (objIndex == 2) {
                            objIndex = 4;
                        }
                    } break;
                    default: {

                    } break;
                }
            } break;
            case DeviceType_S1_1216:
            case DeviceType_TQ22:
            case DeviceType_MU18:
            case DeviceType_TQ18:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025: {
                switch (item.signal_type) {
                    case Signal_FX: {
                        switch (index) {
                            case 2: {
                                objIndex = 4;
                            } break;
                            default: {

                            } break;
                        }
                    } break;
                    default: {

                    } break;
                }
            } break;
            default: {
                switch (item.signal_type) {
                    case Signal_FX:
                    case Signal_USB: {
                        if (objIndex == 2) {
                            objIndex = 4;
                        }
                    } break;
                    default: {

                    } break;
                }
            } break;
        }

        switch(objIndex) {
            case 0: { // 点击HighPass
                setHighPass(item.peq_high_pass);
            } break;
            case 1: { // 点击PeqByPass
                setPeqByPass(item.peq_by_pass);
            } break;
            case 2: { // 点击LowShelf
                PeqHandleItem handle_item = Center_Sub_Comm_Peq.getHandleItem(KSEnum.PeqHandleType.PeqHandleType_LF, item);
                setLowShelf(handle_item.shelf_by_pass);
            } break;
            case 3: { // 点击HighShelf
                PeqHandleItem handle_item = Center_Sub_Comm_Peq.getHandleItem(KSEnum.PeqHandleType.PeqHandleType_HF, item);
                setHighShelf(handle_item.shelf_by_pass);
            } break;
            case 5: { // 点击LowPass
                setLowPass(item.peq_low_pass);
            } break;
            case 4: { // 点击了Reset
                // Reset changes every handle, so the whole panel is reloaded.
                reload_Display();
            } break;
            default:break;
        }
    }

    @Override
    public void param_Default() {
        if (!load_ok) return;

        // Acts on the selected handle only; if none is selected, nothing happens.
        PeqHandle handle_temp = curve_peq.handle_current;
        if (handle_temp == null) return;

        switch (handle_temp.handle_type) {
            case PeqHandleType_LF: {
                handle_temp.freq = ProParm.freq_lf;
                handle_temp.gain = ProParm.gain_lf;
                handle_temp.current_q = ProParm.currentQ_lf;
            } break;
            case PeqHandleType_LMF: {
                handle_temp.freq = ProParm.freq_lmf;
                handle_temp.gain = ProParm.gain_lmf;
                handle_temp.current_q = ProParm.currentQ_lmf;
            } break;
            case PeqHandleType_HMF: {
                handle_temp.freq = ProParm.freq_hmf;
                handle_temp.gain = ProParm.gain_hmf;
                handle_temp.current_q = ProParm.currentQ_hmf;
            } break;
            case PeqHandleType_HF: {
                handle_temp.freq = ProParm.freq_hf;
                handle_temp.gain = ProParm.gain_hf;
                handle_temp.current_q = ProParm.currentQ_hf;
            } break;
            // The pass filters reset only their frequency, so gain, Q and filter type keep their
            // current values. The default branch is the one LPF takes.
            case PeqHandleType_HPF: {
                handle_temp.freq = ProParm.freq_hpf;
            } break;
            default: {
                handle_temp.freq = ProParm.freq_lpf;
            } break;
        }

        // 派发一次 相关数据
        peqCurveUpdate(handle_temp);

        // Runs after peqCurveUpdate has stored and sent the defaults, so this redraw reads the new
        // values from channel_item.
        this.update_Peq_Curve(channel_item, handle_temp.handle_type);
    }

    //MARK: 获取 Handle Item
    private static PeqHandleItem getHandleItem(KSEnum.PeqHandleType handle_type, ChannelItem item) {
        // Any handle type without its own case, LPF included, returns handle_item_lpf.
        PeqHandleItem handle_item = null;

        switch (handle_type) {
            case PeqHandleType_HPF:
                handle_item = item.handle_item_hpf;
                break;
            case PeqHandleType_LF:
                handle_item = item.handle_item_lf;
                break;
            case PeqHandleType_LMF:
                handle_item = item.handle_item_lmf;
                break;
            case PeqHandleType_HMF:
                handle_item = item.handle_item_hmf;
                break;
            case PeqHandleType_HF:
                handle_item = item.handle_item_hf;
                break;
            default:
                handle_item = item.handle_item_lpf;
                break;
        }

        return handle_item;
    }
}
