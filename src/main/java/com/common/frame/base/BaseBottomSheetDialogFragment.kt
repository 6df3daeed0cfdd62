/*
 * Base bottom-sheet dialog built on data binding. onCreate sets a no-title style. onCreateView
 * inflates layoutId and then calls initView, initListener and initViewObservable in that order.
 * onActivityCreated applies cancelability, window size and dimming from overridable hooks. Showing
 * always goes through showAllowingStateLoss, which marks the fragment as shown by reflection and
 * adds it with a commit that tolerates saved state.
 */
package com.common.frame.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.common.frame.R
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹出框
 *
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewDataBinding> : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseCustomDialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = cancelable()
        // The window width is width minus margin. For example, a 1080-pixel screen with margin 40
        // gives 1040, while height defaults to WRAP_CONTENT.
        dialog?.window?.attributes?.also {
            it.width = width - margin
            it.height = height
            if (hideBackgroundShadow()) {
                it.dimAmount = 0F
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, and the init hooks run only after this assignment, so they can
        // use binding.
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false)
        initView()
        initListener()
        initViewObservable()
        return binding.root
    }

    abstract fun initView()
    abstract fun initListener()
    open fun initViewObservable() {}

    abstract val layoutId: Int

    open fun cancelable(): Boolean = true

    open fun hideBackgroundShadow(): Boolean = false

    open val width get() = ScreenUtil.getScreenWidth(requireContext())

    open val height get() = WindowManager.LayoutParams.WRAP_CONTENT

    open val margin get() = 0

    override fun onClick(v: View) {

    }

    fun show(owner: LifecycleOwner?, tag: String? = javaClass.simpleName) {
        // The manager comes from the owner: an activity's support manager or a fragment's child
        // manager. Any other owner, including null, falls back to ActivityManager.currentActivity,
        // and the cast throws if that is not a FragmentActivity.
        when (owner) {
            is FragmentActivity -> show(owner.supportFragmentManager, tag)
            is Fragment -> show(owner.childFragmentManager, tag)
            else -> show(ActivityManager.currentActivity as FragmentActivity, tag)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Routed through showAllowingStateLoss so a call made after the host has saved its state
        // does not throw.
        showAllowingStateLoss(manager, tag)
    }

    // Marks the dialog as shown via reflection, then commits allowing state loss
    private fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            // Clears the private dismissed flag, as DialogFragment.show does; if the field is
            // missing or inaccessible, the error is only printed and showing continues.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Adds the fragment under tag without a container, and with commitAllowingStateLoss the
        // add can be lost if the host's state has already been saved.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
