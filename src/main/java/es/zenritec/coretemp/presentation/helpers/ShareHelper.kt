package es.zenritec.coretemp.presentation.helpers

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.presentation.extensions.formatForShare
import es.zenritec.core.presentation.extensions.getLocale
import es.zenritec.core.presentation.extensions.withLocale
import es.zenritec.coretemp.domain.helper.FlavorProvider

import java.io.File
import java.io.FileOutputStream

import timber.log.Timber
import javax.inject.Inject

/**
 * Helper class for sharing images and building share text.
 *
 * @param applicationContext The application context.
 * @param flavorProvider Provides information about the current app flavor.
 */
class ShareHelper @Inject constructor(
    private val applicationContext: Context,
    val flavorProvider: FlavorProvider
) {

    val context: Context by lazy {
        applicationContext
    }

    /**
     * Saves the provided [Bitmap] in MediaStore or external storage, depending on the API level.
     *
     * @param bitmap The image to save.
     * @return A URI pointing to the saved file, or null if saving failed.
     */
    fun saveBitmap(bitmap: Bitmap): Uri? {
        return try {
            // From Android 10 images go through MediaStore; older versions write a file and expose
            // it through FileProvider.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                saveBitmapToMediaStore(bitmap)
            else
                saveBitmapToExternalStorage(bitmap)
        } catch (ex: Exception) {
            // Any failure in either path is recorded, logged and ends in null.
            Firebase.crashlytics.recordException(ex)
            Timber.tag("share").e(ex)
            null
        }
    }

    private fun saveBitmapToExternalStorage(bitmap: Bitmap): Uri? {
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val flavorName: String = flavorProvider.getFlavor().flavorInfo.appName
        // getExternalFilesDir gives null when shared storage is unavailable, and no file is
        // written then.
        val imageDir = context.getExternalFilesDir("$dcim/$flavorName/") ?: return null

        if (!imageDir.exists()) {
            imageDir.mkdirs()
        }

        // createTempFile adds a random part between prefix and suffix, so two saves in the same
        // millisecond still get distinct files.
        val imageFile = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpeg", imageDir)
        FileOutputStream(imageFile).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
        }

        // The authority is the package name, so the manifest's FileProvider must declare that same
        // authority.
        return FileProvider.getUriForFile(context, context.packageName, imageFile)
    }

    private fun saveBitmapToMediaStore(bitmap: Bitmap): Uri? {
        val fileName = "IMG_" + System.currentTimeMillis() + ".jpg"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + flavorProvider.getFlavor().flavorInfo.appName
            )
            // IS_PENDING 1 keeps the entry hidden from other apps until the bytes are written.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val imageUri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )

        imageUri?.let {
            val outputStream = context.contentResolver.openOutputStream(it)
            outputStream?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
        }
        // Clearing drops the other columns so the update changes only IS_PENDING, making the image
        // visible.
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        context.contentResolver.update(imageUri!!, contentValues, null, null)

        return imageUri
    }

    /**
     * Builds a share text with a title followed by localized text, the flavor name
     * and the formatted second value of the content.
     *
     * @param content A pair where:
     * - `content.first`: title of the content.
     * - `content.second`: value appended at the end of the text.
     * @return A formatted string ready to share.
     */
    fun buildShareText(content: Pair<*, String>): String {
        // The title text is resolved with the locale named in R.string.locale rather than the
        // device default.
        val locale = context.getLocale(context.getString(R.string.locale))
        val text = context.withLocale(locale).first.getString(R.string.editorial_content_title)
        val flavorName = flavorProvider.getFlavor().flavorInfo.appName
        val url = content.second.formatForShare()
        // ("Storm", link) gives "Storm | <title text> <appName> <formatted link>".
        return "${content.first} | $text $flavorName $url"
    }


}
