/*
 * Shows a one-shot list dialog built from devices set beforehand and reports the tapped entry to
 * the selection listener. All setters must run before show, because show reads the current list,
 * title and flag at that moment. Later changes do not alter a dialog already shown.
 */
package com.galvevik.mpossdk.bluetooth;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Lists the given devices by name (and address, when asked) and hands the chosen one to the
 * selection listener.
 */
public class DeviceListDialog {

    public interface DeviceSelectionListener {
        void onDeviceSelected(BluetoothDevice device);
    }

    private final Context context;
    private String title;
    /**
     * Starts empty, so show without setDevices gives an empty list. setDevices copies the set into
     * a list so that each item has a stable index.
     */
    private List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
    private boolean showAddress;
    private DeviceSelectionListener listener;

    public DeviceListDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDevices(Set<BluetoothDevice> devices) {
        this.devices = new ArrayList<BluetoothDevice>(devices);
    }

    public void showAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public void setOnDeviceSelectedListener(DeviceSelectionListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] labels = new String[devices.size()];
        for (int i = 0; i < labels.length; i++) {
            BluetoothDevice device = devices.get(i);
            // With showAddress on, each label has two lines: the name, then the address. String
            // concatenation prints a missing name as "null".
            labels[i] = showAddress ? device.getName() + "\n" + device.getAddress() : device.getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped position. It matches devices because the labels were
                        // built in the same order. A listener must be set before the tap.
                        listener.onDeviceSelected(devices.get(which));
                    }
                })
                .show();
    }
}
