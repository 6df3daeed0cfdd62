/*
 * Singleton with a private constructor and no other members, so INSTANCE is its only instance.
 */
package com.talrivel.magicsound.utils;

import org.jetbrains.annotations.NotNull;

public final class InjectorUtil {

    @NotNull
    public static final InjectorUtil INSTANCE = new InjectorUtil();

    private InjectorUtil() {
    }
}
