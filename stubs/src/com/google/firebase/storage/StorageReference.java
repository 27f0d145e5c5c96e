// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage, not served here): a
// path in the bucket; getBytes downloads the file over HTTP from the base address FirebaseStorage
// names, as a gms Task that fails when there is no base address, the file is absent (any non-200
// answer) or it is larger than the given maximum.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageReference {

    private static final ExecutorService network = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "firebase-storage-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    @NonNull
    public String getPath() {
        return "/" + path;
    }

    @NonNull
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        TaskCompletionSource<byte[]> source = new TaskCompletionSource<>();
        String base = FirebaseStorage.baseUrl();
        if (base == null || base.isEmpty()) {
            source.setException(new StorageException("No storage address: call FirebaseStorage.setBaseUrl or set the system property "
                    + FirebaseStorage.BASE_URL_PROPERTY, StorageException.ERROR_UNKNOWN, null));
            return source.getTask();
        }
        network.execute(() -> {
            try {
                source.setResult(download(base, maxDownloadSizeBytes));
            } catch (StorageException e) {
                source.setException(e);
            } catch (IOException e) {
                source.setException(new StorageException("Download of " + getPath() + " failed: " + e.getMessage(), StorageException.ERROR_UNKNOWN, e));
            }
        });
        return source.getTask();
    }

    private byte[] download(String base, long max) throws IOException, StorageException {
        StringBuilder url = new StringBuilder(base.replaceAll("/+$", ""));
        for (String segment : path.split("/")) {
            url.append('/').append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        }
        // The request is a plain GET without the Firebase authentication header that the library
        // adds when a user is signed in.
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            int code = connection.getResponseCode();
            // Every status other than 200 counts as a missing object here, whereas the library
            // reports, for example, ERROR_NOT_AUTHORIZED for a 403.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new StorageException("Object does not exist at location " + getPath() + " (HTTP " + code + ")",
                        StorageException.ERROR_OBJECT_NOT_FOUND, null);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (out.size() + n > max) {
                        throw new StorageException("The file " + getPath() + " is larger than the maximum of " + max + " bytes",
                                StorageException.ERROR_UNKNOWN, null);
                    }
                    out.write(buffer, 0, n);
                }
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
