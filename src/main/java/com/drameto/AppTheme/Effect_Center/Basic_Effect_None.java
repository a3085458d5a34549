package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

/**
 * Panel for "no effect": no parameter bars.
 */
public class Basic_Effect_None extends Basic_Effect_Center {
    public Basic_Effect_None(Context context) {
        super(context);
    }
}
