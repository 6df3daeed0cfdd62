/*
 * Declares the login screen's binding. Seven views passed in by a subclass constructor are kept as
 * public final fields, and a LoginViewModel plus one click listener are held as bindable values.
 * Subclasses must implement the two setters, and the shown subclass stores their arguments into
 * mViewModel and mClickHandler. The getters only read those fields back, so they return null until
 * a setter has run.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.magicsound.ui.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnGetCode;
    @NonNull
    public final TextView loginView;
    @NonNull
    public final TextView userAgreementView;
    @NonNull
    public final ImageView wechatView;
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText phoneInput;

    /**
     * Read by the subclass on each binding pass and by its inverse listeners; when it is null the
     * check box is set unchecked and both inputs receive null text.
     */
    @Bindable
    public LoginViewModel mViewModel;
    /**
     * One handler for every clickable view; the subclass reads it at click time, not at bind time.
     */
    @Bindable
    public View.OnClickListener mClickHandler;

    /**
     * layoutCode, layoutPhone, tvTitle and tvLoginTips are accepted but not stored, so this class
     * gives no access to them.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnGetCode, TextView loginView, TextView userAgreementView, ImageView wechatView, CheckBox agreementCheckBox, EditText codeInput, EditText phoneInput, LinearLayout layoutCode, LinearLayout layoutPhone, TextView tvTitle, TextView tvLoginTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = btnGetCode;
        this.loginView = loginView;
        this.userAgreementView = userAgreementView;
        this.wechatView = wechatView;
        this.agreementCheckBox = agreementCheckBox;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

}
