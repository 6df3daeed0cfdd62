/*
 * Implements two-way binding for the login form: the check box and the two text inputs mirror
 * three ObservableFields of the LoginViewModel. Four clickable views forward their clicks to one
 * shared handler. Setters and field-change callbacks only OR bits into pendingFlags and request a
 * rebind; executeBindings later takes the bits and refreshes just the views they cover. View edits
 * flow back through three InverseBindingListeners that write into the same fields, and each click
 * goes through an OnClickListener that carries a source id into _internalCallbackOnClick.
 */
package com.talrivel.magicsound.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrivel.magicsound.BR;
import com.talrivel.magicsound.R;
import com.talrivel.magicsound.generated.callback.OnClickListener;

import com.talrivel.magicsound.ui.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id into slots 8 to 11; slots 1 to 7 are
        // the views the constructor clears tags on, and slot 0 is the root.
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.layoutPhone, 9);
        sViewsWithIds.put(R.id.layoutCode, 10);
        sViewsWithIds.put(R.id.tvLoginTips, 11);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // Writes the check box state back into viewModel.isChecked()
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the check box first; if no view model or no field is set, the new state is
            // simply dropped.
            boolean callbackArg_0 = agreementCheckBox.isChecked();
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<Boolean> viewModelIsChecked = viewModel.isChecked();
                if (viewModelIsChecked != null) {
                    viewModelIsChecked.set(callbackArg_0);
                }
            }
        }
    };
    // Writes the code input text back into viewModel.code
    public InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Turns the input's text into a String for the field.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCode = viewModel.getCode();
                if (viewModelCode != null) {
                    viewModelCode.set(callbackArg_0);
                }
            }
        }
    };
    // Writes the phone input text back into viewModel.phone
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };

    @Nullable
    public final View.OnClickListener sendCodeClickListener;

    @Nullable
    public final View.OnClickListener wechatClickListener;

    @Nullable
    public final View.OnClickListener userAgreementClickListener;

    @Nullable
    public final View.OnClickListener loginClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs.
     */
    public long pendingFlags = -1L;
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, seven tagged views and four id-matched views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Three local fields, matching the updateRegistration ids 0 to 2 used in executeBindings
        // and the cases of onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (CheckBox) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to locate these seven views.
        this.btnGetCode.setTag(null);
        this.loginView.setTag(null);
        this.userAgreementView.setTag(null);
        this.wechatView.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.codeInput.setTag(null);
        this.phoneInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Built before invalidateAll, so the first pass, which sees flag 0x20, has all four
        // listeners to attach.
        sendCodeClickListener = new OnClickListener(this, 2);
        wechatClickListener = new OnClickListener(this, 4);
        userAgreementClickListener = new OnClickListener(this, 3);
        loginClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 is in every mask of executeBindings, so one full
                // pass still redoes all views.
                pendingFlags = 0x20L;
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
        // Known ids return true; any other id returns false so the caller knows it was not taken.
        // A value of the wrong type throws ClassCastException.
        if (BR.vm == variableId) {
            setViewModel((LoginViewModel) variable);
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
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x29, 0x2a and 0x2c, so a new view model re-reads and
            // re-registers all three fields.
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No view reads 0x10 in executeBindings; the click listeners look the handler up when
            // clicked, so a new handler takes effect at once.
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; unknown ids return false and set
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsChecked(fieldId);
            case 1 :
                return onChangeViewModelCode(fieldId);
            case 2 :
                return onChangeViewModelPhone(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsChecked(int fieldId) {
        // Only BR._all marks the field dirty; any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCode(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes that arrive during this
            // pass set fresh bits for the next one instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // viewModel.isChecked()
        ObservableField<Boolean> viewModelIsChecked = null;
        // viewModel.isChecked().get()
        boolean viewModelIsCheckedGet = false;
        LoginViewModel viewModel = mViewModel;
        // viewModel.phone
        ObservableField<String> viewModelPhone = null;
        // viewModel.code
        ObservableField<String> viewModelCode = null;
        // viewModel.code.get()
        String viewModelCodeGet = null;
        // viewModel.phone.get()
        String viewModelPhoneGet = null;

        // 0x2f covers the three field bits, the view-model bit 0x8 and the full bit 0x20, so a
        // lone 0x10 skips all reads. Example: a typed code sets 0x2, which matches only mask 0x2a
        // below.
        if ((dirtyFlags & 0x2fL) != 0) {
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                            viewModelIsChecked = viewModel.isChecked();
                    }
                    // Registers on the current field under id 0, or drops the old registration
                    // when the field is null, so later set calls on it arrive as onFieldChange
                    // case 0.
                    updateRegistration(0, viewModelIsChecked);
                    // safeUnbox turns a missing field or a null value into false.
                    viewModelIsCheckedGet = ViewDataBinding.safeUnbox(viewModelIsChecked != null ? viewModelIsChecked.get() : null);
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                            viewModelCode = viewModel.getCode();
                    }
                    updateRegistration(1, viewModelCode);
                    if (viewModelCode != null) {
                        viewModelCodeGet = viewModelCode.get();
                    }
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModel != null) {
                            viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(2, viewModelPhone);
                    if (viewModelPhone != null) {
                        viewModelPhoneGet = viewModelPhone.get();
                    }
                }
        }
        // Listeners are attached only on a full pass; they read the view model and handler when
        // they fire, so later changes need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnGetCode.setOnClickListener(sendCodeClickListener);
            // loginView gets loginClickListener (source id 1). Every id reaches the same
            // clickHandler anyway.
            this.loginView.setOnClickListener(loginClickListener);
            this.userAgreementView.setOnClickListener(userAgreementClickListener);
            this.wechatView.setOnClickListener(wechatClickListener);
            // Passes a null change listener and checkedListener as the inverse listener, so a tap
            // on the box ends in checkedListener.onChange.
            CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
            // codeWatcher is passed as the text-change inverse listener, so each edit calls its
            // onChange; the three plain callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
        }
        // Example: setViewModel sets 0x8, and 0x8 & 0x29 is nonzero, so the box is set from the
        // new model; a lone phone change, 0x4, skips it.
        if ((dirtyFlags & 0x29L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelIsCheckedGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read at click time, so a null handler turns every click into a no-op.
        View.OnClickListener clickHandler = mClickHandler;

        // Each case passes the clicked view unchanged, so the view is the only thing that
        // separates the four sources.
        switch(sourceId) {
            case 2: {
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
            case 4: {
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
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isChecked
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): clickHandler
        flag 5 (0x20L): null
    flag mapping end*/
}
