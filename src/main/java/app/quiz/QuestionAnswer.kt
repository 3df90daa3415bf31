/*
 * Maps one quiz row: the correct answer is stored in column answer_0 and the wrong one in
 * answer_1, and Room generates the id when a row is inserted with id 0.
 */
package app.quiz

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "question_answer")
data class QuestionAnswer(@PrimaryKey(autoGenerate = true) val id: Int,
                          val question: String,
                          @ColumnInfo(name = "answer_0")
                          val answerCorrect: String,
                          @ColumnInfo(name = "answer_1")
                          val answerIncorrect: String)
