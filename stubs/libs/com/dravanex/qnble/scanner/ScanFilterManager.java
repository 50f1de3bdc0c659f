// Stand-in for the QN scale SDK class com.dravanex.qnble.scanner.ScanFilterManager, which no
// registry serves: the scan filters in force (none by default, so the system reports every
// advertising device and ScaleBleUtils picks the scales).
package com.dravanex.qnble.scanner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScanFilterManager {

    private static final ScanFilterManager INSTANCE = new ScanFilterManager();

    private final List<ScanFilter> filters = new CopyOnWriteArrayList<>();

    private ScanFilterManager() {
    }

    public static ScanFilterManager getInstance() {
        return INSTANCE;
    }

    /**
     * The live list; filters added to it apply from the next scan start.
     */
    public List<ScanFilter> getFilters() {
        return filters;
    }
}
