/*
 * Defines the GraphQL subscription OnUpdateSleep, which takes one profileId variable and receives
 * NorleRaSleepData objects shaped by the SleepData fragment. profileId enters through the
 * constructor or UpdateBuilder and is held by UpdateVariables, which offers a writer callback and
 * an unmodifiable map of it. Parsing runs from UpdateDataMapper to UpdateOnDataMapper to
 * UpdateFragmentsMapper, which delegates the fragment fields to SleepData.Mapper, while
 * marshalling writes the same tree back in the same order. The data classes are built once per
 * response and cache their hashCode and toString on first use.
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

public final class UpdateSleepSubscription implements t_2 {
    /**
     * Returned by name() for every instance; "OnUpdateSleep" is the same name used in the
     * subscription header of c().
     */
    public static final j_2 OPERATION_NAME = new j_2() {
        @Override
        public String name() {
            return "OnUpdateSleep";
        }
    };

    /**
     * Assigned only in the constructor and returned as is by d(), so the variables cannot change
     * after construction.
     */
    public final UpdateSleepSubscription.UpdateVariables variables;

    /**
     * Sends profileId through d_2.a with the message "profileId == null" before building
     * UpdateVariables; UpdateBuilder.build() makes the same call beforehand.
     */
    public UpdateSleepSubscription(String profileId) {
        d_2.a(profileId, "profileId == null");
        variables = new UpdateSleepSubscription.UpdateVariables(profileId);
    }

    @Override
    public String c() {
        // Three names here have to stay in step with other code: $profileId with the key written
        // by UpdateVariables, onUpdateNorleRaSleepData with UpdateData.FIELDS[0], and the fragment
        // name with the SleepData class used for parsing.
        return "subscription OnUpdateSleep($profileId: String!) {\n"
                + "  onUpdateNorleRaSleepData(profileId: $profileId) {\n"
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
        // The same constant for every instance, independent of profileId.
        return "f7c9a7c7e9f9d94713b308694639304a9f2157b557ff6ed68e509a7d62277c0f";
    }

    @Override
    public m_2<UpdateSleepSubscription.UpdateData> b() {
        // Each call yields a new root mapper, which in turn owns the nested mappers for one parse.
        return new UpdateSleepSubscription.UpdateData.UpdateDataMapper();
    }

    @Override
    public j_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public Object a(i_2.a data) {
        // Only a cast; an i_2.a of another class raises ClassCastException.
        return (UpdateSleepSubscription.UpdateData) data;
    }

    @Override
    public i_2.b_2 d() {
        return variables;
    }

    /**
     * Static entry point for building an instance step by step instead of calling the constructor.
     */
    public static UpdateSleepSubscription.UpdateBuilder builder() {
        return new UpdateSleepSubscription.UpdateBuilder();
    }

    /**
     * profileId is kept both as a final field, read by the writer callback, and in valueMap,
     * returned by b(); transient keeps valueMap out of Java serialization.
     */
    public static final class UpdateVariables extends i_2.b_2 {
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public final String profileId;

        public UpdateVariables(String profileId) {
            this.profileId = profileId;
            // Insertion-ordered map with one entry, put even if profileId is null.
            this.valueMap.put("profileId", profileId);
        }

        @Override
        public e a() {
            return new e() {
                @Override
                public void a(f_2 writer) {
                    // Writes the variable under its bare name, without the $ prefix the query text
                    // uses.
                    writer.a("profileId", profileId);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Wraps valueMap in a read-only view, so changes through it throw
            // UnsupportedOperationException and the variables stay as constructed.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class UpdateData implements i_2.a {
        /**
         * The root field's response name must match onUpdateNorleRaSleepData in the query. Its
         * argument map binds the server argument profileId to the variable of the same name.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forObject("onUpdateNorleRaSleepData", "onUpdateNorleRaSleepData", new b.d.a.e.v.c<String, Object>(1)
                        .a("profileId", new b.d.a.e.v.c<String, Object>(2)
                                .a("kind", "Variable")
                                .a("variableName", "profileId")
                                .a()).a(), true, Collections.emptyList())
        };

        /**
         * Null when the response carried no object for the field, which FIELDS[0] permits by
         * passing true as the optional flag.
         */
        public final UpdateSleepSubscription.UpdateData.UpdateOnData onUpdateData;
        /**
         * Caches for toString and hashCode; the boolean separates a computed hash of 0 from one
         * not yet computed.
         */
        public volatile String cachedString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        public UpdateData(UpdateSleepSubscription.UpdateData.UpdateOnData onUpdateData) {
            this.onUpdateData = onUpdateData;
        }

        /**
         * Emits the root field with the child's marshaller, or with null, so a missing object is
         * written back as null.
         */
        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(UpdateSleepSubscription.UpdateData.FIELDS[0], onUpdateData != null ? onUpdateData.marshaller() : null);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateSleepSubscription.UpdateData) {
                UpdateSleepSubscription.UpdateData that = (UpdateSleepSubscription.UpdateData) o;
                // Null-aware: two UpdateData with null children are equal, and a null child never
                // equals a non-null one, in either direction.
                return (this.onUpdateData == null) ? (that.onUpdateData == null) : this.onUpdateData.equals(that.onUpdateData);
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Seed 1 times 1000003 is 1000003, then XOR with the child's hash, or with 0 when
                // the child is null, so an UpdateData with a null child hashes to 1000003.
                h ^= (onUpdateData == null) ? 0 : onUpdateData.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Built on the first call only; the child is final, so the cached text cannot go
            // stale.
            if (cachedString == null) {
                cachedString = "Data{"
                        + "onUpdateNorleRaSleepData=" + onUpdateData
                        + "}";
            }
            return cachedString;
        }

        /**
         * Root mapper; its child mapper field is created once with it and reused on each call.
         */
        public static final class UpdateDataMapper implements m_2<UpdateSleepSubscription.UpdateData> {
            public final UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateOnDataMapper onUpdateDataMapper = new UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateOnDataMapper();

            @Override
            public UpdateSleepSubscription.UpdateData a(o_2 reader) {
                // Object read of FIELDS[0]; the callback parses the nested object with
                // onUpdateDataMapper, and the result is cast back to UpdateOnData.
                final UpdateSleepSubscription.UpdateData.UpdateOnData onUpdateData = (UpdateSleepSubscription.UpdateData.UpdateOnData) ((b.d.a.i.n.d_2) reader).a(FIELDS[0], new o_2.d_2() {
                    @Override
                    public Object a(o_2 reader) {
                        return onUpdateDataMapper.a(reader);
                    }
                });
                return new UpdateSleepSubscription.UpdateData(onUpdateData);
            }
        }

        /**
         * Holds one onUpdateNorleRaSleepData object: its __typename and the wrapper for the
         * SleepData fragment.
         */
        public static class UpdateOnData {
            /**
             * FIELDS[0] is the __typename scalar. FIELDS[1] is the fragment selector, applying
             * only to "NorleRaSleepData".
             */
            public static final ResponseField[] FIELDS = {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSleepData"))
            };

            public final String typename;

            public final UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateFragments fragments;
            public volatile String cachedString;
            public volatile int cachedHashCode;
            public volatile boolean hashCodeComputed;

            public UpdateOnData(String typename, UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateFragments fragments) {
                // Each argument is given to d_2.a with its own message, and the value d_2.a
                // returns is the one kept.
                this.typename = d_2.a(typename, "__typename == null");
                this.fragments = d_2.a(fragments, "fragments == null");
            }

            /**
             * Order matters for the writer: __typename goes first, then the fragment's fields are
             * written into the same writer, side by side with it.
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
                if (o instanceof UpdateSleepSubscription.UpdateData.UpdateOnData) {
                    UpdateSleepSubscription.UpdateData.UpdateOnData that = (UpdateSleepSubscription.UpdateData.UpdateOnData) o;
                    // Calls equals on both fields directly, without the null branches of
                    // UpdateData.equals.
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
                    // Int overflow wraps here; for instance, were typename.hashCode() 0, h would
                    // be 1000003 and this multiply would give 1000006000009, which wraps to
                    // -721379959.
                    h *= 1000003;
                    h ^= fragments.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    // The text nests the fragments wrapper's own toString after __typename.
                    cachedString = "OnUpdateNorleRaSleepData{"
                            + "__typename=" + typename
                            + ", "
                            + "fragments=" + fragments
                            + "}";
                }
                return cachedString;
            }

            /**
             * Reads one object's fields in FIELDS order: the __typename string, then the fragment.
             */
            public static final class UpdateOnDataMapper implements m_2<UpdateSleepSubscription.UpdateData.UpdateOnData> {
                public final UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateFragments.UpdateFragmentsMapper fragmentsMapper = new UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateFragments.UpdateFragmentsMapper();

                @Override
                public UpdateSleepSubscription.UpdateData.UpdateOnData a(o_2 reader) {
                    // __typename is read as a string and handed to the constructor below.
                    final String __typename = ((b.d.a.i.n.d_2) reader).c(FIELDS[0]);
                    // The reader supplies conditionalType to this callback, and
                    // UpdateFragmentsMapper decides from it whether to read SleepData.
                    final UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateFragments fragments = (UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateFragments) ((b.d.a.i.n.d_2) reader).a(FIELDS[1], new o_2.a() {
                        @Override
                        public Object a(String conditionalType, o_2 reader) {
                            return fragmentsMapper.a(reader, conditionalType);
                        }
                    });
                    return new UpdateSleepSubscription.UpdateData.UpdateOnData(__typename, fragments);
                }
            }

            /**
             * Wrapper for the single fragment spread, ...SleepData, selected by the query.
             */
            public static class UpdateFragments {
                public final SleepData sleepData;
                public volatile String cachedString;
                public volatile int cachedHashCode;
                public volatile boolean hashCodeComputed;

                public UpdateFragments(SleepData sleepData) {
                    this.sleepData = d_2.a(sleepData, "sleepData == null");
                }

                /**
                 * Builds a fresh SleepDataMarshaller around sleepData on each call and writes into
                 * the given writer, the one that already holds __typename.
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
                    if (o instanceof UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateFragments) {
                        UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateFragments that = (UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateFragments) o;
                        // Equality is SleepData.equals on the wrapped fragment.
                        return this.sleepData.equals(that.sleepData);
                    }
                    return false;
                }

                public int hashCode() {
                    if (!hashCodeComputed) {
                        int h = 1;
                        h *= 1000003;
                        // Hash is 1000003 XOR sleepData.hashCode(), computed once and then served
                        // from the cache.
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
                 * Takes the reader plus conditionalType, hence b_2 instead of the single-argument
                 * m_2.
                 */
                public static final class UpdateFragmentsMapper implements b_2<UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateFragments> {
                    public final SleepData.Mapper sleepDataFieldMapper = new SleepData.Mapper();

                    @Override
                    public UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateFragments a(o_2 reader, String conditionalType) {
                        SleepData sleepData = null;
                        // The fragment is read only when the conditional type appears in
                        // SleepData.POSSIBLE_TYPES. Otherwise sleepData is still null at this
                        // point.
                        if (SleepData.POSSIBLE_TYPES.contains(conditionalType)) {
                            sleepData = sleepDataFieldMapper.a(reader);
                        }
                        d_2.a(sleepData, "sleepData == null");
                        return new UpdateSleepSubscription.UpdateData.UpdateOnData.UpdateFragments(sleepData);
                    }
                }
            }
        }
    }

    /**
     * Mutable builder: profileId is null until setProfileId runs, and build() passes it to d_2.a
     * before calling the constructor.
     */
    public static final class UpdateBuilder {
        public String profileId;

        /**
         * Returns the builder itself so the setter and build() can be chained.
         */
        public UpdateSleepSubscription.UpdateBuilder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public UpdateSleepSubscription build() {
            d_2.a(profileId, "profileId == null");
            return new UpdateSleepSubscription(profileId);
        }
    }
}
