/*
 * Builds the notch howl-suppression panel: a parametric EQ curve with draggable handles, four
 * parameter boards for the LF, LMF, HMF and HF bands, and a bottom bar with bypass, reset,
 * high-pass and low-pass buttons. All values live in the shared UIView.setup_item. User edits
 * write to it and post packets to the device: 0x9B for bar buttons and 0x9C for a handle's
 * parameters. Device data arrives through the static save_Fs_Button and save_Fs_Peq, which only
 * write setup_item; update_Fs_Button or update_Fs_Peq must follow to repaint. getHandleNum and
 * getHandleType keep the same 0 to 5 band numbering in both directions.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PeqHandleItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Curve_Peq.Basic_Curve_Peq;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;
import com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Howl_Inhibit_Right extends Howl_Inhibit_Basic {
    protected Peq_Fsfc_Bar top_bar;
    protected Basic_Curve_Peq curve_peq;
    protected PeqHandle curHandle;
    //参数视图
    Howl_Eq_Info_Board lf_boarg, hf_boarg, lmf_boarg, hmf_boarg;

    public Howl_Inhibit_Right(Context context) {
        super(context);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentRight);
        title_tv.setText("陷波啸叫抑制    ");
        lf_boarg = new Howl_Eq_Info_Board(context);
        hf_boarg = new Howl_Eq_Info_Board(context);
        lmf_boarg = new Howl_Eq_Info_Board(context);
        hmf_boarg = new Howl_Eq_Info_Board(context);
        addView(lf_boarg);
        addView(hf_boarg);
        addView(lmf_boarg);
        addView(hmf_boarg);
        // The bottom colour marks which band a board shows; band values reach the boards only
        // through update_Handle.
        lf_boarg.bottom_color = R.color.LF_On;
        hf_boarg.bottom_color = R.color.HF_On;
        lmf_boarg.bottom_color = R.color.LMF_On;
        hmf_boarg.bottom_color = R.color.HMF_On_Blue;
        top_bar = new Peq_Fsfc_Bar(context);
        addView(top_bar);
        curve_peq = new Basic_Curve_Peq(context);
        curve_peq.howl_inhibit = true;
        int[] bigArray = {0, -10, -20, -30, -40};
        curve_peq.setGainArray(bigArray);
        // Indices into the gain array above, so the 0, -20 and -40 dB entries get the emphasised
        // lines.
        int[] bigLineIndexArray = {0, 2, 4};
        curve_peq.gainBigLineIndexArray = bigLineIndexArray;
        addView(curve_peq);
        top_bar.setPeq_Top_BarListener(new Peq_Fsfc_Bar.Peq_Fsfc_Bar_Delegate() {
            @Override
            public void onButtonTouch(Basic_Button btn_item) {
                // The bar buttons post 0x9B with sub-index 0 for bypass, 1 for reset, 2 for high
                // pass and 3 for low pass; save_Fs_Button decodes incoming packets by the same
                // numbers.
                if (btn_item.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqFocus) {
                    btn_item.setSelecte_me(!btn_item.selecte_me);
                    Boolean showFlag = btn_item.selecte_me;
                    setPeqByPass(showFlag);
                    UIView.setup_item.peq_by_pass = showFlag;
                    // The device value is inverted: selected sends 0 and unselected sends 1, and
                    // save_Fs_Button maps 0 back to true.
                    int value = showFlag ? 0 : 1;
                    KSSendData.post_Com(null, KSEnum.PacketType.Packet_Fs_Button_0x9B_155,
                            KSEnum.SignalType.Signal_None, 0, 0, KSEnum.DataType.DataType_Float, value);
                } else if (btn_item.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_ResetPeq) {
                    //重置Peq参数
                    Confirm_Operation co = ProHandle.confirm();
                    co.setDetail(R.string.home_022);
                    show_Dialog(co, UILogic.tip_popW, UILogic.tip_popH);
                    co.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                        @Override
                        public void confirm() {
                            // resetPara reinitialises the shared PEQ values and reloads, so the
                            // view shows the defaults before the reset command (sub-index 1) is
                            // posted; cancel changes nothing.
                            resetPara();
                            reload_All();
                            int value = 0;
                            KSSendData.post_Com(null, KSEnum.PacketType.Packet_Fs_Button_0x9B_155,
                                    KSEnum.SignalType.Signal_None, 0, 1, KSEnum.DataType.DataType_Float, value);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else if (btn_item.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_HighPass) {
                    // Same toggle-and-invert pattern as bypass, with sub-index 2; the low-pass
                    // branch below uses sub-index 3.
                    btn_item.setSelecte_me(!btn_item.selecte_me);
                    Boolean showFlag = btn_item.selecte_me;
                    setHighPass(showFlag);
                    UIView.setup_item.peq_high_pass = showFlag;
                    int value = showFlag ? 0 : 1;
                    KSSendData.post_Com(null, KSEnum.PacketType.Packet_Fs_Button_0x9B_155,
                            KSEnum.SignalType.Signal_None, 0, 2, KSEnum.DataType.DataType_Int, value);
                } else if (btn_item.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_LowPass) {
                    btn_item.setSelecte_me(!btn_item.selecte_me);
                    Boolean showFlag = btn_item.selecte_me;
                    setLowPass(showFlag);
                    UIView.setup_item.peq_low_pass = showFlag;
                    int value = showFlag ? 0 : 1;
                    KSSendData.post_Com(null, KSEnum.PacketType.Packet_Fs_Button_0x9B_155,
                            KSEnum.SignalType.Signal_None, 0, 3, KSEnum.DataType.DataType_Int, value);
                }
            }
        });
        curve_peq.setCurve_PeqListener(new Basic_Curve_Peq.Basic_Curve_PeqListener() {
            @Override
            public void peqHandleDown(PeqHandle handle) {
                curHandle = handle;
            }

            @Override
            public void peqCurveUpdate(PeqHandle cur_handle) {
                //更新内部参数
                KSEnum.PeqHandleType handle_type = cur_handle.handle_type;
                // Maps the dragged handle to its stored band item; for the two pass filters the
                // bar button title also shows the frequency.
                PeqHandleItem upHandle = null;
                if (handle_type == KSEnum.PeqHandleType.PeqHandleType_HPF) {
                    upHandle = UIView.setup_item.handle_item_hpf;
                    float freq = cur_handle.freq;
                    String freq_des = "";
                    // Frequencies of 1000 and above are shown in kHz with one decimal, e.g. 2500
                    // gives 2.5kHz and 850 gives 850.0Hz.
                    if (freq >= 1000) {
                        freq_des = String.format("%.1fkHz", (freq / 1000));
                    } else {
                        freq_des = String.format("%.1fHz", freq);
                    }
                    top_bar.high_pass_btn.setTitle(freq_des, Basic_Button.ButtonState.UIControlState_Normal);
                } else if (handle_type == KSEnum.PeqHandleType.PeqHandleType_LF) {
                    upHandle = UIView.setup_item.handle_item_lf;
                } else if (handle_type == KSEnum.PeqHandleType.PeqHandleType_LMF) {
                    upHandle = UIView.setup_item.handle_item_lmf;
                } else if (handle_type == KSEnum.PeqHandleType.PeqHandleType_HMF) {
                    upHandle = UIView.setup_item.handle_item_hmf;
                } else if (handle_type == KSEnum.PeqHandleType.PeqHandleType_HF) {
                    upHandle = UIView.setup_item.handle_item_hf;
                } else if (handle_type == KSEnum.PeqHandleType.PeqHandleType_LPF) {
                    upHandle = UIView.setup_item.handle_item_lpf;
                    float freq = cur_handle.freq;
                    String freq_des = "";
                    if (freq >= 1000) {
                        freq_des = String.format("%.1fkHz", (freq / 1000));
                    } else {
                        freq_des = String.format("%.1fHz", freq);
                    }
                    top_bar.low_pass_btn.setTitle(freq_des, Basic_Button.ButtonState.UIControlState_Normal);
                }
                // Only q, frequency and gain are copied into the shared item; a handle type that
                // matches no branch leaves upHandle null, so nothing is stored.
                if (upHandle != null) {
                    upHandle.current_q = cur_handle.current_q;
                    upHandle.freq = cur_handle.freq;
                    upHandle.gain = cur_handle.gain;
                }
                // Refreshes the band's board from the shared item just updated, so it must come
                // after the copy above.
                update_Handle(handle_type);
                //发送参数
                int handleIndex = getHandleNum(handle_type);
                ArrayList<Float> dataArray = new ArrayList<>();
                // Pass filters send filter type and frequency. Bands send gain, frequency and q in
                // that order, the same order save_Fs_Peq reads back from a three-value list.
                if (handle_type == KSEnum.PeqHandleType.PeqHandleType_HPF || handle_type == KSEnum.PeqHandleType.PeqHandleType_LPF) {
                    dataArray.add((float) cur_handle.wave_filter_type.enumToInt());
                    dataArray.add((KSTool.scale_one(cur_handle.freq)));
                } else {
                    dataArray.add(KSTool.scale_one(cur_handle.gain));
                    dataArray.add(KSTool.scale_one(cur_handle.freq));
                    dataArray.add((KSTool.scale_one(cur_handle.current_q)));
                }
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Fs_Peq_0x9C_156,
                        KSEnum.SignalType.Signal_None, 0, handleIndex, KSEnum.DataType.DataType_Float, dataArray);
            }
        });
    }

    //执行参数的更新
    public void update_Handle(KSEnum.PeqHandleType handleType) {
        KSEnum.PeqHandleType curHandleType = handleType;
        // Only LF, LMF, HMF and HF have a board to refresh; for the pass filters, peqCurveUpdate
        // shows the frequency in the bar button title.
        if (curHandleType == KSEnum.PeqHandleType.PeqHandleType_HPF) {
            PeqHandleItem cur_handle = UIView.setup_item.handle_item_hpf;
        } else if (curHandleType == KSEnum.PeqHandleType.PeqHandleType_LF) {
            PeqHandleItem cur_handle = UIView.setup_item.handle_item_lf;
            lf_boarg.update_Handle(handleType, cur_handle);
        } else if (curHandleType == KSEnum.PeqHandleType.PeqHandleType_LMF) {
            PeqHandleItem cur_handle = UIView.setup_item.handle_item_lmf;
            lmf_boarg.update_Handle(handleType, cur_handle);
        } else if (curHandleType == KSEnum.PeqHandleType.PeqHandleType_HMF) {
            PeqHandleItem cur_handle = UIView.setup_item.handle_item_hmf;
            hmf_boarg.update_Handle(handleType, cur_handle);
        } else if (curHandleType == KSEnum.PeqHandleType.PeqHandleType_HF) {
            PeqHandleItem cur_handle = UIView.setup_item.handle_item_hf;
            hf_boarg.update_Handle(handleType, cur_handle);
        } else if (curHandleType == KSEnum.PeqHandleType.PeqHandleType_LPF) {
            PeqHandleItem cur_handle = UIView.setup_item.handle_item_lpf;
        }
    }

    /**
     * Keeps the bar button and the curve in step; reload_All uses this setter and the two below to
     * apply the stored flags.
     */
    public void setPeqByPass(Boolean by_pass) {
        top_bar.peq_focus_btn.setSelecte_me(by_pass);
        curve_peq.peq_by_pass(by_pass);
    }

    public void setHighPass(Boolean isOn) {
        top_bar.high_pass_btn.setSelecte_me(isOn);
        curve_peq.setutHighPass(isOn);
    }

    public void setLowPass(Boolean isOn) {
        top_bar.low_pass_btn.setSelecte_me(isOn);
        curve_peq.setutLowPass(isOn);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        //操作面板
        size_h = height / 5;
        size_w = size_h;
        spaceY = size_h / 20;
        spaceX = spaceY;
        org_x = width - size_w - spaceX;
        org_y = title_tv.max_y + spaceY;
        hmf_boarg.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = org_x - size_w - spaceX;
        lf_boarg.setFrame_2(org_x, org_y, size_w, size_h);
        org_y = org_y + size_h + spaceY;
        lmf_boarg.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = org_x + size_w + spaceX;
        hf_boarg.setFrame_2(org_x, org_y, size_w, size_h);
        //底部按钮
        spaceY = UILogic.longBarH / 2;
        org_x = spaceX;
        size_w = lmf_boarg.min_x - org_x - spaceX;
        size_h = UILogic.longBarH;
        org_y = height - size_h - spaceY;
        top_bar.setFrame_2(org_x, org_y, size_w, size_h);
        // Peq视图
        org_y = hmf_boarg.min_y;
        size_h = top_bar.min_y - org_y - spaceY;
        curve_peq.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public int getHandleNum(KSEnum.PeqHandleType type) {
        // Inverse of getHandleType; any type not listed, including HPF, gives 0.
        int num = 0;
        switch (type) {
            case PeqHandleType_LF:
                num = 1;
                break;
            case PeqHandleType_LMF:
                num = 2;
                break;
            case PeqHandleType_HMF:
                num = 3;
                break;
            case PeqHandleType_HF:
                num = 4;
                break;
            case PeqHandleType_LPF:
                num = 5;
                break;
        }
        return num;
    }

    public static KSEnum.PeqHandleType getHandleType(int value) {
        // Numbers outside 0 to 5 give PeqHandleType_None, which save_Fs_Peq ignores.
        KSEnum.PeqHandleType bigIndex = KSEnum.PeqHandleType.PeqHandleType_None;
        if (value == 0) {
            bigIndex = KSEnum.PeqHandleType.PeqHandleType_HPF;
        } else if (value == 1) {
            bigIndex = KSEnum.PeqHandleType.PeqHandleType_LF;
        } else if (value == 2) {
            bigIndex = KSEnum.PeqHandleType.PeqHandleType_LMF;
        } else if (value == 3) {
            bigIndex = KSEnum.PeqHandleType.PeqHandleType_HMF;
        } else if (value == 4) {
            bigIndex = KSEnum.PeqHandleType.PeqHandleType_HF;
        } else if (value == 5) {
            bigIndex = KSEnum.PeqHandleType.PeqHandleType_LPF;
        }
        return bigIndex;
    }

    /**
     * Applies the three stored flags, then redraws all six handles from setup_item; each redraw
     * also refreshes the matching board.
     */
    public void reload_All() {
        setPeqByPass(UIView.setup_item.peq_by_pass);
        setHighPass(UIView.setup_item.peq_high_pass);
        setLowPass(UIView.setup_item.peq_low_pass);
        update_draw_Curve(KSEnum.PeqHandleType.PeqHandleType_HPF);
        update_draw_Curve(KSEnum.PeqHandleType.PeqHandleType_LMF);
        update_draw_Curve(KSEnum.PeqHandleType.PeqHandleType_HMF);
        update_draw_Curve(KSEnum.PeqHandleType.PeqHandleType_HF);
        update_draw_Curve(KSEnum.PeqHandleType.PeqHandleType_LPF);
        update_draw_Curve(KSEnum.PeqHandleType.PeqHandleType_LF);
    }

    //更新图像状态
    public void update_draw_Curve(KSEnum.PeqHandleType handle_type) {
        // All three values stay 0 when the type matches no branch, e.g. PeqHandleType_None from an
        // out-of-range index passed to update_Fs_Peq.
        float freq = 0.0f;
        float gain = 0.0f;
        float cur_q = 0.0f;
        if (handle_type == KSEnum.PeqHandleType.PeqHandleType_HPF) {
            PeqHandleItem handle_item = UIView.setup_item.handle_item_hpf;
            freq = handle_item.freq;
            gain = handle_item.gain;
            cur_q = handle_item.current_q;
        } else if (handle_type == KSEnum.PeqHandleType.PeqHandleType_LF) {
            PeqHandleItem handle_item = UIView.setup_item.handle_item_lf;
            freq = handle_item.freq;
            gain = handle_item.gain;
            cur_q = handle_item.current_q;
        } else if (handle_type == KSEnum.PeqHandleType.PeqHandleType_LMF) {
            PeqHandleItem handle_item = UIView.setup_item.handle_item_lmf;
            freq = handle_item.freq;
            gain = handle_item.gain;
            cur_q = handle_item.current_q;
        } else if (handle_type == KSEnum.PeqHandleType.PeqHandleType_HMF) {
            PeqHandleItem handle_item = UIView.setup_item.handle_item_hmf;
            freq = handle_item.freq;
            gain = handle_item.gain;
            cur_q = handle_item.current_q;
        } else if (handle_type == KSEnum.PeqHandleType.PeqHandleType_HF) {
            PeqHandleItem handle_item = UIView.setup_item.handle_item_hf;
            freq = handle_item.freq;
            gain = handle_item.gain;
            cur_q = handle_item.current_q;
        } else if (handle_type == KSEnum.PeqHandleType.PeqHandleType_LPF) {
            PeqHandleItem handle_item = UIView.setup_item.handle_item_lpf;
            freq = handle_item.freq;
            gain = handle_item.gain;
            cur_q = handle_item.current_q;
        }
        curve_peq.drawPeqCurve(handle_type, freq, gain, cur_q);
        // Curve first, then board, both from the same stored item.
        update_Handle(handle_type);
    }

    public static void save_Fs_Button(int type, String value) {
        // Integer.valueOf throws NumberFormatException on non-numeric text, even for type 1, which
        // does not otherwise use the value. For the three flags, 0 means on, matching what the
        // button handlers send.
        int jian_value = Integer.valueOf(value);
        if (type == 0) {
            setup_item.peq_by_pass = (jian_value == 0) ? true : false;
        } else if (type == 1) {
            //重置Peq参数
            ProHandle.fs_Peq_Init();
        } else if (type == 2) {
            setup_item.peq_high_pass = (jian_value == 0) ? true : false;
        } else if (type == 3) {
            setup_item.peq_low_pass = (jian_value == 0) ? true : false;
        }
    }

    /**
     * Sets a band's stored gain, frequency and q from a list in that order. Unknown indices and
     * lists of any other length leave setup_item unchanged, and Float.valueOf throws on
     * non-numeric text. Nothing is redrawn until update_Fs_Peq runs.
     */
    public static void save_Fs_Peq(int peq_index, ArrayList<String> value) {
        KSEnum.PeqHandleType big_index = getHandleType(peq_index);
        PeqHandleItem cur;
        switch (big_index) {
            case PeqHandleType_HPF:
                cur = setup_item.handle_item_hpf;
                break;
            case PeqHandleType_LF:
                cur = setup_item.handle_item_lf;
                break;
            case PeqHandleType_LMF:
                cur = setup_item.handle_item_lmf;
                break;
            case PeqHandleType_HMF:
                cur = setup_item.handle_item_hmf;
                break;
            case PeqHandleType_HF:
                cur = setup_item.handle_item_hf;
                break;
            case PeqHandleType_LPF:
                cur = setup_item.handle_item_lpf;
                break;
            default:
                cur = null;
                break;
        }
        if (cur != null) {
            if (value.size() == 3) {
                cur.current_q = Float.valueOf(value.get(2));
                cur.freq = Float.valueOf(value.get(1));
                cur.gain = Float.valueOf(value.get(0));
            }
        }
    }

    /**
     * The index is not used; the whole panel is rebuilt from setup_item.
     */
    public void update_Fs_Button(int index) {
        reload_All();
    }

    /**
     * Redraws only the band with this index, after save_Fs_Peq has stored it.
     */
    public void update_Fs_Peq(int index) {
        update_draw_Curve(getHandleType(index));
    }

    /**
     * Reinitialises the shared PEQ values and redraws; it posts nothing itself, since the reset
     * confirm handler sends the packet.
     */
    public void resetPara() {
        ProHandle.fs_Peq_Init();
        reload_All();
    }
}
