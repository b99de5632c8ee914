/*
 * Defines a subscription to the onCreateNorleRaPumping event for one user, in the form an Apollo
 * client consumes: query text, operation id, name, variables and response mappers. A caller
 * supplies userId directly or through Builder, and Variables carries it into the $userId argument.
 * On each event, Data.DataMapper reads the top-level object and hands it to
 * OnCreateNorleRaPumping.Mapper, which reads __typename and lets Fragments.Mapper fill
 * PumpingData2 through its own mapper. Writing runs the other way through the nested a()
 * marshallers, ending in PumpingDataMarshaller. Data, OnCreateNorleRaPumping and Fragments cache
 * toString and hashCode, which stays correct because their data fields are final.
 */
package app.norlera.pumping2;

import app.pumping.model.PumpingData2;
import app.pumping.model.PumpingDataMarshaller;
import b.d.a.e.b_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.t_2;
import b.d.a.e.v.c;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OnCreatePumpingSubscription implements t_2 {
  /**
   * a() returns this constant unchanged for every instance, so it identifies the operation as a
   * whole rather than any one user's subscription.
   */
  public static final String OPERATION_ID = "295d9e495b97cfebcd7c3e0482a5d8a7aadf19be6ddad75b9736620e32e6786d";

  /**
   * The selection set must stay in step with the mappers below. The outer __typename is read
   * through OnCreateNorleRaPumping.FIELDS[0]. The fragment's type condition,
   * NorleRaPumping, is the same name listed in FIELDS[1].
   */
  public static final String QUERY_DOCUMENT = "subscription OnCreatePumping($userId: String!) {\n"
      + "  onCreateNorleRaPumping(userId: $userId) {\n"
      + "    __typename\n"
      + "    ...PumpingData\n"
      + "  }\n"
      + "}\n"
      + "fragment PumpingData on NorleRaPumping {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  userId\n"
      + "  notes\n"
      + "  leftQuantity\n"
      + "  rightQuantity\n"
      + "  totalTime\n"
      + "}";

  /**
   * One shared anonymous instance, so name() hands every caller the same object; its name
   * OnCreatePumping matches the operation name written in QUERY_DOCUMENT.
   */
  public static final j_2 operationName = new j_2() {
    @Override
    public String name() {
      return "OnCreatePumping";
    }
  };

  /**
   * Created once in the constructor and never replaced, so d() returns the same Variables object
   * on every call.
   */
  public final OnCreatePumpingSubscription.Variables variables;

  public OnCreatePumpingSubscription(String userId) {
    // userId goes through d_2.a before Variables is built; build() in Builder makes the same call,
    // so both ways of construction pass through it.
    d_2.a(userId, "userId == null");
    variables = new OnCreatePumpingSubscription.Variables(userId);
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
  public Object a(i_2.a data) {
    // Casts the generic response data back to Data; a null passes through unchanged, while an
    // object of any other i_2.a implementation makes the cast throw ClassCastException.
    return (OnCreatePumpingSubscription.Data) data;
  }

  @Override
  public m_2<OnCreatePumpingSubscription.Data> b() {
    // A fresh DataMapper per call; when constructed it creates the OnCreateNorleRaPumping.Mapper
    // it delegates to, which in turn creates the Fragments and PumpingData2 mappers.
    return new OnCreatePumpingSubscription.Data.DataMapper();
  }

  @Override
  public j_2 name() {
    return operationName;
  }

  public static OnCreatePumpingSubscription.Builder builder() {
    return new OnCreatePumpingSubscription.Builder();
  }

  @Override
  public i_2.b_2 d() {
    return variables;
  }

  /**
   * Mutable holder for the single variable; userId may be set repeatedly, the last value wins, and
   * build() must come after it to use that value.
   */
  public static final class Builder {
    public String userId;

    public Builder() {
    }

    public OnCreatePumpingSubscription.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public OnCreatePumpingSubscription build() {
      d_2.a(userId, "userId == null");
      return new OnCreatePumpingSubscription(userId);
    }
  }

  public static class Data implements i_2.a {
    /**
     * The single entry describes onCreateNorleRaPumping as an optional object whose userId
     * argument is a kind/variableName pair naming the userId variable, matching $userId in
     * QUERY_DOCUMENT. Both the mapper and the marshaller go through FIELDS[0].
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forObject("onCreateNorleRaPumping", "onCreateNorleRaPumping", new c<String, Object>(1).a("userId", new c<String, Object>(2).a("kind", "Variable").a("variableName", "userId").a()).a(), true, Collections.emptyList())
    };

    public final OnCreateNorleRaPumping onCreateNorleRaPumping;

    /**
     * These three volatile fields are lazy caches for toString and hashCode; they stay valid only
     * because onCreateNorleRaPumping is final.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Accepts null because the field is declared optional; equals, hashCode and the marshaller
     * each handle that case.
     */
    public Data(OnCreateNorleRaPumping onCreateNorleRaPumping) {
      this.onCreateNorleRaPumping = onCreateNorleRaPumping;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // A missing event is written as null; otherwise the nested marshaller from
          // OnCreateNorleRaPumping.a() writes the object's contents under this field.
          writer.a(FIELDS[0], onCreateNorleRaPumping != null ? onCreateNorleRaPumping.a() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "onCreateNorleRaPumping=" + onCreateNorleRaPumping
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnCreatePumpingSubscription.Data) {
        OnCreatePumpingSubscription.Data that = (OnCreatePumpingSubscription.Data) o;
        return ((this.onCreateNorleRaPumping == null) ? (that.onCreateNorleRaPumping == null) : this.onCreateNorleRaPumping.equals(that.onCreateNorleRaPumping));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is stored before the volatile flag is set, so a thread that sees the flag also
      // sees the value; threads racing here compute the same number. With a null event the result
      // is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (onCreateNorleRaPumping == null) ? 0 : onCreateNorleRaPumping.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements m_2<OnCreatePumpingSubscription.Data> {
      public final OnCreatePumpingSubscription.OnCreateNorleRaPumping.Mapper onCreateNorleRaPumpingFieldMapper = new OnCreatePumpingSubscription.OnCreateNorleRaPumping.Mapper();

      @Override
      public OnCreatePumpingSubscription.Data a(o_2 reader) {
        // The reader gets FIELDS[0] plus a callback in which the nested Mapper builds
        // OnCreateNorleRaPumping; the cast is needed because the reader returns Object.
        final OnCreateNorleRaPumping onCreateNorleRaPumping = (OnCreateNorleRaPumping) reader.a(FIELDS[0], new o_2.d_2() {
          @Override
          public Object a(o_2 reader) {
            return onCreateNorleRaPumpingFieldMapper.a(reader);
          }
        });
        return new OnCreatePumpingSubscription.Data(onCreateNorleRaPumping);
      }
    }
  }

  /**
   * One event object: its type name plus the fragment data read from the same JSON object.
   */
  public static class OnCreateNorleRaPumping {
    /**
     * Both entries read the same response key. FIELDS[0] reads the type name as a plain string.
     * FIELDS[1] reads the same object again under the NorleRaPumping type condition to fill
     * the fragments.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaPumping"))
    };

    public final String typename;

    public final Fragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public OnCreateNorleRaPumping(String typename,
        Fragments fragments) {
      // Both values go through d_2.a here; equals and hashCode below dereference typename and
      // fragments without null checks.
      this.typename = d_2.a(typename, "__typename == null");
      this.fragments = d_2.a(fragments, "fragments == null");
    }

    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], typename);
          // Fragment fields are written into the same writer right after __typename, so they land
          // flat on this object, as the fragment spread in QUERY_DOCUMENT expects, not under a
          // nested key.
          fragments.a().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OnCreateNorleRaPumping{"
          + "__typename=" + typename + ", "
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
      if (o instanceof OnCreatePumpingSubscription.OnCreateNorleRaPumping) {
        OnCreatePumpingSubscription.OnCreateNorleRaPumping that = (OnCreatePumpingSubscription.OnCreateNorleRaPumping) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With typename hash t and fragments hash f the result is ((1 * 1000003) ^ t) * 1000003 ^
        // f, where the multiplication wraps on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<OnCreatePumpingSubscription.OnCreateNorleRaPumping> {
      public final OnCreatePumpingSubscription.OnCreateNorleRaPumping.Fragments.Mapper fragmentsFieldMapper = new OnCreatePumpingSubscription.OnCreateNorleRaPumping.Fragments.Mapper();

      @Override
      public OnCreatePumpingSubscription.OnCreateNorleRaPumping a(o_2 reader) {
        // __typename is read first as a plain string; FIELDS[1] then reads the same object again
        // and passes the concrete type name to the callback so Fragments.Mapper can pick the
        // fragments that apply.
        final String __typename = reader.c(FIELDS[0]);
        final Fragments fragments = (Fragments) reader.a(FIELDS[1], new o_2.a() {
          @Override
          public Object a(String conditionalType,
              o_2 reader) {
            return fragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new OnCreatePumpingSubscription.OnCreateNorleRaPumping(__typename, fragments);
      }
    }

    /**
     * Wraps the PumpingData fragment as the model type PumpingData2, the same type
     * OnDeletePumpingSubscription uses.
     */
    public static class Fragments {
      public final PumpingData2 pumpingData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public Fragments(PumpingData2 pumpingData) {
        this.pumpingData = d_2.a(pumpingData, "pumpingData == null");
      }

      public n_2 a() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            if (pumpingData != null) {
              // Writing is delegated to PumpingDataMarshaller, which receives the enclosing
              // object's writer, so its fields sit beside __typename.
              new PumpingDataMarshaller(pumpingData).a(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "pumpingData=" + pumpingData
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof OnCreatePumpingSubscription.OnCreateNorleRaPumping.Fragments) {
          OnCreatePumpingSubscription.OnCreateNorleRaPumping.Fragments that = (OnCreatePumpingSubscription.OnCreateNorleRaPumping.Fragments) o;
          return this.pumpingData.equals(that.pumpingData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= pumpingData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements b_2<OnCreatePumpingSubscription.OnCreateNorleRaPumping.Fragments> {
        /**
         * Built once per Fragments.Mapper and reused for every read this mapper performs.
         */
        public final PumpingData2.Mapper pumpingDataFieldMapper = new PumpingData2.Mapper();

        public OnCreatePumpingSubscription.OnCreateNorleRaPumping.Fragments a(o_2 reader,
            String conditionalType) {
          PumpingData2 pumpingData = null;
          // The fragment is only read for response types it applies to
          if (PumpingData2.POSSIBLE_TYPES.contains(conditionalType)) {
            pumpingData = pumpingDataFieldMapper.a(reader);
          }
          // Whether or not the type matched, pumpingData then goes through d_2.a and the Fragments
          // constructor.
          d_2.a(pumpingData, "pumpingData == null");
          return new OnCreatePumpingSubscription.OnCreateNorleRaPumping.Fragments(pumpingData);
        }
      }
    }
  }

  /**
   * Holds the single userId variable in two forms: valueMap for map access through b(), and the
   * marshaller from a() for writing it out.
   */
  public static final class Variables extends i_2.b_2 {
    public final String userId;

    /**
     * LinkedHashMap keeps insertion order; transient keeps the map out of Java serialization. It
     * is filled only in the constructor.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(String userId) {
      this.userId = userId;
      // LinkedHashMap accepts a null value, so this put does not check userId; the outer
      // constructor passes it through d_2.a first.
      this.valueMap.put("userId", userId);
    }

    @Override
    public e a() {
      return new e() {
        @Override
        public void a(f_2 writer) {
          // Writes the same single userId entry that valueMap holds, under the name the query
          // declares as $userId.
          writer.a("userId", userId);
        }
      };
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so valueMap cannot be changed through b(), yet the view
      // still reflects the underlying map.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
