/*
 * A button that shows a top icon and a small signal indicator centred below it. mini_show_state
 * switches the indicator between its green and off images. layoutSubviews chooses the top icon's
 * height from the device type and, for one type, from which icon is set.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;

import com.drameto.AppPro.DeviceItem;
import com.drameto.ksandriodapp.R;

public class Mini_Show_State extends Basic_Button {

    public Basic_ImageView img_top;
    public Basic_ImageView img_bottom;

	public Mini_Show_State(Context context) {
        super(context);

        img_top = new Basic_ImageView( context );
        addView( img_top );
        img_top.setImage_mode( Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill );

        img_bottom = new Basic_ImageView( context );
        addView( img_bottom );
        img_bottom.setImage_mode( Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill );

        img_top.setImage( R.mipmap.mini_wifi );
        // Every indicator starts in the off state.
        mini_show_state( false );

    }

    public void layoutSubviews() {
        super.layoutSubviews();


        org_x = 0;
        org_y = 0;
        size_w = width;

        // In the default branch, or when neither known image is set, size_h keeps whatever value
        // it held before.
        switch ( DeviceItem.device_type ){
            case DeviceType_RS6015:case DeviceType_RS6012:
                // For example, width 60 gives a top icon height of 44.
                size_h = size_w*22/30;
                break;

            case DeviceType_LJYZY_20:
                // The imageId comparison needs the top image set before layout. LJYZY_Connect sets
                // it right after construction.
                if (img_top.imageId == R.mipmap.mini_blutooth) {
                    size_h = size_w*34/22;
                }else if (img_top.imageId == R.mipmap.mini_power) {
                    size_h = size_w*33/28;
                }
                break;

            default:
                break;
        }
        img_top.setFrame_2( org_x, org_y, size_w, size_h );

        size_w = width/3;
        // The indicator is a square one third of the width wide, centred across the view and
        // centred vertically in the space below the top icon. For example, width 60, height 150
        // and top max_y 93 give 20×20 at (20,111).
        org_x = (width - size_w)/2;
        size_h = size_w;
        org_y = img_top.max_y + (height - img_top.max_y - size_h)/2;
        img_bottom.setFrame_2( org_x, org_y, size_w, size_h );

    }

    public void drawRect(Canvas canvas) {
        super.drawRect( canvas );

    }


    public void mini_show_state(Boolean show_state_on) {

        if (show_state_on) {
            this.img_bottom.setImage( R.mipmap.signal_green );
        }else {
            this.img_bottom.setImage( R.mipmap.signal_off );
        }

    }

    protected void setButtonState(ButtonState state) {
        super.setButtonState( state );


    }

}
