package com.valtaza.apkextract.lib.model;

import java.io.Serializable;

/**
 * An app whose APK was exported: its package, name and version, the APK's size in bytes and the export time
 * (ms since the epoch).
 */
public class AeExportInfo implements Serializable {

    public String packageName;
    public String appName;
    public String versionName;
    public long fileSize;
    public long exportTime;
    /** Where the exported APK lies. */
    public String filePath;

    public AeExportInfo() {
    }

    public AeExportInfo(String packageName, String appName, String versionName, long fileSize, long exportTime, String filePath) {
        this.packageName = packageName;
        this.appName = appName;
        this.versionName = versionName;
        this.fileSize = fileSize;
        this.exportTime = exportTime;
        this.filePath = filePath;
    }
}
