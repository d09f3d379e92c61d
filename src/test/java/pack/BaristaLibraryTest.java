package pack;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.values.Value;

/**
 * Tests the loading, linking and relinking of the unit, as the runtime joins it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
final class BaristaLibraryTest {

    /**
     * Registers a module record under its name, as the module's unit does.
     *
     * @param module the name of the module.
     * @return the registered record.
     */
    private static Value register(final String module) {
        return AbstractNativeRunner.createGlobal("BaristaLibrary__" + module, 1);
    }

    /**
     * GLOBALS is null until entry() runs; entry() then publishes the record and fills each slot
     * with the record of its module.
     *
     * @throws Exception if entry() fails.
     */
    @Test
    @Order(1)
    void loadsAndLinks() throws Exception {
        // This holds only because this test runs first and nothing has called entry() yet.
        assertNull(BaristaLibrary.GLOBALS);
        final String[] modules = {"UCharImpl", "AccessFlag", "Name", "ClassFile", "ArchiveBuilder"};
        // These are the modules' positions in the unit's order, for example AccessFlag at 7 and
        // ArchiveBuilder, the last of 61, at 60.
        final int[] slots = {0, 7, 8, 25, 60};
        final Value[] records = new Value[modules.length];
        for (int i = 0; i < modules.length; i++) {
            records[i] = register(modules[i]);
        }
        // Registration comes first so that entry() links these exact records; slots are compared
        // by identity.
        assertSame(Value.ZERO, BaristaLibrary.entry());
        assertSame(AbstractNativeRunner.getGlobal("BaristaLibrary"), BaristaLibrary.GLOBALS);
        for (int i = 0; i < modules.length; i++) {
            assertSame(records[i], BaristaLibrary.GLOBALS.get(slots[i]), modules[i]);
        }
    }

    /**
     * A second entry() replaces the record in GLOBALS; the earlier record keeps its slots.
     *
     * @throws Exception if entry() fails.
     */
    @Test
    @Order(2)
    void relinks() throws Exception {
        final Value before = register("Utils");
        BaristaLibrary.entry();
        final Value first = BaristaLibrary.GLOBALS;
        // Registering Utils again gives a new record under the same name.
        final Value after = register("Utils");
        BaristaLibrary.entry();
        // Utils is slot 4.
        assertSame(after, BaristaLibrary.GLOBALS.get(4));
        // The second entry() published a new record and left the first one's slots unchanged.
        assertSame(before, first.get(4));
    }
}
