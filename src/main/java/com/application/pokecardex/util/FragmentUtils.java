/*
 * Holds one global mutable flag, plain static and unsynchronised, that starts false and is only
 * declared here.
 */
package com.application.pokecardex.util;

/**
 * State shared by the screens while BaseActivity pops the whole back stack.
 */
public final class FragmentUtils {
    public static boolean isClearingBackStack;
}
