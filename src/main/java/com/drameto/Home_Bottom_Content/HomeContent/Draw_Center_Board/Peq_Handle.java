/*
 * Holds one PEQ handle's frequency, gain, Q, handle type, shelf bypass flag and filter type, plus
 * a display name derived from the handle type. The name comes from DeviceItem.device_type at the
 * moment setHandleType runs. It does not follow later device changes until setHandleType is called
 * again.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;

class Peq_Handle {
    public String handle_name;
    public float freq;
    public float gain;
    public float current_q;
    public KSEnum.PeqHandleType handle_type;
    public Boolean shelf_by_pass = false;
    public KSEnum.Peq_WaveFilterType wave_filter_type = KSEnum.Peq_WaveFilterType.ButterWorth_12;
    private Boolean downOn = false;

    public Peq_Handle(KSEnum.PeqHandleType type) {

        setHandleType(type);

    }

    /**
     * Stores type and sets handle_name. RS6012 and RS6015 name the middle bands Band1 to Band4,
     * other devices use LF, LMF, HMF and HF, and both use HPF and LPF. A type outside these six
     * leaves handle_name as it was, which is null on a new handle.
     */
    public void setHandleType(KSEnum.PeqHandleType type) {
        this.handle_type = type;

        switch (DeviceItem.device_type) {

            case DeviceType_RS6012:
            case DeviceType_RS6015: {

                if (type == KSEnum.PeqHandleType.PeqHandleType_HPF) {

                    this.handle_name = "HPF";

                } else if (type == KSEnum.PeqHandleType.PeqHandleType_LF) {

                    this.handle_name = "Band1";

                } else if (type == KSEnum.PeqHandleType.PeqHandleType_LMF) {

                    this.handle_name = "Band2";

                } else if (type == KSEnum.PeqHandleType.PeqHandleType_HMF) {

                    this.handle_name = "Band3";

                } else if (type == KSEnum.PeqHandleType.PeqHandleType_HF) {

                    this.handle_name = "Band4";

                } else if (type == KSEnum.PeqHandleType.PeqHandleType_LPF) {

                    this.handle_name = "LPF";

                }
            }

            break;


            default: {

                if (type == KSEnum.PeqHandleType.PeqHandleType_HPF) {

                    this.handle_name = "HPF";

                } else if (type == KSEnum.PeqHandleType.PeqHandleType_LF) {

                    this.handle_name = "LF";

                } else if (type == KSEnum.PeqHandleType.PeqHandleType_LMF) {

                    this.handle_name = "LMF";

                } else if (type == KSEnum.PeqHandleType.PeqHandleType_HMF) {

                    this.handle_name = "HMF";

                } else if (type == KSEnum.PeqHandleType.PeqHandleType_HF) {

                    this.handle_name = "HF";

                } else if (type == KSEnum.PeqHandleType.PeqHandleType_LPF) {

                    this.handle_name = "LPF";

                }
            }


        }


    }

}
