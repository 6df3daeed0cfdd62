// Stand-in for the Pangle (CSJ) ad SDK: a splash ad (never handed out, as every load reports no fill).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import java.util.Map;

public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    void setSplashInteractionListener(AdInteractionListener listener);

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    Map<String, Object> getMediaExtraInfo();

    View getSplashView();
}
