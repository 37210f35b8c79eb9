/*
 * Exercises the cloud sound calls of the SDK against the PTZ camera: uploading, renaming, listing
 * and deleting a cloud sound, turning text into a voice the camera downloads, and cancelling a
 * rename. Each test gets a freshly started and signed-in SDK from setUp, which tearDown destroys
 * again. Every answer is asynchronous, so callbacks write into holders (Sounds, one-element
 * arrays, SdkTestSupport.Result) that await polls while it idles the main looper.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sdk.SdkTestSupport.PTZ;
import static sdk.SdkTestSupport.await;

import android.app.Application;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.ViewerSdk;
import app.common.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudSoundTest {
    /**
     * Set again in each setUp, after start has initialised the SDK and signed in, so each test
     * uses a handle from its own SDK session.
     */
    private IZJViewerSound sound;

    @Before
    public void setUp() {
        SdkTestSupport.start();
        sound = ViewerSdk.getInstance().getSound(PTZ);
    }

    @After
    public void tearDown() {
        SdkTestSupport.stop();
    }

    /**
     * Keeps only the last list delivered and ignores num and total. Errors are dropped, so after a
     * failed request list stays null and named fails inside await's assertion.
     */
    private static final class Sounds implements IGetSoundListCallback {
        List<RingFileBn> list;

        @Override
        public void onGetSoundList(int num, int total, List<RingFileBn> list) {
            this.list = list;
        }

        @Override
        public void onError(int errorCode) {
        }

        /**
         * Waits for a list to arrive, then returns the first entry whose file name matches
         * exactly. It returns null when none matches, which the delete test relies on.
         */
        RingFileBn named(String name) {
            SdkTestSupport.await(() -> list != null);
            for (RingFileBn ring : list) {
                if (ring.getFileName().equals(name)) return ring;
            }
            return null;
        }
    }

    /**
     * Writes a three-byte file into the cache directory and uploads it under the name "bark", then
     * returns the file id that onSuccess reports. onError is ignored, so a failed upload ends in
     * await's assertion after its 300 polls.
     */
    private String upload(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals.
        String[] fileId = {null};
        sound.uploadSoundFile(file.getAbsolutePath(), "bark", new IUploadFileCallback() {
            @Override
            public void onSuccess(String id) {
                fileId[0] = id;
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        await(() -> fileId[0] != null);
        return fileId[0];
    }

    @Test
    public void cloudSoundsAreUploadedRenamedAndDeleted() throws Exception {
        String fileId = upload("dog.wav");
        SdkTestSupport.Result renamed = new SdkTestSupport.Result();
        sound.modifyCloudSoundInfo(fileId, "Dog", renamed);
        assertEquals(0, renamed.await());
        Sounds listed = new Sounds();
        sound.getCloudSoundList(listed);
        RingFileBn dog = listed.named("Dog");
        // The listed entry carries the uploaded file id in its download URL field.
        assertEquals(fileId, dog.getSoundDownUrl());

        SdkTestSupport.Result deleted = new SdkTestSupport.Result();
        sound.delCloudSoundFile(Collections.singletonList(dog), deleted);
        assertEquals(0, deleted.await());
        // A fresh Sounds is needed: the first one already holds a list, so named would answer at
        // once from the stale data.
        Sounds after = new Sounds();
        sound.getCloudSoundList(after);
        assertEquals(null, after.named("Dog"));
    }

    @Test
    public void aSpokenTextGoesToTheCamera() {
        Sounds spoken = new Sounds();
        sound.turnTextToVoice("female", "Please leave the parcel", spoken);
        await(() -> spoken.list != null);
        // The voice comes back through the same list callback, and its first entry is taken. An
        // empty list would throw IndexOutOfBoundsException here.
        RingFileBn voice = spoken.list.get(0);
        SdkTestSupport.Result sent = new SdkTestSupport.Result();
        sound.noticeDevDownloadSound(PTZ, voice.getSoundDownUrl(), sent);
        assertEquals(0, sent.await());

        Sounds onCamera = new Sounds();
        // The camera's own sound list comes from the device object, not from the cloud sound API.
        ViewerSdk.getInstance().getDevice(PTZ).getSoundList(onCamera);
        assertTrue(onCamera.named(voice.getFileName()) != null);
    }

    @Test
    public void aCancelledCommandCallsNothingBack() throws Exception {
        String fileId = upload("cat.wav");
        SdkTestSupport.Result renamed = new SdkTestSupport.Result();
        ITask task = sound.modifyCloudSoundInfo(fileId, "Cat", renamed);
        // Cancels straight after the rename is issued.
        task.cancelRequest();
        ThreadPoolExecutor pool = TaskExecutor.Companion.getInstance().getExecutor();
        // Waits until every task submitted to the shared executor has finished, so a rename that
        // was still queued has had its chance to run and call back.
        await(() -> pool.getCompletedTaskCount() == pool.getTaskCount());
        Sounds listed = new Sounds();
        sound.getCloudSoundList(listed);
        // The rename itself still takes effect: the cloud list shows the entry as "Cat".
        assertEquals(fileId, listed.named("Cat").getSoundDownUrl());
        // The code is read directly instead of through Result.await, which would fail once it
        // timed out. The -1 is Result's initial value and proves that no callback was made.
        assertEquals(-1, renamed.code.get());
    }
}
