/*
 * Builds the global table for the BaristaLibrary unit. It looks up each submodule already
 * registered with the OCaml-Java runtime under a "BaristaLibrary__" name and stores it in a fixed
 * slot. Loading the class runs the static block, which clears GLOBALS and builds the CONSTANTS
 * block through createConstants. A later call to entry creates a 61-slot global, publishes it
 * through the public GLOBALS field, and then fills slots 0 to 60 in a fixed order. Code that reads
 * slots from GLOBALS depends on entry having run, because the field is null before that.
 */
package pack;

import org.ocamljava.runtime.annotations.markers.CompiledModule;
import org.ocamljava.runtime.kernel.AbstractNativeRunner;
import org.ocamljava.runtime.kernel.Fail;
import org.ocamljava.runtime.kernel.Fatal;
import org.ocamljava.runtime.kernel.OCamlJavaModule;
import org.ocamljava.runtime.values.Value;

/**
 * Controls the initialization of the compilation unit.
 */
@CompiledModule
public final class BaristaLibrary implements OCamlJavaModule {

    /**
     * The accessor of globals.
     */
    public static Value GLOBALS;
    
    /**
     * The constants block.
     */
    private static Value CONSTANTS;
    
    /**
     * All static constants must be initialized in this method.
     */
    static {
        // GLOBALS stays null from class loading until entry assigns it, so any slot read through
        // it before entry runs would dereference null.
        GLOBALS = null;
        // CONSTANTS is built once, when the class loads. Because createConstants is public and
        // makes its own call to Value.createBlock each time, other callers can build a block of
        // the same shape without touching this field.
        CONSTANTS = createConstants();
    }

    /**
     * Initializes compilation unit constants.
     * 
     * @return the constants block.
     */
    public static Value createConstants() {
        // Passes 0 to Value.createBlock and writes nothing into the result, so the constants block
        // holds no entries set by this class.
        return Value.createBlock(0);
    }

    /**
     * Entry point of the compilation unit.
     * 
     * @return the returned value of the compilation unit. 
     * @throws Fail.Exception if a failure occurs.
     * @throws Fatal.Exception if an exception is raised at the upper level
     *          of the process.
     */
    public static Value entry() throws Fail.Exception, Fatal.Exception {
            // module holds each looked-up value only until it is stored in its slot. globals is a
            // local alias of GLOBALS, so every store below goes to the same object that GLOBALS
            // exposes.
            Value module, globals;
                  
        // Registers a global named "BaristaLibrary" with size 61, which matches the 61 stores
        // below to indices 0 through 60. Adding a submodule means raising this count as well as
        // adding a store; otherwise the new index exceeds the size requested here.
        GLOBALS = AbstractNativeRunner.createGlobal("BaristaLibrary", 61);
        // GLOBALS is assigned before any slot is filled. For the rest of this method it therefore
        // points to a table whose later slots have not yet been written here.
        globals = GLOBALS;
        
        /* 1 */
        module /* UCharImpl */ = AbstractNativeRunner.getGlobal("BaristaLibrary__UCharImpl");
        // Each step fetches one submodule by its prefixed name and writes it to the slot numbered
        // one less than the step comment. For step 1, UCharImpl lands in slot 0. Slots 0 to 7 use
        // the dedicated accessors set0 through set7.
        globals.set0(module);
        
        /* 2 */
        module /* UTF8Impl */ = AbstractNativeRunner.getGlobal("BaristaLibrary__UTF8Impl");
        // The order of the stores fixes each submodule's index. Inserting a step in the middle
        // would shift every later index that readers of GLOBALS rely on.
        globals.set1(module);
        
        /* 3 */
        module /* UTF8BufferImpl */ = AbstractNativeRunner.getGlobal("BaristaLibrary__UTF8BufferImpl");
        globals.set2(module);
        
        /* 4 */
        module /* UTF8LexerStateImpl */ = AbstractNativeRunner.getGlobal("BaristaLibrary__UTF8LexerStateImpl");
        globals.set3(module);
        
        /* 5 */
        module /* Utils */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Utils");
        globals.set4(module);
        
        /* 6 */
        module /* Version */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Version");
        globals.set5(module);
        
        /* 7 */
        module /* Consts */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Consts");
        globals.set6(module);
        
        /* 8 */
        module /* AccessFlag */ = AbstractNativeRunner.getGlobal("BaristaLibrary__AccessFlag");
        globals.set7(module);
        
        /* 9 */
        module /* Name */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Name");
        // From index 8 onward the indexed set(int, Value) replaces the numbered accessors. Step 9,
        // Name, goes to slot 8, and step 10, Descriptor, goes to slot 9.
        globals.set(8, module);
        
        /* 10 */
        module /* Descriptor */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Descriptor");
        globals.set(9, module);
        
        /* 11 */
        module /* Reference */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Reference");
        globals.set(10, module);
        
        /* 12 */
        module /* InputStream */ = AbstractNativeRunner.getGlobal("BaristaLibrary__InputStream");
        globals.set(11, module);
        
        /* 13 */
        module /* ExtendableArray */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ExtendableArray");
        globals.set(12, module);
        
        /* 14 */
        module /* InvertibleArray */ = AbstractNativeRunner.getGlobal("BaristaLibrary__InvertibleArray");
        globals.set(13, module);
        
        /* 15 */
        module /* OutputStream */ = AbstractNativeRunner.getGlobal("BaristaLibrary__OutputStream");
        globals.set(14, module);
        
        /* 16 */
        module /* ConstantPool */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ConstantPool");
        globals.set(15, module);
        
        /* 17 */
        module /* Annotation */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Annotation");
        globals.set(16, module);
        
        /* 18 */
        module /* Bootstrap */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Bootstrap");
        globals.set(17, module);
        
        /* 19 */
        module /* ByteCode */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ByteCode");
        globals.set(18, module);
        
        /* 20 */
        module /* Instruction */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Instruction");
        globals.set(19, module);
        
        /* 21 */
        module /* Signature */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Signature");
        globals.set(20, module);
        
        /* 22 */
        module /* Attribute */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Attribute");
        globals.set(21, module);
        
        /* 23 */
        module /* Field */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Field");
        globals.set(22, module);
        
        /* 24 */
        module /* Method */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Method");
        globals.set(23, module);
        
        /* 25 */
        module /* ClassTraversal */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ClassTraversal");
        globals.set(24, module);
        
        /* 26 */
        module /* ClassFile */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ClassFile");
        // Step 26, ClassFile, is stored at index 25. The index passed to set is always the step
        // number minus one, which gives a quick check when editing.
        globals.set(25, module);
        
        /* 27 */
        module /* LdcConstraint */ = AbstractNativeRunner.getGlobal("BaristaLibrary__LdcConstraint");
        globals.set(26, module);
        
        /* 28 */
        module /* ClassDefinition */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ClassDefinition");
        globals.set(27, module);
        
        /* 29 */
        module /* PackageDefinition */ = AbstractNativeRunner.getGlobal("BaristaLibrary__PackageDefinition");
        globals.set(28, module);
        
        /* 30 */
        module /* ArchiveTraversal */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ArchiveTraversal");
        globals.set(29, module);
        
        /* 31 */
        module /* XML */ = AbstractNativeRunner.getGlobal("BaristaLibrary__XML");
        // Step 31, XML, lands at index 30, the midpoint of the table. The same one-off rule
        // between step comment and index holds here as at every other step.
        globals.set(30, module);
        
        /* 32 */
        module /* Graph */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Graph");
        globals.set(31, module);
        
        /* 33 */
        module /* ControlFlow */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ControlFlow");
        globals.set(32, module);
        
        /* 34 */
        module /* Peephole */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Peephole");
        globals.set(33, module);
        
        /* 35 */
        module /* ModuleDefinition */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ModuleDefinition");
        globals.set(34, module);
        
        /* 36 */
        module /* ClassPath */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ClassPath");
        globals.set(35, module);
        
        /* 37 */
        module /* ClassLoader */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ClassLoader");
        globals.set(36, module);
        
        /* 38 */
        module /* StackState */ = AbstractNativeRunner.getGlobal("BaristaLibrary__StackState");
        globals.set(37, module);
        
        /* 39 */
        module /* Code */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Code");
        globals.set(38, module);
        
        /* 40 */
        module /* Serialization */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Serialization");
        globals.set(39, module);
        
        /* 41 */
        module /* Command */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Command");
        globals.set(40, module);
        
        /* 42 */
        module /* UTF8LineReaderImpl */ = AbstractNativeRunner.getGlobal("BaristaLibrary__UTF8LineReaderImpl");
        // Steps 42 to 61 follow the same pattern. Each lookup name is the prefix
        // "BaristaLibrary__" followed by the name written in the comment beside it.
        globals.set(41, module);
        
        /* 43 */
        module /* UTF8LineWriterImpl */ = AbstractNativeRunner.getGlobal("BaristaLibrary__UTF8LineWriterImpl");
        globals.set(42, module);
        
        /* 44 */
        module /* LineUtils */ = AbstractNativeRunner.getGlobal("BaristaLibrary__LineUtils");
        globals.set(43, module);
        
        /* 45 */
        module /* Lexer */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Lexer");
        globals.set(44, module);
        
        /* 46 */
        module /* Assembler */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Assembler");
        globals.set(45, module);
        
        /* 47 */
        module /* Assemble */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Assemble");
        globals.set(46, module);
        
        /* 48 */
        module /* Lookup */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Lookup");
        globals.set(47, module);
        
        /* 49 */
        module /* Disassembler */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Disassembler");
        globals.set(48, module);
        
        /* 50 */
        module /* Disassemble */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Disassemble");
        globals.set(49, module);
        
        /* 51 */
        module /* FlowPrinter */ = AbstractNativeRunner.getGlobal("BaristaLibrary__FlowPrinter");
        // Step 51, FlowPrinter, is stored at index 50, before Flow at 51. The lookups run strictly
        // in this listed order, one getGlobal call per slot.
        globals.set(50, module);
        
        /* 52 */
        module /* Flow */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Flow");
        globals.set(51, module);
        
        /* 53 */
        module /* GraphPrinter */ = AbstractNativeRunner.getGlobal("BaristaLibrary__GraphPrinter");
        globals.set(52, module);
        
        /* 54 */
        module /* JarGraph */ = AbstractNativeRunner.getGlobal("BaristaLibrary__JarGraph");
        globals.set(53, module);
        
        /* 55 */
        module /* ClassPrinter */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ClassPrinter");
        globals.set(54, module);
        
        /* 56 */
        module /* Print */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Print");
        globals.set(55, module);
        
        /* 57 */
        module /* CurrentVersion */ = AbstractNativeRunner.getGlobal("BaristaLibrary__CurrentVersion");
        globals.set(56, module);
        
        /* 58 */
        module /* PrintVersion */ = AbstractNativeRunner.getGlobal("BaristaLibrary__PrintVersion");
        globals.set(57, module);
        
        /* 59 */
        module /* Predefined */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Predefined");
        globals.set(58, module);
        
        /* 60 */
        module /* Manifest */ = AbstractNativeRunner.getGlobal("BaristaLibrary__Manifest");
        globals.set(59, module);
        
        /* 61 */
        module /* ArchiveBuilder */ = AbstractNativeRunner.getGlobal("BaristaLibrary__ArchiveBuilder");
        // The last store puts step 61, ArchiveBuilder, at index 60. This is the highest index
        // allowed by the size 61 given to createGlobal.
        globals.set(60, module);
        // Returns Value.ZERO as the entry point's result. The useful work of this method is the
        // side effect on GLOBALS, not the returned value.
        return Value.ZERO;

    }
    
}
