package com.pritavel.com.acgtqmnwxp.entity;

/**
 * Posted when an alarm has been saved; the alarm screen reloads and restarts ClockService.
 */
public class ClockAddEvent {

    /**
     * It carries no data; the event type alone triggers the reload.
     */
    public ClockAddEvent() {

    }
}
