/*
 * Screen that shows the page named by the "url" intent extra in a WebView, with a toolbar title
 * taken from "title". initView stores the title, then calls setWebSettings, then loads the page;
 * setWebSettings installs the AndroidXunJS bridge as "App", the webClient, a progress-bar updater
 * and a download handler that opens the browser. webClient and showErrorPage share loadFailed to
 * switch between the web view and the error view, and tapping the error view clears it and
 * reloads. Non-http links go to other apps, back steps through web history before finishing, and
 * startTo builds the launching intent.
 */
package com.talrivel.magicsound

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.common.frame.base.BaseActivity
import com.common.frame.utils.NetworkUtil
import com.talrivel.magicsound.databinding.ActivityWebBinding
import com.talrivel.magicsound.ui.vip.VipViewModel
import com.talrivel.magicsound.utils.AndroidXunJS
import org.greenrobot.eventbus.EventBus

/**
 * @des      Web页
 *
 */
class WebActivity : BaseActivity<VipViewModel, ActivityWebBinding>() {

    /**
     * Must be set before setWebSettings runs, because the user-agent choice there and the back
     * handling in onKeyDown both compare against it.
     */
    var title = ""

    override fun layoutId() = R.layout.activity_web

    override fun initView() {
        val toUrl = intent.getStringExtra("url") ?: ""
        title = intent.getStringExtra("title") ?: ""
        setToolbarTitle(title)
        setWebSettings()
        mBinding.webView.loadUrl(toUrl)
    }

    /**
     * Sends the URL as a browsable VIEW intent, so the chosen browser or app performs the download
     * rather than this screen.
     */
    private fun downloadByBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun initData() {
    }

    //判断是否是支付宝或微信支付的Uri Scheme
    private fun isScheme(url: String?): Boolean {
        // A null url makes both elvis branches give false, so the result is false.
        return (url?.contains("alipays://platformapi")
            ?: false) || (url?.contains(
            "weixin://wap/pay"
        ) ?: false)
    }


    /**
     * Queues a Wi-Fi-only download in DownloadManager, saved in the public Downloads folder under
     * a name guessed from the URL, Content-Disposition and MIME type.
     */
    private fun downloadBySystem(url: String?, contentDisposition: String?, mimeType: String?) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setAllowedOverMetered(false)// 是否允许计费网络
        request.setVisibleInDownloadsUi(false)// 是否在下载界面中显示
        request.setAllowedOverRoaming(true)// 是否允许漫游网络
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)// 只允许wifi网络下载
        val filename =
            URLUtil.guessFileName(url, contentDisposition, mimeType) // 取得文件名
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
        val dManager = (getSystemService(DOWNLOAD_SERVICE)) as DownloadManager
        dManager.enqueue(request)
    }


    // Set by a load error and cleared on retry, so the finished load keeps the error page.
    private var loadFailed = false

    var webClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // onPageFinished also fires after a failed load, so without this check the web view
            // would be shown again over the error page.
            if (!NetworkUtil.isConnected() || loadFailed) {
                showErrorPage()
                return
            }
            mBinding.error.visibility = View.GONE
            mBinding.webView.visibility = View.VISIBLE
        }

        override fun onReceivedError(
            view: WebView, errorCode: Int,
            description: String, failingUrl: String
        ) {
            loadFailed = true
            showErrorPage()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            if (isScheme(url)) {
            }
            // Any scheme not starting with "http" is launched as a VIEW intent in a new task. If
            // no app accepts it, the exception is printed and the code falls through to the
            // default WebView handling below.
            if (!url.startsWith("http")) {
                try {
                    // 以下固定写法
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The bridge serves only pages on the host this screen was opened with.
            if (request.isForMainFrame) {
                // Example: if the screen was opened on host A, a main-frame navigation to another
                // page on A keeps "App", while a navigation to host B removes it before B loads.
                if (request.url.host == Uri.parse(intent.getStringExtra("url") ?: "").host) view.addJavascriptInterface(AndroidXunJS(this@WebActivity), "App")
                else view.removeJavascriptInterface("App")
            }

            // The default WebViewClient returns false here, so http(s) links load inside this
            // WebView.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setWebSettings() {
        with(mBinding.webView) {
            // The first page is loaded with loadUrl, which does not pass through
            // shouldOverrideUrlLoading, so the bridge has to be attached here for it.
            addJavascriptInterface(AndroidXunJS(this@WebActivity), "App")
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                // A desktop-style user agent is set only when the title equals this exact string;
                // this relies on initView assigning title before it calls setWebSettings.
                if ("微信网页版" == this@WebActivity.title) {
                    userAgentString =
                        "Mozilla/5.0 (Windows; U; Windows NT 5.2; en-US) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.108 Safari/537.36 UCBrowser/12.0.4.984"
                }
                displayZoomControls = false
                loadWithOverviewMode = true
                builtInZoomControls = true
                javaScriptCanOpenWindowsAutomatically = true
                setGeolocationEnabled(true)
                setDatabaseEnabled(true)
                useWideViewPort = true
                allowFileAccess = false
                setSupportZoom(true)
                pluginState = WebSettings.PluginState.ON
                // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            webViewClient = webClient
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // At 100 the bar hides; any lower value shows it and copies the percentage, so
                    // the bar stays visible while a page is still loading.
                    if (newProgress == 100) {
                        mBinding.progressBar.visibility = View.GONE
                    } else {
                        mBinding.progressBar.visibility = View.VISIBLE
                        mBinding.progressBar.progress = newProgress
                    }
                }
            }
            // userAgent, contentDisposition and mimeType are ignored, because the browser performs
            // the download.
            setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
                downloadByBrowser(url)
            }
        }
    }


    /**
     * 加载错误页面
     */
    private fun showErrorPage() {
        mBinding.webView.visibility = View.GONE
        mBinding.error.visibility = View.VISIBLE
        // The listener is reattached each time the error page is shown. Clearing loadFailed before
        // reload lets the next onPageFinished bring the web view back, unless a new error sets the
        // flag again.
        mBinding.error.setOnClickListener {
            loadFailed = false
            mBinding.webView.reload()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks the WebView history; only when none is left does it post the String
        // "fresh" on the EventBus for the payment title and then finish, after which
        // super.onKeyDown still receives the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
                return true
            } else {
                if ("支付" == title) {
                    EventBus.getDefault().post("fresh")
                }
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * A null context means nothing is started. FLAG_ACTIVITY_NEW_TASK allows launching from a
         * non-Activity context, and orderId and type are passed as extras with empty-string
         * defaults.
         */
        fun startTo(context: Context?, url: String?, toTitle: String?, orderId: String? = "", type: String? = "") {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", toTitle)
            intent.putExtra("orderId", orderId)
            intent.putExtra("type", type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }
}
