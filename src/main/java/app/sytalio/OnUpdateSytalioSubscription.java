/*
 * Sends a GraphQL subscription that follows updates for one profile, and turns each response into
 * typed objects. The outer class holds the profileId variable, the operation text and its name,
 * and supplies a mapper for the response. Reading goes top-down: OnUpdateSytalioDataMapper reads
 * the payload field, OnUpdateNorleRaSytalioMapper reads __typename and then the fragment, and
 * OnUpdateSytalioFragmentsMapper builds SytalioData only when the type matches. The marshallers
 * walk the same tree in the same order to write a response back out. Data fields are final, and
 * each data class caches its hashCode and toString results after the first call.
 */
package app.sytalio;

import app.norlera.sytalio.SytalioData;
import app.norlera.sytalio.SytalioDataMarshaller;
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
import b.d.a.e.v.c;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Subscription for sytalio updates on one profile. It pairs the query text in c() with the
 * variables, the response mapper and OPERATION_NAME.
 */
public final class OnUpdateSytalioSubscription implements t_2 {
    /**
     * Must stay equal to the operation name written in c(), "OnUpdateSytalio".
     */
    public static final j_2 OPERATION_NAME = new j_2() {
        @Override
        public String name() {
            return "OnUpdateSytalio";
        }
    };

    /**
     * Set once in the constructor and final, so a subscription's profileId cannot change after
     * construction; d() returns this same object on every call.
     */
    public final OnUpdateSytalioVariables variables;

    /**
     * The builder ends in this constructor, so a subscription made either way runs the same
     * profileId check and builds identical variables.
     */
    public OnUpdateSytalioSubscription(String profileId) {
        d_2.a(profileId, "profileId == null");
        variables = new OnUpdateSytalioVariables(profileId);
    }

    @Override
    public String a() {
        // Returns the same constant on every call. Nothing in this class derives it from c(), so
        // editing the query text leaves this value as it is.
        return "8a91cace38d3db991bbebbfeb9521f1ee57183dc0310893836c2de08c23c1b95";
    }

    /**
     * The query text, the "profileId" key in the variables, and the argument map in
     * OnUpdateSytalioData.FIELDS all use the same variable name. Rename one and you must rename them
     * all. The fragment lists the fields that SytalioDataMapper reads.
     */
    @Override
    public String c() {
        // __typename is selected twice, once on the payload and once inside the fragment. Both
        // reads use the one response name declared in OnUpdateNorleRaSytalio.FIELDS.
        return "subscription OnUpdateSytalio($profileId: String!) {\n"
                + "  onUpdateNorleRaSytalio(profileId: $profileId) {\n"
                + "    __typename\n"
                + "    ...SytalioData\n"
                + "  }\n"
                + "}\n"
                + "fragment SytalioData on NorleRaSytalio {\n"
                + "  __typename\n"
                + "  epochValue\n"
                + "  profileId\n"
                + "  type\n"
                + "  colour\n"
                + "  texture\n"
                + "  notes\n"
                + "}";
    }

    /**
     * Any i_2.a other than OnUpdateSytalioData fails here with a ClassCastException.
     */
    @Override
    public Object a(i_2.a data) {
        return (OnUpdateSytalioData) data;
    }

    @Override
    public m_2<OnUpdateSytalioData> b() {
        // A new mapper is made on each call. It builds its nested mapper chain once, in field
        // initialisers, so one mapper can read many responses.
        return new OnUpdateSytalioData.OnUpdateSytalioDataMapper();
    }

    @Override
    public i_2.b_2 d() {
        // Returns the stored field itself, not a copy, so every caller shares one variables
        // object.
        return variables;
    }

    @Override
    public j_2 name() {
        // Returns the shared static instance, so every subscription of this class reports the same
        // name object.
        return OPERATION_NAME;
    }

    public static OnUpdateSytalioBuilder builder() {
        return new OnUpdateSytalioBuilder();
    }

    public static final class OnUpdateSytalioBuilder {
        /**
         * Public and mutable, so the builder can be reused. Calling build() again after changing
         * profileId yields a new subscription that is separate from the first.
         */
        public String profileId;

        public OnUpdateSytalioBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public OnUpdateSytalioSubscription build() {
            // The same check as in the constructor runs here, with the same message, before the
            // subscription is made.
            d_2.a(profileId, "profileId == null");
            return new OnUpdateSytalioSubscription(profileId);
        }
    }

    public static final class OnUpdateSytalioVariables extends i_2.b_2 {
        public final String profileId;

        /**
         * LinkedHashMap keeps keys in insertion order, and transient marks the map to be skipped
         * by Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public OnUpdateSytalioVariables(String profileId) {
            this.profileId = profileId;
            // Filled once here, so the map holds exactly one entry, keyed "profileId", whose value
            // is whatever string the constructor received.
            valueMap.put("profileId", profileId);
        }

        @Override
        public e a() {
            return new e() {
                @Override
                public void a(f_2 writer) {
                    // Writes the same single key and value that valueMap holds, so both views of
                    // the variables agree for this operation.
                    writer.a("profileId", profileId);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // The view is read-only for callers. It is backed by valueMap rather than copied, so
            // repeated calls are cheap and all see the same entry.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Response root: holds the one optional payload field and wraps marshalling, equality and
     * result caching around it.
     */
    public static class OnUpdateSytalioData implements i_2.a {
        /**
         * One entry: the payload object under the name onUpdateNorleRaSytalio. Its argument map
         * has a profileId entry with kind Variable and variableName profileId. The optional flag
         * is true, so a null payload is accepted, and the condition list is empty.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forObject("onUpdateNorleRaSytalio", "onUpdateNorleRaSytalio", new c<String, Object>(1).a("profileId", new c<String, Object>(2).a("kind", "Variable").a("variableName", "profileId").a()).a(), true, Collections.emptyList())
        };

        /**
         * May be null because FIELDS[0] is optional; the marshaller, equals and hashCode each test
         * for that case.
         */
        public final OnUpdateNorleRaSytalio onUpdateNorleRaSytalio;

        public volatile String cachedToString;
        /**
         * cachedHashCode is written before hashCodeComputed is set, and both are volatile, so a
         * thread that sees the flag as true also sees the stored value. Two threads that race
         * simply compute the same number.
         */
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        public OnUpdateSytalioData(OnUpdateNorleRaSytalio onUpdateNorleRaSytalio
        ) {
            this.onUpdateNorleRaSytalio = onUpdateNorleRaSytalio;
        }

        @Override
        public n_2 a() {
            // The writer is cast to the concrete b.d.a.i.i.a.b_2 class, so a writer of any other
            // class throws ClassCastException. A null payload is written as null instead of
            // calling its marshaller.
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], onUpdateNorleRaSytalio != null ? onUpdateNorleRaSytalio.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnUpdateSytalioData) {
                OnUpdateSytalioData that = (OnUpdateSytalioData) o;
                // Null-safe: two instances whose payloads are both null are equal, and a null
                // payload never equals a non-null one. The class is not final, so instanceof also
                // accepts subclasses.
                return ((this.onUpdateNorleRaSytalio == null) ? (that.onUpdateNorleRaSytalio == null) : this.onUpdateNorleRaSytalio.equals(that.onUpdateNorleRaSytalio));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Worked value: with a null payload, h is 1 * 1000003 ^ 0 = 1000003; otherwise it
                // is 1000003 XOR the payload's hash.
                h ^= (onUpdateNorleRaSytalio == null) ? 0 : onUpdateNorleRaSytalio.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards. A null payload prints as "null"
            // through string concatenation.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "onUpdateNorleRaSytalio=" + onUpdateNorleRaSytalio
                        + "}";
            }
            return cachedToString;
        }

        public static final class OnUpdateSytalioDataMapper implements m_2<OnUpdateSytalioData> {
            /**
             * Made once per data mapper and reused for every payload that mapper reads.
             */
            public final OnUpdateNorleRaSytalio.OnUpdateNorleRaSytalioMapper onUpdateNorleRaSytalioMapper = new OnUpdateNorleRaSytalio.OnUpdateNorleRaSytalioMapper();

            @Override
            public OnUpdateSytalioData a(o_2 reader) {
                return new OnUpdateSytalioData(
                        (OnUpdateNorleRaSytalio) ((b.d.a.i.n.d_2) reader).a(FIELDS[0], new o_2.d_2() {
                            @Override
                            public Object a(o_2 reader) {
                                return onUpdateNorleRaSytalioMapper.a(reader);
                            }
                        })
                );
            }
        }
    }

    /**
     * The object inside the payload: __typename plus the SytalioData fragment. equals and hashCode
     * dereference both fields without a null test.
     */
    public static class OnUpdateNorleRaSytalio {
        /**
         * Index 0 is read as a plain string. Index 1 uses the same response name with the type
         * list ["NorleRaSytalio"], and the mapper reads the fragment through it.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"NorleRaSytalio"}))
        };

        /**
         * Kept so the marshaller can write it back, and so equals and hashCode can tell objects of
         * different types apart.
         */
        public final String __typename;

        public final OnUpdateSytalioFragments fragments;

        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        public OnUpdateNorleRaSytalio(String __typename, OnUpdateSytalioFragments fragments) {
            d_2.a(__typename, "__typename == null");
            this.__typename = __typename;
            d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], __typename);
                    // The fragment fields go into the same writer after __typename. This flattens
                    // them into this object, just as ...SytalioData spreads its fields into the
                    // selection in c().
                    fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnUpdateNorleRaSytalio) {
                OnUpdateNorleRaSytalio that = (OnUpdateNorleRaSytalio) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                // Worked form: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, so
                // swapping the two field hashes changes the result. The int multiply wraps on
                // overflow.
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "OnUpdateNorleRaSytalio{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedToString;
        }

        public static final class OnUpdateNorleRaSytalioMapper implements m_2<OnUpdateNorleRaSytalio> {
            /**
             * Made once per mapper and reused for every object that mapper reads.
             */
            public final OnUpdateSytalioFragments.OnUpdateSytalioFragmentsMapper fragmentsMapper = new OnUpdateSytalioFragments.OnUpdateSytalioFragmentsMapper();

            @Override
            public OnUpdateNorleRaSytalio a(o_2 reader) {
                b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
                // __typename is read first, through the plain string field at index 0. Only then
                // is the fragment read through index 1, which uses the same response name.
                final String __typename = responseReader.c(FIELDS[0]);
                // The callback receives a type name and a reader and passes both to the fragments
                // mapper, which decides whether SytalioData applies. The Object it returns is cast
                // to OnUpdateSytalioFragments.
                return new OnUpdateNorleRaSytalio(__typename, (OnUpdateSytalioFragments) responseReader.a(FIELDS[1], new o_2.a() {
                    @Override
                    public Object a(String conditionalType, o_2 reader) {
                        return fragmentsMapper.a(reader, conditionalType);
                    }
                }));
            }
        }

        /**
         * Wraps the SytalioData fragment. equals and hashCode assume sytalioData is non-null.
         */
        public static class OnUpdateSytalioFragments {

            public final SytalioData sytalioData;

            public volatile String cachedToString;
            public volatile int cachedHashCode;
            public volatile boolean hashCodeComputed;

            public OnUpdateSytalioFragments(SytalioData sytalioData) {
                d_2.a(sytalioData, "sytalioData == null");
                this.sytalioData = sytalioData;
            }

            public n_2 marshaller() {
                return new n_2() {
                    @Override
                    public void a(p_2 writer) {
                        // When sytalioData is null, nothing is written for the fragment and the
                        // object carries only __typename.
                        if (sytalioData != null) {
                            new SytalioDataMarshaller(sytalioData).a(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof OnUpdateSytalioFragments) {
                    OnUpdateSytalioFragments that = (OnUpdateSytalioFragments) o;
                    return this.sytalioData.equals(that.sytalioData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // Worked value: h = 1000003 ^ sytalioData.hashCode(), so this hash depends
                    // only on the wrapped fragment.
                    h ^= sytalioData.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                            + "sytalioData=" + sytalioData
                            + "}";
                }
                return cachedToString;
            }

            public static final class OnUpdateSytalioFragmentsMapper implements b_2<OnUpdateSytalioFragments> {

                /**
                 * Made once per fragments mapper and used only for type names found in
                 * SytalioData.POSSIBLE_TYPES.
                 */
                public final SytalioData.SytalioDataMapper sytalioDataMapper = new SytalioData.SytalioDataMapper();

                public OnUpdateSytalioFragments a(o_2 reader, String __typename) {

                    // The fragment is only read when the returned type is one it applies to
                    SytalioData sytalioData = null;
                    if (SytalioData.POSSIBLE_TYPES.contains(__typename)) {
                        sytalioData = sytalioDataMapper.a(reader);
                    }
                    // When __typename is not in SytalioData.POSSIBLE_TYPES, sytalioData is still null
                    // at this point.
                    d_2.a(sytalioData, "sytalioData == null");
                    SytalioData finalSytalioData = sytalioData;
                    return new OnUpdateSytalioFragments(finalSytalioData);
                }
            }
        }
    }
}
