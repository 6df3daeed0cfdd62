/*
 * Turns an audio file into a changed voice by one of three routes: SoundTouch tempo, speed and
 * pitch processing, an FmodSound effect type, or speech recognition followed by speech synthesis
 * in a chosen voice. The recognition route needs getAliToken to finish first, because initNui
 * builds its parameters from aiToken. After that, startTranscriber prepares synthesis, opens the
 * PCM stream and submits the file. The recognition result callback starts synthesis, whose
 * callbacks write PCM and then wrap it as a WAV at savePath. All routes report through showDialog,
 * dismissDialog, toastEvent and a "voiceChange" DataUpdate carrying the output path.
 */
package com.talrivel.magicsound.ui.experience

import android.os.Build
import android.util.Log
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeFileTransCallback
import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.INativeTtsCallback.TtsEvent
import com.alibaba.idst.nui.NativeNui
import com.common.frame.base.BaseViewModel
import com.common.frame.bean.DataUpdate
import com.common.frame.utils.CloseUtil
import com.common.frame.utils.FileUtil
import com.common.frame.utils.Utils
import com.demon.fmodsound.FmodSound
import com.google.gson.Gson
import com.talrivel.magicsound.bean.TransResult
import com.talrivel.magicsound.http.HttpRepository
import com.talrivel.magicsound.record.WavHeader
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.surina.soundtouch.SoundTouch
import org.json.JSONException
import org.json.JSONObject

/**
 * Registered with nuiInstance in initNui as the receiver of file-transcription events.
 */
open class FreeExperienceViewModel(val repo: HttpRepository) : BaseViewModel(),
    INativeFileTransCallback {

    val st: SoundTouch by lazy {
        SoundTouch()
    }

    val gson: Gson by lazy {
        Gson()
    }

    // Alibaba Speech Recognize
    val nuiInstance: NativeNui by lazy {
        NativeNui()
    }

    // TXT convert Audio
    val nuiTtsInstance: NativeNui by lazy {
        NativeNui(Constants.ModeType.MODE_TTS)
    }
    /**
     * Holds the id of the current transcription task; it is cleared before each submission, under
     * mutex.
     */
    val taskList: MutableList<String> by lazy {
        mutableListOf<String>()
    }

    val mutex: Mutex by lazy {
        Mutex()
    }

    /**
     * Model workspace directory, passed as "workspace" to both engines.
     */
    val assetsPath by lazy {
        CommonUtils.getModelPath(Utils.app)
    }

    /**
     * Becomes true only when the recognizer's initialize returns 0.
     */
    var mInit = false
    var voice = ""
    var aiToken = ""
    var currentTimeMillis = System.currentTimeMillis()
    var savePath = Utils.app.externalCacheDir?.absolutePath + File.separator +  "MagicSoundFree" + File.separator + currentTimeMillis + ".wav"
    /**
     * Lazy, so it captures currentTimeMillis once at first access; later resetSavePath calls do
     * not change it, and every synthesis writes to the same PCM file.
     */
    val pcmPath by lazy {
        Utils.app.externalCacheDir?.absolutePath + File.separator +  "MagicSoundFree" + File.separator + currentTimeMillis + ".pcm"
    }
    /**
     * Receives synthesized PCM bytes; opened in initialize and closed on synthesis end or error,
     * or on a recognition error.
     */
    var outputFile: OutputStream? = null
    /**
     * Set by startTranscriber and voiceChange, not by voiceChanger.
     */
    var changed = false
    var initialized = false



    /**
     * Builds the transcription request: the file path plus an nls_config whose format is "wav".
     * Returns "" if the JSON cannot be built.
     */
    private fun genDialogParams(filePath: String): String {
        var params = ""
        try {
            val dialog_params = JSONObject()
            dialog_params.put("file_path", filePath)

            val nls_config = JSONObject()
            nls_config.put("format", "wav")
            dialog_params.put("nls_config", nls_config)
            params = dialog_params.toString()
        } catch (e: JSONException) {
            params = ""
        }
        return params

    }

    /**
     * Both modes embed aiToken, so this must run after the token arrives. isTts picks the
     * websocket URL and mode_type "2"; otherwise the recognizer URL and debug_path are used. On
     * JSONException it returns "", not null.
     */
    private fun genInitParams(isTts: Boolean, workPath: String, debugPath: String? = null): String? {
        var params = ""
        try {
            val asrParams = JSONObject()
            asrParams.put("app_key", "YOUR_APP_KEY")
            asrParams.put("token", aiToken)
            if (isTts) {
                asrParams.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1") // tts需要配置url
                asrParams.put("mode_type", "2") //tts模式
            } else {
                asrParams.put("url", "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer")
                asrParams.put("debug_path", debugPath)
            }
            asrParams.put("device_id", Build.SERIAL)
            asrParams.put("workspace", workPath)
            params = asrParams.toString()
        } catch (e: JSONException) {
            params = ""
        }
        return params
    }

    private fun initNui() {
        // If the model assets cannot be copied, the recognizer is never initialized and mInit
        // stays false.
        if (!CommonUtils.copyAssetsData(Utils.app)) {
            return
        }
        val debugPath = Utils.app.externalCacheDir?.absolutePath + "/" + "aliCache"
        // Clears any old debug output by recreating the directory.
        FileUtil.createDirByDeleteOldFile(File(debugPath))
        val ret = nuiInstance.initialize(this, genInitParams(false, assetsPath, debugPath), Constants.LogLevel.LOG_LEVEL_VERBOSE)
        if (ret == 0) {
            mInit = true
        }
        nuiInstance.setParams("{\"nls_config\":{}}")
    }


    /**
     * Registers the synthesis callbacks, sets the voice and format, and opens outputFile. Returns
     * the tts_initialize code, which startTranscriber does not check.
     */
    private fun initialize(voice: String): Int {
        val ret = nuiTtsInstance.tts_initialize(object : INativeTtsCallback {

            override fun onTtsEventCallback(event: TtsEvent, task_id: String, ret_code: Int) {
                when (event) {
                    TtsEvent.TTS_EVENT_START -> {
                        Log.d("ruan cal start", ret_code.toString())
                    }
                    TtsEvent.TTS_EVENT_END -> {
                        // The stream is closed before conversion so all PCM bytes are on disk when
                        // the WAV is built.
                        Log.d("ruan cal end", ret_code.toString())
                        CloseUtil.closeIO(outputFile)
                        // The PCM file is deleted after wrapping; an empty result means conversion
                        // failed.
                        val wavPath = makePcmToWav(pcmPath, savePath, true)
                        dismissDialog.postValue(null)
                        if (wavPath == "") toastEvent.postValue("变声失败") else dataUpdate.postValue(DataUpdate("voiceChange", savePath))
                    }

                    TtsEvent.TTS_EVENT_PAUSE -> {

                    }

                    TtsEvent.TTS_EVENT_RESUME -> {
                        Log.d("ruan cal start111", ret_code.toString())
                    }
                    TtsEvent.TTS_EVENT_ERROR -> {
                        Log.d("ruan cal rrror", ret_code.toString())
                        CloseUtil.closeIO(outputFile)
                        dismissDialog.postValue(null)
                        toastEvent.postValue("变声失败")
                    }
                }
            }

            override fun onTtsDataCallback(info: String, infoLen: Int, data: ByteArray) {
                Log.d("ruan call", data.toString())
                // Empty chunks are skipped. Write errors are only logged, so a failed chunk is
                // lost.
                if (data.isNotEmpty()) {
                    try {
                        outputFile?.write(data)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onTtsVolCallback(vol: Int) {

            }
        }, genInitParams(true, assetsPath), Constants.LogLevel.LOG_LEVEL_VERBOSE, true)
        // Must match the 16000 Hz mono 16-bit header that makePcmToWav writes.
        nuiTtsInstance.setparamTts("sample_rate", "16000")
        nuiTtsInstance.setparamTts("font_name", voice)
        nuiTtsInstance.setparamTts("enable_subtitle", "1")
        nuiTtsInstance.setparamTts("speed_level", "1")
        nuiTtsInstance.setparamTts("pitch_level", "0")
        nuiTtsInstance.setparamTts("volume", "1.0")
        try {
            // Opened after tts_initialize, closing the stream of an earlier synthesis. If opening
            // fails, outputFile stays null and the data callback writes nothing.
            CloseUtil.closeIO(outputFile)
            outputFile = FileOutputStream(pcmPath)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ret

    }

    fun resetSavePath() {
        currentTimeMillis = System.currentTimeMillis()
        savePath = Utils.app.externalCacheDir?.absolutePath + File.separator +  "MagicSoundFree" + File.separator + currentTimeMillis + ".wav"
    }

    private fun startTts(text: String, savePath: String, voice: String) {
        // Empty parameters, so synthesis uses the settings from initialize.
        val params = ""
        nuiTtsInstance.startTts("1", params, text)
    }

    /**
     * On success posts true. On failure, code -3 posts false instead of a toast, and any other
     * code shows the server message.
     */
    fun customUse (id: Int) {
        launchRequest({
            repo.customUse(id)
        }, {
            dataUpdate.setValue(DataUpdate("customUse", true))
        }, {
            if (it.code != -3) {
                toastEvent.postValue(it.msg)
            } else {
                dataUpdate.setValue(DataUpdate("customUse", false))
            }
        })
    }

    fun getAliToken() {
        launchRequest({
            repo.aliToken()
        }, {
            // Stored before initNui because genInitParams reads aiToken.
            aiToken = it
            initNui()
        })
    }

    fun getExperienceList() {
        launchRequest({
            repo.experience()
        }, {
            dataUpdate.setValue(DataUpdate("experienceList", it))
        })
    }

    /**
     * Prepends a 44-byte PCM WAV header. Example: a 32000-byte file (1 s) gives blockAlign 1*16/8
     * = 2, byteRate 2*16000 = 32000, chunkSize 32000+44-8 = 32036 and dataSize 32000. Returns
     * wavPath, or "" when the PCM file is missing, the header is not 44 bytes, or any exception
     * occurs.
     */
    fun makePcmToWav(pcmPath: String,wavPath: String, isDeletePcm: Boolean) : String?{
        try {
            val pcmFile = File(pcmPath)
            if (!pcmFile.exists()) {
                return ""
            }
            val totalSize = pcmFile.length().toInt()
            val wavHeader = WavHeader()
            wavHeader.chunkSize = totalSize + 44 - 8
            wavHeader.subChunk1Size = 16
            wavHeader.bitsPerSample = 16
            wavHeader.audioFormat = 1
            wavHeader.numChannels = 1
            wavHeader.sampleRate = 16000
            wavHeader.blockAlign = (wavHeader.numChannels * wavHeader.bitsPerSample / 8).toShort()
            wavHeader.byteRate = wavHeader.blockAlign * wavHeader.sampleRate
            wavHeader.dataSize = totalSize
            val header = wavHeader.toByteArray()
            // Any other header size would corrupt the WAV, so conversion stops.
            if (header.size != 44) return ""

            val buffer = ByteArray(4096)
            val out = BufferedOutputStream(FileOutputStream(wavPath))
            out.write(header, 0, header.size)

            val stream = BufferedInputStream(FileInputStream(pcmFile))
            var size = stream.read(buffer)
            while (size != -1) {
                out.write(buffer, 0, size)
                size = stream.read(buffer)
            }
            stream.close()
            out.close()
            if (isDeletePcm) {
                pcmFile.delete()
            }
        } catch (e: java.lang.Exception) {
            return ""
        }
        return wavPath
    }

    override fun onFileTransEventCallback(event: Constants.NuiEvent, resultCode: Int, finish: Int, asrResult: AsrResult, taskId: String) {
        when (event) {
            Constants.NuiEvent.EVENT_FILE_TRANS_RESULT -> {
                // Sentences are joined with no separator, so "Hello" and "world" become
                // "Helloworld".
                val transResult = gson.fromJson(asrResult.asrResult, TransResult::class.java)
                val tran = transResult.flash_result.sentences
                var text = ""
                tran.forEach {
                    text += it.text
                }
                Log.d("ruan", text)
                // Synthesis output goes to the stream opened by initialize; text, savePath and
                // voice are passed along, but startTts only forwards the text.
                startTts(text, savePath, voice)
            }
            Constants.NuiEvent.EVENT_ASR_ERROR -> {
                // Closes the PCM stream opened for this run, because no synthesis will follow.
                CloseUtil.closeIO(outputFile)
                dismissDialog.postValue(null)
                toastEvent.postValue("变声失败")
            }
            else -> {

            }
        }
    }

    /**
     * Releases both the recognizer and the synthesizer.
     */
    fun release() {
        nuiInstance.release()
        nuiTtsInstance.tts_release()
    }

    fun startTranscriber(filePath: String, voice: String) {
        changed = true
        resetSavePath()
        showDialog.postValue("正在变音")
        // Runs before submission so outputFile is open before any synthesized data can arrive.
        initialize(voice)
        launchIO {
            mutex.withLock {
                taskList.clear()
                // Buffer that the native call fills with the task id; it is converted with the
                // default charset.
                val taskId = ByteArray(32)
                nuiInstance.startFileTranscriber(genDialogParams(filePath), taskId)
                taskList.add(String(taskId))
            }
        }
    }
    
    fun voiceChange(path: String, tempo: Float, speed: Float, pitch: Float): Job = launchIO {
        changed = true
        resetSavePath()
        showDialog.postValue("正在变音")
        try {
            // All three settings apply to the shared handle, so they persist into later calls.
            st.setTempo(st.handle, tempo)
            st.setSpeed(st.handle, speed)
            st.setPitchSemiTones(st.handle, pitch)
            // A return value of 0 means success.
            val ret = st.processFile(st.handle, path, savePath)
            // The dialog is dismissed before the result is reported, and on exception too.
            dismissDialog.postValue(null)
            if (ret == 0) {
                dataUpdate.postValue(DataUpdate("voiceChange", savePath))
            } else {
                toastEvent.postValue("变声失败")
            }
        } catch (e: Exception) {
            dismissDialog.postValue(null)
            toastEvent.postValue("变声失败")
        }
    }

    /**
     * Unlike voiceChange, this does not set changed. onError only dismisses the dialog, without a
     * toast.
     */
    fun voiceChanger(path: String, type: Int): Job = launchIO {
        resetSavePath()
        showDialog.postValue("正在变音")
        FmodSound.saveSoundAsync(path, type, savePath, object : FmodSound.ISaveSoundListener {
            override fun onError(msg: String?) {
                dismissDialog.postValue(null)
            }

            override fun onFinish(path: String, savePath: String, type: Int) {
                dismissDialog.postValue(null)
                // Reports the path given to the callback, not the field.
                dataUpdate.postValue(DataUpdate("voiceChange", savePath))
            }

        })
    }

}
