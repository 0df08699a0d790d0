/*
 * Records dates in a SQLite table named chart and reads them back as counts per week and per
 * month. insertChartEntry stores one row with the date and its week number, year, month, quarter
 * and day of month, all as TEXT. hasChartDate reports whether a date already has a row; the schema
 * itself has no unique rule on c_date. getWeeklyChart and getMonthlyChart group the rows with
 * count(*) and turn each group into a WeekEntry or a ChartEntry.
 */
package app.syvidor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ChartDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The database is named "Lalitha" at version 1. A higher version number makes onUpgrade run,
     * and onUpgrade drops every stored row.
     */
    public ChartDatabaseHelper(final Context context) {
        super(context, "Lalitha", null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // c_id is the only key. Because every other column is TEXT, grouping compares strings:
        // week "9" and week "09" would count as two separate weeks.
        db.execSQL("create table chart(c_id INTEGER primary key AUTOINCREMENT,c_date TEXT,c_weekno TEXT,c_year TEXT,c_month TEXT,c_quater TEXT,c_monthday TEXT)");
    }

    /**
     * Returns one entry per distinct c_year and c_weekno, with day set to that week's row count.
     * For example, three rows with week "12" give week "12" and day "3". An empty table gives an
     * empty list.
     */
    public List<WeekEntry> getWeeklyChart() {
        final List<WeekEntry> weeklyChartData = new ArrayList<>();
        // Rows are grouped by year and week number, so the same week of two years stays apart.
        final String query = "SELECT count(*) as day, c_weekno,c_year FROM chart group by c_year,c_weekno";
        // getWritableDatabase opens the database, or creates it and runs onCreate on first use.
        final SQLiteDatabase db = getWritableDatabase();
        final Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                final WeekEntry weeklyEntry = new WeekEntry();
                // Column indexes follow the SELECT order: 0 is the count, 1 the week and 2 the
                // year.
                weeklyEntry.week = cursor.getString(1);
                weeklyEntry.day = cursor.getString(0);
                weeklyEntry.year = cursor.getString(2);
                weeklyChartData.add(weeklyEntry);
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed; the database connection stays open for later calls on this
        // helper.
        cursor.close();
        Log.d("Contact data", weeklyChartData.toString());
        return weeklyChartData;
    }

    /**
     * Works like getWeeklyChart but groups per c_year and c_month. monthDay comes from one row of
     * each month group.
     */
    public List<ChartEntry> getMonthlyChart() {
        final List<ChartEntry> monthlyChartData = new ArrayList<>();
        // c_monthday is neither grouped nor aggregated. For a month with rows on day 3 and day 17,
        // either value may come back.
        final String query = "SELECT count(*) as day, c_month,c_year,c_monthday FROM chart group by c_year,c_month";
        final SQLiteDatabase db = getWritableDatabase();
        final Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                final ChartEntry monthlyEntry = new ChartEntry();
                // Indexes follow the SELECT order: 0 is the count, 1 the month, 2 the year and 3
                // the day of month.
                monthlyEntry.month = cursor.getString(1);
                monthlyEntry.day = cursor.getString(0);
                monthlyEntry.year = cursor.getString(2);
                monthlyEntry.monthDay = cursor.getString(3);
                monthlyChartData.add(monthlyEntry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Log.d("Contact data", monthlyChartData.toString());
        return monthlyChartData;
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // The rows are discarded rather than migrated, and the schema is recreated exactly as in
        // onCreate.
        db.execSQL("DROP TABLE IF EXISTS chart");
        db.execSQL("create table chart(c_id INTEGER primary key AUTOINCREMENT,c_date TEXT,c_weekno TEXT,c_year TEXT,c_month TEXT,c_quater TEXT,c_monthday TEXT)");
    }

    /**
     * Nothing here derives the split fields from cDate, so the caller must pass a week, year,
     * month, quarter and day that agree with it.
     */
    public void insertChartEntry(final String cDate, final String cWeekNo, final String cYear, final String cMonth, final String cQuater, final String cMonthDay) {
        final ContentValues contentValues = new ContentValues();
        final SQLiteDatabase db = getWritableDatabase();
        contentValues.put("c_date", cDate);
        contentValues.put("c_weekno", cWeekNo);
        contentValues.put("c_year", cYear);
        contentValues.put("c_month", cMonth);
        contentValues.put("c_quater", cQuater);
        contentValues.put("c_monthday", cMonthDay);
        // The row id that insert returns is not used.
        db.insert("chart", null, contentValues);
        // Closing here means the next getter call on this helper reopens the database.
        db.close();
        Log.d("insert into Table", "After insert");
    }

    /**
     * The date must be formatted exactly as it was at insert time, because the match is on the
     * plain string. It is bound as a query argument rather than joined into the SQL.
     */
    public boolean hasChartDate(final String date) {
        final SQLiteDatabase db = getReadableDatabase();
        final String selectString = "select c_date from chart where c_date= ?";
        final Cursor cursor = db.rawQuery(selectString, new String[]{date});
        boolean hasDate = false;
        // Any number of matching rows, duplicates included, gives true.
        if (cursor.getCount() > 0) {
            hasDate = true;
        }
        cursor.close();
        return hasDate;
    }
}
