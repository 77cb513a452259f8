/*
 * Declares an empty final class with no fields or methods.
 */
package dev.lordeza.maru.data;

public final class ResultKt {}
