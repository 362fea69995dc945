/*
 * Robolectric tests that read the lines logged under the AppMetrica tag to check what the app
 * reports: event pairs serialized as JSON, layout, button and back events from screens, and
 * activation and profile reporting at application start. reported() re-reads the whole log on each
 * call, so a contains check matches any line logged earlier in the same run.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lormerix.videoplayer.FileListActivity;
import com.lormerix.videoplayer.MainActivity;
import com.lormerix.videoplayer.R;
import com.ms.MyService;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private static List<String> reported() {
        return ShadowLog.getLogsForTag("AppMetrica").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void eventPairsAreReportedAsJson() throws Exception {
        // Arguments after the event name pair up as key and value, and the trailing odd one has no
        // value and is dropped, leaving 2 entries; quotes in keys and values are escaped in the
        // JSON.
        EventReporter.reportEvent("ev", "k\"q", "v\"1", "n", "2", "odd");
        String line = reported().get(reported().size() - 1);
        assertTrue(line.startsWith("event ev {"));
        JSONObject json = new JSONObject(line.substring("event ev ".length()));
        assertEquals(2, json.length());
        assertEquals("v\"1", json.getString("k\"q"));
        // Values stay strings, so "2" is not converted to a number.
        assertEquals("2", json.get("n"));

        EventPayload payload = new EventPayload("x");
        // put keeps the int type, so the value appears unquoted.
        payload.put("number", 3);
        assertEquals("{\"number\":3}", payload.toString());
    }

    @Test
    public void screensReportLayoutsPressesAndBack() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.close).performClick();
        assertTrue(reported().contains("event MainActivity.setContentView.activity_main"));
        assertTrue(reported().contains("event MainActivity.Close PRESSED"));

        Activity files = Robolectric.buildActivity(FileListActivity.class).setup().get();
        files.findViewById(R.id.go_back).performClick();
        assertTrue(reported().contains("event FileListActivity.BackPressedSystem"));
        // Back from the file list both logs an event and finishes the activity.
        assertTrue(files.isFinishing());
    }

    @Test
    public void applicationActivatesAndReportsProfile() {
        List<String> log = reported();
        assertTrue(log.contains("activate YOUR_APPMETRICA_API_KEY"));
        // The profile id line must be logged before the profile line.
        int id = log.indexOf("profile id " + MyService.getNid());
        int profile = log.indexOf("profile [msv=4.0]");
        assertTrue(id >= 0 && profile > id);
    }
}
