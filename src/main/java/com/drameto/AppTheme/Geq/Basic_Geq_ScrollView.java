/*
 * Lays out one vertical gain slider per entry of freqArray in a horizontally scrolling strip and
 * relays their events to a single Basic_Geq_ScrollViewListener. The constructor builds each slider
 * with a frequency label and an id equal to its array index. layoutSubviews, findViewById and
 * updateGeqValue all rely on those ids to find the slider for a band. Scrolling is reported to the
 * listener as a fraction of the scrollable range, and contentOffset maps such a fraction back to a
 * scroll position. Touching a slider moves the highlighted thumb from the last touched slider to
 * that one.
 */
package com.drameto.AppTheme.Geq;

import android.content.Context;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_H_Scrollview;

import java.text.DecimalFormat;

public class Basic_Geq_ScrollView extends Basic_H_Scrollview implements Basic_Geq_SeekBar.GeqSeekBarChangeListener {

    private float[] freqArray;

    /**
     * Callbacks to the owner: the visible-fraction size of a scroll thumb, the current scroll
     * fraction, and a slider's index with its new gain.
     */
    public interface Basic_Geq_ScrollViewListener {

        void thumbPercent(Basic_Geq_ScrollView scrolView, float percent);

        void scroPercent(Basic_Geq_ScrollView scrolView, float percent);

        void geq_SeekBarChange(Basic_Geq_ScrollView scroView, int sbID, float geq_value);
    }

    //普通创建
    public Basic_Geq_ScrollView(Context context) {
        super(context);

    }

    //初始化频率
    public Basic_Geq_ScrollView(Context context, float[] freqArray) {
        super(context);

        this.freqArray = freqArray;


        DecimalFormat df = new DecimalFormat("0.0");

        // Labels at or above 1000 are shown in kilohertz, e.g. 1000 becomes "1.0K" through float
        // concatenation and 2500 becomes "2.5K" through the one-decimal format, while 63 stays
        // "63.0".
        for (int i = 0; i < freqArray.length; i++) {
            float currentFreq = freqArray[i];

            String freqString="";
            if (currentFreq>=1000){
                //频率大于1k
                if (currentFreq%1000==0){
                    freqString = ""+ (currentFreq/1000)+"K";
                }else{
                    freqString =  df.format(currentFreq/1000d) + "K";
                }
            }else{
                freqString = ""+currentFreq;
            }

            Basic_Geq_SeekBar dynamicSeekBar = new Basic_Geq_SeekBar(context);
            dynamicSeekBar.setFreqTitle(freqString);
            addSubView(dynamicSeekBar);

            // The id is the band index, which is how every later lookup by findViewById(i) finds
            // this slider again.
            dynamicSeekBar.setId(i);
            dynamicSeekBar.barIndex = i;
            dynamicSeekBar.setGeqListener(this);
            // The first slider starts as the highlighted one, so the first onStartTrackingTouch
            // has a slider to switch off.
            if (i == 0) {
                lastSeekBar = dynamicSeekBar;
            }

        }

    }

    private int oneBar_W;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Each slider is a tenth of this view's width, so ten fit on screen and the rest are
        // reached by scrolling.
        oneBar_W = this.width / 10;

        // Fraction of all bands visible at once; e.g. 10 visible bands out of 31 gives about 0.32.
        thumbPercent  = (ProParm.one_page_bar_count * 1.0f) / (freqArray.length * 1.0f);
        if (geq_ScrollViewListener != null) {
            geq_ScrollViewListener.thumbPercent(this, thumbPercent);
        }

        for (int i = 0; i < freqArray.length; i++) {
            Basic_Geq_SeekBar dynamicSeekBar = (Basic_Geq_SeekBar) findViewById(i);

            dynamicSeekBar.setFrame_2(i * oneBar_W, 0, oneBar_W, height);
        }
        setContentSize(oneBar_W * freqArray.length, height);
    }

    private Basic_Geq_ScrollViewListener geq_ScrollViewListener;

    @Override
    protected void scroDidChange(Basic_H_Scrollview scrollView, int scroll_x, int scroll_y) {
        super.scroDidChange(scrollView, scroll_x, scroll_y);


        // Scroll position as a fraction of size_w minus the view width; e.g. size_w 3100, width
        // 1000 and scroll_x 1050 give 0.5. If the two widths are equal, float division yields NaN
        // or infinity instead of throwing.
        float scroll_percent = scroll_x / (1.0f * (size_w - width));


        if (geq_ScrollViewListener != null) {
            geq_ScrollViewListener.scroPercent(this, scroll_percent);
        }
    }

    public float thumbPercent;

    /**
     * Inverse of the fraction computed in scroDidChange: 0.5 with the same widths scrolls to x
     * 1050.
     */
    public void contentOffset(float scroll_percent) {
        scrollTo((int) ((size_w - width) * (scroll_percent)), 0);
    }

    @Override
    public void onProgressChanged(Basic_Geq_SeekBar seekBar, float geq_value) {

        if (geq_ScrollViewListener != null) {
            geq_ScrollViewListener.geq_SeekBarChange(this, seekBar.getId(), geq_value);
        }
    }

    public Basic_Geq_SeekBar lastSeekBar;

    @Override
    public void onStartTrackingTouch(Basic_Geq_SeekBar seekBar) {
        // Switches the previous slider's thumb to the off image and this one's to the on image; if
        // the same slider is touched again it ends up on.
        lastSeekBar.thumbStateOn(false);
        seekBar.thumbStateOn(true);
        lastSeekBar = seekBar;
    }

    @Override
    public void onStopTrackingTouch(Basic_Geq_SeekBar seekBar) {
    }



    public void setGeq_ScrollViewListener(Basic_Geq_ScrollViewListener geq_ScrollViewListener) {
        this.geq_ScrollViewListener = geq_ScrollViewListener;
    }



    /**
     * barID is the band index given as the id in the constructor; the slider clamps the value to
     * its range.
     */
    public void updateGeqValue(int barID, float geqValue) {

        Basic_Geq_SeekBar barView = (Basic_Geq_SeekBar) findViewById(barID);
        barView.setCurrentGeq(geqValue);
    }

    /**
     * Passes the same flag to every band, which selects the coloured gradient when true and the
     * grey one when false.
     */
    public void updateGeqByPass(Boolean byPass) {
        for (int i = 0; i < freqArray.length; i++) {
            Basic_Geq_SeekBar dynamicSeekBar = (Basic_Geq_SeekBar) findViewById(i);
            dynamicSeekBar.setGeqByPass(byPass);
        }
    }





}
