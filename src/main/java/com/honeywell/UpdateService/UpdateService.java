/*
 * Runs firmware updates for RFID readers attached over USB, Bluetooth or a serial port, as a bound
 * Android service. The static entry points open and parse a firmware package with FirmwareManager,
 * check that its device types suit the request, and hand the work to the shared UpdateProcessor;
 * tryAcquire must succeed before setAdapter, setListener and startUpdate are called.
 * performRfidUpdate and performSerialOrBluetoothUpdate do the actual flashing of package sections
 * extracted to one temporary file. Outcomes reach listeners through reportResult and
 * reportFailure, which deliver on the handler's thread. onCreate builds the processor's threads
 * and forwards connect and disconnect broadcasts to it, and onDestroy stops the threads and
 * unregisters the receiver.
 */
package com.honeywell.UpdateService;

import app.comm.serial.OperationMode;
import app.reader.ReaderAppException;
import app.reader.ReaderBase;
import app.rfid.device.DeviceInfo;
import app.rfid.device.DeviceType;
import app.rfid.device.log.Log2;
import app.rfid.reader.ErrorCode;
import app.rfid.reader2.ReaderWrapper;
import app.rfid.firmware.FirmwareUtils;
import app.rfid.firmware.RfidUpdateAdapter;
import app.rfid.firmware.UpdateAdapter;
import app.rfid.firmware.UpdateListener;
import app.rfid.firmware.UpdateProcessor;
import app.firmware.FirmwareManager;
import app.firmware.FirmwareModel;
import app.firmware.FirmwareTreeNode;
import app.firmware.ItemType;
import app.uhf.api.ModuleReader;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.honeywell.rfidservice.RfidFirmwareUpdateListener;
import com.honeywell.rfidservice.rfid.RfidReader;
import com.honeywell.rfidservice.rfid.RfidReaderException;
import com.uhf.api.cls.JniModuleAPI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateService extends Service {

  /**
   * Appended to the app's external files directory, so every extracted section is written to the
   * same path and each new extraction overwrites the previous one.
   */
  private static final String TEMP_IMAGE_FILENAME = "/temp_ota.bin";
  public final LocalBinder binder = new LocalBinder();

  public HandlerThread workThread;
  public HandlerThread boundThread;
  public LocalBroadcastManager broadcastManager;

  /**
   * Created during field initialisation, so it is tied to the looper of the thread that constructs
   * the service; reportResult and reportFailure deliver callbacks on that thread.
   */
  public final Handler handler = new Handler();
  public final ConnectionReceiver receiver = new ConnectionReceiver();
  /**
   * Stays null until onCreate runs; the static start methods dereference it without a check, and
   * ConnectionReceiver ignores broadcasts while it is null.
   */
  public UpdateProcessor manager = null;

  /**
   * Returns an empty string when every requirement holds, otherwise a message. It first compares
   * the plain "base-version" property against the version named by key, then each
   * "base-version-<component>" property against that component. Both sides are lowercased before
   * comparing. Example: "base-version-baseband" = "2.0" with a reader baseband of "1.9" compares
   * below zero and returns "Expected current baseband version is 2.0 or later". A source that is
   * not an RfidVersionReader fails the cast, and that RuntimeException's message is returned
   * instead.
   */
  public final String checkBaseVersion(
    @NonNull FirmwareTreeNode node, @NonNull VersionSource source, @NonNull String key) {
    String requiredVersion = null;
    if (node.properties.containsKey("base-version")) {
      requiredVersion = node.properties.get("base-version");
    }
    if (requiredVersion != null) {
      try {
        if (FirmwareManager.compareVersionStrings(
          ((RfidVersionReader) source).getVersion(key).toLowerCase(),
          requiredVersion.toLowerCase(),
          false) < 0) {
          return "Expected current " + key + " version is " + requiredVersion + " or later";
        }
      } catch (RfidReaderException e) {
        Log2.logError(e);
        return e.getMessage();
      } catch (RuntimeException rte) {
        Log2.logError(rte);
        return rte.getMessage();
      }
    }

    // Requirements are gathered into a HashMap first, so when several components fail, the one
    // reported depends on the HashMap's iteration order.
    HashMap<String, String> subComponentRequired = new HashMap<>();
    for (Map.Entry<String, String> entry : node.properties.entrySet()) {
      if (entry.getKey().startsWith("base-version-")) {
        subComponentRequired.put(entry.getKey(), entry.getValue());
      }
    }

    for (Map.Entry<String, String> entry : subComponentRequired.entrySet()) {
      // Strips the prefix, e.g. "base-version-software" becomes "software". A component other than
      // software or baseband makes getVersion throw, and that message is returned.
      String componentKey = entry.getKey().substring("base-version-".length());
      try {
        String originalVersion = ((RfidVersionReader) source).getVersion(componentKey);
        String requiredSubVersion = entry.getValue();
        if (FirmwareManager.compareVersionStrings(
          originalVersion.toLowerCase(),
          requiredSubVersion.toLowerCase(),
          false) < 0) {
          return "Expected current " + componentKey + " version is " + entry.getValue()
            + " or later";
        }
      } catch (RfidReaderException e) {
        Log2.logError(e);
        return e.getMessage();
      } catch (RuntimeException re) {
        Log2.logError(re);
        return re.getMessage();
      }
    }

    return "";
  }

  /**
   * Uses the first top-level FIRMWARE node and returns false if there is none. It counts the E710
   * software and baseband children to scale progress. It checks every part's base versions before
   * flashing any, so a mismatch in a later part stops the run before an earlier part is written.
   * It then flashes the parts in package order and returns the result of the last part attempted.
   */
  public final boolean performRfidUpdate(
    @NonNull Context context,
    @NonNull Uri uri,
    @NonNull String imagePath,
    @NonNull RfidReader reader,
    @NonNull FirmwareModel firmwareModel,
    final RfidFirmwareUpdateListener listener) {

    FirmwareTreeNode firmwareNode = null;
    for (FirmwareTreeNode top : firmwareModel.nodes) {
      if (top.type == ItemType.FIRMWARE) {
        firmwareNode = top;
        break;
      }
    }

    if (firmwareNode == null) {
      return false;
    }

    int updateTotal = 0;
    for (FirmwareTreeNode node : firmwareNode.children) {
      switch (node.type) {
        case FIRMWARE_E710_SOFTWARE:
        case FIRMWARE_E710_BASEBAND:
          updateTotal++;
          break;

        default:
          break;
      }
    }
    final int total = updateTotal;
    // A one-element array so the anonymous listener can change it. It counts finished parts, and
    // -1 marks that a failure was reported.
    final int[] curr = { 0 };

    // Wraps the caller's listener. A finish only advances the part counter, and the caller hears
    // onUpdateFinished once at the end. Failures are forwarded at once, and progress is rescaled
    // to the whole run.
    RfidFirmwareUpdateListener westerListener = new RfidFirmwareUpdateListener() {
      @Override
      public void onUpdateFinished() {
        curr[0]++;
      }

      @Override
      public void onUpdateFailed(
        @NonNull String reason,
        @NonNull RfidFirmwareUpdateListener.FirmwareUpdateError errorCode) {
        curr[0] = -1;
        listener.onUpdateFailed(reason, errorCode);
      }

      @Override
      public void onProgressChanged(int progress) {
        // Maps a part's progress to overall progress. Example: with total 2, one part done and
        // progress 50, p = 100/2*1 + 1/2*50 = 75.
        float p = (100f / total * curr[0]) + ((1f / total) * progress);
        listener.onProgressChanged((int) p);
      }
    };

    VersionSource versionSource = null;

    try {
      // The constructor only stores the reader; versions are fetched on the first getVersion call
      // for each key.
      versionSource = new RfidVersionReader(reader);
    } catch (RfidReaderException e) {
      Log2.logError(e);
      listener.onUpdateFailed(
        e.getMessage(), RfidFirmwareUpdateListener.FirmwareUpdateError.CANNOT_GET_VERSION);
      return false;
    }

    // Pre-flight pass: software parts are checked against the "software" key and baseband parts
    // against "baseband". The first unmet requirement or runtime error aborts with false.
    for (FirmwareTreeNode node : firmwareNode.children) {
      switch (node.type) {
        case FIRMWARE_E710_SOFTWARE:
          try {
            String errorInfo = checkBaseVersion(node, versionSource, "software");
            if (errorInfo.length() > 0) {
              listener.onUpdateFailed(errorInfo,
                RfidFirmwareUpdateListener.FirmwareUpdateError.VERSION_NOT_SATISFIED);
              return false;
            }
          } catch (RuntimeException rte) {
            Log2.logError(rte);
            listener.onUpdateFailed(
              rte.getMessage(), RfidFirmwareUpdateListener.FirmwareUpdateError.INTERNAL_ERROR);
            return false;
          }
          break;

        case FIRMWARE_E710_BASEBAND:
          try {
            String errorInfo = checkBaseVersion(node, versionSource, "baseband");
            if (errorInfo.length() > 0) {
              listener.onUpdateFailed(errorInfo,
                RfidFirmwareUpdateListener.FirmwareUpdateError.VERSION_NOT_SATISFIED);
              return false;
            }
          } catch (RuntimeException rte) {
            Log2.logError(rte);
            listener.onUpdateFailed(
              rte.getMessage(), RfidFirmwareUpdateListener.FirmwareUpdateError.INTERNAL_ERROR);
            return false;
          }
          break;

        default:
          break;
      }
    }

    ReaderWrapper readerWrapper = new ReaderWrapper(reader);
    long delay = 0;
    boolean result = false;
    for (FirmwareTreeNode node : firmwareNode.children) {
      // Add a delay once an earlier part has been handled
      if (curr[0] != 0) {
        // Once a part has finished, this stays 400 for every later part and is passed to the
        // reader wrapper with each flash.
        delay = 400;
      }

      switch (node.type) {
        case FIRMWARE_E710_SOFTWARE:
          // Copies only this node's byte range (offset, length) from the package into the shared
          // temp file, replacing the previous part's image.
          if (!FirmwareUtils.copyFromUri(context, uri, imagePath, node.offset, node.length)) {
            result = false;
            // Going through the wrapper sets curr[0] to -1, which makes the check after the switch
            // stop the loop.
            westerListener.onUpdateFailed("Prepare Firmware Failure",
              RfidFirmwareUpdateListener.FirmwareUpdateError.INTERNAL_ERROR);
            break;
          }
          // Software parts are flashed through updateFirmwareWithProxy, while baseband parts below
          // use updateFirmware; both get the wrapping listener.
          result = readerWrapper.updateFirmwareWithProxy(imagePath, westerListener, true, delay);
          break;

        case FIRMWARE_E710_BASEBAND:
          if (!FirmwareUtils.copyFromUri(context, uri, imagePath, node.offset, node.length)) {
            result = false;
            westerListener.onUpdateFailed("Prepare Firmware Failure",
              RfidFirmwareUpdateListener.FirmwareUpdateError.INTERNAL_ERROR);
            break;
          }
          result = readerWrapper.updateFirmware(imagePath, westerListener, true, delay);
          break;

        default:
          break;
      }

      // Stops after any failure reported through the wrapper, whether from preparation or from the
      // reader.
      if (curr[0] < 0) {
        break;
      }
    }
    // Finishing is reported only when every counted part has reported finish. After a failure,
    // curr[0] is -1 and this never matches.
    if (curr[0] == total) {
      listener.onUpdateFinished();
    }

    return result;
  }

  /**
   * Handles only the first FIRMWARE_SILION_IH25_FOTA or FIRMWARE_SILION_SERIAL top-level node,
   * then stops. A node meant for the other interface still ends the scan, so nothing is flashed
   * and false is returned. On the Bluetooth branch, exceptions are printed and leave result false
   * with no listener callback. On the serial branch, result is true whether or not the flash
   * succeeded, because the outcome goes to the listener.
   */
  public final boolean performSerialOrBluetoothUpdate(
    @NonNull Context context,
    @NonNull Uri uri,
    @NonNull String imagePath,
    @NonNull Object device,
    @NonNull FirmwareModel firmwareModel,
    @NonNull RfidFirmwareUpdateListener listener) {

    boolean result = false;
    boolean done = false;

    for (FirmwareTreeNode node : firmwareModel.nodes) {
      switch (node.type) {
        case FIRMWARE_SILION_IH25_FOTA:
          if (!DeviceInfo.isSerial()) {
            FirmwareUtils.copyFromUri(context, uri, imagePath, node.offset, node.length);

            try {
              ReaderBase rfidReader = (ReaderBase) device;
              // The shared ReaderBase settings must hold OperationMode.Update's value under
              // "comm/mode"; any other value throws before any flashing starts.
              int operationMode = ((Integer) ReaderBase.settings.get("comm/mode")).intValue();
              if (operationMode != OperationMode.Update.value) {
                throw new ReaderAppException(ReaderAppException.ErrorCode.COMMUNICATION_DATA_EORROR,
                  "Communication mode must be Update");
              }

              try {
                rfidReader.updateFirmware(imagePath, listener);
                result = true;
              } catch (ReaderAppException e) {
                throw e;
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          done = true;
          break;

        case FIRMWARE_SILION_SERIAL:
          if (DeviceInfo.isSerial()) {
            FirmwareUtils.copyFromUri(context, uri, imagePath, node.offset, node.length);

            // Fixed serial device path passed to the native loader together with the extracted
            // image.
            String serialAddr="/dev/ttyMSM1";
            Log2.logInfo("UpdateService", "update serialAddress="+serialAddr+" path="+imagePath);
            // Progress is set to 50 before the blocking native call, and no further progress is
            // sent until the finish or failure callback.
            listener.onProgressChanged(50);
            // Converts the native return code to a ReaderError; only MT_OK_ERR counts as success.
            ModuleReader.ReaderError err= ModuleReader.ReaderError.fromCode(JniModuleAPI.FirmwareLoadFromSerialPort(serialAddr, imagePath));
            Log2.logInfo("UpdateService", "update err="+err);
            if(err==ModuleReader.ReaderError.MT_OK_ERR)
            {
              listener.onUpdateFinished();
            }
            else {
              // Looks up the ErrorCode whose moduleError matches, to get its description;
              // ERR_OTHER_ERR is used when none matches.
              ErrorCode ec=ErrorCode.ERR_OTHER_ERR;
              for(ErrorCode e: ErrorCode.values()) {
                if(e.moduleError==err) {
                  ec=e;
                  break;
                }
              }
              listener.onUpdateFailed(ec.description, RfidFirmwareUpdateListener.FirmwareUpdateError.UPGRADE_FAILURE);
            }
            result=true;
          }
          done = true;
          break;

        default:
          break;
      }

      if (done) {
        break;
      }
    }

    return result;
  }

  /**
   * A USB device type wins. Otherwise DeviceInfo.isSerial decides between serial and Bluetooth.
   */
  public final InterfaceType getInterfaceType() {
    if (DeviceInfo.deviceType == DeviceType.DEVICE_TYPE_USB) {
      return InterfaceType.USB;
    }

    if (DeviceInfo.isSerial()) {
      return InterfaceType.SERIAL;
    }

    return InterfaceType.BLUETOOTH;
  }

  public static void notifyFailure(
    UpdateService service,
    RfidFirmwareUpdateListener listener,
    RfidFirmwareUpdateListener.FirmwareUpdateError errorCode,
    String reason) {
    // Static forwarders to the instance methods, so callers that only hold the service reference
    // can use them.
    service.reportFailure(listener, errorCode, reason);
  }

  public static boolean runRfidUpdate(
    UpdateService service,
    Context context,
    Uri uri,
    String imagePath,
    RfidReader reader,
    FirmwareModel firmwareModel,
    RfidFirmwareUpdateListener listener) {
    return service.performRfidUpdate(context, uri, imagePath, reader, firmwareModel, listener);
  }

  public static boolean runSerialOrBluetoothUpdate(
    UpdateService service,
    Context context,
    Uri uri,
    String imagePath,
    Object device,
    FirmwareModel firmwareModel,
    RfidFirmwareUpdateListener listener) {
    return service.performSerialOrBluetoothUpdate(context, uri, imagePath, device, firmwareModel, listener);
  }

  /**
   * Rejects any interface other than USB. It then requires the package to list the IH45_USB device
   * type and to contain a FIRMWARE_IH45_USB section. It extracts that section to the temp file and
   * starts the processor on the file. Each failure goes through reportResult with percentage 1.
   */
  public static void startUsbUpdate(
    UpdateService service, @NonNull Uri uri, @NonNull UpdateAdapter adapter, UpdateListener listener) {

    if (InterfaceType.USB != service.getInterfaceType()) {
      service.reportResult(
        listener, 1, UpdateListener.ResultCode.DEVICE_TYPE_NOT_MATCH,
        "Device[" + service.getInterfaceType() + "] and firmware type[" + InterfaceType.USB + "] not match");
      return;
    }

    FirmwareManager util = FirmwareManager.getInstance(service.getApplicationContext());

    // The session is fully read, closed and released before any check below, so none of the early
    // returns leaves it open.
    int token = util.open(uri);
    util.parse(token);
    FirmwareModel imageInfo = util.getImageInfo(token);
    FirmwareManager.DeviceType[] types = util.getDeviceTypes(token);
    FirmwareManager.ExtractStatus status = util.getStatus(token);
    util.closeSession(token);
    util.release();

    if (imageInfo == null || imageInfo.family == null) {
      // A null listener ends the call silently here.
      if (listener == null) {
        return;
      }
      UpdateListener.ResultCode code;
      String desc;
      switch (status) {
        case INVALID_FIRMWARE:
        case EMPTY_FIRMWARE:
          code = UpdateListener.ResultCode.INVALID_FILE;
          desc = "Invalid Firmware";
          break;

        default:
          code = UpdateListener.ResultCode.IO_ERR;
          desc = "Internal Error";
          break;
      }
      service.reportResult(listener, 1, code, desc);
      return;
    }

    boolean match = false;
    for (FirmwareManager.DeviceType type : types) {
      if (type == FirmwareManager.DeviceType.IH45_USB) {
        match = true;
        break;
      }
    }

    if (!match) {
      service.reportResult(listener, 1, UpdateListener.ResultCode.INVALID_FILE, "NOT USB Firmware");
      return;
    }

    String imagePath = service.getExternalFilesDir("").getPath() + TEMP_IMAGE_FILENAME;

    ItemType target = ItemType.FIRMWARE_IH45_USB;
    FirmwareTreeNode content = null;
    // Searches each top-level node in turn and keeps the first section of the target type that is
    // found.
    for (FirmwareTreeNode top : imageInfo.nodes) {
      content = FirmwareUtils.findSection(top, target);
      if (content != null) {
        break;
      }
    }
    if (content == null) {
      service.reportResult(listener, 1, UpdateListener.ResultCode.INVALID_FILE, "Empty Content in USB Firmware");
      return;
    }

    if (FirmwareUtils.copyFromUri(service.getApplicationContext(),
      uri,
      imagePath,
      content.offset,
      content.length)) {
      // The processor must be claimed before an adapter is set. If setAdapter refuses, releaseBusy
      // frees the claim so later requests are not left reporting Busy.
      if (!service.manager.tryAcquire()) {
        service.reportResult(listener, 1, UpdateListener.ResultCode.BUSY, "Busy");
        return;
      }
      if (!service.manager.setAdapter(adapter)) {
        service.manager.releaseBusy();
        service.reportResult(listener, 1, UpdateListener.ResultCode.BUSY, "Busy");
        return;
      }

      service.manager.setListener(listener);
      // The processor receives the extracted temp file, not the original package URI.
      service.manager.startUpdate(Uri.fromFile(new File(imagePath)));
    } else {
      service.reportResult(listener, 1, UpdateListener.ResultCode.IO_ERR, "Prepare Firmware Failure");
    }
  }

  /**
   * Each failure is reported to both listener kinds: the RFID listener through reportFailure and
   * the UpdateListener through reportResult with percentage 1. On success the adapter gets the
   * parsed model and the temp path, and the processor starts on the original package URI.
   */
  public static void startRfidUpdate(final UpdateService service,
    final Context context,
    final Uri uri,
    final RfidReader reader,
    final Object serialOrBluetoothDevice,
    final UpdateListener updateListener,
    final RfidFirmwareUpdateListener listener) {

    if (reader == null || !reader.available()) {
      service.reportFailure(listener,
        RfidFirmwareUpdateListener.FirmwareUpdateError.UPGRADE_FAILURE,
        "Reader not available");
      service.reportResult(updateListener, 1, UpdateListener.ResultCode.IO_ERR, "Reader not available");
      return;
    }

    FirmwareManager util = FirmwareManager.getInstance(context);
    int token = util.open(uri);
    util.parse(token);
    FirmwareModel imageInfo = util.getImageInfo(token);
    FirmwareManager.DeviceType[] types = util.getDeviceTypes(token);
    FirmwareManager.ExtractStatus status = util.getStatus(token);
    util.closeSession(token);
    util.release();

    if (imageInfo == null || imageInfo.family == null) {
      // Returns silently only when neither listener is set; reportFailure and reportResult each
      // skip a null listener.
      if (listener == null && updateListener == null) {
        return;
      }
      UpdateListener.ResultCode code;
      String desc;
      switch (status) {
        case INVALID_FIRMWARE:
        case EMPTY_FIRMWARE:
          code = UpdateListener.ResultCode.INVALID_FILE;
          desc = "Invalid Firmware";

          service.reportFailure(listener, RfidFirmwareUpdateListener.FirmwareUpdateError.INVALID_FIRMWARE_FILE, desc);
          break;

        default:
          code = UpdateListener.ResultCode.IO_ERR;
          desc = "Internal Error";

          service.reportFailure(listener, RfidFirmwareUpdateListener.FirmwareUpdateError.INTERNAL_ERROR, desc);
          break;
      }
      service.reportResult(updateListener, 1, code, desc);
      return;
    }

    // Only the HON_RFID and SILION_RFID targets are RFID firmware
    boolean match = false;
    // No break, so the whole array is scanned; a single HON_RFID or SILION_RFID entry is enough.
    for (FirmwareManager.DeviceType type : types) {
      if (type == FirmwareManager.DeviceType.HON_RFID || type == FirmwareManager.DeviceType.SILION_RFID) {
        match = true;
      }
    }

    if (!match) {
      String desc = "NOT RFID Firmware";
      service.reportFailure(listener,
        RfidFirmwareUpdateListener.FirmwareUpdateError.NOT_RFID_FIRMWARE, desc);
      service.reportResult(updateListener, 1, UpdateListener.ResultCode.INVALID_FILE, desc);
      return;
    }

    String imagePath = service.getExternalFilesDir("").getPath() + TEMP_IMAGE_FILENAME;

    UpdateAdapter adapter = new RfidUpdateAdapter(service,
        imageInfo,
        reader,
        listener,
        context,
        imagePath,
        serialOrBluetoothDevice);
    if (service.manager.tryAcquire()) {
      if (service.manager.setAdapter(adapter)) {
        service.manager.setListener(updateListener);
        service.manager.startUpdate(uri);
      } else {
        service.manager.releaseBusy();

        String desc = "Busy";
        service.reportFailure(listener,
          RfidFirmwareUpdateListener.FirmwareUpdateError.UPGRADE_FAILURE, desc);
        service.reportResult(updateListener, 1, UpdateListener.ResultCode.BUSY, desc);
      }
    } else {
      String desc = "Busy";
      service.reportFailure(listener,
        RfidFirmwareUpdateListener.FirmwareUpdateError.UPGRADE_FAILURE, desc);
      service.reportResult(updateListener, 1, UpdateListener.ResultCode.BUSY, desc);
    }
  }

  /**
   * A null listener is ignored. If called on the handler's thread, the listener runs directly.
   * Otherwise a runnable is posted that calls this method again on that thread, where the direct
   * branch is taken. So listeners always run on the handler's thread.
   */
  public final void reportResult(
    final UpdateListener listener,
    final int percentage,
    final UpdateListener.ResultCode code,
    final String arg2) {

    if (listener == null) {
      return;
    }

    // Threads are compared by id to decide between a direct call and posting.
    long callingThreadId = Thread.currentThread().getId();
    long handlerThreadId = handler.getLooper().getThread().getId();
    if (callingThreadId == handlerThreadId) {
      listener.onResult(percentage, code, arg2);
    } else {
      handler.post(new Runnable() {
        @Override
        public void run() {
          reportResult(listener, percentage, code, arg2);
        }
      });
    }
  }

  /**
   * Same thread hand-off as reportResult, for RFID listeners: runs directly on the handler's
   * thread, otherwise reposts itself there.
   */
  public final void reportFailure(
    final RfidFirmwareUpdateListener listener,
    final RfidFirmwareUpdateListener.FirmwareUpdateError errorCode,
    final String reason) {

    if (listener == null) {
      return;
    }

    long callingThreadId = Thread.currentThread().getId();
    long handlerThreadId = handler.getLooper().getThread().getId();
    if (callingThreadId == handlerThreadId) {
      listener.onUpdateFailed(reason, errorCode);
    } else {
      handler.post(new Runnable() {
        @Override
        public void run() {
          reportFailure(listener, errorCode, reason);
        }
      });
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // The processor gets boundThread's looper for its first two loopers and workThread's for the
    // third. Both threads must be started before getLooper is called.
    boundThread = new HandlerThread("UpdateManagerBound");
    boundThread.start();
    workThread = new HandlerThread("UpdateManagerWork");
    workThread.start();
    manager = new UpdateProcessor(
      boundThread.getLooper(), boundThread.getLooper(), workThread.getLooper());

    broadcastManager = LocalBroadcastManager.getInstance(this);

    IntentFilter filter = new IntentFilter();
    filter.addAction("HON_RFID_DEV_CONNECTED");
    filter.addAction("HON_RFID_DEV_DISCONNECTED");
    // LocalBroadcastManager delivers only broadcasts sent through it within this process.
    broadcastManager.registerReceiver(receiver, filter);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // quit ends the looper, and join then waits for the thread to exit. The work thread is stopped
    // the same way, and only then is the receiver unregistered.
    boundThread.interrupt();
    boundThread.quit();
    try {
      boundThread.join();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    workThread.interrupt();
    workThread.quit();
    try {
      workThread.join();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    broadcastManager.unregisterReceiver(receiver);
  }

  /**
   * Marker type with no methods; checkBaseVersion casts it to RfidVersionReader to read versions.
   */
  public interface VersionSource {
  }

  /**
   * Caches each version after its first successful read, so repeated checks of one key during an
   * update query the reader once. A null reply is not cached and is fetched again.
   */
  public static class RfidVersionReader implements VersionSource {
    public final RfidReader reader;

    public String softwareVersion = null;
    public String basebandVersion = null;

    public RfidVersionReader(RfidReader reader) throws RfidReaderException {
      this.reader = reader;
    }

    public String getVersion(String key) throws RfidReaderException {
      String result = null;
      if ("software".equals(key)) {
        if (softwareVersion == null) {
          softwareVersion = reader.getSoftwareVersion();
        }
        result = softwareVersion;
      } else if ("baseband".equals(key)) {
        if (basebandVersion == null) {
          // The "baseband" key is answered with the reader's hardware version.
          basebandVersion = reader.getHardwareVersion();
        }
        result = basebandVersion;
      } else {
        // Any other key throws; checkBaseVersion catches this and returns the message as the
        // failure reason.
        throw new RfidReaderException("Invalid version key: " + key);
      }

      return result;
    }
  }

  public enum InterfaceType {
    BLUETOOTH,
    USB,
    SERIAL
  }

  /**
   * Lets in-process clients that bind to the service get the service instance directly.
   */
  public class LocalBinder extends Binder {
    public UpdateService getService() {
      return UpdateService.this;
    }
  }

  /**
   * Forwards the connect broadcast as message 1 and the disconnect broadcast as message 2 to the
   * processor's controlHandler. Other actions are ignored.
   */
  public class ConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      if (manager == null) {
        return;
      }

      String action = intent.getAction();
      if ("HON_RFID_DEV_CONNECTED".equals(action)) {
        manager.controlHandler.sendEmptyMessage(1);
      } else if ("HON_RFID_DEV_DISCONNECTED".equals(action)) {
        manager.controlHandler.sendEmptyMessage(2);
      }
    }
  }

}
