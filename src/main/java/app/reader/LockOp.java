package app.reader;

/**
 * Gen2 lock action: which lock bits of the 10-bit payload change (mask) and what they become
 * (action). Bits by pairs from the top: kill password, access password, EPC, TID, user; in each
 * pair the first bit locks writing, the second makes it permanent.
 */
public class LockOp {
    public static final int KILL_UNLOCK = pack(0x300, 0x000);
    public static final int KILL_LOCK = pack(0x300, 0x200);
    public static final int KILL_PERMALOCK = pack(0x300, 0x300);
    public static final int ACCESS_UNLOCK = pack(0x0C0, 0x000);
    public static final int ACCESS_LOCK = pack(0x0C0, 0x080);
    public static final int ACCESS_PERMALOCK = pack(0x0C0, 0x0C0);
    public static final int EPC_UNLOCK = pack(0x030, 0x000);
    public static final int EPC_LOCK = pack(0x030, 0x020);
    public static final int EPC_PERMALOCK = pack(0x030, 0x030);
    public static final int TID_UNLOCK = pack(0x00C, 0x000);
    public static final int TID_LOCK = pack(0x00C, 0x008);
    public static final int TID_PERMALOCK = pack(0x00C, 0x00C);
    public static final int USER_UNLOCK = pack(0x003, 0x000);
    public static final int USER_LOCK = pack(0x003, 0x002);
    public static final int USER_PERMALOCK = pack(0x003, 0x003);

    public final int mask;
    public final int action;

    public LockOp(int op) {
        this.mask = (op >> 10) & 0x3FF;
        this.action = op & 0x3FF;
    }

    static int pack(int mask, int action) {
        return mask << 10 | action;
    }
}
