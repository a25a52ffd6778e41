package app.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads an image for the given url on the IO dispatcher and stores it in the state.
class UrlFetchLambda(
    private val url: String,
    private val image: MutableState<ImageBitmap?>,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0 fetches any url. Other kinds fetch only https urls. The state is written after
     * withContext returns, so the write happens on the caller's dispatcher, not IO.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val result = withContext(Dispatchers.IO, ImageDownloader(url, null, 0) as suspend CoroutineScope.() -> ImageBitmap?)
                image.value = result
            }
            else -> {
                var result: ImageBitmap? = null
                // Only secure urls are fetched; anything else clears the image.
                if (url.startsWith("https://")) {
                    result = withContext(Dispatchers.IO, ImageDownloader(url, null, 1) as suspend CoroutineScope.() -> ImageBitmap?)
                }
                image.value = result
            }
        }
    }
}
