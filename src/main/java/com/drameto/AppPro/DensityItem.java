/*
 * Holds send state: a waiting flag, the last full command string, a pending-change flag and a
 * repeat counter, all starting off or zero except the string.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;

public class DensityItem extends NSObject {

    public Boolean send_wait_on = false;
    public String last_send_full_com;
    public Boolean must_send_change_value = false;
    public int repeat_count = 0;
}
