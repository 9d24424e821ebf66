package com.necer.enumeration;

/**
 * Replacement for NCalendar's CheckModel (NCalendar is not served by any registry): how days are
 * checked. Single-default-checked keeps one day checked, today at first.
 */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED
}
