/*
 * Models an outcome as one of three nested kinds: Success carrying a value that may be null, Error
 * carrying a non-null Exception, or the Loading singleton. Success and Error give value equality
 * on their payload and their own toString; Loading keeps identity equality and falls back to the
 * base toString, which picks its text by checking the concrete kind.
 */
package dev.lordeza.maru.data;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<R> {

    public Result() {
    }

    public static final class Success<T> extends Result<T> {

        private final T data;

        public Success(T data) {
            super();
            this.data = data;
        }

        public final T getData() {
            return data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Success)) return false;

            Success success = (Success) other;
            if (!Intrinsics.areEqual(data, success.data)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Null data hashes to 0, in line with the null-tolerant comparison in equals.
            return data == null ? 0 : data.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + data + ')';
        }

    }

    public static final class Error<T> extends Result<T> {

        private final Exception exception;

        public Error(Exception exception) {
            super();
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final Exception getException() {
            return exception;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Error)) return false;

            Error error = (Error) other;
            if (!Intrinsics.areEqual(exception, error.exception)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Error(exception=" + exception + ')';
        }

    }

    public static final class Loading extends Result {

        /**
         * Shared instance; the base toString recognises Loading only by equality with this object.
         */
        public final static Loading INSTANCE = new Loading();

        public Loading() {
            super();
        }

    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        if (this instanceof Success) {
            out.append("Success[data=").append(((Success) this).getData()).append(']');
        } else if (this instanceof Error) {
            out.append("Error[exception=").append(((Error) this).getException()).append(']');
        } else if (Intrinsics.areEqual(this, Loading.INSTANCE)) {
            out.append("Loading");
        } else {
            // Reached by any other subclass that does not override toString.
            throw new NoWhenBranchMatchedException();
        }
        return out.toString();
    }

}
