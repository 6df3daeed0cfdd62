/*
 * Base screen that places each page's data-bound layout inside a shared shell with a status bar
 * view and a title bar, and gives it a view model resolved through Koin. onCreate sets the order:
 * shell layout, status bar styling, optional EventBus registration, inflating the page layout into
 * the container, then the view model followed by initData, initView, initObserve and initListener.
 * The view model's showDialog, dismissDialog, toastEvent and dataUpdate streams drive the loading
 * dialog, toasts and handleEvent. The title bar helpers look up views by id in the shell layout
 * each time they are called.
 */
package com.common.frame.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.common.frame.R
import com.common.frame.bean.MessageEvent
import com.common.frame.listener.BindEventListener
import com.common.frame.utils.Res
import com.common.frame.utils.StatusBarUtil
import com.common.frame.widget.LoadingDialog
import com.common.frame.widget.StatusBarHeightView

import com.hjq.toast.ToastUtils

import kotlin.reflect.KClass

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseActivity<VM : BaseViewModel, VB : ViewDataBinding> : AppCompatActivity(),
    View.OnClickListener {

    /**
     * Assigned in initViewModel before initData runs, so every init hook can use it.
     */
    lateinit var mViewModel: VM

    /**
     * Only assigned when layoutId() is not 0, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    /**
     * Created on the first showLoading call and reused after that.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * These getters call findViewById again on every read and do not cache the view.
     */
    val statusView: StatusBarHeightView
        get() = findViewById(R.id.status_view)

    val titleBar: Group
        get() = findViewById(R.id.layout_title)

    val backView: ImageView
        get() = findViewById(R.id.btn_back)

    val rightButton: TextView
        get() = findViewById(R.id.btn_right)

    val rightView: ImageView
        get() = findViewById(R.id.iv_right)

    val lineView: View
        get() = findViewById(R.id.view_line)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shell must be set first, because the later findViewById calls and the inflation into
        // layout_container depend on it.
        setContentView(R.layout.activity_base)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        //只有注册了EventBus注解的Activity才能接收消息
        if (javaClass.isAnnotationPresent(BindEventListener::class.java) && !EventBus.getDefault()
                .isRegistered(this)
        ) {
            // The annotation is read from the runtime subclass, and the isRegistered check keeps
            // the same instance from being registered twice.
            EventBus.getDefault().register(this)
        }
        val layoutContainer = findViewById<FrameLayout>(R.id.layout_container)
        if (layoutId() != 0) {
            // attachToRoot is true, so the page layout becomes a child of the shell's container.
            mBinding = DataBindingUtil.inflate(layoutInflater, layoutId(), layoutContainer, true)
        }
        // The view model is created and its observers registered before any subclass hook runs.
        initViewModel()
        initData()
        initView()
        initObserve()
        initListener()
        // The back button closes the page
        val onClickListener = View.OnClickListener {
            // Only the back button id is handled, and it closes the page.
            when (it.id) {
                R.id.btn_back -> {
                    finish()
                }
            }
        }
        // The safe call skips wiring when the layout has no btn_back.
        findViewById<View>(R.id.btn_back)?.setOnClickListener(onClickListener)
    }

    public override fun onDestroy() {
        if (javaClass.isAnnotationPresent(BindEventListener::class.java) && EventBus.getDefault()
                .isRegistered(this)
        ) {
            // Uses the same condition as registration, so only registered instances are
            // unregistered, before super.onDestroy.
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Empty default, so subclasses can pass this activity as a click listener and override only
     * what they need.
     */
    override fun onClick(v: View) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        // ThreadMode.MAIN delivers MessageEvent on the main thread, and the event is then
        // forwarded to the subclass hook.
        onReceiveEvent(msg)
    }

    fun setToolbarVisible(visible: Boolean) {
        // GONE also removes the space the views took up, and the divider line follows the title
        // bar.
        titleBar.visibility = if (visible) View.VISIBLE else View.GONE
        lineView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setStatusViewVisible(visible: Boolean) {
        statusView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun hideToolbar() {
        setStatusViewVisible(false)
        setToolbarVisible(false)
    }

    /**
     * 其他页面需要用到LoadingDialog请直接调用这个方法
     */
    fun showLoading(text: String) {
        if (this.loadingDialog == null) {
            this.loadingDialog = LoadingDialog(this)
        }
        this.loadingDialog?.show()
        // The dialog is shown before its tip text is set, and a reused dialog only gets new text.
        this.loadingDialog?.setTips(text)
    }

    fun dismissLoading() {
        // Does nothing if no dialog was ever created or it is already hidden.
        loadingDialog?.run { if (this.isShowing) this.dismiss() }
    }

    fun setWhiteTitleBar() {
        findViewById<View>(R.id.view_bg)?.setBackgroundColor(Color.WHITE)
        lineView.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_back)?.setImageResource(R.mipmap.ic_back_black)
        findViewById<TextView>(R.id.tv_title)?.setTextColor(Res.getColor(R.color.rgb33))
    }

    fun setThemeTitleBar() {
        findViewById<ImageView>(R.id.btn_back)?.setImageResource(R.mipmap.ic_back_white)
        findViewById<TextView>(R.id.tv_title)?.setTextColor(Res.getColor(R.color.white))
        // Takes a color resource id, which Res.getColor resolves.
        setTitleBarBgColor(R.color.theme)
        lineView.visibility = View.GONE
    }

    fun setTitleBarBgColor(colorId: Int) {
        findViewById<View>(R.id.view_bg)?.setBackgroundColor(Res.getColor(colorId))
    }

    fun setRootBg(resId: Int) {
        // view_bg is cleared to transparent so the root background resource shows through the
        // title area.
        findViewById<View>(R.id.view_bg)?.setBackgroundColor(Color.TRANSPARENT)
        findViewById<View>(R.id.layout_root)?.setBackgroundResource(resId)
    }

    fun setToolbarTitle(title: String?) {
        findViewById<TextView>(R.id.tv_title)?.text = title
    }

    fun setToolbarTitle(@StringRes resId: Int) {
        findViewById<TextView>(R.id.tv_title)?.text = Res.getString(resId)
    }

    /**
     * Returning 0 means no page layout is inflated and mBinding stays unset.
     */
    abstract fun layoutId(): Int

    abstract fun initData()

    abstract fun initView()

    open fun initObserve() {}

    open fun initListener() {}

    open fun onReceiveEvent(event: MessageEvent) {}

    /**
     * Receives the action and result from each dataUpdate value.
     */
    open fun handleEvent(action: String, result: Any) {}

    private fun initViewModel() {
        @Suppress("UNCHECKED_CAST")
        val clazz = ((this::class.supertypes[0].arguments[0]).type!!.classifier!!) as KClass<VM>
        mViewModel = getViewModel<VM>(clazz)
        registerViewModelChange()
    }

    private fun registerViewModelChange() {
        // Each stream is observed with this activity as owner, so the callbacks follow its
        // lifecycle.
        mViewModel.showDialog.observe(this,
            { showLoading(it) })
        mViewModel.dismissDialog.observe(this, { dismissLoading() })
        mViewModel.toastEvent.observe(this, { ToastUtils.show(it) })
        mViewModel.dataUpdate.observe(this, {
            handleEvent(it.action, it.result)
        })
    }
}
