/*
 * Screen controller for the noise generator. It stacks a state bar across the top, puts the type
 * list and a slider area side by side below it, and places the channel-assign grid at the bottom.
 * Device updates arrive through update_Noise, which uses update_type to choose which child view to
 * refresh: 0 for state, 1 for type, 2 for the slider value, and 3 for one assign button.
 * reload_All_Show refreshes only the state and type, and only when ProHandle.update_bottom is set.
 */
package com.drameto.MiniPart.Noise_Generator;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Noise_GeneratorController extends Update_Center_Controller {

    Noise_StateBar noise_state;
    NoiseType_Check noise_type_check;
    Seek_Content seek_content;
    Noise_AssignContent noise_assign;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();

        hiddenNavBar(false);
        setTitle(R.string.home_089);

        addSubview(noise_state = new Noise_StateBar(context));
        addSubview(noise_type_check = new NoiseType_Check(context));
        addSubview(seek_content = new Seek_Content(context));
        addSubview(noise_assign = new Noise_AssignContent(context));




    }


    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();


        // The state bar spans the width between the margins, one standard bar height tall, just
        // below the navigation bar.
        org_x = spaceX;
        org_y = nav_bar.max_y + spaceY;
        size_w = width - spaceX * 2;
        size_h = UILogic.longBarH;

        noise_state.setFrame_2(org_x, org_y, size_w, size_h);


        // Half of the height left below the state bar after three gaps goes to each of the two
        // lower bands. For example, a height of 1000, a state bar ending at 160 and gaps of 20
        // give (1000 - 160 - 60) / 2 = 390.
        int content_h = (height - noise_state.max_y - spaceY * 3) / 2;

        org_x = spaceX;
        org_y = noise_state.max_y + spaceY;

        size_w = (width - spaceX * 3) /2;
        size_h = content_h;

        noise_type_check.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = noise_type_check.max_x + spaceX;
        // The slider area shares the type list's row and width but is only two thirds as tall, for
        // example 260 of 390.
        size_h = content_h * 2 / 3;
        seek_content.setFrame_2(org_x, org_y, size_w, size_h);


        org_x = spaceX;
        org_y = noise_type_check.max_y + spaceY;
        size_w = width - spaceX*2;
        size_h = content_h ;
        noise_assign.setFrame_2(org_x, org_y, size_w, size_h);


    }


    public void update_Noise_State(){
        noise_state.update_Noise_State();

    }

    public void update_Noise_Type(){
        noise_type_check.update_Noise_Type();

    }

    public void update_Noise_Seek(int seek_value){
        seek_content.update_Noise_Seek(seek_value);

    }

    public void update_Noise_Assign(int noise_assign_index){
        noise_assign.update_Noise_Assign(noise_assign_index);

    }


    @Override
    public void update_Noise(ChannelItem ch_item, int update_type, int update_value) {

        // State and type are handled in this first chain, while seek and assign are handled in the
        // second, so one call triggers at most one refresh from each chain.
        if(update_type == 0){
            update_Noise_State();
        }else if(update_type == 1){
            update_Noise_Type();
        }

        if(update_type == 2){
            update_Noise_Seek(update_value);
        }else if(update_type == 3){

            // For an assign change on a paired channel, the side's button is refreshed too, unless
            // the reported channel is Main. The reported channel's own button is refreshed after
            // that by update_value.
            if(ProHandle.canSaveSide(ch_item)){
                ChannelItem side_ch_item = ProHandle.getSide_ChannelItem(ch_item);

                if(ch_item.channel_type != KSEnum.ChannelType.ChannelType_Main){
                    update_Noise_Assign(side_ch_item.noise_assign_index);
                }
            }
            update_Noise_Assign(update_value);

        }

    }



    @Override
    public void reload_All_Show(){
        // Nothing is refreshed while ProHandle.update_bottom is false.
        if(!ProHandle.update_bottom){
            return;
        }

        update_Noise_State();
        update_Noise_Type();



    }


}
