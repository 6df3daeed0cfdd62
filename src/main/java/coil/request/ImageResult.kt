package coil.request

import android.graphics.drawable.Drawable

import coil.decode.DataSource
import coil.memory.MemoryCache

/** The result of an [ImageLoader] request. */
sealed class ImageResult {

    /** The request that created this result. */
    abstract val request: ImageRequest

    /** The loaded image. */
    abstract val drawable: Drawable?

    /**
     * The metadata from executing the request.
     *
     * @param memoryCacheKey The key used to store the resulting image in the memory cache.
     * @param isSampled True if [drawable] is sampled.
     * @param dataSource the data source where the resulting image came from.
     * @param isPlaceholderMemoryCacheKeyPresent True if a memory cache key for the placeholder is present.
     */
    data class Metadata(
        val memoryCacheKey: MemoryCache.Key?,
        val isSampled: Boolean,
        val dataSource: DataSource,
        val isPlaceholderMemoryCacheKeyPresent: Boolean,
    )
}
