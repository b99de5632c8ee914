/*
 * Defines the UpdateFeeding GraphQL mutation, which carries a single input variable and maps the
 * response's updateNorleRaFeeding object through nested types down to FeedingData2. Reading runs
 * DataMapper, then UpdateNorleRaFeedingMapper, then FragmentsMapper, then FeedingDataMapper.
 * Writing runs the matching marshallers in the same nesting. The variable name input appears in
 * QUERY_DOCUMENT, in Variables and in Data's field arguments, and all three must agree. Each value
 * type caches its toString and hashCode in volatile fields after the first call.
 */
package app.feeding3;

import app.feeding.fragment.FeedingData2;
import app.feeding.fragment.FeedingDataMarshaller;
import app.growth.input.GrowthInputAlt;
import b.d.a.e.b_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.h_2;
import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.v.c;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateFeedingMutation implements h_2 {
  /**
   * a() returns this unchanged, and c() returns the document text itself.
   */
  public static final String OPERATION_ID = "fcaf1d5bda39dd924dea0b268421ae15ac9859f3d42ef4a69352d33bd85a3aa4";

  /**
   * The fragment selects the same eleven fields, in the same order, as
   * FeedingData2.RESPONSE_FIELDS. A field added here must also be added there, and to the mapper
   * and the marshaller, before it is read.
   */
  public static final String QUERY_DOCUMENT = "mutation UpdateFeeding($input: UpdateNorleRaFeedingInput!) {\n"
      + "  updateNorleRaFeeding(input: $input) {\n"
      + "    __typename\n"
      + "    ...FeedingData\n"
      + "  }\n"
      + "}\n"
      + "fragment FeedingData on NorleRaFeeding {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  profileId\n"
      + "  notes\n"
      + "  quantity\n"
      + "  response\n"
      + "  type\n"
      + "  subType\n"
      + "  totalTime\n"
      + "  totalTimeLeft\n"
      + "  totalTimeRight\n"
      + "}";

  public static final j_2 OPERATION_NAME = new j_2() {
    @Override
    public String name() {
      return "UpdateFeeding";
    }
  };

  public final Variables variables;

  /**
   * input goes through d_2.a with the message input == null both here and in Builder.build, so
   * either construction path gets the same treatment.
   */
  public UpdateFeedingMutation(GrowthInputAlt input) {
    d_2.a(input, "input == null");
    variables = new Variables(input);
  }

  @Override public String a() {
    return OPERATION_ID;
  }

  @Override public String c() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns the given data cast to Data. Data of any other i_2.a class makes the cast throw
   * ClassCastException.
   */
  @Override public Object a(i_2.a data) {
    return (Data) data;
  }

  @Override public i_2.b_2 d() {
    return variables;
  }

  /**
   * Each call creates a new DataMapper, and with it a new chain of nested mappers.
   */
  @Override public m_2<Data> b() {
    return new Data.DataMapper();
  }

  @Override public j_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and not synchronized: input can be set more than once, and build uses the last value.
   */
  public static final class Builder {
    public GrowthInputAlt input;

    public Builder input(GrowthInputAlt input) {
      this.input = input;
      return this;
    }

    public UpdateFeedingMutation build() {
      d_2.a(input, "input == null");
      return new UpdateFeedingMutation(input);
    }
  }

  public static final class Variables extends i_2.b_2 {
    public final GrowthInputAlt input;

    /**
     * LinkedHashMap keeps insertion order, and transient leaves the map out of Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(GrowthInputAlt input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    /**
     * An unmodifiable view, so callers can read the variables but cannot change this map through
     * it.
     */
    @Override public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public e a() {
      return new e() {
        // Writes the value returned by input.a() under the name input, which must match $input in
        // QUERY_DOCUMENT.
        @Override public void a(f_2 writer) {
          writer.a("input", input.a());
        }
      };
    }
  }

  /**
   * Root of the response. updateNorleRaFeeding may be null, and the marshaller, equals and
   * hashCode all handle that case.
   */
  public static class Data implements i_2.a {
    // The field takes the operation's $input variable as its "input" argument.
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("updateNorleRaFeeding", "updateNorleRaFeeding", new c(1).a("input", new c(2).a("kind", "Variable").a("variableName", "input").a()).a(), true, Collections.emptyList())
    };

    public final UpdateNorleRaFeeding updateNorleRaFeeding;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Data(UpdateNorleRaFeeding updateNorleRaFeeding) {
      this.updateNorleRaFeeding = updateNorleRaFeeding;
    }

    @Override
    public n_2 a() {
      // Writes null for the field when updateNorleRaFeeding is absent, instead of calling its
      // marshaller.
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          ((b.d.a.i.i.a.b_2) writer).a(RESPONSE_FIELDS[0], updateNorleRaFeeding != null ? updateNorleRaFeeding.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("Data{")
          .append("updateNorleRaFeeding=").append(updateNorleRaFeeding)
          .append("}")
          .toString();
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
        return ((this.updateNorleRaFeeding == null) ? (that.updateNorleRaFeeding == null) : this.updateNorleRaFeeding.equals(that.updateNorleRaFeeding));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null updateNorleRaFeeding the hash is 1 * 1000003 ^ 0 = 1000003. Otherwise the
      // nested object's hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateNorleRaFeeding == null) ? 0 : updateNorleRaFeeding.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements m_2<Data> {
      public final UpdateNorleRaFeeding.UpdateNorleRaFeedingMapper feedingMapper = new UpdateNorleRaFeeding.UpdateNorleRaFeedingMapper();

      @Override
      public Data a(o_2 reader) {
        // The anonymous callback passes the nested reader to feedingMapper, and the object it
        // returns is cast back to UpdateNorleRaFeeding.
        return new Data((UpdateNorleRaFeeding) ((b.d.a.i.n.d_2) reader).a(RESPONSE_FIELDS[0], new o_2.d_2() {
          @Override
          public Object a(o_2 reader) {
            return feedingMapper.a(reader);
          }
        }));
      }
    }
  }

  /**
   * Wraps the mutation's result object: its __typename plus the Fragments that carry the
   * FeedingData fields.
   */
  public static class UpdateNorleRaFeeding {
    /**
     * Both entries are named __typename. Index 0 is read as the plain string, and index 1 carries
     * the type condition NorleRaFeeding that selects the fragment. The mapper and the
     * marshaller depend on this order.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaFeeding"))
    };

    public final String __typename;

    public final Fragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Both arguments pass through d_2.a with messages naming them. equals and hashCode below
     * dereference both without null guards.
     */
    public UpdateNorleRaFeeding(String __typename, Fragments fragments) {
      this.__typename = d_2.a(__typename, "__typename == null");
      this.fragments = d_2.a(fragments, "fragments == null");
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          ((b.d.a.i.i.a.b_2) writer).a(RESPONSE_FIELDS[0], __typename);
          // The fragment's fields go to the same writer right after __typename, so they are
          // written at the same level as __typename and not under a nested field.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("UpdateNorleRaFeeding{")
          .append("__typename=").append(__typename).append(", ")
          .append("fragments=").append(fragments)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateNorleRaFeeding) {
        UpdateNorleRaFeeding that = (UpdateNorleRaFeeding) o;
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UpdateNorleRaFeedingMapper implements m_2<UpdateNorleRaFeeding> {
      public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public UpdateNorleRaFeeding a(o_2 responseReader) {
        final b.d.a.i.n.d_2 reader = (b.d.a.i.n.d_2) responseReader;
        final String __typename = reader.c(RESPONSE_FIELDS[0]);
        // Index 1 is the fragment entry. The callback receives a conditionalType string and passes
        // it, with the reader, to fragmentsMapper.
        final Fragments fragments = (Fragments) reader.a(RESPONSE_FIELDS[1], new o_2.a() {
          @Override
          public Object a(String conditionalType, o_2 reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });
        return new UpdateNorleRaFeeding(__typename, fragments);
      }
    }

    /**
     * Holds the fragments selected on the result object, here only FeedingData.
     */
    public static class Fragments {
      public final FeedingData2 feedingData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public Fragments(FeedingData2 feedingData) {
        this.feedingData = d_2.a(feedingData, "feedingData == null");
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            // When feedingData is set, FeedingDataMarshaller writes its eleven fields to the same
            // writer.
            if (feedingData != null) {
              new FeedingDataMarshaller(feedingData).a(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = new StringBuilder("Fragments{")
            .append("feedingData=").append(feedingData)
            .append("}")
            .toString();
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
          // Compared without a null guard, which relies on the constructor having set feedingData.
          return this.feedingData.equals(that.feedingData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= feedingData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements b_2<Fragments> {
        public final FeedingData2.FeedingDataMapper feedingDataMapper = new FeedingData2.FeedingDataMapper();

        /**
         * For conditionalType NorleRaFeeding, the only entry in POSSIBLE_TYPES, the reader is
         * mapped into a FeedingData2. For any other value feedingData stays null, and that null is
         * what reaches d_2.a and the Fragments constructor.
         */
        public Fragments a(o_2 reader, String conditionalType) {
          FeedingData2 feedingData = null;
          if (FeedingData2.POSSIBLE_TYPES.contains(conditionalType)) {
            feedingData = feedingDataMapper.a(reader);
          }
          return new Fragments(d_2.a(feedingData, "feedingData == null"));
        }
      }
    }
  }
}
