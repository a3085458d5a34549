/*
 * Groups the app's enumerations as nested enums of one class. Enums declared with an int keep it
 * in a final field set by a private constructor and return it through enumToInt. That code can
 * differ from the ordinal: LoopType_Order is declared first yet returns 2. Enums without one yield
 * only ordinal(), which shifts whenever constants are inserted or reordered. Only LoopType offers
 * a reverse lookup, and several enums repeat a code across constants, so code-to-constant is not
 * always one-to-one.
 */
package com.drameto.AppPro;

public class KSEnum {

    public enum LoopType {

        // 0-list loop, 1-single, 2-order, 3-random

        LoopType_Order(2),
        LoopType_Single(1),
        LoopType_ListLoop(0),
        LoopType_Random(3);

        private final int value;
        private LoopType (int init_value) { value = init_value; }
        public int enumToInt() { return value; }

        /**
         * Reverse of enumToInt: 1, 2 and 3 map to Single, Order and Random. Every other int,
         * including 0, negatives and out-of-range values, falls through to LoopType_ListLoop, so
         * it never throws and intToEnum(x.enumToInt()) returns x for all four constants.
         */
        public static LoopType intToEnum(int i)
        {
            switch (i)
            {
                case 1 : return LoopType_Single;
                case 2 : return LoopType_Order;
                case 3 : return LoopType_Random;
                default: return LoopType_ListLoop;
            }
        }
    }

    /**
     * No explicit codes, so each constant's only number is its ordinal, from ChannelType_Mono at 0
     * to ChannelType_BLE at 13; adding a constant in the middle shifts every later one.
     */
    public enum ChannelType
    {
        ChannelType_Mono,
        ChannelType_FX,
        ChannelType_USB,
        ChannelType_AES,
        ChannelType_AESOUT,
        ChannelType_AUX,
        ChannelType_MTRX,
        ChannelType_DCA,
        ChannelType_Main,
        ChannelType_Monitor,
        ChannelType_None,
        ChannelType_GlobalPreset,
        ChannelType_CUE,
        ChannelType_BLE
    }

    /**
     * Effect_Type_Blank and Effect_Type_Guitar both return 6, so a code of 6 alone cannot tell
     * them apart. Codes 9 to 14 belong to no constant, and Effect_Type_Echo_Reverb returns 15
     * although its ordinal is 10.
     */
    public enum Effect_Type
    {
        Effect_Type_Chorus(0),
        Effect_Type_Flanger(1),
        Effect_Type_PitchShift(2),
        Effect_Type_Echo(3),
        Effect_Type_StereoDelay(4),
        Effect_Type_Reverb(5),
        Effect_Type_Blank(6),
        Effect_Type_Guitar(6),
        Effect_Type_Single_Delay(7),
        Effect_Type_Guitar_1216(8),
        Effect_Type_Echo_Reverb(15);

        private final int value;
        private Effect_Type (int init_value) { value = init_value; }
        public int enumToInt() { return value; }
    }


    /**
     * Codes 0 to 5 match the declaration order, so enumToInt equals ordinal() for every route
     * type.
     */
    public enum KSRoutType
    {
        RoutType_Off(0),
        RoutType_AUX(1),
        RoutType_FX(2),
        RoutType_MTRX(3),
        RoutType_AesOut(4),
        RoutType_Monitor(5);

        private final int value;
        private KSRoutType (int init_value) { value = init_value; }
        public int enumToInt() { return value; }
    }

    /**
     * enumToInt equals ordinal() from Signal_Main at 0 through Signal_Monitor at 12. Signal_None
     * is the exception, with ordinal 13 but code 153, so arithmetic on ordinals does not reach its
     * code.
     */
    public enum SignalType
    {
        Signal_Main(0),
        Signal_Mono(1),
        Signal_AUX(2),
        Signal_FX(3),
        Signal_MTRX(4),
        Signal_DCA(5),
        Signal_Stein(6),
        Signal_USB(7),
        Signal_GlobalPreset(8),
        Signal_MuteGroup(9),
        Signal_FxEffect(10),
        Signal_AesOut(11),
        Signal_Monitor(12),
        Signal_None(153);

        private final int value;
        private SignalType (int init_value) { value = init_value; }
        public int enumToInt() { return value; }
    }

    /**
     * Codes 0, 1 and 2 follow the declaration order, matching the ordinals.
     */
    public enum DataType
    {
        DataType_Int(0),
        DataType_Float(1),
        DataType_CharPointer(2);

        private final int value;
        private DataType (int init_value) { value = init_value; }
        public int enumToInt() { return value; }
    }

    /**
     * Each constant's name ends with its code in hex and then decimal: for example,
     * Packet_Btn_Mute_0x03_3 holds 0x03 = 3. The constants are not sorted by code. Three codes are
     * shared: 0xb5 by Packet_Btn_Gate and Packet_Slider_Test, 0x57 by Packet_Slider_Automix_Weight
     * and Packet_Preset_Scene, and 0x58 by Packet_Btn_Automix_Channel and Packet_Sleep_Setup. For
     * those three codes, enumToInt cannot be inverted by value.
     */
    public enum PacketType
    {

        Packet_NoThing_0x00_0 (0),
        Packet_AcToClient_0xab_171(0xab),
        Packet_RequestData_0xac_172(0xac),
        Packet_HeartAcToClient_0xad_173(0xad),
        Packet_EndSynchroData_0xae_174(0xae),
        Packet_disConnected_0xba_186(0xba),

        Packet_Slider_Home_0x01_1 (0x01),
        Packet_Btn_Solo_0x02_2 (0x02),
        Packet_Btn_Mute_0x03_3 (0x03),

        Packet_Peq_0x04_4 (0x04),
        Packet_Btn_Peq_0xb4_180 (0xb4),

        Packet_Btn_Gate_0xb5_181 (0xb5),
        Packet_Slider_Gate_0x05_5 (0x05),

        Packet_Btn_Comp_0xb6_182 (0xb6),
        Packet_Slider_Comp_0x06_6 (0x06),

        Packet_Btn_Copy_0x07_7 (0x07),

        Packet_Preset_0x08_8 (0x08),
        Packet_Setup_0x09_9 (0x09),

        Packet_Slider_Geq_0x0a_10 (0x0a),
        Packet_Btn_Geq_0x0b_11 (0x0b),

        Packet_Btn_MuteGroup_Mute_0x0d_13 (0x0d),
        Packet_Btn_MuteGroup_SubBtn_0x0c_12 (0x0c),

        Packet_Btn_Dca_Group_0x0e_14 (0x0e),
        Packet_Btn_Dca_GroupMute_0x0f_15(0x0f),

        Packet_EffectType_0x31_49 (0x31),
        Packet_Btn_Effect_0x29_41 (0x29),
        Packet_Slider_EffectHlpf_0x30_48 (0x30),
        Packet_Slider_EffectType_0x28_40 (0x28),

        Packet_Btn_RecStart_0x23_35(0x23),
        Packet_Btn_RecStop_0x24_36(0x24),
        Packet_Btn_RecTime_0x25_37(0x25),
        Packet_Btn_RecBus_0x27_39(0x27),

        Packet_Btn_Doc_List_0x19_25 (0x19),

        Packet_Btn_Usb_ControlBar_0x12_18 (0x12),
        Packet_Btn_Usb_Play_0x13_19 (0x13),
        Packet_Btn_Usb_Pause_0x14_20 (0x14),
        Packet_Btn_Usb_PlayMusic_0x97_151 (0x97),
        Packet_Btn_Usb_TouchDown_0x20_32 (0x20),
        Packet_Btn_Usb_TouchMove_0x21_33 (0x21),
        Packet_Btn_Usb_TouchUp_0x22_34 (0x22),

        Packet_Play_allTime_0x17_23 (0x17),
        Packet_Play_CurrentTime_0x18_24 (0x18),
        Packet_Play_Exceptions_0x15_21 (0x15),
        Packet_Play_MusicList_0x16_22 (0x16),

        Packet_Usb_Connected_0x32_50 (0x32),

        Packet_ElectLocation_0x40_64 (0x40),
        Packet_Btn_ResetClear_0x41_65 (0x41),

        Packet_Noise_0x61_97 (0x61),

        Packet_Slider_HomeElect_0x10_16 (0x10),
        Packet_Slider_CompElect_0x11_17 (0x11),
        Packet_Slider_Automix_Weight_0x57_87 (0x57),

        Packet_Preset_Scene_0x57_87 (0x57),
        Packet_Btn_Automix_Channel_0x58_88 (0x58),
        Packet_Sleep_Setup_0x58_88 (0x58),
        Packet_Slider_Automix_H_0x59_89 (0x59),
        Packet_Slider_Automix_Enable_0x60_96 (0x60),

        Packet_Preset_Receive_Mono_St_0x50_80 (0x50),
        Packet_Preset_Recall_Mono_St_0x51_81 (0x51),
        Packet_Preset_More_Mono_St_0x52_82 (0x52),
        Packet_Preset_Omit_Mono_St_0x53_83 (0x53),

        Packet_Preset_Receive_Other_0x54_84 (0x54),
        Packet_Preset_Recall_Other_0x55_85 (0x55),
        Packet_Preset_More_Other_0x56_86 (0x56),

        Packet_Slider_Brightness_0x91_145 (0x91),
        Packet_Btn_SideBar_0x92_146 (0x92),
        Packet_Btn_QuickScene_0x93_147 (0x93),
        Packet_Btn_Assign_0x94_148 (0x94),
        Packet_HomeElect_0x96_150 (0x96),
        Packet_EffectTypes_0x98_152 (0x98),

        Packet_HomePage_0x99_153 (0x99),
        Packet_Fader_0x9A_154 (0x9a),

        Packet_Fs_Button_0x9B_155 (0x9b),
        Packet_Fs_Peq_0x9C_156 (0x9c),
        Packet_Fs_Type_Selete_0x9D_157 (0x9D),

        Packet_Automix_Voice_DB_0x9E_158 (0x9e),
        Packet_Soft_Version_0x9F_159 (0x9f),

        /**
         * 0xFF is the largest code declared, so every PacketType code lies in 0 to 255 and fits in
         * one unsigned byte.
         */
        Packet_Json_Emit_0xFF_255 (0xFF),
        Packet_Slider_Test_0xb5_181(0xb5);


        private final int value;

        private PacketType (int init_value)
        {
            value = init_value;
        }
        public int enumToInt() { return value; }
    }

    public enum PresetOperateType
    {
        PresetOperateType_Receive,
        PresetOperateType_Recall,
        PresetOperateType_Copy,
        PresetOperateType_Delete,
        PresetOperateType_Save,
        PresetOperateType_Omit
    }
    /**
     * No explicit codes; its thirteen constants take ordinals 0 to 12 in declaration order,
     * PresetOperate_SubType_Receive_Int first and PresetChildType_Auto_Load last.
     */
    public enum PresetOperate_SubType
    {
        PresetOperate_SubType_Receive_Int,
        PresetOperate_SubType_Receive_Usb,
        PresetOperate_SubType_Recall_Fac,
        PresetOperate_SubType_Recall_Int,
        PresetOperate_SubType_Recall_Usb,
        PresetOperate_SubType_Copy_To_Usb,
        PresetOperate_SubType_Copy_To_Int,
        PresetOperate_SubType_Delete,
        PresetChildType_SubType_Save,
        PresetChildType_Omit_level,
        PresetChildType_Omit_name,
        PresetChildType_Omit_phantom,
        PresetChildType_Auto_Load
    }
    public enum PresetChildType
    {
        PresetChildType_Fac ,
        PresetChildType_Int ,
        PresetChildType_Usb ,
        PresetChildType_None
    }

    /**
     * PeqHandleType_None takes ordinal 0, leaving 1 to 6 for HPF, LF, LMF, HMF, HF and LPF in that
     * order; the trailing comma after the last constant is legal Java.
     */
    public enum PeqHandleType
    {
        PeqHandleType_None,
        PeqHandleType_HPF,
        PeqHandleType_LF,
        PeqHandleType_LMF,
        PeqHandleType_HMF,
        PeqHandleType_HF,
        PeqHandleType_LPF,
    }

    /**
     * Codes 0 to 2 equal the ordinals.
     */
    public enum NoiseType
    {
        NoiseType_Sine(0),
        NoiseType_White(1),
        NoiseType_Pink(2);
        private final int value;
        private NoiseType (int init_value) { value = init_value; }
        public int enumToInt() { return value; }
    }

    /**
     * Codes do not follow declaration order: ButterWorth_18, declared second, returns 0x03, and
     * Bessel_12, declared fourth, returns 0x01. The eight codes still cover 0x00 to 0x07 once
     * each, so each code maps to exactly one constant.
     */
    public enum Peq_WaveFilterType
    {
        ButterWorth_12(0x00),
        ButterWorth_18(0x03),
        ButterWorth_24(0x05),
        Bessel_12(0x01),
        Bessel_18(0x04),
        Bessel_24(0x06),
        Linkwitz_12(0x02),
        Linkwitz_24(0x07);
        private final int value;
        private Peq_WaveFilterType (int init_value) { value = init_value; }
        public int enumToInt() { return value; }
    }

    public enum Curve_Info_PresseType
    {
        Curve_Info_PresseType_Freq,
        Curve_Info_PresseType_Gain,
        Curve_Info_PresseType_Q
    }

    /**
     * Codes 0 to 3 equal the ordinals, from Fader_PsFdr at 0 to Fader_PreAll at 3.
     */
    public enum Fader_Type
    {
        Fader_PsFdr(0),
        Fader_PreFdr(1),
        Fader_PrDyn(2),
        Fader_PreAll(3);
        private final int value;
        private Fader_Type (int init_value) { value = init_value; }
        public int enumToInt() { return value; }
    }

    /**
     * Twenty constants with no explicit codes, so their ordinals run 0 to 19, DeviceType_TQ22
     * first and DeviceType_get_from_Detect last.
     */
    public enum DeviceType
    {
        DeviceType_TQ22,
        DeviceType_MU22,
        DeviceType_TQ18,
        DeviceType_MD18,
        DeviceType_S1_1216,
        DeviceType_S1_1216_U,
        DeviceType_S2_1218_2025,
        DeviceType_MU18,
        DeviceType_RS6015,
        DeviceType_RS6012,
        DeviceType_TF10,
        DeviceType_TF12,
        DeviceType_MG12,
        DeviceType_LJYZY_20,
        DeviceType_Default,
        DeviceType_Test,
        DeviceType_RS8080,
        DeviceType_Discoloration,
        DeviceType_LED,
        DeviceType_get_from_Detect
    }

    /**
     * Host_Computer_Type and every enum after it carry no explicit code, so each constant's only
     * number is its ordinal: for example, Host_As_Client is 2 and SimElect_Red is 3.
     */
    public enum Host_Computer_Type
    {
        Host_As_Server,
        Host_As_Backup,
        Host_As_Client
    }

    public enum SimElectType
    {
        SimElect_OFF,
        SimElect_Yellow,
        SimElect_Green,
        SimElect_Red
    }

    public enum Ch_IO_Type
    {
        Input_Channel,
        Output_Channel,
        Other_Channel
    }
    public enum Show_Page_Type
    {
        Show_Page_None,
        Show_Page_Sub,
        Show_Page_Home,
    }

    public enum Over_Nav_Type
    {
        Over_Nav_Left,
        Over_Nav_Center,
        Over_Nav_Right
    }
    public enum Axis_Link_At
    {
        Axis_Link_None,
        Axis_Link_Left,
        Axis_Link_Right
    }

    public enum TransType
    {
        TransType_Udp,
        TransType_Tcp,
        TransType_Ble
    }

    public enum Ble_ST_Type
    {
        Ble_ST_unAssign,
        Ble_ST_BlueTooth,
        Ble_ST_Aes
    }

    public enum Syn_State
    {
        Syn_State_No,
        Syn_State_Doing,
        Syn_State_Ok
    }

    /**
     * Jump_Type_Default has ordinal 5, not 0, so values()[0] is Jump_Type_Comm.
     */
    public enum Jump_Type
    {
        Jump_Type_Comm,
        Jump_Type_Menu,
        Jump_Type_Scene,
        Jump_Type_MuteGroup,
        Jump_Type_Overview,
        Jump_Type_Default,
        Jump_Type_ChannelFade
    }
}
