/*
 * Holds typed references to the four views of the experience screen, three text buttons and a
 * surface for video, so callers reach them without id lookups. The concrete subclass finds the
 * views and passes them to the constructor.
 */
package com.talrivel.magicsound.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityExperienceBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnExperience;

    @NonNull
    public final TextView btnStart;

    @NonNull
    public final SurfaceView videoView;

    public ActivityExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, TextView btnExperience, TextView btnStart, SurfaceView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnExperience = btnExperience;
        this.btnStart = btnStart;
        this.videoView = videoView;
    }
}
