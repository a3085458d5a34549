/*
 * Builds one row of the noise-type list: a name label on the left, a waveform picture in the
 * middle, and a round check button on the right. The check button's own tap is turned into a
 * listener call that passes this whole row, so the parent can compare rows and read noise_type.
 * The row never changes its own check state; the parent does that through setCheck.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class NoiseType_CheckBtn extends UIView {

    /**
     * Set through setNoiseType and read by the parent to compare the row against the current
     * setting.
     */
    public KSEnum.NoiseType noise_type;

    Basic_Label name_tv;
    Basic_ImageView check_bg_img_v;
    Basic_ImageView image_v;
    Basic_Button check_btn;

    private NoiseType_CheckBtn_Listener noiseType_checkBtn_listener;

    public void setName(String name_str){

        name_tv.setText(name_str);
    }
    public void setName(int name_txtID){

        name_tv.setText(ProHandle.gc_string(name_txtID));
    }

    /**
     * Also picks the waveform picture. A type other than the three listed keeps whatever picture
     * was shown before.
     */
    public void setNoiseType(KSEnum.NoiseType noise_type) {
        this.noise_type = noise_type;

        if (noise_type == KSEnum.NoiseType.NoiseType_Sine){
            image_v.setImage(R.mipmap.noise_sine_wave);
        }else if (noise_type == KSEnum.NoiseType.NoiseType_White){
            image_v.setImage(R.mipmap.noise_white_noise);
        }else if (noise_type == KSEnum.NoiseType.NoiseType_Pink){
            image_v.setImage(R.mipmap.noise_pink_noise);
        }

    }

    /**
     * Changes only the look of the check button. No listener call is made here.
     */
    public void setCheck(Boolean bo){

        check_btn.setSelecte_me(bo);
    }


    public NoiseType_CheckBtn(Context context) {
        super(context);


        addView(name_tv = new Basic_Label(context));
        name_tv.setTextColor(R.color.white);
        name_tv.setFontSize(25f);

        addView(image_v = new Basic_ImageView(context));
        image_v.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);

        // The static "off" image sits under the check button as a ring, and the button is drawn
        // smaller inside it.
        addView(check_bg_img_v = new Basic_ImageView(context));
        check_bg_img_v.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);
        check_bg_img_v.setImage(R.mipmap.noise_check_off);

        addView(check_btn = new Basic_Button(context));
        check_btn.setBgImage(R.mipmap.noise_check_off, Basic_Button.ButtonState.UIControlState_Normal);
        check_btn.setBgImage(R.mipmap.noise_check_on, Basic_Button.ButtonState.UIControlState_Selected);
        // The anonymous listener's "this" would be the listener itself, so the row is captured
        // here so the row can be handed to the parent.
        NoiseType_CheckBtn self = this;
        check_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {


                // Taps are ignored until a listener is set.
                if (noiseType_checkBtn_listener != null){
                    noiseType_checkBtn_listener.noise_type_check(self);
                }

            }
        });
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // With a width of 600 and a height of 80, the name takes the left 200 and the ring is an
        // 80 by 80 square at x = 520.
        org_x = 0; org_y = 0;
        size_w = width / 3; size_h = height;
        name_tv.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = 0;
        size_h = height;
        size_w = size_h;
        org_x = width - size_w;
        check_bg_img_v.setFrame_2(org_x, org_y, size_w, size_h);

        // The check button is inset by height / 8 on each side. In the same example, space = 10,
        // so the button is 60 square at (530, 10).
        space = height / 8;
        org_y = space ;
        size_w = height - space*2 ;
        size_h = size_w ;
        org_x = width - space - size_w ;
        check_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // The picture fills four fifths of the gap between the name and the check button, here
        // (530 - 200) * 4 / 5 = 264 wide. It reuses org_y from the previous step, so it lines up
        // with the check button at y = 10 and 60 tall.
        size_w = (check_btn.min_x - name_tv.max_x) * 4 /5;
        org_x = name_tv.max_x;
        size_h = check_btn.size_h;
        image_v.setFrame_2(org_x, org_y, size_w, size_h);


    }


    public void setNoiseType_checkBtn_listener(NoiseType_CheckBtn_Listener noiseType_checkBtn_listener) {
        this.noiseType_checkBtn_listener = noiseType_checkBtn_listener;
    }


    public interface NoiseType_CheckBtn_Listener{
        void noise_type_check(NoiseType_CheckBtn last_check_btn );
    }
}
