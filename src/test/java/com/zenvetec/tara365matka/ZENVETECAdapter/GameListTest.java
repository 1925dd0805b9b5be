/*
 * Checks the game-list adapters GReferal and Referal by binding four games against a clock forced
 * to local noon. The tests then read each row's status text and colour and tap its buttons. A tap
 * either starts a stage screen, with extras read back from the recorded Intent, or shows a toast
 * with a 100 ms vibration and starts nothing. Each test relies on setNoon running first and
 * restoreZone afterwards, because the adapters judge the game windows by the default time zone.
 */
package com.zenvetec.tara365matka.ZENVETECAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.tara365matka.MMAPPSGGameStage;
import com.zenvetec.tara365matka.R;
import com.zenvetec.tara365matka.Rows;
import com.zenvetec.tara365matka.ZENVETECGameStage;
import com.zenvetec.tara365matka.model.DashboardGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GameListTest {

    /**
     * Millisecond lengths of an hour and a day, used to turn the current UTC time of day into a
     * zone offset.
     */
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    private final Application app = RuntimeEnvironment.getApplication();
    private TimeZone savedZone;

    // The default time zone is set so that it is about noon now: 10:00-14:00 is running,
    // 08:00-11:00 is past its close and 13:00-14:00 not yet open, whatever the hour of the run.
    private final List<DashboardGame> games = Arrays.asList(
            new DashboardGame("Kalyan", "123-6", "10:00 AM", "02:00 PM", "1", "10:00", "14:00", new ArrayList<>()),
            new DashboardGame("Milan", "", "08:00 AM", "11:00 AM", "1", "08:00", "11:00", new ArrayList<>()),
            new DashboardGame("Sunday", "", "", "", "0", "10:00", "14:00", new ArrayList<>()),
            new DashboardGame("Night", "", "01:00 PM", "02:00 PM", "1", "13:00", "14:00", new ArrayList<>()));

    @Before
    public void setNoon() {
        savedZone = TimeZone.getDefault();
        // The offset moves the current UTC time of day to 12:00. For example, at 15:00 UTC 12h −
        // 15h = −3h, and floorMod gives 21h; at 05:00 UTC it gives 7h.
        long offset = Math.floorMod(12 * HOUR - System.currentTimeMillis() % DAY, DAY);
        // Offsets over 12h are turned negative so the raw offset stays within ±12h and fits an
        // int. For example, 21h becomes −3h, which gives UTC−3 where 15:00 UTC reads 12:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 12 * HOUR ? offset - DAY : offset), "Noon"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * The status TextView must show the given string resource in exactly the given colour.
     */
    private void assertStatus(View row, int text, String colour) {
        assertEquals(app.getString(text), Rows.text(row, R.id.availble));
        assertEquals(Color.parseColor(colour), Rows.colour(row, R.id.availble));
    }

    /**
     * Resetting the toast and vibrator shadows first means the later checks see only what this
     * click produced.
     */
    private void tap(View row, int id) {
        ShadowToast.reset();
        ShadowVibrator.reset();
        row.findViewById(id).performClick();
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so the null check proves that this tap
     * started nothing.
     */
    private void assertBuzzedWith(int text) {
        assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast());
        assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Consumes the next started Intent and checks its target screen and the game's name, open time
     * and close time extras. It returns the Intent so that callers can check "para".
     */
    private Intent assertStarted(Class<?> screen, DashboardGame game) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(game.getGame_name(), intent.getStringExtra("gamename"));
        assertEquals(game.getOpen_time(), intent.getStringExtra("opentime"));
        assertEquals(game.getClose_time(), intent.getStringExtra("closetime"));
        return intent;
    }

    /**
     * Under GReferal, only Kalyan's 10:00–14:00 window contains noon. Milan has closed at 11:00,
     * Night opens at 13:00, and Sunday has status "0", so only Kalyan's row animates its result
     * and offers play.
     */
    @Test
    public void gReferalShowsTheWindowStateAndRoutesPlayByPara() {
        RecyclerView list = Rows.show(new GReferal(app, games, "1"));
        View running = Rows.row(list, 0), closed = Rows.row(list, 1), holiday = Rows.row(list, 2);
        View early = Rows.row(list, 3);

        assertEquals("Kalyan", Rows.text(running, R.id.gamename1));
        assertEquals("10:00 AM", Rows.text(running, R.id.time));
        assertEquals("02:00 PM", Rows.text(running, R.id.time1));
        assertNotNull(running.findViewById(R.id.result).getAnimation());
        assertNull(closed.findViewById(R.id.result).getAnimation());
        assertStatus(running, R.string.market_running, "#4CAF50");
        assertStatus(closed, R.string.market_close, "#BD2014");
        assertStatus(holiday, R.string.holiday, "#BD2014");
        assertStatus(early, R.string.market_close, "#BD2014");
        assertEquals(View.VISIBLE, running.findViewById(R.id.btnPlay).getVisibility());
        assertEquals(View.GONE, running.findViewById(R.id.close).getVisibility());
        // On each shut row both the hidden play button and the visible close button must still
        // answer a click, with the close toast and the vibration.
        for (View shut : new View[]{closed, holiday, early}) {
            assertEquals(View.GONE, shut.findViewById(R.id.btnPlay).getVisibility());
            assertEquals(View.VISIBLE, shut.findViewById(R.id.close).getVisibility());
            tap(shut, R.id.btnPlay);
            assertBuzzedWith(R.string.market_close);
            tap(shut, R.id.close);
            assertBuzzedWith(R.string.market_close);
        }

        tap(running, R.id.btnPlay);
        // With para "1" the plain stage screen opens and gets the para extra.
        assertEquals("1", assertStarted(ZENVETECGameStage.class, games.get(0)).getStringExtra("para"));

        // With any other para, here "0", the tap opens MMAPPSGGameStage and carries no para extra
        // at all.
        tap(Rows.row(Rows.show(new GReferal(app, games, "0")), 0), R.id.btnPlay);
        assertFalse(assertStarted(MMAPPSGGameStage.class, games.get(0)).hasExtra("para"));
    }

    /**
     * Referal judges only the close time and acts on a tap only when its para is "0".
     */
    @Test
    public void referalShowsTheCloseTimeStateAndActsOnlyForSss0() {
        Referal adapter = new Referal(app, games, "0");
        RecyclerView list = Rows.show(adapter);
        View running = Rows.row(list, 0), closed = Rows.row(list, 1), holiday = Rows.row(list, 2);

        assertEquals("10:00 AM", Rows.text(running, R.id.time1));
        assertEquals("02:00 PM", Rows.text(running, R.id.time2));
        assertStatus(running, R.string.market_running, "#4CAF50");
        // Referal uses a different closed colour from GReferal's, so each adapter's colour is
        // checked separately.
        assertStatus(closed, R.string.market_close, "#DC1304");
        assertStatus(holiday, R.string.holiday, "#BD2014");
        // Night is not open until 13:00 but still shows as running, because its 14:00 close is
        // after noon.
        assertStatus(Rows.row(list, 3), R.string.market_running, "#4CAF50");

        tap(running, R.id.play_image);
        assertEquals("0", assertStarted(ZENVETECGameStage.class, games.get(0)).getStringExtra("para"));
        tap(closed, R.id.play_image);
        assertBuzzedWith(R.string.market_close);
        tap(holiday, R.id.play_image);
        // A holiday tap gets the market-off toast, not the close one.
        assertBuzzedWith(R.string.market_off);

        // Reordering through set_list and laying out again must rebind each position, so Kalyan,
        // now at position 2, keeps its running status.
        adapter.set_list(Arrays.asList(games.get(2), games.get(1), games.get(0), games.get(3)));
        Rows.layOut(list);
        assertEquals("Sunday", Rows.text(Rows.row(list, 0), R.id.gamename1));
        assertStatus(Rows.row(list, 2), R.string.market_running, "#4CAF50");

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.get().setContentView(list);
        // Destroying the screen that holds the list must shut down the last TextToSpeech instance.
        screen.destroy();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());

        // With para "1" no row, open or shut, starts a screen or shows a toast.
        RecyclerView idle = Rows.show(new Referal(app, games, "1"));
        for (int i = 0; i < 4; i++) {
            tap(Rows.row(idle, i), R.id.play_image);
            assertNull(shadowOf(app).getNextStartedActivity());
            assertNull(ShadowToast.getLatestToast());
        }
    }

    @Test
    public void stageScreensShowTheGameTheyWereOpenedFor() throws Exception {
        for (String para : new String[]{"1", "0"}) {
            tap(Rows.row(Rows.show(new GReferal(app, games, para)), 0), R.id.btnPlay);
            Intent intent = shadowOf(app).getNextStartedActivity();
            // The started class is loaded from the Intent's component name, so each para is
            // checked against whichever stage screen it actually opened.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity stage = Robolectric.buildActivity(screen, intent).setup().get();
            assertEquals("Kalyan", Rows.text(stage.getWindow().getDecorView(), R.id.gamename));
            assertEquals("10:00", Rows.text(stage.getWindow().getDecorView(), R.id.opentime));
            assertEquals("14:00", Rows.text(stage.getWindow().getDecorView(), R.id.closetime));
        }
    }
}
