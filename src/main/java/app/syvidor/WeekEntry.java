package app.syvidor;

/**
 * One row of ChartDatabaseHelper.getWeeklyChart: a week number, its year and its count of
 * recorded days. The weekly query selects no month, so month stays null.
 */
public class WeekEntry {
    public String week;
    public String day;
    public String year;
    public String month;
}
