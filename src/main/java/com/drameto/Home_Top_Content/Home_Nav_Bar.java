/*
 * Draws the top navigation strip: one mini bar per channel across the top, and one group-name
 * label under each page of channels. Over them sits a Home_Nav_Obscure overlay that handles
 * dragging; its page and channel events are passed on to this view's listener. The subviews are
 * built asynchronously, so load_ok gates layout and every update method until they exist, and a
 * full refresh requested meanwhile is replayed once loading ends. Views are found again by id:
 * mini bars take ids 0 to n-1 in channel order, and group labels follow from n.
 */
package com.drameto.Home_Top_Content;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Home_Nav_Mini_Bar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Home_Nav_Bar extends UIView {

    ArrayList<ChannelItem> channel_item_array;
    private int[] group_array;

    private ArrayList<Home_Nav_Mini_Bar> scro_Sub = new ArrayList<Home_Nav_Mini_Bar>();

    /**
     * Set only on the UI thread at the end of load_Subs; until then layoutSubviews and the update
     * calls return without touching subviews.
     */
    boolean load_ok = false;

    /**
     * The width of one page of bars and the left inset of the first bar; both are computed in
     * layoutSubviews and reused by drawRect for the page dividers.
     */
    int onePage_w;
    int barPreX;

    public Home_Nav_Bar(Context context) {
        super(context);
        channel_item_array = ProHandle.getChItemArray();
        group_array = ProParm.group_array;
        load_Subs();
    }

    void load_Subs() {
        // The building work is posted back to the UI thread from a new thread, so the constructor
        // returns before any subview exists. The cast requires the context to be an Activity.
        Activity activity = (Activity) getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //加载主通道
                        for (int i = 0; i < channel_item_array.size(); i++) {
                            Home_Nav_Mini_Bar scro_sub = new Home_Nav_Mini_Bar(context);
                            addView(scro_sub);
                            scro_sub.setId(i);
                            scro_Sub.add(scro_sub);

                            //取出 ChannelItem 给 scro_sub
                            ChannelItem channel_item = channel_item_array.get(i);
                            scro_sub.channel_item = channel_item;

                            // A mini bar whose channel name resolves to an empty string is drawn
                            // as a blank slot.
                            if (ProHandle.gc_string(channel_item.cn_channel_name).equals("")) {
                                scro_sub.setBlank(true);
                            }
                        }

                        //加载通道组数据
                        for (int i = 0; i < group_array.length; i++) {
                            Basic_Label basic_label = new Basic_Label(context);
                            addView(basic_label);
                            // Label ids continue after the mini bar ids, so with 16 channels the
                            // first label is id 16; layoutSubviews looks them up by the same rule.
                            basic_label.setId(scro_Sub.size() + i);
                            basic_label.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
                            basic_label.setText(ProHandle.gc_string(group_array[i]));
                            basic_label.setFontSize(20);

                            //在适应所有的设备前 先各个设备类型优化
                            if((DeviceItem.device_type == KSEnum.DeviceType.DeviceType_S1_1216 || DeviceItem.device_type == KSEnum.DeviceType.DeviceType_S1_1216_U || DeviceItem.device_type == KSEnum.DeviceType.DeviceType_S2_1218_2025) && i == 1){
                                basic_label.setFontSize(14.5f);
                            }else if(DeviceItem.device_type == KSEnum.DeviceType.DeviceType_MU18 && i == 1){
                                basic_label.setFontSize(14.5f);
                            }

                            basic_label.setTextColor(R.color.white);

                        }

                        //绿色遮罩
                        obscure = new Home_Nav_Obscure(context);
                        addView(obscure);
                        //遮罩点击事件
                        obscure.setNav_Obscure_Listener(new Home_Nav_Obscure.Nav_Obscure_Listener() {
                            @Override
                            public void scro_To_Page(int page_index) {
                                if (home_Nav_Bar_Listener != null) {
                                    home_Nav_Bar_Listener.scro_To_Page(page_index);
                                }
                            }

                            @Override
                            public void changeToChannel(int need_channel) {
                                if (home_Nav_Bar_Listener != null) {
                                    home_Nav_Bar_Listener.changeToChannel(need_channel);
                                }
                            }
                        });

                        load_ok = true;

                        // Layout runs here because any earlier pass returned early while load_ok
                        // was false. After that, a refresh requested during loading is applied.
                        layoutSubviews();

                        if (need_update) {
                            update_All_MiniBar();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (!load_ok) {
            return;
        }

        // Columns are sized for ProParm.max_ch_count, not for the actual channel count, and the
        // remainder of the integer division is split off as a left margin. For width 1000, 16
        // columns and 8 per page: each_w is 62, onePage_w is 496, and barPreX is (1000 - 992) / 2
        // = 4.
        int each_w = this.width / ProParm.max_ch_count;
        onePage_w = each_w * ProParm.one_page_bar_count;

        int last_page_bar_c = scro_Sub.size() % ProParm.one_page_bar_count;
        int page_c = scro_Sub.size() / ProParm.one_page_bar_count;

        //计算第一个subView的x （1）滚动通道显示控件
        barPreX = (this.width - each_w * ProParm.max_ch_count) / 2;
        org_y = 0;
        size_w = each_w;
        // Mini bars fill the top 80% of the height; the group labels below take the rest.
        size_h = this.height * 8 / 10;

        for (int i = 0; i < scro_Sub.size(); i++) {
            Home_Nav_Mini_Bar scro_sub = (Home_Nav_Mini_Bar) findViewById(i);
            org_x = barPreX + each_w * i;
            scro_sub.setFrame_2(org_x, org_y, size_w, this.size_h);
        }

        //（2）群名控件
        org_y = size_h;
        size_w = onePage_w;
        size_h = this.height - org_y;
        for (int i = 0; i < group_array.length; i++) {
            Basic_Label basic_label = (Basic_Label) findViewById(scro_Sub.size() + i);
            // Each label spans one full page width, so label i sits under the i-th page-wide block
            // of bars.
            org_x = barPreX + onePage_w * i;
            basic_label.setFrame_2(org_x, org_y, size_w, size_h);
        }

        //（3）通道显示控件
        org_x = barPreX;
        org_y = 0;
        // The overlay spans exactly the drawn bars, not the whole view, so its touch x is measured
        // from the first bar.
        size_w = each_w * scro_Sub.size();
        size_h = this.height;
        obscure.setFrame_2(org_x, org_y, size_w, size_h);
    }

    private Path coordinatePath = new Path();

    /**
     * Colour stops for the divider gradient: faint at the top and bottom, denser across the middle
     * third.
     */
    private int[] color_array = new int[]{Color.parseColor("#11cccccc"),Color.parseColor("#BBcccccc"), Color.parseColor("#BBcccccc"), Color.parseColor("#11cccccc")};
    private float[] gradientScale = new float[]{0.01f, 0.33f, 0.66f, 0.99f};

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        coordinatePath.reset();
        //画分割线
        paint.setShader(null);
        //（1）画深色阴影
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33cccccc"));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 10, 10, paint);

        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        // Draws group_array.length + 1 vertical dividers, one at each page boundary including both
        // outer edges. The path is reset at the start of each draw so the lines don't pile up.
        for (int i = 0; i < group_array.length + 1; i++) {
            org_x = barPreX + onePage_w * i;
            coordinatePath.moveTo(org_x, 0);
            coordinatePath.lineTo(org_x, height);
        }
        // （2）画线
        LinearGradient linearGradient = new LinearGradient(
                0, 0,
                0, height,
                color_array,
                gradientScale,
                Shader.TileMode.CLAMP);

        paint.setShader(linearGradient);
        canvas.drawPath(coordinatePath, paint);
    }

    //绿色遮罩
    private Home_Nav_Obscure obscure;

    public void updateHomeSeekBar(ChannelItem channelItem, RouterItem routerItem) {
        if (!load_ok) {
            return;
        }

        // Uses raw_index as the view id, so raw_index must equal the channel's position in
        // channel_item_array.
        Home_Nav_Mini_Bar scro_Sub = (Home_Nav_Mini_Bar) findViewById(channelItem.raw_index);
        scro_Sub.update_MiniBar(routerItem);
    }

    public void rout_type_change() {
        if (!load_ok) {
            return;
        }
        update_All_MiniBar();
    }

    Boolean need_update = false;

    public void update_All_MiniBar() {
        // The flag is set before the load check so that a refresh asked for during loading runs
        // when load_Subs finishes; nothing here clears it.
        need_update = true;
        if (!load_ok) {
            return;
        }
        for (int i = 0; i < scro_Sub.size(); i++) {
            Home_Nav_Mini_Bar scro_sub = (Home_Nav_Mini_Bar) findViewById(i);
            // Every bar is redrawn from the shared ProHandle.cur_router_item, not from a passed-in
            // item.
            scro_sub.update_MiniBar(ProHandle.cur_router_item);
        }
    }

    /*---------------------- 以下为绿色遮罩控制 ----------------------*/
    public void topUpdateToThin(int curPageIndex) {
        if (!load_ok) {
            return;
        }
        obscure.topUpdateToThin(curPageIndex);
    }

    public void back_Home() {
        if (!load_ok) {
            return;
        }
        obscure.back_Home();
    }

    public void update_Home_Page(int curPageIndex) {
        if (!load_ok) {
            return;
        }
        obscure.update_Home_Page(curPageIndex);
    }

    /*---------------------- 以上为绿色遮罩控制 ----------------------*/

    public void setHome_Nav_Bar_Listener(Home_Nav_Bar_Listener l) {
        this.home_Nav_Bar_Listener = l;
    }

    public interface Home_Nav_Bar_Listener {
        void scro_To_Page(int page_index);

        void changeToChannel(int channel);

    }

    private Home_Nav_Bar_Listener home_Nav_Bar_Listener;

}
