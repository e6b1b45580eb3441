/*
 * Every public method is synchronized on the cache instance, so a put, its rename and the trim
 * that follows run with no other call in between. Values are written as UTF-8 to a temporary file,
 * which is then renamed onto the key's file. open checks the directory once, and the limits are
 * enforced only after a successful put. The limits count every file in the directory, not only the
 * ones this cache wrote.
 */
package com.bramerel.cache.storage.storage.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps string values as files in one directory, one file per key (the file name is the MD5 of the
 * key). When a write takes the directory over maxSize bytes or maxCount files, the files written
 * longest ago are deleted until it fits again.
 */
public class FileCache {

    private final File dir;
    private final long maxSize;
    private final int maxCount;

    private FileCache(File dir, long maxSize, int maxCount) {
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }

    /**
     * Creates the directory if needed. Throws IOException when it cannot be created or written.
     */
    public static FileCache open(File dir, long maxSize, int maxCount) throws IOException {
        if (dir == null) {
            throw new IOException("no cache directory");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        if (!dir.isDirectory() || !dir.canWrite()) {
            throw new IOException("cannot write " + dir);
        }
        return new FileCache(dir, maxSize, maxCount);
    }

    public synchronized boolean contains(String key) {
        return fileOf(key).isFile();
    }

    /**
     * The stored text, or null when the key has no file or it cannot be read.
     */
    public synchronized String getString(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file's length cast to int. A short read stops the loop,
            // and only the bytes actually read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean containsKeyValue(String key, String value) {
        String stored = getString(key);
        // A missing or unreadable file gives null, which never equals the value, so the answer is
        // false.
        return stored != null && stored.equals(value);
    }

    public synchronized boolean put(String key, String value) {
        File file = fileOf(key);
        File tmp = new File(dir, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            tmp.delete();
            return false;
        }
        // File.renameTo is platform-dependent and may fail when the target exists, so the old
        // value is deleted first.
        if (file.exists() && !file.delete()) {
            tmp.delete();
            return false;
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            return false;
        }
        // Trimming runs only after a successful write, and it spares the file just written.
        trim(file);
        return true;
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    private void trim(File keep) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        if (size <= maxSize && files.length <= maxCount) {
            return;
        }
        // Files are sorted oldest modification time first. For example, with maxCount 2 and files
        // A, B and C written in that order (C just put), the count of 3 exceeds 2, so A is
        // deleted, the count drops to 2 and the loop stops.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        int count = files.length;
        for (File file : files) {
            if (size <= maxSize && count <= maxCount) {
                break;
            }
            // The new value is never evicted, so a single value larger than maxSize stays on disk
            // even after every other file is gone.
            if (file.equals(keep)) {
                continue;
            }
            long length = file.length();
            // A failed delete leaves size and count unchanged, and the loop moves on to the next
            // file.
            if (file.delete()) {
                size -= length;
                count--;
            }
        }
    }

    private File fileOf(String key) {
        return new File(dir, md5(key));
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns a negative byte such as -1 into 255, printed as "ff". Each byte
                // therefore gives two lowercase hex digits, and the name has 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 is unavailable, the name falls back to the key's hashCode in decimal, so two
            // keys with equal hash codes share a file.
            return String.valueOf(key.hashCode());
        }
    }
}
