/*
 * Has no fields; an instance carries meaning only through its type.
 */
package com.pritavel.com.acgtqmnwxp.entity.event;

public class RefreshEvent {

    public RefreshEvent(){

    }
}
