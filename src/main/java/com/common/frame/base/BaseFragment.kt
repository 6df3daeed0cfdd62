/*
 * Base fragment that pairs a data-bound layout with a Koin ViewModel, resolved from the first
 * generic argument of the direct supertype. onCreateView inflates the binding and sets mContext.
 * It then creates the ViewModel and observes its dialog, toast and dataUpdate LiveData before
 * running initData, initView, initObserve and initListener in order. Classes annotated with
 * BindEventListener are registered with the default EventBus there and unregistered in onDestroy.
 * Their MessageEvent posts reach onReceiveEvent on the main thread.
 */
package com.common.frame.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.common.frame.bean.DataUpdate
import com.common.frame.bean.MessageEvent
import com.common.frame.listener.BindEventListener
import com.common.frame.utils.Utils
import com.common.frame.widget.LoadingDialog
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.reflect.KClass
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseFragment<VM : BaseViewModel, VB : ViewDataBinding> : Fragment(),
    View.OnClickListener {
    lateinit var mBinding: VB
    lateinit var mViewModel: VM
    private var loadingDialog: LoadingDialog? = null
    lateinit var mContext: Context

    private fun initViewModel() {
        // 取父类第一个泛型参数作为 ViewModel 类型
        val type = javaClass.kotlin.supertypes[0].arguments[0].type!!
        val modelClass: KClass<VM> = type.classifier as KClass<VM>
        mViewModel = getViewModel(modelClass)
        registerViewModelChange()
    }

    private fun registerViewModelChange() {
        // Observed with the fragment as lifecycle owner, so these observers stay active until the
        // fragment itself is destroyed.
        mViewModel.showDialog.observe(this,Observer {
            showLoading(it);
        });
        mViewModel.dismissDialog.observe(this, Observer {
            dismissLoading()
        });

        mViewModel.toastEvent.observe(this,Observer{
            ToastUtils.show(it)
        });

        mViewModel.dataUpdate.observe(this,Observer<DataUpdate>{
            // Each dataUpdate value is handed to handleEvent as an action and result pair;
            // handleEvent does nothing unless overridden.
            handleEvent(it.action,it.result)
        })
    }

    open fun handleEvent(action: String,result:Any) {

    }

    fun showLoading(text: String) {
        // Created once on first use and reused; the tip text is set after show.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext);
        }
        loadingDialog?.let { dialog ->
            dialog.show()
            dialog.setTips(text)
        }
    }

    fun dismissLoading() {
        loadingDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), null, false)
        // Falls back to Utils.app when not attached, so mContext may be the application context.
        mContext = context?:Utils.app;
        // Runs before the init hooks so subclasses can use mViewModel in initData and initView.
        initViewModel()
        initData()
        initView()
        initObserve()
        initListener()

        // The isRegistered check avoids a second registration when the view is recreated, because
        // unregistering happens only in onDestroy.
        if(this.javaClass.isAnnotationPresent(BindEventListener::class.java) && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        return mBinding.root
    }

    abstract fun layoutId(): Int

    abstract fun initData()

    abstract fun initView()

    open fun initObserve(){

    }

    open  fun initListener(){

    }

    override fun onDestroy() {
        if(this.javaClass.isAnnotationPresent(BindEventListener::class.java) && EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        onReceiveEvent(msg);
    }

    open fun  onReceiveEvent(msg: MessageEvent){
        
    }
    override fun onClick(v: View) {

    }

}
