/*
 * Pairs an AddressInfo with a message string. Both are fixed at construction and read through
 * getmAddressInfo and getmMsg; the class does not extend MyEvent.
 */
package com.elrira.weiyuncang.activity.events;

import com.elrira.weiyuncang.entity.AddressInfo;

public class AlterAddressEvent {

    private AddressInfo mAddressInfo;
    private String mMsg;
    public AlterAddressEvent(AddressInfo mAddressInfo, String msg) {
        this.mAddressInfo = mAddressInfo;
        mMsg=msg;
    }

    public AddressInfo getmAddressInfo() {
        return mAddressInfo;
    }

    public String getmMsg() {
        return mMsg;
    }
}
