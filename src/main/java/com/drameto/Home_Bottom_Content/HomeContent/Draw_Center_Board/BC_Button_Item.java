/*
 * Draws a button cell for a ChannelItem: an image fills the item's frame, and a centred bold label
 * is drawn over the same frame. draw_Item takes the image, text and colour from the draw_Image,
 * draw_String and draw_Color hooks. Their defaults here return null, an empty string and 0, so
 * with them nothing at all is drawn.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Bitmap;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.AppTheme.Draw_Item.Draw_Label_Item;
import com.drameto.ksandriodapp.R;

public class BC_Button_Item extends Basic_Draw_Item {

    ChannelItem channel_item;

    public Draw_Label_Item tv_item = new Draw_Label_Item();

    public BC_Button_Item() {
        super();

        tv_item.font_size = 20;
        tv_item.font_bold = true;
        tv_item.alignment = Draw_Label_Item.GC_Alignment.GC_Alignment_Center;
        tv_item.text_color = R.color.white;
    }

    public boolean selete_on = false;

    public int draw_Color() {
        return 0;
    }

    public String draw_String() {
        return "";
    }

    public Bitmap draw_Image() {
        return null;
    }

    @Override
    public void draw_Item(Object source_item) {
        // The cast throws ClassCastException for any source that is not a ChannelItem.
        channel_item = (ChannelItem) source_item;

        Bitmap img = draw_Image();
        if (img != null) {
            draw_Image(frame_item, img);

            tv_item.frame_item.org_x = frame_item.org_x;
            tv_item.frame_item.org_y = frame_item.org_y;

            tv_item.frame_item.size_w = frame_item.size_w;
            tv_item.frame_item.size_h = frame_item.size_h;
            // This replaces the white set in the constructor on every draw.
            tv_item.text_color = draw_Color();
            tv_item.draw_Item(draw_String());
        }
    }

}
