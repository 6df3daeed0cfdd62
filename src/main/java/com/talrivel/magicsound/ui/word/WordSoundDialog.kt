/*
 * Bottom-anchored dialog that takes typed text, has WordSoundViewModel synthesize it into speech,
 * and opens MagicSoundActivity with the resulting WAV path. Showing the dialog requests a token
 * that initializes the engine. The send button then starts synthesis, and the ViewModel's
 * voicePath update drives navigation and dismissal.
 */
package com.talrivel.magicsound.ui.word

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.navigateTo
import com.hjq.toast.ToastUtils
import com.talrivel.magicsound.R
import com.talrivel.magicsound.databinding.DialogWordSoundBinding
import com.talrivel.magicsound.ui.sound.MagicSoundActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class WordSoundDialog : BaseDialogFragment<DialogWordSoundBinding>() {

    val mViewModel: WordSoundViewModel by viewModel()

    override fun initViewObservable() {
        // Only the voicePath action is handled. Its result is the WAV path the ViewModel posts
        // after conversion, cast to String and passed on with isWord set to true, after which the
        // dialog closes.
        mViewModel.dataUpdate.observe(this) {
            when (it.action) {
                "voicePath" -> {//音色生成完毕
                    navigateTo(
                        MagicSoundActivity::class.java, bundleOf(
                            "filePath" to it.result as String,
                            "isWord" to true
                        )
                    )
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun initListener() {
        mBinding.secondImage.setOnClickListener {
            // Blank or whitespace-only input is rejected with a toast. Otherwise the trimmed text
            // goes to startTts, which does nothing until the token request has finished
            // initializing the engine.
            if (mBinding.etContent.text.toString().trim().isBlank()) {
                ToastUtils.show("您未输入任何内容")
                return@setOnClickListener
            }
            mViewModel.startTts(mBinding.etContent.text.toString().trim())
        }
        mBinding.firstImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        mViewModel.getAliToken()
        // Posting runs focus and the keyboard request after the current layout pass, when the
        // field can take focus, while the token request above proceeds on its own.
        mBinding.etContent.post {
            mBinding.etContent.requestFocus()
            val inputManager =
                mBinding.etContent.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(mBinding.etContent, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Hides the keyboard and releases the engine on every dismiss path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val inputManager =
            mBinding.etContent.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(mBinding.etContent.windowToken, 0)
        mViewModel.release()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_word_sound
    }

}
