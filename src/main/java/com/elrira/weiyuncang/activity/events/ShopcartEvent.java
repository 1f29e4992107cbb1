/*
 * Pairs a message string with an operation string. Both are fixed at construction and read through
 * getMsg and getOperation; the class is not a MyEvent subtype.
 */
package com.elrira.weiyuncang.activity.events;

public class ShopcartEvent {

    private String mMsg;
    private  String mOperation;

    public ShopcartEvent(String msg,String operation) {
        mMsg=msg;
        mOperation=operation;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getOperation() {
        return mOperation;
    }
}
