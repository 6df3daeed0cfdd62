/*
 * Binds a screen with two selectable tabs and five clickable views, all forwarding clicks to one
 * shared handler. setIsLocal and setClickHandler store their value, OR a bit into pendingFlags and
 * request a rebind. executeBindings takes the bits and, on a full pass, attaches the five
 * OnClickListeners, while the isLocal bit or a full pass recomputes which tab is selected. Each
 * listener carries a source id that _internalCallbackOnClick switches on.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.magicsound.BR;
import com.talrivel.magicsound.R;
import com.talrivel.magicsound.generated.callback.OnClickListener;

import com.common.frame.base.BindingAdapterKt;
import com.zhpan.bannerview.BannerViewPager;

import jaygoo.widget.wlv.WaveLineView;

public class ActivityMagicSoundBindingImpl extends ActivityMagicSoundBinding  implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are matched by id into slots 6 to 9; slots 1 to 5 are
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.waveLine, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final View.OnClickListener fourthClickListener;

    @Nullable
    public final View.OnClickListener fifthClickListener;

    @Nullable
    public final View.OnClickListener secondClickListener;

    @Nullable
    public final View.OnClickListener thirdClickListener;

    @Nullable
    public final View.OnClickListener firstClickListener;

    /**
     * All bits are set at first; invalidateAll in the constructor replaces them with 0x4.
     */
    public long pendingFlags = -1L;
    public ActivityMagicSoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, five tagged views and four id-matched views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityMagicSoundBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Zero local fields: nothing here is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[6]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (WaveLineView) bindings[8]
            );
        // Clears the binding tags that let mapBindings find these views.
        this.btnPlay.setTag(null);
        this.secondActionView.setTag(null);
        this.firstActionView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTab.setTag(null);
        this.firstTab.setTag(null);

        setRootTag(root);
        // Ids 1 to 5 are the sourceId values that _internalCallbackOnClick switches on. btnPlay
        // gets 1, firstTab 2, secondTab 3, firstActionView 4 and secondActionView 5.
        fourthClickListener = new OnClickListener(this, 4);
        fifthClickListener = new OnClickListener(this, 5);
        secondClickListener = new OnClickListener(this, 2);
        thirdClickListener = new OnClickListener(this, 3);
        firstClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x4 and 0x5, so a full pass attaches the listeners and sets
                // both tabs.
                pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The isSelect variable id feeds setIsLocal; unknown ids return false.
        if (BR.isSelect == variableId) {
            // A value for this id that is not a Boolean throws ClassCastException.
            setIsLocal((Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLocal(@Nullable Boolean IsLocal) {
        // mIsLocal is declared in the base class; the value is read back at the next pass.
        this.mIsLocal = IsLocal;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x5, so a new value updates the tabs but leaves the
            // listeners in place.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelect);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 matches no mask in executeBindings; the listeners read the handler at click
            // time, so none need resetting.
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there is nothing to mark dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the bits under the lock keeps changes made during the pass for the next
            // one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Read once into a local, so the whole pass uses one value.
        Boolean isLocal = mIsLocal;
        // !isLocal
        boolean secondTabSelected = false;
        // isLocal, unboxed
        boolean firstTabSelected = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null isLocal unboxes to false, so firstTab shows unselected and secondTab
                // selected.
                firstTabSelected = ViewDataBinding.safeUnbox(isLocal);
                // Example: isLocal true gives firstTab true and secondTab false; false or null
                // gives the reverse.
                secondTabSelected = ViewDataBinding.safeUnbox(Boolean.valueOf(!firstTabSelected));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidate, not when isLocal changes.
            this.btnPlay.setOnClickListener(firstClickListener);
            this.secondActionView.setOnClickListener(fifthClickListener);
            this.firstActionView.setOnClickListener(fourthClickListener);
            this.secondTab.setOnClickListener(thirdClickListener);
            this.firstTab.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both tabs are always set together, so exactly one of them is passed true.
            BindingAdapterKt.isSelect(this.secondTab, secondTabSelected);
            BindingAdapterKt.isSelect(this.firstTab, firstTabSelected);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read at click time; with no handler set, clicks do nothing.
        View.OnClickListener clickHandler = mClickHandler;

        // All five cases act the same and pass the clicked view, so the view is the only thing
        // that separates the sources.
        switch(sourceId) {
            case 4: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): isLocal
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
