package app.sytalio;

import b.d.a.e.o_2;

/**
 * Reads one entry of the sytalio list with the item mapper it was given.
 */
public class GetNappiesItemReader implements o_2.d_2 {
  public final GetNappiesByProfileQuery.GetNappiesItem.GetNappiesItemMapper delegate;

  public GetNappiesItemReader(GetNappiesByProfileQuery.GetNappiesItem.GetNappiesItemMapper delegate) {
    this.delegate = delegate;
  }

  @Override public Object a(o_2 reader) {
    return delegate.a(reader);
  }
}
