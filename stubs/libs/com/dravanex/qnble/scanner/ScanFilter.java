// Stand-in for the QN scale SDK class com.dravanex.qnble.scanner.ScanFilter (a back-port of
// android.bluetooth.le.ScanFilter), which no registry serves: the conditions of a scan filter,
// turned into the system's filter by ScanFilterTransform.
package com.dravanex.qnble.scanner;

import android.os.ParcelUuid;

public class ScanFilter {

    private final String deviceName;
    private final String deviceAddress;
    private final ParcelUuid serviceUuid;
    private final ParcelUuid serviceUuidMask;
    private final ParcelUuid serviceDataUuid;
    private final byte[] serviceData;
    private final int manufacturerId;
    private final byte[] manufacturerData;
    private final byte[] manufacturerDataMask;

    private ScanFilter(Builder builder) {
        deviceName = builder.deviceName;
        deviceAddress = builder.deviceAddress;
        serviceUuid = builder.serviceUuid;
        serviceUuidMask = builder.serviceUuidMask;
        serviceDataUuid = builder.serviceDataUuid;
        serviceData = builder.serviceData;
        manufacturerId = builder.manufacturerId;
        manufacturerData = builder.manufacturerData;
        manufacturerDataMask = builder.manufacturerDataMask;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public ParcelUuid getServiceUuid() {
        return serviceUuid;
    }

    public ParcelUuid getServiceUuidMask() {
        return serviceUuidMask;
    }

    public ParcelUuid getServiceDataUuid() {
        return serviceDataUuid;
    }

    public byte[] getServiceData() {
        return serviceData;
    }

    /**
     * -1 when the filter has no manufacturer data.
     */
    public int getManufacturerId() {
        return manufacturerId;
    }

    public byte[] getManufacturerData() {
        return manufacturerData;
    }

    public byte[] getManufacturerDataMask() {
        return manufacturerDataMask;
    }

    public static final class Builder {

        private String deviceName;
        private String deviceAddress;
        private ParcelUuid serviceUuid;
        private ParcelUuid serviceUuidMask;
        private ParcelUuid serviceDataUuid;
        private byte[] serviceData;
        private int manufacturerId = -1;
        private byte[] manufacturerData;
        private byte[] manufacturerDataMask;

        public Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        /**
         * The address is not checked here, while android.bluetooth.le.ScanFilter.Builder throws
         * IllegalArgumentException for an invalid address.
         */
        public Builder setDeviceAddress(String deviceAddress) {
            this.deviceAddress = deviceAddress;
            return this;
        }

        public Builder setServiceUuid(ParcelUuid serviceUuid, ParcelUuid uuidMask) {
            this.serviceUuid = serviceUuid;
            this.serviceUuidMask = uuidMask;
            return this;
        }

        /**
         * A null UUID is accepted here, while Android's builder throws IllegalArgumentException
         * for it.
         */
        public Builder setServiceData(ParcelUuid serviceDataUuid, byte[] serviceData) {
            this.serviceDataUuid = serviceDataUuid;
            this.serviceData = serviceData;
            return this;
        }

        public Builder setManufacturerData(int manufacturerId, byte[] manufacturerData) {
            return setManufacturerData(manufacturerId, manufacturerData, null);
        }

        /**
         * Nothing is checked here, while Android's builder throws IllegalArgumentException in
         * three cases: a negative id with data, a mask without data, or a mask whose length
         * differs from the data's.
         */
        public Builder setManufacturerData(int manufacturerId, byte[] manufacturerData, byte[] manufacturerDataMask) {
            this.manufacturerId = manufacturerId;
            this.manufacturerData = manufacturerData;
            this.manufacturerDataMask = manufacturerDataMask;
            return this;
        }

        public ScanFilter build() {
            return new ScanFilter(this);
        }
    }
}
