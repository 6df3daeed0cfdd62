/*
 * Wires the home fragment's seven clickable views to one shared click listener. The constructor
 * maps 11 view slots from the root and wraps callback ids 1 to 7 in OnClickListener objects that
 * call back into _internalCallbackOnClick. It then invalidates. The listener arrives through
 * setVariable or setClickListener and is stored in mClickListener. executeBindings attaches the
 * callbacks only when bit 0x2, set by invalidateAll, is dirty. Each click reads mClickListener at
 * the moment of the click, so changing the listener later needs no re-attachment.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrivel.magicsound.BR;
import com.talrivel.magicsound.R;
import com.talrivel.magicsound.generated.callback.OnClickListener;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 10 come from ids and slot 0 is the root; the array size 11 passed below
        // covers indices 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.commendLayout, 9);
        sViewsWithIds.put(R.id.commendFrameLayout, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass argument order differs from slot order: slot 8 (the banner) comes first, and
        // slot 1, which becomes topText, comes last.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.fourthImage.setTag(null);
        this.secondImage.setTag(null);
        this.fifthImage.setTag(null);
        this.firstImage.setTag(null);
        this.thirdImage.setTag(null);
        this.sixthImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 7);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        // invalidateAll runs after the callbacks exist, because the rebind it requests attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // every click callback forwards to the bound click listener
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // The field is copied to a local so the null check and the call use the same
                // value. While no listener is set, clicks are ignored.
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            // Source ids outside 1 to 7 fall here and do nothing.
            default:
                break;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only bit 0x2, the bit that gates attaching
                // the click callbacks, and drops any pending 0x1 bit.
                mDirtyFlags = 0x2L;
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
        // BR.listener is clickListener. Any other id returns false to show it was not accepted.
        if (BR.listener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings tests only 0x2. A new listener therefore
            // triggers a rebind that changes no view, and clicks pick up the listener through
            // mClickListener.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that the listener property changed before the rebind
        // is requested.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so any bit set during this pass
            // stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor mDirtyFlags is 0x2, so the callbacks are attached. After
        // only setClickListener it is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fourthImage.setOnClickListener(mCallback5);
            this.secondImage.setOnClickListener(mCallback3);
            this.fifthImage.setOnClickListener(mCallback6);
            this.firstImage.setOnClickListener(mCallback2);
            this.thirdImage.setOnClickListener(mCallback4);
            this.sixthImage.setOnClickListener(mCallback7);
            this.topText.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
        flag mapping end*/
}
