/*
 * Wraps a list of StorageInnerInfo. The list reference can be read with getList or replaced with
 * setList, and it is stored as passed, not copied.
 */
package com.elrira.weiyuncang.activity.events;

import com.elrira.weiyuncang.bean.StorageInnerInfo;

import java.util.List;

public class StorageEvent {

    private List<StorageInnerInfo> list;

    public StorageEvent(List<StorageInnerInfo> list) {
        this.list = list;
    }

    public List<StorageInnerInfo> getList() {
        return list;
    }

    public void setList(List<StorageInnerInfo> list) {
        this.list = list;
    }
}
