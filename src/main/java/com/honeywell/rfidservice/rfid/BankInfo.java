/*
 * Describes the target of one tag memory bank operation: bank number, start address, block count,
 * value string and password. Every constructor except the copy constructor ends in the
 * four-argument one. That constructor fills start address and block count from a fixed table keyed
 * by bank number. from maps the TagAdditionData bank constants onto the same table, and the copy
 * constructor duplicates every field. The fields are public and have setters, so the table values
 * are only defaults that callers can override.
 */
package com.honeywell.rfidservice.rfid;

public class BankInfo {

    /**
     * Bank numbers 0 to 3 get table defaults; any other number leaves startAddr and blockcnt at 0.
     */
    public int bankID;
    public String bankValue;
    public int blockcnt;
    public String password;
    public int startAddr;


    /**
     * Leaves bankValue null and passes 6 as optMode.
     */
    public BankInfo(int bankID) {
        this(null, bankID, 6);
    }

    public BankInfo(String bankValue, int bankID) {
        this(bankValue, bankID, 6);
    }

    public BankInfo(String bankValue, int bankID, int optMode) {
        // Supplies the default password string used when the caller gives none.
        this(bankValue, bankID, optMode, "00000000");
    }

    public BankInfo(String bankValue, int bankID, int optMode, String password) {
        this.bankValue = bankValue;
        this.bankID = bankID;
        this.startAddr = 0;
        this.blockcnt = 0;
        this.password = password;
        // Defaults per bank are: 0 starts at 2 for 2 blocks, 1 starts at 2 for 6, 2 starts at 0
        // for 6, and 3 starts at 0 for 32. For example, new BankInfo(1) yields start 2 and count
        // 6.
        switch (bankID) {
            case 0:
                this.startAddr = 2;//fixed
                this.blockcnt = 2;//fixed
                break;
            case 1:
                this.startAddr = 2;//fixed
                this.blockcnt = 6;//fixed
                break;
            case 2:
                this.startAddr = 0;//fixed
                this.blockcnt = 6;//fixed
                break;
            case 3:
                this.startAddr = 0;//fixed
                this.blockcnt = 32;//fixed
                break;
            default:
                break;
        }
    }

    /**
     * Only the four bank constants have a case, so NONE and CONFIG_WORD return null. The setter
     * calls write the same values the constructor already chose for that bank number.
     */
    public static BankInfo from(TagAdditionData data) {
        switch (data) {
            case RESERVED_BANK: {
                BankInfo info = new BankInfo(0);
                info.setStartAddr(2);
                info.setBlockcnt(2);
                return info;
            }
            case EPC_BANK: {
                BankInfo info = new BankInfo(1);
                info.setStartAddr(2);
                info.setBlockcnt(6);
                return info;
            }
            case TID_BANK: {
                BankInfo info = new BankInfo(2);
                info.setStartAddr(0);
                info.setBlockcnt(6);
                return info;
            }
            case USER_BANK: {
                BankInfo info = new BankInfo(3);
                info.setStartAddr(0);
                info.setBlockcnt(32);
                return info;
            }
            default:
                return null;
        }
    }

    public int getBankID() { return bankID; }

    public String getBankValue() { return bankValue; }

    public int getBlockcnt() {return blockcnt; }

    public String getPassword() { return password; }

    public int getStartAddr() {return startAddr;}

    public void setBankID(int bankID) {this.bankID = bankID;}

    public void setBankValue(String bankValue) {this.bankValue = bankValue;}

    public void setBlockcnt(int blockcnt) { this.blockcnt = blockcnt; }

    public void setPassword(String password) {this.password = password;}

    public void setStartAddr(int startAddr) {this.startAddr = startAddr;}

    /**
     * Copies each field through its getter; the string fields end up referring to the same
     * immutable instances.
     */
    public BankInfo(BankInfo rhs) {
        this.bankID = rhs.getBankID();
        this.bankValue = rhs.getBankValue();
        this.startAddr = rhs.getStartAddr();
        this.blockcnt = rhs.getBlockcnt();
        this.password = rhs.getPassword();
    }

    /**
     * The password is left out of the returned text.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BankInfo { BankID: ");
        builder.append(bankID);
        builder.append(" StartAddress: ");
        builder.append(startAddr);
        builder.append(" BlockCount: ");
        builder.append(blockcnt);
        builder.append(" BankValue: ");
        builder.append(bankValue);
        builder.append(" }");
        return builder.toString();
    }
}
