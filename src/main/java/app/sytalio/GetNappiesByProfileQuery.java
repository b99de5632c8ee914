/*
 * Packages a paged GraphQL query that lists NorleRaSytalio records for one profile, together with
 * its request text, its four variables and the types that carry the reply. The builder or
 * constructor fills GetNappiesVariables, which keeps a name-keyed map and writes profileId,
 * scanIndexForward, limit and nextToken in that order. On the way back, GetNappiesDataMapper reads
 * listNorleRaNappies, and ListNorleRaNappiesMapper then reads __typename, the items list and
 * nextToken. Each list entry goes through a GetNappiesItemReader that wraps one shared
 * GetNappiesItemMapper, which in turn uses the fragments mapper to build SytalioData. The
 * marshallers write the same tree back out in FIELDS order, and all response objects cache
 * toString and hashCode in volatile fields.
 */
package app.sytalio;

import app.norlera.sytalio.SytalioData;
import app.norlera.sytalio.SytalioDataMarshaller;
import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.k_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetNappiesByProfileQuery implements k_2 {
  /**
   * One shared instance that name() returns, so every query reports GetNappiesByProfile, the
   * operation name in the document from c().
   */
  public static final j_2 OPERATION_NAME = new j_2() {
    @Override
    public String name() {
      return "GetNappiesByProfile";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by d().
   */
  public final GetNappiesVariables variables;

  public GetNappiesByProfileQuery(String profileId, Boolean scanIndexForward, Integer limit, String nextToken) {
    // Only profileId goes through the d_2.a check; scanIndexForward, limit and nextToken may be
    // null and are passed on as they are.
    b.d.a.e.v.d_2.a(profileId, "profileId == null");
    variables = new GetNappiesVariables(profileId, scanIndexForward, limit, nextToken);
  }

  @Override
  public String a() {
    return "";
  }

  @Override
  public String c() {
    // The document declares profileId as a required String and the other three variables as
    // optional, and forwards all four to listNorleRaNappies. It selects __typename, the items list
    // with the SytalioData fragment, and nextToken. The fragment definition lists seven fields.
    return "query GetNappiesByProfile($profileId: String!, $scanIndexForward: Boolean, $limit: Int, $nextToken: String) {\n"
        + "  listNorleRaNappies(profileId: $profileId, scanIndexForward: $scanIndexForward, limit: $limit, nextToken: $nextToken) {\n"
        + "    __typename\n"
        + "    items {\n"
        + "      __typename\n"
        + "      ...SytalioData\n"
        + "    }\n"
        + "    nextToken\n"
        + "  }\n"
        + "}\n"
        + "fragment SytalioData on NorleRaSytalio {\n"
        + "  __typename\n"
        + "  epochValue\n"
        + "  profileId\n"
        + "  type\n"
        + "  colour\n"
        + "  texture\n"
        + "  notes\n"
        + "}";
  }

  @Override
  public i_2.b_2 d() {
    return variables;
  }

  @Override
  public m_2<GetNappiesData> b() {
    // Returns a fresh mapper on each call, and each one creates its own chain of nested mappers
    // down to SytalioData.
    return new GetNappiesData.GetNappiesDataMapper();
  }

  @Override
  public j_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public Object a(i_2.a data) {
    // Narrows the generic data to GetNappiesData; any other data type fails with a
    // ClassCastException.
    return (GetNappiesData) data;
  }

  public static GetNappiesBuilder builder() {
    return new GetNappiesBuilder();
  }

  public static final class GetNappiesBuilder {
    /**
     * All four fields start as null, and only profileId must be set before build().
     */
    public Boolean scanIndexForward;

    public String profileId;

    public Integer limit;

    public String nextToken;

    public GetNappiesBuilder setScanIndexForward(Boolean scanIndexForward) {
      this.scanIndexForward = scanIndexForward;
      return this;
    }

    public GetNappiesBuilder setProfileId(String profileId) {
      this.profileId = profileId;
      return this;
    }

    public GetNappiesBuilder setLimit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public GetNappiesBuilder setNextToken(String nextToken) {
      this.nextToken = nextToken;
      return this;
    }

    /**
     * Checks profileId before calling the constructor, which repeats the same check. Example:
     * builder().setProfileId("p1").setLimit(20).build() yields a query whose scanIndexForward and
     * nextToken variables are null.
     */
    public GetNappiesByProfileQuery build() {
      b.d.a.e.v.d_2.a(profileId, "profileId == null");
      return new GetNappiesByProfileQuery(profileId, scanIndexForward, limit, nextToken);
    }
  }

  public static final class GetNappiesVariables extends i_2.b_2 {
    public final String profileId;

    public final Boolean scanIndexForward;

    public final Integer limit;

    public final String nextToken;

    /**
     * Keeps the insertion order profileId, scanIndexForward, limit, nextToken. Null values are
     * stored as entries, so the map holds all four keys after construction. Java serialization
     * skips it because it is transient.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public GetNappiesVariables(String profileId, Boolean scanIndexForward, Integer limit, String nextToken) {
      this.profileId = profileId;
      this.scanIndexForward = scanIndexForward;
      this.limit = limit;
      this.nextToken = nextToken;
      // Example: with only profileId "p1" given, the map becomes {profileId=p1,
      // scanIndexForward=null, limit=null, nextToken=null}.
      this.valueMap.put("profileId", profileId);
      this.valueMap.put("scanIndexForward", scanIndexForward);
      this.valueMap.put("limit", limit);
      this.valueMap.put("nextToken", nextToken);
    }

    @Override
    public Map<String, Object> b() {
      // Callers get an unmodifiable view, so they cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public b.d.a.e.e a() {
      return new b.d.a.e.e() {
        @Override
        public void a(b.d.a.e.f_2 writer) {
          // Writes all four variables in the map's order under the names the document declares,
          // including any that are null.
          writer.a("profileId", profileId);
          writer.a("scanIndexForward", scanIndexForward);
          writer.a("limit", limit);
          writer.a("nextToken", nextToken);
        }
      };
    }
  }

  public static class GetNappiesData implements i_2.a {
    /**
     * Describes listNorleRaNappies with four arguments, each one a reference to the query variable
     * of the same name. The arguments are keyed by name, so the order in which they are added
     * here, which differs from the variable order, does not matter. The true flag marks the field
     * as nullable, hence the null guards below.
     */
    public static final ResponseField[] FIELDS = {
          ResponseField.forObject("listNorleRaNappies", "listNorleRaNappies",
              new b.d.a.e.v.c<>(4)
                  .a("profileId", b.c.a.a.a.b(2, "kind", "Variable", "variableName", "profileId"))
                  .a("nextToken", b.c.a.a.a.b(2, "kind", "Variable", "variableName", "nextToken"))
                  .a("limit", b.c.a.a.a.b(2, "kind", "Variable", "variableName", "limit"))
                  .a("scanIndexForward", b.c.a.a.a.b(2, "kind", "Variable", "variableName", "scanIndexForward")).a(),
              true, Collections.emptyList())
        };

    public final ListNorleRaNappies listNorleRaNappies;

    /**
     * The string and hash caches are filled lazily. Every field they read is final, so a repeated
     * computation stores the same result.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public GetNappiesData(ListNorleRaNappies listNorleRaNappies) {
      this.listNorleRaNappies = listNorleRaNappies;
    }

    @Override
    public n_2 a() {
      // A missing list result is written as null for FIELDS[0]; otherwise the nested object's
      // marshaller writes it.
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], listNorleRaNappies != null ? listNorleRaNappies.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "listNorleRaNappies=" + listNorleRaNappies
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNappiesData) {
        GetNappiesData that = (GetNappiesData) o;
        return ((this.listNorleRaNappies == null) ? (that.listNorleRaNappies == null) : this.listNorleRaNappies.equals(that.listNorleRaNappies));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For a null list result the hash is 1 × 1000003 ^ 0 = 1000003.
        h ^= (listNorleRaNappies == null) ? 0 : listNorleRaNappies.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class GetNappiesDataMapper implements m_2<GetNappiesData> {
      /**
       * Created once per GetNappiesDataMapper and reused for every read.
       */
      public final ListNorleRaNappies.ListNorleRaNappiesMapper listNorleRaNappiesFieldMapper = new ListNorleRaNappies.ListNorleRaNappiesMapper();

      @Override
      public GetNappiesData a(o_2 reader) {
        // The callback passes the nested reader for FIELDS[0] to the ListNorleRaNappies mapper.
        // The Object it returns is cast back.
        final ListNorleRaNappies listNorleRaNappies = (ListNorleRaNappies) ((b.d.a.i.n.d_2) reader).a(FIELDS[0], new o_2.d_2() {
          @Override
          public Object a(o_2 reader) {
            return listNorleRaNappiesFieldMapper.a(reader);
          }
        });

        return new GetNappiesData(listNorleRaNappies);
      }
    }
  }

  public static class ListNorleRaNappies {
    /**
     * Three entries, read and written in this order: a non-null __typename, a nullable items list
     * and a nullable nextToken string.
     */
    public static final ResponseField[] FIELDS = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forList("items", "items", null, true, Collections.emptyList()),
          ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())
        };

    public final String typename;

    /**
     * Nullable as declared in FIELDS[1]; equals and hashCode treat a null list separately from an
     * empty one.
     */
    public final List<GetNappiesItem> items;

    /**
     * Returned alongside items as a nullable string; the query accepts a nextToken variable of the
     * same type.
     */
    public final String nextToken;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public ListNorleRaNappies(String typename, List<GetNappiesItem> items,
        String nextToken) {
      // Only typename goes through the d_2.a check; items and nextToken are stored even when null.
      b.d.a.e.v.d_2.a(typename, "__typename == null");
      this.typename = typename;
      this.items = items;
      this.nextToken = nextToken;
    }

    public n_2 marshaller() {
      // Writes in FIELDS order: __typename first, then the list, then nextToken. For the list, the
      // per-item callback casts each entry to GetNappiesItem and lets that entry's marshaller
      // write through the list-item writer.
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], typename);
          ((b.d.a.i.i.a.b_2) writer).a(FIELDS[1], items, new p_2.b_2() {
            @Override
            public void a(Object item, p_2.a listItemWriter) {
              ((b.d.a.i.i.a.b_2.b_3) listItemWriter).a(((GetNappiesItem) item).marshaller());
            }
          });
          ((b.d.a.i.i.a.b_2) writer).a(FIELDS[2], nextToken);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built through b.c.a.a.a helper calls rather than plain concatenation, and cached like
        // the other toString results.
        $toString = b.c.a.a.a.a(b.c.a.a.a.b("ListNorleRaNappies{__typename=").append(typename).append(", items=")
          .append(items).append(", nextToken="), nextToken, "");
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListNorleRaNappies) {
        ListNorleRaNappies that = (ListNorleRaNappies) o;
        // typename is compared directly. items and nextToken use null-aware comparisons because
        // either may be null, and List.equals compares the items pairwise in order.
        return this.typename.equals(that.typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
         && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Three chained steps: h = ((((1 × 1000003) ^ t) × 1000003 ^ i) × 1000003) ^ n, where a
        // null items list or nextToken contributes 0 at its step.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        h *= 1000003;
        h ^= (nextToken == null) ? 0 : nextToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ListNorleRaNappiesMapper implements m_2<ListNorleRaNappies> {
      /**
       * One item mapper, shared by every list entry that this mapper reads.
       */
      public final GetNappiesItem.GetNappiesItemMapper itemFieldMapper = new GetNappiesItem.GetNappiesItemMapper();

      @Override
      public ListNorleRaNappies a(o_2 reader) {
        final b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
        final String __typename = responseReader.c(FIELDS[0]);
        // Each time the list callback runs, it wraps the shared item mapper in a new
        // GetNappiesItemReader, reads one entry through the list reader, and casts the result to
        // GetNappiesItem.
        final List<GetNappiesItem> items = responseReader.a(FIELDS[1], new o_2.c() {
          @Override
          public Object a(o_2.b_2 listReader) {
            GetNappiesItemReader itemReader = new GetNappiesItemReader(itemFieldMapper);
            return (GetNappiesItem) ((b.d.a.i.n.d_2.a) listReader).a(itemReader);
          }
        });
        // Reads nextToken after items, in the order of FIELDS.
        final String nextToken = responseReader.c(FIELDS[2]);
        return new ListNorleRaNappies(__typename, items, nextToken);
      }
    }
  }

  public static class GetNappiesItem {
    /**
     * Both entries use the __typename key. The first reads it as a non-null string, and the second
     * is a fragment entry whose type-condition list holds NorleRaSytalio.
     */
    public static final ResponseField[] FIELDS = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSytalio"))
        };

    public final String typename;

    public final GetNappiesItemFragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public GetNappiesItem(String typename, GetNappiesItemFragments fragments) {
      // Both values go through d_2.a checks, and equals and hashCode then use them without null
      // guards.
      b.d.a.e.v.d_2.a(typename, "__typename == null");
      this.typename = typename;
      b.d.a.e.v.d_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], typename);
          // Runs after __typename has been written and passes the same writer to the fragments
          // marshaller.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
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
      if (o instanceof GetNappiesItem) {
        GetNappiesItem that = (GetNappiesItem) o;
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
        // Same chained scheme as DeleteNorleRaSytalio: h = ((1 × 1000003) ^ typenameHash) ×
        // 1000003 ^ fragmentsHash.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class GetNappiesItemMapper implements m_2<GetNappiesItem> {
      public final GetNappiesItemFragments.GetNappiesItemFragmentsMapper getNappiesItemFragmentsFieldMapper = new GetNappiesItemFragments.GetNappiesItemFragmentsMapper();

      @Override
      public GetNappiesItem a(o_2 reader) {
        final b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
        final String __typename = responseReader.c(FIELDS[0]);
        // The callback passes the concrete type name on as conditionalType, which decides in the
        // fragments mapper whether SytalioData is read.
        final GetNappiesItemFragments fragments = (GetNappiesItemFragments) responseReader.a(FIELDS[1], new o_2.a() {
          @Override
          public Object a(String conditionalType, o_2 reader) {
            return getNappiesItemFragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new GetNappiesItem(__typename, fragments);
      }
    }

    public static class GetNappiesItemFragments {
      public final SytalioData sytalioData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public GetNappiesItemFragments(SytalioData sytalioData) {
        b.d.a.e.v.d_2.a(sytalioData, "sytalioData == null");
        this.sytalioData = sytalioData;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            if (sytalioData != null) {
              // Each write builds a new marshaller around the wrapped fragment and lets it write
              // into the given writer.
              new SytalioDataMarshaller(sytalioData).a(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "sytalioData=" + sytalioData
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof GetNappiesItemFragments) {
          GetNappiesItemFragments that = (GetNappiesItemFragments) o;
          // Equality, and the hash below, depend only on the wrapped SytalioData.
          return this.sytalioData.equals(that.sytalioData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sytalioData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class GetNappiesItemFragmentsMapper implements b.d.a.e.b_2<GetNappiesItemFragments> {
        public final SytalioData.SytalioDataMapper sytalioDataFieldMapper = new SytalioData.SytalioDataMapper();

        public GetNappiesItemFragments a(o_2 reader, String conditionalType) {
          SytalioData sytalioData = null;

          // Only type names listed in SytalioData.POSSIBLE_TYPES are mapped. For any other name,
          // sytalioData is still null when it reaches the d_2.a check below.
          if (SytalioData.POSSIBLE_TYPES.contains(conditionalType)) {
            sytalioData = sytalioDataFieldMapper.a(reader);
          }
          b.d.a.e.v.d_2.a(sytalioData, "sytalioData == null");
          return new GetNappiesItemFragments(sytalioData);
        }
      }
    }
  }
}
