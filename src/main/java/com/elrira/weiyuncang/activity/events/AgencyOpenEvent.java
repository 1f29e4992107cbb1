/*
 * MyEvent subtype whose getMsg returns its own copy of the message string passed to the
 * constructor.
 */
package com.elrira.weiyuncang.activity.events;

public class AgencyOpenEvent extends MyEvent{

    private String msg;
    public AgencyOpenEvent(String msg) {
        super(msg);
        this.msg=msg;
    }

    @Override
    public String getMsg() {
        return msg;
    }
}
