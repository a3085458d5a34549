/*
 * Shows a bold title above a scrolling grid of toggle buttons, one per ChannelItem.
 * addChannelItemArray builds the buttons, each with the item's raw_index as its view ID. It must
 * be called before layoutSubviews, which reads the same list and finds each button by that ID to
 * place it in rows. A tap flips a button's selection and reports the item and its new state to the
 * listener, while update_checkAt sets a state from outside without calling the listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Btn_Check_ScrollView extends UIView
{
    Basic_Scrollview curScrollView;     // 主信息容器

    Basic_Label title_TV;                          // 主文字信息
    ArrayList<ChannelItem> channel_item_array;

    public interface Dca_Check_Scro_Listener{
        void dca_Check_At( ChannelItem rc, Boolean bflag);
    }
    protected Dca_Check_Scro_Listener delegate;

    public void setTitle(String text) {
        title_TV.setText( text );
    }

    public void setTitle(int txt) {
        this.setTitle( ProHandle.gc_string(txt) );
    }

    /**
     * Looks the button up by raw_index; an item with no button, such as one after the main
     * channel, is ignored.
     */
    public void update_checkAt( ChannelItem ch_item, Boolean bflag ) {
        Basic_Button btn_item = (Basic_Button)curScrollView.findViewById( ch_item.raw_index);

        if( btn_item != null ) {
            btn_item.setSelecte_me(bflag);
        }
    }

    public void addChannelItemArray( ArrayList<ChannelItem> RCL_array) {
        this.channel_item_array = RCL_array;
        int mCount = this.channel_item_array.size();
        for (int index = 0; index < mCount; index++ ) {
            Basic_Button btn_item = new Basic_Button( this.context);
            curScrollView.addSubView( btn_item );

            ChannelItem ch_item = this.channel_item_array.get( index );
            btn_item.setId(ch_item.raw_index);
            btn_item.object = ch_item;
            btn_item.setBgImage( R.mipmap.btn_round_rect_off, Basic_Button.ButtonState.UIControlState_Normal);
            btn_item.setBgImage( R.mipmap.btn_round_rect_on, Basic_Button.ButtonState.UIControlState_Selected);
            btn_item.setTitleColor( R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
            btn_item.setTitleColor( R.color.black, Basic_Button.ButtonState.UIControlState_Selected);

            // Listed device types set font size 20; other types keep the button's default.
            switch (DeviceItem.device_type){
                case DeviceType_S1_1216:
                case DeviceType_S2_1218_2025:
                case DeviceType_S1_1216_U:
                case DeviceType_MU18:
                    btn_item.setFontSize(20);{
                } break;
            }

            btn_item.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    // The selection flips before the listener is called, so the listener receives
                    // the new state.
                    btn.setSelecte_me( !btn.selecte_me );

                    // 回调 checkAt
                    ChannelItem ch_item = (ChannelItem)btn.object;
                    if( Btn_Check_ScrollView.this.delegate != null ) {
                        Btn_Check_ScrollView.this.delegate.dca_Check_At(ch_item, btn.selecte_me);
                    }
                }
            });

            btn_item.setTitle(ch_item.fix_name, Basic_Button.ButtonState.UIControlState_Normal);

            //title 处理 Mark
            if( ch_item.channel_type==KSEnum.ChannelType.ChannelType_Main ){
                btn_item.setTitle(R.string.home_052, Basic_Button.ButtonState.UIControlState_Normal);
                return;
            }
        }

    }
    public Btn_Check_ScrollView(Context context) {
        super(context);


        addView( this.title_TV = new Basic_Label( context ) );
        this.title_TV.setTextColor(R.color.white);
        this.title_TV.setFontBold(true);
        this.title_TV.setFontSize(30);


        addView( this.curScrollView = new Basic_Scrollview( context ) );
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The title takes one bar height at the top and the scroll view fills the rest.
        org_x = 0;
        org_y = 0;
        size_h = UILogic.longBarH;
        size_w = this.width;

        title_TV.setFrame_2( org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = title_TV.max_y;
        size_h = this.height - org_y;
        size_w = this.width;

        curScrollView.setFrame_2(org_x, org_y, size_w, size_h);

        int first_line_max_item_num = 8;

        // Listed device types get buttons 1.2 times taller and 6 per row; the width keeps the
        // 215:98 ratio. Example, longBarH 40 on another type: buttons 87 wide and 40 high, 8 per
        // row.
        switch (DeviceItem.device_type){
            case DeviceType_S1_1216:
            case DeviceType_S2_1218_2025:
            case DeviceType_S1_1216_U:
            case DeviceType_MU18:
                size_h = (int)((UILogic.longBarH)*1.2);
                size_w = size_h * 215 / 98;
                first_line_max_item_num = 6;{
            } break;
            default:
                size_h = UILogic.longBarH;
                size_w = size_h * 215 / 98;
                first_line_max_item_num = 8;
                break;
        }
        // 每行 first_line_max_item_num 个按钮
        h_space = (this.width - size_w* first_line_max_item_num)/(first_line_max_item_num+1);        //每个按钮间距
        v_space = this.height/ 20;

        int mCount = this.channel_item_array.size();
        int i = 0;
        for( i = 0; i < mCount; i++ ){
            ChannelItem ch_item = this.channel_item_array.get( i );

            Basic_Button target_btn = (Basic_Button)curScrollView.findViewById( ch_item.raw_index);
            // Row and column come from the index, e.g. index 9 at 8 per row goes to row 1, column
            // 1.
            int v_num = i / first_line_max_item_num;
            int v_pow = i % first_line_max_item_num;

            org_x = h_space + v_pow* (h_space + size_w);
            org_y = v_space + v_num* (v_space + size_h);

            target_btn.setFrame_2(org_x, org_y, size_w, size_h);

            // 遇到 Main 通道后不再排列后续按钮
            if( ch_item.channel_type==KSEnum.ChannelType.ChannelType_Main ){
                break;
            }
        }


        size_w = this.width;
        // Rows are counted from all items, plus one. For example, 10 items at 8 per row gives 2
        // rows of button height + v_space.
        size_h = (mCount/first_line_max_item_num + 1)* (size_h + v_space);
        curScrollView.setContentSize( size_w , size_h);

    }

    public void setDelegate(Dca_Check_Scro_Listener delegate) {
        this.delegate = delegate;
    }


}
