// Stand-in for the runtime that loads compiled units; written from the callers in this project.
package org.ocamljava.runtime.values;

/**
 * A value: a block of slots; ZERO is the immediate zero.
 */
public final class Value {

    /**
     * The immediate zero, the result of a unit's entry point.
     */
    public static final Value ZERO = new Value(0);

    /**
     * The slots of the block.
     */
    private final Value[] slots;

    /**
     * Creates a value with the given number of slots.
     *
     * @param size the number of slots.
     */
    private Value(final int size) {
        this.slots = new Value[size];
    }

    /**
     * Creates a block whose slots are all empty.
     *
     * @param size the number of slots.
     * @return the new block.
     */
    public static Value createBlock(final int size) {
        return new Value(size);
    }

    /**
     * Returns the value of a slot.
     *
     * @param index the index of the slot.
     * @return the value of the slot.
     */
    public Value get(final int index) {
        return this.slots[index];
    }

    /**
     * Sets the value of a slot.
     *
     * @param index the index of the slot.
     * @param value the new value of the slot.
     */
    public void set(final int index, final Value value) {
        this.slots[index] = value;
    }

    /**
     * Sets the value of slot 0.
     *
     * @param value the new value of the slot.
     */
    public void set0(final Value value) {
        set(0, value);
    }

    /**
     * Sets the value of slot 1.
     *
     * @param value the new value of the slot.
     */
    public void set1(final Value value) {
        set(1, value);
    }

    /**
     * Sets the value of slot 2.
     *
     * @param value the new value of the slot.
     */
    public void set2(final Value value) {
        set(2, value);
    }

    /**
     * Sets the value of slot 3.
     *
     * @param value the new value of the slot.
     */
    public void set3(final Value value) {
        set(3, value);
    }

    /**
     * Sets the value of slot 4.
     *
     * @param value the new value of the slot.
     */
    public void set4(final Value value) {
        set(4, value);
    }

    /**
     * Sets the value of slot 5.
     *
     * @param value the new value of the slot.
     */
    public void set5(final Value value) {
        set(5, value);
    }

    /**
     * Sets the value of slot 6.
     *
     * @param value the new value of the slot.
     */
    public void set6(final Value value) {
        set(6, value);
    }

    /**
     * Sets the value of slot 7.
     *
     * @param value the new value of the slot.
     */
    public void set7(final Value value) {
        set(7, value);
    }
}
