/*
 * Fills a voice packet list row from a VoicePacketBean: image, title, count, usage count and
 * uploader. setVoicePacket, or setVariable with BR.item, stores the bean and raises dirty bit 0x1,
 * while invalidateAll raises 0x2. Either bit makes the next executeBindings read the bean's five
 * getters and push the values to five of the six views. Every read and write of the flags happens
 * inside a block synchronized on the binding, so a setter that races a pass leaves a bit for the
 * next pass.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.frame.base.BindingAdapterKt;
import com.talrivel.magicsound.bean.VoicePacketBean;
import com.talrivel.magicsound.BR;

public class ItemVoicePacketItemBindingImpl extends ItemVoicePacketItemBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemVoicePacketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for the id table means the six views are found only through their binding
        // tags, which fill slots 0 to 5 of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private ItemVoicePacketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared right after its view is stored, so the binding markers do not stay
        // on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.item is accepted. Its value is cast to VoicePacketBean, so an object of another
        // type throws ClassCastException here. Any other id returns false without storing
        // anything.
        if (BR.item == variableId) {
            setVoicePacket((VoicePacketBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoicePacket(@Nullable VoicePacketBean VoicePacket) {
        this.mVoicePacket = VoicePacket;
        synchronized(this) {
            // Bit 0x1 records that the bean changed, and executeBindings tests it together with
            // the invalidateAll bit 0x2 through the mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setVoicePacket call that arrives
        // during the pass therefore sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoicePacketBean voicePacket = mVoicePacket;
        String voicePacketImg = null;
        String voicePacketTitle = null;
        String voicePacketCountStr = null;
        String voicePacketUsenum = null;
        String voicePacketAuthor = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean all five strings stay null. setText receives null for the title
                // and the count, and the concatenations below yield the word null joined to the
                // usage suffix and to the uploader prefix.
                if (voicePacket != null) {
                    // read voicePacket.img
                    voicePacketImg = voicePacket.getImg();
                    // read voicePacket.title
                    voicePacketTitle = voicePacket.getTitle();
                    // read voicePacket.countStr
                    voicePacketCountStr = voicePacket.getCountStr();
                    // read voicePacket.usenum
                    voicePacketUsenum = voicePacket.getUsenum();
                    // read voicePacket.author
                    voicePacketAuthor = voicePacket.getAuthor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.loadRoundImg(this.mboundView1, voicePacketImg, (int) 5);
            TextViewBindingAdapter.setText(this.mboundView2, voicePacketTitle);
            TextViewBindingAdapter.setText(this.mboundView3, voicePacketCountStr);
            // Fixed labels are added around two of the values: a usenum of 12 shows as 12人使用, and
            // an author is shown after the 上传者 : prefix.
            TextViewBindingAdapter.setText(this.mboundView4, voicePacketUsenum + "人使用");
            TextViewBindingAdapter.setText(this.mboundView5, "上传者 : " + voicePacketAuthor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voicePacket
        flag 1 (0x2L): null
    flag mapping end*/
}
