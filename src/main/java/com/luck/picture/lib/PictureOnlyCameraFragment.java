/*
 * Fragment with an empty layout that, on first creation, calls D() directly when i_2.a() holds and
 * otherwise requests permissions picked from e.a, calling D() once they are granted and
 * k(permissions) on the other callback. l(...) rechecks the camera or storage-write permission and
 * either calls D() or shows a message through m_2.a and then calls x(). A cancelled activity
 * result also ends in x(), and e(...) sends a LocalMedia to f() or x() depending on d(...).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.entity.LocalMedia;

import r1.a_2;
import r1.b_2;
import r1.c;

import v1.i_2;
import v1.m_2;

public class PictureOnlyCameraFragment extends PictureCommonFragment {
    public static final int m;

    static {
        m = 0;
    }

    @Override
    public final int i() {
        return R.layout.ps_empty;
    }

    @Override
    public final void l(String[] permissions) {
        // When i_2.a() is true only the camera permission decides the outcome; otherwise only the
        // storage-write permission does.
        boolean granted;
        boolean cameraGranted = a_2.a(getContext(), new String[]{"android.permission.CAMERA"});
        if (i_2.a()) {
            granted = cameraGranted;
        } else {
            granted = a_2.a(getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        }
        if (granted) {
            D();
        } else {
            // The message names the first missing permission, camera checked before storage; if
            // both are held, no message is shown but x() still runs.
            if (!a_2.a(getContext(), new String[]{"android.permission.CAMERA"})) {
                m_2.a(getContext(), getString(R.string.ps_camera));
            } else if (!a_2.a(getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                m_2.a(getContext(), getString(R.string.ps_jurisdiction));
            }
            x();
        }
        // b_2.a is reset to an empty array on both paths, after the granted or denied handling has
        // run.
        b_2.a = new String[0];
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled activity ends in x().
        if (resultCode == Activity.RESULT_CANCELED) {
            x();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A null bundle means a first creation rather than a restore, so neither the permission
        // request nor D() is repeated after recreation.
        if (bundle == null) {
            if (i_2.a()) {
                D();
            } else {
                int chooseMode = e.a;
                String[] permissions;
                // Request the media read permission that matches the chosen mode
                if (i_2.c()) {
                    if (chooseMode == 1) {
                        permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                    } else if (chooseMode == 2) {
                        permissions = new String[]{"android.permission.READ_MEDIA_VIDEO"};
                    } else if (chooseMode == 3) {
                        permissions = new String[]{"android.permission.READ_MEDIA_AUDIO"};
                    } else {
                        permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                    }
                } else {
                    // When i_2.c() is false, e.a is not consulted and only the storage-write
                    // permission is requested.
                    permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                }
                // The result comes back through the callback: onGranted leads to D(), and a()
                // passes the same permissions array to k(...).
                a_2.b().d(this, permissions, new c() {
                    @Override
                    public final void a() {
                        PictureOnlyCameraFragment.this.k(permissions);
                    }

                    @Override
                    public final void onGranted() {
                        PictureOnlyCameraFragment.this.D();
                    }
                });
            }
        }
    }

    @Override
    public final void e(LocalMedia localMedia) {
        // d(...) is called with false; a result of 0 leads to f(), and any other value leads to
        // x().
        if (d(localMedia, false) == 0) {
            f();
        } else {
            x();
        }
    }
}
