/*
 * Holds one message string, set in the constructor and read through getMsg.
 */
package com.elrira.weiyuncang.activity.events;

public class CoverLayerAnimEvent {

    String msg;

    public CoverLayerAnimEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
