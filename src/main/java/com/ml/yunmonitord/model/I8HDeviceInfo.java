package com.ml.yunmonitord.model;

import com.ml.yunmonitord.other.IntegerConstantResource;

public class I8HDeviceInfo {

    /** The device type as the server names it: "DVR", "NVR", "IPC", "DEC", "NVR20" or "HVR". */
    public String type;
    /** The type as an IntegerConstantResource *_DEV_TYPE value; set by typeToDVRType. */
    public int dvrType;

    public void typeToDVRType() {
        switch (String.valueOf(type)) {
            case "DVR": dvrType = IntegerConstantResource.DVR_DEV_TYPE; break;
            case "NVR": dvrType = IntegerConstantResource.NVR_DEV_TYPE; break;
            case "IPC": dvrType = IntegerConstantResource.IPCAM_DEV_TYPE; break;
            case "DEC": dvrType = IntegerConstantResource.DEC_DEV_TYPE; break;
            case "NVR20": dvrType = IntegerConstantResource.NVR20_DEV_TYPE; break;
            case "HVR": dvrType = IntegerConstantResource.HVR_DEV_TYPE; break;
            default: dvrType = IntegerConstantResource.UNKNOWN_DEV_TYPE; break;
        }
    }
}
