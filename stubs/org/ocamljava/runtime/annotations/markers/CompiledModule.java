// Stand-in for the runtime that loads compiled units; written from the callers in this project.
package org.ocamljava.runtime.annotations.markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class as the initialization class of a compiled unit.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CompiledModule {
}
