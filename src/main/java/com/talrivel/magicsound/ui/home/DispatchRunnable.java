/*
 * Runs one of two static calls chosen by kind, each given arg and target: 0 goes to
 * HomeFragment.postBannerLoad, and any other value goes to MagicSoundActivity.loadBannerAdAt.
 */
package com.talrivel.magicsound.ui.home;

import com.talrivel.magicsound.ui.sound.MagicSoundActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final int arg;
    public final Object target;

    public DispatchRunnable(int arg, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must match the type that kind selects, or run() throws ClassCastException.
        switch (kind) {
            default:
                MagicSoundActivity.loadBannerAdAt(arg, (MagicSoundActivity) target);
                return;
            case 0:
                HomeFragment.postBannerLoad(arg, (HomeFragment) target);
                return;
        }
    }
}
