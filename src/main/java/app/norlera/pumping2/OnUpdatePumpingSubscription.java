/*
 * Turns a single user id into a subscription for changed pumping entries, and turns each event
 * back into typed objects. The subscription hands out its fixed document, its id, its variables
 * and a top-level mapper through the interface methods. On receipt, OnUpdateDataMapper reads the
 * optional onUpdateNorleRaPumping object. OnUpdateNorleRaPumping.Mapper reads its __typename, then
 * reads the same object again as a fragment, and Fragments.Mapper fills a PumpingData2 only when
 * that type matches. The nested a() methods write the same tree back out through a writer, in the
 * same field order.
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

/**
 * Subscription for changed pumping entries for one user. Only the fields selected by the
 * PumpingData fragment in QUERY_DOCUMENT are read from each event.
 */
public final class OnUpdatePumpingSubscription implements t_2 {
  /**
   * Returned unchanged by a(); nothing here derives it from QUERY_DOCUMENT, so editing the
   * document does not change it.
   */
  public static final String OPERATION_ID = "d9d1e7252352d4a875c4964d9ddd855b23bdc12818fe684f7f4a1748f6a9c9d0";

  /**
   * The selection set must stay in step with the mappers below. The outer __typename is read
   * through OnUpdateNorleRaPumping.FIELDS[0]. The fragment's type condition,
   * NorleRaPumping, is the same name listed in FIELDS[1].
   */
  public static final String QUERY_DOCUMENT = "subscription OnUpdatePumping($userId: String!) {\n"
      + "  onUpdateNorleRaPumping(userId: $userId) {\n"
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
   * One shared instance serves every subscription; its name matches the operation name written
   * after "subscription" in QUERY_DOCUMENT.
   */
  public static final j_2 operationName = new j_2() {
    @Override
    public String name() {
      return "OnUpdatePumping";
    }
  };

  public final OnUpdatePumpingSubscription.Variables variables;

  public OnUpdatePumpingSubscription(String userId) {
    // build() makes the same call before it delegates here, so both ways of creating a
    // subscription treat userId alike.
    d_2.a(userId, "userId == null");
    variables = new OnUpdatePumpingSubscription.Variables(userId);
  }

  @Override
  public String a() {
    return OPERATION_ID;
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  /**
   * Any i_2.a that is not a OnUpdateData fails here with a ClassCastException.
   */
  @Override
  public Object a(i_2.a data) {
    return (OnUpdatePumpingSubscription.OnUpdateData) data;
  }

  /**
   * Each call builds a new mapper, and with it a new nested chain of field mappers; nothing is
   * cached between calls.
   */
  @Override
  public m_2<OnUpdatePumpingSubscription.OnUpdateData> b() {
    return new OnUpdatePumpingSubscription.OnUpdateData.OnUpdateDataMapper();
  }

  @Override
  public j_2 name() {
    return operationName;
  }

  public static OnUpdatePumpingSubscription.Builder builder() {
    return new OnUpdatePumpingSubscription.Builder();
  }

  /**
   * Returns the Variables built once in the constructor, so every caller sees the same userId.
   */
  @Override
  public i_2.b_2 d() {
    return variables;
  }

  public static final class Builder {
    /**
     * Public and settable any number of times; only the value present when build() runs is used.
     */
    public String userId;

    public Builder() {
    }

    public OnUpdatePumpingSubscription.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public OnUpdatePumpingSubscription build() {
      d_2.a(userId, "userId == null");
      return new OnUpdatePumpingSubscription(userId);
    }
  }

  public static class OnUpdateData implements i_2.a {
    /**
     * A single optional object field whose userId argument is a reference to the $userId variable,
     * not a literal value, so the server fills it from Variables.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forObject("onUpdateNorleRaPumping", "onUpdateNorleRaPumping", new c<String, Object>(1).a("userId", new c<String, Object>(2).a("kind", "Variable").a("variableName", "userId").a()).a(), true, Collections.emptyList())
    };

    /**
     * May be null, because FIELDS[0] is optional and the mapper stores whatever the reader
     * returns.
     */
    public final OnUpdateNorleRaPumping onUpdateNorleRaPumping;

    /**
     * These caches are volatile, so other threads see what one thread stores; two threads may both
     * compute a value, but the field they read never changes, so both get the same result.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public OnUpdateData(OnUpdateNorleRaPumping onUpdateNorleRaPumping) {
      this.onUpdateNorleRaPumping = onUpdateNorleRaPumping;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // An absent entry is written as null, which matches the optional flag in FIELDS[0].
          writer.a(FIELDS[0], onUpdateNorleRaPumping != null ? onUpdateNorleRaPumping.a() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OnUpdateData{"
          + "onUpdateNorleRaPumping=" + onUpdateNorleRaPumping
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnUpdatePumpingSubscription.OnUpdateData) {
        OnUpdatePumpingSubscription.OnUpdateData that = (OnUpdatePumpingSubscription.OnUpdateData) o;
        return ((this.onUpdateNorleRaPumping == null) ? (that.onUpdateNorleRaPumping == null) : this.onUpdateNorleRaPumping.equals(that.onUpdateNorleRaPumping));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null entry the result is 1 * 1000003 ^ 0 = 1000003; otherwise the entry's hash is
        // XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (onUpdateNorleRaPumping == null) ? 0 : onUpdateNorleRaPumping.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class OnUpdateDataMapper implements m_2<OnUpdatePumpingSubscription.OnUpdateData> {
      /**
       * Created once per OnUpdateDataMapper and reused for every nested object that mapper reads.
       */
      public final OnUpdatePumpingSubscription.OnUpdateNorleRaPumping.Mapper onUpdateNorleRaPumpingFieldMapper = new OnUpdatePumpingSubscription.OnUpdateNorleRaPumping.Mapper();

      @Override
      public OnUpdatePumpingSubscription.OnUpdateData a(o_2 reader) {
        // The reader calls back with a reader scoped to the nested object, which the field mapper
        // then turns into OnUpdateNorleRaPumping.
        final OnUpdateNorleRaPumping onUpdateNorleRaPumping = (OnUpdateNorleRaPumping) reader.a(FIELDS[0], new o_2.d_2() {
          @Override
          public Object a(o_2 reader) {
            return onUpdateNorleRaPumpingFieldMapper.a(reader);
          }
        });
        return new OnUpdatePumpingSubscription.OnUpdateData(onUpdateNorleRaPumping);
      }
    }
  }

  public static class OnUpdateNorleRaPumping {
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

    public OnUpdateNorleRaPumping(String typename,
        Fragments fragments) {
      // Unlike the outer field, both parts are passed to d_2.a with "== null" messages, and the
      // code below uses them without null guards.
      this.typename = d_2.a(typename, "__typename == null");
      this.fragments = d_2.a(fragments, "fragments == null");
    }

    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], typename);
          // The typename is written first and the fragment fields after it, in the same order in
          // which FIELDS lists them.
          fragments.a().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OnUpdateNorleRaPumping{"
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
      if (o instanceof OnUpdatePumpingSubscription.OnUpdateNorleRaPumping) {
        OnUpdatePumpingSubscription.OnUpdateNorleRaPumping that = (OnUpdatePumpingSubscription.OnUpdateNorleRaPumping) o;
        // Both fields are dereferenced directly, relying on the constructor's handling of nulls.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For example, typename hash t and fragments hash f give ((1000003 ^ t) * 1000003) ^ f,
        // using int overflow arithmetic.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<OnUpdatePumpingSubscription.OnUpdateNorleRaPumping> {
      public final OnUpdatePumpingSubscription.OnUpdateNorleRaPumping.Fragments.Mapper fragmentsFieldMapper = new OnUpdatePumpingSubscription.OnUpdateNorleRaPumping.Fragments.Mapper();

      @Override
      public OnUpdatePumpingSubscription.OnUpdateNorleRaPumping a(o_2 reader) {
        // The plain string is read first. The same key is then read again under the type
        // condition, and the callback receives the concrete type name as conditionalType.
        final String __typename = reader.c(FIELDS[0]);
        final Fragments fragments = (Fragments) reader.a(FIELDS[1], new o_2.a() {
          @Override
          public Object a(String conditionalType,
              o_2 reader) {
            return fragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new OnUpdatePumpingSubscription.OnUpdateNorleRaPumping(__typename, fragments);
      }
    }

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
            // Fragments' constructor already passes pumpingData to d_2.a, so this branch is taken
            // for every instance made through it.
            if (pumpingData != null) {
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
        if (o instanceof OnUpdatePumpingSubscription.OnUpdateNorleRaPumping.Fragments) {
          OnUpdatePumpingSubscription.OnUpdateNorleRaPumping.Fragments that = (OnUpdatePumpingSubscription.OnUpdateNorleRaPumping.Fragments) o;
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

      /**
       * Implements b_2 instead of m_2 because reading it needs the conditional type as well as the
       * reader.
       */
      public static final class Mapper implements b_2<OnUpdatePumpingSubscription.OnUpdateNorleRaPumping.Fragments> {
        public final PumpingData2.Mapper pumpingDataFieldMapper = new PumpingData2.Mapper();

        public OnUpdatePumpingSubscription.OnUpdateNorleRaPumping.Fragments a(o_2 reader,
            String conditionalType) {
          // If conditionalType is not in PumpingData2.POSSIBLE_TYPES, the fragment is not read,
          // and null reaches the d_2.a call below.
          PumpingData2 pumpingData = null;
          // The fragment is only read for response types it applies to
          if (PumpingData2.POSSIBLE_TYPES.contains(conditionalType)) {
            pumpingData = pumpingDataFieldMapper.a(reader);
          }
          d_2.a(pumpingData, "pumpingData == null");
          return new OnUpdatePumpingSubscription.OnUpdateNorleRaPumping.Fragments(pumpingData);
        }
      }
    }
  }

  public static final class Variables extends i_2.b_2 {
    public final String userId;

    /**
     * Marked transient, so Java serialization skips it. It is filled only in the constructor, and
     * LinkedHashMap keeps the order in which keys are inserted.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(String userId) {
      this.userId = userId;
      this.valueMap.put("userId", userId);
    }

    @Override
    public e a() {
      return new e() {
        @Override
        public void a(f_2 writer) {
          // Writes the value under "userId", the name that QUERY_DOCUMENT declares as $userId.
          writer.a("userId", userId);
        }
      };
    }

    @Override
    public Map<String, Object> b() {
      // Returns a read-only view of valueMap rather than a copy.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
