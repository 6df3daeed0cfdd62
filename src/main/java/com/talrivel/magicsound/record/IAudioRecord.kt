package com.talrivel.magicsound.record

interface IAudioRecord {
    fun startRecording(outFile : String)// 开始录音
    fun stopRecording() // 结束录音
    /**
     * Accepts null. The listener receives start, the final output path, and volume as an Int.
     */
    fun setRecordListener(listener: RecordListener?)  // 设置录音监听者
    fun getOutFilePath() : String // 返回录音 文件名字

    interface RecordListener { // 录音监听者回调接口
        // 录音开始
        fun start()
        // 录音完成
        fun stop(outPath : String)
        // 显示音量大小
        fun volume(volume : Int)
    }
}
