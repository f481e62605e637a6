/*
 * An immutable read plan holding antennas and a protocol, with an optional filter, tag filter and
 * option. The shorter constructors delegate to the full one, leaving absent filters null and
 * option 0. RfidDriver seeds its default plan as antenna 1, GEN2.
 */
package a.rfid;

/**
 * Antennas, protocol and filters of the driver's inventories.
 */
public class ReaderReadPlan {
    public final int[] antennas;
    public final ReaderProtocol protocol;
    public final ReaderFilter filter;
    public final ReaderTagFilter tagFilter;
    public final int option;

    public ReaderReadPlan(int[] antennas, ReaderProtocol protocol) {
        this(antennas, protocol, null, null, 0);
    }

    public ReaderReadPlan(int[] antennas, ReaderProtocol protocol, ReaderFilter filter, int option) {
        this(antennas, protocol, filter, null, option);
    }

    public ReaderReadPlan(int[] antennas, ReaderProtocol protocol, ReaderFilter filter, ReaderTagFilter tagFilter, int option) {
        this.antennas = antennas;
        this.protocol = protocol;
        this.filter = filter;
        this.tagFilter = tagFilter;
        this.option = option;
    }
}
