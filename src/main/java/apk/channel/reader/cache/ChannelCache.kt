/*
 * Fills channels from the installed APK: first the ZIP comment, then the first JSON-looking value
 * in the signing block. It finds the end record near the file's tail, follows its central
 * directory offset back to the signing block footer, and then walks the block's entries. Any
 * failure is printed and leaves earlier values in place.
 */
package apk.channel.reader.cache

import android.content.Context
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 读取写入安装包的渠道信息：[0] 签名块中的 JSON 值，[1] zip 注释；没有则为空字符串
 */
object ChannelCache {
    var initialized = false
    val channels = arrayOf("", "")

    fun initialize(context: Context) {
        try {
            RandomAccessFile(context.applicationInfo.sourceDir, "r").use { f ->
                val tail = ByteArray(minOf(f.length(), 65557L).toInt())
                f.seek(f.length() - tail.size)
                f.readFully(tail)
                val t = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN)
                var eocd = tail.size - 22
                // The scan runs backward, so it keeps the last match; with no match, both slots
                // stay unchanged.
                while (eocd >= 0 && t.getInt(eocd) != 0x06054b50) eocd--
                if (eocd < 0) return
                channels[1] = String(tail, eocd + 22, t.getShort(eocd + 20).toInt() and 0xffff)
                // This is an unsigned 32-bit offset, masked so that large values stay positive.
                val cd = t.getInt(eocd + 16).toLong() and 0xffffffffL
                val foot = ByteArray(24)
                f.seek(cd - 24)
                f.readFully(foot)
                if (String(foot, 8, 16) != "APK Sig Block 42") return
                val size = ByteBuffer.wrap(foot).order(ByteOrder.LITTLE_ENDIAN).long
                val block = ByteArray((size - 24).toInt())
                // Reads from cd - size up to cd - 24, which ends just before the footer.
                f.seek(cd - size)
                f.readFully(block)
                val b = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN)
                while (b.remaining() >= 12) {
                    // Each entry is an 8-byte length, a 4-byte id, then length - 4 value bytes.
                    val value = ByteArray(b.long.toInt() - 4)
                    b.int
                    b.get(value)
                    if (value.isNotEmpty() && value[0] == '{'.code.toByte()) {
                        channels[0] = String(value)
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
