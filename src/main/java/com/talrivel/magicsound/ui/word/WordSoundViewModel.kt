/*
 * Turns text into a speech WAV file with the NativeNui TTS engine and reports the file's path
 * through dataUpdate. getAliToken must run first: on success it stores the token, creates the
 * cache folder and initializes the engine with that token, the voice settings and an open PCM
 * stream. Only after that does startTts act. Audio chunks from the data callback are appended to
 * the PCM file, and the completion event closes it, wraps it in a WAV header and posts the WAV
 * path.
 */
package com.talrivel.magicsound.ui.word

import android.os.Build
import android.util.Log
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.NativeNui
import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.common.frame.utils.CloseUtil
import com.common.frame.utils.Utils
import com.talrivel.magicsound.constant.Constant
import com.talrivel.magicsound.http.HttpRepository
import com.talrivel.magicsound.record.WavHeader
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import org.json.JSONException
import org.json.JSONObject

class WordSoundViewModel(val repo: HttpRepository) : BaseViewModel() {

    var initialized: Boolean = false
    var outputFile: OutputStream? = null
    /**
     * This timestamp is taken once, at construction, so pcmPath and savePath share one base name
     * for the lifetime of this ViewModel.
     */
    var currentTimeMillis = System.currentTimeMillis()
    val pcmPath by lazy {
        Utils.app.externalCacheDir?.absolutePath + File.separator + "MagicSound" + File.separator + currentTimeMillis + ".pcm"
    }
    private val fileDirectory =
        Utils.app.externalCacheDir?.absolutePath + File.separator + "MagicSound"
    var savePath: String =
        "${Utils.app.externalCacheDir?.absolutePath}${File.separator}MagicSound${File.separator}$currentTimeMillis.wav"
    val assetsPath by lazy {
        CommonUtils.getModelPath(Utils.app)
    }
    var aiToken = ""
    val nuiTtsInstance: NativeNui by lazy {
        NativeNui(Constants.ModeType.MODE_TTS)
    }

    private fun initialize(voice: String): Int {
        val ret = nuiTtsInstance.tts_initialize(object : INativeTtsCallback {

            override fun onTtsEventCallback(
                event: INativeTtsCallback.TtsEvent,
                task_id: String,
                ret_code: Int
            ) {
                // dispatched by the event's position in the SDK enum
                when (event.ordinal) {
                    0 -> {
                        Log.d("ruan cal start", ret_code.toString())
                    }

                    1 -> {
                        Log.d("ruan cal end", ret_code.toString())
                        CloseUtil.closeIO(outputFile)
                        makePcmToWav(pcmPath, savePath, true)
                        dismissDialog.postValue(null)
                        dataUpdate.postValue(DataUpdate("voicePath", savePath))
                    }

                    5 -> {
                        Log.d("ruan cal rrror", ret_code.toString())
                    }

                    4 -> {
                        Log.d("ruan cal start111", ret_code.toString())
                    }

                    else -> {}
                }
            }

            override fun onTtsDataCallback(info: String, info_len: Int, data: ByteArray) {
                Log.d("ruan call", data.toString())
                // Each non-empty chunk is appended to the stream opened in initialize. A null
                // stream skips the write, and a failed write is printed and its chunk lost.
                if (data.isNotEmpty()) {
                    try {
                        outputFile?.write(data)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onTtsVolCallback(vol: Int) {}
        }, genInitParams(true, assetsPath), Constants.LogLevel.LOG_LEVEL_VERBOSE, true)
        // initialized becomes true only on a zero return, which is what lets startTts run. The
        // parameters and stream below are set even when initialization failed, and the 16000
        // sample rate must match the one makePcmToWav writes into the header.
        if (ret == 0) {
            initialized = true
        }
        //设置合成的音频采样率
        nuiTtsInstance.setparamTts("sample_rate", "16000")
        //设置合成音频的发音人
        nuiTtsInstance.setparamTts("font_name", voice)
        //设置合成音频时是否返回字幕
        nuiTtsInstance.setparamTts("enable_subtitle", "1")
        // 设置合成音频语速
        nuiTtsInstance.setparamTts("speed_level", "1")
        //设置合成音频语调
        nuiTtsInstance.setparamTts("pitch_level", "0")
        //设置合成音频的音量
        nuiTtsInstance.setparamTts("volume", "1.0")
        try {
            outputFile = FileOutputStream(pcmPath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ret
    }

    fun getAliToken() {
        // The token is saved before initialize because genInitParams reads aiToken when building
        // the init JSON. The folder is created so that FileOutputStream(pcmPath) can open. The
        // voice falls back to xiaoyun when app info has none.
        launchRequest({
            repo.aliToken()
        }, {
            //获取token
            aiToken = it
            val file = File(fileDirectory)
            if (!file.exists()) {
                file.mkdirs()
            }
            initialize(Constant.appInfo?.texttospeechSound ?: "xiaoyun")
        })
    }

    /**
     * The key, token, device serial and workspace are always set. The TTS branch adds a websocket
     * endpoint and mode_type 2, the other branch an HTTP endpoint and debug_path, and a
     * JSONException yields an empty string.
     */
    private fun genInitParams(isTts: Boolean, workPath: String, debugPath: String? = null): String {
        try {
            val initParams = JSONObject()
            initParams.put("app_key", "YOUR_APP_KEY")
            initParams.put("token", aiToken)
            if (isTts) {
                initParams.put(
                    "url",
                    "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"
                )
                initParams.put("mode_type", "2")
            } else {
                initParams.put(
                    "url",
                    "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer"
                )
                initParams.put("debug_path", debugPath)
            }
            initParams.put("device_id", android.os.Build.SERIAL)
            initParams.put("workspace", workPath)
            return initParams.toString()
        } catch (e: JSONException) {
        }
        return ""
    }

    fun startTts(text: String) {
        // Calls made before the token request completes, or after a failed tts_initialize, are
        // dropped without any message.
        if (!initialized) {
            return
        }
        nuiTtsInstance.startTts("1", "", text)
    }

    /**
     * Returns wavPath on success, and an empty string if the PCM file is missing, the header is
     * not 44 bytes or any exception occurs. The PCM file is deleted only after a successful copy.
     */
    fun makePcmToWav(pcmPath: String, wavPath: String, isDeletePcm: Boolean): String? {
        var result: String? = null
        try {
            val file = File(pcmPath)
            if (!file.exists()) {
                result = ""
            } else {
                val totalAudioLen = file.length().toInt()
                val wavHeader = WavHeader()
                // For 16-bit mono PCM at 16000 Hz, blockAlign is 1*16/8 = 2 and byteRate is
                // 16000*2 = 32000. One second of audio is therefore 32000 bytes and gives a
                // chunkSize of 32036.
                wavHeader.chunkSize = totalAudioLen + 36
                wavHeader.subChunk1Size = 16
                val bitsPerSample = 16 //pcm data
                wavHeader.bitsPerSample = bitsPerSample.toShort()
                wavHeader.audioFormat = 1.toShort()
                val channels = 1
                wavHeader.numChannels = channels.toShort()
                val sampleRate = 16000
                wavHeader.sampleRate = sampleRate
                wavHeader.blockAlign = (channels * bitsPerSample / 8).toShort()
                wavHeader.byteRate = sampleRate * wavHeader.blockAlign
                wavHeader.dataSize = totalAudioLen
                val data = wavHeader.toByteArray()
                if (data.size != 44) result = "" else {
                    val BUF_SIZE = 4 * 1024
                    val buf = ByteArray(BUF_SIZE)
                    /*sample.wav
                                         |__head
                                         |__pcm*/
                    val bos =
                        BufferedOutputStream(FileOutputStream(wavPath))
                    bos.write(data, 0, data.size)
                    val bis = BufferedInputStream(FileInputStream(file))
                    var size = 0
                    // The PCM bytes follow the header in 4 KB blocks, and size holds each read's
                    // count so that a short final block is written exactly.
                    while (bis.read(buf).also { size = it } != -1) {
                        bos.write(buf, 0, size)
                    }
                    bis.close()
                    bos.close()
                    result = wavPath
                    if (isDeletePcm) {
                        file.delete()
                    }
                }
            }
        } catch (e: Exception) {
            result = ""
        }
        return result
    }

    fun release() {
        // Frees the native engine; the dialog calls this from onDismiss.
        nuiTtsInstance.tts_release()
    }
}
