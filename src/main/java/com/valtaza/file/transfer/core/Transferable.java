package com.valtaza.file.transfer.core;

import java.io.Serializable;

/**
 * One item of a transfer between two devices: a {@link FileInfo} or a {@link TfContactInfo}.
 */
public interface Transferable extends Serializable {

    TransferableType getTransferType();
}
