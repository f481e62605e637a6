package com.honeywell.aidc;

import java.util.EventObject;

/** Stand-in for the scanner SDK's trigger event (its callers read nothing from it). */
public class TriggerStateChangeEvent extends EventObject {
    public TriggerStateChangeEvent(Object source) {
        super(source);
    }
}
