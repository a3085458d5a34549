/*
 * Maps a slider position to a ratio value, either by indexing a lookup table or, after
 * setRatioRange, by negating the position. The constructor makes the table's indices the range and
 * registers an internal delegate. That delegate turns each raw progress into currentRatio and
 * forwards it, with touch start and stop, to the listener set by setRatioListener. setCurrentRatio
 * runs the same mapping backwards to move the thumb.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

public class Ratio_SeekBar  extends Basic_SeekBar {
    public Boolean linerRatio = false;
    public float currentRatio;
    /**
     * The default table has 16 entries, so the default range is positions 0 to 15, with 100 at
     * position 0 and 1 at position 15.
     */
    private double[] ratioArray = new double[] {100,20,10,8,6,5,4,3.5,3,2.5,2,1.7,1.5,1.3,1.1,1};
    private OnSeekBarChangeListener ratioListener;
    private Ratio_SeekBar currentSeekBar;
    /**
     * Switches permanently to linear mode, where min and max are slider positions, the negatives
     * of ratios; ratios 1 to 10 therefore need setRatioRange(-10, -1).
     */
    public void setRatioRange(float min, float max){
        linerRatio =  true;
        setRange(min, max);
    }

    public void setCurrentRatio(float value){
        currentRatio = value;
        if (linerRatio){
            // Linear mode stores the ratio as a negated position, so a ratio of 3 puts the thumb
            // at -3.
            setCurrentValue(-value);
        }else {
            // In table mode the value must match an entry within 0.01: 4 gives index 6, and an
            // unmatched value passes on the -1 from getIndex.
            setCurrentValue(getIndex(ratioArray,value));
        }
    }

    /**
     * Replaces the table, makes its indices the range and returns the thumb to index 0.
     */
    public void setupScaleArray(double[] array){
        ratioArray = array;
        setRange(0, array.length-1);
        setCurrentValue(0);
        precision = 1;
    }


    public Ratio_SeekBar(Context context) {
        super(context);
        currentSeekBar = this;
        setupScaleArray(ratioArray);

        setDelegate(new SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                if (linerRatio){
                    currentSeekBar.currentRatio = -progress;
                }else {
                    // Progress is truncated to an int index, so it has to stay within the table
                    // bounds that setupScaleArray set.
                    currentSeekBar.currentRatio =  (float)currentSeekBar.ratioArray[(int)progress];
                }

                if (ratioListener != null){
                    ratioListener.onProgressChanged(currentSeekBar,currentSeekBar.currentRatio);
                }
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                if (ratioListener != null){
                    ratioListener.onStartTrackingTouch(currentSeekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {
                if (ratioListener != null){
                    ratioListener.onStopTrackingTouch(currentSeekBar);
                }
            }
        });
    }



    /**
     * Linear search that returns the first index within 0.01 of t, or -1 when no entry is that
     * close.
     */
    public static int  getIndex(double[] tArray,  float t){
        for (int i = 0; i < tArray.length; i++){
            if (Math.abs(tArray[i] - t) < 0.01){
                return  i;
            }
        }
        return -1;
    }


    public void setRatioListener(OnSeekBarChangeListener ratioListener) {
        this.ratioListener = ratioListener;
    }

    public interface OnSeekBarChangeListener{
        void onProgressChanged(Basic_SeekBar seekBar, float ratio);
        void onStartTrackingTouch(Basic_SeekBar seekBar);
        void onStopTrackingTouch(Basic_SeekBar seekBar);
    }
}
