package app.reader;

/**
 * Request parameters to be used during inventory operations.
 */
public class InventoryParams extends BaseParams {

    /** Array of antennas to perform the inventory. */
    public int[] antennas;

    /** Type of tag protocol to perform inventory. */
    public Protocol protocol;

    /** Data required to perform protocol specific operations together with tag report. */
    public TagData tagData;

    /** Filter used to filter on tag memory. */
    public BaseTagData filter;

    /** Default inventory parameters.*/
    public static final  Protocol DEFAULT_PROTOCOL = Protocol.Gen2;
    /**
     * One shared zero-length array. Having no elements, it cannot be changed through any instance
     * that holds it.
     */
    public static final  int[] EMPTY_ANTENNAS = new int[0];
    {
        // The instance initializer runs before every constructor body, so each constructor starts
        // from these defaults and may overwrite them.
        antennas = EMPTY_ANTENNAS;
        protocol = DEFAULT_PROTOCOL;
        filter = null;
    }

    /** {@code new InventoryParams()}. */
    public  InventoryParams() {
        super();
    }

    /**
     * {@code new InventoryParams(new int[]{1,2}, Protocol.Gen2)}.
     * @param antennas Array of antennas to perform the inventory.
     * @param protocol Type of tag protocol to perform inventory.
     */
    public InventoryParams(int[] antennas, Protocol protocol) {
        super();
        // Keeps the caller's array itself, so later changes to it show up here. A null stays null.
        this.antennas = antennas;
        this.protocol = protocol;
    }

    /**
     * @param antennas Array of antennas to perform the inventory, copied; null means none.
     * @param protocol Type of tag protocol to perform inventory.
     * @param tagData Pre-filled TagData structure used during inventory.
     * @param filter Filter used to filter on tag memory.
     * @param timeout Timeout passed to the base parameters.
     */

    public InventoryParams(int[] antennas, Protocol protocol, TagData tagData, BaseTagData filter,int timeout) {
        super(timeout);
        // Only this constructor copies the array and turns null into EMPTY_ANTENNAS.
        this.antennas = antennas == null ? EMPTY_ANTENNAS : (int[])antennas.clone();
        this.protocol = protocol;
        this.tagData = tagData;
        this.filter = filter;
    }


    public InventoryParams(int[] antennas) {
        super();
        // The array is kept by reference. The protocol is set to the same default the initializer
        // already applied.
        this.antennas = antennas;
        this.protocol = DEFAULT_PROTOCOL;
    }
}
