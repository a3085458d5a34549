/*
 * A reusable table row that shows one scanned BLE device. The constructor builds a logo image, a
 * bold name label, a MAC label, a right-aligned distance label and a signal image. setBle_device
 * fills the texts from a Ble_Device, and layoutSubviews places the views from the row's width and
 * height. Layout order matters: the distance label is placed against the signal image, and the
 * name and MAC labels fill the span between the logo and the distance label, so those frames have
 * to exist first.
 */
package com.drameto.AppPro.BlueTooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.ksandriodapp.R;

public class Ble_Device_Cell extends UI_Reuse_Cell {
    Basic_ImageView logo_Img;
    Basic_ImageView rssi_Img;
    Basic_Label name_tv;
    Basic_Label mac_tv;
    Basic_Label distance_tv;

    Ble_Device ble_device;

    public Ble_Device_Cell(Context context) {
        super(context);

        logo_Img = new Basic_ImageView(context);
        logo_Img.setImage(R.mipmap.ic_bluetooth);
        this.addView(logo_Img);

        name_tv = new Basic_Label(context);
        name_tv.setTextColor(R.color.AppThemeTextColor);
        name_tv.setFontBold(true);
        name_tv.setFontSize(20f);
        this.addView(name_tv);

        mac_tv = new Basic_Label(context);
        mac_tv.setTextColor(R.color.AppThemeTextColor);
        this.addView(mac_tv);

        distance_tv = new Basic_Label(context);
        distance_tv.setTextColor(R.color.AppThemeTextColor);
        distance_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentRight);
        this.addView(distance_tv);

        rssi_Img = new Basic_ImageView(context);
        rssi_Img.setImage(R.mipmap.ic_rssi);
        this.addView(rssi_Img);

    }

    /**
     * Keeps the device and fills the labels from its BluetoothDevice name and address. The
     * distance is printed with two decimals, a space and a unit string from resources, so 1.5
     * shows as "1.50 " followed by the unit.
     */
    public void setBle_device(Ble_Device ble_device) {
        this.ble_device = ble_device;
        BluetoothDevice device = ble_device.device;

        name_tv.setText(device.getName());
        mac_tv.setText(device.getAddress());

        String unit = ProHandle.gc_string(R.string.home_222);
        distance_tv.setText(String.format("%.2f ", ble_device.distance) + unit);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Both images are squares half the row height, centred vertically. For height 100 each is
        // 50x50 at y 25, with the logo at x 25 and the signal image 25 in from the right edge.
        size_w = height / 2;
        size_h = height / 2;

        space = (height - size_h) / 2;
        org_x = space;
        org_y = space;
        logo_Img.setFrame_2(org_x, org_y, size_w, size_h);

        size_w = height / 2;
        size_h = height / 2;
        org_x = width - space - size_w;
        org_y = space;
        rssi_Img.setFrame_2(org_x, org_y, size_w, size_h);

        // The distance label takes a fifth of the width and the full height, and ends one margin
        // left of the signal image. It must be placed before the name label, because that label's
        // width runs up to this label's left edge.
        size_w = width / 5;
        size_h = height;
        org_x = rssi_Img.min_x - size_w - space;
        org_y = 0;
        distance_tv.setFrame_2(org_x, org_y, size_w, size_h);

        // The margin switches to a tenth of the height for the two stacked labels. The name gets
        // three fifths of what is left after the top and bottom margins, for example (100 - 20) *
        // 3 / 5 = 48.
        space = height / 10;
        org_x = logo_Img.max_x + space;
        org_y = space;
        size_w = distance_tv.min_x - org_x;
        size_h = (height - space * 2) * 3 / 5;
        name_tv.setFrame_2(org_x, org_y, size_w, size_h);


        // The MAC label sits directly under the name label and shares its x and width.
        org_y = name_tv.max_y;
        // For height 100: org_y = 10 + 48 = 58, so the MAC label gets 90 - 58 = 32.
        size_h = (height - space) - org_y;
        mac_tv.setFrame_2(org_x, org_y, size_w, size_h);

    }
}
