/*
 * Event carrying only an address id, read back through getId.
 */
package com.elrira.weiyuncang.activity.events;

public class AddressEvent {

    private int id;//地址id

    public AddressEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
