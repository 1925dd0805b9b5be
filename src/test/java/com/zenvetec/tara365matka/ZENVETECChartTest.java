/*
 * Follows a chart from GReferal's chart icon to the chart screen and its GameResult rows. It
 * checks the Intent extras, then how each row splits three-digit values into one digit per line
 * and colours the middle value. It then rebinds the same holders through set_list to check that no
 * earlier text or colour is left behind.
 */
package com.zenvetec.tara365matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.tara365matka.ZENVETECAdapter.GReferal;
import com.zenvetec.tara365matka.ZENVETECAdapter.GameResult;
import com.zenvetec.tara365matka.model.DashboardGame;
import com.zenvetec.tara365matka.model.DashboardGameResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZENVETECChartTest {

    @Test
    public void chartIconOpensTheChartWithOneRowPerEntry() {
        Application app = RuntimeEnvironment.getApplication();
        List<DashboardGameResult> chart = new ArrayList<>(Arrays.asList(
                new DashboardGameResult("01-05-2023", "123", "60", "460"),
                new DashboardGameResult("02-05-2023", "", "", ""),
                new DashboardGameResult("03-05-2023", "145", "05", "230")));
        DashboardGame game = new DashboardGame("Kalyan", "", "", "", "0", "10:00", "14:00", chart);
        // The game has status "0" and the adapter para "1", and the chart icon must still open the
        // chart.
        Rows.row(Rows.show(new GReferal(app, Collections.singletonList(game), "1")), 0)
                .findViewById(R.id.chartIcon).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ZENVETECChart.class.getName(), intent.getComponent().getClassName());
        // "ins" is expected to be "0" here even though the adapter's para is "1".
        assertEquals("0", intent.getStringExtra("ins"));
        // The Intent must carry the very list object the game holds, not an equal copy.
        assertSame(chart, intent.getSerializableExtra("list"));

        ZENVETECChart screen = Robolectric.buildActivity(ZENVETECChart.class, intent).setup().get();
        assertEquals("Kalyan", Rows.text(screen.getWindow().getDecorView(), R.id.gamename));
        RecyclerView list = Rows.layOut(screen.findViewById(R.id.recyclerView));
        assertEquals(3, list.getAdapter().getItemCount());

        View plain = Rows.row(list, 0), blank = Rows.row(list, 1), jodi = Rows.row(list, 2);
        assertEquals("01-05-2023", Rows.text(plain, R.id.date));
        // A three-digit value is shown one digit per line, so "123" becomes "1\n2\n3" and "460"
        // becomes "4\n6\n0".
        assertEquals("1\n2\n3", Rows.text(plain, R.id.one));
        assertEquals("60", Rows.text(plain, R.id.two));
        assertEquals("4\n6\n0", Rows.text(plain, R.id.three));
        // The value "60" must not get the colour that "05" gets below.
        assertNotEquals(Color.parseColor("#D81010"), Rows.colour(plain, R.id.two));
        // An entry with empty strings leaves its cells empty.
        assertEquals("", Rows.text(blank, R.id.one));
        assertEquals("", Rows.text(blank, R.id.three));
        assertEquals("05", Rows.text(jodi, R.id.two));
        assertEquals(Color.parseColor("#D81010"), Rows.colour(jodi, R.id.two));

        // Rebinding the same holders must clear empty cells and the red of an earlier jodi.
        ((GameResult) list.getAdapter()).set_list(Arrays.asList(
                new DashboardGameResult("04-05-2023", "", "", ""),
                new DashboardGameResult("05-05-2023", "", "", ""),
                new DashboardGameResult("06-05-2023", "", "60", "")));
        Rows.layOut(list);
        for (int i = 0; i < 3; i++) {
            assertEquals("", Rows.text(Rows.row(list, i), R.id.one));
            assertEquals("", Rows.text(Rows.row(list, i), R.id.three));
        }
        // Position 0 was bound with "60" before, so its cell must now be empty.
        assertEquals("", Rows.text(Rows.row(list, 0), R.id.two));
        // Position 2 held the red "05" before and now shows "60", so the holder must not keep the
        // red.
        assertNotEquals(Color.parseColor("#D81010"), Rows.colour(Rows.row(list, 2), R.id.two));
    }
}
