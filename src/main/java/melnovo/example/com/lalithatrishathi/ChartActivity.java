/*
 * Records today's date in the chart database if it is not already there, then loads the weekly
 * records and draws them as a bar chart. Each bar's height is the record's day value as a
 * percentage of a seven-day week. The x labels are week values, and the first label also carries
 * its month. Toasts report whether an insert happened and how many records came back.
 */
package melnovo.example.com.lalithatrishathi;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import app.syvidor.ChartDatabaseHelper;
import app.syvidor.WeekEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ChartActivity extends AppCompatActivity {
    public List<WeekEntry> records;
    public ChartDatabaseHelper dbHelper;
    public Calendar calendar;
    public SimpleDateFormat dayFormat, monthFormat;
    /**
     * The month field holds the short month name; the int month declared inside onCreate shadows
     * it, which is why the insert uses this.month.
     */
    public String date, month;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        BarChart barChar=(BarChart)findViewById(R.id.barchart);
        barChar.setPinchZoom(true);
        ArrayList<BarEntry> yvalues = new ArrayList<BarEntry>();
        ArrayList label = new ArrayList<String>();
        dbHelper = new ChartDatabaseHelper(this);
        calendar = Calendar.getInstance();

        dayFormat = new SimpleDateFormat("dd-MM-yyyy");
        date = dayFormat.format(calendar.getTime());

        monthFormat = new SimpleDateFormat("MMM");
        month = monthFormat.format(calendar.getTime());

        int weekOfYear, year;
        // WEEK_OF_YEAR runs from 1 to 53.
        weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so 0–2 give quarter 1, 3–5 give 2, 6–8 give 3 and 9–11
        // give 4.
        int quarter = 3;
        if (month <= Calendar.MARCH) {
            quarter = 1;
        } else if (month > Calendar.MARCH && month <= Calendar.JUNE) {
            quarter = 2;
        } else if (month > Calendar.JUNE && month <= Calendar.SEPTEMBER) {
            quarter = 3;
        } else {
            quarter = 4;
        }
        // Dates are stored as dd-MM-yyyy, so at most one entry is inserted per calendar day;
        // reopening the screen the same day only shows the "Already" toast.
        boolean already_date = dbHelper.hasChartDate(date);
        if (already_date) {
            Toast.makeText(this, "Already", Toast.LENGTH_LONG).show();
        } else {
            Calendar c = Calendar.getInstance();
            int daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            dbHelper.insertChartEntry(date, String.valueOf(weekOfYear), String.valueOf(year), this.month, String.valueOf(quarter), String.valueOf(daysInMonth));
            Toast.makeText(this, "insert", Toast.LENGTH_SHORT).show();
        }
        records = dbHelper.getWeeklyChart();
        Toast.makeText(this, "sixe" + records.size(), Toast.LENGTH_SHORT).show();
        for (int i = 0; i < records.size(); i++) {
            Log.e("dataday" + i, "" + records.get(i).day);
            // A day value of 5 gives 5 / 7 * 100 ≈ 71.43.
            Float fvalue = (Float.valueOf(records.get(i).day) / 7) * 100;
            Log.e("dataday2" + i, fvalue + "");
            Log.e("dataweek" + i, records.get(i).week + "");
            // Round half up, except exact halves which are truncated
            if ((fvalue + 0.5f - (int) (fvalue + 0.5f)) % 2 == 0) {
                // For 71.43, 71.93 has a non-zero fraction, so the else branch stores 71; for
                // 50.5, 51.0 has a zero fraction, so this branch stores 50.
                yvalues.add(new BarEntry((int) (float) fvalue, i));
            } else {
                yvalues.add(new BarEntry((int) (fvalue + 0.5f), i));
            }
            // Only the first label adds its month on a second line; later bars show just the week.
            if (i == 0) {
                label.add(records.get(i).week + "\n" + records.get(i).month);
            } else {
                label.add(records.get(i).week);
            }

        }
        // The data set is built once yvalues is filled, so its value range covers every entry.
        BarDataSet bardataset = new BarDataSet(yvalues, "");
        BarData data = new BarData(label, bardataset);
        barChar.setData(data);

        barChar.setDescription(" ");
        bardataset.setColors(Collections.singletonList(this.getResources().getColor(R.color.colorAccent)));
        // Grows the bars upward over 5000 ms.
        barChar.animateY(5000);
    }
}
