/*
 * Lets the user view and change their avatar. initData fills the avatar, name and phone from the
 * intent extra and Constant. A tap on the header or image asks for camera permission, then shows a
 * dialog offering camera or gallery through PictureSelector. The first picked image's real path
 * becomes a File for the view model's updateIcon. The "updateIcon" event that comes back in
 * handleEvent replaces headImg and reloads the avatar, so headImg is state shared between initData
 * and handleEvent.
 */
package com.talrivel.magicsound.ui.info

import android.view.View
import com.common.frame.base.BaseActivity
import com.common.frame.base.loadCircleImage
import com.talrivel.magicsound.R
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.manager.PermissionManager
import com.talrivel.magicsound.ui.dialog.ChoosePictureDialog
import com.talrivel.magicsound.databinding.ActivityUserInfoBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

class UserInfoActivity : BaseActivity<UserInfoViewModel, ActivityUserInfoBinding>() {

    var headImg = ""
    override fun layoutId(): Int = R.layout.activity_user_info

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "updateIcon" -> {
                // The payload for this action is cast to String; any other type would throw
                // ClassCastException.
                headImg = result as String
                mBinding.avatarView.loadCircleImage(headImg, R.drawable.ic_image_holder)
            }
        }
    }

    override fun initData() {
        // A missing extra becomes an empty string rather than null, so headImg is never null.
        headImg = intent.getStringExtra("headImg") ?: ""
        mBinding.avatarView.loadCircleImage(headImg, R.drawable.ic_image_holder)
        mBinding.nameView.text = Constant.userInfo.userName

        mBinding.phoneView.text = Constant.phone
    }

    override fun initView() {
        setToolbarTitle("编辑个人信息")
        mBinding.setClickListener(this)
    }

    override fun initListener() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.headConstraintLayout, R.id.imageView -> {
                // The picture dialog is opened only inside the callback given to
                // requireCameraPermission.
                PermissionManager.requireCameraPermission {
                    showChoosePictureDialog()
                }
            }
        }
    }

    var choosePictureDialog: ChoosePictureDialog? = null
    private fun showChoosePictureDialog() {
        // The dialog is built once and reused, so its listener is set only on first creation and
        // later taps just show it again.
        if (choosePictureDialog == null) {
            choosePictureDialog = ChoosePictureDialog(this)
            choosePictureDialog?.listener = {
                val listener = object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // An empty result is ignored, and only the first item is used, which
                        // matches the one-image limit.
                        if (result.isNotEmpty()) {
                            val media: LocalMedia = result[0]
                            val path = media.realPath
                            val photoFile = File(path)
                            mViewModel.updateIcon(photoFile)
                        }
                    }

                    override fun onCancel() {

                    }
                }
                when (it) {
                    // take a single photo with the camera
                    ChoosePictureDialog.Type.CAMERA -> PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(listener)
                    // pick a single image from the gallery
                    ChoosePictureDialog.Type.GALLERY -> PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1).forResult(listener)
                }
            }
        }
        choosePictureDialog?.show()
    }
}
