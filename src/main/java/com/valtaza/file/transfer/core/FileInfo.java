package com.valtaza.file.transfer.core;

import stark.common.basic.constant.FileType;

/**
 * A file to send or a file received: its name, the uri string its bytes are read from (on the sender) or
 * were written to (a file:// uri on the receiver), its kind and its size in bytes.
 */
public class FileInfo implements Transferable {

    private final String name;
    private final String uriStr;
    private final FileType fileType;
    private final long size;

    public FileInfo(String name, String uriStr, FileType fileType, long size) {
        this.name = name;
        this.uriStr = uriStr;
        this.fileType = fileType;
        this.size = size;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.FILE;
    }

    public String getName() {
        return name;
    }

    public String getUriStr() {
        return uriStr;
    }

    public FileType getFileType() {
        return fileType;
    }

    public long getSize() {
        return size;
    }
}
