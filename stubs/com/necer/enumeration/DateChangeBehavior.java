package com.necer.enumeration;

/**
 * Replacement for NCalendar's DateChangeBehavior (NCalendar is not served by any registry): why
 * the checked date changed.
 */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE
}
