/*
 * Builds the graphic EQ panel: a button bar on top, a gain curve in the middle and a scrollable
 * strip of band sliders below, with the curve and strip built from the same frequency array.
 * Scrolling or dragging in one view moves the other through the callbacks, so both show the same
 * band region. Slider changes update the curve and go to the registered listener, while
 * update_GeqSeekBar and update_GeqByPass apply outside values to both views without notifying it.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.Geq.Basic_Curve_Geq;
import com.drameto.AppTheme.Geq.Basic_Geq_ScrollView;
import com.drameto.AppTheme.Geq.Geq_Bottom_Bar;
import com.drameto.AppTheme.UILogic;

public class Center_Sub_Basic_Geq extends Center_Sub_Basic_View
        implements Basic_Geq_ScrollView.Basic_Geq_ScrollViewListener,
            Basic_Curve_Geq.Basic_Curve_GeqListener,Basic_Button.ButtonTap_Listener{

    /**
     * The curve and scroll view share ProParm.geq_freq_array, so a band index means the same band
     * in both.
     */
    private Basic_Curve_Geq curve_geq;
    protected Basic_Geq_ScrollView geq_scrollView;
    protected Geq_Bottom_Bar bottom_Bar;

    public Center_Sub_Basic_Geq(Context context) {
        super(context);
    }


    @Override
    protected void showSubView() {
        // Widgets are created here, not in the constructor, so the update methods need this to
        // have run first.
        super.showSubView();
        curve_geq = new Basic_Curve_Geq(context);
        curve_geq.setRangeArray(ProParm.geq_freq_array);
        this.addView(curve_geq);

        geq_scrollView = new Basic_Geq_ScrollView(context, ProParm.geq_freq_array);
        this.addView(geq_scrollView);

        bottom_Bar = new Geq_Bottom_Bar(context);
        this.addView(bottom_Bar);

        curve_geq.setGeqListener(this);
        geq_scrollView.setGeq_ScrollViewListener(this);
        bottom_Bar.btn_Geq.setDelegate(this);
        bottom_Bar.btn_Reset.setDelegate(this);

        if (forPreview) {
            bottom_Bar.setForPreview(forPreview);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Skips layout until showSubView has built the widgets.
        if(!load_ok) {
            return;
        }
        org_x = spaceX;
        size_h = UILogic.longBarH;
        if (forPreview)
            size_h = UILogic.previewH;
        org_y = spaceY;
        size_w = width - spaceX * 2;

        bottom_Bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = spaceX;
        org_y = bottom_Bar.max_y +  spaceY /2;
        size_w =  width - spaceX * 2;
        // The curve takes a quarter of the panel height under the button bar.
        size_h = height / 4;
        curve_geq.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = curve_geq.max_y + spaceY /2;
        org_x = spaceX;
        size_w = width - spaceX * 2;
        // The slider strip fills from half a spaceY below the curve down to one spaceY above the
        // bottom edge.
        size_h = height - spaceY - curve_geq.max_y - spaceY /2;

        geq_scrollView.setFrame_2(org_x, org_y, size_w, size_h);
    }


    //geq_scrollView回调
    @Override
    public void thumbPercent(Basic_Geq_ScrollView view, float percent) {
        // The scroll thumb's position becomes the curve's highlighted region.
        curve_geq.updateGreenPercent(percent);
    }

    @Override
    public void positionChanged(Basic_Curve_Geq geq_curve_view, float percent) {
        // Panning the curve scrolls the slider strip to the same fraction.
        geq_scrollView.contentOffset(percent);
    }

    @Override
    public void scroPercent(Basic_Geq_ScrollView view, float offset_X_percent) {
        curve_geq.contentOffset(offset_X_percent);
    }

    @Override
    public void geq_SeekBarChange(Basic_Geq_ScrollView view, int index, float value) {
        // Gain is drawn on the curve before the listener hears of it.
        curve_geq.setupGeqGain(index, value);
        if(center_Geq_Listener !=null) {
            center_Geq_Listener.geq_SeekBarChange(index, value);
        }
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        if(bottom_Bar.btn_Geq == btn){
            // The bypass toggle's new state goes to both views and then to the listener.
            btn.setSelecte_me(!btn.selecte_me);
            curve_geq.updateGeqByPass(btn.selecte_me);
            geq_scrollView.updateGeqByPass(btn.selecte_me);
            if(center_Geq_Listener !=null) {
                center_Geq_Listener.geq_Touch(btn.selecte_me);
            }
        }else if(bottom_Bar.btn_Reset == btn){
            // Reset only notifies; values change when the listener calls the update methods.
            if(center_Geq_Listener !=null) {
                center_Geq_Listener.reset_Touch();
            }
        }
    }

    /**
     * For values set from outside: updates both views and skips the listener.
     */
    public void update_GeqSeekBar(int index, float value){
        curve_geq.setupGeqGain(index, value);
        geq_scrollView.updateGeqValue(index, value);
    }

    public void update_GeqByPass(Boolean show){
        // Sets button, curve and slider strip to one bypass state without notifying the listener.
        bottom_Bar.btn_Geq.setSelecte_me(show);
        curve_geq.updateGeqByPass(show);
        geq_scrollView.updateGeqByPass(show);
    }

    public interface Center_Sub_Basic_Geq_Listener {
        void geq_SeekBarChange(int i ,float f);
        void geq_Touch(Boolean
                                   gate_by_pass);
        void reset_Touch();
    }

    private Center_Sub_Basic_Geq_Listener center_Geq_Listener;
    public void setCenter_Geq_Listener(Center_Sub_Basic_Geq_Listener center_Geq_Listener){
        this.center_Geq_Listener = center_Geq_Listener;
    }
}
