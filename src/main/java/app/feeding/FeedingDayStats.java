/*
 * Per-day feeding tally that the graph fills one entry at a time and then reads as stacked bar
 * heights. Breast, formula and bottle-milk feeds each add one to a count and their amount to a
 * running sum, while solids only add to a count.
 */
package app.feeding;

public class FeedingDayStats {
    public int breastCount = 0;
    public int formulaCount = 0;
    public int bottleMilkCount = 0;
    public int solidCount = 0;
    public float bottleMilkQuantity = 0;
    public float formulaQuantity = 0;
    public float breastQuantity = 0;

    public int getFormulaCount() {
        return formulaCount;
    }

    public void addBottleMilk(float bottleMilkQuantity) {
        this.bottleMilkCount++;
        this.bottleMilkQuantity += bottleMilkQuantity;
    }

    public int getBottleMilkCount() {
        return bottleMilkCount;
    }

    public float getBottleMilkQuantity() {
        return bottleMilkQuantity;
    }

    public int getBreastCount() {
        return breastCount;
    }

    public float getBreastQuantity() {
        return breastQuantity;
    }

    public int getSolidCount() {
        return solidCount;
    }

    public int getTotalCount() {
        // Sum of the four counts, used to size the chart axis; quantities play no part.
        return formulaCount + bottleMilkCount + solidCount + breastCount;
    }

    public void addSolid() {
        this.solidCount++;
    }

    @Override
    public String toString() {
        // Debug text pairing each count with its summed quantity; solids are left out.
        return "MM :- "+ breastCount +" MMQ :- "+ breastQuantity +" BF :- "+ formulaCount+" BFQ :- "+ formulaQuantity +" BM :- "+bottleMilkCount +" BMQ :- "+ bottleMilkQuantity;
    }


    /**
     * Counts one formula feed and adds its amount, e.g. two calls with 4 give count 2 and quantity
     * 8.
     */
    public void addFormula(float formulaQuantity) {
        formulaCount++;
        this.formulaQuantity = this.formulaQuantity + formulaQuantity;
    }

    public void addBreast(float breastQuantity) {
        breastCount++;
        this.breastQuantity = this.breastQuantity + breastQuantity;
    }

    public float getFormulaQuantity() {
        return formulaQuantity;
    }
}
