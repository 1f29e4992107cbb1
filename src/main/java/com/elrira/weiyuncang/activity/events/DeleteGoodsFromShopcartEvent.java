/*
 * Carries one int index, set in the constructor and returned by getIndex.
 */
package com.elrira.weiyuncang.activity.events;

public class DeleteGoodsFromShopcartEvent {

    int index;

    public DeleteGoodsFromShopcartEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
