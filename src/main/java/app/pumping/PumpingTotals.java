package app.pumping;

/**
 * this class is to store the totals of the pumping quantity
 */
public class PumpingTotals {

  public double total;
  public int count;

  public PumpingTotals() {
    // init
    total = 0.0;
    count = 0;
  }

  /**
   * add() does not change count; call increment() for each entry.
   */
  public void add(double v) {
    total = total + v;
  }

  /**
   * get the totals
   */
  public double getTotal() {
    return total;
  }

  /**
   * get the total count
   */
  public int getCount() {
    return count;
  }

  /**
   * increment the count
   */
  public void increment() {
    this.count++;
  }
}
