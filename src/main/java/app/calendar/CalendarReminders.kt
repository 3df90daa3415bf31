/*
 * Adds a repeating daily event with an on-time alert to the user's calendar through the calendar
 * content provider. Callers check hasCalendarPermissions and, if needed, ask through
 * requestCalendarPermissions, whose answer arrives under REQUEST_CODE. scheduleReminders checks
 * again and returns false when permission is missing. The event is found again by its title, the
 * app's label, in the chosen calendar, which is how a later call recognises an earlier entry.
 */
package app.calendar

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.TimeZone

/** Daily reminders in the phone's calendar that bring the user back to the app. */
object CalendarReminders {

    /** The request code that HomeActivity.onRequestPermissionsResult answers. */
    const val REQUEST_CODE = 12345

    /**
     * DAYS is the RRULE count, so the event occurs seven times; HOUR is the local hour of day at
     * which each occurrence starts.
     */
    private const val DAYS = 7
    private const val HOUR = 10

    private val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    /**
     * False for a null context; otherwise both read and write access must be granted, and one
     * denial is enough for false.
     */
    fun hasCalendarPermissions(context: Context?): Boolean =
        context != null && permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    fun requestCalendarPermissions(activity: Activity?) {
        if (activity == null) return
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
    }

    /**
     * Puts a daily reminder for the next [DAYS] days into the first writable calendar. An earlier
     * reminder is kept, unless [isRetry], which replaces it. Returns whether reminders are in place.
     */
    suspend fun scheduleReminders(context: Context?, isRetry: Boolean): Boolean = withContext(Dispatchers.IO) {
        if (context == null || !hasCalendarPermissions(context)) return@withContext false
        val resolver = context.contentResolver
        val title = context.applicationInfo.loadLabel(context.packageManager).toString()

        // Picks the first calendar the user can at least contribute to; if there is none, or the
        // cursor is null, the call ends with false before anything is written.
        val calendarId = resolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
            null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return@withContext false

        val selection = "${CalendarContract.Events.CALENDAR_ID} = ? AND ${CalendarContract.Events.TITLE} = ?"
        val selectionArgs = arrayOf(calendarId.toString(), title)
        // Counts earlier events with the same title in that calendar; a null cursor counts as
        // none.
        val existing = resolver.query(
            CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID), selection, selectionArgs, null
        )?.use { it.count } ?: 0
        if (existing > 0) {
            if (!isRetry) return@withContext true
            // On retry every matching event is deleted first, so only the new series remains.
            resolver.delete(CalendarContract.Events.CONTENT_URI, selection, selectionArgs)
        }

        // A call on any day gives the next day at exactly 10:00 local time, and with COUNT 7 the
        // last occurrence falls six days after that first one.
        val start = Calendar.getInstance().apply {
            add(Calendar.DATE, 1)
            set(Calendar.HOUR_OF_DAY, HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, start)
            // The series is given a DURATION of 30 minutes rather than an end time.
            put(CalendarContract.Events.DURATION, "PT30M")
            put(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=$DAYS")
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.HAS_ALARM, 1)
        }
        // The new row's id is the last path segment of the returned URI; without it no reminder
        // can be linked, so the result is false.
        val eventId = resolver.insert(CalendarContract.Events.CONTENT_URI, event)?.lastPathSegment?.toLongOrNull()
            ?: return@withContext false
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            // Zero minutes makes the alert fire at the start time; the method's result then
            // reports whether this reminder row was inserted.
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null
    }
}
