/*
 * Lays out a channel-overview panel as a nav bar across the top with a route view filling the
 * rest, and builds three static channel groups from ProHandle.getChItemArray(). Each group is
 * computed on the first call that finds its field null and is then cached in that public static
 * field, so later calls return the same list. The route view is supplied after construction
 * through setRoute_ui, which also runs a layout pass. The view registers itself as the nav bar's
 * listener.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UIView;

import java.util.ArrayList;

public class Over_Sub_Main  extends UIView implements Over_Sub_Nav_bar.Over_Sub_Nav_bar_Listener{
    Over_Sub_Nav_bar sub_nav_bar;
    Over_BasicRoute_UI route_ui;

    /**
     * Adds the view as a child and lays out at once, so it gets its frame below the nav bar.
     */
    public void setRoute_ui(Over_BasicRoute_UI route_ui) {
        this.route_ui = route_ui;
        addView(route_ui);

        layoutSubviews();
    }

    public Over_Sub_Main(Context context) {
        super(context);
        sub_nav_bar = new Over_Sub_Nav_bar(context);
        addView(sub_nav_bar);
        sub_nav_bar.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0; org_y = 0;
        size_w = width;
        // The nav bar takes 115/1370 of the height, multiplied before dividing in int arithmetic;
        // with height 1370 it is 115 high and the route view gets the remaining 1255.
        size_h = height * 115/1370;
        sub_nav_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0; org_y = sub_nav_bar.max_y;
        size_w = width;
        size_h = height - org_y;
        route_ui.setFrame_2(org_x,org_y,size_w,size_h);

        if (route_ui != null && route_ui.getParent() == this){
            org_x = 0; org_y = sub_nav_bar.max_y;
            size_w = width;
            size_h = height - org_y;
            route_ui.setFrame_2(org_x,org_y,size_w,size_h);
        }


    }


    @Override
    public void sub_Nav_Tap(ChannelItem ch_item) {

    }

    public static ArrayList<ChannelItem> left_ChItemArray;
    /**
     * Picks the first five channels whose type is not ChannelType_None, scanning from index 0; num
     * counts down on each pick and the loop stops when it reaches zero, so with fewer such
     * channels the list is shorter. For example types [Mono, None, Mono, FX, None, AES, Mono] give
     * indices 0, 2, 3, 5, 6.
     */
    public static ArrayList<ChannelItem> left_ChItemArray(){
        if (left_ChItemArray == null){
            left_ChItemArray = new ArrayList<>();
            int num = 5;
            for (int j = 0; j < ProHandle.getChItemArray().size(); j++) {
                ChannelItem channel_item = ProHandle.getChItemArray().get(j);
                    if (channel_item.channel_type != KSEnum.ChannelType.ChannelType_None) {
                        left_ChItemArray.add(channel_item);
                        num--;
                    }
                    if (num == 0) { break; }
            }

            return left_ChItemArray;
        } else { return left_ChItemArray; }
    }

    public static ArrayList<ChannelItem> center_ChItemArray;
    /**
     * Mono channels from index 5 up to the first non-mono one, padded with nulls to three entries,
     * then AES channels from index 6 up to and including the first USB. Other types in that second
     * scan are skipped, not treated as a stop.
     */
    public static ArrayList<ChannelItem> center_ChItemArray(){
        if (center_ChItemArray == null){
            center_ChItemArray = new ArrayList<>();
            for (int j = 5; j < ProHandle.getChItemArray().size(); j++){
                ChannelItem channel_item = ProHandle.getChItemArray().get(j);
                if (channel_item.channel_type == KSEnum.ChannelType.ChannelType_Mono){
                    center_ChItemArray.add(channel_item);
                } else break;
            }

            // The nulls keep their list positions. Over_Sub_Nav_bar creates no button for a null
            // entry but uses each list index as a button id and slot, so ST/USB take slots 3-4.
            while (center_ChItemArray.size() < 3) center_ChItemArray.add(null);
            // The second scan starts at 6 and overlaps the first: with 5 and 6 Mono, 7 AES and 8
            // USB, the first pass gives [5, 6], padding makes [5, 6, null], and this pass skips 6,
            // adds 7 and stops after 8, giving [5, 6, null, 7, 8].
            for (int j = 6; j < ProHandle.getChItemArray().size(); j++){
                ChannelItem channel_item = ProHandle.getChItemArray().get(j);
                if (channel_item.channel_type == KSEnum.ChannelType.ChannelType_AES
                        ) {
                    center_ChItemArray.add(channel_item);
                } else {
                    if (channel_item.channel_type == KSEnum.ChannelType.ChannelType_USB){
                        center_ChItemArray.add(channel_item);
                        break;
                    }
                }
            }

            return center_ChItemArray;
        } else { return center_ChItemArray; }
    }

    public static ArrayList<ChannelItem> right_ChItemArray;
    /**
     * The first run of FX channels in the array; empty if there is none.
     */
    public static ArrayList<ChannelItem> right_ChItemArray(){
        if (right_ChItemArray == null){
            right_ChItemArray = new ArrayList<>();
            for (int j = 0; j < ProHandle.getChItemArray().size(); j++){
                ChannelItem channel_item = ProHandle.getChItemArray().get(j);
                if (channel_item.channel_type == KSEnum.ChannelType.ChannelType_FX){
                    right_ChItemArray.add(channel_item);
                } else if (!right_ChItemArray.isEmpty()) break;
            }

            return right_ChItemArray;
        } else { return right_ChItemArray; }
    }

}
