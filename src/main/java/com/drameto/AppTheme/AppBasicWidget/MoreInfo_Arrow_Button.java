/*
 * A button with a centred white text label and an arrow at its right edge. setSelecte_me stores
 * the selection and shows an up arrow when selected or a down arrow when not.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public  class MoreInfo_Arrow_Button  extends Basic_Button{

    Basic_ImageView arrowImage;
    Basic_Label textInfoL;

    public MoreInfo_Arrow_Button(Context context) {
        super( context );

        arrowImage = new Basic_ImageView( context );
        addView( arrowImage );
        arrowImage.setImage_mode( Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFit );
        // This runs before the label exists and only sets the arrow, so the button starts showing
        // the down arrow.
        setSelecte_me( false );

        textInfoL = new Basic_Label( context );
        addView( textInfoL );
        textInfoL.setTextColor( R.color.white );
        textInfoL.setTextAlignment( Basic_Label.KSTextAlignment.NSTextAlignmentCenter );
    }

    public void layoutSubviews() {
        super.layoutSubviews();

        // The arrow is a square half the height tall and centred vertically, with a right margin
        // equal to its top margin. For example, height 40 and width 200 give 20×20 at (170,10).
        size_h = height/2;
        size_w = size_h;
        org_y = (height - size_h)/2;
        org_x = width - size_w - org_y;
        arrowImage.setFrame_2( org_x, org_y, size_w, size_h );

        org_x = 0;
        // The label spans from 0 to the arrow's right edge, so it overlaps the arrow in the same
        // vertical band.
        size_w = arrowImage.max_x - org_x;
        textInfoL.setFrame_2( org_x, org_y, size_w, size_h );
    }

    public void setSelecte_me(Boolean selecte_me) {
        this.selecte_me = selecte_me;
        if (selecte_me) {
            arrowImage.setImage( R.mipmap.arrow_upward );
        }else {
            arrowImage.setImage( R.mipmap.arrow_down );
        }
    }

    public void setTitleInfo(String titleInfo) {
        textInfoL.setText( titleInfo );
    }

    public void setTitleInfo(int resId) {
        this.setTitleInfo( ProHandle.gc_string(resId) );
    }

    public Boolean forPreview = false;
    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;

        // The font is set to UILogic.preFont whatever value is passed; the argument is only stored
        // in forPreview.
        textInfoL.setFontSize( UILogic.preFont );
    }
}
