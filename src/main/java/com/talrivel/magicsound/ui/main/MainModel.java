/*
 * View model with no members of its own; all behaviour comes from BaseViewModel.
 */
package com.talrivel.magicsound.ui.main;

import com.common.frame.base.BaseViewModel;

public final class MainModel extends BaseViewModel {
}
