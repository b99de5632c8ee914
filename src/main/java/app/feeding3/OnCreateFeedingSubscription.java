/*
 * Describes a GraphQL subscription to onCreateNorleRaFeeding for one profile and turns each
 * payload into value objects with final fields. profileId is the only variable and it is required.
 * It is kept in Variables both as an ordered map and for a field writer. Data.Mapper reads the
 * onCreateNorleRaFeeding object, whose mapper reads the typename and passes the fragment part to
 * Fragments.Mapper, which reads FeedingData2 only for a matching type. Each value class has a
 * marshaller that writes the same fields back, and it caches its hash code and string form.
 */
package app.feeding3;

import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.t_2;

import app.feeding.fragment.FeedingData2;
import app.feeding.fragment.FeedingDataMarshaller;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OnCreateFeedingSubscription implements t_2 {
    /**
     * One shared instance. Its name matches the subscription name in the text returned by c().
     */
    public static final j_2 OPERATION_NAME = new j_2() {
        @Override
        public String name() {
            return "OnCreateFeeding";
        }
    };

    /**
     * Built once in the constructor and returned as is by d().
     */
    public final Variables variables;

    /**
     * profileId is the only variable and is declared String! in c(). Unlike the list query, there
     * are no optional arguments here.
     */
    public OnCreateFeedingSubscription(String profileId) {
        b.d.a.e.v.d_2.a(profileId, "profileId == null");
        this.variables = new Variables(profileId);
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
        // The FeedingData fragment is sent in the same document because the selection spreads it.
        // Here the spread sits directly on the result object, with no items list between, so each
        // payload carries one record.
        return "subscription OnCreateFeeding($profileId: String!) {\n"
                +
                "  onCreateNorleRaFeeding(profileId: $profileId) {\n"
                +
                "    __typename\n" +
                "    ...FeedingData\n" +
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
     * Casts the parsed payload to this subscription's Data. This only works for data produced by
     * the mapper that b() returns.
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
     * object parses the whole payload.
     */
    @Override
    public m_2<Data> b() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * profileId is the only value to set. It is passed to the same d_2.a call as in the
     * constructor before the subscription is built.
     */
    public static final class Builder {
        public String profileId;

        public Builder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public OnCreateFeedingSubscription build() {
            b.d.a.e.v.d_2.a(profileId, "profileId == null");
            return new OnCreateFeedingSubscription(profileId);
        }
    }

    /**
     * The map and a() are both filled from the single profileId field, so they cannot disagree.
     */
    public static final class Variables extends i_2.b_2 {
        /**
         * LinkedHashMap keeps the entry even when its value is null. transient leaves it out of
         * Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public final String profileId;

        public Variables(String profileId) {
            super();
            this.profileId = profileId;
            valueMap.put("profileId", profileId);
        }

        @Override
        public b.d.a.e.e a() {
            return new b.d.a.e.e() {
                @Override
                public void a(b.d.a.e.f_2 writer) {
                    writer.a("profileId", Variables.this.profileId);
                }
            };
        }

        /**
         * Callers get a read-only view, so they cannot change the value sent.
         */
        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * The payload record: its typename plus the FeedingData fragment. Both are read and written
     * flat at the same level.
     */
    public static class OnCreateNorleRaFeeding {

        /**
         * The fragment entry reuses the __typename key and names NorleRaFeeding as its type
         * condition. The false argument marks __typename as not optional.
         */
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaFeeding"))
        };

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public final String __typename;

        public final Fragments fragments;

        public OnCreateNorleRaFeeding(String __typename, Fragments fragments) {
            b.d.a.e.v.d_2.a(__typename, "__typename == null");
            this.__typename = __typename;
            b.d.a.e.v.d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Writes the typename, then lets the fragment marshaller write its fields into the same
         * writer. This matches the flat spread in the subscription text.
         */
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ResponseField field = OnCreateNorleRaFeeding.RESPONSE_FIELDS[0];
                    ((b.d.a.i.i.a.b_2) writer).a(field, __typename);
                    final n_2 $marshaller = fragments.marshaller();
                    $marshaller.a(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnCreateNorleRaFeeding) {
                OnCreateNorleRaFeeding that = (OnCreateNorleRaFeeding) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Same scheme as the list query. Example: a typename hash of 0 and a fragments hash of 5
         * give (1000003 * 1000003) ^ 5, which wraps to -721379956. The hash is written before the
         * volatile flag, so any thread that sees the flag also sees the hash.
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

        @Override
        public String toString() {
            // Built on the first call and then reused. Two threads racing here would both build
            // identical text.
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("OnCreateNorleRaFeeding{")
                        .append("__typename=").append(this.__typename)
                        .append(", fragments=").append(this.fragments)
                        .append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }

        /**
         * Reads the typename, then the fragment part. The reader calls back with the concrete type
         * name, which is passed with the same reader to Fragments.Mapper.
         */
        public static final class Mapper implements m_2<OnCreateNorleRaFeeding> {

            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public OnCreateNorleRaFeeding a(o_2 responseReader) {
                ResponseField field = OnCreateNorleRaFeeding.RESPONSE_FIELDS[0];
                b.d.a.i.n.d_2 reader = (b.d.a.i.n.d_2) responseReader;
                final String __typename = reader.c(field);
                final Fragments fragments = (Fragments) reader.a(OnCreateNorleRaFeeding.RESPONSE_FIELDS[1],
                        new o_2.a() {
                            @Override
                            public Object a(String conditionalType, o_2 conditionalTypeReader) {
                                return fragmentsFieldMapper.a(conditionalTypeReader, conditionalType);
                            }
                        });
                return new OnCreateNorleRaFeeding(__typename, fragments);
            }
        }

        /**
         * Holds the FeedingData fragment of the payload. Its equality and hash depend only on that
         * fragment.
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
             * Delegates to FeedingDataMarshaller with the enclosing writer. If feedingData is
             * null, nothing is written.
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
             * Example: a feedingData hash of 7 gives 1000003 ^ 7 = 1000004. A hash of 0 leaves
             * 1000003.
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
             * Receives the reported type name. Any name outside FeedingData2.POSSIBLE_TYPES leaves
             * feedingData null when it reaches the d_2.a call.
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
     * Root of each payload. It holds the onCreateNorleRaFeeding object, which may be null because
     * its field is marked optional (true).
     */
    public static class Data implements i_2.a {

        /**
         * The single profileId argument maps to a kind Variable entry naming profileId, so the
         * value is taken from Variables rather than fixed here.
         */
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("onCreateNorleRaFeeding", "onCreateNorleRaFeeding",
                        new b.d.a.e.v.c<String, Object>(1).a("profileId",
                                new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "profileId").a()).a(),
                        true, Collections.emptyList())
        };

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public final OnCreateNorleRaFeeding onCreateNorleRaFeeding;

        public Data(OnCreateNorleRaFeeding onCreateNorleRaFeeding) {
            this.onCreateNorleRaFeeding = onCreateNorleRaFeeding;
        }

        /**
         * When onCreateNorleRaFeeding is null, a null marshaller is handed to the writer for that
         * field.
         */
        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ResponseField field = Data.RESPONSE_FIELDS[0];
                    OnCreateNorleRaFeeding onCreateNorleRaFeeding = Data.this.onCreateNorleRaFeeding;
                    n_2 marshaller = onCreateNorleRaFeeding != null ? onCreateNorleRaFeeding.marshaller() : null;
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
                return this.onCreateNorleRaFeeding == null ? that.onCreateNorleRaFeeding == null : this.onCreateNorleRaFeeding.equals(that.onCreateNorleRaFeeding);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                // A null payload adds 0 to the hash, matching equals, which treats two null
                // payloads as equal.
                h$ ^= (onCreateNorleRaFeeding == null) ? 0 : onCreateNorleRaFeeding.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Data{")
                        .append("onCreateNorleRaFeeding=").append(this.onCreateNorleRaFeeding)
                        .append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }

        /**
         * Parsing starts here; the subscription's b() returns this mapper. It reads the one object
         * field and hands that object's reader to OnCreateNorleRaFeeding.Mapper.
         */
        public static final class Mapper implements m_2<Data> {

            public final OnCreateNorleRaFeeding.Mapper onCreateNorleRaFeedingFieldMapper = new OnCreateNorleRaFeeding.Mapper();

            @Override
            public Data a(o_2 responseReader) {
                ResponseField field = Data.RESPONSE_FIELDS[0];
                o_2.d_2 objectReader = new o_2.d_2() {
                    @Override
                    public Object a(o_2 reader) {
                        return onCreateNorleRaFeedingFieldMapper.a(reader);
                    }
                };
                final OnCreateNorleRaFeeding onCreateNorleRaFeeding = (OnCreateNorleRaFeeding) ((b.d.a.i.n.d_2) responseReader).a(field, objectReader);
                return new Data(onCreateNorleRaFeeding);
            }
        }
    }

}
