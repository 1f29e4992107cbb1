/*
 * Carries a single AddressInfo given to the constructor. There is no setter, so the reference
 * stays fixed after creation.
 */
package com.elrira.weiyuncang.activity.events;

import com.elrira.weiyuncang.entity.AddressInfo;

public class AddAddressEvent {

    private AddressInfo mAddressInfo;

    public AddAddressEvent(AddressInfo addressInfo) {
        mAddressInfo=addressInfo;
    }


    public AddressInfo getmAddressInfo() {
        return mAddressInfo;
    }
}
