/*
 * A single callback that receives each batch of read tags as an array.
 */
package app.rfid.listener;

import com.honeywell.rfidservice.rfid.TagReadData;

public interface TagReadListener {
   void onTagRead(TagReadData[] tags);
}
