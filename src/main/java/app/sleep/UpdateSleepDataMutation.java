/*
 * Builds a GraphQL mutation that sends one sleep-data input and reads back the updated record
 * through the SleepData fragment. Callers create it with the constructor or with the Builder, and
 * the input is wrapped in Variables. Variables exposes the input both as a read-only map and as a
 * writer that serializes it under the name "input". The response is parsed top-down: Data.Mapper
 * reads the single object field, UpdateNorleRaSleepData.Mapper reads __typename and then the
 * fragment, and Fragments.Mapper hands the same reader to SleepData.Mapper. The marshallers walk
 * the same chain to write a parsed result back out.
 */
package app.sleep;

import app.sleep.fragment.SleepData;
import app.sleep.fragment.SleepDataMarshaller;
import graphql.sleep.input.UpdateBabyTrackerSleepDataInput;

import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateSleepDataMutation implements b.d.a.e.h_2 {
  /**
   * A single shared instance whose name() matches the operation name in the query text from c();
   * name() below always returns this same object.
   */
  public static final j_2 OPERATION_NAME = new j_2() {
    @Override
    public String name() {
      return "UpdateSleepData";
    }
  };

  /**
   * Built once in the constructor and returned by d(); it holds the only variable this operation
   * sends.
   */
  public final Variables variables;

  public UpdateSleepDataMutation(UpdateBabyTrackerSleepDataInput input) {
    b.d.a.e.v.d_2.a(input, "input == null");
    variables = new Variables(input);
  }

  @Override
  public String a() {
    return "";
  }

  @Override
  public String c() {
    // The query declares one required variable $input, selects the mutation result with __typename
    // and spreads the SleepData fragment, which is appended to the same string. The fragment
    // selects the same fields, in the same order, as SleepData.FIELDS, and the mappers read the
    // response by those names.
    return "mutation UpdateSleepData($input: UpdateNorleRaSleepDataInput!) {\n"
        + "  updateNorleRaSleepData(input: $input) {\n"
        + "    __typename\n"
        + "    ...SleepData\n"
        + "  }\n"
        + "}\n"
        + "fragment SleepData on NorleRaSleepData {\n"
        + "  __typename\n"
        + "  profileId\n"
        + "  sleepDate\n"
        + "  sleepMetaData\n"
        + "  avgBreathRate\n"
        + "  avgHeartRate\n"
        + "  sleepData\n"
        + "}";
  }

  @Override
  public Object a(b.d.a.e.i_2.a data) {
    // The response object is returned unchanged but cast to Data, so passing any other
    // implementation fails with ClassCastException.
    return (Data) data;
  }

  @Override
  public b.d.a.e.i_2.b_2 d() {
    return variables;
  }

  @Override
  public m_2<Data> b() {
    // Each call returns a fresh Data.Mapper, with its own chain of nested mappers down to
    // SleepData.Mapper.
    return new Data.Mapper();
  }

  @Override
  public j_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable builder: input may be set any number of times and the last value wins. build() does
   * not clear it, so one builder can produce several mutations.
   */
  public static final class Builder {
    public UpdateBabyTrackerSleepDataInput input;

    public Builder input(UpdateBabyTrackerSleepDataInput input) {
      this.input = input;
      return this;
    }

    public UpdateSleepDataMutation build() {
      b.d.a.e.v.d_2.a(input, "input == null");
      return new UpdateSleepDataMutation(input);
    }
  }

  public static final class Variables extends b.d.a.e.i_2.b_2 {
    public final UpdateBabyTrackerSleepDataInput input;

    /**
     * LinkedHashMap keeps the variables in insertion order, and transient leaves the map out of
     * Java serialization because it only mirrors the input field.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(UpdateBabyTrackerSleepDataInput input) {
      this.input = input;
      // The map is filled once here and never changed afterwards, so b() and a() always describe
      // the same single variable.
      this.valueMap.put("input", input);
    }

    @Override
    public Map<String, Object> b() {
      // Returns a read-only view of valueMap rather than a copy, so callers cannot add or remove
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public b.d.a.e.e a() {
      return new b.d.a.e.e() {
        @Override
        public void a(b.d.a.e.f_2 writer) {
          // Writes the variable under the name "input" using the input's own marshaller. Because
          // input is dereferenced here, a Variables built directly with null fails with
          // NullPointerException when it is written.
          writer.a("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements b.d.a.e.i_2.a {
    /**
     * One optional object field whose argument "input" is described as kind "Variable" with
     * variableName "input", so it refers to $input rather than to a literal value.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forObject("updateNorleRaSleepData", "updateNorleRaSleepData", new b.d.a.e.v.c<String, Object>(1)
        .a("input", new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "input").a()).a(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public final UpdateNorleRaSleepData updateNorleRaSleepData;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache derived values. The fields that feed them
     * are final, so the cache never goes stale, and two threads racing on first use just compute
     * the same value twice.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Data(UpdateNorleRaSleepData updateNorleRaSleepData) {
      this.updateNorleRaSleepData = updateNorleRaSleepData;
    }

    @Override
    public n_2 a() {
      // Writes the single field at FIELDS[0]; a null result is written as null instead of calling
      // a nested marshaller.
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], updateNorleRaSleepData != null ? updateNorleRaSleepData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateNorleRaSleepData=" + updateNorleRaSleepData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateNorleRaSleepData == null) ? (that.updateNorleRaSleepData == null) : this.updateNorleRaSleepData.equals(that.updateNorleRaSleepData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: with updateNorleRaSleepData null, h = 1 * 1000003 ^ 0 = 1000003, so every such
        // Data gets that hash, which agrees with equals treating two null fields as equal.
        h *= 1000003;
        h ^= (updateNorleRaSleepData == null) ? 0 : updateNorleRaSleepData.hashCode();
        // $hashCode is stored before the volatile flag is set, so a thread that sees
        // $hashCodeMemoized as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      public final UpdateNorleRaSleepData.Mapper updateNorleRaSleepDataFieldMapper = new UpdateNorleRaSleepData.Mapper();

      @Override
      public Data a(o_2 reader) {
        // Reads FIELDS[0] as an object and hands its contents to the nested mapper through the
        // callback. The result is cast to UpdateNorleRaSleepData and may be null because the field
        // is optional.
        final UpdateNorleRaSleepData updateNorleRaSleepData = (UpdateNorleRaSleepData) ((b.d.a.i.n.d_2) reader).a(FIELDS[0], new o_2.d_2() {
          @Override
          public Object a(o_2 reader) {
            return updateNorleRaSleepDataFieldMapper.a(reader);
          }
        });
        return new Data(updateNorleRaSleepData);
      }
    }
  }

  public static class UpdateNorleRaSleepData {
    /**
     * FIELDS[0] is the required __typename string, and FIELDS[1] is the fragment entry that lists
     * the only type the SleepData fragment applies to; the Mapper reads them in this order.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSleepData"))
    };

    public final String __typename;

    public final Fragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public UpdateNorleRaSleepData(String __typename, Fragments fragments) {
      b.d.a.e.v.d_2.a(__typename, "__typename == null");
      this.__typename = __typename;
      b.d.a.e.v.d_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], __typename);
          // __typename is written first, then the fragment writes its fields into the same writer,
          // so they sit beside __typename in one flat object rather than under a separate key.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateNorleRaSleepData{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateNorleRaSleepData) {
        UpdateNorleRaSleepData that = (UpdateNorleRaSleepData) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: the hash is ((1000003 ^ __typename.hashCode()) * 1000003) ^
        // fragments.hashCode(), and int multiplication wraps on overflow. Both fields are
        // dereferenced without null checks.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<UpdateNorleRaSleepData> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpdateNorleRaSleepData a(o_2 reader) {
        b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
        final String __typename = responseReader.c(FIELDS[0]);
        // The callback receives the concrete type name found in the response and passes it on with
        // the reader, so Fragments.Mapper can decide whether the fragment applies.
        final Fragments fragments = (Fragments) responseReader.a(FIELDS[1], new o_2.a() {
          @Override
          public Object a(String conditionalType, o_2 reader) {
            return fragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new UpdateNorleRaSleepData(__typename, fragments);
      }
    }

    public static class Fragments {
      public final SleepData sleepData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public Fragments(SleepData sleepData) {
        b.d.a.e.v.d_2.a(sleepData, "sleepData == null");
        this.sleepData = sleepData;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            // When sleepData is null, nothing is written for the fragment, leaving only the
            // __typename written by the enclosing marshaller.
            if (sleepData != null) {
              new SleepDataMarshaller(sleepData).a(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "sleepData=" + sleepData
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.sleepData.equals(that.sleepData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sleepData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements b.d.a.e.b_2<Fragments> {
        public final SleepData.Mapper sleepDataFieldMapper = new SleepData.Mapper();

        public Fragments a(o_2 reader, String conditionalType) {
          SleepData sleepData = null;
          // SleepData is parsed only when the concrete type is in SleepData.POSSIBLE_TYPES. For
          // any other type sleepData stays null, and that null goes with the message "sleepData ==
          // null" to the call below before Fragments is built.
          if (SleepData.POSSIBLE_TYPES.contains(conditionalType)) {
            sleepData = sleepDataFieldMapper.a(reader);
          }
          b.d.a.e.v.d_2.a(sleepData, "sleepData == null");
          return new Fragments(sleepData);
        }
      }
    }
  }
}
