/*
 * Defines a GraphQL subscription on the onCreateNorleRaGrowth field for one profile id, and turns
 * each pushed response into Java value objects. The constructor or builder stores the id in a
 * variables object, and c() supplies the query text that refers to it as $profileId. Responses go
 * down a chain of mappers: the data mapper reads the root object, the item mapper reads __typename
 * and then the fragment, and the fragments mapper builds GrowthData2 when the conditional type
 * matches. Marshallers walk the same nesting to write the objects back out, and each value class
 * caches its toString and hashCode in volatile fields.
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

public final class OnCreateGrowthSubscription implements t_2 {
    /**
     * One instance is shared by all subscriptions of this kind, and its name matches the operation
     * name in the query text, so the two must change together.
     */
    public final static j_2 OPERATION_NAME = new j_2() {
        @Override
        public String name() {
            return "OnCreateGrowth";
        }
    };

    public final OnCreateGrowthVariables variables;

    public OnCreateGrowthSubscription(String profileId) {
        d_2.a(profileId, "profileId == null");
        variables = new OnCreateGrowthVariables(profileId);
    }

    @Override
    public String a() {
        return "f6210654d5b6aaa8e4eee1cf7fa8821b72f11b60ebc9195d8db26badd198464d";
    }

    @Override
    public String c() {
        // The GrowthData fragment is declared after the subscription and spread into it. Field
        // names here must match the ResponseField names the mappers use, and $profileId must match
        // the key the variables object writes.
        return "subscription OnCreateGrowth($profileId: String!) {\n"
                + "  onCreateNorleRaGrowth(profileId: $profileId) {\n"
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
        // Passes any OnCreateGrowthData through unchanged; any other i_2.a implementation raises
        // ClassCastException.
        return (OnCreateGrowthData) data;
    }

    @Override
    public i_2.b_2 d() {
        return variables;
    }

    @Override
    public m_2<OnCreateGrowthData> b() {
        // Each call makes a fresh mapper, and each mapper builds its own item, fragments and
        // GrowthData2 mappers, so no mapper state is shared between calls.
        return new OnCreateGrowthData.OnCreateGrowthDataMapper();
    }

    @Override
    public j_2 name() {
        return OPERATION_NAME;
    }

    public static OnCreateGrowthBuilder builder() {
        return new OnCreateGrowthBuilder();
    }

    public static final class OnCreateGrowthBuilder {
        public String profileId;

        public OnCreateGrowthBuilder() {
        }

        public OnCreateGrowthBuilder setProfileId(String profileId) {
        this.profileId = profileId;
        return this;
    }

        public OnCreateGrowthSubscription build() {
        // profileId stays null unless setProfileId was called, and it reaches d_2.a here and again
        // in the constructor.
        d_2.a(profileId, "profileId == null");
        return new OnCreateGrowthSubscription(profileId);
    }
    }

    /**
     * The root of the response: it holds the one object read from onCreateNorleRaGrowth, which may
     * be null.
     */
    public static class OnCreateGrowthData implements i_2.a {
        /**
         * The arguments map binds profileId to the operation variable of the same name (kind
         * Variable). The true flag marks the field optional, which is why this class allows a null
         * item in equals, hashCode and its marshaller.
         */
        public final static ResponseField[] FIELDS = {
                ResponseField.forObject("onCreateNorleRaGrowth", "onCreateNorleRaGrowth", new b.d.a.e.v.c<String, Object>(1).a("profileId", Collections.<String, Object>unmodifiableMap(new LinkedHashMap<String, Object>(2) {{
                    put("kind", "Variable");
                    put("variableName", "profileId");
                }})).a(), true, Collections.emptyList())
        };

        public final OnCreateGrowthItem onCreateGrowthItem;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        /**
         * Set only after cachedHashCode is written; because both fields are volatile, a thread
         * that reads true here also sees the stored hash.
         */
        public volatile boolean hashCodeComputed;

        public OnCreateGrowthData(OnCreateGrowthItem onCreateGrowthItem) {
            this.onCreateGrowthItem = onCreateGrowthItem;
        }

        /**
         * Writes FIELDS[0] with the item's marshaller, passing null in its place when there is no
         * item.
         */
        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], onCreateGrowthItem != null ? onCreateGrowthItem.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "onCreateNorleRaGrowth=" + onCreateGrowthItem
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnCreateGrowthData) {
                OnCreateGrowthData that = (OnCreateGrowthData) o;
                // Null-aware: two data objects that both hold null items are equal, and a null
                // item never equals a non-null one.
                return ((this.onCreateGrowthItem == null) ? (that.onCreateGrowthItem == null) : this.onCreateGrowthItem.equals(that.onCreateGrowthItem));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // If two threads make the first call together, each may compute the hash, but both
            // store the same value, so the race only repeats work.
            if (!hashCodeComputed) {
                int h = 1;
                // Worked example: h becomes 1 * 1000003 = 1000003, then is XORed with the item
                // hash; with a null item the result stays 1000003.
                h *= 1000003;
                h ^= (onCreateGrowthItem == null) ? 0 : onCreateGrowthItem.hashCode();
                // The hash is stored before the flag is set, so a reader that sees the flag never
                // picks up the default 0.
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads the onCreateNorleRaGrowth field and hands its nested object to the item
         * mapper. The resulting item is passed on as read.
         */
        public static final class OnCreateGrowthDataMapper implements m_2<OnCreateGrowthData> {
            public final OnCreateGrowthItem.OnCreateGrowthItemMapper onCreateGrowthItemFieldMapper = new OnCreateGrowthItem.OnCreateGrowthItemMapper();

            @Override
            public OnCreateGrowthData a(o_2 responseReader) {
                // The anonymous callback receives a reader for the nested object and forwards it
                // to the item mapper; the Object it returns is cast back to OnCreateGrowthItem.
                final OnCreateGrowthItem onCreateGrowthItem = (OnCreateGrowthItem) ((b.d.a.i.n.d_2) responseReader).a(FIELDS[0], new o_2.d_2() {
                    @Override
                    public Object a(o_2 reader) {
                        return onCreateGrowthItemFieldMapper.a(reader);
                    }
                });

                return new OnCreateGrowthData(onCreateGrowthItem);
            }
        }
    }

    public static class OnCreateGrowthItem {
        /**
         * Both entries name __typename. The second lists NorleRaGrowth as the type the
         * fragment spread applies to.
         */
        public final static ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaGrowth"))
        };

        public final String typename;

        public final OnCreateGrowthFragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public OnCreateGrowthItem(String typename, OnCreateGrowthFragments fragments) {
            d_2.a(typename, "__typename == null");
            this.typename = typename;
            d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Writes typename through FIELDS[0], then has the fragments write to the same writer, in
         * the same order the item mapper reads them.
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
                cachedToString = "OnCreateNorleRaGrowth{"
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
            if (o instanceof OnCreateGrowthItem) {
                OnCreateGrowthItem that = (OnCreateGrowthItem) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                // Worked example: h = 1000003 ^ typename hash, then it is multiplied by 1000003
                // again and XORed with the fragments hash; int multiplication wraps on overflow
                // without error.
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class OnCreateGrowthItemMapper implements m_2<OnCreateGrowthItem> {
            public final OnCreateGrowthFragments.OnCreateGrowthFragmentsMapper fragmentsFieldMapper = new OnCreateGrowthFragments.OnCreateGrowthFragmentsMapper();

            @Override
            public OnCreateGrowthItem a(o_2 responseReader) {
                // Reads the type name as a plain string before the fragment entry, matching the
                // order the marshaller writes them.
                final String __typename = ((b.d.a.i.n.d_2) responseReader).c(FIELDS[0]);
                // The callback gets a conditional type and a reader and passes both to the
                // fragments mapper, which uses the type to decide whether GrowthData applies.
                final OnCreateGrowthFragments fragments = (OnCreateGrowthFragments) ((b.d.a.i.n.d_2) responseReader).a(FIELDS[1], new o_2.a() {
                    @Override
                    public Object a(String conditionalType, o_2 reader) {
                        return fragmentsFieldMapper.a(reader, conditionalType);
                    }
                });
                return new OnCreateGrowthItem(__typename, fragments);
            }
        }

        public static class OnCreateGrowthFragments {
            public final GrowthData2 growthData;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public OnCreateGrowthFragments(GrowthData2 growthData) {
                d_2.a(growthData, "growthData == null");
                this.growthData = growthData;
            }

            /**
             * Hands all writing to GrowthDataMarshaller; when growthData is null nothing is
             * written.
             */
            public n_2 marshaller() {
                return new n_2() {
                    @Override
                    public void a(p_2 writer) {
                        final GrowthData2 growthData = OnCreateGrowthFragments.this.growthData;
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
                if (o instanceof OnCreateGrowthFragments) {
                    OnCreateGrowthFragments that = (OnCreateGrowthFragments) o;
                    return this.growthData.equals(that.growthData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= growthData.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class OnCreateGrowthFragmentsMapper implements b.d.a.e.b_2<OnCreateGrowthFragments> {
                public final GrowthData2.Mapper growthDataFieldMapper = new GrowthData2.Mapper();

                /**
                 * If GrowthData2.POSSIBLE_TYPES contains conditionalType, the same reader goes to
                 * GrowthData2.Mapper. Otherwise growthData stays null when it is passed to d_2.a
                 * and to the constructor.
                 */
                public OnCreateGrowthFragments a(o_2 responseReader, String conditionalType) {
                    GrowthData2 growthData = null;
                    if (GrowthData2.POSSIBLE_TYPES.contains(conditionalType)) {
                        growthData = growthDataFieldMapper.a(responseReader);
                    }
                    d_2.a(growthData, "growthData == null");
                    return new OnCreateGrowthFragments(growthData);
                }
            }
        }
    }

    /**
     * Carries the operation's single variable in two forms: a writer callback from a() and a map
     * view from b().
     */
    public static final class OnCreateGrowthVariables extends i_2.b_2 {
        public final String profileId;

        /**
         * transient keeps the map out of Java serialization, and LinkedHashMap keeps keys in
         * insertion order.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public OnCreateGrowthVariables(String profileId) {
            this.profileId = profileId;
            this.valueMap.put("profileId", profileId);
        }

        @Override
        public b.d.a.e.e a() {
            return new b.d.a.e.e() {
                @Override
                public void a(b.d.a.e.f_2 writer) {
                    // Writes under the key profileId, the same key put into valueMap, matching
                    // $profileId in the query text.
                    writer.a("profileId", profileId);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view backed by valueMap, so they cannot add or remove
            // variables through it.
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
