/*
 * Holds one mutable static boolean shared across the process, false until set.
 */
package com.talrivel.magicsound.utils;

public final class GlobalFlags {
    public static boolean flag;
}
