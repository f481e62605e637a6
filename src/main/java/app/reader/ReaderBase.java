/*
 * Keeps a per-reader map from setting path to a Setting holding its type, default, writable flag
 * and handler. getValue and setValue look the path up and call the handler, and setValue checks
 * writability and type first. The alias methods forward to abstract operations that each reader
 * class implements. addReadListener hooks one handler onto the reader's MessageBus, and that
 * handler passes tag arrays to the registered listeners. Static fields record the port and port
 * settings of the most recently created reader and are shared by all instances.
 */
package app.reader;

import app.comm.serial.SerialPort;

import com.honeywell.rfidservice.RfidFirmwareUpdateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A reader behind a SerialPort: a registry of settings by path, each with its type, default and
 * handler, plus inventories, tag memory and firmware update. create() builds the Silion reader.
 */
public abstract class ReaderBase {

    /** Handler of a setting that can be written and read. */
    public interface ReadWriteParam {
        /**
         * Called by setValue only after the writable and type checks pass; the value it returns is
         * discarded.
         */
        Object write(Object value) throws ReaderAppException;

        Object read(Object defVal) throws ReaderAppException;
    }

    /** Handler of a setting that can only be read. */
    public abstract class ReadOnlyParam {
        /**
         * Because it is a non-static inner class, each instance needs an enclosing ReaderBase.
         */
        public abstract Object read(Object defVal) throws ReaderAppException;
    }

    public static class Setting {
        public final Class<?> type;
        public final Object defaultValue;
        public final boolean writable;
        /**
         * Must be a ReadWriteParam or a ReadOnlyParam, because getValue casts any other handler to
         * ReadOnlyParam and fails with ClassCastException.
         */
        public final Object handler;

        public Setting(Class<?> type, Object defaultValue, boolean writable, Object handler) {
            this.type = type;
            this.defaultValue = defaultValue;
            this.writable = writable;
            this.handler = handler;
        }
    }

    public static class ReaderInfo {
        public boolean hasSwitch;
        /**
         * Stays one until create copies the model's count in.
         */
        public int antennaCount = 1;
    }

    /** Settings of the port the last reader was created on ("comm/mode", ...). */
    public static Map<String, Object> settings = new HashMap<>();
    /** The port of the last reader created. */
    public static SerialPort adapter;
    /**
     * Set by create to the same port as adapter.
     */
    public static SerialPort channel;

    public ReaderInfo info = new ReaderInfo();
    public List<ReaderListener> listeners = new ArrayList<>();
    public SerialPort port;
    /**
     * Holds one entry per path; registering a path again replaces its earlier Setting.
     */
    public Map<String, Setting> params = new HashMap<>();
    /**
     * Set on the first addReadListener call, so the bus handler is installed only once per reader.
     */
    public boolean dispatching;

    /** Makes the Silion reader for the model and connects it over the port. */
    public static ReaderBase create(ReaderModel model, SerialPort port) throws ReaderAppException {
        // The same concrete class is built for every model; the model only fills info and is
        // passed on to connect.
        ReaderBase reader = new a.d.RfidReader2();
        reader.info.hasSwitch = model.hasSwitch;
        reader.info.antennaCount = model.antennaCount;
        // These static fields are overwritten on each create, so they describe only the newest
        // reader.
        adapter = port;
        channel = port;
        settings = port.settings;
        reader.connect(model, port);
        // Assigned again after connect, overriding whatever connect stored in port.
        reader.port = port;
        return reader;
    }

    public void register(String path, Class<?> type, Object defaultValue, boolean writable, Object handler) {
        this.params.put(path, new Setting(type, defaultValue, writable, handler));
    }

    /**
     * Read-write handlers are tried first; an unknown path throws PARAMS_EORROR from setting().
     */
    public Object getValue(String path) throws ReaderAppException {
        Setting setting = setting(path);
        if (setting.handler instanceof ReadWriteParam) {
            return ((ReadWriteParam) setting.handler).read(setting.defaultValue);
        }
        return ((ReadOnlyParam) setting.handler).read(setting.defaultValue);
    }

    public void setValue(String path, Object value) throws ReaderAppException {
        Setting setting = setting(path);
        // Writability is checked before type, so a read-only path reports read-only even for a
        // wrongly typed value; for example, writing /reader/version/software on an MT100Reader
        // fails here.
        if (!setting.writable || !(setting.handler instanceof ReadWriteParam)) {
            throw new ReaderAppException(ReaderAppException.ErrorCode.PARAMS_EORROR, path + " is read-only");
        }
        // Null skips the type check and reaches the handler; an Integer for a Boolean setting is
        // rejected, because isInstance does no conversion.
        if (value != null && !setting.type.isInstance(value)) {
            throw new ReaderAppException(ReaderAppException.ErrorCode.PARAMS_EORROR, path + " takes " + setting.type.getSimpleName());
        }
        ((ReadWriteParam) setting.handler).write(value);
    }

    public Setting setting(String path) throws ReaderAppException {
        Setting setting = this.params.get(path);
        if (setting == null) {
            throw new ReaderAppException(ReaderAppException.ErrorCode.PARAMS_EORROR, "Unknown parameter " + path);
        }
        return setting;
    }

    /**
     * These alias methods forward without adding any checks.
     */
    public Object paramGet(String path) throws ReaderAppException {
        return getValue(path);
    }

    public void paramSet(String path, Object value) throws ReaderAppException {
        setValue(path, value);
    }

    public TagInfo[] read(long timeout) throws ReaderAppException {
        return readTags(timeout);
    }

    public void startReading(int option) throws ReaderAppException {
        startRead(option);
    }

    public void stopReading() throws ReaderAppException {
        stop();
    }

    public short[] readTagData(TagData filter, FilterBankType bank, int address, int words) throws ReaderAppException {
        return readTagMemory(filter, bank, address, words);
    }

    public void writeTagData(TagData filter, FilterBankType bank, int address, short[] data) throws ReaderAppException {
        writeTagMemory(filter, bank, address, data);
    }

    /** Adds a listener for the tags of background reads, which the reader posts on its bus. */
    public void addReadListener(ReaderListener listener) {
        addListener(listener);
        // Only the first call installs the bus handler; later calls just add listeners, which the
        // handler still reaches because it reads the listeners field at delivery time.
        if (!this.dispatching) {
            this.dispatching = true;
            getMessageBus().handlers.add(new MessageHandler() {
                @Override
                public void handle(ResponseMessage msg) {
                    // Other payloads, such as decoded frames, errors or text, are ignored here.
                    if (msg.payload instanceof TagInfo[]) {
                        for (ReaderListener l : listeners) {
                            l.onDataReceived((TagInfo[]) msg.payload);
                        }
                    }
                }
            });
        }
    }

    public abstract void connect(ReaderModel model, SerialPort port) throws ReaderAppException;

    public abstract void close();

    public abstract MessageBus getMessageBus();

    public abstract void addListener(ReaderListener listener);

    public abstract TagInfo[] readTags(long timeout) throws ReaderAppException;

    public abstract void startRead(int option) throws ReaderAppException;

    public abstract void stop() throws ReaderAppException;

    public abstract void setAntenna(TagData filter, int antenna) throws ReaderAppException;

    public abstract void setSelectFilter(TagData filter, SelectFilter select) throws ReaderAppException;

    public abstract void writeTagMemory(TagData filter, FilterBankType bank, int address, short[] data) throws ReaderAppException;

    public abstract short[] readTagMemory(TagData filter, FilterBankType bank, int address, int words) throws ReaderAppException;

    public abstract void lockTag(TagData filter, LockOp op) throws ReaderAppException;

    /** Kills the tag with its kill password. */
    public abstract void killTag(TagData filter, int password) throws ReaderAppException;

    public abstract void updateFirmware(String path, RfidFirmwareUpdateListener listener) throws ReaderAppException;
}
