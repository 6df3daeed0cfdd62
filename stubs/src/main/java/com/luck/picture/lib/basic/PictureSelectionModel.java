// Stand-in for PictureSelector (com.luck.picture.lib): one pick request, run by a headless fragment of the activity.
package com.luck.picture.lib.basic;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PictureSelectionModel {
    private final FragmentActivity activity;
    private final PictureSelectorFragment fragment = new PictureSelectorFragment();

    PictureSelectionModel(FragmentActivity activity, boolean camera, int chooseMode) {
        this.activity = activity;
        fragment.camera = camera;
        fragment.chooseMode = chooseMode;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        fragment.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The real library opens its own album screen, while this stub adds a headless fragment that
     * hands off to the system picker.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PictureSelector").commitAllowingStateLoss();
    }
}
