/*
 * Defines the GraphQL subscription OnDeleteSleep, which takes a single profileId variable and
 * receives NorleRaSleepData objects selected through the SleepData fragment. The constructor or
 * DeleteBuilder stores profileId in DeleteVariables, which exposes it both as a writer callback
 * and as an unmodifiable map. A response is parsed top-down: DeleteDataMapper reads the root
 * object field, DeleteOnDataMapper reads __typename and the fragment, and DeleteFragmentsMapper
 * hands the reader to SleepData.Mapper. Marshalling walks the same tree in the same order through
 * nested n_2 callbacks, and each data class caches its hashCode and toString after the first call.
 */
package app.sleep;

import b.d.a.e.b_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.t_2;
import b.d.a.e.v.d_2;

import app.sleep.fragment.SleepData;
import app.sleep.fragment.SleepDataMarshaller;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeleteSleepSubscription implements t_2 {
    /**
     * Shared by every instance and returned by name(); its string equals the operation name
     * written after the subscription keyword in c().
     */
    public static final j_2 OPERATION_NAME = new j_2() {
        @Override
        public String name() {
            return "OnDeleteSleep";
        }
    };

    /**
     * Created once in the constructor and handed out unchanged by d(), so an instance keeps the
     * profileId it was built with.
     */
    public final DeleteSleepSubscription.DeleteVariables variables;

    /**
     * profileId is passed to d_2.a with the message "profileId == null" before being wrapped;
     * build() makes the same call first, so builder-made instances pass through it twice.
     */
    public DeleteSleepSubscription(String profileId) {
        d_2.a(profileId, "profileId == null");
        variables = new DeleteSleepSubscription.DeleteVariables(profileId);
    }

    @Override
    public String c() {
        // The variable declared here as $profileId has to match the key written by DeleteVariables
        // and the variableName in DeleteData.FIELDS, and the root field name has to match the
        // response name in FIELDS[0]; renaming one side alone breaks the link.
        return "subscription OnDeleteSleep($profileId: String!) {\n"
                + "  onDeleteNorleRaSleepData(profileId: $profileId) {\n"
                + "    __typename\n"
                + "    ...SleepData\n"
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
        // Returns one fixed string for every instance, whatever profileId was given.
        return "b603ce8587dca65855369c6690a76934d75130b2d4104662b47ef733bd0d6170";
    }

    @Override
    public m_2<DeleteSleepSubscription.DeleteData> b() {
        // A fresh mapper per call; it holds its child mapper as a field, so one instance parses a
        // whole response tree.
        return new DeleteSleepSubscription.DeleteData.DeleteDataMapper();
    }

    @Override
    public j_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public Object a(i_2.a data) {
        // A cast only: passing any i_2.a that is not a DeleteData throws ClassCastException.
        return (DeleteSleepSubscription.DeleteData) data;
    }

    @Override
    public i_2.b_2 d() {
        return variables;
    }

    /**
     * Static entry point for setting profileId step by step instead of calling the constructor.
     */
    public static DeleteSleepSubscription.DeleteBuilder builder() {
        return new DeleteSleepSubscription.DeleteBuilder();
    }

    /**
     * Keeps profileId twice, as a field read by the writer callback of a() and as an entry of
     * valueMap returned by b(). valueMap is transient, so Java serialization skips it.
     */
    public static final class DeleteVariables extends i_2.b_2 {
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public final String profileId;

        public DeleteVariables(String profileId) {
            this.profileId = profileId;
            // LinkedHashMap keeps insertion order; with a single put the map holds exactly one
            // entry, keyed "profileId", even when the value is null.
            this.valueMap.put("profileId", profileId);
        }

        @Override
        public e a() {
            return new e() {
                @Override
                public void a(f_2 writer) {
                    // The key is the bare variable name, without the $ used in the query text.
                    writer.a("profileId", profileId);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Returns a read-only view, so callers cannot add or change variables; puts through
            // the view throw UnsupportedOperationException.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Root of a parsed response. Its one child is the object under onDeleteNorleRaSleepData, which
     * may be null because FIELDS[0] is declared with the optional flag set to true; equals,
     * hashCode and the marshaller each handle that null.
     */
    public static class DeleteData implements i_2.a {
        /**
         * The argument map has one entry, profileId, whose value is a two-entry map of kind
         * Variable and variableName profileId, so the argument is filled from the query variable
         * rather than from a literal.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forObject("onDeleteNorleRaSleepData", "onDeleteNorleRaSleepData", new b.d.a.e.v.c<String, Object>(1)
                        .a("profileId", new b.d.a.e.v.c<String, Object>(2)
                                .a("kind", "Variable")
                                .a("variableName", "profileId")
                                .a()).a(), true, Collections.emptyList())
        };

        public final DeleteSleepSubscription.DeleteData.DeleteOnData onDeleteData;
        /**
         * Lazily filled caches for toString and hashCode; hashCodeComputed tells a cached hash of
         * 0 apart from one not yet computed.
         */
        public volatile String cachedString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        public DeleteData(DeleteSleepSubscription.DeleteData.DeleteOnData onDeleteData) {
            this.onDeleteData = onDeleteData;
        }

        /**
         * Writes the root field with the child's marshaller, or with null when no child was read,
         * so an absent object is written back as null.
         */
        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(DeleteSleepSubscription.DeleteData.FIELDS[0], onDeleteData != null ? onDeleteData.marshaller() : null);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DeleteSleepSubscription.DeleteData) {
                DeleteSleepSubscription.DeleteData that = (DeleteSleepSubscription.DeleteData) o;
                // Equal when both children are null or when the children are equal; an argument
                // that is not a DeleteData falls through to false.
                return (this.onDeleteData == null) ? (that.onDeleteData == null) : this.onDeleteData.equals(that.onDeleteData);
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                // Multiplying the seed 1 by 1000003 gives 1000003, which is then XORed with the
                // child's hash; a null child therefore yields exactly 1000003. The value is stored
                // before the flag is set.
                int h = 1;
                h *= 1000003;
                h ^= (onDeleteData == null) ? 0 : onDeleteData.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // onDeleteData is final, so the text built on the first call stays correct for later
            // calls.
            if (cachedString == null) {
                cachedString = "Data{"
                        + "onDeleteNorleRaSleepData=" + onDeleteData
                        + "}";
            }
            return cachedString;
        }

        /**
         * Turns the response reader into DeleteData; its single child mapper is reused for each
         * call on this instance.
         */
        public static final class DeleteDataMapper implements m_2<DeleteSleepSubscription.DeleteData> {
            public final DeleteSleepSubscription.DeleteData.DeleteOnData.DeleteOnDataMapper onDeleteDataMapper = new DeleteSleepSubscription.DeleteData.DeleteOnData.DeleteOnDataMapper();

            @Override
            public DeleteSleepSubscription.DeleteData a(o_2 reader) {
                // Reads FIELDS[0] as an object, and the callback runs DeleteOnDataMapper on the
                // sub-reader for that object; the returned Object is cast back to DeleteOnData.
                final DeleteSleepSubscription.DeleteData.DeleteOnData onDeleteData = (DeleteSleepSubscription.DeleteData.DeleteOnData) ((b.d.a.i.n.d_2) reader).a(FIELDS[0], new o_2.d_2() {
                    @Override
                    public Object a(o_2 reader) {
                        return onDeleteDataMapper.a(reader);
                    }
                });
                return new DeleteSleepSubscription.DeleteData(onDeleteData);
            }
        }

        /**
         * Content of onDeleteNorleRaSleepData: the __typename string and the fragments wrapper,
         * both passed through d_2.a in the constructor.
         */
        public static class DeleteOnData {
            /**
             * FIELDS[0] reads __typename. FIELDS[1] selects the fragment and lists
             * "NorleRaSleepData" as the only type it applies to.
             */
            public static final ResponseField[] FIELDS = {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSleepData"))
            };

            public final String typename;

            public final DeleteSleepSubscription.DeleteData.DeleteOnData.DeleteFragments fragments;
            public volatile String cachedString;
            public volatile int cachedHashCode;
            public volatile boolean hashCodeComputed;

            public DeleteOnData(String typename, DeleteSleepSubscription.DeleteData.DeleteOnData.DeleteFragments fragments) {
                // Each argument goes through d_2.a with its own message, and the value d_2.a
                // returns is the one stored.
                this.typename = d_2.a(typename, "__typename == null");
                this.fragments = d_2.a(fragments, "fragments == null");
            }

            /**
             * Writes __typename first and then lets the fragments marshaller write into the same
             * writer, so the fragment's fields end up beside __typename in one object rather than
             * nested.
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

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof DeleteSleepSubscription.DeleteData.DeleteOnData) {
                    DeleteSleepSubscription.DeleteData.DeleteOnData that = (DeleteSleepSubscription.DeleteData.DeleteOnData) o;
                    // Compares typename and fragments with equals directly, without the null
                    // branches used in DeleteData.equals.
                    return this.typename.equals(that.typename)
                            && this.fragments.equals(that.fragments);
                }
                return false;
            }

            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= typename.hashCode();
                    // Int multiplication wraps on overflow: were typename.hashCode() 0, h would
                    // still be 1000003, and this multiply gives 1000003 × 1000003 = 1000006000009,
                    // which wraps to -721379959 before the fragments hash is XORed in.
                    h *= 1000003;
                    h ^= fragments.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                // Cached like DeleteData's text; both parts are final, so the first result stays
                // valid.
                if (cachedString == null) {
                    cachedString = "OnDeleteNorleRaSleepData{"
                            + "__typename=" + typename
                            + ", "
                            + "fragments=" + fragments
                            + "}";
                }
                return cachedString;
            }

            /**
             * Parses one onDeleteNorleRaSleepData object, reading in FIELDS order: __typename
             * first, then the fragment.
             */
            public static final class DeleteOnDataMapper implements m_2<DeleteSleepSubscription.DeleteData.DeleteOnData> {
                public final DeleteFragments.DeleteFragmentsMapper fragmentsMapper = new DeleteFragments.DeleteFragmentsMapper();

                @Override
                public DeleteSleepSubscription.DeleteData.DeleteOnData a(o_2 reader) {
                    // FIELDS[0] is read as a string; the value is handed to the DeleteOnData
                    // constructor below.
                    final String __typename = ((b.d.a.i.n.d_2) reader).c(FIELDS[0]);
                    // The reader calls back with conditionalType, which the fragments mapper
                    // checks before reading any SleepData fields.
                    final DeleteSleepSubscription.DeleteData.DeleteOnData.DeleteFragments fragments = (DeleteSleepSubscription.DeleteData.DeleteOnData.DeleteFragments) ((b.d.a.i.n.d_2) reader).a(FIELDS[1], new o_2.a() {
                        @Override
                        public Object a(String conditionalType, o_2 reader) {
                            return fragmentsMapper.a(reader, conditionalType);
                        }
                    });
                    return new DeleteSleepSubscription.DeleteData.DeleteOnData(__typename, fragments);
                }
            }

            /**
             * Wrapper for the one fragment spread in the query, ...SleepData.
             */
            public static class DeleteFragments {
                public final SleepData sleepData;
                public volatile String cachedString;
                public volatile int cachedHashCode;
                public volatile boolean hashCodeComputed;

                public DeleteFragments(SleepData sleepData) {
                    this.sleepData = d_2.a(sleepData, "sleepData == null");
                }

                /**
                 * Each call builds a new SleepDataMarshaller around the stored SleepData and has
                 * it write into the given writer, the same writer that already received
                 * __typename.
                 */
                public n_2 marshaller() {
                    return new n_2() {
                        @Override
                        public void a(p_2 writer) {
                            final SleepData $sleepData = sleepData;
                            {
                                if ($sleepData != null) {
                                    final SleepDataMarshaller sleepDataMarshaller = new SleepDataMarshaller($sleepData);
                                    {
                                        sleepDataMarshaller.a(writer);
                                    }
                                }
                            }
                        }
                    };
                }

                public boolean equals(Object o) {
                    if (o == this) {
                        return true;
                    }
                    if (o instanceof DeleteSleepSubscription.DeleteData.DeleteOnData.DeleteFragments) {
                        DeleteSleepSubscription.DeleteData.DeleteOnData.DeleteFragments that = (DeleteSleepSubscription.DeleteData.DeleteOnData.DeleteFragments) o;
                        // Delegates entirely to SleepData.equals.
                        return this.sleepData.equals(that.sleepData);
                    }
                    return false;
                }

                public int hashCode() {
                    if (!hashCodeComputed) {
                        int h = 1;
                        h *= 1000003;
                        // Result is 1000003 XOR the SleepData hash, cached after the first call.
                        h ^= sleepData.hashCode();
                        cachedHashCode = h;
                        hashCodeComputed = true;
                    }
                    return cachedHashCode;
                }

                @Override
                public String toString() {
                    if (cachedString == null) {
                        cachedString = "Fragments{"
                                + "sleepData=" + sleepData
                                + "}";
                    }
                    return cachedString;
                }

                /**
                 * Implements b_2 rather than m_2 because its a method also takes the
                 * conditionalType supplied by the reader.
                 */
                public static final class DeleteFragmentsMapper implements b_2<DeleteSleepSubscription.DeleteData.DeleteOnData.DeleteFragments> {
                    public final SleepData.Mapper sleepDataFieldMapper = new SleepData.Mapper();

                    @Override
                    public DeleteSleepSubscription.DeleteData.DeleteOnData.DeleteFragments a(o_2 reader, String conditionalType) {
                        SleepData sleepData = null;
                        // Only a conditional type listed in SleepData.POSSIBLE_TYPES reads the
                        // fragment. Any other type leaves sleepData null at this point.
                        if (SleepData.POSSIBLE_TYPES.contains(conditionalType)) {
                            sleepData = sleepDataFieldMapper.a(reader);
                        }
                        d_2.a(sleepData, "sleepData == null");
                        return new DeleteSleepSubscription.DeleteData.DeleteOnData.DeleteFragments(sleepData);
                    }
                }
            }
        }
    }

    /**
     * Mutable holder: profileId stays null until setProfileId is called, and build() passes it to
     * d_2.a before constructing the subscription.
     */
    public static final class DeleteBuilder {
        public String profileId;

        /**
         * Returns this, so calls chain, as in builder().setProfileId(id).build().
         */
        public DeleteSleepSubscription.DeleteBuilder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public DeleteSleepSubscription build() {
            d_2.a(profileId, "profileId == null");
            return new DeleteSleepSubscription(profileId);
        }
    }
}
