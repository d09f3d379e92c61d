import java.util.IdentityHashMap;
import java.util.Map;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.values.Value;
import pack.BaristaLibrary;

/**
 * The start: plays the host runtime, which runs the registration of the pack's 61 module units,
 * then calls BaristaLibrary.entry() and prints what was linked.
 */
public final class Host {

    /**
     * The names of the module units, in the order of entry()'s steps.
     */
    private static final String[] MODULES = (
        "UCharImpl UTF8Impl UTF8BufferImpl UTF8LexerStateImpl Utils Version Consts "
            + "AccessFlag Name Descriptor Reference InputStream ExtendableArray "
            + "InvertibleArray OutputStream ConstantPool Annotation Bootstrap ByteCode "
            + "Instruction Signature Attribute Field Method ClassTraversal ClassFile "
            + "LdcConstraint ClassDefinition PackageDefinition ArchiveTraversal XML Graph "
            + "ControlFlow Peephole ModuleDefinition ClassPath ClassLoader StackState Code "
            + "Serialization Command UTF8LineReaderImpl UTF8LineWriterImpl LineUtils Lexer "
            + "Assembler Assemble Lookup Disassembler Disassemble FlowPrinter Flow "
            + "GraphPrinter JarGraph ClassPrinter Print CurrentVersion PrintVersion Predefined "
            + "Manifest ArchiveBuilder").split(" ");

    /**
     * Registers the module records, links the unit and prints each slot's module.
     *
     * @param args unused.
     * @throws Exception if entry() fails.
     */
    public static void main(final String[] args) throws Exception {
        // Records are looked up by identity, so a slot maps back to the exact record that was
        // registered under each name.
        final Map<Value, String> modules = new IdentityHashMap<>();
        for (final String module : MODULES) {
            // Registration must come before entry(), so that each slot can be filled with one of
            // these records.
            modules.put(AbstractNativeRunner.createGlobal("BaristaLibrary__" + module, 0), module);
        }
        final Value result = BaristaLibrary.entry();
        // Slot numbers follow MODULES, for example 0 for UCharImpl and 60 for ArchiveBuilder. A
        // slot with no record from this map prints null.
        for (int slot = 0; slot < MODULES.length; slot++) {
            System.out.println(slot + " " + modules.get(BaristaLibrary.GLOBALS.get(slot)));
        }
        // The result is checked by identity.
        System.out.println("entry() returned Value.ZERO: " + (result == Value.ZERO));
    }
}
