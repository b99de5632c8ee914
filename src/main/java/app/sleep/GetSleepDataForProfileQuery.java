/*
 * Describes one GraphQL query that lists sleep records for a profile, with optional ordering, page
 * size and continuation token, and turns its response into value objects with final fields. The
 * constructor or Builder fixes the variables; c() supplies the query text, d() the variables and
 * b() the mapper that reads the response. Reading runs top-down: DataMapper reads the list object
 * through ListNorleRaSleepDataMapper, which reads each item through ItemReader and ItemMapper,
 * whose FragmentsMapper hands the record fields to SleepData.Mapper. The a() methods on each value
 * class walk the same tree in reverse, writing fields in the order of their fields arrays.
 */
package app.sleep;

import b.d.a.e.k_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;

import app.sleep.fragment.SleepData;
import app.sleep.fragment.SleepDataMarshaller;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetSleepDataForProfileQuery implements k_2 {
  /**
   * Shared by every instance; name() returns it, and its text matches the operation name declared
   * at the head of the query string in c().
   */
  public static final b.d.a.e.j_2 OPERATION_NAME = new b.d.a.e.j_2() {
    @Override public String name() {
      return "GetSleepDataForProfile";
    }
  };

  /**
   * Built once in the constructor and returned from d(); the field is final and Variables has only
   * final fields, so the variables never change after construction.
   */
  public final GetSleepDataForProfileQuery.Variables variables;

  /**
   * profileId is declared String! in the query text; scanIndexForward, limit and nextToken may be
   * null and are then stored as null in Variables.
   */
  public GetSleepDataForProfileQuery(String profileId, Boolean scanIndexForward,
      Integer limit, String nextToken) {
    b.d.a.e.v.d_2.a(profileId, "profileId == null");
    variables = new GetSleepDataForProfileQuery.Variables(profileId, scanIndexForward, limit, nextToken);
  }

  @Override
  public String c() {
    // Each element of items spreads the SleepData fragment, whose definition is appended to the
    // same string so both travel as one document.
    return "query GetSleepDataForProfile($profileId: String!, $scanIndexForward: Boolean, $limit: Int, $nextToken: String) {\n"
        + "  listNorleRaSleepData(profileId: $profileId, scanIndexForward: $scanIndexForward, limit: $limit, nextToken: $nextToken) {\n"
        + "    __typename\n"
        + "    items {\n"
        + "      __typename\n"
        + "      ...SleepData\n"
        + "    }\n"
        + "    nextToken\n"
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
  public String a() {
    return "";
  }

  @Override
  public m_2<GetSleepDataForProfileQuery.Data> b() {
    // A new mapper on each call; each mapper creates its child mappers as fields, so no mapper
    // instance is shared between calls.
    return new GetSleepDataForProfileQuery.Data.DataMapper();
  }

  @Override
  public Object a(b.d.a.e.i_2.a dataParam) {
    // The cast only narrows the static type; an object of any other class passed here raises
    // ClassCastException.
    return (GetSleepDataForProfileQuery.Data) dataParam;
  }

  @Override
  public b.d.a.e.j_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public b.d.a.e.i_2.b_2 d() {
    return variables;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Mutable builder without synchronization; fields left unset stay null and reach Variables as
   * null, except profileId, which build() checks.
   */
  public static final class Builder {
    public String profileId;

    public Boolean scanIndexForward;

    public Integer limit;

    public String nextToken;

    public Builder() {
    }

    public Builder scanIndexForward(Boolean scanIndexForward) {
      this.scanIndexForward = scanIndexForward;
      return this;
    }

    public Builder profileId(String profileId) {
      this.profileId = profileId;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder nextToken(String nextToken) {
      this.nextToken = nextToken;
      return this;
    }

    public GetSleepDataForProfileQuery build() {
      // The constructor called on the next line runs this same check on profileId again.
      b.d.a.e.v.d_2.a(profileId, "profileId == null");
      return new GetSleepDataForProfileQuery(profileId, scanIndexForward, limit, nextToken);
    }
  }

  /**
   * Holds the four query variables twice: as final fields for the writer callback and as a
   * name-to-value map for b().
   */
  public static final class Variables extends b.d.a.e.i_2.b_2 {
    public final String profileId;

    public final Boolean scanIndexForward;

    public final Integer limit;

    public final String nextToken;

    /**
     * LinkedHashMap keeps insertion order, so b() lists profileId, scanIndexForward, limit,
     * nextToken in that order; transient keeps the map out of Java serialization while the final
     * fields stay in.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(String profileId, Boolean scanIndexForward,
        Integer limit, String nextToken) {
      this.profileId = profileId;
      this.scanIndexForward = scanIndexForward;
      this.limit = limit;
      this.nextToken = nextToken;
      // Every key is put even when its value is null, so the map always has four entries; a query
      // built with only profileId maps the other three names to null.
      this.valueMap.put("profileId", profileId);
      this.valueMap.put("scanIndexForward", scanIndexForward);
      this.valueMap.put("limit", limit);
      this.valueMap.put("nextToken", nextToken);
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so the map filled in the constructor cannot be changed
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public b.d.a.e.e a() {
      // Each call returns a fresh callback that reads the final fields when it runs; optional
      // variables that are null are still passed to writer.a by name.
      return new b.d.a.e.e() {
        @Override
        public void a(b.d.a.e.f_2 writer) {
          writer.a("profileId", profileId);
          writer.a("scanIndexForward", scanIndexForward);
          writer.a("limit", limit);
          writer.a("nextToken", nextToken);
        }
      };
    }
  }

  /**
   * One page of the list response: the required __typename, the nullable items list and the
   * nullable nextToken.
   */
  public static class ListNorleRaSleepData {
    /**
     * Index order matters, since the marshaller and mapper below address these as fields[0],
     * fields[1] and fields[2]. The boolean is the ResponseField optional flag: __typename is
     * required, items and nextToken may be null.
     */
    public static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, true, Collections.emptyList()), ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())};

    public final String typename;

    public final List<GetSleepDataForProfileQuery.Item> items;

    public final String nextToken;

    /**
     * Caches for toString and hashCode; volatile makes a value written by one thread visible to
     * others, and threads racing on the first call compute the same value from the final fields.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public ListNorleRaSleepData(String typename,
        List<GetSleepDataForProfileQuery.Item> items, String nextToken) {
      // typename must be present because equals and hashCode call methods on it without a null
      // test.
      b.d.a.e.v.d_2.a(typename, "__typename == null");
      this.typename = typename;
      this.items = items;
      this.nextToken = nextToken;
    }

    /**
     * Writes the three fields in fields-array order; each list element is written by calling that
     * Item's own a() and handing the result to the list item writer.
     */
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          ((b.d.a.i.i.a.b_2) writer).a(fields[0], typename);
          ((b.d.a.i.i.a.b_2) writer).a(fields[1], items, new p_2.b_2() {
            @Override
            public void a(Object value, p_2.a listItemWriter) {
              ((b.d.a.i.i.a.b_2.b_3) listItemWriter).a(((GetSleepDataForProfileQuery.Item) value).a());
            }
          });
          ((b.d.a.i.i.a.b_2) writer).a(fields[2], nextToken);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused; items goes through List.toString, so the text shows
      // each Item in list order.
      if ($toString == null) {
        $toString = "ListNorleRaSleepData{"
          + "__typename=" + typename + ", "
          + "items=" + items + ", "
          + "nextToken=" + nextToken + ""
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSleepDataForProfileQuery.ListNorleRaSleepData) {
        GetSleepDataForProfileQuery.ListNorleRaSleepData that = (GetSleepDataForProfileQuery.ListNorleRaSleepData) o;
        // typename is compared directly, relying on the constructor check, while the nullable
        // items and nextToken treat two nulls as equal.
        return this.typename.equals(that.typename)
         && (this.items == null ? that.items == null : this.items.equals(that.items))
         && (this.nextToken == null ? that.nextToken == null : this.nextToken.equals(that.nextToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes fields by multiplying by 1000003 then XOR, a null field counting as 0. With typename
      // hash t and both other fields null: h = ((1000003 ^ t) * 1000003) * 1000003, int overflow
      // wrapping silently.
      if (!$hashCodeMemoized) {
        int h = 1;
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

    /**
     * Reads one list object; the items list is read element by element through a callback that
     * reaches itemMapper.
     */
    public static final class ListNorleRaSleepDataMapper implements m_2<GetSleepDataForProfileQuery.ListNorleRaSleepData> {
      /**
       * One ItemMapper per list mapper; ItemReader reaches it through this field, so every element
       * of a response is read by the same instance.
       */
      public final GetSleepDataForProfileQuery.Item.ItemMapper itemMapper = new GetSleepDataForProfileQuery.Item.ItemMapper();

      @Override
      public GetSleepDataForProfileQuery.ListNorleRaSleepData a(o_2 responseReader) {
        final String __typename = ((b.d.a.i.n.d_2)responseReader).c(fields[0]);
        // For each list element the nested reader is given a new ItemReader bound to this mapper,
        // and the returned object is cast back to Item.
        final List<GetSleepDataForProfileQuery.Item> items = ((b.d.a.i.n.d_2)responseReader).a(fields[1], new o_2.c() {
          @Override
          public Object a(o_2.b_2 reader) {
            return (GetSleepDataForProfileQuery.Item) ((b.d.a.i.n.d_2.a) reader).a(new ItemReader(ListNorleRaSleepDataMapper.this));
          }
        });
        final String nextToken = ((b.d.a.i.n.d_2)responseReader).c(fields[2]);
        // items and nextToken are passed on as read, null included; only __typename meets the
        // constructor check.
        return new GetSleepDataForProfileQuery.ListNorleRaSleepData(__typename, items, nextToken);
      }
    }
  }

  /**
   * One list element: its __typename plus the SleepData fragment held in Fragments; the
   * constructor requires both.
   */
  public static class Item {
    /**
     * The second entry is a fragment field whose type condition list names only NorleRaSleepData;
     * the mapper passes the concrete type it receives on to FragmentsMapper.
     */
    public static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSleepData"))};

    public final String typename;

    public final GetSleepDataForProfileQuery.Item.Fragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Item(String typename, GetSleepDataForProfileQuery.Item.Fragments fragments) {
      b.d.a.e.v.d_2.a(typename, "__typename == null");
      this.typename = typename;
      b.d.a.e.v.d_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          ((b.d.a.i.i.a.b_2) writer).a(fields[0], typename);
          // Fragment fields go through the nested marshaller onto the same writer, not into a
          // sub-object, so they sit beside __typename at the item level.
          fragments.a().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments + ""
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSleepDataForProfileQuery.Item) {
        GetSleepDataForProfileQuery.Item that = (GetSleepDataForProfileQuery.Item) o;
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ItemMapper implements m_2<GetSleepDataForProfileQuery.Item> {
      public final GetSleepDataForProfileQuery.Item.Fragments.FragmentsMapper fragmentsMapper = new GetSleepDataForProfileQuery.Item.Fragments.FragmentsMapper();

      @Override
      public GetSleepDataForProfileQuery.Item a(o_2 responseReader) {
        final String __typename = ((b.d.a.i.n.d_2)responseReader).c(fields[0]);
        // The fragment callback receives the element's concrete type name and forwards it with the
        // same reader, so FragmentsMapper can decide whether the SleepData fragment applies.
        final GetSleepDataForProfileQuery.Item.Fragments fragments = (GetSleepDataForProfileQuery.Item.Fragments) ((b.d.a.i.n.d_2)responseReader).a(fields[1], new o_2.a() {
          @Override
          public Object a(String conditionalType,
              o_2 reader) {
            return fragmentsMapper.a(reader, conditionalType);
          }
        });
        return new GetSleepDataForProfileQuery.Item(__typename, fragments);
      }
    }

    /**
     * Wraps the SleepData fragment read for one item; equality and hashing depend only on
     * sleepData.
     */
    public static class Fragments {
      public final SleepData sleepData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public Fragments(SleepData sleepData) {
        b.d.a.e.v.d_2.a(sleepData, "sleepData == null");
        this.sleepData = sleepData;
      }

      public n_2 a() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            // Copied to a local before the null test; when set, SleepDataMarshaller writes the
            // fragment fields onto the given writer, and nothing is written otherwise.
            final SleepData $SleepData = sleepData;
            if ($SleepData != null) {
              new SleepDataMarshaller($SleepData).a(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
                  + "sleepData=" + sleepData + ""
                  + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof GetSleepDataForProfileQuery.Item.Fragments) {
          GetSleepDataForProfileQuery.Item.Fragments that = (GetSleepDataForProfileQuery.Item.Fragments) o;
          return this.sleepData.equals(that.sleepData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Example: a sleepData hashing to 0 gives 1 * 1000003 ^ 0 = 1000003.
          h ^= sleepData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements b.d.a.e.b_2<GetSleepDataForProfileQuery.Item.Fragments> {
        public final SleepData.Mapper sleepDataFieldMapper = new SleepData.Mapper();

        /**
         * sleepData is filled only when conditionalType appears in SleepData.POSSIBLE_TYPES; for
         * any other type name it reaches the check below and the Fragments constructor as null.
         */
        public GetSleepDataForProfileQuery.Item.Fragments a(o_2 responseReader,
            String conditionalType) {
          SleepData sleepData = null;
          if (SleepData.POSSIBLE_TYPES.contains(conditionalType)) {
            sleepData = sleepDataFieldMapper.a(responseReader);
          }
          b.d.a.e.v.d_2.a(sleepData, "sleepData == null");
          return new GetSleepDataForProfileQuery.Item.Fragments(sleepData);
        }
      }
    }
  }

  public static class Data implements b.d.a.e.i_2.a {
    /**
     * Each of the four arguments maps to a Variable entry naming the query variable of the same
     * name, so the values are taken from the operation's variables, not fixed here. The trailing
     * true marks the list object optional.
     */
    public static final ResponseField[] fields = {ResponseField.forObject("listNorleRaSleepData", "listNorleRaSleepData", new b.d.a.e.v.c<String, Object>(4)
		  .a("profileId", new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "profileId").a())
		  .a("nextToken", new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "nextToken").a())
		  .a("limit", new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "limit").a())
		  .a("scanIndexForward", new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "scanIndexForward").a())
		  .a(), true, Collections.emptyList())};

    public final GetSleepDataForProfileQuery.ListNorleRaSleepData listNorleRaSleepData;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * listNorleRaSleepData may be null; the marshaller, equals and hashCode each test for that.
     */
    public Data(GetSleepDataForProfileQuery.ListNorleRaSleepData listNorleRaSleepData) {
      this.listNorleRaSleepData = listNorleRaSleepData;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // A local copy lets the null test and the a() call see one value; a null list object is
          // written with a null marshaller.
          final GetSleepDataForProfileQuery.ListNorleRaSleepData $listNorleRaSleepData = listNorleRaSleepData;
          ((b.d.a.i.i.a.b_2) writer).a(fields[0], $listNorleRaSleepData != null ? $listNorleRaSleepData.a() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "listNorleRaSleepData=" + listNorleRaSleepData + ""
            + "}";
      }
      return $toString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSleepDataForProfileQuery.Data) {
        GetSleepDataForProfileQuery.Data that = (GetSleepDataForProfileQuery.Data) o;
        return ((this.listNorleRaSleepData == null) ? (that.listNorleRaSleepData == null) : this.listNorleRaSleepData.equals(that.listNorleRaSleepData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null list object the result is 1 * 1000003 ^ 0 = 1000003.
        h ^= (listNorleRaSleepData == null) ? 0 : listNorleRaSleepData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements m_2<GetSleepDataForProfileQuery.Data> {
		/**
		 * Created once per DataMapper, so each b() call gets its own mapper chain down to
		 * SleepData.Mapper.
		 */
		public final GetSleepDataForProfileQuery.ListNorleRaSleepData.ListNorleRaSleepDataMapper listMapper = new GetSleepDataForProfileQuery.ListNorleRaSleepData.ListNorleRaSleepDataMapper();
      @Override
      public GetSleepDataForProfileQuery.Data a(o_2 responseReader) {
		 // The object callback hands the nested reader to listMapper and the result is cast back
		 // to the list type; Data also accepts null here.
		 final GetSleepDataForProfileQuery.ListNorleRaSleepData listNorleRaSleepData = (GetSleepDataForProfileQuery.ListNorleRaSleepData) ((b.d.a.i.n.d_2)responseReader).a(fields[0], new o_2.d_2() {
          @Override
          public Object a(o_2 reader) {
            return listMapper.a(reader);
          }
        });
		 return new GetSleepDataForProfileQuery.Data(listNorleRaSleepData);
	  }
    }
  }
}
