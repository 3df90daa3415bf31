/*
 * Builds the quiz Room database, seeded from decoded bundled bytes, and exposes its question DAO.
 * initialize must run before dao is read. Room calls call() when it must create the database file,
 * so the app context holder has to be ready by then.
 */
package app.quiz

import android.content.Context
import androidx.room.Room
import app.alvivik.readDecodedBytes
import app.util.AppContextHolder as ContextHolder
import app.util3.StringDecoder
import com.b.w.mobile.ui.qa.db.QADatabase
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

object PrepopulatedDbProvider : Callable<InputStream> {
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var dao: QuestionAnswerDao

    // Supplies the bundled database content that Room copies on first creation.
    override fun call(): InputStream {
        return ByteArrayInputStream(ContextHolder.getInstance().getAppContextOrThrow().readDecodedBytes(
                StringDecoder.decode("", "")))
    }

    fun initialize(context: Context) {
        val db = Room
            .databaseBuilder(context, QADatabase::class.java, StringDecoder.decode("", ""))
            .createFromInputStream(this)
            .build()
        dao = db.getQuestionDao()
    }
}
