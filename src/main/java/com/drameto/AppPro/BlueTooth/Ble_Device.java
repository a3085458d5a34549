/*
 * Pairs a discovered Bluetooth device with the distance estimated from its signal strength.
 */
package com.drameto.AppPro.BlueTooth;

import android.bluetooth.BluetoothDevice;

import com.drameto.AppPro.Share_Utils.NSObject;

public class Ble_Device extends NSObject
{
    public BluetoothDevice device;
    public double distance;
}
