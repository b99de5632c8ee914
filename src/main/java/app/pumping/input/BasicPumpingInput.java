/*
 * Immutable input carrying an epoch value and a user id; a() returns an e that writes both under
 * their field names to an f_2, and Builder assembles one.
 */
package app.pumping.input;

import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.g_2;
import b.d.a.e.v.d_2;

public final class BasicPumpingInput implements g_2 {
  public final int epochValue;
  public final String userId;

  public BasicPumpingInput(
      int epochValue,
      String userId) {
    this.epochValue = epochValue;
    this.userId = userId;
  }

  @Override public e a() {
    return new e() {
      @Override public void a(f_2 writer) {
        writer.a("epochValue", epochValue);
        writer.a("userId", userId);
      }
    };
  }

  public static final class Builder {
    public int epochValue;

    public String userId;

    public Builder setEpochValue(int epochValue) {
      this.epochValue = epochValue;
      return this;
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }
        
    public BasicPumpingInput build() {
      // epochValue is an int and stays 0 if never set, so only userId goes through the null check
      // here.
      d_2.a(userId, "userId == null");
      return new BasicPumpingInput(epochValue, userId);
    }
  }
}
