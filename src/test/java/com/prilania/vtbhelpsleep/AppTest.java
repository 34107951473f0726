/*
 * Robolectric tests of the consent and launch paths, of album playback marking and stopping, and
 * of pausing background music from an album page and from the main screen. A fake RxJava clock,
 * fixed media durations and the captured first MediaPlayer make timing and player state checkable.
 */
package com.prilania.vtbhelpsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.vtbhelpsleep.service.MusicService;
import com.prilania.vtbhelpsleep.ui.mime.helpSleepDetails.HelpSleepDetailsActivity;
import com.prilania.vtbhelpsleep.ui.mime.launcher.LauncherActivity;
import com.prilania.vtbhelpsleep.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Installed below as RxJava's computation scheduler, so timed work on that scheduler runs only
     * when a test advances this clock.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Set up during construction, before the initializer block below installs its hooks.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);
    private ShadowMediaPlayer player;

    {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Every data source reports a 1000 ms duration and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Keeps only the first player created during a test, whichever component made it.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = player == null ? shadow : player);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    private void tap(Window window, int index) {
        // The content frame's first child is the root view given to setContentView.
        ViewGroup content = window.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(index).performClick();
    }

    private <T extends Activity> ActivityController<T> opened(Activity from, Class<T> page) {
        // Checks the next started activity without consuming it, then consumes it to start that
        // page for real.
        assertEquals(page.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        return Robolectric.buildActivity(page, shadowOf(from).getNextStartedActivity()).setup();
    }

    private LauncherActivity launch(int button) {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // Advancing the fake clock by two seconds lets any delayed launcher work on the
        // computation scheduler run; idling then delivers what that work posted to the main
        // looper.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        idle(0);
        if (button >= 0) {
            tap(ShadowDialog.getLatestDialog().getWindow(), button);
        }
        return launcher;
    }

    @Test
    public void disagreeExitsLinksOpenPagesAgreeAndPermissionResultsOpenMain() {
        // Disagree, at index 2, must kill the process.
        launch(2);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        ViewGroup privacy = opened(launch(0), UserPrivacyOrAgreementActivity.class).get().findViewById(android.R.id.content);
        assertEquals(main.getString(R.string.privacy, "Example Company", "晚安睡眠"), shadowOf(privacy).innerText());
        opened(launch(1), UserPrivacyOrAgreementActivity.class);
        opened(launch(3), MainActivity.class);
        Robolectric.buildActivity(LauncherActivity.class).setup().destroy();
        LauncherActivity later = launch(-1);
        // Results 0 (granted) and -1 (denied) each lead to one more MainActivity start, and
        // nothing follows the last one.
        for (int result : new int[]{0, -1}) {
            opened(later, MainActivity.class);
            later.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{result});
        }
        opened(later, MainActivity.class);
        assertEquals(null, shadowOf(later).getNextStartedActivity());
    }

    private ActivityController<HelpSleepDetailsActivity> album() {
        tap(main.getWindow(), 1);
        return opened(main, HelpSleepDetailsActivity.class);
    }

    private String marked(Activity page, long ms) {
        idle(ms);
        ViewGroup rows = page.findViewById(R.id.recycler);
        String marked = "";
        for (int i = 0; i < 2; i++) {
            // Appends the index of each of the first two rows drawn in the playing color, so ""
            // means no row and "01" means both.
            marked += ((TextView) rows.getChildAt(i)).getCurrentTextColor() == page.getColor(R.color.playing) ? i : "";
        }
        return marked;
    }

    @Test
    public void albumPlaysAllInOrderOrOneRowAndStopsOnLeave() {
        ActivityController<HelpSleepDetailsActivity> album = album();
        HelpSleepDetailsActivity page = album.get();
        page.findViewById(R.id.tv_play).performClick();
        // Each track lasts 1000 ms: row 0 is marked at the start, row 1 after the first track
        // ends, and row 1 stays marked after the second ends.
        assertEquals("011", marked(page, 0) + marked(page, 1000) + marked(page, 1000));
        // Tapping row 1, then row 0 three times, marks row 1, moves the mark to row 0, clears it
        // and marks row 0 again.
        for (String marks : new String[]{"1", "0", "", "0"}) {
            ((ViewGroup) page.findViewById(R.id.recycler)).getChildAt(marks.equals("1") ? 1 : 0).performClick();
            assertEquals(marks, marked(page, 0));
        }
        // A single picked row stays marked past its 1000 ms length.
        assertEquals("0", marked(page, 1000));
        album.destroy();
        // Leaving the page releases its player.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void musicPausedByAlbumAndByMain() {
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        for (boolean byAlbum : new boolean[]{true, false}) {
            tap(main.getWindow(), 0);
            // Robolectric only records startService, so the test hands the recorded intent to the
            // service itself.
            music.onStartCommand(shadowOf(main).getNextStartedService(), 0, 1);
            if (byAlbum) {
                album().get().findViewById(R.id.tv_play).performClick();
            } else {
                tap(main.getWindow(), 0);
            }
            idle(0);
            // The service's player is the first one created in this test, so its pause is what
            // gets checked.
            assertTrue(MusicService.getCurrent_status() == 1 && player.getState() == ShadowMediaPlayer.State.PAUSED);
        }
    }
}
