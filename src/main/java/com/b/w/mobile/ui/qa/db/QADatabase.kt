/*
 * Room database of QuestionAnswer rows, schema version 1, reached through getQuestionDao(), with
 * no schema export.
 */
package com.b.w.mobile.ui.qa.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.quiz.QuestionAnswer
import app.quiz.QuestionAnswerDao

@Database(entities = [QuestionAnswer::class], version = 1, exportSchema = false)
abstract class QADatabase : RoomDatabase() {
    abstract fun getQuestionDao(): QuestionAnswerDao
}
