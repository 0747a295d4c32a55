package com.valtaza.file.transfer.core;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

/**
 * Contacts sent as one item (a copy of the list given, taken when the item is made).
 */
public class TfContactInfo implements Transferable {

    private final ArrayList<ContactInfo> contactInfoList;

    public TfContactInfo(List<ContactInfo> contactInfoList) {
        this.contactInfoList = contactInfoList == null ? new ArrayList<>() : new ArrayList<>(contactInfoList);
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.CONTACT;
    }

    public List<ContactInfo> getContactInfoList() {
        return contactInfoList;
    }
}
