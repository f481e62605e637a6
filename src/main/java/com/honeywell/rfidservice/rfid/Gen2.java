/*
 * Groups the Gen2 enums passed to reader calls: inventory session, lock type and lock target bank.
 * Session converts both ways between itself and the library's Session enum, matching constants by
 * name. The two label-based enums resolve free text by an upper-cased substring match against
 * their labels.
 */
package com.honeywell.rfidservice.rfid;


public class Gen2 {
    
    /**
     * Mirrors app.reader.Session constant by constant. A null argument throws NullPointerException
     * from the switch.
     */
    public enum Session {
        Session0,
        Session1,
        Session2,
        Session3;

        /**
         * Any library constant other than the four named here falls back to Session0.
         */
        public static Session fromLibrary(app.reader.Session session) {
            switch(session) {
                case Session0: return Session.Session0;
                case Session1: return Session.Session1;
                case Session2: return Session.Session2;
                case Session3: return Session.Session3;
                default: return Session.Session0;
            }
            
        }
        
        public static app.reader.Session toLibrary(Session session) {
            switch(session) {
                case Session0: return app.reader.Session.Session0;
                case Session1: return app.reader.Session.Session1;
                case Session2: return app.reader.Session.Session2;
                case Session3: return app.reader.Session.Session3;
                default: return app.reader.Session.Session0;
            }
            
        }
    }


    public enum LockType {
        UNLOCK("Unlock"),
        TEMPORARY_LOCK("Temporary Lock"),
        PERMANENT_LOCK("Permanent Lock");
        /**
         * Public and non-final, so assigning it changes what get and getName see for every user of
         * the constant.
         */
        public String label;

        LockType(String label) {
            this.label = label;
        }

        public String getName() {
            return label;
        }

        /**
         * Upper-cases both sides and returns the first constant, in declaration order, whose label
         * is contained in the input. For example, "permanent lock bits" yields PERMANENT_LOCK, and
         * text matching no label yields UNLOCK. A null input throws NullPointerException.
         */
        public static LockType get(String string) {
            for (LockType value : LockType.values()) {
                if (string.toUpperCase().contains(value.label.toUpperCase())) {
                    return value;
                }
            }
            return LockType.UNLOCK;
        }
    }

    public enum LockBank {
        ACCESS_PASSWORD("Access Password"),
        KILL_PASSWORD("Kill Password"),
        EPC("Epc"),
        TID("Tid"),
        USER("User");
        public String label;

        private LockBank(String label) {
            this.label = label;
        }

        public String getName() {
            return label;
        }

        /**
         * Uses the same substring rule as LockType.get. For example, "user memory" contains "USER"
         * and yields USER, and an unmatched string falls back to ACCESS_PASSWORD.
         */
        public static LockBank get(String string) {
            for (LockBank value : LockBank.values()) {
                if (string.toUpperCase().contains(value.label.toUpperCase())) {
                    return value;
                }
            }
            return LockBank.ACCESS_PASSWORD;
        }
    }
}
