/*
 * Base for data-bound dialogs whose show() skips the normal state check: reflection sets
 * DialogFragment's mDismissed to false and mShownByMe to true, then the fragment is added in a
 * transaction committed with commitAllowingStateLoss. onCreate applies STYLE_NO_TITLE with the
 * library dialog style. onCreateView inflates the subclass layout into mBinding and runs initView,
 * initListener and initViewObservable in that order. onActivityCreated then reads the overridable
 * getters (cancelable, animation, gravity, width, margin, height, shadow) to set the dialog
 * window's attributes.
 */
package com.common.frame.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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

abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    /**
     * 以允许状态丢失的方式显示
     */
    override fun show(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag)
    }

    /**
     * 通过反射把DialogFragment的mDismissed置为false、mShownByMe置为true，
     * 再添加到FragmentManager并以commitAllowingStateLoss提交.
     */
    private fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Each reflective write has its own try block, so a missing or inaccessible field only
        // prints a stack trace and the other write and the commit still run.
        try {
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

        val ft = manager.beginTransaction()
        // Added with no container id, so the fragment appears only through its dialog window.
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * A FragmentActivity uses its support manager and a Fragment its child manager. A null or
     * other owner falls to ActivityManager.currentActivity, which is cast to FragmentActivity and
     * comes back through this method.
     */
    fun show(owner: LifecycleOwner?, tag: String?=this.javaClass.simpleName) {
        if (owner is FragmentActivity) {
            show(owner.supportFragmentManager, tag)
        } else if (owner is Fragment) {
            show(owner.childFragmentManager, tag);
        }else{
            show(ActivityManager.currentActivity as FragmentActivity, tag)
        }
    }

    /**
     * Full screen width by default, and onActivityCreated subtracts getMargin once: on a 1080 px
     * screen with margin 80 the window is 1000 px wide.
     */
    open fun getWidth():Int{
        return ScreenUtil.getScreenWidth(requireContext());
    }

    /**
     * 是否隐藏背景的灰色阴影
     */
    open fun hideBackgroundShadow(): Boolean {  return false }

    open fun cancelable():Boolean{ return true}

    open fun getMargin():Int{return 0;}
    open fun getHeight():Int{return FrameLayout.LayoutParams.WRAP_CONTENT}
    open fun getGravity():Int {return Gravity.CENTER;}
    /**
     * -1 means no window animation; any other value is passed to setWindowAnimations as a style
     * resource.
     */
    open fun getAnimation():Int {return -1}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = cancelable()//是否允许点击阴影隐藏
        //设置窗口动画
        if(getAnimation()!=-1){
            dialog?.window?.setWindowAnimations(getAnimation())
        }

        //设置对话框的位置和宽高
        dialog?.window?.let { window ->
            window.attributes?.let { param ->
                param.gravity = getGravity()
                param.width = getWidth() - getMargin()
                param.height = getHeight()
                if (hideBackgroundShadow()) {
                    param.dimAmount = 0f//背景不变暗
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after it, so it is called here in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_style)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 使用 DataBinding 加载布局
        mBinding = DataBindingUtil.inflate<VB>(inflater, getLayoutId(), null, false)

        // 执行 view 的初始化
        initView()
        initListener()
        initViewObservable()
        return mBinding.root
    }

    /**
     * Optional hook called last in onCreateView, after initView and initListener have run.
     */
    open fun initViewObservable() {}

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initListener()

    /**
     * Empty default; subclasses that register this fragment as a click listener override it.
     */
    override fun onClick(v: View) {

    }

}
