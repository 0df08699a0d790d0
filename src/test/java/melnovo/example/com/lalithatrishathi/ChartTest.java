/*
 * Robolectric tests of the chart data path: dates stored through ChartDatabaseHelper are counted
 * per week and per month, and ChartActivity turns the weekly counts into BarChart data. Each test
 * starts from an empty database, because Robolectric gives every test a fresh application. insert
 * always passes year "2020" and the values "1" and "31", and the monthly test reads "31" back as
 * monthDay.
 */
package melnovo.example.com.lalithatrishathi;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.syvidor.ChartDatabaseHelper;
import app.syvidor.ChartEntry;
import app.syvidor.WeekEntry;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    static void insert(ChartDatabaseHelper db, String date, String week, String month) {
        db.insertChartEntry(date, week, "2020", month, "1", "31");
    }

    @Test
    public void weeklyChartHasOneBarPerWeekAsShareOfSevenDays() {
        ChartDatabaseHelper db = new ChartDatabaseHelper(RuntimeEnvironment.getApplication());
        insert(db, "01-01-2020", "60", "Jan");
        insert(db, "02-01-2020", "60", "Jan");
        for (int day = 10; day < 17; day++) {
            insert(db, day + "-01-2020", "61", "Jan");
        }
        // The first opening is discarded, and the second shows that opening again does not count
        // today twice.
        Robolectric.buildActivity(ChartActivity.class).setup();
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();

        // Labels carry the week number before a newline, so splitting keeps only the week as the
        // map key.
        BarData data = ((BarChart) chart.findViewById(R.id.barchart)).data;
        Map<String, Float> bars = new HashMap<>();
        for (int i = 0; i < data.labels.size(); i++) {
            // Each entry's index must equal its position in the list, because the stub places each
            // bar by its index.
            assertEquals(i, data.dataSet.entries.get(i).index);
            bars.put(data.labels.get(i).split("\n")[0], data.dataSet.entries.get(i).value);
        }
        assertEquals(3, bars.size());
        // Two of seven days is 28.57 percent, and the exact comparison means the chart must round
        // it to 29 rather than cut it to 28.
        assertEquals(29f, bars.get("60"), 0f);
        assertEquals(100f, bars.get("61"), 0f);
        // Today's week holds the one date that both openings recorded.
        bars.remove("60");
        bars.remove("61");
        // One of seven days is 14.29 percent, which rounds to 14.
        assertEquals(14f, bars.values().iterator().next(), 0f);
    }

    @Test
    public void chartCallsCountRowsPerWeekAndMonth() {
        ChartDatabaseHelper db = new ChartDatabaseHelper(RuntimeEnvironment.getApplication());
        insert(db, "01-01-2020", "1", "Jan");
        insert(db, "02-01-2020", "1", "Jan");
        insert(db, "03-02-2020", "6", "Feb");
        assertEquals(true, db.hasChartDate("02-01-2020"));
        // Dates match as stored text, so the unpadded form of the same day is not found.
        assertEquals(false, db.hasChartDate("2-1-2020"));
        Map<String, String> weeks = new HashMap<>();
        for (WeekEntry entry : db.getWeeklyChart()) {
            weeks.put(entry.week, entry.day);
        }
        // Counts come back as strings: week 1 holds two dates and week 6 holds one.
        assertEquals(Map.of("1", "2", "6", "1"), weeks);
        List<ChartEntry> months = db.getMonthlyChart();
        Map<String, String> counts = new HashMap<>();
        for (ChartEntry entry : months) {
            counts.put(entry.month, entry.day);
            assertEquals("2020", entry.year);
            assertEquals("31", entry.monthDay);
        }
        assertEquals(Map.of("Jan", "2", "Feb", "1"), counts);
    }
}
