/*
 * Names the extra tag data a read can request: one of four memory banks, the config word, or
 * nothing. Each constant has a label for text lookup, and getBankId maps the bank constants to the
 * same bank numbers that BankInfo keys its defaults on.
 */
package com.honeywell.rfidservice.rfid;

public enum TagAdditionData {
    NONE("None"),
    RESERVED_BANK("Reserved Bank"),
    EPC_BANK("Epc Bank"),
    TID_BANK("Tid Bank"),
    USER_BANK("User Bank"),
    CONFIG_WORD("Config Word");

    public String label;

    private TagAdditionData(String label) {
        this.label = label;
    }

    public String getName() {
        return label;
    }

    /**
     * The first constant whose label is contained in the upper-cased name wins, so "read tid bank"
     * gives TID_BANK. No match gives NONE, and null throws NullPointerException.
     */
    public static TagAdditionData get(String name) {
        for (TagAdditionData data: TagAdditionData.values()) {
            if (name.toUpperCase().contains(data.label.toUpperCase())) {
                return data;
            }
        }

        return TagAdditionData.NONE;
    }

    /**
     * NONE, CONFIG_WORD and null all give -1, and the four banks give 0 to 3 in declaration order.
     */
    public static int getBankId(TagAdditionData data) {
        int bankId = -1;

        if (data == null) return bankId;

        switch (data) {
            case RESERVED_BANK:
                bankId = 0;
                break;
            case EPC_BANK:
                bankId = 1;
                break;
            case TID_BANK:
                bankId = 2;
                break;
            case USER_BANK:
                bankId = 3;
                break;
        }

        return bankId;
    }
}
