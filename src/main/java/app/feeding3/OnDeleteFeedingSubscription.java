/*
 * Describes a GraphQL subscription that, for one profileId, asks for the onDeleteNorleRaFeeding
 * object and turns each response payload into immutable value objects. The subscription instance
 * supplies its variables, query text, name and root mapper. The root mapper reads the single
 * object field and passes it to OnDeleteNorleRaFeedingMapper, which reads __typename first and
 * then the FeedingData fragment through Fragments.Mapper. The marshallers walk the same chain in
 * reverse, writing the object, then its typename, then the fragment fields. Each value class
 * caches toString and hashCode lazily in volatile fields, and the cached values stay correct
 * because every field they are built from is final.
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
 * Each instance is bound to one profileId, and nothing in it changes once the constructor
 * finishes.
 */
public final class OnDeleteFeedingSubscription implements t_2 {

    public final OnDeleteFeedingVariables variables;
    /**
     * Shared by every instance. Its text "OnDeleteFeeding" is the same as the operation name in
     * the document returned by c(), so the two must be changed together.
     */
    public static final j_2 operationName = new j_2() {
        @Override
        public String name() {
            return "OnDeleteFeeding";
        }
    };

    /**
     * The variables are built eagerly, so d() does no work and every call to it returns this same
     * variables object.
     */
    public OnDeleteFeedingSubscription(String profileId) {
        b.d.a.e.v.d_2.a(profileId, "profileId == null");
        variables = new OnDeleteFeedingSubscription.OnDeleteFeedingVariables(profileId);
    }

    public static OnDeleteFeedingBuilder builder() {
        return new OnDeleteFeedingBuilder();
    }

    /**
     * Class.cast returns null for a null payload and throws ClassCastException for a payload of
     * any type other than OnDeleteData, so a result from a different operation fails here rather
     * than later.
     */
    @Override
    public Object a(i_2.a data) {
        return OnDeleteData.class.cast(data);
    }

    // Operation ID
    @Override
    public String a() {
        return "349ea5e905f9d592b1b07e7f89feb0bd1ff63c3b79ac3bc5f225e8d0924834ea";
    }

    // Query document
    @Override
    public String c() {
        // The name profileId in this text must match the key written by OnDeleteFeedingVariables
        // and the variableName in the argument map of OnDeleteData.fields[0].
        return "subscription OnDeleteFeeding($profileId: String!) {\n  onDeleteNorleRaFeeding(profileId: $profileId) {\n    __typename\n    ...FeedingData\n  }\n}\nfragment FeedingData on NorleRaFeeding {\n  __typename\n  epochValue\n  profileId\n  notes\n  quantity\n  response\n  type\n  subType\n  totalTime\n  totalTimeLeft\n  totalTimeRight\n}";
    }

    /**
     * Returns a new root mapper on each call, and that mapper carries its own nested mappers, so
     * no parsing state is shared between calls.
     */
    @Override
    public m_2<OnDeleteFeedingSubscription.OnDeleteData> b() {
        return new OnDeleteFeedingSubscription.OnDeleteData.OnDeleteDataMapper();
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
     * profileId stays mutable until build(), which passes it through the same d_2.a call as the
     * constructor. build() can run more than once and gives a new subscription each time.
     */
    public static final class OnDeleteFeedingBuilder {

        public String profileId;

        public OnDeleteFeedingBuilder() {
        }

        public OnDeleteFeedingBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public OnDeleteFeedingSubscription build() {
            b.d.a.e.v.d_2.a(this.profileId, "profileId == null");
            return new OnDeleteFeedingSubscription(this.profileId);
        }
    }

    /**
     * Keeps the profileId in two forms: the field, written by the marshaller from a(), and an
     * insertion-ordered map exposed by b(). Both are filled once in the constructor and agree from
     * then on.
     */
    public static final class OnDeleteFeedingVariables extends i_2.b_2 {

        public final String profileId;
        public final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

        public OnDeleteFeedingVariables(String profileId) {
            this.profileId = profileId;
            this.valueMap.put("profileId", profileId);
        }

        @Override
        public b.d.a.e.e a() {
            return new b.d.a.e.e() {
                @Override
                public void a(b.d.a.e.f_2 writer) {
                    // Writes under the key "profileId", which must match $profileId in the query
                    // text. This class does no check of its own on profileId before writing it.
                    writer.a("profileId", OnDeleteFeedingSubscription.OnDeleteFeedingVariables.this.profileId);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view rather than a copy, so they cannot add or change
            // entries in valueMap through it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static class OnDeleteData implements i_2.a {

        /**
         * There is one entry per selected field, and both the mapper and the marshaller index it
         * at 0.
         */
        public static final ResponseField[] fields = new ResponseField[1];
        public final OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding onDeleteNorleRaFeeding;
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        static {
            // The profileId argument is a variable reference (kind Variable, variableName
            // profileId) instead of a literal, so its value comes from the operation's variables.
            // The true flag marks the field optional, which is why the constructor and equals
            // accept a null object.
            fields[0] = ResponseField.forObject("onDeleteNorleRaFeeding", "onDeleteNorleRaFeeding",
                    new b.d.a.e.v.c<String, Object>(1).a("profileId",
                            new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "profileId").a())
                            .a(), true, Collections.emptyList());
        }

        public OnDeleteData(OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding onDeleteNorleRaFeeding) {
            this.onDeleteNorleRaFeeding = onDeleteNorleRaFeeding;
        }

        /**
         * A null nested object is passed to the writer as a null marshaller for fields[0] rather
         * than skipping the write.
         */
        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    writer.a(OnDeleteFeedingSubscription.OnDeleteData.fields[0],
                            onDeleteNorleRaFeeding != null ? onDeleteNorleRaFeeding.marshaller() : null);
                }
            };
        }

        /**
         * The label is "Data{" rather than the class name. It is built once and reused, which
         * holds because onDeleteNorleRaFeeding is final.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("Data{")
                        .append("onDeleteNorleRaFeeding=").append(this.onDeleteNorleRaFeeding)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnDeleteFeedingSubscription.OnDeleteData) {
                OnDeleteFeedingSubscription.OnDeleteData that = (OnDeleteFeedingSubscription.OnDeleteData) o;
                return ((this.onDeleteNorleRaFeeding == null) ? (that.onDeleteNorleRaFeeding == null)
                        : this.onDeleteNorleRaFeeding.equals(that.onDeleteNorleRaFeeding));
            }
            return false;
        }

        /**
         * h goes from 1 to 1 * 1000003 = 1000003 and is then XORed with the nested hash, so a null
         * nested object gives 1000003. cachedHashCode is written before the volatile flag, so a
         * thread that sees hashCodeComputed as true also sees the stored value.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= ((this.onDeleteNorleRaFeeding == null) ? 0 : this.onDeleteNorleRaFeeding.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Holds one nested mapper and reuses it for every payload it reads.
         */
        public static final class OnDeleteDataMapper implements m_2<OnDeleteFeedingSubscription.OnDeleteData> {

            public final OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.OnDeleteNorleRaFeedingMapper onDeleteNorleRaFeedingMapper
                    = new OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.OnDeleteNorleRaFeedingMapper();

            @Override
            public OnDeleteData a(o_2 reader) {
                // The reader is cast to the concrete d_2 type, so a reader of another type throws
                // ClassCastException before any field is read.
                b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
                ResponseField field = OnDeleteFeedingSubscription.OnDeleteData.fields[0];
                o_2.d_2 readFunction = new o_2.d_2() {
                    @Override
                    public OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding a(o_2 reader) {
                        return onDeleteNorleRaFeedingMapper.a(reader);
                    }
                };
                // The callback only forwards to the held nested mapper. Whatever responseReader.a
                // returns, null included, goes straight into OnDeleteData.
                OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding onDeleteNorleRaFeeding =
                        (OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding) responseReader.a(field, readFunction);

                return new OnDeleteFeedingSubscription.OnDeleteData(onDeleteNorleRaFeeding);
            }
        }
    }

    /**
     * Unlike its parent, this type needs both fields: equals and hashCode call methods on typename
     * and fragments with no null test.
     */
    public static class OnDeleteNorleRaFeeding {

        public static final ResponseField[] fields = new ResponseField[2];
        public final String typename;
        public final OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments fragments;
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        static {
            // Both entries use the response name __typename. The first is read as a plain string.
            // The second carries the type list "NorleRaFeeding" and drives the fragment read
            // in the mapper.
            fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            fields[1] = ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaFeeding"));
        }

        public OnDeleteNorleRaFeeding(String typename, OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments fragments) {
            b.d.a.e.v.d_2.a(typename, "__typename == null");
            this.typename = typename;
            b.d.a.e.v.d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Writes __typename through fields[0], then lets the fragment marshaller write into the
         * same writer. The fragment's fields therefore sit beside __typename, as the
         * ...FeedingData spread does in the query, and fields[1] is never written.
         */
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    writer.a(OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.fields[0], typename);
                    fragments.marshaller().a(writer);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("OnDeleteNorleRaFeeding{")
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
            if (o instanceof OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding) {
                OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding that = (OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * With t as the typename hash and f as the fragments hash, h = ((1 * 1000003) ^ t) *
         * 1000003 ^ f, and int overflow wraps. The order of the steps matters: swapping them gives
         * other values.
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
         * One Fragments.Mapper is created with this mapper and reused for every object it reads.
         */
        public static final class OnDeleteNorleRaFeedingMapper implements m_2<OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding> {

            public final OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments.Mapper fragmentsMapper = new OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments.Mapper();

            @Override
            public OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding a(o_2 reader) {
                b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
                final ResponseField field0 = OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.fields[0];
                // __typename is read before the fragment, following the order of fields. The
                // fragment read itself is keyed on fields[1].
                String typename = responseReader.c(field0);

                final ResponseField field1 = OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.fields[1];
                o_2.a readFunction = new o_2.a() {
                    @Override
                    public OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments a(String conditionalType, o_2 conditionalTypeReader) {
                        // The callback receives the type first and the reader second, but
                        // Fragments.Mapper takes the reader first, so the two arguments are passed
                        // in reversed order.
                        return fragmentsMapper.a(conditionalTypeReader, conditionalType);
                    }
                };
                OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments fragments =
                        (OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments) responseReader.a(field1, readFunction);

                return new OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding(typename, fragments);
            }
        }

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
             * All fragment writing is delegated to FeedingDataMarshaller, and nothing is written
             * when feedingData is null.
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
                if (o instanceof OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments) {
                    OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments that = (OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments) o;
                    // Only feedingData is compared, so two Fragments holding equal fragment data
                    // are equal.
                    return this.feedingData.equals(that.feedingData);
                }
                return false;
            }

            /**
             * For a fragment hash f the result is 1000003 ^ f; for example, f = 0 gives 1000003.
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

            public static final class Mapper implements b.d.a.e.b_2<OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments> {

                public final FeedingData2.FeedingDataMapper feedingDataFieldMapper = new FeedingData2.FeedingDataMapper();

                public OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments a(o_2 reader, String conditionalType) {
                    // The fragment is read only when conditionalType is in
                    // FeedingData2.POSSIBLE_TYPES. For any other type the reader is not touched,
                    // and null goes to d_2.a with the message "feedingData == null".
                    FeedingData2 feedingData = FeedingData2.POSSIBLE_TYPES.contains(conditionalType) ? feedingDataFieldMapper.a(reader) : null;
                    b.d.a.e.v.d_2.a(feedingData, "feedingData == null");
                    return new OnDeleteFeedingSubscription.OnDeleteNorleRaFeeding.Fragments(feedingData);
                }
            }
        }
    }
}
