/*
 * Parses, reformats and shifts date and time strings between patterns and time zones, and turns
 * elapsed or remaining time into readable text. Each method builds its own SimpleDateFormat or
 * Calendar per call, so calls share no formatter state. Unless a zone id is passed, parsing and
 * formatting use the device's default zone, and most use the default locale too. Most failures
 * become an empty string, null or the current date, but localToGMT, gmtToLocalDate,
 * localTimeToPortalTime and stringToMillis let ParseException escape. tokenExpireTime reads stored
 * values from SharedPref and sends them through timeConversionBetweenTimeZone, and stringToMillis
 * reads back the "yyyy-MM-dd hh:mm:ss aa" text that several methods here produce.
 */
package com.fenleza.cariee.utils

import android.app.Activity
import android.text.format.DateFormat
import com.fenleza.cariee.network.SharedPref
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateConvert {

    /**
     * Parses with Locale.ENGLISH so English month and day names parse whatever the device locale
     * is; a failed parse returns the current moment rather than null.
     */
    fun convertStringToDate(passedDate: String, inputFormat: String): Date? {
        return try {
            val simpleDateFormat = SimpleDateFormat(inputFormat, Locale.ENGLISH)
            simpleDateFormat.parse(passedDate)
        } catch (e: Exception) {
            Date()
        }
    }


    /**
     * Input is parsed with Locale.ENGLISH but output uses the default locale; any failure,
     * including a bad pattern, gives "".
     */
    fun convertStringToDate(passedDate: String, inputFormat: String, outputFormat: String): String {
        return try {
            val simpleDateFormat = SimpleDateFormat(inputFormat, Locale.ENGLISH)
            val simpleOutputFormat = SimpleDateFormat(outputFormat)

            val date = simpleDateFormat.parse(passedDate)
            simpleOutputFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * When ampm is "yes" in any case, the AM/PM marker of the parsed time is appended, e.g. input
     * "HH:mm" "14:05" with output "hh:mm" gives "02:05 PM"; any other value returns the formatted
     * text alone, and a failure returns null.
     */
    fun convertStringToDate(passedDate: String, inputFormat: String, outputFormat: String, ampm: String): String? {
        return try {
            var isAMColon = ""
            val simpleDateFormat = SimpleDateFormat(inputFormat)
            val simpleOutputFormat = SimpleDateFormat(outputFormat)

            val date = simpleDateFormat.parse(passedDate)
            val formattedDate = simpleOutputFormat.format(date)

            if (ampm.equals("yes", ignoreCase = true)) {
                // The Calendar uses the default zone, the same zone the formatters used, so the
                // marker matches the printed hour.
                val calendar = Calendar.getInstance()
                calendar.time = date
                if (calendar[Calendar.AM_PM] == Calendar.AM) {
                    isAMColon = "AM"
                } else if (calendar[Calendar.AM_PM] == Calendar.PM) {
                    isAMColon = "PM"
                }
                formattedDate + " " + isAMColon
            } else
                formattedDate
        } catch (e: Exception) {
            null
        }
    }


    //for time alone
    fun convertStringToTime(passedTIme: String, inputFormat: String, outputFormat: String): String {
        // The formatters are built outside the try, so an invalid pattern throws instead of
        // returning ""; only parse or format errors are printed and turned into "".
        val inputFormatter = SimpleDateFormat(inputFormat)
        val outputFormatter = SimpleDateFormat(outputFormat)
        val dt: Date?
        return try {
            dt = inputFormatter.parse(passedTIme)
            outputFormatter.format(dt)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun timestampToDateString(dates: Long): String {
        val date = Date(dates)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa")
        // getTimeZone returns the default zone id, so this formats in the device zone and also
        // logs through CLog on each call.
        dateFormat.timeZone = TimeZone.getTimeZone(getTimeZone())

        return dateFormat.format(date)
    }

    fun getTimeZone(): String {
        val tz = TimeZone.getDefault()

        // Logs the short standard-time name, since daylight is false, together with the zone id on
        // every call.
        CLog.e( "Time Zone", "TimeZone   " + tz.getDisplayName(false, TimeZone.SHORT) + " Timezone id :: " + tz.id )
        return tz.id
    }

    fun getTimeZoneDisplayName(): String {
        val tz = TimeZone.getDefault()

        CLog.e( "Time Zone", "TimeZone   " + tz.getDisplayName(false, TimeZone.SHORT) + " Timezone id :: " + tz.id )
        // The standard-time short name is returned even while daylight saving is in effect.
        return tz.getDisplayName(false, TimeZone.SHORT)
    }

    //change local to GMT
    @Throws(ParseException::class)
    fun localToGMT(format: String, s: String): String {
        // Only "" and a single space count as blank; other whitespace reaches parse and throws
        // ParseException.
        if (s == "" || s == " ") {
            return ""
        } else {
            val formatter = SimpleDateFormat(format)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            // A fresh formatter parses in the device zone and the UTC formatter prints it, so wall
            // time shifts by the local offset: at UTC+05:30, "HH:mm" "10:00" becomes "04:30".
            val date = formatter.format(SimpleDateFormat(format).parse(s))
            return date
        }
    }
    //change gmt to local
    @Throws(ParseException::class)
    fun gmtToLocalDate(format: String, s: String): String {
        if (s == "" || s == " "){
            return ""
        }else {
            val inputFormat = SimpleDateFormat(format)

            // Parsed in the device zone; a bad string throws ParseException to the caller.
            val result = inputFormat.parse(s)
            val timeZone = getTimeZone()
            val tz = TimeZone.getTimeZone(timeZone)

            // Adds the device zone's offset at that instant to the millis, so at UTC+02:00 an
            // input of 10:00 ends up printed as 12:00.
            val d = Date(result.time + tz.getOffset(result.time))

            // Date.toString ignores the format argument and prints its own fixed layout in the
            // device zone.
            return d.toString()
        }
    }
    //convert between any two time zones

    fun timeConversionBetweenTimeZone(
        fromFormatString: String,
        fromTimeZone: String,
        fromDateString: String,
        toFormatString: String,
        toTimeZone: String
    ): String {

        // Parsing in fromTimeZone and formatting in toTimeZone moves the same instant between
        // zones: "HH:mm" "09:00" from "UTC" to "Asia/Kolkata" gives "14:30". Unrecognised ids
        // resolve to GMT in TimeZone.getTimeZone.
        val fromDateFormat = SimpleDateFormat(fromFormatString)
        fromDateFormat.timeZone = TimeZone.getTimeZone(fromTimeZone)
        return  try {
            val fromDate = fromDateFormat.parse(fromDateString)
            val toDateFormat = SimpleDateFormat(toFormatString)
            toDateFormat.timeZone = TimeZone.getTimeZone(toTimeZone)
            val toDate = toDateFormat.format(fromDate)
            toDate
        }catch (e: Exception){
            ""
        }
    }

    @Throws(ParseException::class)
    fun localTimeToPortalTime(format: String, dateSting: String, timeZone: String): String {
        if (dateSting == "" || dateSting == " "){
            return ""
        }else {
            // Same steps as localToGMT with the target zone passed in: the string is read as
            // device-local time and printed in timeZone, and parse errors are thrown.
            val sdf = SimpleDateFormat(format)
            sdf.timeZone = TimeZone.getTimeZone(timeZone)
            val date = sdf.format(SimpleDateFormat(format).parse(dateSting))
            return date
        }
    }

    fun portalTimeToLocalTime(fromFormat: String, dateSting: String, portalTimeZone: String): String {
        return if (dateSting == "" || dateSting == " "){
            ""
        }else {

            // Failures inside the try return "", so unlike localTimeToPortalTime this method never
            // throws ParseException.
            val portalFormat = SimpleDateFormat(fromFormat)
            portalFormat.timeZone = TimeZone.getTimeZone(portalTimeZone)
            try {
                val result = portalFormat.parse(dateSting)
                // Parsed in the portal zone, so no offset shift is needed: toString prints the
                // instant in the device's zone.
                result.toString()
            }
            catch (e: Exception){
                ""
            }

        }
    }

    /**
     * Both getters recompute the text on every read; the JvmName annotations keep their JVM getter
     * names from clashing with getCurrDateAndTime and with each other.
     */
    val currDateAndTime: String @JvmName("currDateAndTime") get() = getCurrDateAndTime()
    val CurrDateAndTime: String @JvmName("currDateAndTimeValue") get() = getCurrDateAndTime()

    fun getCurrDateAndTime(): String {
        val date = Date()
        // Uses the device zone and locale, 12-hour clock with marker, the same pattern
        // stringToMillis parses.
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa")
        return sdf.format(date)
    }



    /**
     * JvmStatic lets Java call this without the object instance, but Java callers must pass both
     * formats because the defaults are Kotlin-only; date and time each read the clock separately.
     */
    @JvmStatic
    fun getCurrentDateTimeWithPair(
        dateFormat: String = "MM-dd-yyyy",
        timeFormat: String = "hh:mm:ss aa"
    ): Pair<String, String> {
        // Create a SimpleDateFormat instance with the specified date format
        val dateFormatter = SimpleDateFormat(dateFormat)

        // Get the current date and format it using the specified format
        val currentDate = dateFormatter.format(Date())

        // Create a SimpleDateFormat instance with the specified time format
        val timeFormatter = SimpleDateFormat(timeFormat)

        // Get the current time and format it using the specified format
        val currentTime = timeFormatter.format(Date())

        // Return a pair containing the formatted date and time
        return Pair(currentDate, currentTime)
    }


    /**
     * Measures from the parsed start to now; an empty start gives "--", a start in the future
     * gives "", and only ParseException is caught, printed and turned into "".
     */
    fun getReadingAge(fromFormat: String, startDateSting: String, endDateString: String): String {
        if (startDateSting.isEmpty()){
            return "--"
        }
        val inputFormat = SimpleDateFormat(fromFormat)
        try {
            val start = inputFormat.parse(startDateSting)
            val date = Date()
            val differenceInMilliSec = date.time - start.time
            // This holds whole seconds, truncated, despite its name.
            val differenceInReadableString = differenceInMilliSec/1000

            //Date Difference Getting Start
            val diffSeconds = differenceInReadableString % 60
            val diffMinutes = differenceInReadableString / 60 % 60
            val diffHours = differenceInReadableString / 60 / 60 % 24
            // Months count as 30 days and years as 360 days, so 400 days gives diffYear 1,
            // diffMonth 13 % 12 = 1 and diffDays 10.
            val diffDays = differenceInReadableString / 60 / 60 / 24 % 30
            val diffMonth = differenceInReadableString / 60 / 60 / 24 / 30 % 12
            val diffYear = differenceInReadableString / 60 / 60 / 24 / 30 / 12

            // The first non-zero unit from years down is shown, with the next smaller unit only
            // when it is also non-zero; the 400-day example gives "1 years, 1 months ago", and
            // singular words appear only when a single unit is shown.
            return if (diffYear > 0 && diffMonth > 0) {
                "$diffYear years, $diffMonth months ago"
            } else if (diffYear > 0) {
                if(diffYear == 1L)
                    "$diffYear year ago"
                else
                "$diffYear years ago"
            } else if (diffMonth > 0 && diffDays > 0) {
                "$diffMonth months, $diffDays days ago"
            } else if (diffMonth > 0) {
                if(diffMonth == 1L)
                    "$diffMonth month ago"
                else
                "$diffMonth months ago"
            } else if (diffDays > 0 && diffHours % 24 > 0) {
                "$diffDays days " + diffHours % 24 + " hours ago"
            } else if (diffDays > 0) {
                if(diffDays == 1L)
                    "$diffDays day ago"
                else
                "$diffDays days ago"
            } else if (diffHours % 24 > 0 && diffMinutes % 60 > 0) {
                (diffHours % 24).toString() + " hours " + diffMinutes % 60 + " minutes ago"
            } else if (diffHours % 24 > 0) {
                if ((diffHours % 24) == 1L)
                    "${diffHours % 24} hour ago"
                else
                (diffHours % 24).toString() + " hours ago"
            } else if (diffMinutes % 60 > 0 && diffSeconds % 60 > 0) {
                (diffMinutes % 60).toString() + " minutes " + diffSeconds % 60 + " seconds ago"
            } else if (diffMinutes % 60 > 0) {
                if ((diffMinutes % 60) == 1L)
                    (diffMinutes % 60).toString() + " minute ago"
                else
                (diffMinutes % 60).toString() + " minutes ago"
            } else if (differenceInReadableString > 0) {
                if ((differenceInReadableString) == 1L)
                    differenceInReadableString.toString() + " second ago"
                else
                differenceInReadableString.toString() + " seconds ago"
            } else {
                ""
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    //Time Difference Enum
    enum class TimeDifference(val timeDifference: Int) {
        /**
         * dateTimeDifference branches on these numbers rather than on the constants themselves.
         */
        SECOND(0), MINUTE(1), HOUR(2), DAY(3), MONTH(4), YEAR(5)
    }


    //Calculate Date and Time Difference
    fun dateTimeDifference(currentTime: Long, tokenExpireTime: Long, timeDifference: TimeDifference): Long {
        // The difference is tokenExpireTime minus currentTime in millis, divided down with
        // truncation toward zero, so an expired token gives a negative or zero value; 90,000 ms
        // with MINUTE gives 90 seconds and then 1.
        return if (timeDifference.timeDifference == 0) {
            ((tokenExpireTime - currentTime) / 1000)
        } else if (timeDifference.timeDifference == 1) {
            (((tokenExpireTime - currentTime) / 1000) / 60)
        } else if (timeDifference.timeDifference == 2) {
            ((((tokenExpireTime - currentTime) / 1000) / 60) / 60)
        } else if (timeDifference.timeDifference == 3) {
            (((((tokenExpireTime - currentTime) / 1000) / 60) / 60) / 24)
        } else if (timeDifference.timeDifference == 4) {
            ((((((tokenExpireTime - currentTime) / 1000) / 60) / 60) / 24) / 30)
        } else {
            (((((((tokenExpireTime - currentTime) / 1000) / 60) / 60) / 24) / 30) / 365)
        }
    }

    fun tokenExpireTime(activity: Activity): String {
        // Both stored values fall back to "" when SharedPref returns null, so the conversion
        // always gets non-null strings.
        var tokenTimeZone = SharedPref.getInstance(activity.applicationContext).getData(SharedPref.patientTimeZone)
        val tomTimeZone = tokenTimeZone
        if (tomTimeZone == null){
            tokenTimeZone = ""
        }else{
            tokenTimeZone = tomTimeZone
        }

        val tomTokenExpireTime = SharedPref.getInstance(activity.applicationContext).getData(SharedPref.tokenExpireTime)
        var tokenExpireTime = tomTokenExpireTime
        if (tomTokenExpireTime == null)
            tokenExpireTime = ""
        else
            tokenExpireTime = tomTokenExpireTime
        val localTimeZone = TimeZone.getDefault().id

        // The stored expiry is read in the "EEE, dd MMM yyyy HH:mm:ss 'GMT'" pattern in the stored
        // zone and reprinted in the device zone; any parse failure yields "".
        val localDate = this.timeConversionBetweenTimeZone("EEE, dd MMM yyyy HH:mm:ss 'GMT'", tokenTimeZone, tokenExpireTime, "yyyy-MM-dd hh:mm:ss aa", localTimeZone)
        return localDate
    }

    //Convert our Date String to Mills Second
    @Throws(ParseException::class)
    fun stringToMillis(dateString: String): Long {
        // Parses in the device zone and locale and throws ParseException on text that does not
        // match; the 0L fallback covers a null result.
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa")
        val date = sdf.parse(dateString)
        return date?.time ?: 0L
    }

    fun getMyPrettyDate(neededTimeMilis: Long): String {
        val messageCalendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()
        messageCalendar.timeInMillis =  neededTimeMilis
        // Year, month and day of month are compared in the device zone.
        return if (messageCalendar[Calendar.YEAR] == currentCalendar[Calendar.YEAR]) {
            if (messageCalendar[Calendar.MONTH] == currentCalendar[Calendar.MONTH]) {
                // Tomorrow, today and yesterday are detected only within the same month, so a time
                // on the 1st seen on the last day of the previous month falls through to the plain
                // month-and-day form.
                if (messageCalendar[Calendar.DATE] - currentCalendar[Calendar.DATE] == 1) {
                    "Tomorrow at " + DateFormat.format("HH:mm", messageCalendar)
                } else if (currentCalendar[Calendar.DATE] == messageCalendar[Calendar.DATE]) {
                    "Today at " + DateFormat.format("HH:mm", messageCalendar)
                } else if (currentCalendar[Calendar.DATE] - messageCalendar[Calendar.DATE] == 1) {
                    "Yesterday at " + DateFormat.format("HH:mm", messageCalendar)
                } else {
                    DateFormat.format("MMMM d, HH:mm", messageCalendar).toString()
                }
            } else {
                DateFormat.format("MMMM d, HH:mm", messageCalendar).toString()
            }
        } else {
            // A different year adds the year and pads the day to two digits; all branches use a
            // 24-hour clock.
            DateFormat.format("MMMM dd yyyy, HH:mm", messageCalendar).toString()
        }
    }
}
