/*
 * Chooses and measures cache directories on internal and external storage, and reads asset files
 * as text. getDirectory tries a caller path with a KB quota and otherwise falls to
 * getDirectoryFallback, which weighs free space in the external and internal cache dirs and
 * records the choice in a DirInfo. The space helpers use File methods from Gingerbread on and
 * StatFs block counts before that.
 */
package com.bramerel.cache.storage.storage.file;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;

public class DiskFileUtils {

    private static String TAG = "DiskFileUtils";


    /**
     * Uses the app's external cache dir when the platform gives one; otherwise it builds the
     * Android/data/<package>/cache path under the external storage root without creating it.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getDiskCacheDir(Context context) {
        if (SdkVersion.isFroyo()) {

            File file = context.getExternalCacheDir();
            if (file != null) {
                return file;
            }
        }

        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

    /**
     * Returns -1 for a null path; on older platforms it also returns -1 when the path is missing.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static long getUsedSpace(File path) {
        if (path == null) {
            return -1;
        }

        if (SdkVersion.isGingerbreadOrLater()) {

            return path.getTotalSpace() - path.getUsableSpace();
        }

        if (!path.exists()) {
            return -1;
        }

        StatFs stat = new StatFs(path.getPath());
        // Casting to long before multiplying keeps large volumes from overflowing int: 4096-byte
        // blocks times 1,000,000 blocks is 4,096,000,000, beyond Integer.MAX_VALUE.
        return ((long)stat.getBlockSize()) * (stat.getBlockCount() - stat.getAvailableBlocks());
    }

    /**
     * A leading separator is stripped because asset names are relative. The buffer is sized from
     * available() and decoded with the platform default charset; any failure gives null.
     */
    public static String readAssetAsString(Context context, String fileName) {
        String result = null;
        try {
            String sep = File.separator;
            if (fileName.startsWith(sep)) {
                fileName = fileName.substring(sep.length());
            }

            InputStream inputStream = context.getAssets().open(fileName);

            DataInputStream dis = new DataInputStream(inputStream);

            byte[] data = new byte[dis.available()];

            dis.readFully(data);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bos.write(data);
            dis.close();

            result = bos.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        return result;
    }

    /**
     * Result of a directory choice: dir, size granted in bytes, requestedSize, internal for the
     * app's internal cache dir, and limited when less than requested was free.
     */
    public static class DirInfo {

        File dir;

        long size;

        long requestedSize;

        boolean internal = false;

        boolean limited = false;

    }

    /**
     * quotaSize is in KB, so 1024 gives a 1 MiB request. A path that exists or can be created gets
     * min(request, free space). Otherwise the fallback name, or path when no fallback is given,
     * becomes a subdirectory chosen by getDirectoryFallback.
     */
    public static DirInfo getDirectory(Context context, String path, int quotaSize, String fallback) {

        long requestedSize = 1024L * quotaSize;

        DirInfo dirInfo = new DirInfo();
        dirInfo.requestedSize = requestedSize;

        boolean found = false;
        if (!TextUtils.isEmpty(path)) {
            File dir = new File(path);
            if (dir.exists() || dir.mkdirs()) {
                long size = Math.min(requestedSize, getAvailableSpace(dir));
                dirInfo.size = size;
                dirInfo.limited = size < requestedSize;
                dirInfo.dir = dir;
                found = true;
            }
        }

        if (!found) {
            String p = path;
            if (!TextUtils.isEmpty(fallback)) {
                p = fallback;
            }
            dirInfo = getDirectoryFallback(context, p, requestedSize);
        }

        return dirInfo;
    }

    /**
     * External wins when it has the full request, then internal when it has it. If neither does,
     * the larger free space is taken and limited is set. Example: 10 MB requested, 4 MB free
     * external, 6 MB free internal gives internal with size 6 MB and limited. path is then
     * appended as a subdirectory of the chosen dir and created.
     */
    public static DirInfo getDirectoryFallback(Context context, String path, long requestedSize) {

        boolean canUseExternal = isExternalStorageMounted();
        File exDir = null;
        long exSpace = 0;
        if (canUseExternal) {
            exDir = getDiskCacheDir(context);
            if (!exDir.exists()) {
                exDir.mkdirs();
            }
            exSpace = getAvailableSpace(exDir);
        }

        DirInfo dirInfo = new DirInfo();
        dirInfo.requestedSize = requestedSize;
        File dir;

        boolean internal = false;

        if (exDir != null && exSpace >= requestedSize) {
            dir = exDir;
            dirInfo.size = requestedSize;
        } else {
            dir = context.getCacheDir();
            long space = getAvailableSpace(dir);

            if (space < requestedSize) {
                if (space > exSpace || exDir == null) {
                    dirInfo.size = space;
                    internal = true;
                } else {
                    dir = exDir;
                    dirInfo.size = exSpace;
                }
                dirInfo.limited = true;
            } else {

                dirInfo.size = requestedSize;
                internal = true;
            }
        }

        dirInfo.internal = internal;

        if (internal) {
            dirInfo.dir = new File(dir.getPath() + File.separator + path);
        } else {
            dirInfo.dir = new File(exDir.getPath() + File.separator + path);
        }

        if (!dirInfo.dir.exists()) {
            dirInfo.dir.mkdirs();
        }


        return dirInfo;
    }

    /**
     * Falls back to the internal files dir when external is not preferred, not mounted or not
     * available.
     */
    public static String getFilesDirPath(Context context, boolean preferExternal) {
        String path = null;
        if (preferExternal && isExternalStorageMounted()) {
            File d = context.getExternalFilesDir("xxx");
            if (d != null) {
                path = d.getAbsolutePath();
            }
        }

        if (path == null) {
            path = context.getFilesDir().getAbsolutePath();
        }

        return path;
    }

    private static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return (state != null && state.equals(Environment.MEDIA_MOUNTED));
    }

    /**
     * Null gives -1; before Gingerbread a missing path gives 0.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static long getTotalSize(File path) {
        if (path == null) {
            return -1;
        }

        if (SdkVersion.isGingerbreadOrLater()) {
            return path.getTotalSpace();

        }

        if (!path.exists()) {
            return 0;
        }

        StatFs stat = new StatFs(path.getPath());
        return ((long)stat.getBlockSize()) * stat.getBlockCount();
    }

    /**
     * Same conventions as getTotalSize, counting only space usable by the app on newer platforms
     * and available blocks on older ones.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static long getAvailableSpace(File path) {
        if (path == null) {
            return -1;
        }

        if (SdkVersion.isGingerbreadOrLater()) {

            return path.getUsableSpace();
        }

        if (!path.exists()) {
            return 0;
        }

        StatFs stat = new StatFs(path.getPath());
        return ((long)stat.getBlockSize()) * stat.getAvailableBlocks();
    }
}
