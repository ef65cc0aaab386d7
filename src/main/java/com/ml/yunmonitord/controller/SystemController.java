/*
 * Process-wide singleton that holds the server notices and the device batch for later readers; it
 * only stores what callers set and hands back the same references.
 */
package com.ml.yunmonitord.controller;

import com.ml.yunmonitord.model.DeviceBatchBean;
import com.ml.yunmonitord.model.ServerNotifyBean;

import java.util.ArrayList;

/**
 * What the server says about the system as a whole: its notices and the device batch.
 */
public class SystemController {
    private static SystemController instance;
    /**
     * Starts as an empty list so readers see no notices before the first set, while the device
     * batch starts as null.
     */
    private ArrayList<ServerNotifyBean> serverNotifyBean = new ArrayList<>();
    private DeviceBatchBean deviceBatchBean;

    public static synchronized SystemController getInstance() {
        if (instance == null) {
            instance = new SystemController();
        }
        return instance;
    }

    public void setServerNotifyBean(ArrayList<ServerNotifyBean> serverNotifyBean) {
        this.serverNotifyBean = serverNotifyBean;
    }

    public ArrayList<ServerNotifyBean> getServerNotifyBean() {
        return serverNotifyBean;
    }

    public void setDeviceBatchBean(DeviceBatchBean deviceBatchBean) {
        this.deviceBatchBean = deviceBatchBean;
    }

    public DeviceBatchBean getDeviceBatchBean() {
        return deviceBatchBean;
    }
}
