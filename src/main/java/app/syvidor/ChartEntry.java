package app.syvidor;

/**
 * One row of ChartDatabaseHelper.getMonthlyChart: a month, its count of recorded days, and the
 * year and length of that month.
 */
public class ChartEntry {
    public String month;
    public String day;
    public String year;
    public String monthDay;
}
