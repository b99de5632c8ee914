/*
 * Describes a GraphQL subscription that, for one profileId, asks for the onUpdateNorleRaFeeding
 * object and maps each response payload into immutable value objects. The subscription instance
 * gives out its variables, query text, name and a root mapper. That mapper reads the one object
 * field through OnUpdateNorleRaFeedingMapper, which takes __typename and then hands the
 * FeedingData fragment to Fragments.Mapper. Marshallers retrace this path in reverse order. The
 * value classes fill their toString and hashCode caches on first use, and those caches rest only
 * on final fields.
 */
package app.feeding3;

import app.feeding.fragment.FeedingData2;
import app.feeding.fragment.FeedingDataMarshaller;
import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.t_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The profileId is fixed at construction, and no method here changes any state of the instance
 * afterwards.
 */
public final class OnUpdateFeedingSubscription implements t_2 {

    public final OnUpdateFeedingVariables variables;
    /**
     * One static name serves all instances. "OnUpdateFeeding" repeats the operation name inside
     * the text from c(), and the two have to stay in step.
     */
    public static final j_2 operationName = new j_2() {
        @Override
        public String name() {
            return "OnUpdateFeeding";
        }
    };

    /**
     * Variables are created here once, and d() hands back that same object on each call.
     */
    public OnUpdateFeedingSubscription(String profileId) {
        b.d.a.e.v.d_2.a(profileId, "profileId == null");
        variables = new OnUpdateFeedingVariables(profileId);
    }

    public static OnUpdateFeedingBuilder builder() {
        return new OnUpdateFeedingBuilder();
    }

    /**
     * A null payload passes through Class.cast as null, while a payload that is not OnUpdateData
     * throws ClassCastException at this point.
     */
    @Override
    public Object a(i_2.a data) {
        return OnUpdateData.class.cast(data);
    }

    // Operation ID
    @Override
    public String a() {
        return "e0081c894f79df1ae57ba5af2d03339b1717f0e585486a5b6ea44b167ce16fb7";
    }

    // Query document
    @Override
    public String c() {
        // The variable $profileId declared here must carry the same name as the key the variables
        // write and as the variableName in OnUpdateData.fields[0].
        return "subscription OnUpdateFeeding($profileId: String!) {\n  onUpdateNorleRaFeeding(profileId: $profileId) {\n    __typename\n    ...FeedingData\n  }\n}\nfragment FeedingData on NorleRaFeeding {\n  __typename\n  epochValue\n  profileId\n  notes\n  quantity\n  response\n  type\n  subType\n  totalTime\n  totalTimeLeft\n  totalTimeRight\n}";
    }

    /**
     * Each call yields a fresh root mapper with fresh nested mappers, so no parsing state is
     * shared between calls.
     */
    @Override
    public m_2<OnUpdateFeedingSubscription.OnUpdateData> b() {
        return new OnUpdateFeedingSubscription.OnUpdateData.OnUpdateDataMapper();
    }

    @Override
    public i_2.b_2 d() {
        return this.variables;
    }

    @Override
    public j_2 name() {
        return operationName;
    }

    /**
     * The builder can set profileId any number of times. build() checks it through d_2.a as the
     * constructor does, and each call returns a separate subscription.
     */
    public static final class OnUpdateFeedingBuilder {

        public String profileId;

        public OnUpdateFeedingBuilder() {
        }

        public OnUpdateFeedingBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public OnUpdateFeedingSubscription build() {
            b.d.a.e.v.d_2.a(this.profileId, "profileId == null");
            return new OnUpdateFeedingSubscription(this.profileId);
        }
    }

    /**
     * The map and the field are set together in the constructor and never change, so b() and the
     * marshaller from a() always report the same profileId.
     */
    public static final class OnUpdateFeedingVariables extends i_2.b_2 {

        public final String profileId;
        public final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

        public OnUpdateFeedingVariables(String profileId) {
            this.profileId = profileId;
            this.valueMap.put("profileId", profileId);
        }

        @Override
        public b.d.a.e.e a() {
            return new b.d.a.e.e() {
                @Override
                public void a(b.d.a.e.f_2 writer) {
                    // The key "profileId" has to match the $profileId declared in the query text.
                    // No check on the value happens in this class.
                    writer.a("profileId", OnUpdateFeedingVariables.this.profileId);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // The wrapper lets callers read valueMap but not change it, and it reflects the map
            // rather than copying it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static class OnUpdateData implements i_2.a {

        /**
         * The single slot is shared by the marshaller and the mapper, both of which use index 0.
         */
        public static final ResponseField[] fields = new ResponseField[1];
        public final OnUpdateNorleRaFeeding onUpdateNorleRaFeeding;
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        static {
            // The argument map sends profileId as a reference to the operation variable of that
            // name, not as a fixed value. The field is flagged optional, which matches the
            // nullable field and the null-aware equals and hashCode.
            fields[0] = ResponseField.forObject("onUpdateNorleRaFeeding", "onUpdateNorleRaFeeding",
                    new b.d.a.e.v.c<String, Object>(1).a("profileId",
                            new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "profileId").a())
                            .a(), true, Collections.emptyList());
        }

        public OnUpdateData(OnUpdateNorleRaFeeding onUpdateNorleRaFeeding) {
            this.onUpdateNorleRaFeeding = onUpdateNorleRaFeeding;
        }

        /**
         * When onUpdateNorleRaFeeding is null, the writer still receives fields[0], paired with a
         * null marshaller.
         */
        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    writer.a(OnUpdateFeedingSubscription.OnUpdateData.fields[0],
                            onUpdateNorleRaFeeding != null ? onUpdateNorleRaFeeding.marshaller() : null);
                }
            };
        }

        /**
         * The text starts with "Data{" and is computed once. Reusing it is correct because the one
         * field it reads is final.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("Data{")
                        .append("onUpdateNorleRaFeeding=").append(this.onUpdateNorleRaFeeding)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnUpdateFeedingSubscription.OnUpdateData) {
                OnUpdateFeedingSubscription.OnUpdateData that = (OnUpdateFeedingSubscription.OnUpdateData) o;
                return ((this.onUpdateNorleRaFeeding == null) ? (that.onUpdateNorleRaFeeding == null)
                        : this.onUpdateNorleRaFeeding.equals(that.onUpdateNorleRaFeeding));
            }
            return false;
        }

        /**
         * From 1, h becomes 1000003 and is then XORed with the nested hash, so an absent object
         * hashes to 1000003. The flag is set only after cachedHashCode, so a reader seeing the
         * flag true gets the finished value.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= ((this.onUpdateNorleRaFeeding == null) ? 0 : this.onUpdateNorleRaFeeding.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Keeps a single nested mapper for all the payloads it reads.
         */
        public static final class OnUpdateDataMapper implements m_2<OnUpdateFeedingSubscription.OnUpdateData> {

            public final OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.OnUpdateNorleRaFeedingMapper onUpdateNorleRaFeedingMapper
                    = new OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.OnUpdateNorleRaFeedingMapper();

            @Override
            public OnUpdateData a(o_2 reader) {
                // A reader that is not the concrete d_2 type fails this cast with
                // ClassCastException before anything is read.
                b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
                ResponseField field = OnUpdateFeedingSubscription.OnUpdateData.fields[0];
                o_2.d_2 readFunction = new o_2.d_2() {
                    @Override
                    public OnUpdateNorleRaFeeding a(o_2 reader) {
                        return onUpdateNorleRaFeedingMapper.a(reader);
                    }
                };
                // What responseReader.a returns, null included, is stored unchanged. The callback
                // does nothing but delegate to the nested mapper.
                OnUpdateNorleRaFeeding onUpdateNorleRaFeeding = (OnUpdateNorleRaFeeding) responseReader.a(field, readFunction);

                return new OnUpdateFeedingSubscription.OnUpdateData(onUpdateNorleRaFeeding);
            }
        }
    }

    /**
     * typename and fragments are both needed here, since equals and hashCode dereference them
     * directly.
     */
    public static class OnUpdateNorleRaFeeding {

        public static final ResponseField[] fields = new ResponseField[2];
        public final String typename;
        public final OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments fragments;
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        static {
            // Both entries share the response name __typename. The first yields the type string.
            // The second lists "NorleRaFeeding" as its type and feeds the fragment read in the
            // mapper.
            fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            fields[1] = ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaFeeding"));
        }

        public OnUpdateNorleRaFeeding(String typename, OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments fragments) {
            b.d.a.e.v.d_2.a(typename, "__typename == null");
            this.typename = typename;
            b.d.a.e.v.d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * __typename is written first, and the fragment marshaller then writes into the same
         * writer, so its fields end up next to __typename. fields[1] is used only for reading.
         */
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    writer.a(OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.fields[0], typename);
                    fragments.marshaller().a(writer);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("OnUpdateNorleRaFeeding{")
                        .append("__typename=").append(this.typename)
                        .append(", fragments=").append(this.fragments)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding) {
                OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding that = (OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * With typename hash t and fragments hash f, the result is ((1000003 ^ t) * 1000003) ^ f
         * in wrapping int arithmetic. Changing the step order changes the hash.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * The single fragmentsMapper built here serves every object this mapper reads.
         */
        public static final class OnUpdateNorleRaFeedingMapper implements m_2<OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding> {

            public final OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments.Mapper fragmentsMapper = new OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments.Mapper();

            @Override
            public OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding a(o_2 reader) {
                b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
                final ResponseField field0 = OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.fields[0];
                // The plain string read comes first, and only then the fragment read through
                // fields[1].
                String typename = responseReader.c(field0);

                final ResponseField field1 = OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.fields[1];
                o_2.a readFunction = new o_2.a() {
                    @Override
                    public OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments a(String conditionalType, o_2 conditionalTypeReader) {
                        // Fragments.Mapper expects the reader before the type name, the reverse of
                        // the callback's parameters, so they are swapped in this call.
                        return fragmentsMapper.a(conditionalTypeReader, conditionalType);
                    }
                };
                OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments fragments =
                        (OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments) responseReader.a(field1, readFunction);

                return new OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding(typename, fragments);
            }
        }

        /**
         * Holds the FeedingData fragment for one typed object, and its constructor requires it.
         */
        public static class Fragments {

            public final FeedingData2 feedingData;
            public volatile String cachedToString;
            public volatile int cachedHashCode;
            public volatile boolean hashCodeComputed;

            public Fragments(FeedingData2 feedingData) {
                b.d.a.e.v.d_2.a(feedingData, "feedingData == null");
                this.feedingData = feedingData;
            }

            /**
             * Fragment output comes entirely from FeedingDataMarshaller. When feedingData is null,
             * nothing is written.
             */
            public n_2 marshaller() {
                return new n_2() {
                    @Override
                    public void a(p_2 writer) {
                        if (feedingData != null) {
                            new FeedingDataMarshaller(feedingData).a(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder("Fragments{")
                            .append("feedingData=").append(this.feedingData)
                            .append("}").toString();
                }
                return this.cachedToString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments) {
                    OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments that =
                            (OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments) o;
                    // Equality depends on feedingData alone.
                    return this.feedingData.equals(that.feedingData);
                }
                return false;
            }

            /**
             * The hash is 1000003 ^ f, where f is the fragment's hash; f = 0 yields 1000003.
             */
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.feedingData.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            public static final class Mapper implements b.d.a.e.b_2<OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments> {

                public final FeedingData2.FeedingDataMapper feedingDataFieldMapper = new FeedingData2.FeedingDataMapper();

                public OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments a(o_2 reader, String conditionalType) {
                    // If FeedingData2.POSSIBLE_TYPES lacks conditionalType, the fragment mapper is
                    // skipped and a null feedingData reaches d_2.a with the message "feedingData
                    // == null".
                    FeedingData2 feedingData = FeedingData2.POSSIBLE_TYPES.contains(conditionalType) ? feedingDataFieldMapper.a(reader) : null;
                    b.d.a.e.v.d_2.a(feedingData, "feedingData == null");
                    return new OnUpdateFeedingSubscription.OnUpdateNorleRaFeeding.Fragments(feedingData);
                }
            }
        }
    }
}
