/*
 * Abstract binding for the About Us layout that exposes its four text views as fields, each set
 * once by the constructor.
 */
package com.talrivel.magicsound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvPrivacyAgreement;

    @NonNull
    public final TextView tvUserAgreement;

    @NonNull
    public final TextView tvVersion;

    /**
     * _localFieldCount is passed up unchanged; the subclass passes 0 because nothing is observed.
     */
    public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAppName, TextView tvPrivacyAgreement, TextView tvUserAgreement, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAppName = tvAppName;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVersion = tvVersion;
    }
}
