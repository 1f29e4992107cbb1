/*
 * Keeps a single static String shared across the process, with static accessors.
 */
package com.elrira.weiyuncang.entity;

public class TargetType {
    public static String target;

    public static String getTarget() {
        return target;
    }

    public static void setTarget(String target) {
        TargetType.target = target;
    }
}
