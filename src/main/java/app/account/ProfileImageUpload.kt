/*
 * Reads a content Uri and, depending on variant, either sends it to the import client for a
 * preview or uploads it as the account avatar. Both paths read through the view model's content
 * resolver and shrink images in two steps: a power-of-two sample size while decoding, then exact
 * scaling. They then encode JPEG, Base64 the bytes without line breaks and send them. Results and
 * errors are written into viewModel.uiState. On both success and failure the path clears its own
 * loading flag, importLoading or avatarUploading.
 */
package app.account

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.InputStream

internal class ProfileImageUpload(
  private val variant: Int,
  private val viewModel: AssistantViewModel,
  private val uri: Uri,
) {

  suspend fun run() {
    // Only variant 0 imports; any other value uploads an avatar.
    when (variant) {
      0 -> importFile()
      else -> uploadAvatar()
    }
  }

  private suspend fun importFile() {
    val uiState = viewModel.uiState; try {
      val resolver = viewModel.appContext.contentResolver
      // Falls back to "import.txt" when the query returns no cursor, no row or a blank name.
      val fileName = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (!cursor.moveToFirst()) null else cursor.getString(0)
      }.orEmpty().ifBlank { "import.txt" }
      var mimeType = resolver.getType(uri).orEmpty().ifBlank { "application/octet-stream" }
      var bytes = resolver.openInputStream(uri)?.use {
        // Images are read whole because they are recompressed before the size check. Other files
        // are read only slightly past 5 MiB, enough for the later check to reject them.
        if (mimeType.startsWith("image/")) it.readBytes() else readAtMost(it, 5 * 1024 * 1024)
      } ?: throw IllegalStateException("invalid_import_file")
      var outName = fileName
      if (mimeType.startsWith("image/")) {
        val maxDim = 2400
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        // Example: a 10000 px long side gives sample 2 (5000), then 4 (2500), then stops because
        // 1250 < 2400. If the bounds decode fails, the loop does not run and the full decode below
        // throws.
        var sample = 1
        // Halve while the decoded image would still be at least maxDim on its longer side.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxDim) sample *= 2
        val opts = BitmapFactory.Options().apply { inSampleSize = sample }
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts) ?: throw IllegalStateException("invalid_import_file")
        var bmp = decoded
        val bigger = maxOf(bmp.width, bmp.height)
        if (bigger > maxDim) {
          // Scales the longer side to exactly maxDim and keeps the aspect ratio, e.g. 2500x1500
          // becomes 2400x1440.
          val s = maxDim.toFloat() / bigger.toFloat()
          val nw = (bmp.width * s).toInt().coerceAtLeast(1)
          val nh = (bmp.height * s).toInt().coerceAtLeast(1)
          val scaled = Bitmap.createScaledBitmap(bmp, nw, nh, true)
          bmp = scaled
        }
        val out = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 82, out)
        bytes = out.toByteArray()
        out.close()
        // The scaled copy is freed separately from the decoded original.
        if (bmp !== decoded) bmp.recycle()
        decoded.recycle()
        mimeType = "image/jpeg"
        // A name without a dot keeps its whole text, so "scan" becomes "scan.jpg" and "photo.png"
        // becomes "photo.jpg".
        outName = outName.substringBeforeLast(".", outName) + ".jpg"
      }
      if (bytes.isEmpty() || bytes.size > 5 * 1024 * 1024) {
        throw IllegalStateException("invalid_import_file_size")
      }
      val dataBase64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
      val preview = viewModel.importClient.api.previewImport(
        filename = outName,
        mimeType = mimeType,
        dataBase64 = dataBase64,
        locale = uiState.value.locale,
      )
      uiState.update { it.copy(importPreview = preview, importLoading = false) }
    } catch (error: Exception) {
      uiState.update { it.copy(message = viewModel.errorMessage(error), importLoading = false) }
    }
  }

  private fun readAtMost(input: InputStream, max: Int): ByteArray {
    val out = ByteArrayOutputStream()
    val buf = ByteArray(8192)
    // The loop can overshoot max by up to one buffer (8192 bytes), which is what lets the caller's
    // size check see that a file is too large.
    while (out.size() <= max) {
      val n = input.read(buf)
      if (n < 0) break
      out.write(buf, 0, n)
    }
    return out.toByteArray()
  }

  private suspend fun uploadAvatar() {
    val uiState = viewModel.uiState; try {
      val resolver = viewModel.appContext.contentResolver
      val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
      // This stream only fills bounds. The Uri is reopened below because this stream has already
      // been consumed. A null stream leaves the bounds non-positive, so the next check throws.
      resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
      if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IllegalStateException("invalid_avatar_image")
      var sample = 1
      while (bounds.outWidth / sample > 1600 || bounds.outHeight / sample > 1600) sample *= 2
      val opts = BitmapFactory.Options().apply {
        inSampleSize = sample
        inPreferredConfig = Bitmap.Config.ARGB_8888
      }
      val decoded = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
        ?: throw IllegalStateException("invalid_avatar_image")
      val maxDim = 512
      val bigger = maxOf(decoded.width, decoded.height)
      // Example: 4000x3000 decodes at sample 4 to 1000x750, and scale 0.512 then gives 512x384.
      // Images already within 512 keep scale 1 and reuse the decoded bitmap.
      val scale = minOf(1f, maxDim.toFloat() / bigger.toFloat())
      val nw = (decoded.width * scale).toInt().coerceAtLeast(1)
      val nh = (decoded.height * scale).toInt().coerceAtLeast(1)
      val resized = if (nw == decoded.width && nh == decoded.height) {
        decoded
      } else {
        Bitmap.createScaledBitmap(decoded, nw, nh, true)
      }
      val out = ByteArrayOutputStream()
      val ok = resized.compress(Bitmap.CompressFormat.JPEG, 86, out)
      if (!ok) throw IllegalStateException("avatar_compress_failed")
      val bytes = out.toByteArray()
      out.close()
      if (resized !== decoded) resized.recycle()
      decoded.recycle()

      val b64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
      val data = viewModel.apiHolder.api.request(
        "/api/auth/avatar",
        method = "POST",
        body = JSONObject()
          .put("mime_type", "image/jpeg")
          .put("data_base64", b64),
      )
      val user = data.optJSONObject("user") ?: JSONObject()
      uiState.update {
        it.copy(
          avatarUrl = user.optString("avatar_url").ifBlank { data.optString("avatar_url") },
          message = "avatar_saved",
          avatarUploading = false,
        )
      }
    } catch (error: Exception) {
      uiState.update { it.copy(message = viewModel.errorMessage(error), avatarUploading = false) }
    }
  }
}
