package telrovan.uygulama.yukseklikolcer;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: the app launched as Android launches it, with what a person sees printed. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void startsOnTheMainScreen() throws Exception {
        AppHost.start();
        AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        String screen = AppHost.screen(main.mostCurrent);
        System.out.println(screen);
        assertTrue(screen, screen.contains("Bugün"));
    }
}
