/*
 * Binds the voice-packet detail layout to a VoicePacketBean. setVoicePacket, called directly or
 * through setVariable with BR.item, stores the bean, sets flag 0x1, notifies observers and
 * requests a rebind; invalidateAll sets flag 0x2. executeBindings copies and clears the flags
 * under the lock. When either flag is set, it reads the bean's image, title, count and author and
 * writes them to the four views in slots 1 to 4: the image through loadRoundImg and the texts
 * through TextViewBindingAdapter.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrivel.magicsound.BR;
import com.talrivel.magicsound.R;

public class ActivityVoicePacketDetailBindingImpl extends ActivityVoicePacketDetailBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the content layout and the list are found by id, in slots 5 and 6. Slots 0 to 4
        // hold the root and the four views filled from the bean, so mapBindings is asked for 7
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.rvList, 6);
    }
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ActivityVoicePacketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityVoicePacketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The four bean-driven views are held only in this class, for executeBindings to write;
        // each is cast from its slot and its tag is cleared.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x2 alone. Because executeBindings tests the mask 0x3, this forces a
                // full refresh from the current bean, just as a new bean does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the same id setVoicePacket passes to notifyPropertyChanged; keep both in step.
        if (BR.item == variableId) {
            setVoicePacket((com.talrivel.magicsound.bean.VoicePacketBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVoicePacket(@Nullable com.talrivel.magicsound.bean.VoicePacketBean VoicePacket) {
        this.voicePacket = VoicePacket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so all four views are filled from the same bean even
        // if setVoicePacket runs meanwhile.
        com.talrivel.magicsound.bean.VoicePacketBean voicePacket = this.voicePacket;
        java.lang.String vmCountStrMagicSound = null;
        java.lang.String vmTitleVmCountStrMagicSound12 = null;
        java.lang.String vmImgMagicSound = null;
        java.lang.String vmTitleMagicSound = null;
        java.lang.String vmAuthorMagicSound = null;
        java.lang.String vmTitleVmCountStrMagicSound = null;

        // The mask 0x3 covers flag 0x1 from setVoicePacket and 0x2 from invalidateAll, so any
        // change recomputes all four values; no view is ever updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the getters are skipped and every value stays null. The image
                // and title are then set to null, while string concatenation makes the count and
                // author lines the text null joined to the fixed suffix or prefix.
                if (voicePacket != null) {
                    // read voicePacket.countStr
                    vmCountStrMagicSound = voicePacket.getCountStr();
                    // read voicePacket.title
                    vmTitleMagicSound = voicePacket.getTitle();
                    // read voicePacket.author
                    vmAuthorMagicSound = voicePacket.getAuthor();
                    // read voicePacket.img
                    vmImgMagicSound = voicePacket.getImg();
                }

                // read (voicePacket.countStr) + ("内容")
                vmTitleVmCountStrMagicSound = vmCountStrMagicSound + "内容";
                // read ("上传者 : ") + (voicePacket.author)
                vmTitleVmCountStrMagicSound12 = "上传者 : " + vmAuthorMagicSound;
        }
        // Same mask as the block above, so views are written only when their values were just
        // computed. Example: countStr 12 and author x give the texts 12内容 and 上传者 : x.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the image value and the int 5 on to loadRoundImg unchanged.
            com.common.frame.base.BindingAdapterKt.loadRoundImg(this.mboundView1, vmImgMagicSound, (int) 5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleMagicSound);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTitleVmCountStrMagicSound);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTitleVmCountStrMagicSound12);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voicePacket
        flag 1 (0x2L): null
    flag mapping end*/
}
