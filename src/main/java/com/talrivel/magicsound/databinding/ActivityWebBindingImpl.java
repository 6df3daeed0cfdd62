/*
 * Binds the web screen's layout. A root LinearLayout, a RelativeLayout container, a progress bar,
 * a WebView and an error view are mapped by id into an array and passed to the parent binding in
 * that order. With no expressions, the bind cycle only sets and clears one dirty bit.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talrivel.magicsound.R;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0 and the four ids take slots 1 to 4, so the parent gets bindings[0]
        // through bindings[4] with matching casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webContainer, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.error, 4);
    }

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view goes to the parent as its first view argument, so this class keeps no
        // separate root field.
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (ProgressBar) bindings[2]
            , (WebView) bindings[3]
            , (View) bindings[4]
            );
        // Clears the plain tag on rootLayout, then attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
