// Stand-in for the Tencent QQ SDK: the listener app/helpers/CommonUtils.kt reports errors to.
package com.tencent.tauth;

public interface IUiListener {
    void onError(UiError error);
}
