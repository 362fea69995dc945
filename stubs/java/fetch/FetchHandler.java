// Stand-in for Firebase Remote Config's fetch handler. No server: a fetch reads the parameters
// (a JSON object of key -> value) from the file the "remote.config.file" system property names,
// by default remote_config.json in the app's files folder; a missing file fetches nothing.
package fetch;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import config.ConfigMetadata;

import org.json.JSONObject;

import tasks.AsyncResult;
import tasks.AsyncResultImpl;

import y3.ConfigCache;
import y3.d_2;

public final class FetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS = 43200L;

    public final Context context;
    public final ConfigMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache configCache = new ConfigCache();
    public final Executor executor;

    public FetchHandler(Context context, Executor executor) {
        this.context = context;
        this.metadata = new ConfigMetadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
        this.executor = executor;
    }

    // A local file has no quota, so the interval is not applied; nor are headers sent anywhere.
    public AsyncResult fetch(long minimumFetchIntervalSeconds, Map<String, String> headers) {
        try {
            return AsyncResultImpl.forResult(fetchNow());
        } catch (Exception e) {
            return AsyncResultImpl.forException(e);
        }
    }

    /** Reads the file into the fetched cache; null when there is no file. */
    public d_2 fetchNow() throws Exception {
        String path = System.getProperty("remote.config.file");
        File file = path != null ? new File(path) : new File(context.getFilesDir(), "remote_config.json");
        if (!file.isFile()) {
            Log.d("FirebaseRemoteConfig", "No config at " + file);
            return null;
        }
        d_2 fetched = new d_2(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        // Firebase also records each fetch's status and time in the metadata; here the metadata is
        // never written.
        configCache.container = fetched;
        return fetched;
    }
}
