/*
 * Converts date strings between fixed text patterns and produces today's date, a Unix-seconds
 * timestamp and dates shifted by a number of days. Each converter builds a fresh SimpleDateFormat
 * for its input pattern, parses the string, then formats the resulting Date with an output
 * pattern, so no formatter is shared between calls. The converters catch parse failures and return
 * an empty string, and getCalculatedDate returns null instead. Formatters built without a Locale
 * use the device's default locale, so month and weekday names follow it. Lenient parsing rolls
 * out-of-range fields over instead of failing.
 */
package com.fenleza.cariee.utils

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtil {
    /**
     * Formats the current instant in the "EST" zone rather than the device's zone, so near
     * midnight the returned MM-dd-yyyy day can differ from the device's local day.
     */
    fun getTodayDate(): String {
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.US)
        val calobj = Calendar.getInstance()
        sdf.timeZone = TimeZone.getTimeZone("EST")
        return sdf.format(calobj.time)
    }

    /**
     * Integer division drops the milliseconds, e.g. 1537460123456 ms gives "1537460123".
     */
    val timeStamp: String
        get() = (System.currentTimeMillis() / 1000).toString()

    /**
     * Prefers the value stored under DATE_SELECTED and returns it unchanged. Only when that value
     * is null or empty does it fall back to today's MM-dd-yyyy date in "EST", so callers get
     * whatever format was stored.
     */
    fun getTodayDate(context: Context): String {
        var todayDate = PreferenceUtil.getInstance(context).getPreferences(CConstants.DATE_SELECTED)
        if (todayDate != null && todayDate.isNotEmpty()) {
            return todayDate
        } else {
            val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.US)
            val calobj = Calendar.getInstance()
            sdf.timeZone = TimeZone.getTimeZone("EST")
            return sdf.format(calobj.time)
        }
    }

    /**
     * Turns MM/dd/yyyy into "MMM, dd, yyyy", e.g. "09/20/2018" becomes "Sep, 20, 2018" in an
     * English locale. Unparseable input gives an empty string.
     */
    fun getFormattedDate(str: String): String {

        val inputFormat = SimpleDateFormat("MM/dd/yyyy")
        try {
            // parse reads only a leading match, so text after a valid date is ignored rather than
            // rejected.
            val date = inputFormat.parse(str)
            val outputFormat = SimpleDateFormat("MMM, dd, yyyy")
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    // Converts an mm/dd/yyyy date to the yyyy/mm/dd date format.
    fun getFormattedDateYYYYMMDD(str: String): String {

        val inputFormat = SimpleDateFormat("MM/dd/yyyy")
        try {
            val date = inputFormat.parse(str)
            val outputFormat = SimpleDateFormat("yyyy/MM/dd")
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Parses and re-emits the same pattern, which pads and normalises the value. For example,
     * "9/5/2018" becomes "09/05/2018", and lenient parsing turns "13/01/2018" into "01/01/2019".
     */
    fun getFormattedDate2(str: String): String {

        val inputFormat = SimpleDateFormat("MM/dd/yyyy")
        try {
            val date = inputFormat.parse(str)
            val outputFormat = SimpleDateFormat("MM/dd/yyyy")
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    //--- Converting the date format("09/20/2018" TO "Thu 20 Sep 2018").

    fun getFormattedDateWithWeekDay(str: String): String {

        val inputFormat = SimpleDateFormat("MM/dd/yyyy")
        try {
            val date = inputFormat.parse(str)
            // EEE and MMM use the default locale, so the weekday and month names are localised.
            val outputFormat = SimpleDateFormat("EEE dd MMM yyyy")
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    //--- Converting the date format("11/08/2020" TO "08 11 2020").

    fun getFormattedDateWithDDMMMYYYY(str: String): String {

        val inputFormat = SimpleDateFormat("MM/dd/yyyy")
        try {
            val date = inputFormat.parse(str)
            val outputFormat = SimpleDateFormat("dd MM yyyy")
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    //--- Converting the date format("2018-09-20" TO "Sep 20, 2018").
    fun getReceivedFormattedDate(str: String): String {

        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            val date = inputFormat.parse(str)
            val outputFormat = SimpleDateFormat("MMM dd, yyyy")
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    //--- Converting the date format("09-20-2018" TO "Thu 20 Sep 2018").

    fun getReceivedMMDDYYYYFormattedDateWithWeekDay(str: String): String {

        // Expects dashes, so slash-separated input fails to parse and yields an empty string.
        val inputFormat = SimpleDateFormat("MM-dd-yyyy")
        try {
            val date = inputFormat.parse(str)
            val outputFormat = SimpleDateFormat("EEE dd MMM yyyy")
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }
    //--- Converting the date format("Thu 20 Sep 2018" TO "09-20-2018".

    fun getReceivedEEEddMMMyyyyFormattedDateWithNormalDate(str: String): String {

        // Weekday and month names must be in the device's default locale; names in another
        // language fail to parse and yield an empty string.
        val inputFormat = SimpleDateFormat("EEE dd MMM yyyy")
        try {
            val date = inputFormat.parse(str)
            val outputFormat = SimpleDateFormat("MM-dd-yyyy")
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    //--- Converting the date format("2018-09-20" TO "09/20/2018").
    fun getReceivedFormattedDateMMDDYYYY(str: String): String {

        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            val date = inputFormat.parse(str)
            val outputFormat = SimpleDateFormat("MM/dd/yyyy")
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Reads yyyy-MM-dd and writes "EEE dd MMM yyyy", e.g. "2018-09-20" becomes "Thu 20 Sep 2018"
     * in an English locale.
     */
    fun getReceivedFormattedDateWithWeekDay(str: String): String {

        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            val date = inputFormat.parse(str)
            val outputFormat = SimpleDateFormat("EEE dd MMM yyyy")
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    //--- Converting the date format("2020-10-04" TO "04 Oct 2020").

    fun getReceivedFormattedDateWithDDMMMYYYY(str: String): String {

        val inputFormat = SimpleDateFormat("yyyy-MM-dddd")
        try {
            val date = inputFormat.parse(str)
            val outputFormat = SimpleDateFormat("dd MMM yyyy")
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Parses and formats with the same caller-supplied pattern. Adding to DAY_OF_YEAR carries into
     * month and year, e.g. "12-30-2018", "MM-dd-yyyy", 3 gives "01-02-2019", and negative days
     * move back. Returns null when the date doesn't match the pattern. A malformed pattern throws
     * IllegalArgumentException from the SimpleDateFormat constructor.
     */
    fun getCalculatedDate(date: String, dateFormat: String, days: Int): String? {
        val cal = Calendar.getInstance()
        val s = SimpleDateFormat(dateFormat)
        try {
            cal.time = s.parse(date)
            cal.add(Calendar.DAY_OF_YEAR, days)
            return s.format(cal.time)
        } catch (e: ParseException) {
            CLog.d("TAG", "Error in Parsing Date : " + e.message)
        }

        return null
    }

    /**
     * Does the same shift as getCalculatedDate, but the Locale.US formatter keeps any text fields
     * in English whatever the device locale. For example, "09-11-2018", "MM-dd-yyyy", 5 gives
     * "09-16-2018".
     */
    fun getCalDate(date: String, dateFormat: String, days: Int): String {
        var cdate: Date? = null
        val sdf = SimpleDateFormat(dateFormat, Locale.US)
        try {
            cdate = sdf.parse(date)//09-11-2018
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val cal = Calendar.getInstance()
        cal.time = cdate
        cal.add(Calendar.DATE, days)
        val newDate = cal.time
        return sdf.format(newDate)!!
    }
}
