/*
 * Shows a bottom sheet with three options. firstText reports CAMERA and thirdText reports GALLERY
 * to listener, and both then dismiss. secondText only dismisses, so the caller gets no callback.
 */
package com.talrivel.magicsound.ui.dialog

import android.content.Context
import com.common.frame.base.BaseBottomSheetDialog
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.DialogChoosePicBinding

class ChoosePictureDialog(context: Context) : BaseBottomSheetDialog<DialogChoosePicBinding>(context) {
    /**
     * The label argument is not declared val, so it is not kept on the constant, and Type.name
     * still returns CAMERA or GALLERY.
     */
    enum class Type(name: String) {
        CAMERA("相机"),
        GALLERY("相册")
    }

    override fun initView() {

        mBinding.run {
            firstText.setOnClickListener {
                listener?.invoke(Type.CAMERA)
                dismiss()
            }
            thirdText.setOnClickListener {
                listener?.invoke(Type.GALLERY)
                dismiss()
            }
            secondText.setOnClickListener {

                dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_choose_pic
    }

    override fun initListener() {
    }

    /**
     * Receives the chosen source. When it is null, a tap only closes the sheet.
     */
    var listener: ((Type) -> Unit)? = null
}
