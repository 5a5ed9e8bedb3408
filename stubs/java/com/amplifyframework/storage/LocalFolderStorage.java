// Replacement for Amplify's Storage category: serves the local folder named by the system property
// "storage.root". list() gives every key under a prefix ('/'-separated paths relative to the root,
// folders as "dir/", sorted); downloadFile() copies a key to the given file and reports progress,
// success and errors. Both work and call back on a background thread, as Amplify does. A missing
// root or key reports a StorageException.
package com.amplifyframework.storage;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.amplifyframework.storage.result.StorageListResult;
import com.amplifyframework.storage.result.StorageTransferProgress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class LocalFolderStorage {

    /**
     * Returns nothing, unlike Amplify's list, which returns an operation object; here the caller
     * has no handle on the listing, which runs on its own daemon thread.
     */
    public void list(String path, Consumer<? super StorageListResult> onSuccess, Consumer<? super StorageException> onError) {
        background(() -> {
            File root = root();
            if (root == null) {
                onError.accept(new StorageException("Storage folder not found: " + System.getProperty("storage.root"), null));
                return;
            }
            List<StorageItem> items = new ArrayList<>();
            collect(root, "", path, items);
            items.sort(Comparator.comparing(StorageItem::getKey));
            onSuccess.accept(new StorageListResult(items));
        });
    }

    /**
     * Returns nothing, unlike Amplify's downloadFile, which returns an operation that can be
     * paused or cancelled; here a copy, once started, runs to its end or to an error.
     */
    public void downloadFile(String key, File local, Consumer<? super StorageTransferProgress> onProgress,
                             Consumer<? super StorageDownloadFileResult> onSuccess, Consumer<? super StorageException> onError) {
        background(() -> {
            File root = root();
            File source = root == null ? null : new File(root, key);
            if (source == null || !source.isFile()) {
                onError.accept(new StorageException("Key not found: " + key, null));
                return;
            }
            long total = source.length();
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(local)) {
                byte[] buffer = new byte[8192];
                long copied = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    copied += n;
                    onProgress.accept(new StorageTransferProgress(copied, total));
                }
            } catch (IOException e) {
                onError.accept(new StorageException("Download failed: " + key, e));
                return;
            }
            onSuccess.accept(new StorageDownloadFileResult(local));
        });
    }

    private static File root() {
        String root = System.getProperty("storage.root");
        return root != null && new File(root).isDirectory() ? new File(root) : null;
    }

    private static void collect(File dir, String prefix, String path, List<StorageItem> items) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String key = prefix + child.getName() + (child.isDirectory() ? "/" : "");
            if (key.startsWith(path)) {
                items.add(new StorageItem(key));
            }
            if (child.isDirectory()) {
                collect(child, key, path, items);
            }
        }
    }

    private static void background(Runnable work) {
        Thread thread = new Thread(work, "storage");
        thread.setDaemon(true);
        thread.start();
    }
}
