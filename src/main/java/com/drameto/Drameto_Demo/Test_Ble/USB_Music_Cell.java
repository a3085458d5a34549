/*
 * Reusable table cell for one USB music item, drawing an icon and text over the inherited
 * background image. setMusicItem chooses the background from the index parity and the checked
 * state. It then sets the icon and shows "index ===> name".
 */
package com.drameto.Drameto_Demo.Test_Ble;

import android.content.Context;

import com.drameto.AppPro.MusicItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.ksandriodapp.R;

public class USB_Music_Cell extends UI_Reuse_Cell {

    MusicItem music_item;

    Basic_ImageView music_ImgV;

    public USB_Music_Cell(Context context) {
        super(context);

        addView(music_ImgV = new Basic_ImageView(context));
        music_ImgV.setImage(R.mipmap.music_cell_off);

        label.setTextColor(R.color.white);
        label.setFontSize(23);
        label.setText("");
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The icon is a square half the cell height, inset one cell height from the left and
        // centred vertically. At height 80 it is 40 × 40 at (80, 20), and the label starts at 120
        // + 20 = 140.
        org_x = height;

        size_h = height / 2;
        size_w = size_h;

        org_y = (height - size_h) / 2;

        music_ImgV.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = music_ImgV.max_x + size_w / 2;
        org_y = 0;

        size_h = height;
        size_w = width - org_x;

        label.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void setMusicItem(MusicItem item) {
        music_item = item;

        // Even indexes clear the background with setImage(0) and odd ones get the striped image,
        // alternating row shading.
        if(music_item.music_index % 2 == 0){

            bg_image_v.setImage(0);
        }else{
            bg_image_v.setImage(R.mipmap.music_cell_bg_off);
        }

        // Checking is applied after the parity choice, so a checked row's background overrides its
        // stripe.
        if(music_item.music_check){

            bg_image_v.setImage(R.mipmap.music_cell_bg_check);
            music_ImgV.setImage(R.mipmap.music_cell_on);

        }else{
            // Both branches set the icon because cells are reused, so a cell that last showed a
            // checked item must be reset.
            music_ImgV.setImage(R.mipmap.music_cell_off);
        }

        label.setText(music_item.music_index + " ===> "
                + music_item.music_name);
    }
}
