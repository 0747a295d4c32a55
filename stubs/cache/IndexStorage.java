package cache;

import android.util.SparseArray;

import app.cache.device.DeviceIdCache;

import com.valtaza.playphone.lib.ValueHolder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * ExoPlayer's CachedContentIndex legacy storage (the cache-index file), as DeviceIdCache uses it. The index file is
 * kept like an AtomicFile: files.first is the file, files.second its backup, which is made before a write and
 * removed after it, and which wins on read when it is present. The file holds version 2, flags 0, the entry count,
 * each entry's id, key and metadata (written by DeviceIdCache.writeIndex), then a hash of all entries. dirty is
 * set when the index changed since the last store.
 */
public final class IndexStorage {
    private static final int VERSION = 2;

    public final ValueHolder files;
    public boolean dirty;

    public IndexStorage(File file) {
        this.files = new ValueHolder(file, new File(file.getPath() + ".bak"));
    }

    private File file() {
        return (File) files.first;
    }

    private File backup() {
        return (File) files.second;
    }

    public boolean exists() {
        return file().exists() || backup().exists();
    }

    public void onEntryAdded(CachedContent entry) {
        dirty = true;
    }

    /** Fills map (key to entry) and ids (id to key); an unreadable or corrupt file is deleted and loads nothing. */
    public void load(HashMap map, SparseArray ids) {
        if (!read(map, ids)) {
            map.clear();
            ids.clear();
            file().delete();
            backup().delete();
        }
    }

    private boolean read(HashMap map, SparseArray ids) {
        if (backup().exists()) {
            file().delete();
            backup().renameTo(file());
        }
        if (!file().exists()) {
            return true;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file())))) {
            if (in.readInt() != VERSION || in.readInt() != 0) {
                return false;
            }
            int count = in.readInt();
            int hash = 0;
            for (int i = 0; i < count; i++) {
                int id = in.readInt();
                String key = in.readUTF();
                int size = in.readInt();
                if (size < 0) {
                    return false;
                }
                HashMap<String, byte[]> values = new HashMap<>();
                for (int j = 0; j < size; j++) {
                    String name = in.readUTF();
                    int length = in.readInt();
                    if (length < 0) {
                        return false;
                    }
                    byte[] bytes = new byte[length];
                    in.readFully(bytes);
                    values.put(name, bytes);
                }
                CachedContent entry = new CachedContent(id, key, new MetadataValues(values));
                map.put(key, entry);
                ids.put(id, key);
                hash += hash(entry);
            }
            return in.readInt() == hash && in.read() == -1;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes every entry of map (key to entry) to the file; clears dirty once the file is complete. */
    public void store(HashMap map) throws IOException {
        File file = file();
        File backup = backup();
        if (file.exists()) {
            if (!backup.exists()) {
                if (!file.renameTo(backup)) {
                    throw new IOException("Couldn't rename " + file + " to backup " + backup);
                }
            } else {
                file.delete();
            }
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeInt(VERSION);
            out.writeInt(0);
            out.writeInt(map.size());
            int hash = 0;
            for (Object value : map.values()) {
                CachedContent entry = (CachedContent) value;
                out.writeInt(entry.id);
                out.writeUTF(entry.key);
                DeviceIdCache.writeIndex(entry.metadata, out);
                hash += hash(entry);
            }
            out.writeInt(hash);
        }
        backup.delete();
        dirty = false;
    }

    private static int hash(CachedContent entry) {
        int result = entry.id * 31 + entry.key.hashCode();
        int metadata = 0;
        for (Map.Entry<String, byte[]> e : entry.metadata.values.entrySet()) {
            metadata += e.getKey().hashCode() ^ Arrays.hashCode(e.getValue());
        }
        return result * 31 + metadata;
    }
}
