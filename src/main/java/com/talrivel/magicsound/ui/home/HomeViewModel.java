/*
 * View model with no members of its own; all behaviour comes from BaseViewModel.
 */
package com.talrivel.magicsound.ui.home;

import com.common.frame.base.BaseViewModel;

public final class HomeViewModel extends BaseViewModel {
}
