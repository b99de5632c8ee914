/*
 * Describes one GraphQL mutation that deletes sleep data and maps its reply. The constructor or
 * Builder takes the delete input and wraps it in Variables. The operation then exposes the
 * mutation text, its name and those variables. Data.DataMapper reads the reply into Data, which
 * holds DeleteNorleRaSleepData, whose Fragments carries one SleepData read by SleepData.Mapper.
 * The marshallers run the other way, from Data down to SleepDataMarshaller. Data,
 * DeleteNorleRaSleepData and Fragments each cache their toString and hashCode in volatile fields
 * after the first call.
 */
package app.sleep;

import app.sleep.fragment.SleepData;
import app.sleep.fragment.SleepDataMarshaller;
import graphql.sleep.input.DeleteBabyTrackerSleepDataInput;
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
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeleteSleepDataMutation implements h_2 {
  public static final String OPERATION_ID = "";

  /**
   * The fragment definition follows the mutation because a GraphQL document must define every
   * fragment its spreads name. The mutation asks back for __typename plus the fragment spread,
   * matching the two entries of DeleteNorleRaSleepData.RESPONSE_FIELDS.
   */
  public static final String QUERY_DOCUMENT = "mutation DeleteSleepData($input: DeleteNorleRaSleepDataInput!) "
      + "{\n"
      + "  deleteNorleRaSleepData(input: $input) {\n"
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

  /**
   * A single shared instance whose name() gives "DeleteSleepData", the same name written in
   * QUERY_DOCUMENT.
   */
  public static final j_2 operationName = new j_2() {
    @Override
    public String name() {
      return "DeleteSleepData";
    }
  };

  public final Variables variables;

  /**
   * Input is the only variable. This constructor and Builder.build run the same d_2.a call on it
   * before any Variables object is made.
   */
  public DeleteSleepDataMutation(DeleteBabyTrackerSleepDataInput input) {
    d_2.a(input, "input == null");
    variables = new Variables(input);
  }

  @Override
  public String a() {
    return OPERATION_ID;
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public j_2 name() {
    return operationName;
  }

  @Override
  public i_2.b_2 d() {
    return variables;
  }

  /**
   * The cast throws ClassCastException for any i_2.a that is not this class's Data, such as a
   * reply built by another operation's mapper.
   */
  @Override
  public Object a(i_2.a data) {
    return (Data) data;
  }

  /**
   * A fresh DataMapper, with its own nested field mappers, is made on each call.
   */
  @Override
  public m_2<Data> b() {
    return new Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The field is public and can be set directly or through input(). Only build runs the d_2.a
   * call, so a Builder never given an input reaches that call with null.
   */
  public static final class Builder {
    public DeleteBabyTrackerSleepDataInput input;

    public Builder input(DeleteBabyTrackerSleepDataInput input) {
      this.input = input;
      return this;
    }

    public DeleteSleepDataMutation build() {
      d_2.a(input, "input == null");
      return new DeleteSleepDataMutation(input);
    }
  }

  public static final class Variables extends i_2.b_2 {
    public final DeleteBabyTrackerSleepDataInput input;

    /**
     * LinkedHashMap keeps insertion order. Because the map is transient, Java serialization skips
     * it and stores input alone.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(DeleteBabyTrackerSleepDataInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so they cannot change the variables, though the view still
      // reflects valueMap itself.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public e a() {
      return new e() {
        @Override
        public void a(f_2 writer) {
          // The key "input" has to match the $input variable in QUERY_DOCUMENT and the
          // variableName in Data.RESPONSE_FIELDS.
          writer.a("input", input.a());
        }
      };
    }
  }

  public static class Data implements i_2.a {
    /**
     * One entry, the deleteNorleRaSleepData object field. Its argument map ties the field's input
     * argument to the operation variable named input. The true flag marks the field optional in
     * Apollo's ResponseField, which is why Data accepts a null deleteNorleRaSleepData.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("deleteNorleRaSleepData", "deleteNorleRaSleepData", new b.d.a.e.v.c<String, Object>(1)
        .a("input", new b.d.a.e.v.c<String, Object>(2)
          .a("kind", "Variable")
          .a("variableName", "input")
          .a())
        .a(), true, Collections.emptyList())
    };

    public final DeleteNorleRaSleepData deleteNorleRaSleepData;

    /**
     * These three lazy caches stay valid only because the one field they derive from is final.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Data(DeleteNorleRaSleepData deleteNorleRaSleepData) {
      this.deleteNorleRaSleepData = deleteNorleRaSleepData;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // When the deleted record is null, null is passed in place of a marshaller, which avoids
          // calling marshaller() on a null reference.
          writer.a(RESPONSE_FIELDS[0], deleteNorleRaSleepData != null ? deleteNorleRaSleepData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteNorleRaSleepData=" + deleteNorleRaSleepData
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
        return ((this.deleteNorleRaSleepData == null) ? (that.deleteNorleRaSleepData == null) : this.deleteNorleRaSleepData.equals(that.deleteNorleRaSleepData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set, and both fields are volatile, so a thread that
      // sees the flag true also sees the stored hash. Example: with a null field, h = (1 *
      // 1000003) ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteNorleRaSleepData == null) ? 0 : deleteNorleRaSleepData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements m_2<Data> {
      public final DeleteNorleRaSleepData.DeleteNorleRaSleepDataMapper deleteNorleRaSleepDataFieldMapper = new DeleteNorleRaSleepData.DeleteNorleRaSleepDataMapper();

      @Override
      public Data a(o_2 reader) {
        // Reading uses RESPONSE_FIELDS[0], the same entry the marshaller writes, so both
        // directions share one field definition. The callback passes the nested reader to the
        // stored DeleteNorleRaSleepDataMapper.
        final DeleteNorleRaSleepData deleteNorleRaSleepData = reader.a(RESPONSE_FIELDS[0], new o_2.d_2<DeleteNorleRaSleepData>() {
          @Override
          public DeleteNorleRaSleepData a(o_2 reader) {
            return deleteNorleRaSleepDataFieldMapper.a(reader);
          }
        });
        return new Data(deleteNorleRaSleepData);
      }
    }
  }

  public static class DeleteNorleRaSleepData {
    /**
     * Index order matters. The mapper reads [0] as the __typename string and [1] as a fragment
     * condition limited to type NorleRaSleepData, and the marshaller writes [0] the same way.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSleepData"))
    };

    public final String __typename;

    public final Fragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public DeleteNorleRaSleepData(String __typename, Fragments fragments) {
      d_2.a(__typename, "__typename == null");
      this.__typename = __typename;
      d_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(RESPONSE_FIELDS[0], __typename);
          // The fragment's fields are written through the same writer right after __typename, not
          // through a nested one.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteNorleRaSleepData{"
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
      if (o instanceof DeleteNorleRaSleepData) {
        DeleteNorleRaSleepData that = (DeleteNorleRaSleepData) o;
        // Both fields are dereferenced without null guards. A null __typename or fragments would
        // throw NullPointerException here, and the constructor runs d_2.a on both before storing
        // them.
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
        // Worked form: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, with int
        // multiplication wrapping on overflow.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DeleteNorleRaSleepDataMapper implements m_2<DeleteNorleRaSleepData> {
      public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public DeleteNorleRaSleepData a(o_2 reader) {
        final String __typename = reader.c(RESPONSE_FIELDS[0]);
        // The fragment callback receives the conditional type name and forwards it, so
        // FragmentsMapper can decide whether the SleepData fragment applies.
        final Fragments fragments = reader.a(RESPONSE_FIELDS[1], new o_2.a<Fragments>() {
          @Override
          public Fragments a(String conditionalType, o_2 reader) {
            return fragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new DeleteNorleRaSleepData(__typename, fragments);
      }
    }

    public static class Fragments {
      public final SleepData sleepData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public Fragments(SleepData sleepData) {
        d_2.a(sleepData, "sleepData == null");
        this.sleepData = sleepData;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            if (sleepData != null) {
              final SleepDataMarshaller $sleepDataMarshaller = new SleepDataMarshaller(sleepData);
              $sleepDataMarshaller.a(writer);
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

      public static final class FragmentsMapper implements b_2<Fragments> {
        public final SleepData.Mapper sleepDataFieldMapper = new SleepData.Mapper();

        @Override
        public Fragments a(o_2 reader, String conditionalType) {
          SleepData sleepData = null;
          // Only read the fragment when the response type matches it
          if (SleepData.POSSIBLE_TYPES.contains(conditionalType)) {
            sleepData = sleepDataFieldMapper.a(reader);
          }
          // If conditionalType is not in SleepData.POSSIBLE_TYPES, sleepData is still null here,
          // and that null is what d_2.a and the Fragments constructor receive.
          d_2.a(sleepData, "sleepData == null");
          return new Fragments(sleepData);
        }
      }
    }
  }
}
