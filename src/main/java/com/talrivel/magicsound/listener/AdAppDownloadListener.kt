/*
 * Gives every download and install callback of TTAppDownloadListener an empty body, so a subclass
 * overrides only the events it cares about.
 */
package com.talrivel.magicsound.listener

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

/**
 * Open so it can be subclassed or used as an anonymous object; any event a subclass leaves alone
 * is dropped.
 */
open class AdAppDownloadListener : TTAppDownloadListener {

    override fun onIdle() {
    }


    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

    }

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {

    }

    override fun onInstalled(fileName: String, appName: String) {

    }
}
