/*
 * Stores the welcome screen's splash container, a FrameLayout, in a final field so callers reach
 * it without an id lookup.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout splashContainer;

    public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout splashContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashContainer = splashContainer;
    }
}
