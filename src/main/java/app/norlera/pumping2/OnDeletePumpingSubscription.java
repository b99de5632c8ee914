/*
 * Defines the subscription for deletion events of one user: userId is supplied directly or via
 * Builder, Variables carries it to $userId, and DataMapper, OnDeleteNorleRaPumping.Mapper and
 * Fragments.Mapper read each response down to PumpingData2. Marshalling runs the other way through
 * the nested a() methods into PumpingDataMarshaller. Data, OnDeleteNorleRaPumping and Fragments
 * keep only final fields and cache toString and hashCode after first use.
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
 * Same shape as OnCreatePumpingSubscription, but it selects the onDeleteNorleRaPumping event
 * for one user with the same PumpingData fragment.
 */
public final class OnDeletePumpingSubscription implements t_2 {
  /**
   * Fixed per class: a() returns this value for every instance regardless of userId.
   */
  public static final String OPERATION_ID = "601e3207834ebafb548248aa530ff777ed2b4f21870a64e15ad6336817093786";

  /**
   * The outer __typename feeds OnDeleteNorleRaPumping.FIELDS[0]. The fragment condition,
   * NorleRaPumping, must match the type list in FIELDS[1].
   */
  public static final String QUERY_DOCUMENT = "subscription OnDeletePumping($userId: String!) {\n"
      + "  onDeleteNorleRaPumping(userId: $userId) {\n"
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
   * Shared by all instances; name() returns this object, whose name OnDeletePumping matches the
   * operation name in QUERY_DOCUMENT.
   */
  public static final j_2 operationName = new j_2() {
    @Override
    public String name() {
      return "OnDeletePumping";
    }
  };

  /**
   * Assigned once in the constructor, so d() returns the same Variables on each call.
   */
  public final OnDeletePumpingSubscription.Variables variables;

  public OnDeletePumpingSubscription(String userId) {
    // Runs d_2.a on userId before building Variables; Builder.build() makes the same call before
    // reaching this constructor.
    d_2.a(userId, "userId == null");
    variables = new OnDeletePumpingSubscription.Variables(userId);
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
    // Narrows the generic response data to Data; null passes through, while any other i_2.a
    // implementation makes the cast throw ClassCastException.
    return (OnDeletePumpingSubscription.Data) data;
  }

  @Override
  public m_2<OnDeletePumpingSubscription.Data> b() {
    // Each call yields a new DataMapper together with the nested mappers it creates on
    // construction.
    return new OnDeletePumpingSubscription.Data.DataMapper();
  }

  @Override
  public j_2 name() {
    return operationName;
  }

  public static OnDeletePumpingSubscription.Builder builder() {
    return new OnDeletePumpingSubscription.Builder();
  }

  @Override
  public i_2.b_2 d() {
    return variables;
  }

  /**
   * Collects userId before construction; repeated calls overwrite it, and build() uses whatever
   * value was set last.
   */
  public static final class Builder {
    public String userId;

    public Builder() {
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public OnDeletePumpingSubscription build() {
      d_2.a(userId, "userId == null");
      return new OnDeletePumpingSubscription(userId);
    }
  }

  public static class Data implements i_2.a {
    /**
     * The sole entry marks onDeleteNorleRaPumping as an optional object and binds its userId
     * argument to the userId variable through a kind/variableName pair, matching $userId in
     * QUERY_DOCUMENT.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forObject("onDeleteNorleRaPumping", "onDeleteNorleRaPumping", new c<String, Object>(1).a("userId", new c<String, Object>(2).a("kind", "Variable").a("variableName", "userId").a()).a(), true, Collections.emptyList())
    };

    public final OnDeleteNorleRaPumping onDeleteNorleRaPumping;

    /**
     * Lazy caches for toString and hashCode; valid because onDeleteNorleRaPumping never changes
     * after construction.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * A null event is allowed since the field is optional; the methods below test for it before
     * use.
     */
    public Data(OnDeleteNorleRaPumping onDeleteNorleRaPumping) {
      this.onDeleteNorleRaPumping = onDeleteNorleRaPumping;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // Writes null for a missing event; otherwise the object's own marshaller fills in its
          // fields under FIELDS[0].
          writer.a(FIELDS[0], onDeleteNorleRaPumping != null ? onDeleteNorleRaPumping.a() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "onDeleteNorleRaPumping=" + onDeleteNorleRaPumping
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnDeletePumpingSubscription.Data) {
        OnDeletePumpingSubscription.Data that = (OnDeletePumpingSubscription.Data) o;
        return ((this.onDeleteNorleRaPumping == null) ? (that.onDeleteNorleRaPumping == null) : this.onDeleteNorleRaPumping.equals(that.onDeleteNorleRaPumping));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The value is stored before the volatile flag, so any thread seeing the flag reads the
      // finished hash; concurrent first calls just repeat the same work. A null event gives
      // 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (onDeleteNorleRaPumping == null) ? 0 : onDeleteNorleRaPumping.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements m_2<OnDeletePumpingSubscription.Data> {
      public final OnDeletePumpingSubscription.OnDeleteNorleRaPumping.Mapper onDeleteNorleRaPumpingFieldMapper = new OnDeletePumpingSubscription.OnDeleteNorleRaPumping.Mapper();

      @Override
      public OnDeletePumpingSubscription.Data a(o_2 reader) {
        // The callback turns the nested object into OnDeleteNorleRaPumping via the held Mapper;
        // the reader returns Object, hence the cast.
        final OnDeleteNorleRaPumping onDeleteNorleRaPumping = (OnDeleteNorleRaPumping) reader.a(FIELDS[0], new o_2.d_2() {
          @Override
          public Object a(o_2 reader) {
            return onDeleteNorleRaPumpingFieldMapper.a(reader);
          }
        });
        return new OnDeletePumpingSubscription.Data(onDeleteNorleRaPumping);
      }
    }
  }

  /**
   * One deletion event: its type name and the PumpingData fragment taken from the same JSON
   * object.
   */
  public static class OnDeleteNorleRaPumping {
    /**
     * The same response key is read twice: as a type-name string, then as the fragment under the
     * NorleRaPumping condition.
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

    public OnDeleteNorleRaPumping(String typename, Fragments fragments) {
      // Both arguments pass through d_2.a; equals and hashCode below call methods on them without
      // null checks.
      this.typename = d_2.a(typename, "__typename == null");
      this.fragments = d_2.a(fragments, "fragments == null");
    }

    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], typename);
          // Fragment fields follow __typename in the same writer, keeping them flat on the object
          // as the fragment spread implies.
          fragments.a().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OnDeleteNorleRaPumping{"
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
      if (o instanceof OnDeletePumpingSubscription.OnDeleteNorleRaPumping) {
        OnDeletePumpingSubscription.OnDeleteNorleRaPumping that = (OnDeletePumpingSubscription.OnDeleteNorleRaPumping) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // For typename hash t and fragments hash f this yields ((1 * 1000003) ^ t) * 1000003 ^ f,
        // with int overflow wrapping silently.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<OnDeleteNorleRaPumping> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public OnDeleteNorleRaPumping a(o_2 reader) {
        // Reads __typename as a string, then rereads the object through FIELDS[1] so the callback
        // receives the concrete type name for fragment selection.
        final String __typename = reader.c(FIELDS[0]);
        final Fragments fragments = (Fragments) reader.a(FIELDS[1], new o_2.a() {
          @Override
          public Object a(String conditionalType, o_2 reader) {
            return fragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new OnDeleteNorleRaPumping(__typename, fragments);
      }
    }

    /**
     * Holds the PumpingData fragment as PumpingData2, the model type OnCreatePumpingSubscription
     * also uses.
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
              // PumpingDataMarshaller writes into the enclosing object's writer, placing the
              // fragment fields next to __typename.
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
        if (o instanceof OnDeletePumpingSubscription.OnDeleteNorleRaPumping.Fragments) {
          OnDeletePumpingSubscription.OnDeleteNorleRaPumping.Fragments that = (OnDeletePumpingSubscription.OnDeleteNorleRaPumping.Fragments) o;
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

      public static final class Mapper implements b_2<Fragments> {
        /**
         * Created once per Fragments.Mapper and reused for each read.
         */
        public final PumpingData2.Mapper pumpingDataFieldMapper = new PumpingData2.Mapper();

        public Fragments a(o_2 reader, String conditionalType) {
          PumpingData2 pumpingData = null;
          // The fragment is only read for response types it applies to
          if (PumpingData2.POSSIBLE_TYPES.contains(conditionalType)) {
            pumpingData = pumpingDataFieldMapper.a(reader);
          }
          // pumpingData goes through d_2.a and then the Fragments constructor regardless of
          // whether the type matched.
          d_2.a(pumpingData, "pumpingData == null");
          return new Fragments(pumpingData);
        }
      }
    }
  }

  /**
   * Carries the single userId variable both as valueMap, exposed by b(), and as the marshaller
   * returned by a().
   */
  public static final class Variables extends i_2.b_2 {
    public final String userId;

    /**
     * Insertion-ordered and transient, so it is skipped by Java serialization; only the
     * constructor writes to it.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(String userId) {
      this.userId = userId;
      // The put itself does not reject null, since LinkedHashMap allows null values; the outer
      // constructor has already passed userId through d_2.a.
      this.valueMap.put("userId", userId);
    }

    @Override
    public e a() {
      return new e() {
        @Override
        public void a(f_2 writer) {
          // Emits the one userId entry, the same value valueMap holds, for the query's $userId.
          writer.a("userId", userId);
        }
      };
    }

    @Override
    public Map<String, Object> b() {
      // Returns a read-only view over valueMap, so callers cannot alter the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
