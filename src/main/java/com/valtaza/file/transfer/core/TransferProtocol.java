package com.valtaza.file.transfer.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

/**
 * The wire format of a transfer (the project's own): the sending device listens on {@link #PORT}; the
 * receiving device, which scanned the sender's IP from its QR code, connects. Over that TCP connection
 * (all numbers big-endian, strings as {@link DataOutputStream#writeUTF}):
 * <pre>
 * sender:   int MAGIC, int count
 *           then count items, each:
 *             byte KIND_FILE,    UTF name, UTF fileType (FileType name), long declared size,
 *                                chunks: (int length &gt; 0, length bytes)*, int 0
 *             byte KIND_CONTACT, int n, n × (UTF name, UTF phone)
 * receiver: byte ACK after each item it has stored
 * </pre>
 * The receiver also opens and closes one connection to {@link #CHECK_PORT} first, which the send screen
 * waits for (FileSendServerTask).
 */
public final class TransferProtocol {

    /** The port the sender's transfer server listens on: the system property "transfer.port", else 8899. */
    public static final int PORT = Integer.getInteger("transfer.port", 8899);
    /** The port of the send screen's connection check. */
    public static final int CHECK_PORT = 8898;
    public static final int MAGIC = 0x56544631; // "VTF1"
    public static final byte KIND_FILE = 1;
    public static final byte KIND_CONTACT = 2;
    public static final byte ACK = 1;
    public static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int CHUNK = 64 * 1024;

    private TransferProtocol() {
    }

    /** Writes one item; a FILE's bytes are read from its uri string (content://, file:// or a plain path). */
    static void writeItem(Context context, DataOutputStream out, Transferable item) throws IOException {
        if (item.getTransferType() == TransferableType.CONTACT) {
            List<ContactInfo> contacts = ((TfContactInfo) item).getContactInfoList();
            out.writeByte(KIND_CONTACT);
            out.writeInt(contacts.size());
            for (ContactInfo contact : contacts) {
                out.writeUTF(nonNull(contact.getName()));
                out.writeUTF(nonNull(contact.getPhone()));
            }
            out.flush();
            return;
        }
        FileInfo file = (FileInfo) item;
        out.writeByte(KIND_FILE);
        out.writeUTF(nonNull(file.getName()));
        out.writeUTF(file.getFileType() == null ? "" : file.getFileType().name());
        out.writeLong(file.getSize());
        byte[] buf = new byte[CHUNK];
        try (InputStream in = open(context, file.getUriStr())) {
            int n;
            while ((n = in.read(buf)) > 0) {
                out.writeInt(n);
                out.write(buf, 0, n);
            }
        }
        out.writeInt(0);
        out.flush();
    }

    /** Reads one item; a FILE's bytes are stored under dir, and the item names that file by a file:// uri. */
    static Transferable readItem(DataInputStream in, File dir) throws IOException {
        byte kind = in.readByte();
        if (kind == KIND_CONTACT) {
            int n = in.readInt();
            List<ContactInfo> contacts = new ArrayList<>(Math.max(0, n));
            for (int i = 0; i < n; i++) {
                ContactInfo contact = new ContactInfo();
                contact.setName(in.readUTF());
                contact.setPhone(in.readUTF());
                contacts.add(contact);
            }
            return new TfContactInfo(contacts);
        }
        if (kind != KIND_FILE) {
            throw new IOException("unknown item kind " + kind);
        }
        String name = in.readUTF();
        String typeName = in.readUTF();
        in.readLong();
        FileType type = null;
        for (FileType t : FileType.values()) {
            if (t.name().equals(typeName)) {
                type = t;
            }
        }
        File target = uniqueFile(new File(dir, type == null ? "OTHER" : type.name()), safeName(name));
        long written = 0;
        byte[] buf = new byte[CHUNK];
        try (OutputStream out = new FileOutputStream(target)) {
            int len;
            while ((len = in.readInt()) > 0) {
                int left = len;
                while (left > 0) {
                    int n = in.read(buf, 0, Math.min(buf.length, left));
                    if (n < 0) {
                        throw new IOException("connection closed in the middle of a file");
                    }
                    out.write(buf, 0, n);
                    left -= n;
                    written += n;
                }
            }
        } catch (IOException e) {
            // A file cut off by the sender is not kept.
            target.delete();
            throw e;
        }
        return new FileInfo(target.getName(), Uri.fromFile(target).toString(), type, written);
    }

    static InputStream open(Context context, String uriStr) throws IOException {
        if (TextUtils.isEmpty(uriStr)) {
            throw new IOException("no file");
        }
        Uri uri = Uri.parse(uriStr);
        if (uri.getScheme() == null) {
            return new FileInputStream(uriStr);
        }
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uriStr);
        }
        return in;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static String safeName(String name) {
        String s = name == null ? "" : name.replace('/', '_').replace('\\', '_').trim();
        if (s.isEmpty() || s.equals(".") || s.equals("..")) {
            s = "file";
        }
        return s;
    }

    /** dir/name, or dir/base(1).ext, base(2).ext … when that exists; dir is created. */
    private static File uniqueFile(File dir, String name) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File f = new File(dir, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; f.exists(); i++) {
            f = new File(dir, base + "(" + i + ")" + ext);
        }
        return f;
    }
}
