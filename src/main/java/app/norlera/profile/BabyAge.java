package app.norlera.profile;

/**
 * A baby's calendar age as whole years, months and days.
 */
public class BabyAge {
    private final int days;
    private final int months;
    private final int years;

    public BabyAge(int days, int months, int years) {
        this.days = days;
        this.months = months;
        this.years = years;
    }

    public int getDays() {
        return days;
    }

    public int getMonths() {
        return months;
    }

    public int getYears() {
        return years;
    }
}
