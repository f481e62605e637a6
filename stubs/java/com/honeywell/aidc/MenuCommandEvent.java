package com.honeywell.aidc;

import java.util.EventObject;

/** Stand-in for the scanner SDK's menu command response: the scanner's reply as hex text. */
public class MenuCommandEvent extends EventObject {
    private final String response;

    public MenuCommandEvent(Object source, String response) {
        super(source);
        this.response = response;
    }

    public String getMenuCommandRes() {
        return response;
    }
}
