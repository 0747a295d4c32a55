package com.valtaza.file.transfer.core;

/**
 * What a {@link Transferable} carries: a file, or a list of contacts.
 */
public enum TransferableType {
    FILE,
    CONTACT
}
