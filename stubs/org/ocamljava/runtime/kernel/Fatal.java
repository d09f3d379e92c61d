// Stand-in for the runtime that loads compiled units; written from the callers in this project.
package org.ocamljava.runtime.kernel;

/**
 * Holds the exception thrown when an exception reaches the upper level of the process.
 */
public final class Fatal {

    /**
     * Thrown when an exception reaches the upper level of the process.
     */
    public static final class Exception extends java.lang.Exception {
    }

    /**
     * No instance.
     */
    private Fatal() {
    }
}
