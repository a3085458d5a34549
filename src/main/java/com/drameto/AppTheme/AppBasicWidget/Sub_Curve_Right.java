/*
 * Stacks four Howl_Eq_Info_Board views vertically and refreshes each one from the matching LF,
 * LMF, HMF or HF handle item of a ChannelItem. The boards are added in one order but laid out top
 * to bottom as LF, LMF, HMF, HF. update_Handle uses that same board-to-band pairing.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.MiniPart.Howl_Inhibit.Howl_Eq_Info_Board;
import com.drameto.ksandriodapp.R;

public class Sub_Curve_Right extends UIView {
    public Howl_Eq_Info_Board lf_boarg, hf_boarg, hmf_boarg, lmf_boarg;

    public Sub_Curve_Right(Context context) {
        super(context);
        addView(lf_boarg = new Howl_Eq_Info_Board(context));
        addView(hf_boarg = new Howl_Eq_Info_Board(context));
        addView(lmf_boarg = new Howl_Eq_Info_Board(context));
        addView(hmf_boarg = new Howl_Eq_Info_Board(context));

        lf_boarg.bottom_color = R.color.LF_On_TF;
        hf_boarg.bottom_color = R.color.HF_On;
        lmf_boarg.bottom_color = R.color.LMF_On;
        hmf_boarg.bottom_color = R.color.HMF_On_Blue;

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The height holds four equal rows and three gaps of height/50. For example, height 500
        // gives spaceY 10 and size_h (500-30)/4 = 117 by integer division.
        spaceY = height/50;
        size_h = (height-spaceY*3)/4;
        // Rows are never taller than the view is wide. In a tall, narrow view the stack stays at
        // the top and leaves empty space below the last board.
        if (size_h > width) { size_h = width; }
        size_w = width;
        org_x = 0;
        org_y = 0;
        lf_boarg.setFrame_2(org_x, org_y, size_w, size_h);
        org_y =org_y+size_h+spaceY;
        lmf_boarg.setFrame_2(org_x, org_y, size_w, size_h);
        org_y =org_y+size_h+spaceY;
        hmf_boarg.setFrame_2(org_x, org_y, size_w, size_h);
        org_y =org_y+size_h+spaceY;
        hf_boarg.setFrame_2(org_x, org_y, size_w, size_h);

    }

    public void update_Handle(ChannelItem needItem){
        lf_boarg.update_Handle(KSEnum.PeqHandleType.PeqHandleType_LF, needItem.handle_item_lf);
        lmf_boarg.update_Handle(KSEnum.PeqHandleType.PeqHandleType_LMF, needItem.handle_item_lmf);
        hmf_boarg.update_Handle(KSEnum.PeqHandleType.PeqHandleType_HMF, needItem.handle_item_hmf);
        hf_boarg.update_Handle(KSEnum.PeqHandleType.PeqHandleType_HF, needItem.handle_item_hf);
    }
}
