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

/**
 * Holds the login views plus the view model and click handler bound to them. Set those two only
 * through the abstract setters, so the change is flagged for rebind.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnGetCode;
    @NonNull
    public final TextView registerView;
    @NonNull
    public final TextView forgetPasswordView;
    @NonNull
    public final ImageView passwordToggleView;
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText phoneInput;

    /**
     * Write this through setViewModel, so the view model flag is set.
     */
    @Bindable
    public LoginViewModel mViewModel;
    @Bindable
    public View.OnClickListener mClickHandler;

    /**
     * section4, section2 and the two header texts are accepted but not stored, so this class gives
     * no access to them.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sendCodeView, TextView registerView, TextView forgetPasswordView, ImageView passwordToggleView, CheckBox agreementCheckBox, EditText codeInput, EditText phoneInput, LinearLayout section4, LinearLayout section2, TextView sectionHeaderText4, TextView sectionHeaderText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = sendCodeView;
        this.registerView = registerView;
        this.forgetPasswordView = forgetPasswordView;
        this.passwordToggleView = passwordToggleView;
        this.agreementCheckBox = agreementCheckBox;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
