/*
 * Defines a GraphQL subscription on the onDeleteNorleRaGrowth field for a single profile id and
 * decodes each pushed response into value objects. The variables object built from the id serves
 * the query's $profileId both as a writer callback and as a read-only map. Reading is layered: the
 * data mapper takes the root object, the item mapper takes __typename and then the fragment entry,
 * and the fragments mapper fills GrowthData2 when the reported type is one GrowthData2 accepts.
 * Marshallers mirror that nesting for writing, and the value classes memoize toString and hashCode
 * in volatile fields.
 */
package app.growth;

import app.growth.mutation.fragment.GrowthData2;
import app.growth.mutation.fragment.GrowthDataMarshaller;
import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.t_2;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OnDeleteGrowthSubscription implements t_2 {
    /**
     * A single shared name object; the text it returns must stay equal to the operation name
     * written in the query.
     */
    public final static j_2 OPERATION_NAME = new j_2() {
        @Override
        public String name() {
            return "OnDeleteGrowth";
        }
    };

    public final OnDeleteGrowthVariables variables;

    public OnDeleteGrowthSubscription(String profileId) {
        d_2.a(profileId, "profileId == null");
        variables = new OnDeleteGrowthVariables(profileId);
    }

    @Override
    public String a() {
        return "2acb4459f511aa13d77ff0ef54066db2d1df10c99f46f5411b9c52d05f66e068";
    }

    @Override
    public String c() {
        // Holds both the subscription and the GrowthData fragment it spreads. The field and
        // variable names must agree with the ResponseField entries and with the key written by
        // OnDeleteGrowthVariables.
        return "subscription OnDeleteGrowth($profileId: String!) {\n"
                + "  onDeleteNorleRaGrowth(profileId: $profileId) {\n"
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
    }

    @Override
    public Object a(i_2.a data) {
        // The cast accepts only OnDeleteGrowthData; any other implementation of i_2.a raises
        // ClassCastException.
        return (OnDeleteGrowthData) data;
    }

    @Override
    public i_2.b_2 d() {
        return variables;
    }

    @Override
    public m_2<OnDeleteGrowthData> b() {
        // A new mapper, with its own nested item, fragments and GrowthData2 mappers, is created on
        // every call.
        return new OnDeleteGrowthData.OnDeleteGrowthDataMapper();
    }

    @Override
    public j_2 name() {
        return OPERATION_NAME;
    }

    public static OnDeleteGrowthBuilder builder() {
        return new OnDeleteGrowthBuilder();
    }

    public static final class OnDeleteGrowthBuilder {
        public String profileId;

        public OnDeleteGrowthBuilder() {
        }

        public OnDeleteGrowthBuilder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public OnDeleteGrowthSubscription build() {
            // Without a prior setProfileId call, profileId is still null when it is handed to
            // d_2.a here and again in the constructor.
            d_2.a(profileId, "profileId == null");
            return new OnDeleteGrowthSubscription(profileId);
        }
    }

    /**
     * The top of the decoded response; its one item may be null.
     */
    public static class OnDeleteGrowthData implements i_2.a {
        /**
         * The argument entry ties profileId to the operation variable named profileId, and true
         * makes the root field optional, so the item can be absent.
         */
        public final static ResponseField[] FIELDS = {
                ResponseField.forObject("onDeleteNorleRaGrowth", "onDeleteNorleRaGrowth", new b.d.a.e.v.c<String, Object>(1).a("profileId", Collections.<String, Object>unmodifiableMap(new LinkedHashMap<String, Object>(2) {{
                    put("kind", "Variable");
                    put("variableName", "profileId");
                }})).a(), true, Collections.emptyList())
        };

        public final OnDeleteGrowthItem onDeleteGrowthItem;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        /**
         * Written after cachedHashCode; both are volatile, so seeing true guarantees the cached
         * value is visible.
         */
        public volatile boolean hashCodeComputed;

        public OnDeleteGrowthData(OnDeleteGrowthItem onDeleteGrowthItem) {
            this.onDeleteGrowthItem = onDeleteGrowthItem;
        }

        /**
         * Writes the root field with the item's marshaller, or with null when the item is missing.
         */
        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], onDeleteGrowthItem != null ? onDeleteGrowthItem.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "onDeleteNorleRaGrowth=" + onDeleteGrowthItem
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnDeleteGrowthData) {
                OnDeleteGrowthData that = (OnDeleteGrowthData) o;
                // Two instances with null items compare equal; a null item never equals a present
                // one.
                return ((this.onDeleteGrowthItem == null) ? (that.onDeleteGrowthItem == null) : this.onDeleteGrowthItem.equals(that.onDeleteGrowthItem));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Racing first calls can each compute the hash, but they all arrive at the same value,
            // so the only cost is duplicate work.
            if (!hashCodeComputed) {
                int h = 1;
                // Worked example: 1 * 1000003 gives 1000003, which is XORed with the item hash, or
                // with 0 when the item is null.
                h *= 1000003;
                h ^= (onDeleteGrowthItem == null) ? 0 : onDeleteGrowthItem.hashCode();
                // The value is stored before the flag is raised, so no reader returns an unset 0.
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads the onDeleteNorleRaGrowth field and delegates its object to the item mapper.
         * The item is passed on as read.
         */
        public static final class OnDeleteGrowthDataMapper implements m_2<OnDeleteGrowthData> {
            public final OnDeleteGrowthItem.OnDeleteGrowthItemMapper onDeleteGrowthItemFieldMapper = new OnDeleteGrowthItem.OnDeleteGrowthItemMapper();

            @Override
            public OnDeleteGrowthData a(o_2 responseReader) {
                // The callback forwards the nested reader to the item mapper, and the untyped
                // result is cast to OnDeleteGrowthItem.
                final OnDeleteGrowthItem onDeleteGrowthItem = (OnDeleteGrowthItem) ((b.d.a.i.n.d_2) responseReader).a(FIELDS[0], new o_2.d_2() {
                    @Override
                    public Object a(o_2 reader) {
                        return onDeleteGrowthItemFieldMapper.a(reader);
                    }
                });

                return new OnDeleteGrowthData(onDeleteGrowthItem);
            }
        }
    }

    public static class OnDeleteGrowthItem {
        /**
         * Both entries refer to __typename. The second names NorleRaGrowth as the type the
         * fragment spread applies to.
         */
        public final static ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaGrowth"))
        };

        public final String typename;

        public final OnDeleteGrowthFragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public OnDeleteGrowthItem(String typename, OnDeleteGrowthFragments fragments) {
            d_2.a(typename, "__typename == null");
            this.typename = typename;
            d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Emits typename first and then the fragment fields on the same writer, the order in which
         * the item mapper reads them.
         */
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], typename);
                    fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "OnDeleteNorleRaGrowth{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnDeleteGrowthItem) {
                OnDeleteGrowthItem that = (OnDeleteGrowthItem) o;
                // Fragments are compared only after the type names match.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                // Worked example: ((1000003 ^ typename hash) * 1000003) ^ fragments hash, with int
                // overflow wrapping silently.
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class OnDeleteGrowthItemMapper implements m_2<OnDeleteGrowthItem> {
            public final OnDeleteGrowthFragments.OnDeleteGrowthFragmentsMapper fragmentsFieldMapper = new OnDeleteGrowthFragments.OnDeleteGrowthFragmentsMapper();

            @Override
            public OnDeleteGrowthItem a(o_2 responseReader) {
                // The type name string is taken first, ahead of the fragment entry.
                final String __typename = ((b.d.a.i.n.d_2) responseReader).c(FIELDS[0]);
                // The conditional type and reader given to this callback go straight to the
                // fragments mapper, which chooses whether to read GrowthData.
                final OnDeleteGrowthFragments fragments = (OnDeleteGrowthFragments) ((b.d.a.i.n.d_2) responseReader).a(FIELDS[1], new o_2.a() {
                    @Override
                    public Object a(String conditionalType, o_2 reader) {
                        return fragmentsFieldMapper.a(reader, conditionalType);
                    }
                });
                return new OnDeleteGrowthItem(__typename, fragments);
            }
        }

        public static class OnDeleteGrowthFragments {
            public final GrowthData2 growthData;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public OnDeleteGrowthFragments(GrowthData2 growthData) {
                d_2.a(growthData, "growthData == null");
                this.growthData = growthData;
            }

            /**
             * All fields come from GrowthDataMarshaller; a null growthData produces no output.
             */
            public n_2 marshaller() {
                return new n_2() {
                    @Override
                    public void a(p_2 writer) {
                        final GrowthData2 growthData = OnDeleteGrowthFragments.this.growthData;
                        if (growthData != null) {
                            new GrowthDataMarshaller(growthData).a(writer);
                        }
                    }
                };
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                            + "growthData=" + growthData
                            + "}";
                }
                return cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof OnDeleteGrowthFragments) {
                    OnDeleteGrowthFragments that = (OnDeleteGrowthFragments) o;
                    return this.growthData.equals(that.growthData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    // Worked example: 1 * 1000003 = 1000003, then XORed with
                    // growthData.hashCode().
                    int h = 1;
                    h *= 1000003;
                    h ^= growthData.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class OnDeleteGrowthFragmentsMapper implements b.d.a.e.b_2<OnDeleteGrowthFragments> {
                public final GrowthData2.Mapper growthDataFieldMapper = new GrowthData2.Mapper();

                /**
                 * Only when conditionalType is listed in GrowthData2.POSSIBLE_TYPES is the reader
                 * passed to GrowthData2.Mapper. In any other case growthData remains null when it
                 * reaches d_2.a and the constructor.
                 */
                public OnDeleteGrowthFragments a(o_2 responseReader, String conditionalType) {
                    GrowthData2 growthData = null;
                    if (GrowthData2.POSSIBLE_TYPES.contains(conditionalType)) {
                        growthData = growthDataFieldMapper.a(responseReader);
                    }
                    d_2.a(growthData, "growthData == null");
                    return new OnDeleteGrowthFragments(growthData);
                }
            }
        }
    }

    /**
     * Offers the single profileId variable as a write callback through a() and as a map through
     * b().
     */
    public static final class OnDeleteGrowthVariables extends i_2.b_2 {
        public final String profileId;

        /**
         * Excluded from Java serialization by transient; insertion order is kept by LinkedHashMap.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public OnDeleteGrowthVariables(String profileId) {
            this.profileId = profileId;
            this.valueMap.put("profileId", profileId);
        }

        @Override
        public b.d.a.e.e a() {
            return new b.d.a.e.e() {
                @Override
                public void a(b.d.a.e.f_2 writer) {
                    // The key profileId must match both the map key set in the constructor and
                    // $profileId in the query.
                    writer.a("profileId", profileId);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Returns a read-only view of valueMap, so callers cannot change the variables through
            // it.
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
