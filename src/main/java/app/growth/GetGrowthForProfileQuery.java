/*
 * Builds the GetGrowthForProfile GraphQL query for one profile and maps its list response into
 * typed objects. profileId goes through d_2.a at construction, while scanIndexForward, limit and
 * nextToken may be null; GetGrowthForProfileVariables stores all four both in an ordered map and
 * behind a writer callback. GetGrowthForProfileDataMapper reads the listNorleRaGrowths object
 * through ListNorleRaGrowthsMapper, which reads __typename, then the items list one element at a
 * time through ItemReader and Item.ItemMapper, and then nextToken. Each Item carries its
 * GrowthData fragment in Fragments, and every data class can write itself back out in FIELDS
 * order, caching hashCode and toString.
 */
package app.growth;

import app.growth.mutation.fragment.GrowthData2;
import app.growth.mutation.fragment.GrowthDataMarshaller;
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

public final class GetGrowthForProfileQuery implements k_2 {
    /**
     * A single shared instance, so every query object reports the same operation name through
     * name().
     */
    public static final j_2 operationName = new j_2() {
        @Override
        public String name() {
            return "GetGrowthForProfile";
        }
    };

    public final GetGrowthForProfileQuery.GetGrowthForProfileVariables variables;

    public GetGrowthForProfileQuery(String profileId, Boolean scanIndexForward,
                                    Integer limit, String nextToken) {
        // Only profileId is passed to d_2.a; the other three values go straight into the variables
        // and may be null.
        d_2.a(profileId, "profileId == null");
        variables = new GetGrowthForProfileQuery.GetGrowthForProfileVariables(profileId, scanIndexForward, limit, nextToken);
    }

    @Override
    public String a() {
        return "";
    }

    // GraphQL document of this operation.
    @Override
    public String c() {
        // profileId is declared String! while the other three variables are nullable, which
        // matches the constructor. __typename is selected on both the list and each item because
        // ListNorleRaGrowths and Item each read it before their other fields.
        return "query GetGrowthForProfile($profileId: String!, $scanIndexForward: Boolean, $limit: Int, $nextToken: String) {\n"
                + "  listNorleRaGrowths(profileId: $profileId, scanIndexForward: $scanIndexForward, limit: $limit, nextToken: $nextToken) {\n"
                + "    __typename\n"
                + "    items {\n"
                + "      __typename\n"
                + "      ...GrowthData\n"
                + "    }\n"
                + "    nextToken\n"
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
    }

    @Override
    public i_2.b_2 d() {
        // Returns the variables made in the constructor, so every call shares one valueMap.
        return variables;
    }

    @Override
    public m_2<GetGrowthForProfileQuery.GetGrowthForProfileData> b() {
        // Each call makes a new mapper, which owns fresh ListNorleRaGrowths, Item and Fragments
        // mappers.
        return new GetGrowthForProfileQuery.GetGrowthForProfileData.GetGrowthForProfileDataMapper();
    }

    @Override
    public Object a(i_2.a data) {
        // This only casts, so a data object of any other i_2.a type fails here with
        // ClassCastException.
        return (GetGrowthForProfileQuery.GetGrowthForProfileData) data;
    }

    @Override
    public j_2 name() {
        return operationName;
    }

    public static GetGrowthForProfileQuery.GetGrowthForProfileBuilder builder() {
        return new GetGrowthForProfileQuery.GetGrowthForProfileBuilder();
    }

    /**
     * The fields are public and go unchecked until build(). Any setter may be skipped, which
     * leaves that variable null.
     */
    public static final class GetGrowthForProfileBuilder {
        public String profileId;

        public Boolean scanIndexForward;

        public Integer limit;

        public String nextToken;

        public GetGrowthForProfileQuery.GetGrowthForProfileBuilder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public GetGrowthForProfileQuery.GetGrowthForProfileBuilder setScanIndexForward(Boolean scanIndexForward) {
            this.scanIndexForward = scanIndexForward;
            return this;
        }

        public GetGrowthForProfileQuery.GetGrowthForProfileBuilder setLimit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public GetGrowthForProfileQuery.GetGrowthForProfileBuilder setNextToken(String nextToken) {
            this.nextToken = nextToken;
            return this;
        }

        public GetGrowthForProfileQuery build() {
            // profileId is the only value checked here, so a builder with only setProfileId called
            // still builds a query whose other three variables are null.
            d_2.a(profileId, "profileId == null");
            return new GetGrowthForProfileQuery(profileId, scanIndexForward, limit, nextToken);
        }
    }

    public static final class GetGrowthForProfileVariables extends i_2.b_2 {
        public final String profileId;

        public final Boolean scanIndexForward;

        public final Integer limit;

        public final String nextToken;

        /**
         * Keeps insertion order profileId, scanIndexForward, limit, nextToken for b(); transient
         * keeps it out of Java serialization of this object.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public GetGrowthForProfileVariables(String profileId, Boolean scanIndexForward, Integer limit,
                                            String nextToken) {
            this.profileId = profileId;
            this.scanIndexForward = scanIndexForward;
            this.limit = limit;
            this.nextToken = nextToken;
            // All four keys are put even when a value is null, so b() always shows four entries
            // and a null value marks an optional variable that was not set.
            this.valueMap.put("profileId", profileId);
            this.valueMap.put("scanIndexForward", scanIndexForward);
            this.valueMap.put("limit", limit);
            this.valueMap.put("nextToken", nextToken);
        }

        @Override
        public b.d.a.e.e a() {
            return new b.d.a.e.e() {
                @Override
                public void a(b.d.a.e.f_2 writer) {
                    // Values are passed to the writer as they are, nulls included, in the same
                    // order as the map.
                    writer.a("profileId", GetGrowthForProfileVariables.this.profileId);
                    writer.a("scanIndexForward", GetGrowthForProfileVariables.this.scanIndexForward);
                    writer.a("limit", GetGrowthForProfileVariables.this.limit);
                    writer.a("nextToken", GetGrowthForProfileVariables.this.nextToken);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // A read-only view over valueMap, so callers cannot change the variables through it.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class GetGrowthForProfileData implements i_2.a {
        /**
         * Binds each of the four arguments of listNorleRaGrowths to the operation variable of the
         * same name. The field is optional, so the response may hold null here, and it has no
         * conditions.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forObject("listNorleRaGrowths", "listNorleRaGrowths",
                        new b.d.a.e.v.c<String, Object>(4)
                                .a("profileId", new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "profileId").a())
                                .a("nextToken", new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "nextToken").a())
                                .a("limit", new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "limit").a())
                                .a("scanIndexForward", new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "scanIndexForward").a())
                                .a(), true, Collections.emptyList())
        };

        public final ListNorleRaGrowths listNorleRaGrowths;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public GetGrowthForProfileData(ListNorleRaGrowths listNorleRaGrowths) {
            this.listNorleRaGrowths = listNorleRaGrowths;
        }

        @Override
        public n_2 a() {
            // Writes FIELDS[0] with the list object's marshaller, or with null when
            // listNorleRaGrowths is null, so a missing list is written back as null.
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(GetGrowthForProfileData.FIELDS[0],
                            listNorleRaGrowths != null ? listNorleRaGrowths.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetGrowthForProfileData) {
                GetGrowthForProfileData that = (GetGrowthForProfileData) o;
                // The comparison is null-aware because the field is optional and the constructor
                // accepts null.
                return this.listNorleRaGrowths == null ? that.listNorleRaGrowths == null : this.listNorleRaGrowths.equals(that.listNorleRaGrowths);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // A null list gives 1 * 1000003 ^ 0 = 1000003; otherwise the result is 1000003 XOR
                // the list object's hash, cached after the first call.
                this.$hashCode = 1 * 1000003 ^ (this.listNorleRaGrowths == null ? 0 : this.listNorleRaGrowths.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{listNorleRaGrowths=" + listNorleRaGrowths + "}";
            }
            return this.$toString;
        }

        public static final class GetGrowthForProfileDataMapper implements m_2<GetGrowthForProfileData> {
            /**
             * Created once per data mapper and reused for every response that mapper reads.
             */
            public final ListNorleRaGrowths.ListNorleRaGrowthsMapper listNorleRaGrowthsMapper = new ListNorleRaGrowths.ListNorleRaGrowthsMapper();

            @Override
            public GetGrowthForProfileData a(o_2 reader) {
                ResponseField responseField = FIELDS[0];
                // The callback given with FIELDS[0] passes the nested reader to
                // listNorleRaGrowthsMapper, and its result is cast to ListNorleRaGrowths.
                return new GetGrowthForProfileData((ListNorleRaGrowths) ((b.d.a.i.n.d_2) reader).a(responseField, new o_2.d_2() {
                    @Override
                    public Object a(o_2 reader) {
                        return listNorleRaGrowthsMapper.a(reader);
                    }
                }));
            }
        }
    }

    public static class ListNorleRaGrowths {
        /**
         * Three fields in read and write order: a required __typename string, an optional items
         * list and an optional nextToken string.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                        Collections.emptyList()),
                ResponseField.forList("items", "items", null, true,
                        Collections.emptyList()),
                ResponseField.forString("nextToken", "nextToken", null, true,
                        Collections.emptyList())
        };

        public final String typename;

        public final List<GetGrowthForProfileQuery.Item> items;

        public final String nextToken;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public ListNorleRaGrowths(String typename, List<GetGrowthForProfileQuery.Item> items, String nextToken) {
            // Only typename goes through d_2.a; items and nextToken may be null, and equals and
            // hashCode treat both as possibly null.
            d_2.a(typename, "__typename == null");
            this.typename = typename;
            this.items = items;
            this.nextToken = nextToken;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(GetGrowthForProfileQuery.ListNorleRaGrowths.FIELDS[0], GetGrowthForProfileQuery.ListNorleRaGrowths.this.typename);
                    b.d.a.i.i.a.b_2 responseWriter = (b.d.a.i.i.a.b_2) writer;
                    // Each list element is cast to Item, and that Item's own marshaller is handed
                    // to the list item writer, so every element is written with the fields
                    // Item.FIELDS declares.
                    responseWriter.a(GetGrowthForProfileQuery.ListNorleRaGrowths.FIELDS[1], GetGrowthForProfileQuery.ListNorleRaGrowths.this.items, new p_2.b_2() {
                        @Override
                        public void a(Object item, p_2.a listItemWriter) {
                            n_2 itemMarshaller = ((GetGrowthForProfileQuery.Item) item).marshaller();
                            ((b.d.a.i.i.a.b_2.b_3) listItemWriter).a(itemMarshaller);
                        }
                    });
                    // nextToken is written last, matching FIELDS[2] and the order in which
                    // ListNorleRaGrowthsMapper reads it.
                    responseWriter.a(GetGrowthForProfileQuery.ListNorleRaGrowths.FIELDS[2], GetGrowthForProfileQuery.ListNorleRaGrowths.this.nextToken);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetGrowthForProfileQuery.ListNorleRaGrowths) {
                GetGrowthForProfileQuery.ListNorleRaGrowths that = (GetGrowthForProfileQuery.ListNorleRaGrowths) o;
                // typename is compared directly; items uses List.equals, which compares elements
                // in order through Item.equals.
                return this.typename.equals(that.typename) && (this.items == null ? that.items == null : this.items
                        .equals(that.items)) && (this.nextToken == null ? that.nextToken == null : this.nextToken
                        .equals(that.nextToken));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Each step multiplies by 1000003, wrapping on int overflow, and then XORs in one
                // field, with 0 for null. Example: with typename hash 0 and both other fields
                // null, h becomes 1000003, then 1000003 * 1000003 wraps to -721379959, XOR 0
                // leaves it unchanged, and a third multiply follows.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.items == null) ? 0 : this.items.hashCode();
                h *= 1000003;
                h ^= (this.nextToken == null) ? 0 : this.nextToken.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ListNorleRaGrowths{__typename=" + this.typename + ", items=" + this.items + ", nextToken=" + this.nextToken;
            }
            return this.$toString;
        }

        public static final class ListNorleRaGrowthsMapper implements m_2<GetGrowthForProfileQuery.ListNorleRaGrowths> {
            /**
             * Public because ItemReader reaches it through the list mapper it is given.
             */
            public final GetGrowthForProfileQuery.Item.ItemMapper itemFieldMapper = new GetGrowthForProfileQuery.Item.ItemMapper();

            @Override
            public GetGrowthForProfileQuery.ListNorleRaGrowths a(o_2 reader) {
                final ResponseField responseField = FIELDS[0];
                b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
                // Java evaluates constructor arguments left to right, so __typename, items and
                // nextToken are read in FIELDS order. For each list element a new ItemReader is
                // made that delegates to this mapper's itemFieldMapper, and the value it returns
                // is cast to Item.
                return new GetGrowthForProfileQuery.ListNorleRaGrowths(responseReader.c(responseField), responseReader.a(FIELDS[1], new o_2.c() {
                    @Override
                    public Object a(o_2.b_2 listItemReader) {
                        ItemReader itemReader = new ItemReader(ListNorleRaGrowthsMapper.this);
                        return (GetGrowthForProfileQuery.Item) ((b.d.a.i.n.d_2.a) listItemReader).a(itemReader);
                    }
                }), responseReader.c(FIELDS[2]));
            }
        }
    }

    public static class Item {
        /**
         * Both entries use the response name __typename. The first reads the type name as a
         * required string; the second is a fragment condition whose only listed type is
         * NorleRaGrowth.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                        Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename",
                        Arrays.asList("NorleRaGrowth"))
        };

        public final String typename;

        public final GetGrowthForProfileQuery.Item.Fragments fragments;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public Item(String typename, GetGrowthForProfileQuery.Item.Fragments fragments) {
            // typename and fragments each go through d_2.a, and equals and hashCode call methods
            // on both without null checks.
            d_2.a(typename, "__typename == null");
            this.typename = typename;
            d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(GetGrowthForProfileQuery.Item.FIELDS[0], typename);
                    // Fragment fields are written into the same writer right after typename, the
                    // order in which ItemMapper reads them.
                    fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetGrowthForProfileQuery.Item) {
                GetGrowthForProfileQuery.Item that = (GetGrowthForProfileQuery.Item) o;
                return this.typename.equals(that.typename) && this.fragments
                        .equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The same scheme as ListNorleRaGrowths with two fields: (1000003 ^ typenameHash)
                // * 1000003 ^ fragmentsHash, cached after the first call.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Item{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public static final class ItemMapper implements m_2<GetGrowthForProfileQuery.Item> {
            public final GetGrowthForProfileQuery.Item.Fragments.Mapper fragmentsFieldMapper = new GetGrowthForProfileQuery.Item.Fragments.Mapper();

            @Override
            public GetGrowthForProfileQuery.Item a(o_2 reader) {
                ResponseField responseField = FIELDS[0];
                b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
                // typename is read first. The fragment callback then gets a conditionalType string
                // from the reader and passes it, with the same reader, to Fragments.Mapper.
                String typename = responseReader.c(responseField);
                GetGrowthForProfileQuery.Item.Fragments fragments = (GetGrowthForProfileQuery.Item.Fragments) responseReader.a(FIELDS[1], new o_2.a() {
                    @Override
                    public Object a(String conditionalType, o_2 reader) {
                        return fragmentsFieldMapper.a(reader, conditionalType);
                    }
                });
                return new GetGrowthForProfileQuery.Item(typename, fragments);
            }
        }

        /**
         * Holds the GrowthData fragment that is parsed from the same item object as the enclosing
         * Item.
         */
        public static class Fragments {
            public final GrowthData2 growthData;

            public volatile String $toString;

            public volatile int $hashCode;

            public volatile boolean $hashCodeMemoized;

            public Fragments(GrowthData2 growthData) {
                d_2.a(growthData, "growthData == null");
                this.growthData = growthData;
            }

            public n_2 marshaller() {
                return new n_2() {
                    @Override
                    public void a(p_2 writer) {
                        GrowthData2 growthData = GetGrowthForProfileQuery.Item.Fragments.this.growthData;
                        if (growthData != null) {
                            // GrowthDataMarshaller writes the fragment fields into the parent's
                            // writer, flat beside typename, not as a nested object.
                            new GrowthDataMarshaller(growthData).a(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof GetGrowthForProfileQuery.Item.Fragments) {
                    GetGrowthForProfileQuery.Item.Fragments that = (GetGrowthForProfileQuery.Item.Fragments) o;
                    return this.growthData.equals(that.growthData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Gives 1000003 XOR the fragment's hash, cached after the first call.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.growthData.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{growthData=" + this.growthData + "}";
                }
                return this.$toString;
            }

            public static final class Mapper implements b.d.a.e.b_2<GetGrowthForProfileQuery.Item.Fragments> {
                public final GrowthData2.Mapper growthDataFieldMapper = new GrowthData2.Mapper();

                public GetGrowthForProfileQuery.Item.Fragments a(o_2 reader, String conditionalType) {
                    GrowthData2 growthData = null;
                    // growthData is read only when conditionalType is listed in
                    // GrowthData2.POSSIBLE_TYPES; for any other type it stays null and reaches the
                    // d_2.a call with the message "growthData == null".
                    if (GrowthData2.POSSIBLE_TYPES.contains(conditionalType)) {
                        growthData = this.growthDataFieldMapper.a(reader);
                    }
                    d_2.a(growthData, "growthData == null");
                    return new GetGrowthForProfileQuery.Item.Fragments(growthData);
                }
            }
        }
    }
}
