package com.honeywell.rfidservice.rfid;

/**
 * Inventory work mode: the Gen2 session, the Q value, the inventory flag (0 A, 1 B, 2 A and B)
 * and the baseband speed index (1 to 8).
 */
public class WorkMode {
    public Gen2.Session session;
    public int q;
    public int inventoryFlag;
    public int baseBandSpeed;

    public WorkMode(Gen2.Session session, int q, int inventoryFlag, int baseBandSpeed) {
        this.session = session;
        this.q = q;
        this.inventoryFlag = inventoryFlag;
        this.baseBandSpeed = baseBandSpeed;
    }
}
