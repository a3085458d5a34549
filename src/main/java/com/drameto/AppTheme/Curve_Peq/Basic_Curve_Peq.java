/*
 * Draws an equalizer response graph with six draggable band handles and an info panel, and turns
 * touches and panel step presses into new frequency, gain and Q values for the selected band.
 * Every value change goes through updateCurHandleInfo, which moves the handle, updates the panel,
 * tells the listener and refills that band's per-sample arrays through drawCurve and drawCaculate.
 * drawRect then draws the grid and sums the band arrays chosen by the pass and shelf flags into
 * one filled main curve, with the selected band drawn alone on top. The band arrays, the flags and
 * handle_current are shared by the editing and drawing paths. layoutSubviews must run before the
 * drawn geometry is right, because the margin, the sample x positions and the algorithm's plot
 * size are set there.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.Curve_Info_PresseType;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSEnum.Peq_WaveFilterType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

/**
 * Implementing Curve_InfoListener sends step presses on the curveInfo panel back to
 * eqCurveInfoViewPresse. Pinch gestures in onTouchEvent also reuse that method.
 */
public class Basic_Curve_Peq extends UIView implements Curve_Info.Curve_InfoListener {
    /**
     * Read only in setGainArray: when true the drag and step limits equal the grid's end values,
     * otherwise they sit 2 dB inside them. The constructor calls setGainArray before a caller can
     * set this flag, so a change only takes effect on the next setGainArray call.
     */
    public boolean howl_inhibit = false;
    public PeqHandle handle_HPF,handle_HM,handle_HF,handle_LF,handle_LM,handle_LPF;
    /**
     * The selected band: it decides which sub-curve is highlighted, what the info panel shows and
     * which values drags, pinches and step presses edit. It is set in the constructor and then by
     * downOnHandleRefresh and drawPeqCurve, so it is never null after construction.
     */
    public PeqHandle handle_current;
    private Basic_Curve_PeqListener curve_PeqListener;
    private PeqAlgorithm algorithm;

    /**
     * Read only by the shelf branches of downOnHandleRefresh, and only for one device type, where
     * an FX channel turns off the third info field.
     */
    ChannelType channel_type = ChannelType.ChannelType_None;

    private Boolean miniCurve = false;
    public Boolean in_preview = false;
    private Boolean noInfoHud = false;
    /**
     * Plot margin in pixels, 5% of the width, set in layoutSubviews. Coordinates from the
     * algorithm are relative to the inner plot, so they need this margin added to become view
     * coordinates.
     */
    private float scaleSpace = 0;
    /**
     * Frequencies for grid lines and labels; the first and last entries set minFreq and maxFreq.
     * The gain array is read the other way round, first entry as the top (maximum) and last as the
     * bottom (minimum).
     */
    private int [] freqArray = {20,50,100,200,500,1000,2000,5000,10000,20000};
    private int [] gainArray = {20,15,10,5,0,-5,-10,-15,-20};

    /**
     * Indices into freqArray and gainArray for the emphasized grid lines. With the defaults they
     * mark 100, 1000 and 10000 Hz and +10, 0 and -10 dB. After setFreqArray or setGainArray they
     * must still be valid indices, or drawBigScaleLine goes out of bounds.
     */
    public int [] freqBigLineIndexArray = {2,5,8};
    public int [] gainBigLineIndexArray = {2,4,6};

    /**
     * Field initializers run in declaration order, so these read the default freqArray, which
     * gives 20 and 20000 Hz.
     */
    private int minFreq = freqArray[0];
    private int maxFreq = freqArray[freqArray.length -1];

    /**
     * Replaced by setGainArray in the constructor. With the default gain array they become -20 and
     * +20, and drawCurve and calculateCurve scale every curve by their magnitudes.
     */
    protected float minGain = -18.0f;
    protected float maxGain = +18.0f;

    /**
     * Clamp limits for dragged and stepped gain on peak and shelf bands. With the default array
     * and howl_inhibit false they are -18 and +18.
     */
    public float show_min_gain = -18.0f;
    public float show_max_gain = +18.0f;

    /**
     * Gain change per panel press in eqCurveInfoViewPresse; qStep is the Q change per press or per
     * pinch move event. Both can be replaced through setupValueStep.
     */
    private float gainStep = 0.1f;

    /**
     * Q limits used when stepping Q. The constructor overwrites them through setupQRange,
     * depending on the device type.
     */
    protected float minQ = 1.0f;
    protected float maxQ = 16.0f;

    private float qStep = 0.1f;

    /**
     * Info panel width and height and its gap from the handle, set in layoutSubviews as 21% of
     * width, 22% of height and 1% of width.
     */
    private int curveInfo_W = 0,curveInfo_H = 0,infoSpace = 0;
    /**
     * Display density rounded to whole pixels. It is an extra inset when the info panel is pushed
     * away from the plot's top and left edges.
     */
    private int pointPix;
    /**
     * thumbOn is true while a handle is grabbed and gates dragging. peq_by_pass picks the On or
     * Off colors of the main curve. highByPass and lowByPass add the high-pass and low-pass arrays
     * to the sum and allow their sub-curve. The shelf flags swap the LF or HF peak array for its
     * shelf array and fix the displayed Q at 1.8.
     */
    private Boolean thumbOn = false,peq_by_pass = true,highByPass = false, lowByPass = false,highShelfByPass = false,lowShelfByPass = false;
    private Peq_WaveFilterType hpf_WaveFilterType = Peq_WaveFilterType.ButterWorth_12;
    private Peq_WaveFilterType lpf_WaveFilterType = Peq_WaveFilterType.ButterWorth_12;
    public Curve_Info curveInfo;
    /**
     * Finger distance from the previous two-pointer move, compared with the current one to decide
     * the Q step direction. Every single-pointer event resets it to 0.
     */
    double start_distance =0;

    //==============================================================================================
    private double[] HighPass_Array = new double[PeqAlgorithm.SharePointCount];
    private double[] LowShelf_Array =new double[PeqAlgorithm.SharePointCount];
    private double[] LF_Array = new double[PeqAlgorithm.SharePointCount];
    private double[] LMF_Array =new double[PeqAlgorithm.SharePointCount];
    private double[] HMF_Array = new double[PeqAlgorithm.SharePointCount];
    private double[] HighShelf_Array = new double[PeqAlgorithm.SharePointCount];
    private double[] HF_Array = new double[PeqAlgorithm.SharePointCount];
    private double[] LowPass_Array = new double[PeqAlgorithm.SharePointCount];
    /**
     * Horizontal pixel position of each sample, including the left margin, filled in
     * layoutSubviews.
     */
    private double[] xValue_Array =new  double[PeqAlgorithm.SharePointCount];

    /**
     * Paths are created once in drawPrepare and reset before each use, so drawing allocates no new
     * path objects.
     */
    private Path path_Main;
    private Path path_Main_Fill;
    private Path subPath;
    private Path coordinatePath;
    private float handleSize;
    private Path bigLinePath;

    /**
     * Clip rectangle reused by drawEqCurve on each frame.
     */
    RectF rectF = new RectF(0,0,0,0);
    //==============================================================================================
    private Basic_Curve_Peq cueMe = this;

    /**
     * Selects which array drawCaculate fills and which algorithm routine it calls. The LF and HF
     * handles each fill two of these, a peak and a shelf.
     */
    private enum OperationType
    {
        OperationType_HighPass,
        OperationType_LowShelf,
        OperationType_LF,
        OperationType_LMF,
        OperationType_HMF,
        OperationType_HighShelf,
        OperationType_HF,
        OperationType_LowPass
    }
    

    /**
     * The order matters: the algorithm must exist before setGainArray and setFreqArray call it,
     * and the paths must exist before drawing. The handles and curveInfo must exist before
     * InitValueToHandle and the listener hookup. setGainArray runs last to derive the gain limits
     * from the default array.
     */
    public Basic_Curve_Peq(Context context) {
        super(context);
        algorithmPrepare(context);
        drawPrepare();
        subViewPrepare(context);
        InitValueToHandle();
        // Gives layoutSubviews and drawEqCurve a selected handle before any touch happens.
        handle_current = handle_HPF;

        // 基于设备类型精确设置Q值范围
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_TQ22:
                setupQRange(0.1f, 16.0f);
                break;
            default:
                setupQRange(1.0f, 16.0f);
                break;
        }
        curveInfo.setCurve_InfoListener(this);
        // With the default array this sets minGain -20 and maxGain +20, and the show limits to ±18
        // while howl_inhibit is false.
        setGainArray(gainArray);
    }
    public void drawPeqCurve(PeqHandleType peqType,float freq,float gain,float current_q)
    {
        PeqHandle peqHandle = getHandleByHandleType(peqType);
        peqHandle.freq = freq;
        peqHandle.gain = gain;
        peqHandle.current_q = current_q;
        downOnHandleRefresh(peqHandle);
        handle_current = peqHandle;
        updateCurHandleInfo(peqHandle, false);
        can_invalidate();
    }
    /**
     * Changes only the main curve's stroke and fill colors; the band arrays are left as they are.
     */
    public void peq_by_pass(Boolean peq_by_pass)
    {
        this.peq_by_pass = peq_by_pass;
        can_invalidate();
    }
    /**
     * Each of these setters stores a flag and then goes through updateCurHandleInfo for the
     * matching handle. That also makes that handle the selected one, unless it is hidden, and
     * redraws its arrays with the new setting.
     */
    public void setutHighPass(Boolean highByPass)
    {
        this.highByPass = highByPass;
        PeqHandle handle = getHandleByHandleType(PeqHandleType.PeqHandleType_HPF);
        updateCurHandleInfo(handle,false);
        can_invalidate();
    }
    public void setutLowPass(Boolean lowByPass)
    {
        this.lowByPass = lowByPass;
        PeqHandle handle = getHandleByHandleType(PeqHandleType.PeqHandleType_LPF);
        updateCurHandleInfo(handle,false);
        can_invalidate();
    }
    /**
     * Turning shelf mode on makes the LF band display and compute with Q fixed at 1.8. The
     * handle's stored current_q is kept, so turning shelf mode off restores it.
     */
    public void setutLowShelf(Boolean lowByPass)
    {
        this.lowShelfByPass = lowByPass;
        PeqHandle handle = getHandleByHandleType(PeqHandleType.PeqHandleType_LF);
        updateCurHandleInfo(handle,false);
        can_invalidate();
    }
    public void setutHighShelf(Boolean highByPass)
    {
        this.highShelfByPass = highByPass;
        PeqHandle handle = getHandleByHandleType(PeqHandleType.PeqHandleType_HF);
        updateCurHandleInfo(handle,false);
        can_invalidate();
    }
    /**
     * The new filter type is picked up by drawCaculate when the HPF array is refilled in the call
     * below.
     */
    public void setut_Hpf_WaveFilterType(Peq_WaveFilterType hpf_WaveFilterType)
    {
        this.hpf_WaveFilterType = hpf_WaveFilterType;
        PeqHandle handle = getHandleByHandleType(PeqHandleType.PeqHandleType_HPF);
        updateCurHandleInfo(handle,false);
        can_invalidate();
    }
    public void setut_Lpf_WaveFilterType(Peq_WaveFilterType lpf_WaveFilterType)
    {
        this.lpf_WaveFilterType = lpf_WaveFilterType;
        PeqHandle handle = getHandleByHandleType(PeqHandleType.PeqHandleType_LPF);
        updateCurHandleInfo(handle,false);
        can_invalidate();
    }
    /**
     * Mini mode hides the handles and the info panel. onTouchEvent passes all touches through, and
     * drawing skips the labels, grid lines and highlighted sub-curve. It does not request a redraw
     * itself.
     */
    public void isMiniCurve(Boolean miniCurve)
    {
        this.miniCurve = miniCurve;
        int vis = miniCurve ? View.INVISIBLE : View.VISIBLE;
        handle_HPF.setVisibility(vis);
        handle_LF .setVisibility(vis);
        handle_LM .setVisibility(vis);
        handle_HM .setVisibility(vis);
        handle_HF .setVisibility(vis);
        handle_LPF.setVisibility(vis);
        curveInfo.setVisibility(vis);
    }
    /**
     * When set, the info panel is no longer moved to follow the handle, and touches inside the
     * panel are not treated specially on ACTION_DOWN.
     */
    public void setNoInfoHud(Boolean noInfoHud)
    {
        this.noInfoHud = noInfoHud;
        postInvalidate();
    }

    /**
     * The array needs at least one entry; its first and last become the frequency range. Band
     * arrays computed before the change keep their old values until each band is updated again.
     */
    public void setFreqArray(int [] array)
    {
        this.freqArray = array;
        minFreq = freqArray[0];
        maxFreq = freqArray[freqArray.length -1];
        algorithm.setupFreqRange(minFreq, maxFreq);
    }
    /**
     * The array is expected in descending order: the first entry becomes maxGain and the last
     * minGain. For example {20,…,-20} gives ±20, and show limits of ±18 unless howl_inhibit is
     * set.
     */
    public void setGainArray(int [] array)
    {
        this.gainArray = array;
        minGain = gainArray[gainArray.length -1];
        maxGain = gainArray[0];
        if (howl_inhibit)
        {
            show_min_gain = minGain;
            show_max_gain = maxGain;
        }
        else
        {
            show_min_gain = minGain+2;
            show_max_gain = maxGain-2;
        }

        algorithm.setupGainArray(gainArray);
    }

    /**
     * For a 1000 by 500 view: scaleSpace 50, plot 900 by 400, handleSize 40, panel 210 by 110, gap
     * 10. Each x_space is 900 / SharePointCount, so the samples start at the left plot edge and
     * the last one stops one step short of the right edge.
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        scaleSpace = (float) (width*0.05);
        algorithm.setupCalculateSize(width -scaleSpace*2, height - scaleSpace*2);
        handleSize = (float) (width*0.04);
        curveInfo_W = (int) (width*0.21);
        curveInfo_H = (int) (height*0.22);

        infoSpace = (int) (width*0.01);

        float x_space = (width -scaleSpace*2)/PeqAlgorithm.SharePointCount;
        for (int i = 0; i < PeqAlgorithm.SharePointCount; i++)
        {
            xValue_Array[i] = scaleSpace + x_space*i;
        }

        setHandleFrame(handle_HPF);
        setHandleFrame(handle_LF );
        setHandleFrame(handle_LM );
        setHandleFrame(handle_HM );
        setHandleFrame(handle_HF );
        setHandleFrame(handle_LPF);

        // Moves the info panel for the new sizes. This also reports the selected handle again
        // through peqHandleDown.
        downOnHandleRefresh(handle_current);

    }


    /**
     * The grid paths are reset first because drawBgRelate only appends to them. The background is
     * drawn before the curves so the curves end up on top.
     */
    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        coordinatePath.reset();
        bigLinePath.reset();
        drawBgRelate(canvas);
        drawEqCurve(canvas);
    }
    /**
     * The algorithm gives plot-relative coordinates for the handle's center. Subtracting half the
     * handle size and adding the margin gives the top-left corner; for example x 450, size 40,
     * margin 50 gives org_x 480. The shared org_x, org_y, size_w and size_h fields are written
     * before being passed on.
     */
    private void setHandleFrame(PeqHandle lHandle)
    {
        float x_value = algorithm.getXbyFreq(lHandle.freq);

        float y_value = algorithm.getYbyGain(lHandle.gain);
        org_x = (int) (x_value-handleSize/2+scaleSpace);
        org_y = (int) (y_value-handleSize/2+scaleSpace);
        size_w = (int) (handleSize);
        size_h = (int) (handleSize);

        lHandle.setFrame_2(org_x,org_y,size_w,size_h);

    }
    /**
     * Places the panel above the handle, centered, when there is room for its height plus the gap
     * and margin. It is then clamped between the left inset and the right margin. Otherwise it
     * goes beside the handle, vertically centered and kept below the top inset, on the right
     * unless that would cross the right margin. For example, a handle top of 100 with panel 110,
     * gap 10 and margin 50 gives 100-110-10-50 < 0, so the panel goes beside.
     */
    private void update_CurveInfo_Loc(float freq, float gain)
    {
        if (miniCurve) return;
        if (noInfoHud) return;
        float x_value = algorithm.getXbyFreq(freq);
        float y_value = algorithm.getYbyGain(gain);
        // Converts the handle center into its top-left corner in view coordinates, the same corner
        // setHandleFrame uses.
        x_value = x_value-handleSize/2+scaleSpace;
        y_value = y_value-handleSize/2+scaleSpace;

        float curveInfo_viewX = 0;
        float curveInfo_viewY = 0;

        if ((y_value - curveInfo_H - infoSpace -scaleSpace) >= 0)
        {
            curveInfo_viewX = x_value - (curveInfo_W - handleSize)/2;
            curveInfo_viewY = y_value - (curveInfo_H + infoSpace);

            if (curveInfo_viewX <= pointPix+scaleSpace)
            {
                curveInfo_viewX = pointPix+scaleSpace;
            }
            else if (curveInfo_viewX > (width - curveInfo_W - scaleSpace))
            {
                curveInfo_viewX = width - curveInfo_W - scaleSpace;
            }
        }
        else
        {
            curveInfo_viewY = y_value - (curveInfo_H - handleSize)/2;

            if (curveInfo_viewY < pointPix+scaleSpace)
            {
                curveInfo_viewY = pointPix + scaleSpace;
            }
            if (x_value > (width - curveInfo_W - infoSpace -scaleSpace - handleSize))
            {
                curveInfo_viewX = x_value - (curveInfo_W + infoSpace);
            }
            else
            {
                curveInfo_viewX = x_value + (handleSize + infoSpace);
            }
        }
        curveInfo.setFrame_2((int) (curveInfo_viewX), (int) (curveInfo_viewY), curveInfo_W, curveInfo_H);
    }
    /**
     * The central update path. It overrides Q for shelf mode, moves the handle and, for the
     * visible selected handle, refreshes and moves the panel. It then selects the handle through
     * downOnHandleRefresh, which fires peqHandleDown, fires peqCurveUpdate when notice is true,
     * refills the band arrays and redraws. A drag therefore fires both callbacks on every move
     * event.
     */
    private void updateCurHandleInfo(PeqHandle lHandle,Boolean notice)
    {
        float freq = lHandle.freq;
        float gain = lHandle.gain;
        PeqHandleType type = lHandle.handle_type;
        float current_q = lHandle.current_q;

        // Shelf mode uses a fixed Q of 1.8 for both the panel and the curve. The handle's own
        // current_q is not changed.
        switch (type)
        {
            case PeqHandleType_LF:
            {
                if (lowShelfByPass)  current_q = 1.8f;
            }
                break;
            case PeqHandleType_HF:
            {
                if (highShelfByPass)  current_q = 1.8f;
            }
                break;
            default:
                break;
        }
        setHandleFrame(lHandle);

        if (lHandle == handle_current && !lHandle.hidden)
        {
            curveInfo.updateEqCurveInfo(freq,gain,current_q);

            update_CurveInfo_Loc(freq,gain);
        }
        downOnHandleRefresh(lHandle);
        if (notice && curve_PeqListener != null)
        {
            curve_PeqListener.peqCurveUpdate(lHandle);
        }

        // LF and HF fill both their peak and shelf arrays. Whichever shelf flag calculateCurve and
        // drawEqCurve read, the array they use then matches the handle's latest values.
        switch (type)
        {
            case PeqHandleType_LF:
            {
                drawCurve(freq,gain,current_q, OperationType.OperationType_LowShelf);
                drawCurve(freq,gain,current_q, OperationType.OperationType_LF);
            }
            break;
            case PeqHandleType_HF:
            {
                drawCurve(freq,gain,current_q, OperationType.OperationType_HighShelf);
                drawCurve(freq,gain,current_q, OperationType.OperationType_HF);
            }
            break;
            case PeqHandleType_HPF:
            {
                drawCurve(freq,gain,current_q, OperationType.OperationType_HighPass);
            }
            break;
            case PeqHandleType_LMF:
            {
                drawCurve(freq,gain,current_q, OperationType.OperationType_LMF);
            }
            break;
            case PeqHandleType_HMF:
            {
                drawCurve(freq,gain,current_q, OperationType.OperationType_HMF);
            }
            break;
            case PeqHandleType_LPF:
            {
                drawCurve(freq,gain,current_q,OperationType.OperationType_LowPass);
            }
            break;
            default:
                break;
        }
        can_invalidate();
    }

    /**
     * Makes a handle the selected one and grabbed, so thumbOn is true and a following move drags
     * it. Hidden handles are ignored. It fills the panel, chooses the three setupNeed flags by
     * band, device type, shelf flag and channel, and moves the panel. It then copies the shelf
     * flag or filter type into the handle and reports it through peqHandleDown.
     */
    private void downOnHandleRefresh(PeqHandle lHandle)
    {
        if (lHandle.hidden) return;

        thumbOn = true;
        handle_current = lHandle;

        handle_current.setDownOn(true);
        float freq = lHandle.freq;
        float gain = lHandle.gain;
        float current_q = lHandle.current_q;
        if (lHandle.handle_type == PeqHandleType.PeqHandleType_LF && lowShelfByPass) current_q = 1.8f;
        else if (lHandle.handle_type == PeqHandleType.PeqHandleType_HF && highShelfByPass) current_q = 1.8f;
        PeqHandleType type = lHandle.handle_type;
        String title = lHandle.handle_name;

        curveInfo.updateEqCurveInfo(freq,gain,current_q);
        curveInfo.title.setText(title);

        // Pass filters turn on only the first of the three panel fields, matching the touch code,
        // which pins their gain at 0.
        if (type == PeqHandleType.PeqHandleType_HPF || type == PeqHandleType.PeqHandleType_LPF)
        {
            curveInfo.setupNeed(true,false,false);
        }
        else if (type == PeqHandleType.PeqHandleType_LF)
        {
            // For the shelf bands the third flag depends on the device type. One type always
            // enables it, and two turn it off only in shelf mode. Another turns it off on FX
            // channels, and every other type leaves it off in both modes.
            switch (DeviceItem.device_type)
            {
                case DeviceType_MG12:
                {
                    curveInfo.setupNeed(true,true,true);
                }
                break;
                case DeviceType_TQ18:
                case DeviceType_TQ22:
                {
                    if (lowShelfByPass)
                    {
                        curveInfo.setupNeed(true,true,false);
                    }
                    else
                    {
                        curveInfo.setupNeed(true,true,true);
                    }

                }
                break;
                case DeviceType_S2_1218_2025:
                {
                    switch (channel_type) {
                        case ChannelType_FX:
                            curveInfo.setupNeed(true,true,false);
                            break;
                        default:
                            curveInfo.setupNeed(true,true,true);
                            break;
                    }
                }
                break;
                default:{
                    if (lowShelfByPass)
                    {
                        curveInfo.setupNeed(true,true,false);
                    }
                    else
                    {
                        curveInfo.setupNeed(true,true,false);
                    }
                }
                break;
            }

        }
        else if (type == PeqHandleType.PeqHandleType_HF)
        {
            switch (DeviceItem.device_type)
            {
                case DeviceType_MG12:
                {
                    curveInfo.setupNeed(true,true,true);
                }
                break;
                case DeviceType_TQ18:
                case DeviceType_TQ22:
                {
                    if (highShelfByPass)
                    {
                        curveInfo.setupNeed(true,true,false);
                    }
                    else
                    {
                        curveInfo.setupNeed(true,true,true);
                    }

                }
                break;
                case DeviceType_S2_1218_2025:
                {
                    switch (channel_type) {
                        case ChannelType_FX:
                            curveInfo.setupNeed(true,true,false);
                            break;
                        default:
                            curveInfo.setupNeed(true,true,true);
                            break;
                    }
                }
                break;
                default:{
                    if (highShelfByPass)
                    {
                        curveInfo.setupNeed(true,true,false);
                    }
                    else
                    {
                        curveInfo.setupNeed(true,true,false);
                    }
                }
                break;
            }
        }
        else
        {
            curveInfo.setupNeed(true,true,true);
        }

        update_CurveInfo_Loc(freq,gain);
        // The selected handle gets the current shelf flag or filter type before the listener
        // receives it below.
        if (type == PeqHandleType.PeqHandleType_LF)
        {
            handle_current.shelf_by_pass = lowShelfByPass;
        }
        else if (type == PeqHandleType.PeqHandleType_HF)
        {
            handle_current.shelf_by_pass = highShelfByPass;
        }
        if (type == PeqHandleType.PeqHandleType_LPF)
        {
            handle_current.wave_filter_type = lpf_WaveFilterType;
        }
        else if (type == PeqHandleType.PeqHandleType_HPF)
        {
            handle_current.wave_filter_type = hpf_WaveFilterType;
        }
        if (curve_PeqListener != null)curve_PeqListener.peqHandleDown(handle_current);
    }


    /**
     * Only removes the pressed look from the selected handle; the type argument is not used.
     */
    public void handleRefresh(PeqHandleType lType)
    {
        handle_current.setDownOn(false);
    }


    /**
     * Straight-line distance between the first two pointers, cut to a whole number; for example
     * pointers at (0,0) and (3,4) give 5. The caller only uses it when more than one pointer is
     * down, since index 1 must exist.
     */
    public double cal_distance(MotionEvent ev) {
        double distance = 0;
        float x1 = ev.getX(0);
        float y1 = ev.getY(0);
        float x2 = ev.getX(1);
        float y2 = ev.getY(1);
        float x = x1 - x2;
        float y = y1 - y2;
        distance = Math.sqrt(x * x + y * y);
        int raw_distance = (int) distance;
        if(distance<0){
            raw_distance = (int) -distance;
        }
        return raw_distance;
    }
    /**
     * Mini mode passes every touch through. With two or more pointers, each move event steps the
     * selected band's Q once: fingers moving closer raise Q and moving apart lower it.
     * ProHandle.more_down follows whether the action is down or move. While
     * ProHandle.more_has_touch is true, single-pointer events are handed to the superclass without
     * editing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (miniCurve) return super.onTouchEvent(event);

        float x = event.getX(0);
        float y = event.getY(0);

        if (event.getPointerCount() > 1) { // 如果有两个手指按在屏幕上
            ProHandle.more_has_touch = true;
            int action = event.getAction();
            if (action == MotionEvent.ACTION_MOVE) {
                double distance = cal_distance(event);
                Curve_Info_PresseType l_presseType = Curve_Info_PresseType.Curve_Info_PresseType_Q;
                // The sign of the change from the previous move picks the step direction. An
                // unchanged distance does nothing, and each move event gives at most one qStep.
                if (distance -start_distance < 0){
                    eqCurveInfoViewPresse(l_presseType,true);
                }
                else if(distance - start_distance > 0) {
                    eqCurveInfoViewPresse(l_presseType,false);
                }
                start_distance = distance;
            }
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                ProHandle.more_down = true;
            } else {
                ProHandle.more_down = false;
            }
        } else {
            if(ProHandle.more_has_touch){
                return super.onTouchEvent(event);
            }
            start_distance = 0;
            int action = event.getAction();
            // On ACTION_DOWN the selected handle loses its pressed look, then the handles are
            // hit-tested in the order HPF, LF, LM, HM, HF, LPF, so the first match wins where
            // handles overlap. A touch on the visible panel clears thumbOn so it does not start a
            // drag, unless it also hits a handle. A miss everywhere deselects the band and, in
            // preview mode, hands the event to the superclass.
            if(action == MotionEvent.ACTION_DOWN){
                PeqHandle lHandle = handle_current;
                handleRefresh(lHandle.handle_type);
                if (curveInfo.alphaFocus && (!noInfoHud))
                {
                    if (isInControl(curveInfo,x,y))
                    {
                        thumbOn = false;
                        ProHandle.peq_touch = false;
                    }

                }
                ProHandle.peq_touch = true;
                if (isInControl(handle_HPF,x,y))
                {
                    lHandle = handle_HPF;
                    downOnHandleRefresh(lHandle);
                }
                else if (isInControl(handle_LF,x,y))
                {
                    lHandle = handle_LF;
                    downOnHandleRefresh(lHandle);
                }
                else if (isInControl(handle_LM,x,y))
                {
                    lHandle = handle_LM;
                    downOnHandleRefresh(lHandle);
                }
                else if (isInControl(handle_HM,x,y))
                {
                    lHandle = handle_HM;
                    downOnHandleRefresh(lHandle);
                }
                else if (isInControl(handle_HF,x,y))
                {
                    lHandle = handle_HF;
                    downOnHandleRefresh(lHandle);
                }
                else if (isInControl(handle_LPF,x,y))
                {
                    lHandle = handle_LPF;
                    downOnHandleRefresh(lHandle);
                }
                else {
                    thumbOn = false;
                    ProHandle.peq_touch = false;
                    curveInfo.setAlphaFocus(false);
                    handle_current.setDownOn(false);
                    if (in_preview) return super.onTouchEvent(event);
                }
                // Consuming ACTION_DOWN keeps the following move events coming to this view.
                return true;
            }
            else if(action == MotionEvent.ACTION_MOVE && thumbOn){

                // Clamps the touch to the plot area before converting it to values, so a drag past
                // the edge holds the band at the range ends.
                if (x < scaleSpace)
                {
                    x = scaleSpace;
                }
                else if (x > (width - scaleSpace))
                {
                    x = width - scaleSpace;
                }
                if (y < scaleSpace)
                {
                    y = scaleSpace;
                }
                else if (y > (height - scaleSpace))
                {
                    y = height - scaleSpace;
                }
                float show_x = x - scaleSpace;
                float show_y = y - scaleSpace;

                // Frequency is rounded to whole hertz. Pass filters always keep gain 0, and other
                // bands are clamped to the show limits; with defaults, a drag to the top edge
                // gives about +20 from the algorithm, clamped to +18.
                float freq = Math.round(algorithm.getFreqByX(show_x));
                float gain = algorithm.getGainByY(show_y);
                PeqHandleType lType = handle_current.handle_type;
                if (lType == PeqHandleType.PeqHandleType_HPF || lType == PeqHandleType.PeqHandleType_LPF)
                {
                    gain = 0;
                }
                else
                {
                    if (gain > show_max_gain)
                        gain = show_max_gain;
                    else if (gain < show_min_gain)
                        gain = show_min_gain;
                }

                handle_current.freq = freq;
                handle_current.gain = gain;
                // notice is true, so a drag reaches the listener through peqCurveUpdate as well as
                // peqHandleDown.
                updateCurHandleInfo(handle_current,true);
                can_invalidate();

            }
            // Runs for every single-pointer event except ACTION_DOWN while a handle is grabbed,
            // including ACTION_UP. It stores the clamped position in the handle again without
            // refilling the arrays or notifying the listener.
            if (thumbOn)
            {
                if (x < scaleSpace)
                {
                    x = scaleSpace;
                }
                else if (x > (width - scaleSpace))
                {
                    x = width - scaleSpace;
                }
                if (y < scaleSpace)
                {
                    y = scaleSpace;
                }
                else if (y > (height - scaleSpace))
                {
                    y = height - scaleSpace;
                }

                float show_x = x - scaleSpace;
                float show_y = y - scaleSpace;

                float freq = Math.round(algorithm.getFreqByX(show_x));
                float gain = algorithm.getGainByY(show_y);

                PeqHandleType lType = handle_current.handle_type;
                if (lType == PeqHandleType.PeqHandleType_HPF || lType == PeqHandleType.PeqHandleType_LPF)
                {
                    gain = 0;
                }
                else
                {
                    if (gain > show_max_gain)
                        gain = show_max_gain;
                    else if (gain < show_min_gain)
                        gain = show_min_gain;
                }
                handle_current.freq = freq;
                handle_current.gain = gain;
            }

            // Each single-pointer event other than ACTION_DOWN clears peq_touch.
            ProHandle.peq_touch = false;
            return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }
    /**
     * Hit test against the child's bounds in this view's coordinates, with strict comparisons, so
     * a touch exactly on an edge counts as outside.
     */
    private Boolean isInControl(View control,float x,float y)
    {

        float l_x = control.getX();
        float w_x = control.getX()+control.getWidth();

        float l_y = control.getY();
        float h_y = control.getY()+control.getHeight();

        if (l_x < x && x < w_x)
        {
            if (l_y < y && y < h_y)
            {
                return (true);
            }
        }
        return (false);
    }

    /**
     * Display density plus 0.5, truncated, which rounds to whole pixels; for example density 2.75
     * gives 3.
     */
    private static int dipToPx(Context context)
    {
        return  (int) (context.getResources().getDisplayMetrics().density + 0.5f);
    }
    /**
     * Fills the whole view black with rounded corners, then the plot area with the grid
     * background; mini mode stops there. Gain labels sit centered in the left margin, with + on
     * positive values and "(dB)" on the last row. Frequency labels run along the top margin, with
     * values of 1000 and up shown in whole thousands plus K and "(Hz)" on the first. All grid
     * lines go into coordinatePath and are stroked once at the end.
     */
    private void drawBgRelate(Canvas canvas)
    {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRoundRect(0, 0, width, height,5,5,paint);

        paint.setColor(ProHandle.gc_color(R.color.Peq_Grid_Bg));
        canvas.drawRect(scaleSpace, scaleSpace, width -scaleSpace, height - scaleSpace,paint);
        if (miniCurve) return;

        paint.setTextSize((float) (height*0.02));
        paint.setStrokeWidth(height/500);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Half of the ascent magnitude minus the descent. Adding it to a line's y puts the text
        // roughly centered on that line.
        float fontTotalHeight = (Math.abs(fontMetrics.ascent) - fontMetrics.descent)/2;

        String info = "";
        int lineCount = gainArray.length;
        for (int i = 0;i<lineCount;i++)
        {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));

            // The label text is derived per row, for example 5 becomes "+5", 0 stays "0" and -20
            // on the last row becomes "-20(dB)".
            int gain = gainArray[i];
            float scale_y = algorithm.getYbyGain(gain);
            if (gain > 0)
                info = "+"+gain;
            else
                info = ""+gain;
            float num_x = (float) (scaleSpace*0.5);
            float num_y = scaleSpace +scale_y + fontTotalHeight;
            if (i == lineCount-1)
            {
                info = info+"(dB)";
            }
            canvas.drawText(info,num_x,num_y,paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ProHandle.gc_color(R.color.Peq_Grid_Line));

            coordinatePath.moveTo(scaleSpace,scale_y+scaleSpace);
            coordinatePath.lineTo(width-scaleSpace,scale_y+scaleSpace);
        }
        lineCount = freqArray.length;
        for (int i = 0;i<lineCount;i++)
        {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));

            int freq = freqArray[i];
            if (freq >= 1000)
            {
                // Integer division gives whole thousands, so 2000 becomes "2K" and 20000 "20K".
                info  = (freq/1000)+"K";
            }
            else
                info  = ""+freq;

            float num_x = algorithm.getXbyFreq(freq);

            if (i ==0)
            {
                info = info+"(Hz)";
            }

            canvas.drawText(info,num_x+scaleSpace,fontTotalHeight+scaleSpace/2,paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ProHandle.gc_color(R.color.Peq_Grid_Line));

            coordinatePath.moveTo(num_x+scaleSpace,scaleSpace);
            coordinatePath.lineTo(num_x+scaleSpace,height -scaleSpace);
        }

        canvas.drawPath(coordinatePath,paint);
        drawBigScaleLine(canvas);
    }
    /**
     * paint.reset clears the text settings left by drawBgRelate before the emphasized lines are
     * stroked in their own color.
     */
    private void drawBigScaleLine(Canvas canvas)
    {
        paint.reset();
        paint.setStrokeWidth(height/500);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ProHandle.gc_color(R.color.Peq_Grid_Line_Big));

        for (int i : freqBigLineIndexArray)
        {
            int freq = freqArray[i];
            float num_x = algorithm.getXbyFreq(freq)+scaleSpace;

            bigLinePath.moveTo(num_x,scaleSpace);
            bigLinePath.lineTo(num_x,height -scaleSpace);
        }

        for (int i : gainBigLineIndexArray)
        {
            int gain = gainArray[i];
            float scale_y = algorithm.getYbyGain(gain)+scaleSpace;

            bigLinePath.moveTo(scaleSpace,scale_y);
            bigLinePath.lineTo(width -scaleSpace,scale_y);
        }
        canvas.drawPath(bigLinePath,paint);

    }
    private void drawPrepare()
    {
        coordinatePath = new Path();
        bigLinePath = new Path();
        subPath = new Path();
        path_Main = new Path();
        path_Main_Fill = new Path();
    }
    /**
     * pointPix needs the context's display metrics. The step values passed to the algorithm are
     * separate from this class's gainStep and qStep fields.
     */
    private void algorithmPrepare(Context context)
    {
        pointPix = dipToPx(context);

        algorithm = new PeqAlgorithm();
        algorithm.setupGainArray(gainArray);
        algorithm.setupFreqRange(minFreq, maxFreq);
        algorithm.setupValueStep(1.0f, 0.1f,0.1f);
    }


    /**
     * Turning child clipping off lets handles near the plot edge and the panel draw outside their
     * own bounds. Adding curveInfo last draws it above the handles.
     */
    private void subViewPrepare(Context context)
    {
        setClipChildren(false);
        handle_HPF = new PeqHandle(context, PeqHandleType.PeqHandleType_HPF);
        handle_LF = new PeqHandle(context, PeqHandleType.PeqHandleType_LF);
        handle_LM = new PeqHandle(context, PeqHandleType.PeqHandleType_LMF);
        handle_HM = new PeqHandle(context, PeqHandleType.PeqHandleType_HMF);
        handle_HF = new PeqHandle(context, PeqHandleType.PeqHandleType_HF);
        handle_LPF = new PeqHandle(context, PeqHandleType.PeqHandleType_LPF);

        addView(handle_HPF);
        addView(handle_LF);
        addView(handle_LM);
        addView(handle_HM);
        addView(handle_HF);
        addView(handle_LPF);
        curveInfo = new Curve_Info(context);
        addView(curveInfo);
        curveInfo.setAlphaFocus(false);
    }
    /**
     * Start values: gain 0 and Q 1 on every band, with frequencies rising from the high-pass at
     * 100 Hz to the low-pass at 5000 Hz.
     */
    private void InitValueToHandle()
    {
        handle_HPF.freq = 100.0f;
        handle_HPF.gain =  0.0f;
        handle_HPF.current_q = 1.0f;
        handle_HPF.handle_type = PeqHandleType.PeqHandleType_HPF;

        handle_LF.freq = 200.0f;
        handle_LF.gain =  0.0f;
        handle_LF.current_q = 1.0f;
        handle_LF.handle_type = PeqHandleType.PeqHandleType_LF;

        handle_LM.freq = 500.0f;
        handle_LM.gain =  0.0f;
        handle_LM.current_q = 1.0f;
        handle_LM.handle_type = PeqHandleType.PeqHandleType_LMF;

        handle_HM.freq = 1000.0f;
        handle_HM.gain =  0.0f;
        handle_HM.current_q = 1.0f;
        handle_HM.handle_type = PeqHandleType.PeqHandleType_HMF;

        handle_HF.freq = 2000.0f;
        handle_HF.gain =  0.0f;
        handle_HF.current_q = 1.0f;
        handle_HF.handle_type = PeqHandleType.PeqHandleType_HF;

        handle_LPF.freq = 5000.0f;
        handle_LPF.gain =  0.0f;
        handle_LPF.current_q = 1.0f;
        handle_LPF.handle_type = PeqHandleType.PeqHandleType_LPF;

    }

    /**
     * Steps one value of the selected band, then sends the result through updateCurHandleInfo with
     * notice true. A press is ignored when its field is hidden in the panel. Frequency moves ±0.1
     * in the algorithm's step-value space and is converted back, then clamped to the frequency
     * range. Gain moves by gainStep within the show limits, for example 17.95 + 0.1 clamps to 18.
     * Q moves by qStep within minQ and maxQ, for example 1.05 - 0.1 with minQ 1.0 gives 1.0.
     */
    @Override
    public void eqCurveInfoViewPresse(Curve_Info_PresseType type, Boolean add) {
        float freq = handle_current.freq;
        float gain = handle_current.gain;
        float current_q = handle_current.current_q;
        switch (type)
        {
            case Curve_Info_PresseType_Freq:
            {
                if (curveInfo.freq_sub.hidden) return;
                float freq_value = algorithm.getStepValueByFreq(freq);

                double value = add ? (freq_value+ 0.1) : (freq_value-0.1);

                freq_value = algorithm.getFreqByValue((float) value );

                freq = freq_value;
                if (freq > cueMe.maxFreq)
                {
                    freq = cueMe.maxFreq;
                }
                else if (freq < cueMe.minFreq)
                {
                    freq = cueMe.minFreq;
                }
            }
            break;
            case Curve_Info_PresseType_Gain:
            {
                if (curveInfo.gain_sub.hidden) return;

                if (add)
                {
                    gain = gain + gainStep;
                    if (gain > show_max_gain)
                    {
                        gain = show_max_gain;
                    }
                }
                else
                {
                    gain = gain - gainStep;
                    if (gain < show_min_gain)
                    {
                        gain = show_min_gain;
                    }
                }
            }
            break;
            case Curve_Info_PresseType_Q:
            {
                if (curveInfo.q_sub.hidden) return;

                if (add)
                {
                    current_q = current_q + qStep;
                    if (current_q > maxQ)
                    {
                        current_q = maxQ;
                    }
                }
                else
                {
                    current_q = current_q - qStep;
                    if (current_q < minQ)
                    {
                        current_q = minQ;
                    }
                }
            }
            break;
            default:
                break;
        }

        handle_current.freq = freq;
        handle_current.gain = gain;
        handle_current.current_q = current_q;
        updateCurHandleInfo(handle_current,true);
    }
    /**
     * Prepares the per-band inputs and fills one array over all samples. Q is halved, and gain
     * becomes 10^(gain / (|minGain|+|maxGain|)), so with ±20 a 6 dB gain gives 10^0.15, about
     * 1.41. yStep is pixels per dB, and F0 is ln(freq)/ln(minFreq); 1000 Hz with minFreq 20 gives
     * about 2.306, sample position about 0.566 of the way across.
     */
    private void drawCurve(float freq,float gain,float current_q, OperationType operationType)
    {
        int Point_Count = PeqAlgorithm.SharePointCount;
        float Q =  current_q/2;
        double dblGain = Math.pow(10,gain/((Math.abs(minGain))+Math.abs(maxGain)));

        // points_per_log is chosen so that (F0 - 1) * points_per_log runs from 0 at minFreq to
        // Point_Count at maxFreq. With 20 to 20000 Hz, ln 20000 / ln 20 is about 3.306, so
        // points_per_log is about Point_Count / 2.306. minFreq must stay above 1, or ln(minFreq) is
        // 0 and the division fails.
        float points_per_log = (float) (Point_Count/(Math.log(maxFreq)/Math.log(minFreq)-1) );
        float uLength = ((Math.abs(minGain))+Math.abs(maxGain));

        float yStep = (height - (scaleSpace*2))/uLength;
        double ln_min_freq = Math.log(minFreq);
        double F0 = Math.log(freq)/ln_min_freq;

        for (int i = 0; i < Point_Count; i++)
        {
            drawCaculate(i,(float) F0,(float) dblGain,Q,points_per_log,yStep,operationType);
        }
    }

    /**
     * Writes one sample of the chosen band array. The pass filter routines take only position,
     * scale and the stored filter type, and their results are stored negated; the peak and shelf
     * routines also take gain and Q.
     */
    private void drawCaculate(int Index,float F0,float Gain,float Q,float cd,float yStep, OperationType operationType)
    {
        float Minus_G = -1;
        if (Index > PeqAlgorithm.SharePointCount) return;

        switch (operationType)
        {
            case OperationType_HighPass:
                HighPass_Array[Index] = Minus_G*algorithm.getHighPass(Index, F0, cd, yStep,hpf_WaveFilterType);
                break;
            case OperationType_LowShelf:
                LowShelf_Array[Index] = algorithm.getLowShelf(Index,F0,Gain,Q,cd,yStep);
                break;
            case OperationType_LF:
                LF_Array[Index] = algorithm.getEqValue(Index,F0,Gain,Q,cd,yStep);
                break;
            case OperationType_LMF:
                LMF_Array[Index] = algorithm.getEqValue(Index,F0,Gain,Q,cd,yStep);
                break;
            case OperationType_HMF:
                HMF_Array[Index] = algorithm.getEqValue(Index,F0,Gain,Q,cd,yStep);
                break;
            case OperationType_HighShelf:
                HighShelf_Array[Index] = algorithm.getHighShelf(Index, F0,  Gain, Q, cd, yStep);
                break;
            case OperationType_HF:
                HF_Array[Index] = algorithm.getEqValue(Index, F0,  Gain, Q, cd, yStep);
                break;
            case OperationType_LowPass:
                LowPass_Array[Index] =  (Minus_G*algorithm.getLowPass(Index,F0,cd,yStep,lpf_WaveFilterType));
                break;
            default:
                break;
        }
    }
    /**
     * Adds one sample from the arrays selected by the four flags. LF and HF use their shelf arrays
     * instead of their peak arrays when shelf mode is on, and the high-pass and low-pass arrays
     * are added only when their flags are true. The sum is then turned into a screen y below the
     * baseline height*|maxGain|/(|minGain|+|maxGain|); for example a 500 px view with ±20 puts it
     * at 250.
     */
    private double calculateCurve(int i)
    {
        float scale_0 = Math.abs(minGain)+Math.abs(maxGain);
        float scale_y = height*(Math.abs(maxGain)/scale_0);

        double point = 0;
        if (highByPass && !lowByPass) //1. only HighPass
        {
            if (!highShelfByPass && !lowShelfByPass)//1. HighPass + Peq(LF\LMF\HMF\HF)
            {
                point =  (LF_Array[i] + LMF_Array[i] + HMF_Array[i] + HF_Array[i] +HighPass_Array[i]);
            }
            else if (!lowShelfByPass && highShelfByPass)
            {
                //2. HighPass + Peq(LF\LMF\HMF) + HighShelf
                point =  (LF_Array[i] + LMF_Array[i] + HMF_Array[i] + HighPass_Array[i] + HighShelf_Array[i]);
            }
            else if (lowShelfByPass && !highShelfByPass)
            {
                //3. HighPass + Peq(LMF\HMF\HF) + lowShelf
                point =  (LMF_Array[i] + HMF_Array[i] + HF_Array[i] + HighPass_Array[i] + LowShelf_Array[i]);
            }
            else if (lowShelfByPass && highShelfByPass)
            {
                //4. HighPass + Peq(LMF\HMF) + LowShelf + HighShelf
                point =  (LMF_Array[i] + HMF_Array[i] + HighPass_Array[i] + LowShelf_Array[i] + HighShelf_Array[i]);
            }
        }
        else if (!highByPass && lowByPass)
        {

            if( !lowShelfByPass && !highShelfByPass)//5. LowPass + Peq(LF\LMF\HMF\HF)
            {
                point =  (LF_Array[i] + LMF_Array[i] + HMF_Array[i] + HF_Array[i] +LowPass_Array[i]);
            }
            else if (!lowShelfByPass && highShelfByPass)
            {
                //6. LowPass + Peq(LF\LMF\HMF) + HighShelf
                point =  (LF_Array[i] + LMF_Array[i] + HMF_Array[i] + LowPass_Array[i] + HighShelf_Array[i]);
            }
            else if (lowShelfByPass && !highShelfByPass)
            {
                //7. LowPass + Peq(LMF\HMF\HF) + lowShelf
                point =  (LMF_Array[i] + HMF_Array[i] + HF_Array[i] + LowPass_Array[i] + LowShelf_Array[i]);
            }
            else if (lowShelfByPass && highShelfByPass)
            {
                //8. LowPass + Peq(LMF\HMF)+ LowShelf + HighShelf
                point =  (LMF_Array[i] + HMF_Array[i] + LowPass_Array[i] + LowShelf_Array[i] + HighShelf_Array[i]);
            }
        }
        else if (!highByPass && !lowByPass)//9.High_BP NULL
        {
            if (!lowShelfByPass && !highShelfByPass)
            {
                //10.peq
                point =  (LF_Array[i] + LMF_Array[i] + HMF_Array[i] + HF_Array[i]);
            }
            else if (!lowShelfByPass && highShelfByPass)
            {
                //11.Peq + High Shelf
                point =  (LF_Array[i] + LMF_Array[i] + HMF_Array[i] + HighShelf_Array[i]);
            }
            else if (lowShelfByPass && !highShelfByPass)
            {
                //12. LowShelf + Peq(LMF\HMF\HF)
                point =  (LMF_Array[i] + HMF_Array[i] + HF_Array[i] + LowShelf_Array[i]);
            }
            else if (lowShelfByPass && highShelfByPass)
            {
                //13.LowShelf + Peq(LMF\HMF)+ HighShelf
                point =  (LMF_Array[i] + HMF_Array[i] + LowShelf_Array[i] + HighShelf_Array[i]);
            }
        }
        else if (highByPass && lowByPass)
        {
            if (!lowShelfByPass && !highShelfByPass)
            {
                //14. HighPass +  LowPass + Peq(LF\LMF\HMF\HF)
                point =  HighPass_Array[i] +(LF_Array[i] + LMF_Array[i] + HMF_Array[i] + HF_Array[i] +LowPass_Array[i]);
            }
            else if (!lowShelfByPass && highShelfByPass)
            {
                //15. HighPass + LowPass + Peq(LF\LMF\HMF) + HighShelf
                point =  HighPass_Array[i] + (LF_Array[i] + LMF_Array[i] + HMF_Array[i] + LowPass_Array[i] + HighShelf_Array[i]);
            }
            else if (lowShelfByPass && !highShelfByPass)
            {
                //16.HighPass + LowPass + Peq(LMF\HMF\HF) + lowShelf
                point =  HighPass_Array[i] + (LMF_Array[i] + HMF_Array[i] + HF_Array[i] + LowPass_Array[i] + LowShelf_Array[i]);
            }
            else if (lowShelfByPass && highShelfByPass)
            {
                //17.HighPass + LowPass + Peq(LMF\HMF)+ LowShelf + HighShelf
                point = HighPass_Array[i] + (LMF_Array[i] + HMF_Array[i] + LowPass_Array[i] + LowShelf_Array[i] + HighShelf_Array[i]);
            }
        }
        // Screen y grows downward, so subtracting puts a positive sum above the baseline.
        point = scale_y - point;
        return point;
    }

    /**
     * Clips drawing to the plot, then builds three paths from the samples in one pass: the
     * selected band alone, the summed main curve, and a fill. The fill starts on the baseline,
     * follows the main curve and returns to the baseline at the right plot edge. The sub-curve
     * uses the shelf array for LF or HF in shelf mode, and sample x is truncated to whole pixels.
     */
    private void drawEqCurve(Canvas canvas)
    {
        canvas.save();

        subPath.reset();
        path_Main.reset();
        path_Main_Fill.reset();

        float scaleGain = Math.abs(minGain)+Math.abs(maxGain);
        float scale_y = height*(Math.abs(maxGain)/scaleGain);

        float subY = 0;
        double pointY = Float.NaN;

        PeqHandle current_Aim = handle_current;

        rectF.left = this.scaleSpace;
        rectF.top = this.scaleSpace;
        rectF.right = width - this.scaleSpace;
        rectF.bottom = height - this.scaleSpace;
        canvas.clipRect(rectF);

        int count = PeqAlgorithm.SharePointCount;
        for (int i = 0; i < count; i++)
        {
            pointY = calculateCurve(i);
            float pointX = (int) xValue_Array[i];
            switch (current_Aim.handle_type)
            {
                case PeqHandleType_HPF:
                    // Each sub-curve sample is measured from the same baseline as the main curve,
                    // so the highlighted band lines up with the sum.
                    subY = (float) (scale_y -  HighPass_Array[i]);
                    break;
                case PeqHandleType_LPF:
                    subY = (float) (scale_y -  LowPass_Array[i]);
                    break;
                case PeqHandleType_LF:
                    if (lowShelfByPass)
                    {
                        subY = (float) (scale_y -  LowShelf_Array[i]);
                    }
                    else
                    {
                        subY = (float) (scale_y -  LF_Array[i]);
                    }
                    break;
                case PeqHandleType_LMF:
                    subY = (float) (scale_y - LMF_Array[i]);
                    break;
                case PeqHandleType_HMF:
                    subY = (float) (scale_y - HMF_Array[i]);
                    break;
                case PeqHandleType_HF:
                    if (highShelfByPass)
                    {
                        subY = (float) (scale_y -  HighShelf_Array[i]);
                    }
                    else
                    {
                        subY = (float) (scale_y -  HF_Array[i]);
                    }
                    break;
                default:
                    break;
            }

            if (i == 0)
            {
                subPath.moveTo(pointX,subY);
                path_Main.moveTo(pointX,(float)pointY);
                path_Main_Fill.moveTo(pointX,scale_y);
            }
            else
            {
                subPath.lineTo(pointX,subY);
                path_Main.lineTo(pointX,(float)pointY);
                path_Main_Fill.lineTo(pointX,(float)pointY);
            }

        }
        // Closes the fill back on the baseline. Filling the path then shades the area between the
        // main curve and that line.
        path_Main_Fill.lineTo(width - scaleSpace,scale_y);
        //draw subPath
        if (!miniCurve)
        {
            // The highlight color depends on the band and on whether the device type is one of the
            // two listed.
            switch (DeviceItem.device_type)
            {
                case DeviceType_TF10:
                case DeviceType_TF12:
                {
                    switch (current_Aim.handle_type)
                    {
                        case PeqHandleType_HPF:
                            paint.setColor(ProHandle.gc_color(R.color.HPF_On_TF));
                            break;
                        case PeqHandleType_LPF:
                            paint.setColor(ProHandle.gc_color(R.color.LPF_On_TF));
                            break;
                        case PeqHandleType_LF:
                            paint.setColor(ProHandle.gc_color(R.color.LF_On_TF));
                            break;
                        case PeqHandleType_LMF:
                            paint.setColor(ProHandle.gc_color(R.color.LMF_On_TF));
                            break;
                        case PeqHandleType_HMF:
                            paint.setColor(ProHandle.gc_color(R.color.HMF_On_TF));
                            break;
                        case PeqHandleType_HF:
                            paint.setColor(ProHandle.gc_color(R.color.HF_On_TF));
                            break;
                        default:
                            break;
                    }
                }
                break;
                default:
                {
                    switch (current_Aim.handle_type)
                    {
                        case PeqHandleType_HPF:
                            paint.setColor(ProHandle.gc_color(R.color.HPF_On));
                            break;
                        case PeqHandleType_LPF:
                            paint.setColor(ProHandle.gc_color(R.color.LPF_On));
                            break;
                        case PeqHandleType_LF:
                            paint.setColor(ProHandle.gc_color(R.color.LF_On));
                            break;
                        case PeqHandleType_LMF:
                            paint.setColor(ProHandle.gc_color(R.color.LMF_On));
                            break;
                        case PeqHandleType_HMF:
                            paint.setColor(ProHandle.gc_color(R.color.HMF_On));
                            break;
                        case PeqHandleType_HF:
                            paint.setColor(ProHandle.gc_color(R.color.HF_On));
                            break;
                        default:
                            break;
                    }
                }
                break;
            }


            paint.setStyle(Paint.Style.STROKE);
            // The high-pass or low-pass sub-curve is drawn only when that filter is part of the
            // sum; the other bands always show theirs.
            if (current_Aim.handle_type == PeqHandleType.PeqHandleType_HPF)
            {
                if (highByPass)
                {
                    canvas.drawPath(subPath,paint);
                }
            }
            else if (current_Aim.handle_type == PeqHandleType.PeqHandleType_LPF)
            {
                if (lowByPass)
                {
                    canvas.drawPath(subPath,paint);
                }
            }
            else
            {
                canvas.drawPath(subPath,paint);
            }
        }

        //draw main path
        int stroke_color = R.color.Eq_Main_On;
        int fill_color = R.color.Eq_Main_Fill_On;

        // Without peq_by_pass the main curve and fill switch to the Off colors; their shape is
        // unchanged.
        if (!peq_by_pass)
        {
            stroke_color = R.color.Eq_Main_Off;
            fill_color = R.color.Eq_Main_Fill_Off;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ProHandle.gc_color(stroke_color));
        paint.setStrokeWidth(height/200);
        canvas.drawPath(path_Main,paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(fill_color));
        canvas.drawPath(path_Main_Fill,paint);

        // Removes the plot clip so later drawing, such as the child handles, is not cut off.
        canvas.restore();
    }
    /**
     * Unknown types fall back to the selected handle, so after construction the result is never
     * null.
     */
    public PeqHandle getHandleByHandleType(PeqHandleType type)
    {
        PeqHandle peqHandle = null;
        switch (type)
        {
            case PeqHandleType_LF:
                peqHandle = handle_LF;
                break;
            case PeqHandleType_HF:
                peqHandle = handle_HF;
                break;
            case PeqHandleType_HPF:
                peqHandle = handle_HPF;
                break;
            case PeqHandleType_LMF:
                peqHandle = handle_LM;
                break;
            case PeqHandleType_HMF:
                peqHandle = handle_HM;
                break;
            case PeqHandleType_LPF:
                peqHandle = handle_LPF;
                break;
            default:
                peqHandle = handle_current;
                break;
        }
        return peqHandle;
    }
    private void limitCurveInfo(Curve_Info_PresseType type,Boolean add,float step)
    {
    }
    /**
     * The listener may be null; both callback sites check for it.
     */
    public void setCurve_PeqListener(Basic_Curve_PeqListener curve_PeqListener)
    {

        this.curve_PeqListener = curve_PeqListener;
    }

    // Q值范围设置方法
    public void setupQRange(float minQ, float maxQ) {
        // These limits apply only when Q is stepped in eqCurveInfoViewPresse. A band's existing Q
        // is not clamped again when the range changes.
        this.minQ = minQ;
        this.maxQ = maxQ;
    }

    /**
     * Replaces the per-press gain step and the per-press or per-pinch Q step. The algorithm's own
     * step values are not changed.
     */
    public void setupValueStep(float gainStep, float qStep) {
        this.gainStep = gainStep;
        this.qStep = qStep;
    }

    /**
     * peqHandleDown fires whenever downOnHandleRefresh selects a visible handle: on touch, on
     * layout, from the programmatic setters and on every value update. peqCurveUpdate fires only
     * for user edits: drags, panel presses and pinches.
     */
    public interface Basic_Curve_PeqListener {
        void peqHandleDown(PeqHandle lHandle);
        void peqCurveUpdate(PeqHandle lHandle);
    }

}
