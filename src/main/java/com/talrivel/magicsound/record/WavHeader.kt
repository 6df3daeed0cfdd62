/*
 * Serializes the RIFF/WAVE header from its fields in little-endian order, as WAV requires. The
 * four ASCII tags and the widths of the numeric fields add up to exactly 44 bytes, so the buffer
 * from allocate(44) is full when array() returns it.
 */
package com.talrivel.magicsound.record

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 44字节 RIFF/WAVE 头
 */
class WavHeader {
    var chunkSize = 0
    var subChunk1Size = 0
    var audioFormat: Short = 0
    var numChannels: Short = 0
    var sampleRate = 0
    var byteRate = 0
    var blockAlign: Short = 0
    var bitsPerSample: Short = 0
    var dataSize = 0

    fun toByteArray(): ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(chunkSize).put("WAVE".toByteArray())
        .put("fmt ".toByteArray()).putInt(subChunk1Size).putShort(audioFormat).putShort(numChannels)
        .putInt(sampleRate).putInt(byteRate).putShort(blockAlign).putShort(bitsPerSample)
        .put("data".toByteArray()).putInt(dataSize).array()
}
