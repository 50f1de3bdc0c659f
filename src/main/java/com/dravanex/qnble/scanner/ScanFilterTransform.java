/*
 * Static helpers that copy the criteria between the library's ScanFilter and
 * android.bluetooth.le.ScanFilter: device address, device name, service data, service UUID with
 * mask, and manufacturer data with mask. The private constructor keeps the class from being
 * instantiated.
 */
package com.dravanex.qnble.scanner;

/**
 * 转化本地的ScanFilter过滤到android系统的ScanFilter
 */
public class ScanFilterTransform {

    private ScanFilterTransform() {

    }

    public static ScanFilter buildLocalFilter(android.bluetooth.le.ScanFilter scanFilter) {
        // Every getter result is passed straight through, so null criteria in the platform filter
        // stay null in the local one.
        ScanFilter localFilter = new ScanFilter.Builder()
                .setDeviceAddress(scanFilter.getDeviceAddress())
                .setDeviceName(scanFilter.getDeviceName())
                .setServiceData(scanFilter.getServiceDataUuid(), scanFilter.getServiceData())
                .setServiceUuid(scanFilter.getServiceUuid(), scanFilter.getServiceUuidMask())
                .setManufacturerData(scanFilter.getManufacturerId(), scanFilter.getManufacturerData())
                .setManufacturerData(scanFilter.getManufacturerId(),
                        scanFilter.getManufacturerData(),
                        scanFilter.getManufacturerDataMask())
                .build();
        return localFilter;
    }

    public static android.bluetooth.le.ScanFilter buildSystemFilter(ScanFilter scanFilter) {
        android.bluetooth.le.ScanFilter.Builder builder = new android.bluetooth.le.ScanFilter.Builder()
                .setDeviceAddress(scanFilter.getDeviceAddress())
                .setDeviceName(scanFilter.getDeviceName());
        // The platform builder throws on a null service-data UUID, so service data is set only
        // when a UUID exists. Without a UUID the filter has no service-data criterion.
        if (scanFilter.getServiceDataUuid() != null) {
            builder.setServiceData(scanFilter.getServiceDataUuid(), scanFilter.getServiceData());
        }
        // The masked setManufacturerData call comes last. The platform builder keeps a single
        // manufacturer entry, so the built filter holds the id, data and mask from that call.
        android.bluetooth.le.ScanFilter systemFilter = builder
                .setServiceUuid(scanFilter.getServiceUuid(), scanFilter.getServiceUuidMask())
                .setManufacturerData(scanFilter.getManufacturerId(), scanFilter.getManufacturerData())
                .setManufacturerData(scanFilter.getManufacturerId(),
                        scanFilter.getManufacturerData(),
                        scanFilter.getManufacturerDataMask())
                .build();
        return systemFilter;
    }
}
