package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger as Logging
import app.settings.StringMatcher
import app.util3.Strings
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic

object FileUtils {
    @JvmStatic
    fun copyFile(src: File, dest: File, overWrite: Boolean): Boolean {
        try {
            if (src.exists() && src.canRead() && src.isFile) {
                if (!dest.parentFile.exists()) {
                    dest.parentFile.mkdir()
                }
                if (dest.exists() && overWrite) {
                    dest.delete()
                }
                if (dest.exists()) return false
                val inStr = FileInputStream(src)
                val outStr = FileOutputStream(dest)
                val buf = ByteArray(1024)
                var count: Int
                while ((inStr.read(buf).also { count = it }) > 0) {
                    outStr.write(buf, 0, count)
                }
                outStr.close()
                inStr.close()
                return true
            }
        } catch (e: Exception) {
            Logging.loggerInstance.error(
                Strings.decode("", ""),
                (Strings.decode("", "") + src.absolutePath + Strings.decode("", "")
                        + dest.absolutePath + Strings.decode("", "")),
                e
            )
        }
        return false
    }

    fun deleteFile(file: File?): Boolean {
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    fun deletePath(path: String?): Boolean {
        if (path == null || path.isBlank()) return false
        return deleteFile(File(path))
    }

    fun openFile(context: Context, url: File) {
        // Create URI
        val uri: Uri = Uri.fromFile(url)
        val intent = Intent(Strings.decode("", ""))
        // Pick the intent's MIME type by matching the file's path; the first match wins
        if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else if ((StringMatcher.matches(Strings.decode("", ""), Strings.decode("", ""), url.toString(), Strings.decode("", ""), Strings.decode("", ""), url.toString(), false))) {
            intent.setDataAndType(uri, Strings.decode("", ""))
        } else {
            // Other files
            intent.setDataAndType(uri, Strings.decode("", ""))
        }

        // LAUNCH TARGET OPENING INTENT
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (ignored: Exception) {
        }
    }
}
