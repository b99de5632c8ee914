/*
 * Builds the DeleteGrowth GraphQL mutation around one GrowthKeyInput and turns its response back
 * into typed objects. The input is fixed at construction, either directly or through
 * DeleteGrowthBuilder, and is stored in DeleteGrowthVariables, which exposes it both as an ordered
 * map and through a writer callback. On the response side, DeleteGrowthDataMapper reads the
 * deleteNorleRaGrowth object and hands it to DeletedGrowthMapper, which reads __typename first and
 * then the GrowthData fragment through Fragments.Mapper. Each data class has a marshaller that
 * writes the same fields back out in the order its FIELDS array declares, and it caches its
 * hashCode and toString after the first call.
 */
package app.growth;

import app.growth.mutation.fragment.GrowthData2;
import app.growth.mutation.fragment.GrowthDataMarshaller;
import app.growth.mutation.input.GrowthKeyInput;
import b.d.a.e.h_2;
import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeleteGrowthMutation implements h_2 {
    /**
     * A single shared instance, so every DeleteGrowthMutation reports the same operation name
     * through name().
     */
    public static final j_2 operationName = new j_2() {
        @Override
        public String name() {
            return "DeleteGrowth";
        }
    };

    public final DeleteGrowthMutation.DeleteGrowthVariables variables;

    public DeleteGrowthMutation(GrowthKeyInput input) {
        // input goes through d_2.a with the message "input == null" before any variables are
        // built, and the builder makes the same call, so both ways of creating the mutation apply
        // it.
        d_2.a(input, "input == null");
        variables = new DeleteGrowthMutation.DeleteGrowthVariables(input);
    }

    @Override
    public String a() {
        return "";
    }

    // GraphQL document of this operation.
    @Override
    public String c() {
        // __typename is selected both on the mutation field and inside the fragment, because
        // DeletedGrowth's first FIELDS entry reads it and its second entry uses it to decide
        // whether the GrowthData fragment applies.
        return "mutation DeleteGrowth($input: DeleteNorleRaGrowthInput!) {\n"
                + "  deleteNorleRaGrowth(input: $input) {\n"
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
    public i_2.b_2 d() {
        // Returns the one DeleteGrowthVariables made in the constructor, so repeated calls share
        // the same valueMap.
        return variables;
    }

    @Override
    public m_2<DeleteGrowthMutation.DeleteGrowthData> b() {
        // Each call makes a fresh mapper, and that mapper owns its own nested DeletedGrowthMapper
        // and Fragments.Mapper.
        return new DeleteGrowthMutation.DeleteGrowthData.DeleteGrowthDataMapper();
    }

    @Override
    public Object a(i_2.a data) {
        // This only casts, so a data object of any other i_2.a type fails here with
        // ClassCastException.
        return (DeleteGrowthMutation.DeleteGrowthData) data;
    }

    @Override
    public j_2 name() {
        return operationName;
    }

    public static DeleteGrowthMutation.DeleteGrowthBuilder builder() {
        return new DeleteGrowthMutation.DeleteGrowthBuilder();
    }

    /**
     * A mutable holder whose input may be set any number of times, with the last value kept; it is
     * checked only when build() runs.
     */
    public static final class DeleteGrowthBuilder {
        public GrowthKeyInput input;

        public DeleteGrowthMutation.DeleteGrowthBuilder setInput(GrowthKeyInput input) {
            this.input = input;
            return this;
        }

        public DeleteGrowthMutation build() {
            d_2.a(input, "input == null");
            return new DeleteGrowthMutation(input);
        }
    }

    /**
     * Holds the single mutation variable in two forms: the field that the writer in a() uses and
     * the map that b() returns.
     */
    public static final class DeleteGrowthVariables extends i_2.b_2 {
        public final GrowthKeyInput input;

        /**
         * Insertion-ordered, so b() lists keys in the order they were put; transient keeps the map
         * out of Java serialization of this object.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public DeleteGrowthVariables(GrowthKeyInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public b.d.a.e.e a() {
            return new b.d.a.e.e() {
                @Override
                public void a(b.d.a.e.f_2 writer) {
                    // Writes the value produced by the input's own a() under the same "input" key
                    // that the map and the GraphQL variable $input use.
                    writer.a("input", DeleteGrowthMutation.DeleteGrowthVariables.this.input.a());
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // A read-only view over valueMap, so callers cannot add or remove variables through
            // it.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class DeleteGrowthData implements i_2.a {
        /**
         * The response name and the schema name are both deleteNorleRaGrowth, and its input
         * argument is bound to the operation variable named input. The field is optional, so the
         * response may hold null here, and it has no conditions.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forObject("deleteNorleRaGrowth", "deleteNorleRaGrowth",
                        new b.d.a.e.v.c<String, Object>(1).a("input", new b.d.a.e.v.c<String, Object>(2)
                                .a("kind", "Variable").a("variableName", "input").a()).a(),
                        true, Collections.emptyList())
        };

        public final DeleteGrowthMutation.DeletedGrowth deleteNorleRaGrowth;

        /**
         * Filled on the first toString call; volatile makes a value written by one thread visible
         * to the others.
         */
        public volatile String $toString;

        public volatile int $hashCode;

        /**
         * Set after $hashCode is stored, so a thread that reads true through this volatile flag
         * also sees the stored hash.
         */
        public volatile boolean $hashCodeMemoized;

        public DeleteGrowthData(DeleteGrowthMutation.DeletedGrowth deleteNorleRaGrowth) {
            this.deleteNorleRaGrowth = deleteNorleRaGrowth;
        }

        @Override
        public n_2 a() {
            // Writes FIELDS[0] with the nested marshaller, or with null when deleteNorleRaGrowth
            // is null, so a null response object is written back as null.
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(DeleteGrowthMutation.DeleteGrowthData.FIELDS[0], DeleteGrowthMutation.DeleteGrowthData.this.deleteNorleRaGrowth != null ? DeleteGrowthMutation.DeleteGrowthData.this.deleteNorleRaGrowth.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DeleteGrowthMutation.DeleteGrowthData) {
                DeleteGrowthMutation.DeleteGrowthData that = (DeleteGrowthMutation.DeleteGrowthData) o;
                // The comparison is null-aware because the field is optional and the constructor
                // accepts null.
                return this.deleteNorleRaGrowth == null ? that.deleteNorleRaGrowth == null : this.deleteNorleRaGrowth.equals(that.deleteNorleRaGrowth);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With a null field the result is 1 * 1000003 ^ 0 = 1000003; otherwise it is
                // 1000003 XOR the nested hash. The value is cached and never recomputed, which
                // relies on the field being final.
                this.$hashCode = 1 * 1000003 ^ (this.deleteNorleRaGrowth == null ? 0 : this.deleteNorleRaGrowth.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{deleteNorleRaGrowth=" + this.deleteNorleRaGrowth + "}";
            }
            return this.$toString;
        }

        public static final class DeleteGrowthDataMapper implements m_2<DeleteGrowthMutation.DeleteGrowthData> {
            /**
             * Created once per data mapper and reused for every response that mapper reads.
             */
            public final DeleteGrowthMutation.DeletedGrowth.DeletedGrowthMapper deletedGrowthMapper = new DeleteGrowthMutation.DeletedGrowth.DeletedGrowthMapper();

            @Override
            public DeleteGrowthMutation.DeleteGrowthData a(o_2 reader) {
                ResponseField responseField = FIELDS[0];
                // The callback given with FIELDS[0] passes the nested reader to
                // deletedGrowthMapper. Its result is cast to DeletedGrowth and becomes the only
                // field of the data object.
                return new DeleteGrowthMutation.DeleteGrowthData((DeleteGrowthMutation.DeletedGrowth) ((b.d.a.i.n.d_2) reader).a(responseField, new o_2.d_2() {
                    @Override
                    public Object a(o_2 reader) {
                        return deletedGrowthMapper.a(reader);
                    }
                }));
            }
        }
    }

    public static class DeletedGrowth {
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

        public final DeleteGrowthMutation.DeletedGrowth.Fragments fragments;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public DeletedGrowth(String typename, DeleteGrowthMutation.DeletedGrowth.Fragments fragments) {
            // typename and fragments each go through d_2.a before assignment, and equals and
            // hashCode below call methods on both without null checks.
            d_2.a(typename, "__typename == null");
            this.typename = typename;
            d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(DeleteGrowthMutation.DeletedGrowth.FIELDS[0], DeleteGrowthMutation.DeletedGrowth.this.typename);
                    // The typename is written before the fragment fields, the same order in which
                    // DeletedGrowthMapper reads them.
                    DeleteGrowthMutation.DeletedGrowth.this.fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DeleteGrowthMutation.DeletedGrowth) {
                DeleteGrowthMutation.DeletedGrowth that = (DeleteGrowthMutation.DeletedGrowth) o;
                return this.typename.equals(that.typename) && this.fragments
                        .equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Java applies * before ^, so this is ((1000003 ^ typenameHash) * 1000003) ^
                // fragmentsHash, wrapping on int overflow. For example, hashes 0 and 0 give
                // 1000003 * 1000003 = 1000006000009, which wraps to -721379959.
                this.$hashCode = (1 * 1000003 ^ this.typename
                        .hashCode()) * 1000003 ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // The text uses the schema type name DeleteNorleRaGrowth, not the class name.
                this.$toString = "DeleteNorleRaGrowth{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public static final class DeletedGrowthMapper implements m_2<DeleteGrowthMutation.DeletedGrowth> {
            public final DeleteGrowthMutation.DeletedGrowth.Fragments.Mapper fragmentsFieldMapper = new DeleteGrowthMutation.DeletedGrowth.Fragments.Mapper();

            @Override
            public DeleteGrowthMutation.DeletedGrowth a(o_2 reader) {
                // typename is read first and FIELDS[1] second. The fragment callback receives a
                // conditionalType string from the reader and passes it, with the same reader, to
                // Fragments.Mapper.
                ResponseField responseField = FIELDS[0];
                b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
                String typename = responseReader.c(responseField);
                DeleteGrowthMutation.DeletedGrowth.Fragments fragments = (DeleteGrowthMutation.DeletedGrowth.Fragments) responseReader.a(FIELDS[1], new o_2.a() {
                    @Override
                    public Object a(String conditionalType, o_2 reader) {
                        return fragmentsFieldMapper.a(reader, conditionalType);
                    }
                });
                return new DeleteGrowthMutation.DeletedGrowth(typename, fragments);
            }
        }

        /**
         * Wraps the single GrowthData fragment that is parsed from the same response object as the
         * enclosing DeletedGrowth.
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
                        GrowthData2 growthData = DeleteGrowthMutation.DeletedGrowth.Fragments.this.growthData;
                        if (growthData != null) {
                            // Fragment fields go through GrowthDataMarshaller into the same writer
                            // as the parent's typename, not into a nested object.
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
                if (o instanceof DeleteGrowthMutation.DeletedGrowth.Fragments) {
                    DeleteGrowthMutation.DeletedGrowth.Fragments that = (DeleteGrowthMutation.DeletedGrowth.Fragments) o;
                    return this.growthData.equals(that.growthData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // 1000003 XOR the fragment's hash, cached after the first call like the outer
                    // classes.
                    this.$hashCode = 1 * 1000003 ^ this.growthData.hashCode();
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

            public static final class Mapper implements b.d.a.e.b_2<DeleteGrowthMutation.DeletedGrowth.Fragments> {
                public final GrowthData2.Mapper growthDataFieldMapper = new GrowthData2.Mapper();

                public DeleteGrowthMutation.DeletedGrowth.Fragments a(o_2 reader, String conditionalType) {
                    GrowthData2 growthData = null;
                    // growthData is read only when conditionalType is one of
                    // GrowthData2.POSSIBLE_TYPES; for any other type it stays null and reaches the
                    // d_2.a call with the message "growthData == null".
                    if (GrowthData2.POSSIBLE_TYPES.contains(conditionalType)) {
                        growthData = this.growthDataFieldMapper.a(reader);
                    }
                    d_2.a(growthData, "growthData == null");
                    return new DeleteGrowthMutation.DeletedGrowth.Fragments(growthData);
                }
            }
        }
    }
}
