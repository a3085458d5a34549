/*
 * Titled list panel: a full-size background image, a title bar image with a centred label on it,
 * and a KSListView filling the space beneath. The list's data and touch callbacks are forwarded to
 * a TitleListView_Listener, which receives this panel rather than the inner list. reloadData and
 * setTitle pass straight through to the inner views.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

public class TitleListView extends UIView {
    private Basic_Label title_tv;
    private KSListView listView;
    private TitleListView_Listener delegate;

    private Basic_ImageView bg_image_v, title_bgImgV;

    public interface TitleListView_Listener {
        int listSubCount(TitleListView tmpListView);
        KSListCell cusListCell(TitleListView tmpListView, int indexP);
        int listCellH(TitleListView tmpListView);
        void cellTouch(KSListCell tmpCell, int indexP);
    }

    public void setDelegate(TitleListView_Listener delegate) {
        this.delegate = delegate;

        final TitleListView self = this;
        // The anonymous listener checks the setDelegate parameter it captured, not the field. With
        // a null delegate the list reports 0 rows and 0 height, returns no cell and ignores
        // touches. Each call installs a fresh listener on the inner list.
        listView.setDelegate(new KSListView.KSListView_Listener() {
            @Override
            public int listSubCount(KSListView tmpListView) {
                if (delegate != null) {
                    return delegate.listSubCount(self);
                } else {
                    return 0;
                }
            }

            @Override
            public KSListCell cusListCell(KSListView tmpListView, int indexP) {
                if (delegate != null) {
                    return delegate.cusListCell(self, indexP);
                } else {
                    return null;
                }
            }

            @Override
            public int listCellH(KSListView tmpListView) {
                if (delegate != null) {
                    return delegate.listCellH(self);
                } else {
                    return 0;
                }
            }

            @Override
            public void cellTouch(KSListCell tmpCell, int indexP) {
                if (delegate != null) {
                    // The touched cell and its index are passed on unchanged, and the panel itself
                    // is not supplied here.
                    delegate.cellTouch(tmpCell, indexP);
                }
            }
        });
    }

    public void reloadData() {
        listView.reloadData();
    }

    public void setTitle(String title) {
        title_tv.setText(title);
    }

    public void setTitle(int title_id) {
        // Resolves the id through ProHandle.gc_string before setting the text.
        String title = ProHandle.gc_string(title_id);
        title_tv.setText(title);
    }

    public TitleListView(Context context) {
        super(context);

        addView(bg_image_v = new Basic_ImageView(context));
        bg_image_v.setImage(R.mipmap.bg_listview);
        bg_image_v.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);

        addView(title_bgImgV = new Basic_ImageView(context));
        title_bgImgV.setImage(R.mipmap.bg_listview_title);
        title_bgImgV.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);

        addView(title_tv = new Basic_Label(context));
        title_tv.setText("TitleListView");
        title_tv.setFontSize(30.0F);
        title_tv.setTextColor(R.color.white);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);

        listView = new KSListView(context);
        // listView is created here, before any setDelegate call, which dereferences it.
        listView.setVerticalScrollBarEnabled(false);
        addView(listView);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height;
        bg_image_v.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = 0;
        size_w = width;
        // The title bar keeps a 60:414 ratio to the width, so width 414 gives 60 and width 828
        // gives 120. The title label shares this height and is inset by width/20 on each side.
        size_h = width * 60 / 414;
        title_bgImgV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = width / 20;
        org_y = 0;
        size_w = width - org_x * 2;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        // The list starts at the title label's max_y, read after that label's frame is set, and
        // takes the rest of the height.
        org_y = title_tv.max_y;
        size_w = width;
        size_h = height - org_y;
        listView.setFrame_2(org_x, org_y, size_w, size_h);
    }

}
