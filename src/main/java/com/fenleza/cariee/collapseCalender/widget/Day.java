/*
 * Holds a year, a 0-based month and a day of the month, and compares them by value so a cell's day
 * can be matched with the selected day and today. hashCode folds the same three fields together,
 * so equal days hash alike.
 */
package com.fenleza.cariee.collapseCalender.widget;

/**
 * One calendar day; month is 0-based, as in java.util.Calendar.
 */
public class Day {
    private final int year;
    private final int month;
    private final int day;

    public Day(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Day && ((Day) other).year == year && ((Day) other).month == month && ((Day) other).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
