/*
 * A playback progress bar with a current-time label, a seek bar and a total-time label. setAllTime
 * sets the seek range and setCurrentTime the position, and both show seconds as mm:ss. Dragging
 * the bar updates the current-time label and sends the position with the USB signal type. A
 * touch-move packet goes out while dragging and a touch-up packet on release. setInSimple chooses
 * between large bold labels and a background image, and layoutSubviews uses it to pick a fixed or
 * width-based layout.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.ksandriodapp.R;

import java.text.DecimalFormat;

//音乐进度条

public class Music_Progress_Bar extends UIView implements Basic_SeekBar.SeekBar_Change_Listener
{
    private Basic_Label currentTime_TV;
    private Basic_Label allTime_TV;
    private Basic_SeekBar music_Bar;
    private DecimalFormat my_format;

    /**
     * currentTime is in seconds and also becomes the seek bar's value.
     */
    public void setCurrentTime(int currentTime) {
        this.music_Bar.setCurrentValue( currentTime );

        // The "00" pattern pads each part to two digits. For example, 125 gives "02:05". Minutes
        // are not capped, so 3700 gives "61:40".
        String time_text = my_format.format( currentTime/60 )+":"+my_format.format( currentTime%60 );
        currentTime_TV.setText( time_text );
    }

    public void setAllTime(int allTime) {
        // The bar's range runs from 0 to the total number of seconds.
        this.music_Bar.setRange(0, allTime);

        String time_text = my_format.format( allTime/60 )+":"+my_format.format( allTime%60 );
        allTime_TV.setText( time_text );
    }

    public Music_Progress_Bar(Context context) {
        super( context );

        currentTime_TV = new Basic_Label( context );
        addView( currentTime_TV );
        currentTime_TV.setText( "00:00" );
        currentTime_TV.setTextAlignment( Basic_Label.KSTextAlignment.NSTextAlignmentCenter );
        currentTime_TV.setTextColor( R.color.white );

        music_Bar = new Basic_SeekBar( context );
        addView( music_Bar );
        music_Bar.setDelegate( this );
        music_Bar.theme_h_thumb( R.mipmap.music_thumb_on, R.mipmap.music_thumb_off );
        music_Bar.theme_seekBarBgColor( R.color.clear );
        music_Bar.theme_seekColor( R.color.green );
        music_Bar.theme_seekScale( 0.7f );
        music_Bar.theme_seekBgImage( R.mipmap.seek_bg_image);

        allTime_TV = new Basic_Label( context );
        addView( allTime_TV );
        allTime_TV.setText( "00:00" );
        allTime_TV.setTextAlignment( Basic_Label.KSTextAlignment.NSTextAlignmentCenter );
        allTime_TV.setTextColor( R.color.white );

        // The format must exist before the two calls below, because both use my_format to build
        // their text.
        my_format = new DecimalFormat( "00" );
        // The starting range is 0 to 1, so the total label changes from "00:00" to "00:01" and the
        // position is 0.
        setAllTime( 1 );
        setCurrentTime( 0 );
    }

    Boolean inSimple = false;
    public void setInSimple(Boolean inSimple) {
        this.inSimple = inSimple;

        // The simple style only enlarges and bolds the time labels. The other style instead sets a
        // background drawable and leaves the fonts as they are.
        if (inSimple) {
            currentTime_TV.setFontSize( 23 );
            currentTime_TV.setFontBold( true );

            allTime_TV.setFontSize( 23 );
            allTime_TV.setFontBold( true );

        }else {
            this.setBackground( getResources().getDrawable( R.mipmap.music_player_bar_bg ) );
        }
    }

    public void layoutSubviews() {
        super.layoutSubviews();
        if (inSimple) {
            // The simple layout uses square time labels, each as wide as the view is tall, and the
            // first starts 20 pixels in. For example, width 400 and height 40 give the current
            // label at 20–60, the bar at 60–340 and the total label at 340–380.
            org_x = 20;
            org_y = 0;
            size_w = height;
            size_h = height;
            currentTime_TV.setFrame_2( org_x, org_y, size_w, size_h );

            org_x = currentTime_TV.max_x;
            size_h = height;
            size_w = width - org_x*2;
            music_Bar.setFrame_2( org_x, org_y, size_w, size_h );

            size_w = currentTime_TV.size_w;
            // The total label mirrors the current label, ending as far from the right edge as the
            // current label starts from the left.
            org_x = width - currentTime_TV.max_x;
            allTime_TV.setFrame_2( org_x, org_y, size_w, size_h );

        } else {
            int time_w;

            // The margin is one twentieth of the width, and each time label is twice that. For
            // example, width 400 gives the current label at 20–60, the bar at 60–340 and the total
            // label at 340–380.
            space = width / 20;
            time_w = space * 2;
            org_x = space;
            org_y = 0;
            size_w = time_w;
            size_h = height;
            currentTime_TV.setFrame_2( org_x, org_y, size_w, size_h );

            org_x = currentTime_TV.max_x;
            size_h = height;
            size_w = width - org_x * 2;
            music_Bar.setFrame_2( org_x, org_y, size_w, size_h );

            size_w = currentTime_TV.size_w;
            org_x = width - currentTime_TV.max_x;
            allTime_TV.setFrame_2( org_x, org_y, size_w, size_h );
        }
    }

    public void setCurrentTime(String currentTime_string) {
        // The string is parsed as a float and truncated toward zero, so "12.9" gives 12. Text that
        // is not a number throws a NumberFormatException.
        this.setCurrentTime( (int)Float.valueOf(currentTime_string).floatValue() );
    }

    public void setAllTime(String allTime_string) {
        this.setAllTime( (int)Float.valueOf(allTime_string).floatValue() );
    }

    Boolean usb_mode = true;

    public void setUsb_mode(Boolean usb_mode) {
        this.usb_mode = usb_mode;
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
        // The progress is truncated to whole seconds before it is shown and sent.
        int current_pro = (int)progress;

        this.setCurrentTime( current_pro );

        // While dragging, each change sends the position as integer data in a touch-move packet
        // with the USB signal type.
        KSSendData.post_Com( null, KSEnum.PacketType.Packet_Btn_Usb_TouchMove_0x21_33,
                KSEnum.SignalType.Signal_USB,
                0, 0, KSEnum.DataType.DataType_Int, current_pro );
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {
        // On release, the value comes from the bar's currentValue and is sent in a touch-up
        // packet, so the device gets the final position.
        int current_pro = (int) seekBar.currentValue;

        this.setCurrentTime( current_pro );

        KSSendData.post_Com( null, KSEnum.PacketType.Packet_Btn_Usb_TouchUp_0x22_34,
                KSEnum.SignalType.Signal_USB,
                0, 0, KSEnum.DataType.DataType_Int, current_pro );
    }
}
