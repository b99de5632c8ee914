/*
 * Describes a GraphQL query that lists sleep records for an input carrying a date, with an
 * optional page size and continuation token, and maps the reply. Builder or the constructor
 * gathers input, limit and nextToken into Variables. Data.DataMapper reads the reply into Data,
 * holding one ListNorleRaSleepDataWithDate with its items list and nextToken. Each Item in that
 * list carries a Fragments with one SleepData. Marshallers run the same chain downward to
 * SleepDataMarshaller, and each RESPONSE_FIELDS array fixes the field order its mapper and
 * marshaller share.
 */
package app.sleep;

import app.sleep.fragment.SleepData;
import app.sleep.fragment.SleepDataMarshaller;
import graphql.sleep.input.ListBabyTrackerSleepDataInputWithDate;
import b.d.a.e.b_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.k_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetSleepDataForProfileByDateQuery implements k_2 {
  public static final String OPERATION_ID = "";

  /**
   * Only $input is non-null (the ! suffix), while $limit and $nextToken may be omitted. The list
   * field returns items, each expanded through the SleepData fragment, and a nextToken string
   * beside them. The fragment definition follows the query because GraphQL requires every spread
   * fragment to be defined in the same document.
   */
  public static final String QUERY_DOCUMENT = "query GetSleepDataForProfileByDate($input: ListNorleRaSleepDataInputWithDate!, $limit: Int, $nextToken: String) "
      + "{\n"
      + "  listNorleRaSleepDataWithDate(input: $input, limit: $limit, nextToken: $nextToken) {\n"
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

  /**
   * A single shared instance; its name string matches the operation name in QUERY_DOCUMENT.
   */
  public static final j_2 operationName = new j_2() {
    @Override
    public String name() {
      return "GetSleepDataForProfileByDate";
    }
  };

  public final Variables variables;

  /**
   * Limit and nextToken may be null. Only input goes through d_2.a, here and in Builder.build.
   */
  public GetSleepDataForProfileByDateQuery(ListBabyTrackerSleepDataInputWithDate input,
      Integer limit, String nextToken) {
    d_2.a(input, "input == null");
    variables = new Variables(input, limit, nextToken);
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
   * The cast throws ClassCastException for any i_2.a that is not this class's Data.
   */
  @Override
  public Object a(i_2.a data) {
    return (Data) data;
  }

  /**
   * A new DataMapper, with new nested mappers, is made on each call.
   */
  @Override
  public m_2<Data> b() {
    return new Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Limit and nextToken stay null when their setters are never called, and build passes them on as
   * they are.
   */
  public static final class Builder {
    public ListBabyTrackerSleepDataInputWithDate input;

    public Integer limit;

    public String nextToken;

    public Builder setInput(ListBabyTrackerSleepDataInputWithDate input) {
      this.input = input;
      return this;
    }

    public Builder setLimit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder setNextToken(String nextToken) {
      this.nextToken = nextToken;
      return this;
    }

    public GetSleepDataForProfileByDateQuery build() {
      d_2.a(input, "input == null");
      return new GetSleepDataForProfileByDateQuery(input, limit, nextToken);
    }
  }

  public static final class Variables extends i_2.b_2 {
    public final ListBabyTrackerSleepDataInputWithDate input;

    public final Integer limit;

    public final String nextToken;

    /**
     * Insertion order gives the keys input, limit, nextToken. A null limit or nextToken is still
     * stored, since LinkedHashMap accepts null values, so the map holds all three keys.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(ListBabyTrackerSleepDataInputWithDate input, Integer limit,
        String nextToken) {
      this.input = input;
      this.limit = limit;
      this.nextToken = nextToken;
      this.valueMap.put("input", input);
      this.valueMap.put("limit", limit);
      this.valueMap.put("nextToken", nextToken);
    }

    @Override
    public Map<String, Object> b() {
      // A read-only view: callers cannot change the variables, but the view reflects valueMap
      // itself.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public e a() {
      return new e() {
        @Override
        public void a(f_2 writer) {
          // Limit and nextToken go to the writer even when null, while input is first converted by
          // input.a(). Each key must match its variable name in QUERY_DOCUMENT.
          writer.a("input", input.a());
          writer.a("limit", limit);
          writer.a("nextToken", nextToken);
        }
      };
    }
  }

  public static class Data implements i_2.a {
    /**
     * The argument map links each of the list field's three arguments to the operation variable of
     * the same name; its entries are built in the order input, nextToken, limit. The true flag
     * marks the field optional, so Data can hold a null list result.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("listNorleRaSleepDataWithDate", "listNorleRaSleepDataWithDate", new b.d.a.e.v.c<String, Object>(3)
        .a("input", new b.d.a.e.v.c<String, Object>(2)
          .a("kind", "Variable")
          .a("variableName", "input")
          .a())
        .a("nextToken", new b.d.a.e.v.c<String, Object>(2)
          .a("kind", "Variable")
          .a("variableName", "nextToken")
          .a())
        .a("limit", new b.d.a.e.v.c<String, Object>(2)
          .a("kind", "Variable")
          .a("variableName", "limit")
          .a())
        .a(), true, Collections.emptyList())
    };

    public final ListNorleRaSleepDataWithDate listNorleRaSleepDataWithDate;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Data(ListNorleRaSleepDataWithDate listNorleRaSleepDataWithDate) {
      this.listNorleRaSleepDataWithDate = listNorleRaSleepDataWithDate;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // A null result is passed as a null marshaller, which avoids calling marshaller() on a
          // null reference.
          writer.a(RESPONSE_FIELDS[0], listNorleRaSleepDataWithDate != null ? listNorleRaSleepDataWithDate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "listNorleRaSleepDataWithDate=" + listNorleRaSleepDataWithDate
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
        return ((this.listNorleRaSleepDataWithDate == null) ? (that.listNorleRaSleepDataWithDate == null) : this.listNorleRaSleepDataWithDate.equals(that.listNorleRaSleepDataWithDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null field, h = (1 * 1000003) ^ 0 = 1000003. The hash is written before
      // the volatile flag, so a thread seeing the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (listNorleRaSleepDataWithDate == null) ? 0 : listNorleRaSleepDataWithDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements m_2<Data> {
      /**
       * One ListMapper, holding an ItemMapper and its fragment mapper, is built per DataMapper and
       * reused for every read through that DataMapper.
       */
      public final ListNorleRaSleepDataWithDate.ListMapper listNorleRaSleepDataWithDateFieldMapper = new ListNorleRaSleepDataWithDate.ListMapper();

      @Override
      public Data a(o_2 reader) {
        final ListNorleRaSleepDataWithDate listNorleRaSleepDataWithDate = reader.a(RESPONSE_FIELDS[0], new o_2.d_2<ListNorleRaSleepDataWithDate>() {
          @Override
          public ListNorleRaSleepDataWithDate a(o_2 reader) {
            return listNorleRaSleepDataWithDateFieldMapper.a(reader);
          }
        });
        return new Data(listNorleRaSleepDataWithDate);
      }
    }
  }

  public static class ListNorleRaSleepDataWithDate {
    /**
     * Only __typename is non-optional (false); items and nextToken are marked optional (true),
     * which is why the constructor checks __typename alone.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.emptyList()),
      ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())
    };

    public final String __typename;

    public final List<Item> items;

    public final String nextToken;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Items is stored by reference, not copied, so later changes to that list show through this
     * object and its cached hash and string.
     */
    public ListNorleRaSleepDataWithDate(String __typename, List<Item> items,
        String nextToken) {
      d_2.a(__typename, "__typename == null");
      this.__typename = __typename;
      this.items = items;
      this.nextToken = nextToken;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(RESPONSE_FIELDS[0], __typename);
          // Each list element is cast to Item, so the list must hold only Item objects. Each one
          // is written through that Item's own marshaller.
          writer.a(RESPONSE_FIELDS[1], items, new p_2.b_2() {
            @Override
            public void a(Object value, p_2.a listItemWriter) {
              listItemWriter.a(((Item) value).marshaller());
            }
          });
          writer.a(RESPONSE_FIELDS[2], nextToken);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ListNorleRaSleepDataWithDate{"
          + "__typename=" + __typename + ", "
          + "items=" + items + ", "
          + "nextToken=" + nextToken;
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListNorleRaSleepDataWithDate) {
        ListNorleRaSleepDataWithDate that = (ListNorleRaSleepDataWithDate) o;
        // The __typename field is compared directly, while items and nextToken, which may be null,
        // use null-aware comparisons. List equality follows java.util.List, element by element in
        // order.
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
         && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked form with null items and nextToken and __typename hash t: h = ((((1000003 ^ t) *
      // 1000003) ^ 0) * 1000003) ^ 0, which is (1000003 ^ t) * 1000003 * 1000003 in wrapping int
      // arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        h *= 1000003;
        h ^= (nextToken == null) ? 0 : nextToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ListMapper implements m_2<ListNorleRaSleepDataWithDate> {
      public final Item.ItemMapper itemFieldMapper = new Item.ItemMapper();

      @Override
      public ListNorleRaSleepDataWithDate a(o_2 reader) {
        final String __typename = reader.c(RESPONSE_FIELDS[0]);
        // Each list entry is read as an Item object
        final List<Item> items = reader.a(RESPONSE_FIELDS[1], new o_2.c<Item>() {
          @Override
          public Item a(o_2.b_2 reader) {
            // Two callbacks are nested. The outer one, called per list entry, calls that entry
            // reader's a with the inner one, which hands the reader to ItemMapper.
            return reader.a(new o_2.d_2<Item>() {
              @Override
              public Item a(o_2 reader) {
                return itemFieldMapper.a(reader);
              }
            });
          }
        });
        // Next, nextToken is read after items, following the RESPONSE_FIELDS index order; it may
        // be null because the field is optional.
        final String nextToken = reader.c(RESPONSE_FIELDS[2]);
        return new ListNorleRaSleepDataWithDate(__typename, items, nextToken);
      }
    }
  }

  public static class Item {
    /**
     * Same shape as the delete mutation's record type: [0] is __typename and [1] is a fragment
     * condition on NorleRaSleepData, shared by ItemMapper and the marshaller.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSleepData"))
    };

    public final String __typename;

    public final Item.Fragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Both arguments go through d_2.a; equals and hashCode later dereference them without null
     * guards.
     */
    public Item(String __typename, Item.Fragments fragments) {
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
        $toString = "Item{"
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
      if (o instanceof Item) {
        Item that = (Item) o;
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

    public static final class ItemMapper implements m_2<Item> {
      public final Item.Fragments.FragmentsMapper fragmentsFieldMapper = new Item.Fragments.FragmentsMapper();

      @Override
      public Item a(o_2 reader) {
        final String __typename = reader.c(RESPONSE_FIELDS[0]);
        // The conditional type name from the reader is forwarded so FragmentsMapper can test it
        // against SleepData.POSSIBLE_TYPES.
        final Item.Fragments fragments = reader.a(RESPONSE_FIELDS[1], new o_2.a<Item.Fragments>() {
          @Override
          public Item.Fragments a(String conditionalType, o_2 reader) {
            return fragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new Item(__typename, fragments);
      }
    }

    /**
     * Holds the one SleepData fragment an Item can carry; its FragmentsMapper builds it only when
     * the conditional type matches.
     */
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

      public static final class FragmentsMapper implements b_2<Item.Fragments> {
        public final SleepData.Mapper sleepDataFieldMapper = new SleepData.Mapper();

        @Override
        public Item.Fragments a(o_2 reader, String conditionalType) {
          // Stays null unless the type test below passes.
          SleepData sleepData = null;
          // Only read the fragment when the response type matches it
          if (SleepData.POSSIBLE_TYPES.contains(conditionalType)) {
            sleepData = sleepDataFieldMapper.a(reader);
          }
          // When conditionalType is not in SleepData.POSSIBLE_TYPES, the null sleepData reaches
          // d_2.a and the Fragments constructor unchanged.
          d_2.a(sleepData, "sleepData == null");
          return new Item.Fragments(sleepData);
        }
      }
    }
  }
}
