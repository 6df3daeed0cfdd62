// Stand-in for PictureSelector (com.luck.picture.lib): entry point choosing between the system gallery and the camera.
package com.luck.picture.lib.basic;

import androidx.fragment.app.FragmentActivity;

public final class PictureSelector {
    private final FragmentActivity activity;

    private PictureSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(FragmentActivity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, false, chooseMode);
    }

    /**
     * The real PictureSelector returns a separate camera model type here, while this stub reuses
     * PictureSelectionModel with the camera flag set.
     */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, true, chooseMode);
    }
}
