/*
 * Adapts a single lambda into a SurfaceHolder.Callback that receives the holder when the surface
 * is created, while size changes and destruction are ignored.
 */
package com.common.frame.listener

import android.view.SurfaceHolder

class SurfaceCreatedCallback(val callback: (SurfaceHolder) -> Unit) :
    SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        callback(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {

    }
}
