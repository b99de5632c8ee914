/*
 * Immutable input with a required epoch value and user id and four optional fields held in d_2
 * wrappers. Its e writer emits epochValue and userId unconditionally and each optional field only
 * when that wrapper's b is true. Builder gathers values in any order before build() checks userId
 * and constructs.
 */
package app.pumping.input;

import b.d.a.e.d_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.g_2;

public final class PumpingDataOptionalInput implements g_2 {
  public final int epochValue;
  public final String userId;
  public final d_2<String> notes;
  public final d_2<Double> leftQuantity;
  public final d_2<Double> rightQuantity;
  public final d_2<Integer> totalTime;

  public PumpingDataOptionalInput(
      int epochValue,
      String userId,
      d_2<String> notes,
      d_2<Double> leftQuantity,
      d_2<Double> rightQuantity,
      d_2<Integer> totalTime) {
    this.epochValue = epochValue;
    this.userId = userId;
    this.notes = notes;
    this.leftQuantity = leftQuantity;
    this.rightQuantity = rightQuantity;
    this.totalTime = totalTime;
  }

  @Override public e a() {
    return new e() {
      @Override public void a(f_2 writer) {
        writer.a("epochValue", epochValue);
        writer.a("userId", userId);
        // Each optional field is tested separately, so any combination of the four may follow
        // userId in the output, always in this order.
        if (notes.b) {
          writer.a("notes", notes.a);
        }
        if (leftQuantity.b) {
          writer.a("leftQuantity", leftQuantity.a);
        }
        if (rightQuantity.b) {
          writer.a("rightQuantity", rightQuantity.a);
        }
        if (totalTime.b) {
          writer.a("totalTime", totalTime.a);
        }
      }
    };
  }

  public static final class Builder {
    public int epochValue;

    public String userId;

    /**
     * Optional holders start from d_2.a() rather than null; the writer reads .b on every holder,
     * so a null holder passed straight to the constructor would throw a NullPointerException
     * there.
     */
    public d_2<String> notes = d_2.a();

    public d_2<Double> leftQuantity = d_2.a();

    public d_2<Double> rightQuantity = d_2.a();

    public d_2<Integer> totalTime = d_2.a();

    public Builder setEpochValue(int epochValue) {
      this.epochValue = epochValue;
      return this;
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder setNotes(String notes) {
      this.notes = d_2.a(notes);
      return this;
    }

    public Builder setRightQuantity(Double rightQuantity) {
      this.rightQuantity = d_2.a(rightQuantity);
      return this;
    }

    public Builder setLeftQuantity(Double leftQuantity) {
      this.leftQuantity = d_2.a(leftQuantity);
      return this;
    }

    public Builder setTotalTime(Integer totalTime) {
      this.totalTime = d_2.a(totalTime);
      return this;
    }
    
    public PumpingDataOptionalInput build() {
      b.d.a.e.v.d_2.a(userId, "userId == null");
      return new PumpingDataOptionalInput(epochValue, userId, notes, leftQuantity, rightQuantity, totalTime);
    }
  }
}
