/*
 * A playback control bar of five buttons (menu, previous, play/pause, next, loop mode) that turns
 * taps into command packets sent through KSSendData.post_Com for channel_item. It has two looks: a
 * simple popup style with highlighted images, and a full player style where play and loop use the
 * selected state. inSimple chooses the images, the layout and the loop-mode cycle. loop_type is
 * shared state: btn_Touch advances it by device type, setLoopType redraws its icon, and the loop
 * packet encodes it. Play taps may also call the optional Player_Control_Bar_Listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.ksandriodapp.R;

public class Player_Control_Bar extends UIView implements Basic_Button.ButtonTap_Listener
{
    /**
     * Optional; only told about play taps on device types that have no Pause packet.
     */
    private Player_Control_Bar_Listener delegate;
    Basic_Button menu_btn;
    Basic_Button pre_btn;
    Basic_Button play_btn;
    Basic_Button next_btn;
    Basic_Button loop_btn;

    Boolean usb_mode = true;
    Boolean inSimple = false;

    public ChannelItem channel_item;

    public Player_Control_Bar(Context context)
    {
        super(context);

        addView(menu_btn = new Basic_Button(context));
        addView(pre_btn = new Basic_Button(context));
        addView(play_btn = new Basic_Button(context));
        addView(next_btn = new Basic_Button(context));
        addView(loop_btn = new Basic_Button(context));

        menu_btn.setDelegate(this);
        pre_btn.setDelegate(this);
        play_btn.setDelegate(this);
        next_btn.setDelegate(this);
        loop_btn.setDelegate(this);

        // control_enabled switches only pre, play, next and loop; menu stays usable.
        control_enabled(true);

        // loop_type must be set before setInSimple, which ends by reapplying
        // setLoopType(loop_type).
        setLoopType(KSEnum.LoopType.LoopType_ListLoop);

        setInSimple(false);

        // Starting selected means the first play tap clears the flag and sends the Play packet.
        play_btn.setSelecte_me(true);
    }

    public void setUsb_mode(Boolean usb_mode)
    {
        this.usb_mode = usb_mode;

        // Only the false case acts, hiding menu and loop; nothing in this method shows them again.
        if(!usb_mode)
        {
            menu_btn.hidden(true);
            loop_btn.hidden(true);
        }
    }
    public void setInSimple(Boolean inSimple)
    {
        this.inSimple = inSimple;

        if(inSimple)
        {
            menu_btn.setBgImage(R.mipmap.pop_song_list_off, Basic_Button.ButtonState.UIControlState_Normal);
            menu_btn.setBgImage(R.mipmap.pop_song_list_on, Basic_Button.ButtonState.UIControlState_Hilighted);

            pre_btn.setBgImage(R.mipmap.pop_song_pre_off, Basic_Button.ButtonState.UIControlState_Normal);
            pre_btn.setBgImage(R.mipmap.pop_song_pre_on, Basic_Button.ButtonState.UIControlState_Hilighted);

            play_btn.setBgImage(R.mipmap.pop_song_pause_off, Basic_Button.ButtonState.UIControlState_Normal);
            play_btn.setBgImage(R.mipmap.pop_song_pause_on, Basic_Button.ButtonState.UIControlState_Hilighted);

            next_btn.setBgImage(R.mipmap.pop_song_next_off, Basic_Button.ButtonState.UIControlState_Normal);
            next_btn.setBgImage(R.mipmap.pop_song_next_on, Basic_Button.ButtonState.UIControlState_Hilighted);

            loop_btn.setBgImage(R.mipmap.pop_list_loop_off, Basic_Button.ButtonState.UIControlState_Normal);
            loop_btn.setBgImage(R.mipmap.pop_list_loop_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        }
        else
        {
            menu_btn.setBgImage(R.mipmap.player_song_list_off, Basic_Button.ButtonState.UIControlState_Normal);
            menu_btn.setBgImage(R.mipmap.player_song_list_on, Basic_Button.ButtonState.UIControlState_Hilighted);

            pre_btn.setBgImage(R.mipmap.player_song_pre_off, Basic_Button.ButtonState.UIControlState_Normal);
            pre_btn.setBgImage(R.mipmap.player_song_pre_on, Basic_Button.ButtonState.UIControlState_Hilighted);

            // In full mode play swaps between two images through the selected state, which
            // btn_Touch and music_pause set.
            play_btn.setBgImage(R.mipmap.player_song_pause, Basic_Button.ButtonState.UIControlState_Normal);
            play_btn.setBgImage(R.mipmap.player_song_play, Basic_Button.ButtonState.UIControlState_Selected);

            next_btn.setBgImage(R.mipmap.player_song_next_off, Basic_Button.ButtonState.UIControlState_Normal);
            next_btn.setBgImage(R.mipmap.player_song_next_on, Basic_Button.ButtonState.UIControlState_Hilighted);

            loop_btn.setBgImage(R.mipmap.player_song_loop_off, Basic_Button.ButtonState.UIControlState_Normal);
            loop_btn.setBgImage(R.mipmap.player_song_loop_on, Basic_Button.ButtonState.UIControlState_Selected);
        }

        // Replaces the loop images set just above so that the icon matches the current loop_type.
        setLoopType(loop_type);
    }


    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        if(inSimple)
        {
            // The simple layout uses square buttons 60/83 of the height with play centred. For
            // example, 894 by 83 gives size 60, play at x 417, side margin 77 and spacing
            // (894-154-300)/4 = 110, so loop, pre, play, next and menu start at 77, 247, 417, 587
            // and 757.
            size_h = height*60/83;
            size_w = size_h;

            org_y = (height - size_h)/2;
            org_x = (width - size_w)/2;


            play_btn.setFrame_2(org_x,org_y,size_w,size_h);


            spaceX = width*77/894;
            org_x = spaceX;

            space = (width - spaceX*2 - size_w*5)/4;

            loop_btn.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = org_x+size_w+space;
            pre_btn.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = play_btn.max_x + space;
            next_btn.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = org_x+size_w+space;
            menu_btn.setFrame_2(org_x,org_y,size_w,size_h);
        }
        else
        {
            // The full layout divides the width into eleven cells, e.g. 1100 gives 100-wide
            // buttons. Each button starts one empty cell after the previous button's max_x, so
            // buttons and gaps alternate across the width.
            int cell_w = width / 11;

            org_x = cell_w;
            org_y = 0;
            size_w = cell_w;
            size_h = height;


            menu_btn.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = menu_btn.max_x + size_w;
            pre_btn.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = pre_btn.max_x + size_w;
            play_btn.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = play_btn.max_x + size_w;
            next_btn.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = next_btn.max_x + size_w;
            loop_btn.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }

    @Override
    public void btn_Touch(Basic_Button button)
    {
        //==================== paramter ====================\\
        int int_value = 0;
        KSEnum.PacketType packet_type;
        KSEnum.SignalType signal_type = KSEnum.SignalType.Signal_USB;

        // Default packet for pre, play and next; int_value then selects the action: 1 for
        // previous, 2 for next, 0 for play, 3 for loop.
        packet_type = KSEnum.PacketType.Packet_Btn_Usb_ControlBar_0x12_18;

        //==================== pack ====================\\
        if(button==menu_btn)
        {
            // Menu sends the document-list packet with value 0 instead.
            packet_type = KSEnum.PacketType.Packet_Btn_Doc_List_0x19_25;
            int_value = 0;

        }
        else if(button==pre_btn)
        {
            int_value = 1;
        }
        else if(button==play_btn)
        {

            // Toggle first, then read: a tap that clears the selected flag sends Play, and one
            // that sets it pauses.
            button.setSelecte_me(!button.selecte_me);

            if(!button.selecte_me)
            {
                packet_type = KSEnum.PacketType.Packet_Btn_Usb_Play_0x13_19;
            }
            else
            {
                // Only these three device types get a Pause packet. The others call play_Touch on
                // the listener and still send the default control-bar packet with 0 below.
                switch (DeviceItem.device_type)
                {
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:
                        packet_type = KSEnum.PacketType.Packet_Btn_Usb_Pause_0x14_20;
                    break;

                    default:
                        if(delegate!=null)
                        {
                            delegate.play_Touch();
                        }
                    break;
                }
            }

            int_value = 0;

        }
        else if(button==next_btn)
        {
            int_value = 2;
        }
        else if(button==loop_btn)
        {
            //================== refresh loop ui =======================//

            if(inSimple)
            {
                //order -> list -> single -> random -> order
                if(loop_type==KSEnum.LoopType.LoopType_Order)
                {
                    // Simple mode always cycles through all four modes whatever the device.
                    loop_type = KSEnum.LoopType.LoopType_ListLoop;
                }
                else if(loop_type==KSEnum.LoopType.LoopType_ListLoop)
                {
                    loop_type = KSEnum.LoopType.LoopType_Single;
                }
                else if(loop_type==KSEnum.LoopType.LoopType_Single)
                {
                    loop_type = KSEnum.LoopType.LoopType_Random;
                }
                else if(loop_type==KSEnum.LoopType.LoopType_Random)
                {
                    loop_type = KSEnum.LoopType.LoopType_Order;
                }
            }
            else
            {
                // Full mode cycles by device. TF10, TF12 and MG12 toggle between Single and
                // ListLoop. MD18 swaps Random and Single, moves ListLoop to Single and leaves
                // Order unchanged. All other devices go Order, ListLoop, Single and back, leaving
                // Random unchanged.
                switch (DeviceItem.device_type)
                {
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:

                        if(loop_type==KSEnum.LoopType.LoopType_Single)
                        {
                            loop_type = KSEnum.LoopType.LoopType_ListLoop;
                        }
                        else
                        {
                            loop_type = KSEnum.LoopType.LoopType_Single;
                        }
                        break;

                    case DeviceType_MD18:

                        if(loop_type==KSEnum.LoopType.LoopType_Random)
                        {
                            loop_type = KSEnum.LoopType.LoopType_Single;
                        }
                        else if(loop_type==KSEnum.LoopType.LoopType_Single)
                        {
                            loop_type = KSEnum.LoopType.LoopType_Random;
                        }
                        else if(loop_type==KSEnum.LoopType.LoopType_ListLoop)
                        {
                            loop_type = KSEnum.LoopType.LoopType_Single;
                        }
                        break;


                    default:
                        if(loop_type==KSEnum.LoopType.LoopType_Order)
                        {
                            loop_type = KSEnum.LoopType.LoopType_ListLoop;
                        }
                        else if(loop_type==KSEnum.LoopType.LoopType_ListLoop)
                        {
                            loop_type = KSEnum.LoopType.LoopType_Single;
                        }
                        else if(loop_type==KSEnum.LoopType.LoopType_Single)
                        {
                            loop_type = KSEnum.LoopType.LoopType_Order;
                        }
                        break;
                }
            }
            setLoopType(loop_type);

            //==================== int ====================\\
            int_value = 3;
            // Mode code sent as the packet's final value: Order 2, Single 1, Random 3 (2 on MD18),
            // and ListLoop 0.
            int loop_value = 0;
            switch (loop_type)
            {
                case LoopType_Order:
                    loop_value = 2;
                    break;
                case LoopType_Single:
                    loop_value = 1;
                    break;
                case LoopType_Random:
                    loop_value = 3;
                    switch (DeviceItem.device_type)
                    {
                        case DeviceType_MD18:
                            loop_value = 2;
                            break;
                    }
                    break;
                default:
                    break;
            }
            //==================== send ====================\\
            KSSendData.post_Com(channel_item,packet_type, signal_type, 0,int_value, KSEnum.DataType.DataType_Int,loop_value);

            // Returning skips the generic send below, which would otherwise send a second packet
            // with value 0.
            return;

        }


        // Every other button ends here with a final value of 0.
        KSSendData.post_Com(channel_item,packet_type, signal_type, 0,int_value, KSEnum.DataType.DataType_Int,0);

    }
    public void music_pause(Boolean paused)
    {
        // Sets the same flag that btn_Touch toggles, so the next play tap acts on the updated
        // state.
        play_btn.setSelecte_me(paused);
    }

    public void control_enabled(Boolean enabled)
    {
        boolean unEbabled = !enabled;
        // menu_btn is left out, so it stays tappable while playback controls are disabled.
        pre_btn.setUnEnabled(unEbabled);
        play_btn.setUnEnabled(unEbabled);
        next_btn.setUnEnabled(unEbabled);
        loop_btn.setUnEnabled(unEbabled);
    }

    public KSEnum.LoopType loop_type;

    public void setLoopType(KSEnum.LoopType loopType)
    {
        this.loop_type = loopType;

        if(inSimple)
        {
            int nor_id = R.mipmap.play_in_cycle;
            // A loop_type outside the four checked below keeps play_in_cycle with highlighted
            // image 0.
            int hig_id = 0;

            if(loop_type == KSEnum.LoopType.LoopType_Order)
            {
                nor_id = R.mipmap.pop_paly_order_off;
                hig_id = R.mipmap.pop_paly_order_on;
            }
            else if(loop_type == KSEnum.LoopType.LoopType_Single)
            {
                nor_id = R.mipmap.pop_single_loop_off;
                hig_id = R.mipmap.pop_single_loop_on;
            }
            else if(loop_type == KSEnum.LoopType.LoopType_ListLoop)
            {
                nor_id = R.mipmap.pop_list_loop_off;
                hig_id = R.mipmap.pop_list_loop_on;
            }
            else if(loop_type == KSEnum.LoopType.LoopType_Random)
            {
                nor_id = R.mipmap.pop_paly_random_off;
                hig_id = R.mipmap.pop_paly_random_on;
            }

            loop_btn.setBgImage(nor_id, Basic_Button.ButtonState.UIControlState_Normal);
            loop_btn.setBgImage(hig_id,Basic_Button.ButtonState.UIControlState_Hilighted);
        }
        else
        {
            int nor_id = R.mipmap.play_in_cycle;

            if(loop_type == KSEnum.LoopType.LoopType_Random)
            {
                nor_id = R.mipmap.play_in_random;
            }
            else if(loop_type == KSEnum.LoopType.LoopType_Single)
            {
                nor_id = R.mipmap.play_in_single_cycle;
            }
            else if(loop_type == KSEnum.LoopType.LoopType_ListLoop)
            {
                nor_id = R.mipmap.play_in_cycle;
            }
            // order
            else if(loop_type == KSEnum.LoopType.LoopType_Order)
            {
                // The Order icon has a second variant for the device types listed here.
                switch (DeviceItem.device_type)
                {
                    // ==================== special ==================== //
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                    case DeviceType_MU18:
                    case DeviceType_TQ22:

                        nor_id = R.mipmap.play_in_order_01;
                        break;

                    default:
                        nor_id = R.mipmap.play_in_order;
                        break;
                }

            }

            // Full mode sets only the normal image for the loop icon.
            loop_btn.setBgImage(nor_id, Basic_Button.ButtonState.UIControlState_Normal);
        }
    }

    public void setDelegate(Player_Control_Bar_Listener p_delegate)
    {
        delegate = p_delegate;
    }
    public interface  Player_Control_Bar_Listener
    {
        void play_Touch();
    }
}
