package com.talrivel.magicsound.ui.info

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.common.frame.base.BaseActivity
import com.common.frame.base.loadCircleImage
import com.talrivel.magicsound.R
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.manager.PermissionManager
import com.talrivel.magicsound.ui.dialog.ChoosePictureDialog
import com.talrivel.magicsound.databinding.ActivityUserInfoBinding
import com.luck.picture.lib.PictureOnlyCameraFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import c.l.a.a.x0.l
import c.b.a.m.f_2
import c.k.a.e.a_2
import java.io.File
import java.lang.ref.SoftReference
import java.util.Objects

/**
 * Lets the user change their avatar. A new image is uploaded through the view model, and the new
 * value comes back as the "updateIcon" event.
 */
class UserInfoActivity : BaseActivity<UserInfoViewModel, ActivityUserInfoBinding>() {

    /**
     * Current avatar value. It is never null: it is empty when the intent has no "headImg" extra.
     */
    var headImg = ""
    override fun layoutId(): Int = R.layout.activity_user_info

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "updateIcon" -> {
                // The cast assumes the payload is a String, as UserInfoViewModel posts the upload
                // result under this key.
                headImg = result as String
                mBinding.ivPicture.loadCircleImage(headImg, R.drawable.ic_image_holder)
            }
        }
    }

    override fun initData() {
        headImg = intent.getStringExtra("headImg") ?: ""
        mBinding.ivPicture.loadCircleImage(headImg, R.drawable.ic_image_holder)
        mBinding.tvName.text = Constant.userInfo.userName

        mBinding.tvPhone.text = Constant.phone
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
                // The dialog opens only after camera permission is granted, even if gallery is
                // chosen afterwards.
                PermissionManager.requireCameraPermission {
                    showChoosePictureDialog()
                }
            }
        }
    }

    var choosePictureDialog: ChoosePictureDialog? = null
    private fun showChoosePictureDialog() {
        // The dialog and its listener are built once and reused on later clicks.
        if (choosePictureDialog == null) {
            choosePictureDialog = ChoosePictureDialog(this)
            choosePictureDialog?.setListener {
                when (it) {
                    ChoosePictureDialog.Type.CAMERA -> {
                        // take a single photo with the camera-only fragment
                        val reference = SoftReference<Activity>(this)
                        SoftReference<Fragment>(null)
                        val config = PictureSelectionConfig.a()
                        config.b()
                        config.f = 1
                        config.g = true
                        config.D0 = false
                        config.P = false
                        config.Q = false
                        config.R = false
                        // Only the first item is used. An empty result or a cancel leaves the
                        // avatar unchanged.
                        val listener = object : l<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                if (result.isNotEmpty()) {
                                    val media: LocalMedia = result[0]
                                    val path = media.d
                                    val photoFile = File(path)
                                    mViewModel.updateIcon(photoFile)
                                }
                            }

                            override fun onCancel() {

                            }
                        }
                        // When f_2.a0() returns true, nothing is launched and the choice is
                        // silently dropped.
                        if (!f_2.a0()) {
                            val activity = reference.get()
                            // The reference can be cleared, and then this throws a
                            // NullPointerException with the given message.
                            Objects.requireNonNull(activity, "Activity cannot be null")
                            config.v0 = true
                            config.x0 = false
                            // The listener goes into a static field before the fragment is added.
                            PictureSelectionConfig.d = listener
                            var manager: FragmentManager? = null
                            // AppCompatActivity extends FragmentActivity, so both branches read
                            // the same manager. The manager is null only for a
                            // non-FragmentActivity.
                            if (activity is AppCompatActivity) {
                                manager = activity.supportFragmentManager
                            } else if (activity is FragmentActivity) {
                                manager = activity.supportFragmentManager
                            }
                            Objects.requireNonNull(manager, "FragmentManager cannot be null")
                            val tag = PictureOnlyCameraFragment.m
                            // Any fragment left under this tag is removed first, so only one
                            // instance is attached.
                            val fragment = manager!!.findFragmentByTag(tag)
                            if (fragment != null) {
                                manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                            }
                            val cameraFragment = PictureOnlyCameraFragment()
                            // The fragment is added over android.R.id.content and put on the back
                            // stack so Back removes it. commitAllowingStateLoss does not throw
                            // after state is saved.
                            manager.beginTransaction().add(android.R.id.content, cameraFragment, tag).addToBackStack(tag)
                                .commitAllowingStateLoss()
                        }
                    }

                    ChoosePictureDialog.Type.GALLERY -> {
                        // pick a single image from the gallery
                        val reference = SoftReference<Activity>(this)
                        SoftReference<Fragment>(null)
                        val config = PictureSelectionConfig.a()
                        config.b()
                        config.f = 1
                        config.r = config.r
                        // This assignment is what the null check on line 157 reads. config.f is 1
                        // here, so a null engine throws.
                        PictureSelectionConfig.a = a_2.b_2.a
                        config.o = 1
                        config.p = 1
                        val listener = object : l<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                if (result.isNotEmpty()) {
                                    val media: LocalMedia = result[0]
                                    val path = media.d
                                    val photoFile = File(path)
                                    mViewModel.updateIcon(photoFile)
                                }
                            }

                            override fun onCancel() {

                            }
                        }
                        if (!f_2.a0()) {
                            val activity = reference.get()
                            Objects.requireNonNull(activity, "Activity cannot be null")
                            config.v0 = true
                            config.x0 = false
                            PictureSelectionConfig.d = listener
                            if (PictureSelectionConfig.a == null && config.f != 3) {
                                throw NullPointerException("imageEngine is null,Please implement ImageEngine")
                            }
                            // Started without a result code. The result reaches the static
                            // listener set above.
                            activity.startActivity(Intent(activity, PictureSelectorSupporterActivity::class.java))
                            activity.overridePendingTransition(
                                PictureSelectionConfig.c_4.a().a,
                                com.luck.picture.lib.R.anim.ps_anim_fade_in
                            )
                        }
                    }
                }
            }
        }
        choosePictureDialog?.show()
    }
}
