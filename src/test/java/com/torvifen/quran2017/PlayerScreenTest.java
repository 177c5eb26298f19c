/*
 * Runs the same checks against three player screens, each paired with the prefix that its track
 * file names are appended to. Before each test, hooks installed ahead of activity setup record
 * every MediaPlayer the screen creates and fix each stream's duration and load delay. Tests then
 * act through the views and the main looper, and read the newest player. Helpers that move
 * Robolectric's clock advance playback and loading, while the progress checks sleep in real time
 * because the screen's progress thread runs outside that clock. Order matters: the hooks must be
 * set before setup, and slowNetwork must be called before the tap it measures.
 */
package com.torvifen.quran2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/**
 * Drives each player screen as the app is started: Robolectric launches it, and the test touches
 * its views. ShadowMediaPlayer stands in for the phone's player and the remote streams.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlayerScreenTest {
    /** Over an hour, so the time label can show hours. */
    private static final int DURATION = 4_000_000;

    /**
     * Each run gets a screen class and the prefix that three-digit file names are appended to, and
     * is named after the class.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {
                {MainActivity3.class, "http://server11.mp3quran.net/sds/"},
                {MainActivity4.class, "http://server7.mp3quran.net/basit/"},
                {MainActivity5.class, "http://server8.mp3quran.net/afs/"}});
    }

    private final Class<? extends Activity> screen;
    private final String streams;
    /**
     * Every player created during the test, oldest first; the tests treat the last one as the one
     * in use.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Threads alive before the screen opened, so the screen's progress thread can be told apart
     * from runner and looper threads.
     */
    private Set<Thread> threadsBeforeOpening;
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    private ListView list;
    private SeekBar seekBar;
    private TextView time;

    public PlayerScreenTest(Class<? extends Activity> screen, String streams) {
        this.screen = screen;
        this.streams = streams;
    }

    @Before
    public void openScreen() {
        // Installed before setup so that players built while the screen opens are recorded too;
        // EMULATE makes wrong-state calls act as on a real player instead of being ignored.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
            players.add(player);
        });
        // Every source reports DURATION and a zero load delay, so a load completes on the next
        // idle.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(DURATION, 0));
        threadsBeforeOpening = Thread.getAllStackTraces().keySet();
        // Takes the screen through create, start and resume, so its views exist for the lookups
        // below.
        controller = Robolectric.buildActivity(screen).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.listView);
        seekBar = activity.findViewById(R.id.seekBar);
        time = activity.findViewById(R.id.time);
    }

    private MediaPlayer player() {
        return players.get(players.size() - 1);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper, such as a finished load,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapRow(int position) {
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void playFor(int seconds) {
        // Moving the clock advances a playing player's position and completes any load whose delay
        // falls within the span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void assertPlaying(String file) {
        assertEquals(DataSource.toDataSource(streams + file), shadowOf(player()).getDataSource());
        assertTrue(player().isPlaying());
    }

    private void assertButtonShows(int drawable) {
        ImageButton play = activity.findViewById(R.id.play);
        // The shadow remembers which resource the image was created from, so the icon is checked
        // by resource id.
        assertEquals(drawable, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    /** Drags the seek bar to progress and lets go; answers the time label shown while dragging. */
    private String drag(int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(progress);
        // The label is read before release, while the screen is still in dragging mode.
        String shown = time.getText().toString();
        listener.onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /** Makes each stream take 3 s to load; answers the clock, which a blocking load would move. */
    private long slowNetwork() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(DURATION, 3_000));
        // Callers compare the clock after a tap with this value; equal values mean the tap
        // returned without waiting for the load.
        return SystemClock.uptimeMillis();
    }

    /** Waits for the progress thread, which posts about once a second in real time. */
    private void waitForProgress() throws InterruptedException {
        // A real sleep, because the thread runs on wall time; 1.5 s covers one cycle with margin,
        // and idling then runs what the thread posted.
        Thread.sleep(1_500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensUnderItsPackageWithTheTitlesInOrder() {
        assertEquals("com.devonlian.quran2017", activity.getPackageName());
        ListAdapter rows = list.getAdapter();
        // One row per track; the first, second and last titles pin the order.
        assertEquals(114, rows.getCount());
        assertEquals("الفاتحة", rowTitle(rows, 0));
        assertEquals("البقرة", rowTitle(rows, 1));
        assertEquals("النّاس", rowTitle(rows, 113));
        assertButtonShows(R.drawable.btn_play);
    }

    private String rowTitle(ListAdapter rows, int position) {
        TextView row = rows.getView(position, null, list).findViewById(R.id.textView);
        return row.getText().toString();
    }

    @Test
    public void tappingARowPlaysItsStream() {
        long tapped = slowNetwork();
        // Row 49 plays file 050, because rows count from zero and files count from one.
        tapRow(49);
        assertEquals(tapped, SystemClock.uptimeMillis());
        playFor(3);
        assertPlaying("050.mp3");
        // The seek bar's maximum is the track length in milliseconds.
        assertEquals(DURATION, seekBar.getMax());
        assertButtonShows(R.drawable.btn_pause);
        MediaPlayer replaced = player();
        tapRow(50);
        // Tapping another row must release the previous player, which leaves it in END.
        assertEquals(State.END, shadowOf(replaced).getState());
    }

    @Test
    public void playButtonTogglesPlayback() {
        tapRow(0);
        click(R.id.play);
        assertFalse(player().isPlaying());
        assertButtonShows(R.drawable.btn_play);
        click(R.id.play);
        assertTrue(player().isPlaying());
        assertButtonShows(R.drawable.btn_pause);
    }

    @Test
    public void nextAndPreviousStepThroughTheList() {
        long pressed = slowNetwork();
        // With nothing chosen, the index starts at the first track, so next gives 002.
        click(R.id.next);
        assertEquals(pressed, SystemClock.uptimeMillis());
        playFor(3);
        assertPlaying("002.mp3");
        assertButtonShows(R.drawable.btn_pause);
        click(R.id.buck);
        playFor(3);
        assertPlaying("001.mp3");
    }

    @Test
    public void nextAndPreviousWrapAndStepOnFromATappedRow() {
        // Previous from the first track wraps to 114, and next from 114 wraps back to 001.
        click(R.id.buck);
        assertPlaying("114.mp3");
        click(R.id.next);
        assertPlaying("001.mp3");
        // After a tap, next and previous step from the tapped row rather than from the earlier
        // index.
        tapRow(49);
        click(R.id.next);
        assertPlaying("051.mp3");
        tapRow(49);
        click(R.id.buck);
        assertPlaying("049.mp3");
    }

    @Test
    public void forwardAndBackwardSkipFiveSeconds() {
        tapRow(0);
        playFor(10);
        // 10 s played plus a 5 s skip gives 15000 ms; two back-steps then give 5000 ms.
        click(R.id.naxtward);
        assertEquals(15_000, player().getCurrentPosition());
        click(R.id.backward);
        click(R.id.backward);
        assertEquals(5_000, player().getCurrentPosition());
    }

    @Test
    public void forwardStopsAtTheEndAndBackwardAtZero() {
        tapRow(0);
        playFor(3);
        // At 3 s, a 5 s back-step would reach -2000 ms, so it must stop at 0.
        click(R.id.backward);
        assertEquals(0, player().getCurrentPosition());
        // Playing from 0 reaches 3998 s, so a 5 s skip would give 4003000 ms and must stop at
        // DURATION.
        playFor(DURATION / 1000 - 2);
        click(R.id.naxtward);
        assertEquals(DURATION, player().getCurrentPosition());
    }

    @Test
    public void draggingTheSeekBarShowsThePositionAndReleasingSeeks() {
        tapRow(0);
        // Pausing first keeps the position still, so only the drag moves it; 65000 ms reads as
        // minutes and two-digit seconds.
        click(R.id.play);
        assertEquals("1:05", drag(65_000));
        assertEquals(65_000, player().getCurrentPosition());
    }

    @Test
    public void timeLabelShowsHoursOnlyAboveZero() {
        tapRow(0);
        click(R.id.play);
        // 3725000 ms is 1 h, 2 min and 5 s; once hours are shown, minutes stay unpadded and
        // seconds are padded.
        assertEquals("1:2:05", drag(3_725_000));
    }

    @Test
    public void progressFollowsPlaybackAboutOnceASecond() throws InterruptedException {
        tapRow(0);
        playFor(3);
        waitForProgress();
        // The player advanced 3 s on the clock; the 100 ms slack allows for when the thread
        // sampled the position.
        assertTrue(Math.abs(seekBar.getProgress() - 3_000) < 100);
        assertEquals("0:03", time.getText().toString());
    }

    @Test
    public void backKeyPausesAndClosesTheScreen() {
        tapRow(0);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(player().isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatingTheScreenReleasesItsPlayerAndEndsItsProgressThread()
            throws InterruptedException {
        tapRow(0);
        MediaPlayer playing = player();
        // The progress thread is found by its class's simple name among threads started after
        // opening; get fails the test if none is found.
        Thread progress = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> !threadsBeforeOpening.contains(thread))
                .filter(thread -> thread.getClass().getSimpleName().equals("mythread1"))
                .findFirst().get();
        // Recreating destroys the screen, so its player must be released and its thread must end
        // within the 3 s join.
        controller.recreate();
        assertEquals(State.END, shadowOf(playing).getState());
        progress.join(3_000);
        assertFalse(progress.isAlive());
    }

    @Test
    public void aTrackStillLoadingWhenBackIsPressedDoesNotStartAfterwards() {
        slowNetwork();
        tapRow(0);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The 3 s load completes after back was pressed, and the player must still not start.
        playFor(3);
        assertFalse(player().isPlaying());
    }

    @Test
    public void tappingTheTimeLabelCountsDownFromTheSeekBar() throws InterruptedException {
        tapRow(0);
        playFor(5);
        click(R.id.play);
        // Paused at 5 s; waiting lets the progress thread bring the seek bar to 5000 ms.
        waitForProgress();
        // Clearing the label means the checked text can only come from the tap, not from the last
        // progress update.
        time.setText("");
        click(R.id.time);
        assertEquals("0:05", time.getText().toString());
        // Though playback is paused, one second later the label must show one second less.
        playFor(1);
        assertEquals("0:04", time.getText().toString());
    }

    @Test
    public void playBeforeAnyTrackIsChosenDoesNotCrash() {
        click(R.id.play);
        // Because player() finds a player here, the screen must create one when it opens; pressing
        // play must leave that player idle and the screen open.
        assertFalse(player().isPlaying());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aTrackThatFailsToLoadIsSkippedByTheIndex() {
        DataSource broken = DataSource.toDataSource(streams + "002.mp3");
        // Source 002 gets no media info, so loading it fails.
        ShadowMediaPlayer.setMediaInfoProvider(
                source -> source.equals(broken) ? null : new MediaInfo(DURATION, 0));
        click(R.id.next);
        assertFalse(player().isPlaying());
        // The failed attempt still moved the index, so the next press loads 003.
        click(R.id.next);
        assertPlaying("003.mp3");
    }
}
