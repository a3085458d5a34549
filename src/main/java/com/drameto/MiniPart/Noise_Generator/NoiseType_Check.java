/*
 * Shows a vertical list of three noise-type rows (sine, white, pink) and lets exactly one of them
 * be checked at a time. The shared setup_item.noise_type holds the current type. It is read at
 * construction to pick the initial row, written when the user taps a row, and sent to the device
 * at the same moment. update_Noise_Type re-reads that shared value to move the check when the type
 * is changed elsewhere.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class NoiseType_Check extends UIView {

    /**
     * The order here must match the index-to-type mapping in the constructor: index 0 is sine, 1
     * is white and 2 is pink. The row tags 0 to 2 are also used to find the rows again later.
     */
    int[] noise_array = {
            R.string.home_132,
            R.string.home_133,
            R.string.home_134,
    };

    NoiseType_CheckBtn last_check_btn;
    public NoiseType_Check(Context context) {
        super(context);

        for (int i = 0; i < noise_array.length; i++) {

            NoiseType_CheckBtn check_btn = new NoiseType_CheckBtn(context);

            check_btn.setTag(i);
            addView(check_btn);

            check_btn.setName(noise_array[i]);

            if(i == 0){
                check_btn.setNoiseType(KSEnum.NoiseType.NoiseType_Sine);
            }else if(i == 1){
                check_btn.setNoiseType(KSEnum.NoiseType.NoiseType_White);
            }else if(i == 2){
                check_btn.setNoiseType(KSEnum.NoiseType.NoiseType_Pink);
            }

            // The tap handler below assumes one row matched here, so that last_check_btn is
            // already set when the first tap arrives.
            if(setup_item.noise_type == check_btn.noise_type){
                check_btn.setCheck(true);
                last_check_btn = check_btn;
            }


            // The lambda parameter shadows the field, so this.last_check_btn is the row checked
            // before the tap and last_check_btn is the row just tapped.
            check_btn.setNoiseType_checkBtn_listener(last_check_btn -> {

                // Tapping the row that is already checked does nothing, so no packet is sent
                // again.
                if(last_check_btn == this.last_check_btn) return;
                this.last_check_btn.setCheck(false);
                this.last_check_btn = last_check_btn;
                last_check_btn.setCheck(true);

                setup_item.noise_type = last_check_btn.noise_type;

                // The type travels as an int through the noise packet, with 1 in the position
                // where the assign buttons use 3.
                int send_int = setup_item.noise_type.enumToInt();

                KSSendData.post_Com(null,
                        KSEnum.PacketType.Packet_Noise_0x61_97, KSEnum.SignalType.Signal_Main,
                        0, 1, KSEnum.DataType.DataType_Int, send_int);

            });

        }
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // With a width of 500, the margin is 50 and each row is 400 wide. With a height of 400 and
        // three rows, each row is 400 / 4 = 100 tall, and the gap is (400 - 300) / 4 = 25, which
        // places the rows at y = 25, 150 and 275.
        spaceX = width / 10;
        org_x = spaceX;
        size_w = width - org_x - spaceX;


        int noise_count = noise_array.length;

        size_h = height / (noise_count + 1);

        spaceY = (height - size_h * noise_count) / (noise_count + 1);


        for (int i = 0; i < noise_count; i++) {
            NoiseType_CheckBtn check_btn = (NoiseType_CheckBtn) viewWithTag(i);

            org_y = spaceY + (spaceY + size_h) * (i);

            check_btn.setFrame_2(org_x, org_y, size_w, size_h);
        }

    }


    /**
     * Moves the check onto the row whose type equals setup_item.noise_type and stops at the first
     * match. If no row matches, nothing changes.
     */
    public void update_Noise_Type(){

        int noise_count = noise_array.length;


        for (int i = 0; i < noise_count; i++) {
            NoiseType_CheckBtn check_btn = (NoiseType_CheckBtn) findViewById(i);



            if(setup_item.noise_type == check_btn.noise_type){

                last_check_btn.setCheck(false);
                check_btn.setCheck(true);
                last_check_btn = check_btn;


                break;
            }
        }


    }


}
