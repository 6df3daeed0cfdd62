/*
 * View model with no members of its own; all behaviour comes from BaseViewModel.
 */
package com.talrivel.magicsound.ui.setting;

import com.common.frame.base.BaseViewModel;

public final class SettingViewModel extends BaseViewModel {
}
