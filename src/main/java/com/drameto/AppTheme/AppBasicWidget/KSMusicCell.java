/*
 * A list row for a music entry that adds a square icon and its own title label on top of the
 * background it inherits. setMusicItem picks the background, icon and text colour from the item's
 * check flag. For an unchecked item, the icon also depends on whether the item is a folder.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.MusicItem;
import com.drameto.ksandriodapp.R;

//第一 子系统  cell


public class KSMusicCell extends  KSListCell {

    /**
     * This field belongs to this class and is a separate label from the parent's private title.
     * The parent's setTitle writes to the other label.
     */
    Basic_Label title_tv;
    Basic_ImageView musicIconV;
    public MusicItem music_item;

    public void setMusicItem(MusicItem music_item) {
    this.music_item = music_item;
    title_tv.setText( music_item.music_name );
    if (music_item.music_check) {
    this.setBgImage( R.mipmap.music_cell_bg_on );
        musicIconV.setImage( R.mipmap.music_cell_on );
        title_tv.setTextColor( R.color.green );
    }else{
    this.setBgImage( 0 );
    if ( music_item.is_dir ) {
        musicIconV.setImage( R.mipmap.doc_tap_off );
        }else {
        musicIconV.setImage( R.mipmap.music_cell_off );
        }
        title_tv.setTextColor( R.color.white );
        }
    }

    public KSMusicCell(Context context) {
        super( context );

        musicIconV = new Basic_ImageView( context );
        this.addView( musicIconV );

        title_tv = new Basic_Label( context );
        this.addView( title_tv );
        title_tv.setTextColor( R.color.white );
    }

    public void layoutSubviews() {
    super.layoutSubviews();

    // The margin is one third of the height, and the icon is a square of the same size. For
    // example, height 60 gives a 20×20 icon at (20,20), with the title running from x 60 to width
    // − 20.
    space = height / 3;
    org_x = space;
    org_y = space;
    size_h = height - space * 2;
    size_w = size_h;
    musicIconV.setFrame_2( org_x, org_y, size_w, size_h );

    org_x = musicIconV.max_x + space;
    org_y = 0;
    size_w = width - org_x - space;
    size_h = height;
    title_tv.setFrame_2( org_x, org_y, size_w, size_h );
    }

}
