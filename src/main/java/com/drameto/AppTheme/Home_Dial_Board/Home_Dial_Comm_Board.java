/*
 * Binds one channel to a home dial board. The channel and device type decide whether the 48V
 * button shows and which dial colors apply. Dial turns are sent out through KSShareSend, and the
 * value shown is read back from ProHandle. Level readings are sorted into four signal images. A
 * caller assigns channel_item and then calls updateChannelDispaly. After that, dial events arrive
 * through the listener set in the constructor, refresh_electric updates the level image, and
 * touches are passed on to an optional outside delegate.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;
import android.graphics.Canvas;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.Send_Receive.KSShareSend;
import com.drameto.ksandriodapp.R;

import java.text.DecimalFormat;

public class Home_Dial_Comm_Board extends Home_Dial_Board implements Home_Basic_Dial.Home_Basic_Dial_Listener{

    public interface Home_Dial_Comm_Board_Listener{
        void dial_Touch(Home_Basic_Dial home_dial);
    }

    /**
     * Channel shown by the board; it must be assigned before updateChannelDispaly, any refresh
     * method or any dial event, since each of them reads it directly.
     */
    public ChannelItem channel_item;

    /**
     * Last level style passed to setSimElectType; it starts as green.
     */
    KSEnum.SimElectType simElectType = KSEnum.SimElectType.SimElect_Green;

    /**
     * One decimal place with at least one integer digit, so 5 shows as 5.0 and -12.34 shows as
     * -12.3.
     */
    DecimalFormat format = new DecimalFormat("#0.0");


    /**
     * Outside listener for dial touches; it may stay null, and touches then only refresh the shown
     * value.
     */
    private Home_Dial_Comm_Board_Listener delegate;


    public Home_Dial_Comm_Board(Context context) {
        super(context);

        // Routes the inherited dial's change and touch events into dial_Changed and dial_Touch of
        // this board.
        home_dial.setDelegate(this);
    }



    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
    }


    /**
     * Full refresh from channel_item: visibility and colors driven by type come first, then name
     * and 48V selection unless ProHandle.rout_type_change is set, then indicator image, 48V state
     * and dial value.
     */
    public void updateChannelDispaly(){
        updateSubDisplay(channel_item.channel_type);

        if(!ProHandle.rout_type_change) {

            if (channel_item.config_phantom_on != null) {
                btn_48v.setSelecte_me(channel_item.config_phantom_on);
            }

            tv_name.setText(channel_item.fix_name);
        }

        img_indicate.setImage(channel_item.channel_img);

        refresh_48vState();
        refresh_Seek();

    }


    /**
     * 根据设备和通道类型 显示48V按钮、指示图及旋钮配色
     * @param channel_type
     */
    public void updateSubDisplay(KSEnum.ChannelType channel_type){

        // The 48V button is hidden at the start of each call, so only the cases below reveal it:
        // under the first device case, a mono channel with channel_num 2 or more; under the LJYZY
        // case, every mono channel; for any other device it stays hidden.
        btn_48v.hidden(true);
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (channel_type) {
                    case ChannelType_Mono:
                        if (channel_item.channel_num >= 2) {
                            btn_48v.hidden(false);
                        }
                        break;
                }
                break;
            case DeviceType_LJYZY_20:
                switch (channel_type) {
                    case ChannelType_Mono:
                        btn_48v.hidden(false);
                        break;
                    default:
                        btn_48v.hidden(true);
                        break;
                }
                break;
        }

        // DCA and FX channels hide the indicator image; other types leave its visibility as it
        // was.
        switch (channel_type) {
            case ChannelType_DCA:
            case ChannelType_FX:
                img_indicate.hidden(true);
                break;
            default:
                break;
        }

        // The first device case sets both cap and bar, orange for DCA, Monitor and AESOUT and
        // yellow otherwise. The LJYZY case changes only the bar, green for DCA, FX and Monitor and
        // blue otherwise, keeping the current cap. Other devices keep the current theme.
        switch (DeviceItem.device_type){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (channel_type) {
                    case ChannelType_DCA:
                    case ChannelType_Monitor:
                    case ChannelType_AESOUT:
                        home_dial.theme_center(R.mipmap.turncap_orange_on,R.mipmap.turncap_off);
                        home_dial.theme_bar(R.color.AppThemeBgColor,R.color.turncap_orange);
                        break;
                    default:
                        home_dial.theme_center(R.mipmap.turncap_yellow_on,R.mipmap.turncap_off);
                        home_dial.theme_bar(R.color.AppThemeBgColor,R.color.turncap_yellow);
                        break;
                }
                break;
            case DeviceType_LJYZY_20:
                switch (channel_type) {
                    case ChannelType_DCA:
                    case ChannelType_FX:
                    case ChannelType_Monitor:
                        home_dial.theme_bar(R.color.AppThemeBgColor,R.color.ljyzyProGreenColor);
                        break;
                    default:
                        home_dial.theme_bar(R.color.AppThemeBgColor,R.color.ljyzyProBlueColor);
                        break;
                }
                break;
        }
    }


    //监听旋钮 变化
    @Override
    public void dial_Changed(Home_Basic_Dial dial, float value) {

        // Sends the new value with the router item for RoutType_Off, then refresh_Seek reads the
        // fitted value back, so dial and text show what ProHandle holds rather than the raw dial
        // position.
        RouterItem temp_router = ProHandle.getRouterItem(KSEnum.KSRoutType.RoutType_Off);
        KSShareSend.homeSeek_Change(channel_item,value,temp_router);

        refresh_Seek();
    }

    /**
     * 旋钮被按下 通知代理
     * @param dial
     */
    @Override
    public void dial_Touch(Home_Basic_Dial dial) {
        // Forwards only when a delegate is set; the value is refreshed either way.
        if(delegate != null){
            delegate.dial_Touch(dial);
        }
        refresh_Seek();
    }
    @Override
    public void dial_TouchUp(Home_Basic_Dial dial) { }


    /** 刷新界面 旋钮 + 数字 */
    public void refresh_Seek(){
        RouterItem temp_router = ProHandle.getRouterItem(KSEnum.KSRoutType.RoutType_Off);
        float value = ProHandle.getFit_SeekValue(channel_item,temp_router);

        home_dial.setCurrentValue(value);
        // Values at or below -200 show the infinity sign instead of a number; for example -200
        // shows infinity, while -199.96 formats to -200.0.
        if(value <= -200) {
            tv_value.setText("-\u221E");
        }else {
            tv_value.setText(format.format(value));
        }
    }


    public void refresh_48vState(){
        // Mirrors config_phantom_on onto the 48V button selection.
        btn_48v.setSelecte_me(channel_item.config_phantom_on);
    }




    /**
     * 前端 获取电频方法
     */
    public void refresh_electric() {

        // Defaults to green, then is replaced by whichever side is classified below.
        KSEnum.SimElectType temp_type = KSEnum.SimElectType.SimElect_Green;

        // Levels are stored as dB + 60 (0..60, ProHandle.verif_homeElect), so -54/-36/-7 dB are 6/24/53.
        //如果 left值 被赋值 将right置为-60，
        if(channel_item.electric_l != -60){


            if(channel_item.electric_l < 6.0f)
            {
                temp_type = KSEnum.SimElectType.SimElect_OFF;
            }
            else if(channel_item.electric_l < 24.0f)
            {
                temp_type = KSEnum.SimElectType.SimElect_Yellow;
            }
            else if(channel_item.electric_l >= 24 && channel_item.electric_l <= 53)
            {
                temp_type = KSEnum.SimElectType.SimElect_Green;
            }
            else
            {
                temp_type = KSEnum.SimElectType.SimElect_Red;
            }

            channel_item.electric_r = (float) -60;

        }else if(channel_item.electric_r == -60){//right没有赋值 left也不能赋值 则跳出
            return;
        }else {
            //right有赋值 用right计算后将right置为-60

            if(channel_item.electric_r < 6.0f)
            {
                temp_type = KSEnum.SimElectType.SimElect_OFF;
            }
            else if(channel_item.electric_r < 24.0f)
            {
                temp_type = KSEnum.SimElectType.SimElect_Yellow;
            }
            else if(channel_item.electric_r >= 24 && channel_item.electric_r <= 53)
            {
                temp_type = KSEnum.SimElectType.SimElect_Green;
            }
            else
            {
                temp_type = KSEnum.SimElectType.SimElect_Red;
            }

            // Right is consumed here: with left already at -60, the next call returns early unless
            // a new right value arrives.
            channel_item.electric_r = (float) -60;
        }
        setSimElectType(temp_type);
    }

    /**
     * 根据电频电平改变电频条样式
     * @param simElectType
     */
    public void setSimElectType(KSEnum.SimElectType simElectType) {
        // Stores the style, then swaps the signal image; each of the four styles has its own
        // image.
        this.simElectType = simElectType;
        switch (simElectType) {
            case SimElect_OFF:
                img_electric.setImage(R.mipmap.signal_off);
                break;
            case SimElect_Yellow:
                img_electric.setImage(R.mipmap.signal_yellow);
                break;
            case SimElect_Green:
                img_electric.setImage(R.mipmap.signal_green);
                break;
            case SimElect_Red:
                img_electric.setImage(R.mipmap.signal_red);
                break;
        }
    }













    /**
     * 设置外部代理
     * @param delegate
     */
    public void setDelegate(Home_Dial_Comm_Board_Listener delegate){
        // Receives the forwarded dial_Touch calls; passing null stops them.
        this.delegate = delegate;
    }

}
