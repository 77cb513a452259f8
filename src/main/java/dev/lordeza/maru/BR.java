/*
 * Holds the data binding field ids; only _all is declared.
 */
package dev.lordeza.maru;

/**
 * The binding field ids that the data binding compiler generates; `_all` marks every field dirty.
 */
public class BR {
    public static final int _all = 0;
}
