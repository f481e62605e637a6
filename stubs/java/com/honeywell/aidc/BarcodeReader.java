package com.honeywell.aidc;

import java.util.EventListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the scanner SDK's reader handle (the maker's SDK is not served by any registry);
 * written from its callers. A claimed reader passes each menu command to the scanner and hands
 * every reply to the menu command listeners from a thread of its own a few milliseconds later, as
 * replies come over USB.
 */
public class BarcodeReader {

    public interface MenuCommandListener extends EventListener {
        void onMenuCommandResponseEvent(MenuCommandEvent event);
    }

    public interface TriggerListener extends EventListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    private final ScannerStandIn device;
    private final List<MenuCommandListener> menuListeners = new CopyOnWriteArrayList<>();
    private final List<TriggerListener> triggerListeners = new CopyOnWriteArrayList<>();
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ScannerEvents");
        thread.setDaemon(true);
        return thread;
    });
    private boolean claimed;

    BarcodeReader(ScannerStandIn device) {
        this.device = device;
    }

    public void claim() throws ScannerUnavailableException {
        if (ScannerStandIn.attached != device) {
            throw new ScannerUnavailableException("Scanner detached");
        }
        claimed = true;
    }

    public void release() {
        claimed = false;
    }

    public void close() {
        events.shutdown();
        menuListeners.clear();
        triggerListeners.clear();
    }

    public void addMenuCommandListener(MenuCommandListener listener) {
        menuListeners.add(listener);
    }

    public void addTriggerListener(TriggerListener listener) {
        triggerListeners.add(listener);
    }

    public void sendMenuCommand(String property, String command) throws UnsupportedPropertyException {
        if (!"PROPERTY_SENDMENU".equals(property)) {
            throw new UnsupportedPropertyException(property);
        }
        if (!claimed) {
            return;
        }
        for (String reply : device.onMenuCommand(command)) {
            events.execute(() -> {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
                for (MenuCommandListener listener : menuListeners) {
                    listener.onMenuCommandResponseEvent(new MenuCommandEvent(this, reply));
                }
            });
        }
    }
}
