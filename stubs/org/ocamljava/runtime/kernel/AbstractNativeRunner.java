// Stand-in for the runtime that loads compiled units; written from the callers in this project.
package org.ocamljava.runtime.kernel;

import java.util.HashMap;
import java.util.Map;
import org.ocamljava.runtime.values.Value;

/**
 * Keeps the global records of the compiled units, by name.
 */
public abstract class AbstractNativeRunner {

    /**
     * The global records, by name.
     */
    private static final Map<String, Value> GLOBALS = new HashMap<>();

    /**
     * Creates a record and registers it under a name, in place of any earlier record of that
     * name.
     *
     * @param name the name of the record.
     * @param size the number of slots of the record.
     * @return the new record.
     */
    public static Value createGlobal(final String name, final int size) {
        final Value global = Value.createBlock(size);
        GLOBALS.put(name, global);
        return global;
    }

    /**
     * Returns the record registered under a name.
     *
     * @param name the name of the record.
     * @return the record, or null if none is registered under that name.
     */
    public static Value getGlobal(final String name) {
        return GLOBALS.get(name);
    }
}
