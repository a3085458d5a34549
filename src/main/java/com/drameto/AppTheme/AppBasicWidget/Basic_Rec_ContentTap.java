/*
 * Builds a recording panel with a centred title, a record toggle and an elapsed-time readout on
 * every device. Device types other than TF10, TF12 and MG12 also get a five-button bus picker and
 * a wav/flac format picker. The constructor creates the children once and tags each bus button
 * with a view id. layoutSubviews finds the bus buttons again through those ids and places
 * everything from the current width, height and UILogic.longBarH. Taps arrive in btn_Touch, which
 * moves the highlight and forwards the choice to the listener; setBusSelectOn, selectWav, recOn
 * and rec_Time push device state back into the same buttons without calling the listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

//录音启停
public class Basic_Rec_ContentTap extends UIView implements Basic_Button.ButtonTap_Listener {

    private Basic_Label title_TV;
    private Basic_Label busSelect_TV;
    /**
     * Bus titles in creation order. Index i maps to view id 1, 2, 0, 3, 4 (see the constructor),
     * and the array length sets how many bus buttons are built and laid out.
     */
    public String[] busSelect = new String[]{"AUX1/AUX2","AUX3/AUX4","MainL/R","AUX5/AUX6","AUX7/AUX8"};
    /**
     * Currently highlighted bus button. It stays null on TF10, TF12 and MG12, where no bus buttons
     * exist, so setBusSelectOn does nothing there.
     */
    private Basic_Button lastBus_Btn;
    private Basic_Label formatSelect_TV;
    /**
     * Created only on the default device branch and null otherwise, which is why selectWav checks
     * both format buttons before use.
     */
    private Basic_Button format_wav;
    private Basic_Button format_flac;
    private Basic_Button rec_btn;
    /**
     * Display-only: it gets no delegate, so taps on it never reach btn_Touch.
     */
    private Basic_Button rec_time;



    /**
     * Moves the highlight to the bus button whose view id is gps, using the 1, 2, 0, 3, 4 mapping;
     * for example, gps 0 selects MainL/R. The listener is not notified, and nothing happens while
     * lastBus_Btn is null.
     */
    public void setBusSelectOn(int gps){
        if (lastBus_Btn != null){
            lastBus_Btn.setSelecte_me(false);
            Basic_Button busBtn = findViewById(gps);
            busBtn.setSelecte_me(true);
            lastBus_Btn = busBtn;
        }
    }

    /**
     * Mirrors a format choice into the two buttons without calling the listener. It is skipped
     * when either button is null, as on TF10, TF12 and MG12.
     */
    public void selectWav(Boolean isWav){
        if (format_flac != null && format_wav != null){
            if (isWav){
                format_flac.setSelecte_me(false);
                format_wav.setSelecte_me(true);
            }else {
                format_flac.setSelecte_me(true);
                format_wav.setSelecte_me(false);
            }
        }
    }

    /**
     * Sets only the record button's highlight. btn_Touch flips this same flag on a tap, so calling
     * this keeps the next toggle in step with the device.
     */
    public void recOn(Boolean isOn){

        rec_btn.setSelecte_me(isOn);
    }

    /**
     * Splits seconds into minutes and remaining seconds; for example, 125 gives 2 and 5, shown as
     * 02:05. Past 99 minutes the minutes field grows beyond two digits.
     */
    public void rec_Time(int time){
        int min = time/60;
        int sec = time%60;

        String recTime = String.format("%02d:%02d",min,sec);

        rec_time.setTitle(recTime, Basic_Button.ButtonState.UIControlState_Normal);
    }


    public Basic_Rec_ContentTap(Context context) {
        super(context);

        title_TV = new Basic_Label(context);
        this.addView(title_TV);
        title_TV.setText(R.string.home_042);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        title_TV.setTextColor(R.color.white);
        title_TV.setFontSize(35);
        title_TV.setFontBold(true);

        // TF10, TF12 and MG12 get a language-specific background and no bus or format controls.
        // Every other type falls to default and builds both pickers.
        switch (DeviceItem.device_type){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                if (ProHandle.in_Chinese()){
                    this.setBackground(getResources().getDrawable(R.mipmap.center_sub_rec_bg_tf_cn));
                }else{
                    this.setBackground(getResources().getDrawable(R.mipmap.center_sub_rec_bg_tf_en));
                }
                break;
            default:
                //背景
                this.setBackground(getResources().getDrawable(R.mipmap.center_sub_rec_bg));

                busSelect_TV = new Basic_Label(context);
                this.addView(busSelect_TV);
                busSelect_TV.setText(R.string.home_062);
                busSelect_TV.setTextColor(R.color.white);
                busSelect_TV.setFontSize(30);
                busSelect_TV.setFontBold(true);

                for (int i = 0; i < busSelect.length; i++) {
                    Basic_Button bus_Select = new Basic_Button(context);
                    this.addView(bus_Select);
                    // Maps array index to view id 1, 2, 0, 3, 4, so MainL/R, the third entry, gets
                    // id 0. layoutSubviews repeats this formula to find each button, so the two
                    // must stay identical.
                    int btnId = i<2?i+1:(i==2?0:i);
                    bus_Select.setId(btnId);
                    bus_Select.setTitle(busSelect[i], Basic_Button.ButtonState.UIControlState_Normal);
                    bus_Select.setBgImage(R.mipmap.btn_usb_check_off,Basic_Button.ButtonState.UIControlState_Normal);
                    bus_Select.setBgImage(R.mipmap.btn_usb_check_on,Basic_Button.ButtonState.UIControlState_Selected);
                    bus_Select.setTitleColor(R.color.white,Basic_Button.ButtonState.UIControlState_Normal);
                    bus_Select.setTitleColor(R.color.black,Basic_Button.ButtonState.UIControlState_Selected);
                    bus_Select.setDelegate(this);
                    // The first entry (id 1) starts highlighted and seeds lastBus_Btn, which
                    // btn_Touch relies on to clear the previous bus.
                    if (i == 0){
                        bus_Select.setSelecte_me(true);
                        lastBus_Btn = bus_Select;
                    }
                }


                formatSelect_TV = new Basic_Label(context);
                this.addView(formatSelect_TV);
                formatSelect_TV.setText(R.string.home_019);
                formatSelect_TV.setTextColor(R.color.white);
                formatSelect_TV.setFontSize(30);
                formatSelect_TV.setFontBold(true);

                format_wav = new Basic_Button(context);
                this.addView(format_wav);
                format_wav.setTitle("wav", Basic_Button.ButtonState.UIControlState_Normal);
                format_wav.setBgImage(R.mipmap.btn_usb_check_off,Basic_Button.ButtonState.UIControlState_Normal);
                format_wav.setBgImage(R.mipmap.btn_usb_check_on,Basic_Button.ButtonState.UIControlState_Selected);
                format_wav.setTitleColor(R.color.white,Basic_Button.ButtonState.UIControlState_Normal);
                format_wav.setTitleColor(R.color.black,Basic_Button.ButtonState.UIControlState_Selected);
                format_wav.setDelegate(this);
                format_wav.setSelecte_me(true);

                format_flac = new Basic_Button(context);
                this.addView(format_flac);
                format_flac.setTitle("flac", Basic_Button.ButtonState.UIControlState_Normal);
                format_flac.setBgImage(R.mipmap.btn_usb_check_off,Basic_Button.ButtonState.UIControlState_Normal);
                format_flac.setBgImage(R.mipmap.btn_usb_check_on,Basic_Button.ButtonState.UIControlState_Selected);
                format_flac.setTitleColor(R.color.white,Basic_Button.ButtonState.UIControlState_Normal);
                format_flac.setTitleColor(R.color.black,Basic_Button.ButtonState.UIControlState_Selected);
                format_flac.setDelegate(this);
                // flac is created and wired to the delegate but starts hidden, while wav starts
                // selected.
                format_flac.hidden(true);
                break;

        }

        //录音状态
        rec_btn = new Basic_Button(context);
        this.addView(rec_btn);
        // Title-less; its images come from the device-type switch below, and its selected state is
        // the recording flag.
        rec_btn.setDelegate(this);

        //录音计时
        rec_time = new Basic_Button(context);
        this.addView(rec_time);
        rec_time.setTitle("00:00", Basic_Button.ButtonState.UIControlState_Normal);
        rec_time.setTitleColor(R.color.Btn_Tap_on, Basic_Button.ButtonState.UIControlState_Normal);

        // Picks record and timer artwork: language-specific record images for TF10, TF12 and MG12,
        // and a shared set otherwise.
        switch (DeviceItem.device_type){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                if (ProHandle.in_Chinese()){
                    rec_btn.setBgImage(R.mipmap.tf_cn_rec_off, Basic_Button.ButtonState.UIControlState_Normal);
                    rec_btn.setBgImage(R.mipmap.tf_cn_rec_on, Basic_Button.ButtonState.UIControlState_Selected);
                    rec_time.setBgImage(R.mipmap.tf_rec_time_off,Basic_Button.ButtonState.UIControlState_Normal);
                    rec_time.setBgImage(R.mipmap.tf_rec_time_on,Basic_Button.ButtonState.UIControlState_Selected);

                }else{
                    rec_btn.setBgImage(R.mipmap.tf_en_rec_off, Basic_Button.ButtonState.UIControlState_Normal);
                    rec_btn.setBgImage(R.mipmap.tf_en_rec_on, Basic_Button.ButtonState.UIControlState_Selected);
                    rec_time.setBgImage(R.mipmap.tf_rec_time_off,Basic_Button.ButtonState.UIControlState_Normal);
                    rec_time.setBgImage(R.mipmap.tf_rec_time_on,Basic_Button.ButtonState.UIControlState_Selected);
                }
                break;
            default:
                rec_btn.setBgImage(R.mipmap.btn_rec_off, Basic_Button.ButtonState.UIControlState_Normal);
                rec_btn.setBgImage(R.mipmap.btn_rec_on, Basic_Button.ButtonState.UIControlState_Selected);
                rec_time.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.UIControlState_Normal);
                rec_time.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.UIControlState_Selected);
                break;
        }



    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Every control height derives from this shared bar height, and bus buttons keep a 264:72
        // width-to-height ratio to it.
        int longBarH = UILogic.longBarH;

        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height/6;
        title_TV.setFrame_2(org_x, org_y, size_w, size_h);

        spaceX = width/20;
        spaceY = height/20;

        int busSelect_X = width/8;
        int busSelect_Y = 0;
        int busSelect_W = longBarH*264/72;
        int busSelect_H = longBarH;
        // Gap between three columns that fill the width minus a width/8 margin on each side. For
        // example, width 800 and longBarH 40 give busSelect_W 146 and a gap of (800 - 200 - 438) /
        // 2 = 81.
        int spaceX_Bus = (width - busSelect_X*2 - busSelect_W*3)/2;

        // Tracks the bottom of the last bus row so the format label can sit below it; it stays 0
        // on devices without bus buttons.
        int sub_yyy = 0;
        // TF10, TF12 and MG12 have only the title, record button and timer, so nothing in the
        // middle is placed for them.
        switch (DeviceItem.device_type){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                break;
            default:
                org_x = spaceX;
                org_y = title_TV.max_y + spaceY;
                size_w = width - org_x*2;
                size_h = longBarH;
                busSelect_TV.setFrame_2(org_x, org_y, size_w, size_h);


                busSelect_Y = busSelect_TV.max_y + spaceY;
                // Lays bus buttons on a three-column grid at column j % 3 and row j / 3, so
                // entries 0 to 2 fill the first row and entries 3 and 4 the second.
                for (int j = 0; j < busSelect.length; j++) {
                    int btnId = j<2?j+1:(j==2?0:j);
                    Basic_Button bus_Select = findViewById(btnId);
                    org_x = busSelect_X + (busSelect_W + spaceX_Bus)*(j%3);
                    org_y = busSelect_Y + (busSelect_H + spaceY)*(j/3);
                    sub_yyy = org_y + busSelect_H;
                    bus_Select.setFrame_2(org_x, org_y, busSelect_W, busSelect_H);
                }

                org_x = spaceX;
                org_y = sub_yyy + spaceY;
                size_w = width - org_x*2;
                size_h = longBarH;
                formatSelect_TV.setFrame_2(org_x, org_y, size_w, size_h);

                // busSelect_Y is reused here as the top of the format row.
                busSelect_Y = formatSelect_TV.max_y + spaceY;
                org_x = busSelect_X;
                org_y = busSelect_Y;
                size_w = busSelect_W;
                size_h = busSelect_H;
                format_wav.setFrame_2(org_x, org_y, size_w, size_h);

                // flac sits one column gap to the right of wav, in the grid's second column.
                org_x = format_wav.max_x + spaceX_Bus;
                format_flac.setFrame_2(org_x, org_y, size_w, size_h);
                break;

        }

        size_h = longBarH;
        // Record and timer buttons keep the aspect of their artwork: 78:30 for TF10, TF12 and
        // MG12, and 215:98 otherwise.
        switch (DeviceItem.device_type){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                size_w = size_h*78/30;
                break;
            default:
                size_w = size_h*215/98;
                break;

        }
        // Centres a span of three button widths. The timer starts one button width after the
        // record button ends, leaving that width as the gap between them.
        org_x = (width - size_w*3)/2;
        // Vertically centres the row in the bottom sixth; for example, height 600 and longBarH 40
        // give 500 + (100 - 40) / 2 = 530.
        org_y = height*5/6 + (height/6 - size_h)/2;

        rec_btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = rec_btn.max_x + size_w;
        rec_time.setFrame_2(org_x, org_y, size_w, size_h);

    }

    /**
     * Receives user choices: format_Selecte gets true for wav, rec_Touch gets the new recording
     * flag, and bus_Selecte gets the tapped button's view id (0 for MainL/R, 1 to 4 otherwise).
     */
    public interface Basic_Rec_Content_Listener{
        void format_Selecte(Boolean isWav);
        void rec_Touch(Boolean isOn);
        void bus_Selecte(int select);
    }

    private Basic_Rec_Content_Listener rec_Content_Listener;

    public void setRec_Content_Listener(Basic_Rec_Content_Listener rec_Content_Listener) {
        this.rec_Content_Listener = rec_Content_Listener;
    }

    /**
     * With no listener set, taps change nothing, not even the highlight. Otherwise the tapped
     * button is matched by identity, and any button that is neither a format nor the record button
     * is treated as a bus button; the timer never arrives here because it has no delegate.
     */
    @Override
    public void btn_Touch(final Basic_Button btn) {
        if (rec_Content_Listener != null){
            if (btn == format_wav){
                format_flac.setSelecte_me(false);
                format_wav.setSelecte_me(true);
                rec_Content_Listener.format_Selecte(true);
            }else if (btn == format_flac){
                format_flac.setSelecte_me(true);
                format_wav.setSelecte_me(false);
                rec_Content_Listener.format_Selecte(false);
            }else if (btn == rec_btn){
                // Flips the flag and sends the new value, so the listener receives true when a tap
                // turns recording on.
                btn.setSelecte_me(!btn.selecte_me);
                rec_Content_Listener.rec_Touch(btn.selecte_me);
            }else{
                // lastBus_Btn is set here, because bus buttons exist only on the branch where the
                // constructor seeded it.
                lastBus_Btn.setSelecte_me(false);
                btn.setSelecte_me(true);
                lastBus_Btn = btn;
                rec_Content_Listener.bus_Selecte(btn.getId());
            }
        }
    }
}
