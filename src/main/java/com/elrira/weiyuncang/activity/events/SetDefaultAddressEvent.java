/*
 * Carries a single AddressInfo from the constructor, read through getmAddressInfo, with no setter.
 */
package com.elrira.weiyuncang.activity.events;

import com.elrira.weiyuncang.entity.AddressInfo;

public class SetDefaultAddressEvent {

    private AddressInfo mAddressInfo;

    public SetDefaultAddressEvent(AddressInfo mAddressInfo) {
        this.mAddressInfo=mAddressInfo;
    }

    public AddressInfo getmAddressInfo() {
        return mAddressInfo;
    }
}
