/*
 * Builds the Room database for day-task entries and keeps its DAO in a process-wide singleton.
 * initDatabase must run before dao is read. Room calls back into this object's call() for the
 * prepackaged database bytes when it needs to create the database file. That callback reads the
 * app context from the holder, so the holder must have a context by then.
 */
package app.dayentry

import android.content.Context
import androidx.room.Room
import app.alvivik.readDecodedBytes
import app.util.AppContextHolder as ContextHolder
import app.util3.StringDecoder
import com.b.w.mob.ui.noviceaward.db.NoviceAwardDayTaskDatabase
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

object NoviceAwardDbInitializer : Callable<InputStream> {
    /**
     * Exposed to Java as a plain static field instead of a getter.
     */
    @JvmField
    val databaseName = StringDecoder.decode("", "")
    /**
     * Set only by initDatabase; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dao: DayEntryDao

    fun initDatabase(context: Context) {
        // The database is seeded from a packaged asset supplied by call()
        dao = Room.databaseBuilder(
            context,
            NoviceAwardDayTaskDatabase::class.java,
            databaseName
        )
            .createFromInputStream(this)
            .build()
            .taskDao()
    }

    // Provides the decoded prepackaged database content to Room
    override fun call(): InputStream {
        // The whole asset is loaded into memory first, and Room then reads it from this byte
        // array.
        return ByteArrayInputStream(
            ContextHolder.instanceLazy.appContextOrThrow.readDecodedBytes(
                StringDecoder.decode("", "")
            )
        )
    }
}
