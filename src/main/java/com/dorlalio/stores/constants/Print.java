/*
 * Keys and values for printer settings: the print mode (off, Bluetooth or cloud), auto printing,
 * the saved Bluetooth device and address, and the cloud printer address and print-on-receive
 * setting.
 */
package com.dorlalio.stores.constants;

public class Print {
    public static final String PRINT_TYPE = "print_type";
    /**
     * Print modes stored under PRINT_TYPE: 0 closed, 1 Bluetooth, 2 cloud.
     */
    public static final int CLOSE = 0;
    public static final int OPEN_BLUE = 1;
    public static final int OPEN_CLOUD = 2;

    public static final String PRINT_AUTO = "auto";
    public static final String PRINT_BLU = "blu";
    public static final String PRINT_BLUETOOTH_DEVICE = "bluetoothDevice";
    public static final String PRINT_BLU_ADDRESS = "connect";
    /**
     * Stored in place of an address when no Bluetooth printer is connected.
     */
    public static final String PRINT_BLU_NO_ADDRESS = "no";

    public static final String PRINT_CLOUD = "cloud";
    public static final String PRINT_CLOUD_ADDRESS = "cloud_address";
    public static final String PRINT_CLOUD_RECEIVE_PRINT = "cloud_receive_print";
}
