package weldeto

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Without fileNameUnique the name is fixed, so createNewFile leaves an existing file and
 * FileOutputStream truncates and overwrites it.
 */
private fun createTempFileFromUri(context: Context, uri: Uri, fileNameUnique: Boolean): File {
    val imgType = getExtension(context, uri) ?: ""
    val time =
        if (fileNameUnique) SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) else ""
    val fileName = "temp_file_${time}.$imgType"
    val file = File(context.cacheDir, fileName)
    file.createNewFile()
    var outputStream: FileOutputStream? = null
    var inputStream: InputStream? = null
    try {
        outputStream = FileOutputStream(file)
        inputStream = context.contentResolver.openInputStream(uri)
        // A null resolver stream becomes FileNotFoundException, so the catch deletes the partial
        // file and rethrows.
        copyStream(inputStream ?: throw FileNotFoundException(uri.toString()), outputStream)
        outputStream.flush()
    } catch (e: Exception) {
        e.printStackTrace()
        file.delete()
        throw e
    } finally {
        inputStream?.close()
        outputStream?.close()
    }
    return file
}

private fun copyStream(input: InputStream, output: OutputStream) {
    val buffer = ByteArray(8192)
    var read: Int
    // Loops until read returns -1 at end of stream, writing only the bytes filled each pass.
    while (input.read(buffer).also { read = it } > 0) {
        output.write(buffer, 0, read)
    }
}

private fun getExtension(context: Context, uri: Uri): String? {
    val extension: String?
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        val mime = MimeTypeMap.getSingleton()
        extension = mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else {
        extension = uri.path?.let {
            MimeTypeMap.getFileExtensionFromUrl(
                Uri
                    .fromFile(File(it))
                    .toString()
            )
        }
    }
    return extension
}

fun getFilePath(context: Context, uri: Uri, fileNameUnique: Boolean): String {
    val filePath = if (uri.path?.contains("file://") == true) {
        uri.path!!
    } else {
        createTempFileFromUri(context, uri, fileNameUnique).path
    }
    return filePath
}
