// Stand-in for ToastUtils (com.hjq.toast): the look of a toast.
package com.hjq.toast;

public interface IToastStyle {
    int getYOffset();
    int getTextColor();
    int getBackgroundColor();
    int getPaddingLeft();
    int getPaddingRight();
    int getPaddingTop();
    int getPaddingBottom();
}
