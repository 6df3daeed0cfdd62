// Stand-in for PictureSelector (com.luck.picture.lib): the kind of media to choose.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
