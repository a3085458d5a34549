/*
 * Demo screen that loads a bundled audio clip into a MediaPlayer and hands that player's session
 * to an Audio_Fft_Visualizer placed inside a container. viewDidLoad builds play and pause buttons
 * and the container, then creates the player once RECORD_AUDIO is granted, either at once or from
 * the permission result callback. Playback starts only when the play button is pressed, and
 * onDestroy frees both the player and the visualizer's capture.
 */
package com.drameto.Drameto_Demo.Audio_Spectrum_Visualization;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.Drameto_Demo.Demo_BC_Controller;
import com.drameto.ksandriodapp.R;

/**
 * @class Demo_Fft_Controller
 * @brief FFT频谱可视化演示控制器
 * @extends Demo_BC_Controller
 * @details
 * - 展示FFT音频频谱可视化功能
 * - 加载并播放FLAC格式音频文件
 * - 实时显示音频频谱
 * - 提供播放/暂停控制
 *
 * @note 需要音频权限才能显示频谱
 */
public class Demo_Fft_Controller extends Demo_BC_Controller {
    
    /// 播放按钮
    public Basic_Button write_btn;
    /// 暂停按钮
    public Basic_Button read_btn;
    /// 可视化容器视图
    public UIView contain;
    /// MediaPlayer实例
    private MediaPlayer media_player;
    /// 音频可视化器
    private Audio_Fft_Visualizer visualizer;
    /// 权限请求码
    private static final int PERMISSION_REQUEST_CODE = 1001;
    
    /**
     * @brief 视图加载完成
     * @details
     * 创建UI组件和可视化器
     * 检查并请求音频权限
     */
    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        // Creation order matters: the base layout places sub_array entries by index, so the two
        // buttons (0 and 1) form the bottom row and the container (2) fills the space above.
        write_btn=make_Button("播放");
        read_btn=make_Button("暂停");
        contain = make_Contain();

        visualizer = new Audio_Fft_Visualizer(context);
        visualizer.setBgColor(R.color.yellow);
        // The visualizer is a child of the container, not an entry of sub_array, so the base
        // layout skips it and layoutSubviews here sizes it.
        contain.addSubview(visualizer);

        // 检查录音权限
        if(check_Audio_Permission()) {
            initMediaPlayer();
        }
    }

    /**
     * @brief 布局子视图
     * @details 重新布局可视化器和容器
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if(visualizer != null && contain != null) {
            // Coordinates are relative to the container, so the visualizer fills it exactly; this
            // runs after super so the container's size is already set.
            visualizer.setFrame_2(0, 0, contain.width, contain.height);
        }
    }

    /**
     * @brief 检查音频权限
     * @return true表示有权限，false表示无权限
     * @details 检查RECORD_AUDIO权限，如无权限则请求
     */
    private boolean check_Audio_Permission(){
        // Android原生使用ContextCompat检查权限
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) 
           != PackageManager.PERMISSION_GRANTED) {
            // 请求权限
            ActivityCompat.requestPermissions((Activity)context, 
                new String[]{Manifest.permission.RECORD_AUDIO}, 
                PERMISSION_REQUEST_CODE);
            // Requesting needs an Activity context, as the cast fails for any other Context;
            // returning false leaves player setup to onRequestPermissionsResult.
            return false;
        }
        return true;
    }

    /**
     * @brief 权限请求结果回调
     * @param requestCode 请求码
     * @param permissions 请求的权限数组
     * @param grantResults 授权结果数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as denial.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initMediaPlayer();  // 授权后初始化
            } else {
                GCLog("录音权限被拒绝，无法显示频谱");
            }
        }
    }

    /**
     * @brief 初始化MediaPlayer
     * @details
     * 加载FLAC音频文件资源
     * 设置循环播放
     * 初始化音频可视化器
     */
    private void initMediaPlayer() {
        try {
            // 加载音频文件
            media_player = MediaPlayer.create(context, R.raw.ks_003);

            // 如果加载失败，使用系统默认铃声
            if(media_player == null) {
                GCLog("FLAC音频文件加载失败，使用系统铃声");
                // MediaPlayer.create returns null when it cannot prepare the clip, so the default
                // ringtone is tried; if that also fails, neither player nor capture is set up.
                media_player = MediaPlayer.create(context, 
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            } else {
                GCLog("FLAC音频文件加载成功");
            }

            if(media_player != null) {
                media_player.setLooping(true);
                GCLog("MediaPlayer初始化成功");

                // 初始化频谱分析
                visualizer.setup_Visualizer(media_player);
            } else {
                GCLog("MediaPlayer创建失败");
            }
        } catch (Exception e) {
            GCLog("MediaPlayer初始化错误: " + e.getMessage());
        }
    }

    /**
     * @brief 处理按钮点击事件
     * @param btn 被点击的按钮
     * @details
     * 读取按钮：暂停音乐播放
     * 写入按钮：开始音乐播放
     */
    @Override
    public void btn_Touch(Basic_Button btn) {
        if(btn == read_btn) {
            // 暂停
            if(media_player != null && media_player.isPlaying()) {
                media_player.pause();
                GCLog("暂停播放");
            }
        } else if(btn == write_btn) {
            // 播放
            if(media_player != null && !media_player.isPlaying()) {
                media_player.start();
                GCLog("开始播放");
            }
        }
    }

    /**
     * @brief 控制器销毁回调
     * @details
     * 停止播放并释放MediaPlayer
     * 释放音频可视化器资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 释放MediaPlayer
        if(media_player != null) {
            if(media_player.isPlaying()) {
                // Only a playing player is stopped before release; clearing the reference makes
                // later button presses see null.
                media_player.stop();
            }
            media_player.release();
            media_player = null;
        }
        
        // 释放Visualizer
        if(visualizer != null) {
            visualizer.release();
        }
        
        GCLog("资源已释放");
    }
}
