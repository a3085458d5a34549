/*
 * A rounded popup panel that lists document items as a six-column grid of buttons in a scroll
 * view, with a title on top and cancel and confirm buttons at the bottom. Tapping an item makes it
 * the single checked item by flipping doc_check on the previous and the new DocItem. Confirm hands
 * the checked item to Doc_List_Delegate, or calls cancelBlock when none is checked.
 * setDocListArray creates every subview, so it has to run before layoutSubviews, which reads those
 * views and the list.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.DocItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Play_Doc_List extends UIView implements Basic_Button.ButtonTap_Listener
{
    private Basic_Label title_TV;
    private Basic_Button cancel_Btn;
    private Basic_Button confirm_Btn;
    private Basic_Scrollview scrollview;

    public ArrayList<DocItem> doc_list_array;
    /**
     * The currently checked item button; null until the first item tap.
     */
    DocItem_Btn last_btn;

    public Play_Doc_List(Context context)
    {
        super(context);
    }

    public void setDocListArray(ArrayList<DocItem> docListArray)
    {
        doc_list_array = docListArray;

        addView(title_TV = new Basic_Label(context));
        addView(cancel_Btn = new Basic_Button(context));
        addView(confirm_Btn = new Basic_Button(context));
        addView(scrollview = new Basic_Scrollview(context));

        title_TV.setText(R.string.home_088);
        title_TV.setTextColor(R.color.black);

        cancel_Btn.setTitle(R.string.home_091, Basic_Button.ButtonState.UIControlState_Normal);
        cancel_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        cancel_Btn.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.UIControlState_Hilighted);
        cancel_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        cancel_Btn.setTitleColor(R.color.black,Basic_Button.ButtonState.UIControlState_Hilighted);

        confirm_Btn.setTitle(R.string.home_053, Basic_Button.ButtonState.UIControlState_Normal);
        confirm_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        confirm_Btn.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.UIControlState_Hilighted);
        confirm_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        confirm_Btn.setTitleColor(R.color.black,Basic_Button.ButtonState.UIControlState_Hilighted);

        cancel_Btn.setDelegate(this);
        confirm_Btn.setDelegate(this);

        // Each item button's id is its list index, which layoutSubviews passes to findViewById to
        // find it again. This panel is the item's delegate, so item taps arrive in the last branch
        // of btn_Touch.
        for(int i = 0; i<doc_list_array.size(); i++)
        {
            DocItem doc_item = doc_list_array.get(i);
            DocItem_Btn doc_item_btn = new DocItem_Btn(context);
            doc_item_btn.setDelegate(this);
            doc_item_btn.setDocItem(doc_item);
            scrollview.addSubView(doc_item_btn);
            doc_item_btn.setId(i);
            doc_item_btn.docItem = doc_item;
        }
    }
    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        space = width/20;

        org_x = space;
        org_y = 0;
        size_w =  width - org_x *2;
        size_h = (int)(UILogic.longBarH*1.5);

        title_TV.setFrame_2(org_x,org_y,size_w,size_h);


        int gap = UILogic.longBarH*2;
        size_h = UILogic.longBarH;
        // Buttons keep a 215:98 width-to-height ratio, e.g. longBarH 40 gives 40 by 87 after
        // integer division, and the pair plus the gap between them is centred horizontally.
        size_w = size_h*215/98;
        org_x = (width - size_w*2-gap)/2;
        org_y = height - space -size_h;
        cancel_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = cancel_Btn.max_x+gap;
        confirm_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = title_TV.min_x;
        org_y = title_TV.max_y;
        size_w = title_TV.width;
        // The scroll view fills the space between the title's bottom and the buttons, less one
        // space margin.
        size_h = confirm_Btn.min_y-org_y - space;
        scrollview.setFrame_2(org_x,org_y,size_w,size_h);

        // gap is reused here as the column count: six square cells per row, each
        // scrollview.size_w/6 wide.
        gap = 6;
        size_w = scrollview.size_w/gap;
        size_h = size_w;
        // row of the last item
        int row = 0;
        for(int i = 0; i<doc_list_array.size(); i++)
        {
            DocItem_Btn doc_item_btn = (DocItem_Btn)scrollview.findViewById(i);
            org_x = (i%gap)*size_w;
            row = i/gap;
            org_y = row*size_h;
            doc_item_btn.setFrame_2(org_x,org_y,size_w,size_h);
        }

        // Content height covers row+1 rows; with 13 items the last index 12 is in row 2, giving
        // three rows. An empty list leaves row at 0 and still reserves one row.
        scrollview.setContentSize(scrollview.size_w,(row+1)*size_h);
    }

    @Override
    public void drawRect(Canvas canvas)
    {
        super.drawRect(canvas);

        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));

        // Corner radius of 15 on both axes.
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15,15,paint);
    }

    @Override
    public void btn_Touch(Basic_Button btn)
    {
        if(btn==cancel_Btn)
        {
            if(delegate!=null)
            {
                delegate.cancelBlock();
            }
        }
        else if(btn==confirm_Btn)
        {
            if(delegate!=null)
            {
                // Confirm without a checked item behaves like cancel.
                if(last_btn!=null)
                {
                    delegate.confirmBlock(last_btn.docItem);
                }
                else
                {
                    delegate.cancelBlock();
                }
            }
        }
        else
        {
            DocItem_Btn doc_item_btn = (DocItem_Btn)btn;

            // Unchecking the previous item first keeps at most one doc_check true. Tapping the
            // same item again unchecks it and then rechecks it, so it stays checked.
            if(last_btn!=null)
            {
                DocItem doc_item = last_btn.docItem;
                doc_item.doc_check = false;
                last_btn.setDocItem(doc_item);
            }

            last_btn = doc_item_btn;
            DocItem doc_item = last_btn.docItem;
            doc_item.doc_check = true;
            last_btn.setDocItem(doc_item);
        }
    }
    private Doc_List_Delegate delegate;

    public void setDelegate(Doc_List_Delegate delegate)
    {
        this.delegate = delegate;
    }

    public interface  Doc_List_Delegate
    {
        void confirmBlock(DocItem docItem);
        void cancelBlock();
    }
}
