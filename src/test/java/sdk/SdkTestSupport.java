package sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Starts the SDK as SDKhelper does and signs in the demo account of stubs/data/cloud.json; stops it again. */
final class SdkTestSupport {
    static final String PTZ = "1000000000001000";
    static final String GUN_BALL = "1000000000002000";
    static final String NVR = "1000000000006000";

    private SdkTestSupport() {
    }

    static Context start() {
        Context app = RuntimeEnvironment.getApplication();
        String dir = app.getFilesDir().getAbsolutePath();
        ZJViewerSdk.getInstance().init(app, dir, dir, "APP_ID_PLACEHOLDER", "APP_KEY_PLACEHOLDER");
        boolean[] in = {false};
        ZJViewerSdk.getInstance().getUserInstance().loginByEmail("demo@example.com", "123456", new ILoginCallback() {
            @Override
            public void onSuccess(String userId) {
                in[0] = true;
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        await(() -> in[0]);
        return app;
    }

    /** Signs out and stops the SDK, so no session outlives the test. */
    static void stop() {
        ZJViewerSdk.getInstance().destroy();
    }

    /** Runs the main looper (and waits for worker threads) until the condition holds. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** A result callback that records 0 for success or the error code; -1 until it is called. */
    static final class Result implements IResultCallback {
        final AtomicInteger code = new AtomicInteger(-1);

        @Override
        public void onSuccess() {
            code.set(0);
        }

        @Override
        public void onError(int errorCode) {
            code.set(errorCode);
        }

        int await() {
            SdkTestSupport.await(() -> code.get() != -1);
            return code.get();
        }
    }
}
