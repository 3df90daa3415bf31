/*
 * Opens two Room databases whose first contents come from this object's call(), and exposes their
 * DAOs. init must run before idiomDao or wordDao is read, since both are lateinit. call() reads
 * through the application context in ContextHolder, which must already be set.
 */
package app.dao

import android.content.Context
import androidx.room.Room
import app.alvivik.readDecodedBytes
import app.util.AppContextHolder as ContextHolder
import app.util3.Strings
import com.b.w.mobile.ui.crossword.db.IdiomDatabase
import com.b.w.mobile.ui.crossword.db.WordDatabase
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

object DictionaryLoader : Callable<InputStream> {

    lateinit var idiomDao: IdiomDao
    lateinit var wordDao: WordDao

    fun init(context: Context) {
        val baseCtx = context
        val idiomDbName = Strings.StringDecoder.decode("", "")
        val idiomDb = Room.databaseBuilder(baseCtx, IdiomDatabase::class.java, idiomDbName)
            .createFromInputStream(this)
            .build()
        idiomDao = idiomDb.idiomDao()

        val wordDbName = Strings.StringDecoder.decode("", "")
        val wordDb = Room.databaseBuilder(baseCtx, WordDatabase::class.java, wordDbName)
            .createFromInputStream(this)
            .build()
        wordDao = wordDb.wordDao()
    }

    // Supplies the bundled database contents to both builders.
    override fun call(): InputStream {
        val ctx = ContextHolder.instance.getAppContextOrThrow()
        val assetName = Strings.StringDecoder.decode("", "")
        val bytes = ctx.readDecodedBytes(assetName)
        return ByteArrayInputStream(bytes)
    }
}
