/*
 * Stand-in for the ad networks' servers and full-screen ad screens, shared by the stand-ins of the
 * Facebook Audience Network SDK (com.facebook.ads) and the Google Mobile Ads SDK
 * (com.google.android.gms.ads). A load is answered on the main thread: filled, unless a test has
 * made that ad unit fail. A shown full-screen ad stays open until closeShown() (the user's close).
 */
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class AdServer {
    /** A load's answer: errorCode 0 means filled, with the creative's assets (may be empty). */
    public static final class Response {
        public final int errorCode;
        public final Map<String, String> assets;

        Response(int errorCode, Map<String, String> assets) {
            this.errorCode = errorCode;
            this.assets = assets;
        }
    }

    private static final Map<String, Integer> errors = new HashMap<>();
    private static final Map<String, Map<String, String>> creatives = new HashMap<>();
    private static String shownAdUnitId;
    private static Runnable onClose;

    private AdServer() {}

    /** From now on, loads of this ad unit fail with this error code. */
    public static void failLoads(String adUnitId, int errorCode) {
        errors.put(adUnitId, errorCode);
    }

    /** From now on, loads of this ad unit are filled with these assets ("title", "body", ...). */
    public static void serve(String adUnitId, Map<String, String> assets) {
        errors.remove(adUnitId);
        creatives.put(adUnitId, assets);
    }

    public static void reset() {
        errors.clear();
        creatives.clear();
        shownAdUnitId = null;
        onClose = null;
    }

    /** Answers a load of the ad unit, as the network would, on a later turn of the main thread. */
    public static void request(String adUnitId, Consumer<Response> answer) {
        Integer error = errors.get(adUnitId);
        Map<String, String> assets = creatives.get(adUnitId);
        Response response = new Response(error == null ? 0 : error,
                assets == null ? Collections.emptyMap() : assets);
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(response));
    }

    /** A full-screen ad opens; false if one is already open. */
    public static boolean open(String adUnitId, Runnable closed) {
        if (shownAdUnitId != null) return false;
        shownAdUnitId = adUnitId;
        onClose = closed;
        return true;
    }

    /** The ad unit whose full-screen ad is open, or null. */
    public static String shownAdUnitId() {
        return shownAdUnitId;
    }

    /** The user closes the open full-screen ad. */
    public static void closeShown() {
        Runnable closed = onClose;
        shownAdUnitId = null;
        onClose = null;
        if (closed != null) closed.run();
    }
}
