/*
 * Background thread that clears logcat and then follows the main log buffer line by line. A line
 * that contains onServiceDisconnected, or contains both "Renderer process" and "crash detected",
 * releases the app-open ad and destroys the interstitial ad, each call passing the matched source
 * and the full line. The thread ends when the stream ends, on a read error, or if logcat cannot be
 * started.
 */
package app.ads;

import com.belroren.AppOpenManager;
import com.belroren.InterstitialAdManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class LogcatMonitor extends Thread {
    public final AdsApplication application;

    public LogcatMonitor(AdsApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        Process process;
        try {
            // waitFor makes the clear finish before reading starts, so lines from before startup
            // are not acted on.
            Runtime.getRuntime().exec("logcat -c").waitFor();
            process = Runtime.getRuntime().exec("logcat v main");
        }
        catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return;
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        while (true) { try {
            String line = reader.readLine();
            if (line == null) break;

            boolean service = line.contains("onServiceDisconnected");
            boolean renderer = line.contains("Renderer process") && line.contains("crash detected");
            if (!service && !renderer) continue;

            String source = "";
            if (service)  source = "onServiceDisconnected";
            // If a line matches both patterns, the renderer text wins because it is assigned last.
            if (renderer) source = "Renderer process crash detected";

            AppOpenManager appOpenManager = this.application.adManager.appOpenManager;
            if (appOpenManager != null) appOpenManager.releaseAd(source, line);

            InterstitialAdManager interstitialManager = this.application.adManager.interstitialManager;
            if (interstitialManager != null) interstitialManager.destroyAd(source, line);

        } catch (IOException e) { e.printStackTrace(); break; }}
    }
}
