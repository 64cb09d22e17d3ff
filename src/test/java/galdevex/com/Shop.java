/*
 * Starts one local shop server per JVM from the static initializer and makes it the HTTP proxy
 * through the standard http.proxyHost and http.proxyPort properties. await then drives
 * Robolectric's main looper until a condition holds.
 */
package galdevex.com;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import shop.ShopServer;

// Starts the shop server stand-in once and points the app's HTTP (its hard-coded hosts) at it as the proxy
final class Shop {

    static {
        try {
            ShopServer server = new ShopServer(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            // Port 0 asked for any free port, so the actual one is read back here.
            System.setProperty("http.proxyPort", "" + server.port());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Loading this class starts the server: tests call this first
    static void start() {
    }

    // Runs the main looper in small steps until done, as the server's answers arrive on other threads
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The deadline is 15 seconds of wall time.
                fail("the home screen did not get what it waited for");
            }
            // Looper idling runs posted callbacks, and the real sleep gives network threads time
            // to deliver.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
