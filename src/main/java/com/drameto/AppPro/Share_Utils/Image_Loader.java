/*
 * Produces a Bitmap from a loosely typed value. An integer is tried as an image through ProHandle,
 * then as a color key, then as a raw ARGB color. A string is tried as a color string and then as a
 * mipmap or drawable resource name. Colors become small solid squares, and failed or unsupported
 * input yields a transparent square of the same size instead of an exception. The sized overloads
 * build on the single-argument one and rescale its result when its size differs from the request.
 */
package com.drameto.AppPro.Share_Utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;

public class Image_Loader extends NSObject {
    
    // 默认尺寸
    private static final int DEFAULT_SIZE = 5;

    /**
     * 加载图片或创建颜色图像
     * @param value 可以是Integer（资源ID或颜色值）或String（颜色字符串或资源名称）
     * @return Bitmap对象
     */
    public static Bitmap GC_Image(Object value) {


        try {
            if (value == null) {
                return createColorBitmap(Color.TRANSPARENT, DEFAULT_SIZE, DEFAULT_SIZE);
            }
            
            // The Integer is unboxed when passed on, so the lookups below work on a plain int.
            if (value instanceof Integer) {         // 用颜色ID值获取颜色
                return handleIntegerValue((Integer) value);
            } else if (value instanceof String) {
                return handleStringValue((String) value);
            } else {
                return createColorBitmap(Color.TRANSPARENT, DEFAULT_SIZE, DEFAULT_SIZE);
            }
        } catch (Exception e) {
            // Any exception from the handlers ends in the transparent fallback, so callers get a
            // bitmap rather than an exception.
            return createColorBitmap(Color.TRANSPARENT, DEFAULT_SIZE, DEFAULT_SIZE);
        }
    }
    
    /**
     * 处理Integer类型的值
     */
    private static Bitmap handleIntegerValue(int value) {
        try {
            // 尝试加载为图片
            Bitmap x = ProHandle.gc_bitmap(value);
            if (x!= null){
                return x;
            }
        } catch (Exception e) {
            // 可能是颜色值，继续处理
        }
        
        // 当作颜色值处理

        try {
            // 尝试1：作为 ProHandle.gc_color 的输入参数
            int color = ProHandle.gc_color(value);
            Bitmap bitmap = createColorBitmap(color, DEFAULT_SIZE, DEFAULT_SIZE);
            return bitmap;

        } catch (Exception e) {
            // 尝试2：作为直接的颜色值

            Bitmap bitmap = createColorBitmap(value, DEFAULT_SIZE, DEFAULT_SIZE);
            return bitmap;

        }


    }


    /**
     * 处理String类型的值
     */
    private static Bitmap handleStringValue(String color_str) {
        try {
            // 尝试解析为颜色字符串 (如 "#FF0000", "red")
            int color = Color.parseColor(color_str);
            return createColorBitmap(color, DEFAULT_SIZE, DEFAULT_SIZE);
        } catch (IllegalArgumentException e) {
            // 不是颜色字符串，尝试作为资源名称处理
            return loadImageResourceByName(color_str);
        }
    }
    
    /**
     * 根据资源ID加载图片
     */
    private static Bitmap loadImageResource(int res_id) {
        try {
            // The decoded image is returned at its own size.
            Bitmap originalBitmap = BitmapFactory.decodeResource(App_Context.getAppContext().getResources(), res_id);
            
            if (originalBitmap != null) {
                // 返回原图
                return originalBitmap;
            }
        } catch (Exception e) {
            // 忽略错误，返回透明图像
        }
        
        // 加载失败，返回透明图像
        return createColorBitmap(Color.TRANSPARENT, DEFAULT_SIZE, DEFAULT_SIZE);
    }
    
    /**
     * 根据资源名称加载图片
     */
    private static Bitmap loadImageResourceByName(String name) {
        try {
            Resources res = App_Context.getAppContext().getResources();
            // 尝试通过资源名称获取资源ID
            int res_id = res.getIdentifier(name, "mipmap", App_Context.getAppContext().getPackageName());
            if (res_id == 0) {
                res_id = res.getIdentifier(name, "drawable", App_Context.getAppContext().getPackageName());
            }
            
            if (res_id != 0) {
                return loadImageResource(res_id);
            }
        } catch (Exception e) {
            // 忽略错误
        }
        
        // 加载失败，返回透明图像
        return createColorBitmap(Color.TRANSPARENT, DEFAULT_SIZE, DEFAULT_SIZE);
    }
    
    /**
     * 创建纯颜色的Bitmap
     */
    private static Bitmap createColorBitmap(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, paint);
        return bitmap;
    }
    
    /**
     * 加载自定义大小的图片
     * @param value 图片值（资源ID、资源名称或颜色）
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     * @return 缩放后的Bitmap
     */
    public static Bitmap GC_Image(Object value, int targetWidth, int targetHeight) {
        Bitmap bitmap = GC_Image(value);
        
        // Scaling with filtering happens only on a size mismatch. A color value gives a 5 by 5
        // square that a request for 48 by 48 enlarges, while an image already 48 by 48 is returned
        // as decoded.
        if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
            bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        }
        
        return bitmap;
    }
    
    /**
     * 加载自定义大小的图片（正方形）
     */
    public static Bitmap GC_Image(Object value, int size) {
        return GC_Image(value, size, size);
    }
}
