/*
 * Describes a GraphQL query for the feeding records of one profile and turns the response into
 * value objects with final fields. A caller supplies a required profileId and optional
 * scanIndexForward, limit and nextToken. These are held in Variables as an ordered map and can
 * also be written through a field writer. Parsing starts at Data.Mapper, which reads the single
 * listNorleRaFeedings object. Its mapper reads the typename, each list entry through ItemsReader
 * and Item.Mapper, and then nextToken; Item.Mapper passes the fragment part to Fragments.Mapper.
 * Each value class also has a marshaller that writes the same fields back in the same order, and
 * it caches its hash code and string form.
 */
package app.feeding3;

import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.k_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;

import app.feeding.fragment.FeedingData2;
import app.feeding.fragment.FeedingDataMarshaller;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetFeedingForProfileQuery implements k_2 {
    /**
     * One shared instance. Its name matches the operation name in the text returned by c().
     */
    public static final j_2 OPERATION_NAME = new j_2() {
        @Override
        public String name() {
            return "GetFeedingForProfile";
        }
    };

    /**
     * Built once in the constructor and returned as is by d(), so every use of this query object
     * sends the same values.
     */
    public final Variables variables;

    /**
     * Only profileId is declared required (String!) in the query text. The other three may be null
     * and are still stored as entries in Variables.
     */
    public GetFeedingForProfileQuery(String profileId, Boolean scanIndexForward, Integer limit, String nextToken) {
        b.d.a.e.v.d_2.a(profileId, "profileId == null");
        this.variables = new Variables(profileId, scanIndexForward, limit, nextToken);
    }

    @Override
    public j_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public String a() {
        return "";
    }

    @Override
    public String c() {
        // The FeedingData fragment is appended to the same document because the items selection
        // spreads it with ...FeedingData. Renaming it on only one side would leave the spread
        // undefined. __typename is requested at each level because every mapper below reads it
        // first.
        return "query GetFeedingForProfile($profileId: String!, $scanIndexForward: Boolean, $limit: Int, $nextToken: String) {\n"
                +
                "  listNorleRaFeedings(profileId: $profileId, scanIndexForward: $scanIndexForward, limit: $limit, nextToken: $nextToken) {\n"
                +
                "    __typename\n" +
                "    items {\n" +
                "      __typename\n" +
                "      ...FeedingData\n" +
                "    }\n" +
                "    nextToken\n" +
                "  }\n" +
                "}\n" +
                "fragment FeedingData on NorleRaFeeding {\n" +
                "  __typename\n" +
                "  epochValue\n" +
                "  profileId\n" +
                "  notes\n" +
                "  quantity\n" +
                "  response\n" +
                "  type\n" +
                "  subType\n" +
                "  totalTime\n" +
                "  totalTimeLeft\n" +
                "  totalTimeRight\n" +
                "}";
    }

    /**
     * Casts the parsed response to this query's Data. This only works for data produced by the
     * mapper that b() returns.
     */
    @Override
    public Object a(i_2.a data) {
        return (Data) data;
    }

    @Override
    public i_2.b_2 d() {
        return variables;
    }

    /**
     * Returns a new mapper on each call. It holds nested mappers down to the fragment, so this one
     * object parses the whole response tree.
     */
    @Override
    public m_2<Data> b() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter returns the same builder, so calls can be chained. Optional values that are
     * never set stay null and are passed on as null.
     */
    public static final class Builder {
        public String profileId;
        public Boolean scanIndexForward;
        public Integer limit;
        public String nextToken;

        public Builder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public Builder scanIndexForward(Boolean scanIndexForward) {
            this.scanIndexForward = scanIndexForward;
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

        public GetFeedingForProfileQuery build() {
            b.d.a.e.v.d_2.a(profileId, "profileId == null");
            return new GetFeedingForProfileQuery(profileId, scanIndexForward, limit, nextToken);
        }
    }

    /**
     * Keeps the four values twice, as final fields for a() and as an ordered map for b(). Both are
     * filled from the same constructor arguments, so they cannot disagree.
     */
    public static final class Variables extends i_2.b_2 {
        /**
         * LinkedHashMap keeps insertion order, so b() yields profileId, scanIndexForward, limit,
         * nextToken in that order. Null values stay as entries and are not dropped. transient
         * leaves the map out of Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        public final String profileId;
        public final Boolean scanIndexForward;
        public final Integer limit;
        public final String nextToken;

        public Variables(String profileId, Boolean scanIndexForward, Integer limit, String nextToken) {
            super();
            this.profileId = profileId;
            this.scanIndexForward = scanIndexForward;
            this.limit = limit;
            this.nextToken = nextToken;
            valueMap.put("profileId", profileId);
            valueMap.put("scanIndexForward", scanIndexForward);
            valueMap.put("limit", limit);
            valueMap.put("nextToken", nextToken);
        }

        /**
         * Writes each variable by name from the final fields, in the same order as the map. A new
         * writer object is returned on each call.
         */
        @Override
        public b.d.a.e.e a() {
            return new b.d.a.e.e() {
                @Override
                public void a(b.d.a.e.f_2 fieldWriter) {
                    fieldWriter.a("profileId", Variables.this.profileId);
                    fieldWriter.a("scanIndexForward", Variables.this.scanIndexForward);
                    fieldWriter.a("limit", Variables.this.limit);
                    fieldWriter.a("nextToken", Variables.this.nextToken);
                }
            };
        }

        /**
         * Callers get a read-only view, so they cannot change the values this query sends.
         */
        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * One entry of the items list: the typename, plus the FeedingData fragment wrapped in
     * Fragments.
     */
    public static class Item {
        /**
         * The fragment entry reuses the __typename key and names NorleRaFeeding as its type
         * condition. In Apollo's ResponseField, the false argument marks __typename as not
         * optional.
         */
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaFeeding"))
        };

        /**
         * These caches are filled on first use. The fields they derive from are final, so a cached
         * value only goes stale if the nested fragment data changes.
         */
        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public final String __typename;

        public final Fragments fragments;

        public Item(String __typename, Fragments fragments) {
            b.d.a.e.v.d_2.a(__typename, "__typename == null");
            this.__typename = __typename;
            b.d.a.e.v.d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Writes the typename first, then lets the fragment marshaller write its fields into the
         * same writer. The item therefore comes out flat, just as the query spreads ...FeedingData
         * into it.
         */
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ResponseField field = Item.RESPONSE_FIELDS[0];
                    ((b.d.a.i.i.a.b_2) writer).a(field, __typename);
                    fragments.marshaller().a(writer);
                }
            };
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

        /**
         * Starts at 1 and, for each field, multiplies by 1000003 and XORs in that field's hash,
         * with int overflow wrapping. Example: a typename hash of 0 and a fragments hash of 5 give
         * 1000003 * 1000003 = 1000006000009, which wraps to -721379959, and XOR 5 gives
         * -721379956. $hashCode is written before the volatile flag, so any thread that sees the
         * flag also sees the hash.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= this.__typename.hashCode();
                h$ *= 1000003;
                h$ ^= this.fragments.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Built on the first call and then reused. Two threads racing here would both build
         * identical text.
         */
        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Item{")
                        .append("__typename=").append(this.__typename)
                        .append(", fragments=").append(this.fragments)
                        .append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }

        /**
         * Reads the typename, then the fragment part. The reader calls back with the concrete type
         * name, and the callback passes that name and the same reader to Fragments.Mapper, which
         * decides whether FeedingData applies.
         */
        public static final class Mapper implements m_2<Item> {

            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Item a(o_2 responseReader) {
                ResponseField field = Item.RESPONSE_FIELDS[0];
                b.d.a.i.n.d_2 reader = (b.d.a.i.n.d_2) responseReader;
                String __typename = reader.c(field);
                Fragments fragments = (Fragments) reader.a(Item.RESPONSE_FIELDS[1],
                        new o_2.a() {
                            @Override
                            public Object a(String conditionalType, o_2 conditionalTypeReader) {
                                return fragmentsFieldMapper.a(conditionalTypeReader, conditionalType);
                            }
                        });
                return new Item(__typename, fragments);
            }
        }

        /**
         * Holds the parsed FeedingData fragment of one item. It takes part in equality, hashing
         * and output like any other field.
         */
        public static class Fragments {

            public volatile String $toString;

            public volatile int $hashCode;

            public volatile boolean $hashCodeMemoized;

            public final FeedingData2 feedingData;

            public Fragments(FeedingData2 feedingData) {
                b.d.a.e.v.d_2.a(feedingData, "feedingData == null");
                this.feedingData = feedingData;
            }

            /**
             * Delegates to FeedingDataMarshaller, which writes the fragment's fields with the
             * enclosing item's writer. If feedingData is null, nothing is written.
             */
            public n_2 marshaller() {
                return new n_2() {
                    @Override
                    public void a(p_2 writer) {
                        final FeedingData2 feedingData = Fragments.this.feedingData;
                        if (feedingData != null) {
                            final FeedingDataMarshaller feedingDataMarshaller = new FeedingDataMarshaller(feedingData);
                            feedingDataMarshaller.a(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.feedingData.equals(that.feedingData);
                }
                return false;
            }

            /**
             * Example: a feedingData hash of 0 gives 1000003. A hash of 7 gives 1000003 ^ 7 =
             * 1000004, because the low bits 011 and 111 XOR to 100.
             */
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h$ = 1;
                    h$ *= 1000003;
                    h$ ^= this.feedingData.hashCode();
                    $hashCode = h$;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    StringBuilder builder = new StringBuilder("Fragments{")
                            .append("feedingData=").append(this.feedingData)
                            .append("}");
                    this.$toString = builder.toString();
                }
                return this.$toString;
            }

            /**
             * Receives the type name reported for the object. Only names found in
             * FeedingData2.POSSIBLE_TYPES lead to a read, and any other name leaves feedingData
             * null when it reaches the d_2.a call.
             */
            public static final class Mapper implements b.d.a.e.b_2<Fragments> {

                public final FeedingData2.FeedingDataMapper feedingDataFieldMapper = new FeedingData2.FeedingDataMapper();

                public Fragments a(o_2 reader, String conditionalType) {
                    final FeedingData2 feedingData;
                    // The fragment is only read when the reported type is one it applies to.
                    if (FeedingData2.POSSIBLE_TYPES.contains(conditionalType)) {
                        feedingData = feedingDataFieldMapper.a(reader);
                    } else {
                        feedingData = null;
                    }
                    b.d.a.e.v.d_2.a(feedingData, "feedingData == null");
                    return new Fragments(feedingData);
                }
            }
        }
    }

    /**
     * The query's result object: typename, the list of items and the nextToken string. items and
     * nextToken are marked optional (true) in RESPONSE_FIELDS, and equals and hashCode allow both
     * to be null.
     */
    public static class ListNorleRaFeedings {

        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("items", "items", null, true, Collections.emptyList()),
                ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())
        };

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public final String __typename;

        public final List<Item> items;

        public final String nextToken;

        public ListNorleRaFeedings(String __typename, List<Item> items, String nextToken) {
            b.d.a.e.v.d_2.a(__typename, "__typename == null");
            this.__typename = __typename;
            this.items = items;
            this.nextToken = nextToken;
        }

        /**
         * Writes fields in RESPONSE_FIELDS order. The list callback turns each element into that
         * Item's marshaller, so every element must be an Item or the cast fails.
         */
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ResponseField field = ListNorleRaFeedings.RESPONSE_FIELDS[0];
                    ((b.d.a.i.i.a.b_2) writer).a(field, __typename);
                    ResponseField itemsField = ListNorleRaFeedings.RESPONSE_FIELDS[1];
                    List<Item> items = ListNorleRaFeedings.this.items;
                    p_2.b_2 listWriter = new p_2.b_2() {
                        @Override
                        public void a(Object value, p_2.a listItemWriter) {
                            n_2 marshaller = ((Item) value).marshaller();
                            ((b.d.a.i.i.a.b_2.b_3) listItemWriter).a(marshaller);
                        }
                    };
                    b.d.a.i.i.a.b_2 responseWriter = (b.d.a.i.i.a.b_2) writer;
                    responseWriter.a(itemsField, items, listWriter);
                    responseWriter.a(ListNorleRaFeedings.RESPONSE_FIELDS[2], ListNorleRaFeedings.this.nextToken);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ListNorleRaFeedings) {
                ListNorleRaFeedings that = (ListNorleRaFeedings) o;
                return this.__typename.equals(that.__typename)
                        && (this.items == null ? that.items == null : this.items.equals(that.items))
                        && (this.nextToken == null ? that.nextToken == null : this.nextToken.equals(that.nextToken));
            }
            return false;
        }

        /**
         * A null field adds 0. An empty list adds 1, since List.hashCode of an empty list is 1, so
         * null items and empty items hash differently, just as they compare differently in equals.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= this.__typename.hashCode();
                h$ *= 1000003;
                h$ ^= (items == null) ? 0 : items.hashCode();
                h$ *= 1000003;
                h$ ^= (nextToken == null) ? 0 : nextToken.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("ListNorleRaFeedings{")
                        .append("__typename=").append(this.__typename)
                        .append(", items=").append(this.items)
                        .append(", nextToken=").append(this.nextToken)
                        .append("");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }

        /**
         * Reads the typename, then the items list, with the callback run once per element, then
         * nextToken. This follows the order of RESPONSE_FIELDS and of the query text.
         */
        public static final class Mapper implements m_2<ListNorleRaFeedings> {

            public final Item.Mapper itemMapper = new Item.Mapper();

            @Override
            public ListNorleRaFeedings a(o_2 responseReader) {
                ResponseField field = ListNorleRaFeedings.RESPONSE_FIELDS[0];
                b.d.a.i.n.d_2 reader = (b.d.a.i.n.d_2) responseReader;
                final String __typename = reader.c(field);
                final List items = reader.a(ListNorleRaFeedings.RESPONSE_FIELDS[1],
                        new o_2.c() {
                            @Override
                            public Object a(o_2.b_2 listItemReader) {
                                // A new ItemsReader is made for each element. It wraps this
                                // mapper, so every element is parsed into an Item by the shared
                                // itemMapper.
                                final ItemsReader itemsReader = new ItemsReader(Mapper.this);
                                return (Item) ((b.d.a.i.n.d_2.a) listItemReader).a(itemsReader);
                            }
                        });
                final String nextToken = reader.c(ListNorleRaFeedings.RESPONSE_FIELDS[2]);
                return new ListNorleRaFeedings(__typename, items, nextToken);
            }
        }
    }

    /**
     * Root of the response. It holds the single listNorleRaFeedings object, which may be null
     * because its field is marked optional.
     */
    public static class Data implements i_2.a {

        /**
         * Each of the field's four arguments maps to a kind Variable entry naming the query
         * variable of the same name. The values are therefore taken from Variables by name, not
         * fixed here.
         */
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("listNorleRaFeedings", "listNorleRaFeedings",
                        new b.d.a.e.v.c<String, Object>(4)
                                .a("profileId", new b.d.a.e.v.c<String, Object>(2)
                                        .a("kind", "Variable").a("variableName", "profileId").a())
                                .a("nextToken", new b.d.a.e.v.c<String, Object>(2)
                                        .a("kind", "Variable").a("variableName", "nextToken").a())
                                .a("limit", new b.d.a.e.v.c<String, Object>(2)
                                        .a("kind", "Variable").a("variableName", "limit").a())
                                .a("scanIndexForward", new b.d.a.e.v.c<String, Object>(2)
                                        .a("kind", "Variable").a("variableName", "scanIndexForward").a())
                                .a(),
                        true, Collections.emptyList())
        };

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public final ListNorleRaFeedings listNorleRaFeedings;

        public Data(ListNorleRaFeedings listNorleRaFeedings) {
            this.listNorleRaFeedings = listNorleRaFeedings;
        }

        /**
         * When listNorleRaFeedings is null, a null marshaller is handed to the writer for that
         * field.
         */
        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ResponseField field = Data.RESPONSE_FIELDS[0];
                    ListNorleRaFeedings listNorleRaFeedings = Data.this.listNorleRaFeedings;
                    n_2 marshaller = listNorleRaFeedings != null ? listNorleRaFeedings.marshaller() : null;
                    ((b.d.a.i.i.a.b_2) writer).a(field, marshaller);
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
                return this.listNorleRaFeedings == null ? that.listNorleRaFeedings == null : this.listNorleRaFeedings.equals(that.listNorleRaFeedings);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= (listNorleRaFeedings == null) ? 0 : listNorleRaFeedings.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Data{")
                        .append("listNorleRaFeedings=").append(this.listNorleRaFeedings)
                        .append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }

        /**
         * Parsing starts here; the query's b() returns this mapper. It reads the one object field
         * and hands that object's reader to ListNorleRaFeedings.Mapper.
         */
        public static final class Mapper implements m_2<Data> {

            public final ListNorleRaFeedings.Mapper listNorleRaFeedingsFieldMapper = new ListNorleRaFeedings.Mapper();

            @Override
            public Data a(o_2 responseReader) {
                ResponseField field = Data.RESPONSE_FIELDS[0];
                o_2.d_2 objectReader = new o_2.d_2() {
                    @Override
                    public Object a(o_2 reader) {
                        return listNorleRaFeedingsFieldMapper.a(reader);
                    }
                };
                ListNorleRaFeedings listNorleRaFeedings = (ListNorleRaFeedings) ((b.d.a.i.n.d_2) responseReader).a(field, objectReader);
                return new Data(listNorleRaFeedings);
            }
        }
    }

}
