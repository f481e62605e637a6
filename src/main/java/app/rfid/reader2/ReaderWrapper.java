/*
 * Wraps an RfidReader and routes configuration and firmware requests to lower layers.
 * applyFreqHopTable and applyRegion call a ReaderCommands target directly. For other targets they
 * look up doSetFreqHopTable or doSetRegion by reflection, first among the target class's own
 * declared methods, then among its public ones. The two firmware update methods adapt a
 * RfidFirmwareUpdateListener into an OperationListener and hand it to the reader's raw
 * AbstractRfidReader, optionally after a blocking delay. getChipType reads the chip model from
 * that raw reader's core.
 */
package app.rfid.reader2;

import app.rfid.ChipType;
import app.rfid.device.log.Log2;
import app.rfid.listener.OperationListener;

import com.honeywell.rfidservice.RfidFirmwareUpdateListener;
import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.RfidReader;
import com.honeywell.rfidservice.rfid.RfidReaderException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class ReaderWrapper {
   /**
    * Every method reads isHonReader, isCreated or rawReader from this reader; the field is final
    * and never replaced.
    */
   public final RfidReader reader;

   public ReaderWrapper(RfidReader reader) {
      this.reader = reader;
   }

   /**
    * For a target that is not a ReaderCommands, an RfidReaderException from the target is logged
    * and rethrown, and other failures from the target's first invocation are rethrown wrapped in a
    * RuntimeException.
    */
   public void applyFreqHopTable(Object target, List<Integer> frequencies) throws RfidReaderException {
      if(target instanceof ReaderCommands) {
         ((ReaderCommands)target).doSetFreqHopTable(frequencies);
      } else {
         try {
            // getDeclaredMethod sees methods of any access declared on the target's exact class
            // but not inherited ones, and setAccessible lets a private one be invoked. A null
            // target throws NullPointerException at getClass.
            Method method = target.getClass().getDeclaredMethod("doSetFreqHopTable", new Class[]{List.class});
            method.setAccessible(true);
            method.invoke(target, new Object[]{frequencies});
            return;
         } catch (NoSuchMethodException | IllegalAccessException e) {
            // retried below
         } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RfidReaderException) {
               Log2.error("Reader", "RfidReaderException: " + cause.getMessage());
               throw (RfidReaderException) cause;
            }
            throw new RuntimeException(cause);
         }

         try {
            // getMethod finds public methods including inherited ones, so it covers a
            // doSetFreqHopTable defined in a superclass.
            Method method = target.getClass().getMethod("doSetFreqHopTable", new Class[]{List.class});
            method.setAccessible(true);
            method.invoke(target, new Object[]{frequencies});
         } catch (NoSuchMethodException e) {
            // a target without this method is silently ignored
         } catch (IllegalAccessException e) {
            Log2.error("Reader", "IllegalAccessException: " + e.getMessage());
         } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RfidReaderException) {
               Log2.error("Reader", "RfidReaderException: " + cause.getMessage());
               throw (RfidReaderException) cause;
            }
            throw new RuntimeException(cause);
         }
      }

   }

   public void applyRegion(Object target, Region region) throws RfidReaderException {
      // A ReaderCommands target receives setRegion2, while the reflective path looks for a method
      // named doSetRegion taking a Region.
      if(target instanceof ReaderCommands) {
         ((ReaderCommands)target).setRegion2(region);
      } else {
         // Try the declared method first, then fall back to a public one
         try {
            Method method = target.getClass().getDeclaredMethod("doSetRegion", new Class[]{Region.class});
            method.setAccessible(true);
            method.invoke(target, new Object[]{region});
            return;
         } catch (NoSuchMethodException | IllegalAccessException e) {
            // retried below
         } catch (InvocationTargetException e) {
            // The target's own RfidReaderException is logged and rethrown as is; any other
            // exception thrown inside the method becomes a RuntimeException wrapping it.
            Throwable cause = e.getCause();
            if (cause instanceof RfidReaderException) {
               Log2.error("Reader", "RfidReaderException: " + cause.getMessage());
               throw (RfidReaderException) cause;
            }
            throw new RuntimeException(cause);
         }

         try {
            // Unlike applyFreqHopTable, a target with no doSetRegion at all is logged as an error
            // rather than ignored; the call still returns normally.
            Method method = target.getClass().getMethod("doSetRegion", new Class[]{Region.class});
            method.setAccessible(true);
            method.invoke(target, new Object[]{region});
         } catch (NoSuchMethodException e) {
            Log2.error("Reader", "NoSuchMethodException: " + e.getMessage());
         } catch (IllegalAccessException e) {
            Log2.error("Reader", "IllegalAccessException: " + e.getMessage());
         } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RfidReaderException) {
               Log2.error("Reader", "RfidReaderException: " + cause.getMessage());
               throw (RfidReaderException) cause;
            }
            throw new RuntimeException(cause);
         }
      }

   }

   /**
    * Returns false without sleeping when isHonReader() is false. Otherwise reader.rawReader must be an
    * AbstractRfidReader, or the cast throws. delayMillis blocks the calling thread, and an
    * interrupt prints a stack trace, keeps the interrupt flag set and returns false without starting the update.
    */
   public boolean updateFirmware(final String path, final RfidFirmwareUpdateListener listener, boolean force, long delayMillis) {
      // Maps core events to the firmware listener: completion to onUpdateFinished, progress to a
      // percentage, and every message to onUpdateFailed with UPGRADE_FAILURE.
      OperationListener callback = new OperationListener() {
         @Override
         public void onDone() {
            listener.onUpdateFinished();
         }

         @Override
         public void onProgress(long done, long total) {
            // The percentage is done divided by one hundredth of total, in whole steps: done 1250
            // of total 5000 gives 1250 / 50 = 25.
            listener.onProgressChanged((int)(done / (total / 100L)));
         }

         @Override
         public void onMessage(String message) {
            listener.onUpdateFailed(message, RfidFirmwareUpdateListener.FirmwareUpdateError.UPGRADE_FAILURE);
         }
      };

      boolean result;
      if(!reader.isHonReader()) {
         result = false;
      } else {
         AbstractRfidReader rawReader = (AbstractRfidReader)reader.rawReader;
         if (delayMillis > 0L) {
            try {
               Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
               e.printStackTrace();
               Thread.currentThread().interrupt();
               return false;
            }
         }
         // readAsync decides how the update runs. In BleReader it refuses when the port is not in
         // update mode, and otherwise it calls the core's updateFirmwareBle.
         result = rawReader.readAsync(path, callback, force);
      }

      return result;
   }

   /**
    * Same listener mapping, isHonReader gating and delay as updateFirmware. The update goes
    * straight to the core's updateFirmware with a ReaderCallbackAdapter, so any check made in the
    * raw reader's readAsync is skipped.
    */
   public boolean updateFirmwareWithProxy(String path, RfidFirmwareUpdateListener listener, boolean force, long delayMillis) {
      OperationListener callback = new OperationListener() {
         @Override
         public void onDone() {
            listener.onUpdateFinished();
         }

         @Override
         public void onProgress(long done, long total) {
            listener.onProgressChanged((int)(done / (total / 100L)));
         }

         @Override
         public void onMessage(String message) {
            listener.onUpdateFailed(message, RfidFirmwareUpdateListener.FirmwareUpdateError.UPGRADE_FAILURE);
         }
      };

      boolean result;
      if(!reader.isHonReader()) {
         result = false;
      } else {
         // As in updateFirmware, a raw reader that is not an AbstractRfidReader makes this cast
         // throw ClassCastException.
         AbstractRfidReader rawReader = (AbstractRfidReader)reader.rawReader;
         if (delayMillis > 0L) {
            try {
               Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
               e.printStackTrace();
               Thread.currentThread().interrupt();
               return false;
            }
         }
         result = rawReader.core.updateFirmware(path, new ReaderCallbackAdapter(rawReader, callback), force);
      }

      return result;
   }

   /**
    * UNKNOWN when reader.isCreated() is false. Any raw reader other than an AbstractRfidReader is reported
    * as SILION.
    */
   public ChipType getChipType() {
      ChipType type;
      if(reader.isCreated()) {
         RfidReader2 rawReader = reader.rawReader;
         if(rawReader instanceof AbstractRfidReader) {
            // The same core chip model that BleReader uses to choose its frequency table.
            type = ((AbstractRfidReader)rawReader).core.getChipModel();
         } else {
            type = ChipType.SILION;
         }
      } else {
         type = ChipType.UNKNOWN;
      }

      return type;
   }
}
