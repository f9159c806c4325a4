/*
 * Holds integer ids for bindable properties; _all, id 0, is the only one.
 */
package com.bm.duducoach;

public class BR {
    public static final int _all = 0;
}
