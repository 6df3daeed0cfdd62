// Stand-in for ToastUtils (com.hjq.toast): white text on a dark background.
package com.hjq.toast.style;

import com.hjq.toast.IToastStyle;

public class ToastBlackStyle implements IToastStyle {
    public int getYOffset() { return 0; }
    public int getTextColor() { return 0xEEFFFFFF; }
    public int getBackgroundColor() { return 0xCC000000; }
    public int getPaddingLeft() { return 16; }
    public int getPaddingRight() { return getPaddingLeft(); }
    public int getPaddingTop() { return 10; }
    public int getPaddingBottom() { return getPaddingTop(); }
}
