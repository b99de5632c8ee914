/*
 * Sends a GraphQL mutation that updates one sytalio entry, and turns the reply into typed objects.
 * The outer class holds the single input variable, the operation text and its name, and supplies a
 * mapper for the response. Reading goes top-down: UpdateSytalioDataMapper reads the payload field,
 * UpdateNorleRaSytalioMapper reads __typename and then the fragment, and
 * UpdateSytalioFragmentsMapper builds SytalioData only when the type matches. The marshallers
 * write the same tree back out in the same order. Data fields are final, and each data class
 * caches its hashCode and toString results after the first call.
 */
package app.sytalio;

import app.norlera.sytalio.SytalioData;
import app.norlera.sytalio.SytalioDataMarshaller;
import app.norlera.input.OptionalSytalioInput;
import b.d.a.e.b_2;
import b.d.a.e.e;
import b.d.a.e.f_2;
import b.d.a.e.h_2;
import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.v.c;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that updates one sytalio entry. It pairs the query text in c() with the input variable,
 * the response mapper and OPERATION_NAME.
 */
public final class UpdateSytalioMutation implements h_2 {
    /**
     * Must stay equal to the operation name written in c(), "UpdateSytalio".
     */
    public static final j_2 OPERATION_NAME = new j_2() {
        @Override
        public String name() {
            return "UpdateSytalio";
        }
    };

    /**
     * Set once in the constructor and final, so the input of a mutation cannot be swapped after
     * construction; d() returns this same object every time.
     */
    public final UpdateSytalioVariables variables;

    /**
     * The builder ends in this constructor, so both ways of making a mutation run the same input
     * check and build the variables the same way.
     */
    public UpdateSytalioMutation(OptionalSytalioInput input) {
        d_2.a(input, "input == null");
        variables = new UpdateSytalioVariables(input);
    }

    @Override
    public String a() {
        // Returns the same constant on every call. Nothing here derives it from c(), so editing
        // the mutation text leaves this value as it is.
        return "1ea3c643ffcac9ea1557c9f92219e54a807a98048f7e8f0efa0b8f1af15bdf27";
    }

    /**
     * The query text, the "input" key in the variables, and the argument map in
     * UpdateSytalioData.FIELDS all use the same variable name. Rename one and you must rename them
     * all. The response uses the same SytalioData fragment as the subscription.
     */
    @Override
    public String c() {
        // The variable is typed UpdateNorleRaSytalioInput! here, while the Java side holds an
        // OptionalSytalioInput and writes input.a() for it.
        return "mutation UpdateSytalio($input: UpdateNorleRaSytalioInput!) {\n"
                + "  updateNorleRaSytalio(input: $input) {\n"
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
     * Any i_2.a other than UpdateSytalioData fails here with a ClassCastException.
     */
    @Override
    public Object a(i_2.a data) {
        return (UpdateSytalioData) data;
    }

    @Override
    public m_2<UpdateSytalioData> b() {
        // A new mapper is made on each call. Its nested mappers are built once in field
        // initialisers, so a single mapper can read many replies.
        return new UpdateSytalioData.UpdateSytalioDataMapper();
    }

    @Override
    public i_2.b_2 d() {
        // Returns the stored field, not a copy, so every caller shares one variables object.
        return variables;
    }

    @Override
    public j_2 name() {
        // Returns the shared static instance, so every mutation of this class reports the same
        // name object.
        return OPERATION_NAME;
    }

    public static UpdateSytalioBuilder builder() {
        return new UpdateSytalioBuilder();
    }

    public static final class UpdateSytalioBuilder {
        /**
         * Public and mutable, so the builder can be reused. Changing input and calling build()
         * again gives a new mutation that is separate from the first.
         */
        public OptionalSytalioInput input;

        public UpdateSytalioBuilder input(OptionalSytalioInput input) {
            this.input = input;
            return this;
        }

        public UpdateSytalioMutation build() {
            // The same check as in the constructor runs here, with the same message, before the
            // mutation is made.
            d_2.a(input, "input == null");
            return new UpdateSytalioMutation(input);
        }
    }

    public static final class UpdateSytalioVariables extends i_2.b_2 {
        public final OptionalSytalioInput input;

        /**
         * LinkedHashMap keeps insertion order, and transient marks the map to be skipped by Java
         * serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public UpdateSytalioVariables(OptionalSytalioInput input) {
            this.input = input;
            // valueMap holds the OptionalSytalioInput object itself, while a() writes input.a(). The
            // two views of the variables therefore differ in form.
            valueMap.put("input", input);
        }

        @Override
        public e a() {
            return new e() {
                @Override
                public void a(f_2 writer) {
                    // input is dereferenced here with no null test of its own.
                    writer.a("input", input.a());
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // A read-only view backed by valueMap rather than a copy, so it holds the one "input"
            // entry set in the constructor.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Response root: holds the single optional payload field and adds marshalling, equality and
     * cached results around it.
     */
    public static class UpdateSytalioData implements i_2.a {
        /**
         * One entry: the payload object under the name updateNorleRaSytalio. Its argument map has
         * an input entry with kind Variable and variableName input. The optional flag is true, so
         * a null payload is accepted, and there are no conditions.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forObject("updateNorleRaSytalio", "updateNorleRaSytalio", new c<String, Object>(1).a("input", new c<String, Object>(2).a("kind", "Variable").a("variableName", "input").a()).a(), true, Collections.emptyList())
        };

        /**
         * May be null because FIELDS[0] is optional; the marshaller, equals and hashCode each
         * handle that case.
         */
        public final UpdateNorleRaSytalio updateNorleRaSytalio;

        public volatile String cachedToString;
        /**
         * cachedHashCode is stored before hashCodeComputed is set, and both are volatile, so a
         * thread that sees the flag as true also sees the number. A race only repeats the same
         * computation.
         */
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        public UpdateSytalioData(UpdateNorleRaSytalio updateNorleRaSytalio
        ) {
            this.updateNorleRaSytalio = updateNorleRaSytalio;
        }

        @Override
        public n_2 a() {
            // The writer is cast to the concrete b.d.a.i.i.a.b_2 class, so any other writer class
            // throws ClassCastException. A null payload is written as null without calling a
            // marshaller.
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], updateNorleRaSytalio != null ? updateNorleRaSytalio.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateSytalioData) {
                UpdateSytalioData that = (UpdateSytalioData) o;
                // Null-safe: two instances with null payloads are equal, and null never equals a
                // present payload. The class is not final, so subclasses pass the instanceof test.
                return ((this.updateNorleRaSytalio == null) ? (that.updateNorleRaSytalio == null) : this.updateNorleRaSytalio.equals(that.updateNorleRaSytalio));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Worked value: a null payload gives 1 * 1000003 ^ 0 = 1000003; otherwise the
                // result is 1000003 XOR the payload's hash.
                h ^= (updateNorleRaSytalio == null) ? 0 : updateNorleRaSytalio.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Computed on the first call and reused afterwards. A null payload prints as "null"
            // through string concatenation.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "updateNorleRaSytalio=" + updateNorleRaSytalio
                        + "}";
            }
            return cachedToString;
        }

        public static final class UpdateSytalioDataMapper implements m_2<UpdateSytalioData> {
            /**
             * Made once per data mapper and reused for each payload it reads.
             */
            public final UpdateNorleRaSytalio.UpdateNorleRaSytalioMapper updateNorleRaSytalioMapper = new UpdateNorleRaSytalio.UpdateNorleRaSytalioMapper();

            @Override
            public UpdateSytalioData a(o_2 reader) {
                return new UpdateSytalioData(
                        (UpdateNorleRaSytalio) ((b.d.a.i.n.d_2) reader).a(FIELDS[0], new o_2.d_2() {
                            @Override
                            public Object a(o_2 reader) {
                                return updateNorleRaSytalioMapper.a(reader);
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
    public static class UpdateNorleRaSytalio {
        /**
         * Index 0 is read as a plain string. Index 1 uses the same response name with the type
         * list ["NorleRaSytalio"] and carries the fragment.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"NorleRaSytalio"}))
        };

        /**
         * Kept so the marshaller can write it back, and so objects of different types differ in
         * equals and hashCode.
         */
        public final String __typename;

        public final UpdateSytalioFragments fragments;

        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        public UpdateNorleRaSytalio(String __typename, UpdateSytalioFragments fragments) {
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
                    // The fragment fields go into the same writer right after __typename. This
                    // flattens them into one object, just as the fragment spread does in c().
                    fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateNorleRaSytalio) {
                UpdateNorleRaSytalio that = (UpdateNorleRaSytalio) o;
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
                // Worked form: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, so field
                // order matters. The int multiply wraps on overflow.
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
                cachedToString = "UpdateNorleRaSytalio{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedToString;
        }

        public static final class UpdateNorleRaSytalioMapper implements m_2<UpdateNorleRaSytalio> {
            /**
             * Made once per mapper and reused for every object it reads.
             */
            public final UpdateSytalioFragments.UpdateSytalioFragmentsMapper fragmentsMapper = new UpdateSytalioFragments.UpdateSytalioFragmentsMapper();

            @Override
            public UpdateNorleRaSytalio a(o_2 reader) {
                b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
                // __typename is read first, as a plain string at index 0. Only then is the
                // fragment read through index 1, which shares the same response name.
                final String __typename = responseReader.c(FIELDS[0]);
                // The callback receives a type name and a reader and passes both on to the
                // fragments mapper, which checks the type. The returned Object is cast to
                // UpdateSytalioFragments.
                return new UpdateNorleRaSytalio(__typename, (UpdateSytalioFragments) responseReader.a(FIELDS[1], new o_2.a() {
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
        public static class UpdateSytalioFragments {

            public final SytalioData sytalioData;

            public volatile String cachedToString;
            public volatile int cachedHashCode;
            public volatile boolean hashCodeComputed;

            public UpdateSytalioFragments(SytalioData sytalioData) {
                d_2.a(sytalioData, "sytalioData == null");
                this.sytalioData = sytalioData;
            }

            public n_2 marshaller() {
                return new n_2() {
                    @Override
                    public void a(p_2 writer) {
                        // If sytalioData is null, nothing is written for the fragment, and the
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
                if (o instanceof UpdateSytalioFragments) {
                    UpdateSytalioFragments that = (UpdateSytalioFragments) o;
                    return this.sytalioData.equals(that.sytalioData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // Worked value: h = 1000003 ^ sytalioData.hashCode(), so the hash depends only
                    // on the wrapped fragment.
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

            public static final class UpdateSytalioFragmentsMapper implements b_2<UpdateSytalioFragments> {

                /**
                 * Made once per fragments mapper and used only for type names in
                 * SytalioData.POSSIBLE_TYPES.
                 */
                public final SytalioData.SytalioDataMapper sytalioDataMapper = new SytalioData.SytalioDataMapper();

                public UpdateSytalioFragments a(o_2 reader, String __typename) {

                    // The fragment is only read when the returned type is one it applies to
                    SytalioData sytalioData = null;
                    if (SytalioData.POSSIBLE_TYPES.contains(__typename)) {
                        sytalioData = sytalioDataMapper.a(reader);
                    }
                    // When __typename is not in SytalioData.POSSIBLE_TYPES, sytalioData is still null
                    // at this point.
                    d_2.a(sytalioData, "sytalioData == null");
                    SytalioData finalSytalioData = sytalioData;
                    return new UpdateSytalioFragments(finalSytalioData);
                }
            }
        }
    }
}
