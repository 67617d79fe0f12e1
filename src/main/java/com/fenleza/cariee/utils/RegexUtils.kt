package com.fenleza.cariee.utils

object RegexUtils {
    fun isOnlyNumbers(text: String): Boolean = text.matches(Regex("\\d+"))

    /** A date of birth typed as MM-dd-yyyy. */
    fun isValidDob(text: String): Boolean = text.matches(Regex("(0[1-9]|1[0-2])-(0[1-9]|[12]\\d|3[01])-\\d{4}"))

    /** Letters and single inner spaces, no leading, trailing or double space. */
    fun isValidStringWithoutMiddleSpace(text: String): Boolean = text.matches(Regex("[A-Za-z]+( [A-Za-z]+)*"))

    fun isValidEmail(text: String): Boolean = text.matches(Regex("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+"))
}
