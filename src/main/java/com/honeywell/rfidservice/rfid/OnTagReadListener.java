package com.honeywell.rfidservice.rfid;

import app.rfid.listener.TagReadListener;

/**
 * The public name of the tag listener: onTagRead(TagReadData[]) receives each batch of tags read.
 */
public interface OnTagReadListener extends TagReadListener {
}
