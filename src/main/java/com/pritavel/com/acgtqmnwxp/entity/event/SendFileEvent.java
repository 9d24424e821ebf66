/*
 * Reports the state of a file transfer and, where given, a list position. The int-only constructor
 * sets the type to SENDING, and the type-only constructor leaves position at -1. Neither field
 * changes after construction.
 */
package com.pritavel.com.acgtqmnwxp.entity.event;

public class SendFileEvent {
    private int position = -1;
    private final TransmissionType type;

    public SendFileEvent(int position){
        this.type = TransmissionType.SENDING;
        this.position=position;
    }
    public SendFileEvent(int position,TransmissionType type){
        this.type = type;
        this.position=position;
    }

    public SendFileEvent(TransmissionType type){
        this.type=type;
    }

    public int getPosition() {
        return position;
    }

    public TransmissionType getType() {
        return type;
    }
}
