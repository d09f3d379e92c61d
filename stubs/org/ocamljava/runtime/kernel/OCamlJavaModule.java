// Stand-in for the runtime that loads compiled units; written from the callers in this project.
package org.ocamljava.runtime.kernel;

/**
 * Type of the initialization class of a compiled unit.
 */
public interface OCamlJavaModule {
}
