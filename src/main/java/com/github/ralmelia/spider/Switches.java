package com.github.ralmelia.spider;

/**
 * Returns the constant 1.
 */
public class Switches {
    public static int gateValue() {
        return 1;
    }
}
