// Stand-in for the runtime that loads compiled units; written from the callers in this project.
package org.ocamljava.runtime.kernel;

/**
 * Holds the exception thrown when a failure occurs in a unit.
 */
public final class Fail {

    /**
     * Thrown when a failure occurs in a unit.
     */
    public static final class Exception extends java.lang.Exception {
    }

    /**
     * No instance.
     */
    private Fail() {
    }
}
