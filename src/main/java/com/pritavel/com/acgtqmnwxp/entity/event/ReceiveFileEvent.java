/*
 * Carries one info string fixed at construction; there is no setter.
 */
package com.pritavel.com.acgtqmnwxp.entity.event;

public class ReceiveFileEvent {
    private final String info;

    public ReceiveFileEvent(String info){
        this.info = info;
    }

    public String getInfo(){
        return info;
    }
}
