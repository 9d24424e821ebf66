/*
 * The four transfer states carried by SendFileEvent; SENDING is the default when only a position
 * is given.
 */
package com.pritavel.com.acgtqmnwxp.entity.event;

public enum TransmissionType {
    SENDING,
    PROGRESS,
    SUCCESS,
    FAIL,
}
