/*
 * Converts between view coordinates, frequency, gain and step values for an equaliser curve, and
 * computes a per-point response value for pass, shelf and peaking filters. The setup methods store
 * the view size, frequency range, gain range and steps in fields that every conversion reads, so
 * they must run before any conversion. With those fields still zero, the logarithms and divisions
 * give NaN or infinite results. The frequency axis is logarithmic with minFreq as the base, and
 * each filter method applies the same base-minFreq exponent to its point index before evaluating
 * its magnitude formula.
 */
package com.drameto.AppTheme.Curve_Peq;

import com.drameto.AppPro.KSEnum;

/**
 * 频响算法类
 */
public class PeqAlgorithm {
    /**
     * Horizontal span the frequency axis maps onto; maxFreq lands at x equal to width.
     */
    private float width;//view大小
    private float height;//view大小
    //频率，db值，q值
    private float gainStep;
    private float freqStep;
    private float qStep;
    /**
     * minFreq is also the logarithm base of the frequency axis and of the filter exponents, so it
     * must be positive and not 1.
     */
    private float maxFreq;//最大频率
    private float minFreq;//最小频率
    /**
     * Filled only by setupGainArray; getGainByY assumes maxGain is not negative and minGain is not
     * positive.
     */
    private float maxGain;//最大db
    private float minGain;//最小db

    /**
     * Each step value multiplies frequency by e^EQPARA; it is public, static and not final, so
     * changing it affects every instance.
     */
    public static double EQPARA = 0.058048381;
    /**
     * Cancels out of getXbyFreq and getFreqByX (xvalue * width / SharePointCount is width /
     * (log_minFreq(maxFreq) - 1)), so positions depend only on width and the frequency range.
     */
    public static int SharePointCount=320;// view上的频响点数

    
    // --------------------加载增益数组-----------------------
    //gainArray 首元素为最大增益，末元素为最小增益
    public void setupGainArray(int[] gainArray){
        // Only the first and last entries are read and middle entries are ignored; an empty array
        // throws ArrayIndexOutOfBoundsException.
        maxGain = gainArray[0];
        minGain = gainArray[gainArray.length-1];
    }


    /**
     * 输入频率获取P点x位置
     */
    public float getXbyFreq(float freq){
        // x is (log_minFreq(freq) - 1) / (log_minFreq(maxFreq) - 1) * width, which is linear in
        // log(freq/minFreq): minFreq gives 0 and maxFreq gives width; for 20 to 20000 and freq
        // 2000 this is ln100/ln1000 = 2/3 of width. There is no clamping, so an out-of-range freq
        // gives x outside 0..width.
        float xvalue =(float) (SharePointCount / (Math.log(maxFreq)/Math.log(minFreq)-1));
        return  ((float) (Math.log( freq)/Math.log( minFreq)) - 1) * xvalue * (width / SharePointCount);
    }


    /**
     *根据x值获取频率
     */
    public float getFreqByX(float x) {
        // Inverse of getXbyFreq: x divided by the pixels per base-minFreq log unit, plus 1, is
        // used as the exponent of minFreq; for 20 to 20000, x at 2/3 of width gives 2000.
        float xvalue =(float) (SharePointCount / (Math.log(maxFreq) / Math.log(minFreq) - 1));
        float ypoint1 = xvalue * (width / SharePointCount);
        float freq_value = x/ypoint1;
        freq_value+=1;
        freq_value = (float) Math.pow(minFreq, freq_value);
        // Clamped to minFreq..maxFreq, so x below 0 or beyond width pins to the range ends.
        freq_value =freq_value>=maxFreq?maxFreq:freq_value;
        freq_value =freq_value<=minFreq?minFreq:freq_value;
        return freq_value;
    }

    /**
     *根据y值获取GAIN
     */
    float getGainByY(float y){
        // The zero-gain row sits at height * |maxGain| / (|maxGain| + |minGain|), and each gain
        // unit spans height / (|maxGain| + |minGain|) pixels.
        float minabs=Math.abs(minGain);
        float maxabs=Math.abs(maxGain);
        float ypoint= height*(maxabs/(maxabs+minabs))-y;
        // Example: gains +12/-12 and height 240 give a zero row at 120 and 10 px per unit, so y 60
        // gives 6 and y 67 gives 5.3.
        float  chaveValue = ypoint/(height/(maxabs+minabs));
        // The int cast truncates toward zero, so with gainStep 0.5, 5.3 snaps to 5.0 and -5.3
        // snaps to -5.0.
        return (int)( chaveValue/gainStep)*gainStep;
    }

    /**
     *输入频率获取对应刻度值
     */
    public float getStepValueByFreq(float freq) {
        // The result is ln(freq/minFreq)/EQPARA: minFreq gives 0, a frequency below minFreq gives
        // a negative value, and 0 gives negative infinity.
        double stepValue=Math.log(freq/minFreq)/EQPARA;
        return (float)stepValue;
    }

    /**
     *根据stepValue值获取频率
     */
    public float getFreqByValue(float stepValue) {
        // Inverse of getStepValueByFreq; only the upper bound is clamped, so a negative stepValue
        // returns a frequency below minFreq.
        float freq_value=(float) (EQPARA*stepValue);
        freq_value=(float)( minFreq * Math.pow(Math.E, freq_value));
        if (freq_value > maxFreq){
            freq_value = maxFreq;
        }
        return freq_value;
    }



    /*
    高通滤波器
    掉点频率
    p点位置
     高通输出
    函数图
     */
    public double getHighPass(int p,float freq,float freqStepValue,float per,KSEnum.Peq_WaveFilterType type){
        double xvalue;
        double magnitude;
        double yvalue = 0;
        // Every case computes xvalue = minFreq^(p/freqStepValue + 1 - freq), so freq is an
        // exponent in the same base-minFreq units as the axis and xvalue is 1 where
        // p/freqStepValue + 1 equals freq.
        switch (type){
            case Linkwitz_12:
                xvalue = Math.pow(minFreq,(p*1.0/freqStepValue+1.0-freq));
                // This expression simplifies to sqrt(x^4/(x^4+1)): 1/√2 at x 1, tending to 1 as x
                // grows and to 0 (log toward negative infinity) as x shrinks.
                magnitude = Math.sqrt(Math.pow(xvalue,4)/(Math.pow((Math.pow(xvalue, 2)-1),2)+2*Math.pow(xvalue,2)));
                // The Linkwitz cases use the Butterworth magnitude with twice the multiplier of
                // the same order.
                yvalue = 2 * 12 * per* Math.log10( magnitude);
                break;
            case ButterWorth_12:
                xvalue = Math.pow(minFreq,(p*1.0/freqStepValue+1.0-freq));
                magnitude = Math.sqrt(Math.pow(xvalue,4)/(Math.pow((Math.pow(xvalue, 2)-1),2)+2*Math.pow(xvalue,2)));
                // Example at x 1: 12 * per * log10(0.7071) ≈ -1.806 * per, returned as +1.806 *
                // per.
                yvalue = 12 * per* Math.log10( magnitude);
                break;
            case ButterWorth_18:
                xvalue = Math.pow(minFreq,(p*1.0/freqStepValue+1.0-freq));
                magnitude = Math.sqrt(Math.pow(xvalue,4)/(Math.pow((Math.pow(xvalue, 2)-1),2)+2*Math.pow(xvalue,2)));
                yvalue = 18 * per* Math.log10( magnitude);
                break;
            case ButterWorth_24:
                xvalue = Math.pow(minFreq,(p*1.0/freqStepValue+1.0-freq));
                magnitude = Math.sqrt(Math.pow(xvalue,4)/(Math.pow((Math.pow(xvalue, 2)-1),2)+2*Math.pow(xvalue,2)));
                yvalue = 24 * per* Math.log10( magnitude);
                break;
            case Bessel_12:
                xvalue = Math.pow(minFreq,(p*1.0/freqStepValue+1.0-freq));
                // The Bessel denominator expands to x^4 + 3x^2 + 9, giving magnitude 1/√13 at x 1.
                magnitude = Math.sqrt(Math.pow(xvalue,4)/(Math.pow((Math.pow(xvalue, 2)-3),2)+9*Math.pow(xvalue,2)));
                yvalue = 12 * per* Math.log10( magnitude);
                break;
            case Bessel_18:
                xvalue = Math.pow(minFreq,(p*1.0/freqStepValue+1.0-freq));
                magnitude = Math.sqrt(Math.pow(xvalue,4)/(Math.pow((Math.pow(xvalue, 2)-3),2)+9*Math.pow(xvalue,2)));
                yvalue = 18 * per* Math.log10( magnitude);
                break;
            case Bessel_24:
                xvalue = Math.pow(minFreq,(p*1.0/freqStepValue+1.0-freq));
                magnitude = Math.sqrt(Math.pow(xvalue,4)/(Math.pow((Math.pow(xvalue, 2)-3),2)+9*Math.pow(xvalue,2)));
                yvalue = 24 * per* Math.log10( magnitude);
                break;
            case Linkwitz_24:
                xvalue = Math.pow(minFreq,(p*1.0/freqStepValue+1.0-freq));
                magnitude = Math.sqrt(Math.pow(xvalue,4)/(Math.pow((Math.pow(xvalue, 2)-1),2)+2*Math.pow(xvalue,2)));
                yvalue = 2 * 24 * per* Math.log10( magnitude);
                break;
        }
        // Negated, so the result is positive wherever the magnitude is below 1; a type that
        // matches no case returns zero.
        return -yvalue;
    }


    /*
   低通滤波器
   掉点频率
   p点位置
   函数图
    */
    public double getLowPass(int p,float freq,float freqStepValue,float per,KSEnum.Peq_WaveFilterType type){
        // Computed once before the switch because every case uses the same exponent.
        double xvalue = Math.pow(minFreq,(p*1.0/freqStepValue+1.0-freq));
        double magnitude;
        double yvalue = 0;
        switch (type){
            case Linkwitz_12:
                // Mirror of the high pass: 1/sqrt(x^4+1) is exactly 1 at x 0 (result 0) and 1/√2
                // at x 1.
                magnitude = Math.sqrt(1/(Math.pow((Math.pow(xvalue, 2)-1),2)+2*Math.pow(xvalue,2)));
                yvalue = 2 * 12 * per* Math.log10( magnitude);
                break;
            case ButterWorth_12:
                magnitude = Math.sqrt(1/(Math.pow((Math.pow(xvalue, 2)-1),2)+2*Math.pow(xvalue,2)));
                yvalue = 12 * per* Math.log10( magnitude);
                break;
            case ButterWorth_18:
                magnitude = Math.sqrt(1/(Math.pow((Math.pow(xvalue, 2)-1),2)+2*Math.pow(xvalue,2)));
                yvalue = 18 * per* Math.log10( magnitude);
                break;
            case ButterWorth_24:
                magnitude = Math.sqrt(1/(Math.pow((Math.pow(xvalue, 2)-1),2)+2*Math.pow(xvalue,2)));
                yvalue = 24 * per* Math.log10( magnitude);
                break;
            case Bessel_12:
                // Bessel low pass sqrt(9/(x^4+3x^2+9)) is exactly 1 at x 0.
                magnitude = Math.sqrt(9/(Math.pow((Math.pow(xvalue, 2)-3),2)+9*Math.pow(xvalue,2)));
                yvalue = 12 * per* Math.log10( magnitude);
                break;
            case Bessel_18:
                magnitude = Math.sqrt(9/(Math.pow((Math.pow(xvalue, 2)-3),2)+9*Math.pow(xvalue,2)));
                yvalue = 18 * per* Math.log10( magnitude);
                break;
            case Bessel_24:
                magnitude = Math.sqrt(9/(Math.pow((Math.pow(xvalue, 2)-3),2)+9*Math.pow(xvalue,2)));
                yvalue = 24 * per* Math.log10( magnitude);
                break;
            case Linkwitz_24:
                magnitude = Math.sqrt(1/(Math.pow((Math.pow(xvalue, 2)-1),2)+2*Math.pow(xvalue,2)));
                yvalue = 2 * 24 * per* Math.log10( magnitude);
                break;
        }
        // Same negated sign convention as getHighPass.
        return -yvalue;
    }



    /*
    低shelf滤波器
    掉点频率
    Q值
    p点位置
     低shelf输出
    函数图
     */
    public double getLowShelf(int p,float freq,float q,float gain,float freqstepValue,float per){
        double xvalue = Math.pow(minFreq,(p*1.0/freqstepValue+1.0-freq));
        // q sets the shelf depth: as x approaches 0 the ratio tends to q^4, so the result tends to
        // per * 40 * log10(q) (q 2 gives about 12.04 * per); for large x the ratio tends to 1 and
        // the result to 0. gain only enters through the divided terms that shape the transition.
        // Unlike the pass filters, the result is not negated.
        double yvalue = q*q*(xvalue*xvalue-q)*(xvalue*xvalue-q)+q*q*q*xvalue*xvalue/gain/gain;
        yvalue/=((q*xvalue*xvalue-1)*(q*xvalue*xvalue-1)+ q*xvalue*xvalue/gain/gain);
        yvalue = Math.sqrt(yvalue);
        yvalue = per * 20* Math.log10( yvalue);
        return yvalue;
    }


    /*
    高shelf滤波器
    掉点频率
    Q值
    p点位置
     高shelf输出
    函数图
     */
    public double getHighShelf(int p,float freq,float q,float gain,float freqstepValue,float per){
        double xvalue = Math.pow(minFreq,(p*1.0/freqstepValue+1.0-freq));
        // Mirror of the low shelf: the ratio is 1 as x approaches 0 and tends to q^4 for large x,
        // so the shelf sits on the high side.
        double yvalue = q*q*(q*xvalue*xvalue-1)*(q*xvalue*xvalue-1)+q*q*q*xvalue*xvalue/gain/gain;
        yvalue/=((xvalue*xvalue-q)*(xvalue*xvalue-q)+q*xvalue*xvalue/gain/gain);

        yvalue = Math.sqrt(yvalue);
        yvalue = per * 20* Math.log10( yvalue);
        return yvalue;
    }

    /*
    峰值均衡滤波器
     */
    public double getEqValue(int p,float freq,float q,float gain,float freqstepValue,float per){
        // The exponent base here is the literal 20, and p/freqstepValue is float division.
        double xvalue = Math.pow(20,(p/freqstepValue+1.0f-freq));
        double   x2_minus_1_sq= Math.pow(Math.pow(xvalue,2)-1,2);
        // At xvalue 1 the squared term vanishes and the ratio is q^4, so the peak is per * 40 *
        // log10(q); far from xvalue 1 the ratio tends to 1 and the result to 0, and gain and q set
        // how fast it falls off.
        double yvalue =  Math.sqrt((Math.pow(q,2)*Math.pow(xvalue,2)/Math.pow(gain,2) + x2_minus_1_sq)
                /(x2_minus_1_sq + Math.pow(xvalue,2)/Math.pow(gain,2)/Math.pow(q,2)));
        yvalue = per * 20* Math.log10( yvalue);
        return yvalue;
    }


    /**
     *根据单个GAIN获取Y
     */
    public float getYbyGain(float gainValue){
        // Linear: maxGain maps to 0 and minGain to height; with +12/-12 and height 240, gain 6
        // gives 60, matching getGainByY for symmetric ranges.
        float ypoint=  (maxGain -gainValue )*(height/(maxGain -minGain));
        return ypoint;
    }

    /**
     * 设置 计算大小
     */
    public void setupCalculateSize(float width, float height) {
        // Must run before any x/y conversion; getGainByY and getYbyGain divide by or scale with
        // height.
        this.width = width;
        this.height = height;

    }

    /**
     * 设置 频率范围
     */
    public void setupFreqRange(float minFreq,float maxFreq) {
        this.minFreq = minFreq;
        this.maxFreq = maxFreq;
    }

    /**
     * 设置 步进值
     */
    public void setupValueStep(float freqStep,float gainStep,float qStep){
        // gainStep is the snap unit used by getGainByY.
        this.freqStep = freqStep;
        this.gainStep = gainStep;
        this.qStep = qStep;
    }




}
