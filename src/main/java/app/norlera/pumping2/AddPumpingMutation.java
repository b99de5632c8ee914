/*
 * Describes one GraphQL mutation as an h_2. OPERATION_DEFINITION holds the operation text with its
 * PumpingData fragment, OPERATION_NAME supplies "AddPumping", and AddPumpingVariables carries the
 * single PumpingDataInput under the key "input". A response is mapped by the mapper returned from
 * b(). AddPumpingDataMapper reads the createNorleRaPumping object, CreatePumpingMapper reads that
 * object's __typename and fragment, and PumpingFragmentsMapper builds a PumpingData2 only for a
 * conditional type listed in PumpingData2.POSSIBLE_TYPES. The marshaller() methods walk the same
 * tree in the other direction, and each value class caches its hash code and string after first
 * use.
 */
package app.norlera.pumping2;

import app.pumping.input.PumpingDataInput;
import app.pumping.model.PumpingData2;
import app.pumping.model.PumpingDataMarshaller;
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
import b.d.a.e.v.d_2;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AddPumpingMutation implements h_2 {
    /**
     * The names in this text (createNorleRaPumping, __typename and the type condition
     * NorleRaPumping) match those in the FIELDS arrays below. Renaming one side alone would make
     * the mappers look for fields that the operation does not request.
     */
    public static final String OPERATION_DEFINITION = "mutation AddPumping($input: CreateNorleRaPumpingInput!) {\n"
            + "  createNorleRaPumping(input: $input) {\n"
            + "    __typename\n"
            + "    ...PumpingData\n"
            + "  }\n"
            + "}\n"
            + "fragment PumpingData on NorleRaPumping {\n"
            + "  __typename\n"
            + "  epochValue\n"
            + "  userId\n"
            + "  notes\n"
            + "  leftQuantity\n"
            + "  rightQuantity\n"
            + "  totalTime\n"
            + "}";

    public static final j_2 OPERATION_NAME = new j_2() {
        @Override
        public String name() {
            return "AddPumping";
        }
    };

    public final AddPumpingVariables variables;

    /**
     * The input is passed with its message to d_2.a before it is wrapped in AddPumpingVariables,
     * which is the object d() returns.
     */
    public AddPumpingMutation(PumpingDataInput input) {
        d_2.a(input, "input == null");
        variables = new AddPumpingVariables(input);
    }

    @Override
    public String a() {
        return "";
    }

    @Override
    public String c() {
        return OPERATION_DEFINITION;
    }

    @Override
    public j_2 name() {
        return OPERATION_NAME;
    }

    /**
     * The response data is returned as received but cast to AddPumpingData, so a data object of
     * any other i_2.a type throws ClassCastException here.
     */
    @Override
    public Object a(i_2.a data) {
        return (AddPumpingData) data;
    }

    @Override
    public m_2<AddPumpingData> b() {
        return new AddPumpingData.AddPumpingDataMapper();
    }

    @Override
    public i_2.b_2 d() {
        return variables;
    }

    public static AddPumpingMutation.Builder builder() {
        return new AddPumpingMutation.Builder();
    }


    public static class CreatePumping {
        /**
         * FIELDS[0] is the non-optional __typename string, and FIELDS[1] is a fragment field
         * limited to the NorleRaPumping type. The mapper and the marshaller use these entries by
         * index, so their order matters.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaPumping"))
        };



        public final String __typename;

        public final AddPumpingMutation.CreatePumping.PumpingFragments fragments;

        /**
         * These volatile fields memoise toString and hashCode. They are filled on first call and
         * never cleared, which holds because __typename and fragments are final.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        public CreatePumping(String __typename, AddPumpingMutation.CreatePumping.PumpingFragments fragments) {
            this.__typename = (String) d_2.a(__typename, "__typename == null");
            this.fragments = (AddPumpingMutation.CreatePumping.PumpingFragments) d_2.a(fragments, "fragments == null");
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(AddPumpingMutation.CreatePumping.FIELDS[0], CreatePumping.this.__typename);
                    // The typename goes to the writer before the fragment's own fields, in FIELDS
                    // order.
                    CreatePumping.this.fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof AddPumpingMutation.CreatePumping) {
                    AddPumpingMutation.CreatePumping that = (AddPumpingMutation.CreatePumping)o;
                    return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            // The hash is built once. h starts at 1, and for each field it is multiplied by
            // 1000003 and then XORed with that field's hash. For a typename hash t and a fragments
            // hash f, the result is ((1000003 ^ t) * 1000003) ^ f, with int overflow wrapping.
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                // The hash is stored before the volatile flag is set, so a thread that sees
                // hashCodeComputed as true also sees the stored value. Threads that race past the
                // check recompute it from the same final fields.
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = "CreateNorleRaPumping{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public static final class CreatePumpingMapper implements m_2<AddPumpingMutation.CreatePumping> {
            public final AddPumpingMutation.CreatePumping.PumpingFragments.PumpingFragmentsMapper fragmentsMapper = new AddPumpingMutation.CreatePumping.PumpingFragments.PumpingFragmentsMapper();

            public CreatePumpingMapper() {
            }

            @Override
            public AddPumpingMutation.CreatePumping a(o_2 responseReader) {
                b.d.a.i.n.d_2 reader = (b.d.a.i.n.d_2) responseReader;
                String __typename = reader.c(AddPumpingMutation.CreatePumping.FIELDS[0]);
                // reader.a is given FIELDS[1] and a callback that receives the conditional type
                // name. The callback passes that name on so that PumpingFragmentsMapper can decide
                // whether the fragment applies.
                AddPumpingMutation.CreatePumping.PumpingFragments fragments = (AddPumpingMutation.CreatePumping.PumpingFragments)reader.a(AddPumpingMutation.CreatePumping.FIELDS[1], new o_2.a() {
                    @Override
                    public AddPumpingMutation.CreatePumping.PumpingFragments a(String conditionalType, o_2 reader) {
                        return CreatePumpingMapper.this.fragmentsMapper.a(reader, conditionalType);
                    }
                });
                return new AddPumpingMutation.CreatePumping(__typename, fragments);
            }
        }

        public static class PumpingFragments {
            public final PumpingData2 pumpingData;

            public volatile String cachedToString;
            public volatile int cachedHashCode;
            public volatile boolean hashCodeComputed;

            public PumpingFragments(PumpingData2 pumpingData) {
                this.pumpingData = (PumpingData2) d_2.a(pumpingData, "pumpingData == null");
            }

            public n_2 marshaller() {
                return new n_2() {
                    @Override
                    public void a(p_2 writer) {
                        if(PumpingFragments.this.pumpingData != null) {
                            (new PumpingDataMarshaller(PumpingFragments.this.pumpingData)).a(writer);
                        }

                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if(o == this) {
                    return true;
                } else {
                    if(o instanceof AddPumpingMutation.CreatePumping.PumpingFragments) {
                        AddPumpingMutation.CreatePumping.PumpingFragments that = (AddPumpingMutation.CreatePumping.PumpingFragments)o;
                        return this.pumpingData.equals(that.pumpingData);
                    }

                    return false;
                }
            }

            @Override
            public int hashCode() {
                if(!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.pumpingData.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if(this.cachedToString == null) {
                    this.cachedToString = "Fragments{pumpingData=" + this.pumpingData + "}";
                }

                return this.cachedToString;
            }

            public static final class PumpingFragmentsMapper implements b_2<AddPumpingMutation.CreatePumping.PumpingFragments> {
                public final PumpingData2.Mapper pumpingDataMapper = new PumpingData2.Mapper();

                public PumpingFragmentsMapper() {
                }

                /**
                 * If conditionalType is not in PumpingData2.POSSIBLE_TYPES, pumpingData stays null
                 * and is handed to d_2.a with the message "pumpingData == null" before the
                 * PumpingFragments constructor sees it.
                 */
                public AddPumpingMutation.CreatePumping.PumpingFragments a(o_2 reader, String conditionalType) {
                    // The fragment is only read for a matching response type
                    PumpingData2 pumpingData = null;
                    if(PumpingData2.POSSIBLE_TYPES.contains(conditionalType)) {
                        pumpingData = this.pumpingDataMapper.a(reader);
                    }

                    d_2.a(pumpingData, "pumpingData == null");
                    return new AddPumpingMutation.CreatePumping.PumpingFragments(pumpingData);
                }
            }
        }
    }

    public static class AddPumpingData implements i_2.a {
        /**
         * The single field is the optional createNorleRaPumping object. Its argument map binds
         * input to the variable named input (kind Variable, variableName input), matching $input
         * in the operation text.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forObject("createNorleRaPumping", "createNorleRaPumping", new b.d.a.e.v.c<String, Object>(1).a("input", Collections.unmodifiableMap(new LinkedHashMap<String, Object>() {{
                    this.put("kind", "Variable");
                    this.put("variableName", "input");
                }})).a(), true, Collections.emptyList())
        };


        public final AddPumpingMutation.CreatePumping createNorleRaPumping;

        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * No check is made here: createNorleRaPumping may be null, and equals, hashCode, toString
         * and the marshaller all branch on that case.
         */
        public AddPumpingData(AddPumpingMutation.CreatePumping createNorleRaPumping) {
            this.createNorleRaPumping = createNorleRaPumping;
        }

        @Override
        public n_2 a() {
            // When createNorleRaPumping is null, the writer receives null in place of a nested
            // marshaller.
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(AddPumpingMutation.AddPumpingData.FIELDS[0], AddPumpingData.this.createNorleRaPumping != null?AddPumpingData.this.createNorleRaPumping.marshaller():null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof AddPumpingMutation.AddPumpingData) {
                    AddPumpingMutation.AddPumpingData that = (AddPumpingMutation.AddPumpingData)o;
                    return this.createNorleRaPumping == null?that.createNorleRaPumping == null:this.createNorleRaPumping.equals(that.createNorleRaPumping);
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            // With a null createNorleRaPumping the hash is (1 * 1000003) ^ 0 = 1000003.
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.createNorleRaPumping == null?0:this.createNorleRaPumping.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = "Data{"
                        + "createNorleRaPumping=" + this.createNorleRaPumping
                        + "}";
            }

            return this.cachedToString;
        }

        public static final class AddPumpingDataMapper implements m_2<AddPumpingMutation.AddPumpingData> {
            public final AddPumpingMutation.CreatePumping.CreatePumpingMapper createPumpingMapper = new AddPumpingMutation.CreatePumping.CreatePumpingMapper();

            public AddPumpingDataMapper() {
            }

            @Override
            public AddPumpingMutation.AddPumpingData a(o_2 responseReader) {
                // The callback given with FIELDS[0] maps the nested object through the shared
                // CreatePumpingMapper. The cast lets a null result through, and AddPumpingData
                // accepts null.
                AddPumpingMutation.CreatePumping createNorleRaPumping = (AddPumpingMutation.CreatePumping)((b.d.a.i.n.d_2) responseReader).a(AddPumpingMutation.AddPumpingData.FIELDS[0], new o_2.d_2() {
                    @Override
                    public AddPumpingMutation.CreatePumping a(o_2 reader) {
                        return AddPumpingDataMapper.this.createPumpingMapper.a(reader);
                    }
                });
                return new AddPumpingMutation.AddPumpingData(createNorleRaPumping);
            }
        }
    }

    public static final class AddPumpingVariables extends i_2.b_2 {
        public final PumpingDataInput input;
        /**
         * valueMap is transient, so Java serialization leaves it out; b() exposes it only through
         * an unmodifiable view.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public AddPumpingVariables(PumpingDataInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public e a() {
            return new e() {
                @Override
                public void a(f_2 writer) {
                    // The nested input reaches the writer as the result of input.a(), not as the
                    // raw object held in valueMap.
                    writer.a("input", AddPumpingVariables.this.input.a());
                }
            };
        }
    }

    public static final class Builder {
        public PumpingDataInput input;

        public Builder() {
        }

        public AddPumpingMutation.Builder input(PumpingDataInput input) {
            this.input = input;
            return this;
        }

        /**
         * build passes the input to d_2.a with its message and then to the constructor, which
         * makes the same call, so the input goes through it twice.
         */
        public AddPumpingMutation build() {
            d_2.a(this.input, "input == null");
            return new AddPumpingMutation(this.input);
        }
    }
}
