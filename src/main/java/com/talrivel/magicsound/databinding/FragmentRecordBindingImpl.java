/*
 * Binds the recording screen: a Boolean recording state and a click listener drive the views
 * through a three-bit dirty mask. Setters set their bit and request a rebind. executeBindings
 * takes and clears the mask, then updates the icon's selected state and the title when the
 * recording bit or the full-refresh bit is set. It attaches three click callbacks only on a full
 * refresh, and those callbacks forward each click to whatever listener is current at that moment.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.frame.base.BindingAdapterKt;
import com.talrivel.magicsound.BR;
import com.talrivel.magicsound.R;
import com.talrivel.magicsound.generated.callback.OnClickListener;

public class FragmentRecordBindingImpl extends FragmentRecordBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only timeText and waveView are found by id, at slots 6 and 7. Slots 1 to 5 are found
        // through layout tags instead, which the constructor clears once the references are held.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeText, 6);
        sViewsWithIds.put(R.id.waveView, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public FragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (jaygoo.widget.wlv.WaveLineView) bindings[7]
            );
        // Clears the tags that located these views, now that each reference is stored.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Each callback gets its own id, 1 to 3, but _internalCallbackOnClick never reads the id,
        // so all three clickable views reach the same listener.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Called last so the callbacks exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x4. Because 0x4 & 0x5 is nonzero, a full refresh
                // also redraws the state-dependent views, besides attaching the listeners.
                mDirtyFlags = 0x4L;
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
        // Only BR.isRecord and BR.listener are accepted. Any other id yields false so the caller
        // knows the value was not consumed, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.isRecord == variableId) {
            setIsRecording((Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRecording(@Nullable Boolean IsRecording) {
        this.mIsRecording = IsRecording;
        synchronized(this) {
            // Bit 0x1 marks the state-dependent views. It is ORed in, so bits already pending
            // survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRecord);
        // requestRebind schedules the pass rather than running it, so several setter calls before
        // it runs are handled by one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 matches neither mask tested in executeBindings, so changing the listener
            // redraws nothing. The callbacks use the new listener at the next click.
            mDirtyFlags |= 0x2L;
        }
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
            // The mask is copied and zeroed under the lock. A setter that runs while the views are
            // being updated then leaves its bit for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isRecording = false;
        String isRecordingTitle = null;

        // Example: after setIsRecording(true) the mask is 0x1, 0x1 & 0x5 is nonzero, and the title
        // gets the first string. A null state unboxes to false and selects the second string.
        if ((dirtyFlags & 0x5L) != 0) {
                // read isRecording
                isRecording = ViewDataBinding.safeUnbox(mIsRecording);
                // read isRecording ? "停止录音" : "重新录音"
                isRecordingTitle = isRecording ? "停止录音" : "重新录音";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.isSelect(this.iconImage, isRecording);
            TextViewBindingAdapter.setText(this.titleText, isRecordingTitle);
        }
        // Runs only when 0x4 is set, which happens through invalidateAll. A pass caused only by
        // setIsRecording (mask 0x1) leaves the listeners as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.leftContainer.setOnClickListener(mCallback1);
            this.rightContainer.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // clickListener is read at click time
        View.OnClickListener clickListener = this.clickListener;
        // If no listener has been set, the click is dropped rather than raising an error.
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isRecording
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
