/*
 * Describes the AddGrowth GraphQL mutation: c() gives the request text, d() gives the Variables
 * holding the single GrowthInput, and b() gives the DataMapper that turns a response into Data.
 * Reading goes from DataMapper to CreateNorleRaGrowthMapper for the createNorleRaGrowth object,
 * then to FragmentsMapper, which reads GrowthData2 only when the reported type is one of its
 * possible types. Writing runs the other way, from Data's marshaller through CreateNorleRaGrowth's
 * marshaller into GrowthDataMarshaller. Each value class caches its toString and hashCode in
 * volatile fields after the first call, which works because the fields they read are final.
 */
package app.growth;

import app.growth.mutation.fragment.GrowthData2;
import app.growth.mutation.fragment.GrowthDataMarshaller;
import app.growth.mutation.input.GrowthInput;

import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Pairs the query text from c() with its input variable and with the mappers that read the
 * createNorleRaGrowth result.
 */
public final class AddGrowthMutation implements b.d.a.e.h_2 {
    /**
     * One shared instance that name() returns for every mutation object, so it holds no
     * per-request state.
     */
    public static final j_2 OPERATION_NAME = new j_2() {
        @Override public String name() {
            return "AddGrowth";
        }
    };

    /**
     * Built once in the constructor from the input and final, so a mutation object always sends
     * the same variables; a different input needs a new AddGrowthMutation.
     */
    public final Variables variables;

    public AddGrowthMutation(GrowthInput input) {
        b.d.a.e.v.d_2.a(input, "input == null");
          variables = new Variables(input);
          
    }

    @Override
    public String a() {
        return "1fc06354d1d7c75609f686d5291a3c4b72984d8eb577e1a95016f5b675599f44";
    }

    /**
     * The text declares one non-null variable $input of type CreateNorleRaGrowthInput, which has
     * to stay in step with the "input" key in Variables. The fragment asks for __typename plus six
     * fields on NorleRaGrowth.
     */
    @Override
    public String c() {
        return "mutation AddGrowth($input: CreateNorleRaGrowthInput!) {\n"
                + "  createNorleRaGrowth(input: $input) {\n"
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

    @Override public Object a(i_2.a data) {
        return (Data) data;
    }

    /**
     * Returns the same Variables object on every call rather than a new one.
     */
    @Override
    public i_2.b_2 d() {
        return variables;
    }
    
    public static AddGrowthMutationBuilder builder() { return new AddGrowthMutationBuilder(); };
    
    /**
     * Makes a new DataMapper on each call; its only state is the nested mapper created with it.
     */
    @Override public m_2<Data> b() {
        return new Data.DataMapper();
    }
    
    @Override
    public j_2 name() {
        return OPERATION_NAME;
    }

    
    /**
     * Result of createNorleRaGrowth: the reported __typename plus the GrowthData fragment read
     * from that same object.
     */
    public static class CreateNorleRaGrowth {
        /**
         * Order matters here. The mapper and marshaller use index 0 for the __typename string and
         * index 1 for the fragment, which is limited to type NorleRaGrowth.
         */
        public static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaGrowth"))
        };

        /**
         * Cached toString result; null until the first toString call.
         */
        public volatile String $toString;

        /**
         * Meaningful only once $hashCodeMemoized is true; hashCode stores this value before it
         * sets the flag.
         */
        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public final String typename;

        public final Fragments fragments;

        public CreateNorleRaGrowth(String typename, Fragments fragments) {
            b.d.a.e.v.d_2.a(typename, "__typename == null");
            this.typename = typename;
            b.d.a.e.v.d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Writes __typename and then the fragment fields into the same writer, in the order
         * CreateNorleRaGrowthMapper reads them. Each call returns a new anonymous marshaller.
         */
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    writer.a(RESPONSE_FIELDS[0], CreateNorleRaGrowth.this.typename);

                    CreateNorleRaGrowth.this.fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public String toString() {
            // Built once from the final fields and then reused; concurrent first calls may each
            // build and store it.
            if (this.$toString == null) {
                this.$toString = new StringBuilder("CreateNorleRaGrowth{")
                        .append("__typename=").append(this.typename).append(", ")
                        .append("fragments=").append(this.fragments)
                        .append("}")
                        .toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateNorleRaGrowth) {
                CreateNorleRaGrowth that = (CreateNorleRaGrowth) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes both fields with the multiplier 1000003, as h = ((1000003 ^
            // typename.hashCode()) * 1000003) ^ fragments.hashCode(), with int overflow wrapping.
            // Because $hashCode is written before the volatile flag, a thread that sees the flag
            // true also sees the stored value.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds the fragments spread on createNorleRaGrowth, which here is only GrowthData.
         */
        public static class Fragments {
            public volatile String $toString;
            public volatile int $hashCode;
            public volatile boolean $hashCodeMemoized;
            public final GrowthData2 growthData;

            public Fragments(GrowthData2 growthData) {
                b.d.a.e.v.d_2.a(growthData, "growthData == null");
                this.growthData = growthData;
            }

            public n_2 marshaller() {
                return new n_2() {
                    @Override
                    public void a(p_2 writer) {
                        final GrowthData2 growthData = Fragments.this.growthData;
                        if (growthData != null) {
                            new GrowthDataMarshaller(growthData).a(writer);
                        }
                    }
                };
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = new StringBuilder("Fragments{")
                            .append("growthData=")
                            .append(this.growthData)
                            .append("}")
                            .toString();
                }
                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.growthData.equals(that.growthData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Same scheme with one field, so the result is 1000003 ^ growthData.hashCode().
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.growthData.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Builds Fragments from a reader plus the type name that the enclosing mapper's
             * callback passes in.
             */
            public static final class FragmentsMapper implements b.d.a.e.b_2<Fragments> {
                public final GrowthData2.Mapper growthDataFieldMapper = new GrowthData2.Mapper();

                public Fragments a(o_2 reader, String conditionalType) {
                    GrowthData2 growthData = null;
                    // the fragment is only read for the types it applies to
                    if (GrowthData2.POSSIBLE_TYPES.contains(conditionalType)) {
                        growthData = this.growthDataFieldMapper.a(reader);
                    }
                    // When conditionalType is not in GrowthData2.POSSIBLE_TYPES, growthData is
                    // still null at this point.
                    b.d.a.e.v.d_2.a(growthData, "growthData == null");
                    return new Fragments(growthData);
                }
            }
        }

        /**
         * Reads the typename first and then reads the fragment field through a callback that
         * forwards the conditional type to FragmentsMapper.
         */
        public static final class CreateNorleRaGrowthMapper implements m_2<CreateNorleRaGrowth> {
            public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public CreateNorleRaGrowth a(o_2 reader) {
                final String typename = reader.c(RESPONSE_FIELDS[0]);
                // The cast holds because the callback returns only what FragmentsMapper.a returns,
                // which is a Fragments.
                final Fragments fragments = (Fragments) reader.a(RESPONSE_FIELDS[1], new o_2.a() {
                    @Override
                    public Object a(String conditionalType, o_2 reader) {
                        return CreateNorleRaGrowthMapper.this.fragmentsFieldMapper.a(reader, conditionalType);
                    }
                });
                return new CreateNorleRaGrowth(typename, fragments);
            }
        }
    }

    /**
     * Fluent builder. input stays null until setInput is called, and build hands it straight to
     * the constructor.
     */
    public static final class AddGrowthMutationBuilder {
        public GrowthInput input;

        public AddGrowthMutationBuilder(){ }

        public AddGrowthMutationBuilder setInput(GrowthInput input){
            this.input=input;
            return this;
        }

        /**
         * Each call makes a new mutation from the current input, so one builder can produce
         * several mutations.
         */
        public AddGrowthMutation build(){

            b.d.a.e.v.d_2.a(input, "input == null");
            return new AddGrowthMutation(input);
        }
    }

    /**
     * Top-level response wrapping the createNorleRaGrowth object. The true passed to
     * ResponseField.forObject marks that field optional, so the object may be null.
     */
    public static class Data implements i_2.a {
        /**
         * createNorleRaGrowth takes one argument, input, bound to the variable named "input".
         * Renaming it means changing this map, the query text and Variables together.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forObject("createNorleRaGrowth", "createNorleRaGrowth",
                        new b.d.a.e.v.c(1)
                                .a("input", new b.d.a.e.v.c(2)
                                        .a("kind", "Variable")
                                        .a("variableName", "input")
                                        .a())
                                .a(), true, Collections.emptyList())
        };

        /**
         * May be null; equals, hashCode and the marshaller each handle that case.
         */
        public final CreateNorleRaGrowth createNorleRaGrowth;

        public Data(CreateNorleRaGrowth createNorleRaGrowth) {
            this.createNorleRaGrowth = createNorleRaGrowth;
        }

        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    // When the object is absent, null goes to the writer in place of a nested
                    // marshaller.
                    writer.a($responseFields[0], Data.this.createNorleRaGrowth != null ? Data.this.createNorleRaGrowth.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = new StringBuilder("Data{")
                        .append("createNorleRaGrowth=").append(this.createNorleRaGrowth)
                        .append("}")
                        .toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects whose createNorleRaGrowth is null count as equal.
                return ((this.createNorleRaGrowth == null) ? (that.createNorleRaGrowth == null) : this.createNorleRaGrowth.equals(that.createNorleRaGrowth));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With a null field h = 1000003 ^ 0 = 1000003, so every empty Data hashes to 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (createNorleRaGrowth == null) ? 0 : createNorleRaGrowth.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        /**
         * Entry point for reading a response; b() creates one for each call.
         */
        public static final class DataMapper implements m_2<Data> {
            public final CreateNorleRaGrowth.CreateNorleRaGrowthMapper createNorleRaGrowthFieldMapper = new CreateNorleRaGrowth.CreateNorleRaGrowthMapper();

            @Override
            public Data a(o_2 reader) {
                // The nested object is read through a callback that runs
                // CreateNorleRaGrowthMapper on the nested reader.
                final CreateNorleRaGrowth createNorleRaGrowth = (CreateNorleRaGrowth) reader.a($responseFields[0], new o_2.d_2() {
                    @Override
                    public Object a(o_2 reader) {
                        return createNorleRaGrowthFieldMapper.a(reader);
                    }
                });
                return new Data(createNorleRaGrowth);
            }
        }
    }

    /**
     * Carries the single input variable both as a map for b() and as a writer for a().
     */
    public static final class Variables extends i_2.b_2 {
        public final GrowthInput input;

        /**
         * LinkedHashMap keeps insertion order. transient keeps this map out of Java serialization
         * while the input field itself is still serialized.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(GrowthInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        /**
         * Callers get a read-only view, so they cannot add or remove entries, and the map is not
         * changed after the constructor.
         */
        @Override public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes input under the key "input" by nesting the writer object from GrowthInput.a(), so
         * only the fields that object writes are sent.
         */
        @Override public b.d.a.e.e a() {
            return new b.d.a.e.e() {
                @Override
                public void a(b.d.a.e.f_2 writer) {
                    writer.a("input", input.a());
                }
            };
        }
    }

}
