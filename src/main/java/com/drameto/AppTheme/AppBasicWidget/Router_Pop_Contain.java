/*
 * A container view that does nothing but paint its background red when it is created.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.ksandriodapp.R;

public class Router_Pop_Contain extends UIView {
    public Router_Pop_Contain(Context _context) {
        super(_context);
        setBgColor(R.color.red);
    }
}
