/*
 * Gives empty bodies for the idle, progress, paused, failed, finished and installed download
 * callbacks. Because the class is open, a subclass overrides only the events it needs.
 */
package com.talrivel.magicsound.ad

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

open class AdAppDownloadListener : TTAppDownloadListener {

    override fun onIdle() {

    }

    override fun onDownloadActive(totalBytes: Long, currentBytes: Long, fileName: String, appName: String) {

    }

    override fun onDownloadPaused(totalBytes: Long, currentBytes: Long, fileName: String, appName: String) {

    }

    override fun onDownloadFailed(totalBytes: Long, currentBytes: Long, fileName: String, appName: String) {

    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {

    }

    override fun onInstalled(fileName: String, appName: String) {

    }

}
