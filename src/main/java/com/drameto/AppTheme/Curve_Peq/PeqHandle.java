/*
 * A UIView that marks one equaliser band and holds that band's frequency, gain, q, bypass flag and
 * filter type for other code to read. setHandleType picks a display name from the band type and
 * the global DeviceItem.device_type. layoutSubviews derives three radii from the view width, and
 * drawRect draws a filled disc with two stroked rings, choosing colours by device family, band and
 * the downOn flag. Layout must run before drawing, or all radii stay zero. setDownOn switches
 * between the On and Off colour sets and requests a redraw.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

/**
 * 均衡节点类
 */
public class PeqHandle extends UIView {
    /**
     * Computed by layoutSubviews from width; all are zero until it runs.
     */
    private float fillRadius;
    private float radiusWidth;
    private float bigRadius;
    private float miniRadius;

    /**
     * Set only by setHandleType; its text depends on the device type at the time of that call.
     */
    public String handle_name;

    /**
     * Band parameters kept public for other code; the drawing code here does not read them.
     */
    public float freq;
    public float gain;
    public float current_q;
    /**
     * Boxed flag defaulting to false.
     */
    public Boolean shelf_by_pass = false;
    /**
     * Filter type defaults to ButterWorth_12 until changed.
     */
    public KSEnum.Peq_WaveFilterType wave_filter_type = KSEnum.Peq_WaveFilterType.ButterWorth_12;
    public KSEnum.PeqHandleType handle_type;
    /**
     * Selects the On or Off colour set in drawRect; it is unboxed there, and the one-argument
     * constructor leaves it null.
     */
    private Boolean downOn;

    /**
     * Leaves handle_type, handle_name and downOn null, so setHandleType and setDownOn must be
     * called before drawRect, which switches on handle_type and unboxes downOn.
     */
    public PeqHandle(Context context) {
        super(context);
    }

    /**
     * Sets downOn to false first, so this instance can be drawn without a setDownOn call.
     */
    public PeqHandle(Context context, KSEnum.PeqHandleType HandleType) {
        super(context);
        downOn = false;
        setHandleType(HandleType);
    }


    public void setHandleType(KSEnum.PeqHandleType handleType){
        this.handle_type = handleType;
        // Reads the global device type at call time; changing the device later does not rename the
        // handle until this method is called again.
        switch (DeviceItem.device_type){
            default:
                // A handle type that matches no branch leaves handle_name unchanged.
                if (handleType == KSEnum.PeqHandleType.PeqHandleType_HPF) {
                    handle_name = "HPF";
                } else if (handleType == KSEnum.PeqHandleType.PeqHandleType_LF) {
                    handle_name = "LF";
                } else if (handleType == KSEnum.PeqHandleType.PeqHandleType_LMF) {
                    handle_name = "LMF";
                } else if (handleType == KSEnum.PeqHandleType.PeqHandleType_HMF) {
                    handle_name = "HMF";
                } else if (handleType == KSEnum.PeqHandleType.PeqHandleType_HF) {
                    handle_name = "HF";
                } else if (handleType == KSEnum.PeqHandleType.PeqHandleType_LPF) {
                    handle_name = "LPF";
                }
                break;
            // RS6015 and RS6012 share one case: the middle four bands become Band1 to Band4, while
            // HPF and LPF keep their names.
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                if (handleType == KSEnum.PeqHandleType.PeqHandleType_HPF) {
                    handle_name = "HPF";
                } else if (handleType == KSEnum.PeqHandleType.PeqHandleType_LF) {
                    handle_name = "Band1";
                } else if (handleType == KSEnum.PeqHandleType.PeqHandleType_LMF) {
                    handle_name = "Band2";
                } else if (handleType == KSEnum.PeqHandleType.PeqHandleType_HMF) {
                    handle_name = "Band3";
                } else if (handleType == KSEnum.PeqHandleType.PeqHandleType_HF) {
                    handle_name = "Band4";
                } else if (handleType == KSEnum.PeqHandleType.PeqHandleType_LPF) {
                    handle_name = "LPF";
                }
                break;
        }
    }

    
    //外部修改实心
    public void setDownOn(Boolean Down_on){
        // can_invalidate requests a redraw so the next drawRect shows the new colour set.
        this.downOn = Down_on;
        can_invalidate();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Example with width 40: the disc diameter is 28, fillRadius 14, InsideWidth 2, stroke 4,
        // bigRadius 12 and miniRadius 5.
        float fillRadiusVeWith = (float) (0.7 * width);
        fillRadius = fillRadiusVeWith / 2.0f;
        // One seventh of fillRadius is the unit: the outer ring at 6 units plus half its 2-unit
        // stroke reaches exactly 7 units, the disc edge.
        float InsideWidth = fillRadius / 7.0f;
        radiusWidth = 2.0f * InsideWidth;
        bigRadius = 6.0f * InsideWidth;
        // The inner ring stroke spans 1.5 to 3.5 units from the centre.
        miniRadius = (float) (2.5 * InsideWidth);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        // Red is the fallback when handle_type matches no case below.
        int borRColor = R.color.red;
        int fillRcolor = R.color.red;
        // The outer switch picks the colour family by device type, and the inner switch picks by
        // band and downOn.
        switch (DeviceItem.device_type){
            default:
                switch (handle_type){
                    case PeqHandleType_HPF:
                        if ( downOn){
                            borRColor = R.color.HPF_On;
                            fillRcolor = R.color.HPF_Fill_On;
                        }else {
                            borRColor = R.color.HPF_Off;
                            fillRcolor = R.color.HPF_Fill_Off;
                        }
                        break;
                    case PeqHandleType_LF:
                        if ( downOn){
                            borRColor = R.color.LF_On;
                            fillRcolor = R.color.LF_Fill_On;
                        }else {
                            borRColor = R.color.LF_Off;
                            fillRcolor = R.color.LF_Fill_Off;
                        }
                        break;
                    case PeqHandleType_LMF:

                        if ( downOn){
                            borRColor = R.color.LMF_On;
                            fillRcolor = R.color.LMF_Fill_On;
                        }else {
                            borRColor = R.color.LMF_Off;
                            fillRcolor = R.color.LMF_Fill_Off;
                        }
                        break;
                    case PeqHandleType_HMF:

                        // Only HMF nests a second device check: the listed devices use the blue
                        // HMF variants, and every other device in this branch uses the standard
                        // HMF colours.
                        switch (DeviceItem.device_type){
                            case DeviceType_TQ18:
                            case DeviceType_S1_1216:
                            case DeviceType_S1_1216_U:
                            case DeviceType_S2_1218_2025:
                            case DeviceType_MU18:
                            case DeviceType_TQ22:
                                if ( downOn){
                                    borRColor = R.color.HMF_On_Blue;
                                    fillRcolor = R.color.HMF_Fill_On_Blue;
                                }else {
                                    borRColor = R.color.HMF_Off_Blue;
                                    fillRcolor = R.color.HMF_Fill_Off_Blue;
                                }
                                break;
                            default:
                                if ( downOn){
                                    borRColor = R.color.HMF_On;
                                    fillRcolor = R.color.HMF_Fill_On;
                                }else {
                                    borRColor = R.color.HMF_Off;
                                    fillRcolor = R.color.HMF_Fill_Off;
                                }
                                break;
                        }

                        break;
                    case PeqHandleType_HF:
                        if ( downOn){
                            borRColor = R.color.HF_On;
                            fillRcolor = R.color.HF_Fill_On;
                        }else {
                            borRColor = R.color.HF_Off;
                            fillRcolor = R.color.HF_Fill_Off;
                        }
                        break;
                    case PeqHandleType_LPF:
                        if ( downOn){
                            borRColor = R.color.LPF_On;
                            fillRcolor = R.color.LPF_Fill_On;
                        }else {
                            borRColor = R.color.LPF_Off;
                            fillRcolor = R.color.LPF_Fill_Off;
                        }
                        break;
                }
                break;
            // TF10, TF12 and MG12 share the _TF colour set for every band.
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                switch (handle_type){
                    case PeqHandleType_HPF:
                        if ( downOn){
                            borRColor = R.color.HPF_On_TF ;
                            fillRcolor = R.color.HPF_Fill_On_TF;
                        }else {
                            borRColor = R.color.HPF_Off_TF;
                            fillRcolor = R.color.HPF_Fill_Off_TF;
                        }
                        break;
                    case PeqHandleType_LF:
                        if ( downOn){
                            borRColor = R.color.LF_On_TF;
                            fillRcolor = R.color.LF_Fill_On_TF;
                        }else {
                            borRColor = R.color.LF_Off_TF;
                            fillRcolor = R.color.LF_Fill_Off_TF;
                        }
                        break;
                    case PeqHandleType_LMF:

                        if ( downOn){
                            borRColor = R.color.LMF_On_TF;
                            fillRcolor = R.color.LMF_Fill_On_TF;
                        }else {
                            borRColor = R.color.LMF_Off_TF;
                            fillRcolor = R.color.LMF_Fill_Off_TF;
                        }
                        break;
                    case PeqHandleType_HMF:
                        if ( downOn){
                            borRColor = R.color.HMF_On_TF;
                            fillRcolor = R.color.HMF_Fill_On_TF;
                        }else {
                            borRColor = R.color.HMF_Off_TF;
                            fillRcolor = R.color.HMF_Fill_Off_TF;
                        }

                        break;
                    case PeqHandleType_HF:
                        if ( downOn){
                            borRColor = R.color.HF_On_TF;
                            fillRcolor = R.color.HF_Fill_On_TF;
                        }else {
                            borRColor = R.color.HF_Off_TF;
                            fillRcolor = R.color.HF_Fill_Off_TF;
                        }
                        break;
                    case PeqHandleType_LPF:
                        if ( downOn){
                            borRColor = R.color.LPF_On_TF;
                            fillRcolor = R.color.LPF_Fill_On_TF;
                        }else {
                            borRColor = R.color.LPF_Off_TF;
                            fillRcolor = R.color.LPF_Fill_Off_TF;
                        }
                        break;
                }
                break;
        }
        //画填充圆
        paint.setColor(ProHandle.gc_color(fillRcolor));
        paint.setStyle(Paint.Style.FILL);
        // Centred in the view bounds using the inherited width and height.
        canvas.drawCircle(width / 2, height / 2, fillRadius, paint);
        //画边框
        paint.setColor(ProHandle.gc_color(borRColor));
        // paint is an inherited field that keeps its settings between draws; each draw sets style
        // first, so a STROKE left over from the previous pass does not change the fill, while
        // anti-aliasing stays on after the first draw.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radiusWidth);
        // Both rings share the same stroke width and colour.
        canvas.drawCircle(width/2,height/2,bigRadius,paint);
        canvas.drawCircle(width/2,height/2,miniRadius,paint);
    }
}
