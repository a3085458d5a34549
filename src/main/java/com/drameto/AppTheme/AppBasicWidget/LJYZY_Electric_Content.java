/*
 * Lays out a background line image across the top and three equal electric bars side by side over
 * the full height.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.Home_Dial_Board.Simple_Electric_Bar;
import com.drameto.ksandriodapp.R;

public class LJYZY_Electric_Content extends UIView {

    Basic_ImageView bg_lineImgV;

    public Simple_Electric_Bar monitor_electric;
    public Simple_Electric_Bar fx_Electric;
    public Simple_Electric_Bar master_Electric;

	public LJYZY_Electric_Content(Context context) {
        super(context);

        bg_lineImgV = new Basic_ImageView( context );
        addView( bg_lineImgV );
        bg_lineImgV.setImage( R.mipmap.electric_bg );

        monitor_electric = new Simple_Electric_Bar( context );
        addView( monitor_electric );

        fx_Electric = new Simple_Electric_Bar( context );
        addView( fx_Electric );


        master_Electric = new Simple_Electric_Bar( context );
        addView( master_Electric );



    }

    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        size_w = width;
        // The image height keeps an 86:449 ratio to its width. For example, width 449 gives height
        // 86.
        size_h = size_w*86/449;
        bg_lineImgV.setFrame_2( org_x, org_y, size_w, size_h );

        // org_y is still 0, so the bars start at the top and overlap the background image. Each
        // bar is width/3, so with width 100 each is 33 and 1 pixel is left on the right.
        size_w = width/3;
        size_h = height;
        monitor_electric.setFrame_2( org_x,org_y, size_w, size_h );

        org_x += size_w;
        fx_Electric.setFrame_2( org_x,org_y, size_w, size_h );

        org_x += size_w;
        master_Electric.setFrame_2( org_x,org_y, size_w, size_h );

    }


}
