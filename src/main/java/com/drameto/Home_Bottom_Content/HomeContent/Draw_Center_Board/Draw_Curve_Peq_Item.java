/*
 * Renders a parametric EQ response graph for one channel onto the canvas shared by its base
 * drawing item. Each draw copies the channel's band settings into six handles: high pass, low
 * shelf or low band, two mid bands, high shelf or high band, and low pass. For every sample point
 * it asks PeqAlgorithm for each band's vertical pixel offset and stores the offsets in per-band
 * arrays. calculateCurve then sums the arrays that the channel's pass and shelf flags select, and
 * drawEqCurve strokes and fills that sum inside a margin of 5% of the frame width. The arrays,
 * flags and handles are instance state rewritten on every draw_Item call, while the three Path
 * objects are static and shared by all instances.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import static com.drameto.AppPro.KSEnum.Peq_WaveFilterType.ButterWorth_12;
import static com.drameto.AppTheme.Curve_Peq.PeqAlgorithm.SharePointCount;
import static java.lang.Math.abs;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Curve_Peq.PeqAlgorithm;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.ksandriodapp.R;

/**
 * Draws into share_canvas with share_paint and lays itself out in frame_item, all taken from
 * Basic_Draw_Item; because the paint is shared, each drawing step restyles it before use.
 */
public class Draw_Curve_Peq_Item extends Basic_Draw_Item {

    //控制点

    public Peq_Handle handle_current;
    /**
     * One handle per band; getHandleByHandleType maps each PeqHandleType to one of these, with the
     * LMF and HMF types going to handle_LM and handle_HM.
     */
    public Peq_Handle handle_HPF;
    public Peq_Handle handle_LF;
    public Peq_Handle handle_LM;
    public Peq_Handle handle_HM;
    public Peq_Handle handle_HF;
    public Peq_Handle handle_LPF;


    ChannelItem channel_item;

    //view之间的间隙
    private float scaleSpace = 0;

    //曲线刻度相关
    //采样数 & 边界值
    private int[] freqArray = new int[]{20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000};
    /**
     * Both bounds come from the first and last entries of freqArray and feed
     * algorithm.setupFreqRange and the log-spaced math in drawCurve; setFreqArray keeps them in
     * step when the array is replaced.
     */
    private int minFreq = freqArray[0];
    private int maxFreq = freqArray[freqArray.length - 1];
    //数组值 -> 等分点 -> 线坐标点index

    private int[] gainArray = new int[]{20, 15, 10, 5, 0, -5, -10, -15, -20};
    /**
     * Indexes into freqArray for the heavier vertical grid lines: with the default array, 2, 5 and
     * 8 pick 100, 1000 and 10000 Hz.
     */
    public int[] freqBigLineIndexArray = new int[]{2, 5, 8};
    /**
     * Indexes into gainArray for the heavier horizontal grid lines: with the default array, 2, 4
     * and 6 pick 10, 0 and -10 dB.
     */
    public int[] gainBigLineIndexArray = new int[]{2, 4, 6};
    /**
     * Fixed span of plus or minus 20 dB: drawCurve divides by the 40 dB sum for both pixels per dB
     * and the gain exponent, and the 0 dB line sits at maxGain / (|minGain| + |maxGain|) of the
     * frame height, which is half way for these values.
     */
    private float minGain = -20;
    private float maxGain = 20;

    //Gain Q的最小间隔
    private float gainStep = 0.1f;
    private float minQ = 1;
    private float maxQ = 16;
    private float qStep = 0.1f;


    /**
     * Created once in algorithmPrepare and given the curve size on every draw, so its frequency
     * and gain to pixel mapping follows the current frame.
     */
    private PeqAlgorithm algorithm;

    private Path coordinatePath;
    private Path bigLinePath;

    private Boolean thumbOn = false;
    /**
     * Selects the curve colors in drawEqCurve: true uses the Eq_Main_On pair, false the
     * Eq_Main_Off pair.
     */
    private Boolean peq_by_pass = true;
    /**
     * When true, HighPass_Array is added into the summed curve; when false it is left out.
     */
    private Boolean highByPass = false;
    /**
     * When true, LowPass_Array is added into the summed curve; when false it is left out.
     */
    private Boolean lowByPass = false;
    /**
     * When true, HighShelf_Array takes the place of HF_Array, both in the sum and in the HF
     * handle's own trace.
     */
    private Boolean highShelfByPass = false;
    /**
     * When true, LowShelf_Array takes the place of LF_Array, both in the sum and in the LF
     * handle's own trace.
     */
    private Boolean lowShelfByPass = false;


    /**
     * Filter types handed to getHighPass and getLowPass; draw_Item sets them from the channel
     * before the HPF and LPF arrays are recomputed.
     */
    private KSEnum.Peq_WaveFilterType hpf_WaveFilterType = ButterWorth_12;
    private KSEnum.Peq_WaveFilterType lpf_WaveFilterType = ButterWorth_12;

    /**
     * Each band array holds one vertical pixel offset per sample point. calculateCurve subtracts
     * their sum from y_ZeroTop, so positive values lift the curve above the 0 dB line.
     */
    private double[] HighPass_Array          = new double[SharePointCount];
    private double[] LowShelf_Array          = new double[SharePointCount];
    private double[] LF_Array                = new double[SharePointCount];
    private double[] LMF_Array               = new double[SharePointCount];
    private double[] HMF_Array               = new double[SharePointCount];
    private double[] HighShelf_Array         = new double[SharePointCount];
    private double[] HF_Array                = new double[SharePointCount];
    private double[] LowPass_Array           = new double[SharePointCount];
    /**
     * X position of each sample point relative to the frame origin, rebuilt on every draw so it
     * tracks the frame width.
     */
    private double[] xValue_Array = new double[SharePointCount];

    /**
     * Reused clip rectangle for the inner grid area, so drawEqCurve allocates no new RectF per
     * frame.
     */
    RectF rectF = new RectF(0, 0, 0, 0);


    public Draw_Curve_Peq_Item () {

        super ();

        // Order matters: the algorithm must exist before any curve math, and subViewPrepare must
        // create the handles before InitValueToHandle writes their defaults.
        algorithmPrepare();
        drawPrepare();

        subViewPrepare();


        InitValueToHandle();

        //默认选中HPF控制点
        handle_current = handle_HPF;


    }

    @Override
    public void draw_Item(Object obj) {


        // The caller must pass a ChannelItem; any other object fails this cast with a
        // ClassCastException.
        ChannelItem tem_channel_item = (ChannelItem) obj;
        channel_item = tem_channel_item;

        Paint paint         = share_paint;
        Canvas canvas       = share_canvas;


        //两边各留出5%的空间余量
        scaleSpace = (float) (frame_item.size_w * 0.05);

        //setup the calculate curve size.
        algorithm.setupCalculateSize(frame_item.size_w - 2 * scaleSpace, frame_item.size_h - 2 * scaleSpace);

        // Sample points split the inner width evenly. A 1000 px frame has 50 px margins and 900 px
        // of curve, so with, say, 300 points each step is 3 px and point k sits at 50 + 3k. The
        // last point, at 947, stops one step short of the right margin at 950.
        float xOffset = (frame_item.size_w - 2 * scaleSpace) / SharePointCount;
        for (int k = 0; k < SharePointCount; k++) {
            xValue_Array[k] = k * xOffset + scaleSpace;
        }

        // Re-syncs the shelf flag and filter type onto the handle left current by the previous
        // draw, before the new channel settings are applied.
        downOnHandleRefresh(handle_current);


        //两边各留出5%的空间余量
        scaleSpace = (float) (frame_item.size_w * 0.05);

        // Flags and filter types are applied before the six drawPeqCurve calls. Each setter
        // recomputes its band from the handle's previous values, and the calls below then redo
        // every band with the channel's current freq, gain and Q.
        peq_by_pass(tem_channel_item.peq_by_pass);
        setutHighPass(tem_channel_item.peq_high_pass);
        setutLowPass(tem_channel_item.peq_low_pass);
        setutLowShelf(tem_channel_item.handle_item_lf.shelf_by_pass);
        setutHighShelf(tem_channel_item.handle_item_hf.shelf_by_pass);
        setut_Hpf_WaveFilterType(tem_channel_item.handle_item_hpf.wave_filter_type);
        setut_Lpf_WaveFilterType(tem_channel_item.handle_item_lpf.wave_filter_type);


        // Each call makes its band the current handle, so after the last one handle_LPF is current
        // and drawEqCurve traces the LPF array as the handle's own curve.
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HPF,  tem_channel_item.handle_item_hpf.freq,   tem_channel_item.handle_item_hpf.gain, tem_channel_item.handle_item_hpf.current_q);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LF,   tem_channel_item.handle_item_lf.freq,     tem_channel_item.handle_item_lf.gain, tem_channel_item.handle_item_lf.current_q);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LMF,  tem_channel_item.handle_item_lmf.freq,    tem_channel_item.handle_item_lmf.gain, tem_channel_item.handle_item_lmf.current_q);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HMF,  tem_channel_item.handle_item_hmf.freq,    tem_channel_item.handle_item_hmf.gain, tem_channel_item.handle_item_hmf.current_q);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HF,   tem_channel_item.handle_item_hf.freq,     tem_channel_item.handle_item_hf.gain, tem_channel_item.handle_item_hf.current_q);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LPF,  tem_channel_item.handle_item_lpf.freq,    tem_channel_item.handle_item_lpf.gain, tem_channel_item.handle_item_lpf.current_q);


        // The background goes down first so the curve drawn by drawEqCurve lands on top of it.
        drawBgRelate(canvas);
        drawEqCurve(canvas);

    }



    /**
     * Copies the values into the band's handle, syncs its shelf flag and filter type from the
     * stored settings, makes it current and recomputes its arrays. Nothing is drawn on the canvas
     * here; the result shows on the next drawEqCurve.
     */
    public void drawPeqCurve(KSEnum.PeqHandleType eqHandleType, float freq, float gain, float q) {

        Peq_Handle temHandle = getHandleByHandleType(eqHandleType);

        temHandle.freq = freq;
        temHandle.gain = gain;
        temHandle.current_q = q;


        downOnHandleRefresh(temHandle);

        handle_current = temHandle;

        updateCurHandleInfo(temHandle, false);


    }


    /**
     * Records whether HighPass_Array joins the sum, then recomputes that array from the HPF
     * handle's stored freq, gain and Q.
     */
    public void setutHighPass(Boolean on) {
        highByPass = on;
        updateCurHandleInfo(getHandleByHandleType(KSEnum.PeqHandleType.PeqHandleType_HPF), false);


    }
    /**
     * Same as setutHighPass, but for LowPass_Array and the LPF handle.
     */
    public void setutLowPass(Boolean on) {


        lowByPass = on;
        updateCurHandleInfo(getHandleByHandleType(KSEnum.PeqHandleType.PeqHandleType_LPF), false);


    }
    /**
     * Records which low-band array the sum and the LF trace use, then recomputes both
     * LowShelf_Array and LF_Array for the LF handle.
     */
    public void setutLowShelf(Boolean on) {

        lowShelfByPass = on;
        updateCurHandleInfo(getHandleByHandleType(KSEnum.PeqHandleType.PeqHandleType_LF), false);

    }

    /**
     * Records which high-band array the sum and the HF trace use, then recomputes both
     * HighShelf_Array and HF_Array for the HF handle.
     */
    public void setutHighShelf(Boolean on) {

        highShelfByPass = on;
        updateCurHandleInfo(getHandleByHandleType(KSEnum.PeqHandleType.PeqHandleType_HF), false);

    }

    /**
     * The field is set before the recompute because drawCaculate reads hpf_WaveFilterType while
     * filling HighPass_Array.
     */
    public void setut_Hpf_WaveFilterType(KSEnum.Peq_WaveFilterType waveFilterType) {

        hpf_WaveFilterType = waveFilterType;
        updateCurHandleInfo(getHandleByHandleType(KSEnum.PeqHandleType.PeqHandleType_HPF), false);



    }
    /**
     * The field is set before the recompute because drawCaculate reads lpf_WaveFilterType while
     * filling LowPass_Array.
     */
    public void setut_Lpf_WaveFilterType(KSEnum.Peq_WaveFilterType waveFilterType) {

        lpf_WaveFilterType = waveFilterType;
        updateCurHandleInfo(getHandleByHandleType(KSEnum.PeqHandleType.PeqHandleType_LPF), false);


    }
    /**
     * The array needs at least one entry. Its first entry becomes minFreq and its last becomes
     * maxFreq, so it must run in ascending order. Band arrays already computed keep the old range
     * until their bands are recomputed.
     */
    public void setFreqArray(int[] freqArray) {
        this.freqArray = freqArray;
        minFreq = freqArray[0];
        maxFreq = freqArray[freqArray.length - 1];

        algorithm.setupFreqRange(minFreq, maxFreq);

    }

    /**
     * Only the algorithm receives the new array; minGain and maxGain stay at -20 and 20, so
     * drawCurve and the 0 dB line keep a 40 dB span.
     */
    public void setGainArray(int[] gainArray) {
        this.gainArray = gainArray;
        algorithm.setupGainArray(gainArray);
    }

    /**
     * Recomputes one band's arrays from the handle's stored values by running drawCurve once per
     * OperationType the band owns. The LF and HF handles each fill two arrays, so calculateCurve
     * can choose shelf or band by flag without another pass.
     */
    private void updateCurHandleInfo(Peq_Handle handleItem, Boolean ifLabel) {

        float freq = handleItem.freq;
        float gain = handleItem.gain;
        float q = handleItem.current_q;
        KSEnum.PeqHandleType type = handleItem.handle_type;

        if (handleItem == handle_current) {
            update_CurveInfo_Loc(freq, gain);
        }

        switch (type) {
            case PeqHandleType_HPF:

                drawCurve(freq, gain, q, OperationType.OperationType_HighPass);
                break;
            case PeqHandleType_LF:

                drawCurve(freq, gain, q, OperationType.OperationType_LowShelf);
                drawCurve(freq, gain, q, OperationType.OperationType_LF);
                break;
            case PeqHandleType_LMF:

                drawCurve(freq, gain, q, OperationType.OperationType_LMF);
                break;
            case PeqHandleType_HMF:

                drawCurve(freq, gain, q, OperationType.OperationType_HMF);
                break;
            case PeqHandleType_HF:

                drawCurve(freq, gain, q, OperationType.OperationType_HighShelf);
                drawCurve(freq, gain, q, OperationType.OperationType_HF);
                break;
            case PeqHandleType_LPF:

                drawCurve(freq, gain, q, OperationType.OperationType_LowPass);
                break;
            default:
                break;
        }


    }

    /**
     * Marks the handle as current and copies onto it the stored shelf flag (LF and HF) and filter
     * type (HPF and LPF), so the handle mirrors the settings applied through the setters.
     */
    private void downOnHandleRefresh(Peq_Handle touchHandle) {


        thumbOn = true;

        handle_current = touchHandle;

        float freq = handle_current.freq;
        float gain = handle_current.gain;



        float q        = handle_current.current_q;
        KSEnum.PeqHandleType type = handle_current.handle_type;
        String handleName = handle_current.handle_name;


        if (type == KSEnum.PeqHandleType.PeqHandleType_LF) {
            handle_current.shelf_by_pass = lowShelfByPass;
        } else if (type == KSEnum.PeqHandleType.PeqHandleType_HF) {
            handle_current.shelf_by_pass = highShelfByPass;
        }


        if (type == KSEnum.PeqHandleType.PeqHandleType_LPF) {
            handle_current.wave_filter_type = lpf_WaveFilterType;
        } else if (type == KSEnum.PeqHandleType.PeqHandleType_HPF) {
            handle_current.wave_filter_type = hpf_WaveFilterType;
        }


    }

    //********************************绘图相关********************************


    private static int dipToPx() {
        return ((int) (1 * ProHandle.main_view.getResources().getDisplayMetrics().density + 0.5f));
    }

    //画底板 & 网格背景
    private void drawBgRelate(Canvas canvas) {

        //画底色
        Paint paint         = share_paint;
        // First a black rounded base over the whole frame with corner radius 5, then the grid
        // color over the area inset by scaleSpace, the same rectangle drawEqCurve clips to.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));

        //画底板
        canvas.drawRoundRect(frame_item.org_x, frame_item.org_y, frame_item.size_w + frame_item.org_x, frame_item.size_h + frame_item.org_y, 5, 5, paint);

        //画网格
        paint.setColor(ProHandle.gc_color(R.color.Peq_Grid_Bg));
        canvas.drawRect(frame_item.org_x + scaleSpace, frame_item.org_y + scaleSpace, frame_item.org_x + frame_item.size_w - scaleSpace, frame_item.org_y + frame_item.size_h - scaleSpace, paint);

    }

    private void drawBigScaleLine(Canvas canvas) {

        Paint paint         = share_paint;
        paint.reset();
        paint.setStrokeWidth(frame_item.size_h / 500.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ProHandle.gc_color(R.color.Peq_Grid_Line_Big));

        //纵线
        for (int fi : freqBigLineIndexArray) {
            int freq = freqArray[fi];
            float x = algorithm.getXbyFreq(freq);
            x += scaleSpace;
            bigLinePath.moveTo(x, scaleSpace);
            bigLinePath.lineTo(x, frame_item.size_h - scaleSpace);
        }
        //横线
        for (int gi : gainBigLineIndexArray) {
            int gain = gainArray[gi];
            float y = algorithm.getYbyGain(gain);
            y += scaleSpace;
            bigLinePath.moveTo(scaleSpace, y);
            bigLinePath.lineTo(frame_item.size_w - scaleSpace, y);
        }

        canvas.drawPath(bigLinePath, paint);

    }


    //------------------------计算公式 & Path绘制相关------------------------


    //************************** 初始化 **************************//


    private void drawPrepare() {

        coordinatePath = new Path();
        bigLinePath = new Path();

    }


    /**
     * The gain array and frequency range must reach the algorithm before any curve is computed;
     * the step values passed here are constants.
     */
    private void algorithmPrepare() {
        //计算公式结构
        algorithm = new PeqAlgorithm();
        algorithm.setupGainArray(gainArray);
        algorithm.setupFreqRange(minFreq, maxFreq);
        //最小步进值设定
        algorithm.setupValueStep(1, 0.1f, 0.1f);
    }

    /**
     * Each handle is built with its own type; InitValueToHandle sets the same type again along
     * with its defaults.
     */
    private void subViewPrepare() {

        handle_HPF = new Peq_Handle(KSEnum.PeqHandleType.PeqHandleType_HPF);
        handle_LF  = new Peq_Handle(KSEnum.PeqHandleType.PeqHandleType_LF);
        handle_LM  = new Peq_Handle(KSEnum.PeqHandleType.PeqHandleType_LMF);
        handle_HM  = new Peq_Handle(KSEnum.PeqHandleType.PeqHandleType_HMF);
        handle_HF  = new Peq_Handle(KSEnum.PeqHandleType.PeqHandleType_HF);
        handle_LPF = new Peq_Handle(KSEnum.PeqHandleType.PeqHandleType_LPF);

    }

    /**
     * Defaults before any channel is drawn: 100, 200, 500, 1000, 2000 and 5000 Hz from HPF through
     * LPF, each at 0 dB and Q 1.
     */
    private void InitValueToHandle() {

        handle_HPF.freq = 100.0f;
        handle_HPF.gain = 0.0f;
        handle_HPF.current_q = 1.0f;
        handle_HPF.handle_type = KSEnum.PeqHandleType.PeqHandleType_HPF;
        handle_LF.freq = 200.0f;
        handle_LF.gain = 0.0f;
        handle_LF.current_q = 1.0f;
        handle_LF.handle_type = KSEnum.PeqHandleType.PeqHandleType_LF;
        handle_LM.freq = 500.0f;
        handle_LM.gain = 0.0f;
        handle_LM.current_q = 1.0f;
        handle_LM.handle_type = KSEnum.PeqHandleType.PeqHandleType_LMF;
        handle_HM.freq = 1000.0f;
        handle_HM.gain = 0.0f;
        handle_HM.current_q = 1.0f;
        handle_HM.handle_type = KSEnum.PeqHandleType.PeqHandleType_HMF;
        handle_HF.freq = 2000.0f;
        handle_HF.gain = 0.0f;
        handle_HF.current_q = 1.0f;
        handle_HF.handle_type = KSEnum.PeqHandleType.PeqHandleType_HF;
        handle_LPF.freq = 5000.0f;
        handle_LPF.gain = 0.0f;
        handle_LPF.current_q = 1.0f;
        handle_LPF.handle_type = KSEnum.PeqHandleType.PeqHandleType_LPF;
    }

    /**
     * 曲线运算相关
     */

    private void drawCurve(float freq, float gain, float q, OperationType type) {


        // Construct Data
        final int pointCount = SharePointCount;
        // fInc is the number of sample points per unit of base-minFreq logarithm across the range.
        // With 20 and 20000 Hz, ln 20000 / ln 20 is about 9.903 / 2.996, or 3.306; minus 1 gives
        // 2.306, so 300 points give an fInc of about 130.1.
        double fInc = pointCount / (Math.log((float) maxFreq) / Math.log(minFreq) - 1);
        float f_sub_max_min_gain = Math.abs(minGain) + Math.abs(maxGain);
        // Pixels per dB over the inner height: a 400 px tall frame with 50 px margins leaves 300
        // px, and 300 / 40 dB gives 7.5 px per dB.
        float gainY_point_step = (frame_item.size_h - 2 * scaleSpace) / f_sub_max_min_gain;

        // A = 10^(gain / 40) with the default span: a gain of 6 dB gives 10^0.15, about 1.413, and
        // 0 dB gives exactly 1.
        float A = (float) Math.pow(10, gain / f_sub_max_min_gain);
        // Band frequency as a base-minFreq logarithm, on the same scale as fInc: 1000 Hz gives ln
        // 1000 / ln 20, about 6.908 / 2.996, or 2.306.
        float freqStep = (float) (Math.log(freq) / Math.log(minFreq));


        for (int i = 0; i < pointCount; i++) {

            // Q is halved before it reaches the algorithm. Every point overwrites its own slot, so
            // each call fully replaces the band's previous curve.
            drawCaculate(i, freqStep, A, q / 2, (float) fInc, gainY_point_step, type);

        }

    }

    /**
     * Asks PeqAlgorithm for the offset at point i and stores it in the array for the given
     * operation. The pass filters take only the frequency and filter type, while the shelf and
     * peak bands also take A and Q.
     */
    private void drawCaculate(int i, float freqStep, float A, float q, float fInc, float gainY_point_step, OperationType type) {

        if (i > SharePointCount) {
            return;
        }
        switch (type) {

            case OperationType_HighPass: {

                double dif = algorithm.getHighPass(i, freqStep, fInc, gainY_point_step, hpf_WaveFilterType);
                // Both pass-filter results are stored negated, while shelf and band results are
                // stored exactly as returned.
                double reverse = -dif;
                HighPass_Array[i] = reverse;
                break;

            }
            case OperationType_LowShelf: {

                double dif = algorithm.getLowShelf(i, freqStep, A, q, fInc, gainY_point_step);
                LowShelf_Array[i] = dif;
                break;

            }
            case OperationType_LF: {

                double dif = algorithm.getEqValue(i, freqStep, A, q, fInc, gainY_point_step);
                LF_Array[i] = dif;
                break;

            }
            case OperationType_LMF: {
                double dif = algorithm.getEqValue(i, freqStep, A, q, fInc, gainY_point_step);
                LMF_Array[i] = dif;
                break;

            }
            case OperationType_HMF: {

                double dif = algorithm.getEqValue(i, freqStep, A, q, fInc, gainY_point_step);
                HMF_Array[i] = dif;
                break;

            }
            case OperationType_HighShelf: {

                double dif = algorithm.getHighShelf(i, freqStep, A, q, fInc, gainY_point_step);
                HighShelf_Array[i] = dif;
                break;

            }
            case OperationType_HF: {

                double dif = algorithm.getEqValue(i, freqStep, A, q, fInc, gainY_point_step);
                HF_Array[i] = dif;
                break;

            }
            case OperationType_LowPass: {

                double dif = algorithm.getLowPass(i, freqStep, fInc, gainY_point_step, lpf_WaveFilterType);
                double reverse = -dif;
                LowPass_Array[i] = reverse;
                break;

            }
            default:
                break;
        }

    }


    /**
     * One value per band array; the LF and HF handles each map to two values, a shelf and a band.
     */
    private enum OperationType {

        OperationType_HighPass,
        OperationType_LowShelf,
        OperationType_LF,
        OperationType_LMF,
        OperationType_HMF,
        OperationType_HighShelf,
        OperationType_HF,
        OperationType_LowPass,

    }

    /**
     * 绘制使用的变量
     */

    static Path subPath = new Path();
    /**
     * These three paths are static, so every instance shares them; drawEqCurve resets all of them
     * at the start of each call before rebuilding them.
     */
    static Path path_Main = new Path();
    static Path path_Main_Fill = new Path();


    /**
     * Returns the y of the summed curve at point i, relative to the frame top, by subtracting the
     * selected band offsets from the 0 dB line.
     */
    private double calculateCurve(int i) {

        float absMinGain = abs(minGain);
        float absMaxGain = abs(maxGain);
        float rateOfComponent = absMaxGain / (absMinGain +absMaxGain);
        // Distance of the 0 dB line from the frame top: with the 20 dB bounds it is half the frame
        // height, so 200 px on a 400 px frame.
        float y_ZeroTop = frame_item.size_h * rateOfComponent;

        double rateSum;

        // The four flags choose the arrays to sum. LMF and HMF are always included. HighPass is
        // added when highByPass is true and LowPass when lowByPass is true. LowShelf replaces LF
        // when lowShelfByPass is true, and HighShelf replaces HF when highShelfByPass is true.
        // Example: highByPass true, lowByPass false and both shelf flags false sum LF, LMF, HMF,
        // HF and HighPass.
        if(highByPass && !lowByPass ) {
            if(!highShelfByPass && !lowShelfByPass ) {
                rateSum =  Draw_Curve_Peq_Item.this.LF_Array[i]  + Draw_Curve_Peq_Item.this.LMF_Array[i] + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.HF_Array[i]  + Draw_Curve_Peq_Item.this.HighPass_Array[i];

            }else if(!lowShelfByPass && highShelfByPass) {


                rateSum =  Draw_Curve_Peq_Item.this.LF_Array[i]  + Draw_Curve_Peq_Item.this.LMF_Array[i] + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.HighPass_Array[i]  + Draw_Curve_Peq_Item.this.HighShelf_Array[i];

            }else if(lowShelfByPass && !highShelfByPass) {


                rateSum =  Draw_Curve_Peq_Item.this.LMF_Array[i]  + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.HF_Array[i] + Draw_Curve_Peq_Item.this.HighPass_Array[i]  + Draw_Curve_Peq_Item.this.LowShelf_Array[i];

            }else if(lowShelfByPass && highShelfByPass) {
                rateSum = Draw_Curve_Peq_Item.this.LMF_Array[i]  + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.HighPass_Array[i] + Draw_Curve_Peq_Item.this.LowShelf_Array[i]  + Draw_Curve_Peq_Item.this.HighShelf_Array[i];
            }else{
                rateSum = 0;
            }
        }
        else if(!highByPass && lowByPass ) {
            if(!lowShelfByPass && !highShelfByPass ) {


                rateSum = Draw_Curve_Peq_Item.this.LF_Array[i]  + Draw_Curve_Peq_Item.this.LMF_Array[i] + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.HF_Array[i]  + Draw_Curve_Peq_Item.this.LowPass_Array[i];

            }else if(!lowShelfByPass && highShelfByPass) {

                rateSum = Draw_Curve_Peq_Item.this.LF_Array[i]  + Draw_Curve_Peq_Item.this.LMF_Array[i] + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.LowPass_Array[i]  + Draw_Curve_Peq_Item.this.HighShelf_Array[i];

            }else if(lowShelfByPass && !highShelfByPass) {
                rateSum = Draw_Curve_Peq_Item.this.LMF_Array[i]  + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.HF_Array[i] + Draw_Curve_Peq_Item.this.LowPass_Array[i]  + Draw_Curve_Peq_Item.this.LowShelf_Array[i];

            }else if(lowShelfByPass && highShelfByPass) {
                rateSum = Draw_Curve_Peq_Item.this.LMF_Array[i]  + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.LowPass_Array[i] + Draw_Curve_Peq_Item.this.LowShelf_Array[i]  + Draw_Curve_Peq_Item.this.HighShelf_Array[i];
            }else{
                rateSum = 0;
            }

        }
        else if(!highByPass && !lowByPass ) {
            if(!lowShelfByPass && !highShelfByPass ) {


                rateSum = Draw_Curve_Peq_Item.this.LF_Array[i]  + Draw_Curve_Peq_Item.this.LMF_Array[i] + Draw_Curve_Peq_Item.this.HMF_Array[i]  + Draw_Curve_Peq_Item.this.HF_Array[i] ;

            }else if(!lowShelfByPass && highShelfByPass) {

                rateSum = Draw_Curve_Peq_Item.this.LF_Array[i]  + Draw_Curve_Peq_Item.this.LMF_Array[i] + Draw_Curve_Peq_Item.this.HMF_Array[i]  + Draw_Curve_Peq_Item.this.HighShelf_Array[i];

            }else if(lowShelfByPass && !highShelfByPass) {
                rateSum = Draw_Curve_Peq_Item.this.LMF_Array[i]  + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.HF_Array[i] + Draw_Curve_Peq_Item.this.LowShelf_Array[i] ;

            }else if(lowShelfByPass && highShelfByPass) {
                rateSum = Draw_Curve_Peq_Item.this.LMF_Array[i]  + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.LowShelf_Array[i] + Draw_Curve_Peq_Item.this.HighShelf_Array[i] ;
            }else{
                rateSum = 0;
            }

        }
        else if(highByPass && lowByPass ) {
            if(!lowShelfByPass && !highShelfByPass ) {


                rateSum = Draw_Curve_Peq_Item.this.LF_Array[i]  + Draw_Curve_Peq_Item.this.LMF_Array[i] + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.HF_Array[i]  + Draw_Curve_Peq_Item.this.LowPass_Array[i]  + Draw_Curve_Peq_Item.this.HighPass_Array[i];

            }else if(!lowShelfByPass && highShelfByPass) {

                rateSum = Draw_Curve_Peq_Item.this.LF_Array[i]  + Draw_Curve_Peq_Item.this.LMF_Array[i] + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.LowPass_Array[i]  + Draw_Curve_Peq_Item.this.HighShelf_Array[i]  + Draw_Curve_Peq_Item.this.HighPass_Array[i];

            }else if(lowShelfByPass && !highShelfByPass) {
                rateSum = Draw_Curve_Peq_Item.this.LMF_Array[i]  + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.HF_Array[i] + Draw_Curve_Peq_Item.this.LowPass_Array[i]  + Draw_Curve_Peq_Item.this.LowShelf_Array[i]  + Draw_Curve_Peq_Item.this.HighPass_Array[i];

            }else if(lowShelfByPass && highShelfByPass) {
                rateSum = Draw_Curve_Peq_Item.this.LMF_Array[i]  + Draw_Curve_Peq_Item.this.HMF_Array[i] + Draw_Curve_Peq_Item.this.LowPass_Array[i] + Draw_Curve_Peq_Item.this.LowShelf_Array[i]  + Draw_Curve_Peq_Item.this.HighShelf_Array[i]  + Draw_Curve_Peq_Item.this.HighPass_Array[i];
            }else{
                rateSum = 0;
            }

        }else{
            rateSum = 0;
        }

        // With y_ZeroTop at 200 and a summed offset of 45 px, the point lands at y 155, above the
        // 0 dB line; a negative sum moves it below.
        return y_ZeroTop - rateSum;


    }


    /**
     * Builds three paths over the sample points. path_Main follows the summed curve.
     * path_Main_Fill starts on the 0 dB line, follows the same curve and returns to the line.
     * subPath follows only the current handle's band. path_Main and path_Main_Fill are drawn
     * clipped to the inner grid area.
     */
    private void drawEqCurve(Canvas canvas) {


        // The save pairs with the restore at the end, so the clip set below does not carry over to
        // later drawing on the shared canvas.
        canvas.save();
        subPath.reset();
        path_Main.reset();
        path_Main_Fill.reset();


        ////Draw Target EQ Curve.

        //0dB所在的y坐标
        float absMinGain = abs(minGain);
        float absMaxGain = abs(maxGain);
        float rateOfComponent = absMaxGain / (absMinGain +absMaxGain);
        float y_ZeroTop = frame_item.size_h * rateOfComponent;

        float totalGain = 0;

        Peq_Handle hand_current = handle_current;


        // Inner grid rectangle in canvas coordinates, inset by scaleSpace on every side; it is the
        // same area drawBgRelate fills with the grid color.
        rectF.left = frame_item.org_x + scaleSpace;
        rectF.top = frame_item.org_y + scaleSpace;
        rectF.right = frame_item.org_x + frame_item.size_w - scaleSpace;
        rectF.bottom = frame_item.org_y + frame_item.size_h - scaleSpace;


        canvas.clipRect (rectF);
        int count = SharePointCount;
        float edit_y  = 0;
        for(int i = 0;i < count; i++)
        {
            double reverse = calculateCurve(i);
            totalGain = (float) reverse;

            // Truncated to a whole pixel before the frame offset is added.
            float xIndex = (int) xValue_Array[i];

            float edit_x  = 0;



            // The current handle's trace uses the same array the sum picks for that band, so LF
            // and HF follow the shelf flags. A type outside these six keeps the previous point's
            // edit_y.
            switch ( hand_current.handle_type ) {
                case PeqHandleType_HPF:
                    edit_y = (float)(y_ZeroTop - HighPass_Array[i]);

                    break;
                case PeqHandleType_LF:
                    edit_y = lowShelfByPass ? ((float)(y_ZeroTop - LowShelf_Array[i])) : ((float)(y_ZeroTop - LF_Array[i]));

                    break;
                case PeqHandleType_LMF:
                    edit_y = (float) (y_ZeroTop - LMF_Array[i]);

                    break;
                case PeqHandleType_HMF:
                    edit_y = (float) (y_ZeroTop - HMF_Array[i]);

                    break;
                case PeqHandleType_HF:
                    edit_y = highShelfByPass ? ((float)(y_ZeroTop - HighShelf_Array[i])) : ((float)(y_ZeroTop - HF_Array[i]));

                    break;
                case PeqHandleType_LPF:
                    edit_y = (float) (y_ZeroTop - LowPass_Array[i]);

                    break;
                default:
                    break;
            }

            // Paths use canvas coordinates, so the frame offsets are added here; xValue_Array and
            // calculateCurve are relative to the frame origin.
            edit_x = xIndex + frame_item.org_x;
            edit_y = edit_y + frame_item.org_y;

            totalGain = totalGain + frame_item.org_y;

            // The first point starts each path. The fill path starts on the 0 dB line so that its
            // first edge rises to the curve.
            if (i == 0) {
                subPath.moveTo(edit_x, edit_y);
                path_Main.moveTo(edit_x, totalGain);
                path_Main_Fill.moveTo(edit_x, y_ZeroTop + frame_item.org_y);
            }else{
                subPath.lineTo(edit_x, edit_y);
                path_Main.lineTo(edit_x, totalGain);
                path_Main_Fill.lineTo(edit_x, totalGain);
            }

        }

        // Fill the panel under the main curve.
        path_Main_Fill.lineTo(frame_item.org_x + frame_item.size_w - scaleSpace, y_ZeroTop + frame_item.org_y);

        // Get Color
        int curveColorId = 0x00000000;
        int filledColorId = 0x00000000;

        // peq_by_pass true picks the On color pair and false picks the Off pair; both are resource
        // ids resolved through ProHandle.gc_color.
        if (peq_by_pass) {
            curveColorId = R.color.Eq_Main_On;
            filledColorId = R.color.Eq_Main_Fill_On;
        } else {
            curveColorId = R.color.Eq_Main_Off;
            filledColorId = R.color.Eq_Main_Fill_Off;
        }

        Paint your_paint = share_paint;
        your_paint.reset();


        your_paint.setStyle(Paint.Style.STROKE);
        your_paint.setColor(ProHandle.gc_color(curveColorId));
        // Stroke width scales with frame height, so a 400 px frame gives a 2 px line; the fill is
        // drawn after the stroke, on top of it.
        your_paint.setStrokeWidth(frame_item.size_h / 200.0f);
        canvas.drawPath(path_Main,your_paint);

        your_paint.setStyle (Paint.Style.FILL);
        your_paint.setColor(ProHandle.gc_color(filledColorId));

        canvas.drawPath(path_Main_Fill, your_paint);
        canvas.restore ();



    }

    //********************************绘图相关结束********************************

    public Peq_Handle getHandleByHandleType(KSEnum.PeqHandleType type) {

        switch (type ) {

            case PeqHandleType_HPF:
                return handle_HPF;

            case PeqHandleType_LF:
                return handle_LF;

            case PeqHandleType_LMF:
                return handle_LM;

            case PeqHandleType_HMF:
                return handle_HM;

            case PeqHandleType_HF:
                return handle_HF;

            case PeqHandleType_LPF:
                return handle_LPF;
            // Any value outside the six listed types returns the current handle rather than null.
            default:
                return handle_current;
        }
    }

    private void update_CurveInfo_Loc(float freq, float gain) {
    }

    /**
     * Only records the flag; the color change shows on the next drawEqCurve.
     */
    public void peq_by_pass(Boolean switch_on) {

        peq_by_pass = switch_on;



    }
    public void setupQRange(float minQ, float maxQ) {

        this.minQ = minQ;
        this.maxQ = maxQ;
    }
    public void setupValueStep(float gainStep, float qStep) {

        this.gainStep = gainStep;
        this.qStep = qStep;
    }

}
