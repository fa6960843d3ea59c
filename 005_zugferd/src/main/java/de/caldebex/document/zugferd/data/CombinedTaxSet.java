package de.caldebex.document.zugferd.data;

/**
 * Tax group of all lines with the same tax type and percent; the basis grows with each line added.
 */
public class CombinedTaxSet implements TaxSet {

  private long basisAmount;
  private final long percent;
  private final TaxType type;

  public CombinedTaxSet(long basisAmount, long percent, TaxType type) {
    this.basisAmount = basisAmount;
    this.percent = percent;
    this.type = type;
  }

  /**
   * The basis is a running sum, for example lines of 300 and 200 give 500.
   */
  public void add(long lineTotalAmount) {
    basisAmount += lineTotalAmount;
  }

  public long basisAmount() {
    return basisAmount;
  }

  /**
   * The tax on the basis, rounded half up, for example 19 percent of 150 gives 29 (28.5).
   */
  public long calculatedAmount() {
    // basisAmount * percent is computed in long before the division; 19 percent of 500 gives 95.
    return Math.round(basisAmount * percent / 100.0);
  }

  @Override
  public long percent() {
    return percent;
  }

  @Override
  public TaxType type() {
    return type;
  }
}
