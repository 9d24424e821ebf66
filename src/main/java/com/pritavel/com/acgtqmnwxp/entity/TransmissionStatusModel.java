package com.pritavel.com.acgtqmnwxp.entity;

import com.pritavel.com.acgtqmnwxp.entity.event.TransmissionType;

/**
 * The state of one file of a send: its position in the list, its stage and, while it is
 * sending, the percentage done.
 */
public class TransmissionStatusModel {
    private final int pos;
    private final TransmissionType type;
    private final int progress;

    /**
     * For stages without a percentage; progress becomes 0.
     */
    public TransmissionStatusModel(int pos, TransmissionType type) {
        this(pos, type, 0);
    }

    /**
     * progress is stored as given; nothing limits it to 0..100.
     */
    public TransmissionStatusModel(int pos, TransmissionType type, int progress) {
        this.pos = pos;
        this.type = type;
        this.progress = progress;
    }

    public TransmissionType getType() {
        return type;
    }

    public int getProgress() {
        return progress;
    }
}
