/*
 * Defines a GraphQL subscription that takes a profile id and turns each growth-record response
 * into a tree of Data, OnUpdateNorleRaGrowth and SubscriptionGrowthFragments objects. The profile
 * id is held by Variables, created once in the constructor, which Builder also calls after its own
 * check. Reading runs top-down: SubscriptionDataMapper reads the root field and hands the nested
 * object to SubscriptionOnUpdateNorleRaGrowthMapper, which reads __typename and then passes the
 * fragment read to SubscriptionGrowthFragmentsMapper. The marshaller methods walk the same tree
 * back out in that order, and each value class caches its hash and string form lazily in volatile
 * fields.
 */
package app.growth;

import app.growth.mutation.fragment.GrowthData2;
import app.growth.mutation.fragment.GrowthDataMarshaller;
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

public final class OnUpdateGrowthSubscription implements t_2 {
  /**
   * Returned unchanged by a(); it is a fixed literal and nothing here derives it from
   * QUERY_DOCUMENT, so an edit to the document text leaves this id as it was.
   */
  public static final String OPERATION_ID = "8b6b57566672c99071e920a3eef5f75e8370f558e5a4b6fd042dc739629e132b";

  /**
   * Field names selected here, onUpdateNorleRaGrowth and __typename, are the same names the
   * ResponseField arrays below use, and the mappers read values through those arrays.
   */
  public static final String QUERY_DOCUMENT = "subscription OnUpdateGrowth($profileId: String!) {\n"
      + "  onUpdateNorleRaGrowth(profileId: $profileId) {\n"
      + "    __typename\n"
      + "    ...GrowthData\n"
      + "  }\n"
      + "}\n"
      + "fragment GrowthData on NorleRaGrowth {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  profileId\n"
      + "  height\n"
      + "  weight\n"
      + "  headSize\n"
      + "  notes\n"
      + "}";

  /**
   * Name holder returned by name(); the string matches the operation name declared at the start of
   * QUERY_DOCUMENT.
   */
  public static final j_2 OPERATION_NAME = new j_2() {
    @Override
    public String name() {
      return "OnUpdateGrowth";
    }
  };

  public final OnUpdateGrowthSubscription.Variables variables;

  public OnUpdateGrowthSubscription(String profileId) {
    d_2.a(profileId, "profileId == null");
    // Variables is built once here and never replaced, so d() returns the same instance on every
    // call.
    variables = new OnUpdateGrowthSubscription.Variables(profileId);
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
  public i_2.b_2 d() {
    return variables;
  }

  @Override
  public m_2<Data> b() {
    return new Data.SubscriptionDataMapper();
  }

  @Override
  public Object a(i_2.a data) {
    // The cast does not convert the value: it returns the same object, and any i_2.a that is not a
    // Data makes it throw ClassCastException.
    return (Data) data;
  }

  @Override
  public j_2 name() {
    return OPERATION_NAME;
  }

  public static OnUpdateGrowthSubscription.Builder builder() {
    return new OnUpdateGrowthSubscription.Builder();
  }

  /**
   * Mutable builder: setProfileId may be called repeatedly and the last value wins, and build()
   * can be called more than once, each call creating a new subscription.
   */
  public static final class Builder {
    public String profileId;

    public Builder() {
    }

    public OnUpdateGrowthSubscription.Builder setProfileId(String profileId) {
      this.profileId = profileId;
      return this;
    }

    public OnUpdateGrowthSubscription build() {
      d_2.a(profileId, "profileId == null");
      return new OnUpdateGrowthSubscription(profileId);
    }
  }

   /**
    * Holds profileId twice: in the field that the writer in a() reads and in valueMap that b()
    * exposes; valueMap is transient, so Java serialization leaves it out.
    */
   public static final class Variables extends i_2.b_2 {
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final String profileId;

    public Variables(String profileId) {
      this.profileId = profileId;
      // LinkedHashMap keeps insertion order and accepts a null value, and this constructor does no
      // null check of its own.
      this.valueMap.put("profileId", profileId);
    }

    @Override public Map<String, Object> b() {
      // Callers get a read-only view: writing through it throws UnsupportedOperationException,
      // while the view still tracks valueMap.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public e a() {
      return new e() {
        @Override public void a(f_2 writer) {
          // Writes the one variable under the key "profileId", the same name as $profileId in
          // QUERY_DOCUMENT.
          writer.a("profileId", profileId);
        }
      };
    }
  }

   public static class Data implements i_2.a {
    /**
     * The nested map makes the field's profileId argument a reference to the operation variable
     * named profileId, not a literal; the true flag marks the field optional, which is why
     * onUpdateNorleRaGrowth may be null.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("onUpdateNorleRaGrowth", "onUpdateNorleRaGrowth", new c<String, Object>(1)
        .a("profileId", new c<String, Object>(2).a("kind", "Variable").a("variableName", "profileId").a())
      .a(), true, Collections.emptyList())
    };

    public final OnUpdateNorleRaGrowth onUpdateNorleRaGrowth;

    /**
     * Built on the first toString call; if two threads race, each builds an equal string and
     * either may be kept.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash, so $hashCode alone cannot tell "not
     * computed" from a hash of zero.
     */
    public volatile boolean $hashCodeMemoized;

    public Data(OnUpdateNorleRaGrowth onUpdateNorleRaGrowth) {
      this.onUpdateNorleRaGrowth = onUpdateNorleRaGrowth;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // A null field is written as null; otherwise the nested object's marshaller writes its
          // own contents.
          writer.a($responseFields[0], onUpdateNorleRaGrowth != null ? onUpdateNorleRaGrowth.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe: two Data objects whose field is null compare equal.
        return ((this.onUpdateNorleRaGrowth == null) ? (that.onUpdateNorleRaGrowth == null) : this.onUpdateNorleRaGrowth.equals(that.onUpdateNorleRaGrowth));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null field the result is 1 * 1000003 ^ 0 = 1000003.
        h ^= (onUpdateNorleRaGrowth == null) ? 0 : onUpdateNorleRaGrowth.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode, so a thread that reads the volatile flag as true also
        // sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "onUpdateNorleRaGrowth=" + onUpdateNorleRaGrowth
          + "}";
      }
      return $toString;
    }

    public static final class SubscriptionDataMapper implements m_2<Data> {
      public final OnUpdateNorleRaGrowth.SubscriptionOnUpdateNorleRaGrowthMapper onUpdateNorleRaGrowthMapper = new OnUpdateNorleRaGrowth.SubscriptionOnUpdateNorleRaGrowthMapper();

      @Override
      public Data a(o_2 reader) {
        // The cast is needed because the callback returns Object; the nested mapper runs only
        // inside the callback given to the reader.
        final OnUpdateNorleRaGrowth onUpdateNorleRaGrowth = (OnUpdateNorleRaGrowth) reader.a($responseFields[0], new o_2.d_2() {
          @Override
          public Object a(o_2 reader) {
            return onUpdateNorleRaGrowthMapper.a(reader);
          }
        });
        return new Data(onUpdateNorleRaGrowth);
      }
    }
  }

   public static class OnUpdateNorleRaGrowth {
    /**
     * Both entries are named __typename. Index 0 reads it as a string, and index 1 carries the
     * type list ["NorleRaGrowth"] and drives the fragment read. The mapper depends on this
     * order.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaGrowth"))
    };

    public final String typename;

    public final SubscriptionGrowthFragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Typename is checked and assigned before fragments, in the order the mapper reads them.
     */
    public OnUpdateNorleRaGrowth(String typename, SubscriptionGrowthFragments fragments) {
      d_2.a(typename, "__typename == null");
      this.typename = typename;
      d_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a($responseFields[0], typename);
          // The fragment's fields go to the same writer right after typename; entry 1 of
          // $responseFields is not written on its own.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnUpdateNorleRaGrowth) {
        OnUpdateNorleRaGrowth that = (OnUpdateNorleRaGrowth) o;
        // Both the type name and the fragments wrapper must be equal for the records to match.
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
        h ^= typename.hashCode();
        h *= 1000003;
        // For two fields the hash is ((1 * 1000003) ^ typename hash) * 1000003 ^ fragments hash;
        // int overflow wraps and is harmless here.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OnUpdateNorleRaGrowth{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class SubscriptionOnUpdateNorleRaGrowthMapper implements m_2<OnUpdateNorleRaGrowth> {
      public final SubscriptionGrowthFragments.SubscriptionGrowthFragmentsMapper fragmentsMapper = new SubscriptionGrowthFragments.SubscriptionGrowthFragmentsMapper();

      @Override
      public OnUpdateNorleRaGrowth a(o_2 reader) {
        final String typename = reader.c($responseFields[0]);
        // Entry 1 goes to the reader together with a callback that receives conditionalType, so
        // the fragment mapper can test the type.
        final SubscriptionGrowthFragments fragments = (SubscriptionGrowthFragments) reader.a($responseFields[1], new o_2.a() {
          @Override
          public Object a(String conditionalType, o_2 reader) {
            return fragmentsMapper.a(reader, conditionalType);
          }
        });
        return new OnUpdateNorleRaGrowth(typename, fragments);
      }
    }

     public static class SubscriptionGrowthFragments {
      public final GrowthData2 growthData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public SubscriptionGrowthFragments(GrowthData2 growthData) {
        d_2.a(growthData, "growthData == null");
        this.growthData = growthData;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            // The fragment's fields are written through GrowthDataMarshaller, which wraps the
            // stored growthData.
            if (growthData != null) {
              final GrowthDataMarshaller growthMarshaller = new GrowthDataMarshaller(growthData);
              growthMarshaller.a(writer);
            }
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SubscriptionGrowthFragments) {
          SubscriptionGrowthFragments that = (SubscriptionGrowthFragments) o;
          return this.growthData.equals(that.growthData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= growthData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // The label is "Fragments", not the class name, so the output looks the same as the
          // mutation's fragments wrapper.
          $toString = "Fragments{"
            + "growthData=" + growthData
            + "}";
        }
        return $toString;
      }

      public static final class SubscriptionGrowthFragmentsMapper implements b_2<SubscriptionGrowthFragments> {
        public final GrowthData2.Mapper growthDataMapper = new GrowthData2.Mapper();

        public SubscriptionGrowthFragments a(o_2 reader, String conditionalType) {
          GrowthData2 growthData = null;
          // The fragment is only read when the response type matches it.
          if (GrowthData2.POSSIBLE_TYPES.contains(conditionalType)) {
            growthData = growthDataMapper.a(reader);
          }
          // If conditionalType is not in GrowthData2.POSSIBLE_TYPES, growthDataMapper is never
          // called and growthData reaches this check still null.
          d_2.a(growthData, "growthData == null");
          return new SubscriptionGrowthFragments(growthData);
        }
      }
    }
  }
}
