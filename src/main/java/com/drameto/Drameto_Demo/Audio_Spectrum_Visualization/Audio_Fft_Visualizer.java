/*
 * Shows live audio from a MediaPlayer session as spectrum bars, a waveform line, or both.
 * setup_Visualizer attaches an Android Visualizer whose capture callbacks feed update_Visualizer
 * and update_Visualizer_FFT. Those methods replace the stored byte arrays and queue a redraw, and
 * drawRect then reads whichever arrays exist and dispatches on display_mode. All drawing shares
 * the inherited paint, so each step sets the style and color it needs. The owner calls release to
 * stop capture.
 */
package com.drameto.Drameto_Demo.Audio_Spectrum_Visualization;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

import com.drameto.AppTheme.AppBasicWidget.UIView;

/**
 * @class Audio_Fft_Visualizer
 * @brief 音频频谱可视化器 - 显示频谱和波形图
 * @extends UIView
 * @details
 * - 支持频谱显示、波形显示及混合显示模式
 * - 使用Visualizer API捕获音频数据
 * - 根据视图宽高计算绘制位置
 * - 提供实时动态视觉效果
 *
 * @note 需要音频权限才能捕获音频数据
 */
public class Audio_Fft_Visualizer extends UIView {
    /**
     * Capture engine; null before setup and after release, and replaced each time setup_Visualizer
     * runs.
     */
    private Visualizer visualizer;
    /**
     * Latest magnitudes built by update_Visualizer_FFT, one byte per frequency bin in 0..127; null
     * until the first FFT callback.
     */
    private byte[] spectrum_data;
    private byte[] waveform_data;

    /// 显示模式：0=频谱，1=波形，2=混合
    private int display_mode = 2;
    /// 最大显示条数
    private static final int MAX_BARS = 200;
    /// 每条宽度
    private static final int BAR_WIDTH = 3;
    /// 条间距
    private static final int BAR_MARGIN = 1;

    public Audio_Fft_Visualizer(Context context) {
        super(context);
    }

    /**
     * @brief 设置音频可视化器
     * @param player MediaPlayer实例，用于获取音频会话ID
     * @details
     * 初始化Visualizer以捕获音频数据
     */
    public void setup_Visualizer(MediaPlayer player) {
        GCLog("开始初始化Visualizer");
        
        // 释放之前的Visualizer
        if(visualizer != null) {
            // Only one capture object is kept per view, so any earlier one is freed before a new
            // session is attached.
            visualizer.release();
            visualizer = null;
        }
        
        // 初始化Visualizer
        try {
            // 优先使用MediaPlayer的音频会话ID
            if(player != null) {
                // The player's session id ties capture to that player's output, so the player must
                // exist before this call.
                int audioSessionId = player.getAudioSessionId();
                GCLog("AudioSessionId: " + audioSessionId);
                visualizer = new Visualizer(audioSessionId);
            } else {
                // 如果没有MediaPlayer，使用会话ID 0（全局输出）
                visualizer = new Visualizer(0);
            }
            
            // 查询捕获大小范围
            int[] captureSizeRange = Visualizer.getCaptureSizeRange();
            GCLog("捕获大小范围: " + captureSizeRange[0] + " - " + captureSizeRange[1]);
            
            // Fixed at 1024 bytes, so each waveform callback carries 1024 samples and each FFT
            // callback 1024 bytes.
            int captureSize = 1024;
            
            visualizer.setCaptureSize(captureSize);
            GCLog("设置捕获大小: " + captureSize);
            
            // Both waveform and FFT capture are requested at half the maximum rate Visualizer
            // reports (in milliHertz), so both arrays keep updating while audio plays.
            visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                    GCLog("波形数据回调 - 采样率: " + samplingRate + ", 数据长度: " + (bytes != null ? bytes.length : 0));
                    update_Visualizer(bytes);
                }

                @Override
                public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                    GCLog("FFT数据回调 - 采样率: " + samplingRate + ", 数据长度: " + (bytes != null ? bytes.length : 0));
                    update_Visualizer_FFT(bytes);
                }
            }, Visualizer.getMaxCaptureRate() / 2, true, true);
            
            // 启用Visualizer
            visualizer.setEnabled(true);
            GCLog("Visualizer启用成功");
            
        } catch (Exception e) {
            // Any failure is only logged; if construction succeeded the field stays set without
            // capture enabled, and release still frees it.
            GCLog("Visualizer初始化错误: " + e.getClass().getSimpleName() + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * @brief 更新可视化数据
     * @param waveform 波形数据（PCM 8bit）
     * @details 存储波形数据并触发重绘
     */
    public void update_Visualizer(byte[] waveform) {
        // A null capture is ignored, so the previous waveform stays on screen; otherwise the array
        // is kept by reference and a redraw is queued.
        if(waveform != null) {
            waveform_data = waveform;
            invalidate();
        }
    }

    /**
     * @brief 更新FFT频谱数据
     * @param fft FFT变换后的数据
     * @details 转换FFT数据为频谱数据并触发重绘
     */
    public void update_Visualizer_FFT(byte[] fft) {
        if(fft != null) {
            // In Visualizer FFT bytes, index 0 holds the real DC value, index 1 the real value at
            // half the sampling rate (not drawn), and pairs of (real, imaginary) start at index 2.
            // With 1024 bytes, model has 513 entries and the loop writes indices 1 to 255.
            byte[] model = new byte[fft.length / 2 + 1];

            // Magnitudes above 127 are held at 127 so that loud bins do not wrap to negative.
            model[0] = (byte) Math.min(127, Math.abs(fft[0]));
            int j = 1;

            for (int i = 2; i < fft.length / 2; ) {
                // Magnitude is the length of the (real, imaginary) pair, e.g. 3 and 4 give 5; two
                // bytes of -128 give about 181, which the cap turns into 127.
                model[j] = (byte) Math.min(127, Math.hypot(fft[i], fft[i + 1]));
                i += 2;
                j++;
            }

            spectrum_data = model;
            invalidate();
        }
    }

    /**
     * @brief 绘制视图内容
     * @param canvas 绘图画布
     * @details
     * 根据显示模式绘制频谱、波形或混合显示
     * 显示等待文本直到有数据
     */
    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        // Width, antialiasing and bar color are reset each frame because draw_Waiting_Text and
        // draw_Waveform change the shared paint.
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 0, 128, 255));


        // The waiting text shows only while neither array exists; once one does, each drawer
        // returns early on its own missing array, so spectrum mode with only waveform data draws
        // nothing.
        if(spectrum_data == null && waveform_data == null) {
            // 绘制等待文本
            draw_Waiting_Text(canvas);
            return;
        }

        // 根据显示模式选择绘制方法
        if(display_mode == 0) {
            // 频谱模式
            draw_Spectrum(canvas);
        } else if(display_mode == 1) {
            // 波形模式
            draw_Waveform(canvas);
        } else if(display_mode == 2) {
            // 混合模式
            draw_Spectrum(canvas);
            draw_Waveform(canvas);
        }
    }

    /**
     * @brief 绘制频谱图
     * @param canvas 绘图画布
     * @details
     * 使用当前画笔颜色绘制频谱条形图
     * 根据条数计算位置并水平居中
     */
    private void draw_Spectrum(Canvas canvas){
        if(spectrum_data == null || spectrum_data.length == 0) return;

        // With a 1024-byte capture the model has 513 entries, so 200 bars are drawn, covering bins
        // 0 to 199.
        int dataLength = Math.min(MAX_BARS, spectrum_data.length);
        int totalWidth = dataLength * (BAR_WIDTH + BAR_MARGIN) - 1;
        // Each bar takes 4 px, so 200 bars span 799 px; on a 1080 px view startX is 140, and on a
        // view narrower than 799 px it goes negative and outer bars fall off both edges.
        int startX = (getWidth() - totalWidth) / 2;

        for(int i = 0; i < dataLength; i++) {
            int x = startX + i * (BAR_WIDTH + BAR_MARGIN);
            
            // 确保不会越界
            if(i >= spectrum_data.length) break;
            
            int magnitude = spectrum_data[i];
            
            // 根据频谱值计算高度
            int barHeight = (int)(magnitude * (getHeight()/2.0) / 128.0);

            // 确保高度在有效范围内
            if(barHeight < 0) barHeight = 0;
            if(barHeight > getHeight()) barHeight = getHeight();

            // 绘制频谱条
            canvas.drawRect(x, getHeight() - barHeight, x + BAR_WIDTH, getHeight(), paint);
        }
    }

    /**
     * @brief 绘制波形图
     * @param canvas 绘图画布
     * @details
     * 绘制连续的波形线
     * 中心线参考线用于显示0电平位置
     */
    private void draw_Waveform(Canvas canvas) {
        if(waveform_data == null || waveform_data.length == 0) return;
        
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.argb(125, 0, 255, 128));
        paint.setAntiAlias(true);
        
        float centerY = getHeight() / 2.0f;
        int sampleCount = waveform_data.length;
        
        // 按最大条数计算采样步长
        int step = Math.max(1, sampleCount / MAX_BARS);
        
        Path path = new Path();
        boolean first = true;
        
        for(int i = 0; i < sampleCount; i += step) {
            float x = (float)(getWidth() * i) / sampleCount;
            // Masking with 0xFF reads the byte as unsigned and subtracting 128 centres it, so 0x80
            // is silence and maps to centerY.
            int sample = (waveform_data[i] & 0xFF) - 128;
            // Screen y grows downward, so positive samples plot below the centre line; byte 255
            // becomes 127 and lands 127/128 of the way to the bottom.
            float y = sample * centerY / 128.0f + centerY;
            
            if(first) {
                path.moveTo(x, y);
                first = false;
            } else {
                path.lineTo(x, y);
            }
        }
        
        canvas.drawPath(path, paint);
        
        // 绘制参考线
        paint.setStrokeWidth(1);
        paint.setColor(Color.argb(20, 255, 255, 255));
        canvas.drawLine(0, centerY, getWidth(), centerY, paint);
        
        // 恢复画笔
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(255, 0, 128, 255));
        paint.setStrokeWidth(1);
    }

    /**
     * @brief 绘制等待文本
     * @param canvas 绘图画布
     * @details
     * 在没有音频数据时显示提示文本
     * 显示"等待频谱数据"或"等待波形数据"
     */
    private void draw_Waiting_Text(Canvas canvas) {
        paint.setTextSize(30);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        
        String text = (display_mode == 0) ? "等待频谱数据..." : "等待波形数据...";
        canvas.drawText(text, getWidth() / 2, getHeight() / 2, paint);
        
        // 恢复原始颜色
        paint.setColor(Color.argb(255, 0, 128, 255));
    }

    /**
     * @brief 释放Visualizer资源
     * @details 停止数据捕获并释放所有资源，应在不需要时调用
     */
    public void release() {
        if(visualizer != null) {
            // Capture is disabled before release, and clearing the field makes repeated calls do
            // nothing.
            visualizer.setEnabled(false);
            visualizer.release();
            visualizer = null;
            GCLog("Visualizer已释放");
        }
    }
}
