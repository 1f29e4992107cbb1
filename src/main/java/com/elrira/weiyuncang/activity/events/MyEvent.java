/*
 * Base event holding a message and an optional payload object. The one-argument constructor leaves
 * the object null.
 */
package com.elrira.weiyuncang.activity.events;

public class MyEvent {
    private String msg;
    private Object object;

    public MyEvent(String msg, Object object) {
        this.object = object;
        this.msg = msg;
    }

    public MyEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public Object getObject() {
        return object;
    }

}
