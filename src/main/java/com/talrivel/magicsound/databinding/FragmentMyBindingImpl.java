/*
 * Binds the my fragment's views to a MyViewModel and a shared click listener. The view model
 * exposes five observable fields. executeBindings reads each field and registers it under local
 * field ids 0 to 4, so onFieldChange can mark the matching dirty bit. It then passes the values to
 * visibility, image and text adapters. Eight click callbacks with ids 1 to 8 send each click to
 * mClickListener. mDirtyFlags holds one bit per field, plus bits for the view model, the listener
 * and listener attachment, and the masks in executeBindings choose which groups to recompute.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.frame.base.BindingAdapterKt;
import com.talrivel.magicsound.BR;
import com.talrivel.magicsound.R;
import com.talrivel.magicsound.generated.callback.OnClickListener;

public class FragmentMyBindingImpl extends FragmentMyBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 15 come from ids and slot 0 is the root, so the array size 16 covers indices
        // 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blankLayout, 10);
        sViewsWithIds.put(R.id.vipLayout, 11);
        sViewsWithIds.put(R.id.headTextLayout, 12);
        sViewsWithIds.put(R.id.headImageText, 13);
        sViewsWithIds.put(R.id.settingImage, 14);
        sViewsWithIds.put(R.id.historyRecord, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 matches the five view model fields registered with ids 0 to 4 in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.btnFloat.setTag(null);
        this.loggedInText.setTag(null);
        this.openMemberText.setTag(null);
        this.headImage.setTag(null);
        this.clickLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loggedInActionText.setTag(null);
        this.userNameText.setTag(null);
        this.loginInfoText.setTag(null);
        this.vipTipsText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 8);
        mCallback2 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 7);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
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
            case 7:
            case 8: {
                // A single read of the field keeps the null check and the call consistent. With no
                // listener set, the click is dropped.
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone attaches the click callbacks, and it is also part of every field
                // mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0). A full invalidate therefore recomputes
                // every field as well.
                mDirtyFlags = 0x80L;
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
        // BR.vm is the view model and BR.listener the click listener. Other ids return false.
        if (BR.vm == variableId) {
            setViewModel((com.talrivel.magicsound.ui.my.MyViewModel) variable);
        }
        else if (BR.listener == variableId) {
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
            // Bit 0x40 is left out of 0xbf and of every later mask. Setting a listener therefore
            // rebinds without touching any view, and clicks read mClickListener directly.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talrivel.magicsound.ui.my.MyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every field mask, so a new view model causes all five fields to be
            // read and registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Ids 0 to 4 map to bits 0x1 to 0x10,
        // and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMember(fieldId);
            case 1 :
                return onChangeViewModelHeadImage(fieldId);
            case 2 :
                return onChangeViewModelVipTips(fieldId);
            case 3 :
                return onChangeViewModelIsLogin(fieldId);
            case 4 :
                return onChangeViewModelUserName(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsMember(int fieldId) {
        // Only BR._all marks the bit and asks for a rebind. Any other id returns false and
        // changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the head image reload in executeBindings.
     */
    public final boolean onChangeViewModelHeadImage(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the vipTipsText update.
     */
    public final boolean onChangeViewModelVipTips(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the two login visibility calls and the loginInfoText update.
     */
    public final boolean onChangeViewModelIsLogin(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the userNameText update.
     */
    public final boolean onChangeViewModelUserName(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass, for example by
            // onFieldChange, for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeadImageGet = null;
        java.lang.String viewModelVipTipsGet = null;
        boolean viewModelIsLoginGet = false;
        java.lang.String viewModelUserNameGet = null;
        boolean viewModelIsMemberGet = false;
        // The view model field is read once, so the whole pass uses one model even if setViewModel
        // runs meanwhile.
        com.talrivel.magicsound.ui.my.MyViewModel viewModel = mViewModel;
        java.lang.String viewModelIsLoginDataInfo = null;

        // 0xbf covers bits 0 to 5 and 7 but not 0x40, so a listener change alone skips every read.
        // Example: after only setViewModel the flags are 0x20, and each inner mask matches.
        if ((dirtyFlags & 0xbfL) != 0) {


                // 0xa1 matches a change to isMember (0x1), a new view model (0x20) or a full
                // invalidate (0x80).
                if ((dirtyFlags & 0xa1L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsMember = null;

                    if (viewModel != null) {
                        // read viewModel.isMember
                        viewModelIsMember = viewModel.isMember();
                    }
                    // Registering under id 0 makes later changes to this field reach onFieldChange
                    // with id 0. Passing null drops the observer of an earlier field.
                    updateRegistration(0, viewModelIsMember);

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMember.get())
                    viewModelIsMemberGet = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMember != null ? viewModelIsMember.get() : null);
                }
            if ((dirtyFlags & 0xa2L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelHeadImage = null;

                    if (viewModel != null) {
                        // read viewModel.headImage
                        viewModelHeadImage = viewModel.getHeadImage();
                    }
                    updateRegistration(1, viewModelHeadImage);

                    // With no view model or field the value stays null, and that null is passed to
                    // loadCircleImage.
                    if (viewModelHeadImage != null) {
                        viewModelHeadImageGet = viewModelHeadImage.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelVipTips = null;

                    if (viewModel != null) {
                        // read viewModel.vipTips
                        viewModelVipTips = viewModel.getVipTips();
                    }
                    updateRegistration(2, viewModelVipTips);

                    if (viewModelVipTips != null) {
                        viewModelVipTipsGet = viewModelVipTips.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLogin = null;

                    if (viewModel != null) {
                        // read viewModel.isLogin
                        viewModelIsLogin = viewModel.isLogin();
                    }
                    updateRegistration(3, viewModelIsLogin);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLogin.get())
                    viewModelIsLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLogin != null ? viewModelIsLogin.get() : null);
                if((dirtyFlags & 0xa8L) != 0) {
                    if(viewModelIsLoginGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLogin.get()) ? "欢迎来到音魔变音器" : "登录获得更多服务"
                    viewModelIsLoginDataInfo = ((viewModelIsLoginGet) ? ("\u6b22\u8fce\u6765\u5230\u97f3\u9b54\u53d8\u97f3\u5668") : ("\u767b\u5f55\u83b7\u5f97\u66f4\u591a\u670d\u52a1"));
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(4, viewModelUserName);

                    // With no field the name stays null and userNameText is set with null.
                    if (viewModelUserName != null) {
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
        }
        // Only bit 0x80 attaches the callbacks. The constructor's invalidateAll sets it, so
        // attachment happens on the first pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnFloat.setOnClickListener(mCallback6);
            this.loggedInText.setOnClickListener(mCallback8);
            this.openMemberText.setOnClickListener(mCallback5);
            this.headImage.setOnClickListener(mCallback1);
            this.clickLayout.setOnClickListener(mCallback7);
            this.loggedInActionText.setOnClickListener(mCallback4);
            this.userNameText.setOnClickListener(mCallback2);
            this.loginInfoText.setOnClickListener(mCallback3);
        }
        // Example: with login true, both logged-in views get visible(true) and loginInfoText gets
        // the first string. With login false or missing, they get visible(false) and loginInfoText
        // gets the second string.
        if ((dirtyFlags & 0xa8L) != 0) {

            BindingAdapterKt.visible(this.loggedInText, viewModelIsLoginGet);
            BindingAdapterKt.visible(this.loggedInActionText, viewModelIsLoginGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginInfoText, viewModelIsLoginDataInfo);
        }
        // The negated member flag is passed, so a non-member or a missing value passes true here.
        if ((dirtyFlags & 0xa1L) != 0) {

            BindingAdapterKt.visible(this.openMemberText, viewModelIsMemberGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The image string, which may be null, goes to loadCircleImage together with a mipmap
            // resource id.
            BindingAdapterKt.loadCircleImage(this.headImage, viewModelHeadImageGet, com.talrivel.magicsound.R.mipmap.default_icon);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, viewModelUserNameGet);
        }
        // vipTipsText is set only here; its click state is not bound, and no callback is attached
        // to it.
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipTipsText, viewModelVipTipsGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMember
        flag 1 (0x2L): viewModel.headImage
        flag 2 (0x4L): viewModel.vipTips
        flag 3 (0x8L): viewModel.isLogin
        flag 4 (0x10L): viewModel.userName
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): clickListener
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isLogin ? "欢迎来到音魔变音器" : "登录获得更多服务"
        flag 9 (0x200L): viewModel.isLogin ? "欢迎来到音魔变音器" : "登录获得更多服务"
        flag mapping end*/
}
