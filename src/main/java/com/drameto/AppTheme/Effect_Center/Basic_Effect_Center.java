/*
 * Lays out up to six labelled controls in a grid of two columns and three rows, and acts as the
 * base for the effect parameter panels. A subclass wraps each of its controls in a Full_Info_Bar
 * through the addOneSubView to addSixSubView calls, then sets each slot's title and value text.
 * layoutSubviews places whichever slots exist, and setForPreview passes the preview flag down to
 * them. The DecimalFormat and scratch string are shared by every value setter in a subclass.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.UIView;

import java.text.DecimalFormat;

public class Basic_Effect_Center extends UIView {
    /**
     * Slot wrappers in grid order: one and two form the top row, three and four the middle row,
     * five and six the bottom row. A slot stays null until its add method runs, which is why
     * layout and setForPreview check each one.
     */
    protected Full_Info_Bar oneBar;
    protected Full_Info_Bar twoBar;
    protected Full_Info_Bar threeBar;
    protected Full_Info_Bar fourBar;
    protected Full_Info_Bar fiveBar;
    protected Full_Info_Bar sixBar;

    public Boolean forPreview=false;

    /**
     * Each add method wraps the control in a new Full_Info_Bar and adds it as a child. The
     * matching field must be set by this call before a subclass can use it, for example
     * oneBar.setTitle.
     */
    public void addOneSubView(UIView v){
        oneBar=new Full_Info_Bar(context,v);
        addView(oneBar);
    }

    public void addTwoSubView(UIView v){
        twoBar=new Full_Info_Bar(context,v);
        addView(twoBar);
    }

    public void addThreeSubView(UIView v){
        threeBar=new Full_Info_Bar(context,v);
        addView(threeBar);
    }

    public void addFourSubView(UIView v){
        fourBar=new Full_Info_Bar(context,v);
        addView(fourBar);
    }

    public void addFiveSubView(UIView v){
        fiveBar=new Full_Info_Bar(context,v);
        addView(fiveBar);
    }

    public void addSixSubView(UIView v){
        sixBar=new Full_Info_Bar(context,v);
        addView(sixBar);
    }

    public Basic_Effect_Center(Context context) {
        super(context);
        // The "00" pattern is only a starting value, because every subclass setter applies its own
        // pattern before it formats.
        format=new DecimalFormat();
        format.applyPattern("00");
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Each slot is 45% of half the width and one third of the height. With width 400 and
        // height 300, size_w is 400/2*0.9 = 180 and size_h is 100.
        size_w=(int)(width/2*0.9);
        size_h=height/3;

        org_y=0;
        if(oneBar!=null){
            org_x=0;
            oneBar.setFrame_2(org_x,org_y,size_w,size_h);
        }
        if(twoBar!=null){
            // The right column is aligned to the right edge. With width 400 it starts at 220,
            // which leaves a 40-pixel gap between the columns.
            org_x=width-size_w;
            twoBar.setFrame_2(org_x,org_y,size_w,size_h);
        }

        // Rows start at 0, height/3 and height/3*2, so with height 300 they start at y 0, 100 and
        // 200.
        org_y=height/3;
        if(threeBar!=null){
            org_x=0;
            threeBar.setFrame_2(org_x,org_y,size_w,size_h);
        }
        if(fourBar!=null){
            org_x=width-size_w;
            fourBar.setFrame_2(org_x,org_y,size_w,size_h);
        }

        org_y=height/3*2;
        if(fiveBar!=null){
            org_x=0;
            fiveBar.setFrame_2(org_x,org_y,size_w,size_h);
        }
        if(sixBar!=null){
            org_x=width-size_w;
            sixBar.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }

    /**
     * Only slots that already exist receive the flag, so a bar added after this call does not get
     * it from here.
     */
    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;
        if(oneBar!=null)oneBar.setForPreview(forPreview);
        if(twoBar!=null)twoBar.setForPreview(forPreview);
        if(threeBar!=null)threeBar.setForPreview(forPreview);
        if(fourBar!=null)fourBar.setForPreview(forPreview);
        if(fiveBar!=null)fiveBar.setForPreview(forPreview);
        if(sixBar!=null)sixBar.setForPreview(forPreview);
    }

    /**
     * A single formatter is shared, and applyPattern changes its state. A setter that skipped its
     * own applyPattern would format with whatever pattern the previous setter left behind.
     */
    DecimalFormat format;
    String temp_str;

    /**
     * Does nothing in the base class. Subclasses map index 0, 1, 2 and so on to their slots in
     * order, and ignore any other index.
     */
    public void update_Effect_Slider(int index,float value) {
        //子类实现
    }
}
