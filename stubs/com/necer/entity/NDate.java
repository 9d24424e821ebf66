package com.necer.entity;

import org.joda.time.LocalDate;

/**
 * Replacement for NCalendar's NDate (NCalendar is not served by any registry): a day and its
 * lunar date.
 */
public class NDate {
    public LocalDate localDate;
    public Lunar lunar;
}
