/*
 * Describes a selection of antennas as a 10-bit mask plus a value over it: mask bits mark which
 * positions matter and value gives their required state. The constants cover two-bit fields at
 * 0x300, 0xC0, 0x0C and 0x03 and fields at 0x20 and 0x30, and the varargs constructor merges
 * several of them into one.
 */
package app.reader;

/**
 * Bitmask representing combination of antennas corresponding to their internal
 * properties.
 */
public class AntennaMask extends ProtocolData {

    /**
     * Each constant pairs a field mask with one setting of that field; the three per two-bit field
     * set it to binary 10, 00 and 11.
     */
    public static final AntennaMask MASK_1 = new AntennaMask(0x300,  0x200);
    public static final AntennaMask MASK_2 = new AntennaMask(0x300,  0x000);
    public static final AntennaMask MASK_3 = new AntennaMask(0x300,  0x300);
    static { new AntennaMask(0x300,  0x100); }

    public static final AntennaMask MASK_5 = new AntennaMask(0xC0,   0x80);
    public static final AntennaMask MASK_6 = new AntennaMask(0xC0,   0x00);
    public static final AntennaMask MASK_7 = new AntennaMask(0xC0,   0xC0);
    static { new AntennaMask(0xC0,   0x40); }

    public static final AntennaMask MASK_9 = new AntennaMask(0x20,   0x20);
    public static final AntennaMask MASK_10 = new AntennaMask(0x20,   0x00);

    public static final AntennaMask MASK_11 = new AntennaMask(0x30,   0x30);
    static { new AntennaMask(0x30,   0x10); }

    public static final AntennaMask MASK_13 = new AntennaMask(0x0C,   0x08);
    public static final AntennaMask MASK_14 = new AntennaMask(0x0C,   0x00);
    public static final AntennaMask MASK_15 = new AntennaMask(0x0C,   0x0C);
    static { new AntennaMask(0x0C,   0x04); }

    public static final AntennaMask MASK_17 = new AntennaMask(0x03,   0x02);
    public static final AntennaMask MASK_18 = new AntennaMask(0x03,   0x00);
    public static final AntennaMask MASK_19 = new AntennaMask(0x03,   0x03);
    static { new AntennaMask(0x03,   0x01); }

    /** mask */
    public final short mask;

    /** value */
    public final short value;

    /** Initialization by bitmask.
     * @param mask Mask to filter antennas.
     * @param value Value to filter antennas.
     */
    public AntennaMask(int mask, int value) {
        // Bits above bit 9 are dropped, so new AntennaMask(0x1F00, 0x1200) keeps mask 0x300 and
        // value 0x200.
        this.mask = (short)(mask & 0x03FF);
        this.value = (short)(value & 0x03FF);
    }

    /** Combine masks; later masks override the value bits they cover.
     * @param antennas mask bits[...]
     */
    public AntennaMask(AntennaMask... antennas) {
        short mask = 0;
        short value = 0;
        for (final AntennaMask antenna : antennas) {
            mask |= antenna.mask;
            // Clearing the covered bits first lets a later mask replace earlier value bits: MASK_1
            // then MASK_5 gives mask 0x3C0 and value 0x280, and adding MASK_3 raises value to
            // 0x380. With no arguments both fields stay 0.
            value = (short)((value & ~antenna.mask) | (antenna.value & antenna.mask));
        }
        this.mask = mask;
        this.value = value;
    }
}
