/*
 * Pairs a list of string-to-string maps with an operation string. Unlike most events here, both
 * fields have setters, so a receiver can replace them after construction. The list is stored as
 * the same reference that was passed in.
 */
package com.elrira.weiyuncang.activity.events;

import java.util.List;
import java.util.Map;

public class ShopcartChangeGoodsNumberEvent {

    private List<Map<String,String>> mMsg;
    private String mOperation;

    public ShopcartChangeGoodsNumberEvent(List<Map<String,String>> msg, String operation) {
        mMsg = msg;
        mOperation = operation;
    }

    public List<Map<String,String>> getmMsg() {
        return mMsg;
    }

    public void setmMsg(List<Map<String,String>> mMsg) {
        this.mMsg = mMsg;
    }

    public String getmOperation() {
        return mOperation;
    }

    public void setmOperation(String mOperation) {
        this.mOperation = mOperation;
    }
}
