/*
 * Defines the UpdatePumping GraphQL mutation. The constructor or Builder wraps a
 * PumpingDataOptionalInput as the $input variable, c() supplies the document and b() supplies the
 * response mapper. A response is read top-down: UpdatePumpingDataMapper reads the
 * updateNorleRaPumping object, UpdatePumpingMapper reads its __typename and then the fragment, and
 * PumpingFragmentsMapper fills a PumpingData2. The marshaller methods walk the same tree the other
 * way, writing each level into one p_2 writer. Each value class has final fields and caches its
 * toString and hash in volatile fields.
 */
package app.norlera.pumping2;

import app.pumping.input.PumpingDataOptionalInput;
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

public final class UpdatePumpingMutation implements h_2 {
    /**
     * The document declares $input as UpdateNorleRaPumpingInput!, so the name "input" must match
     * the key written by UpdatePumpingVariables and the variableName bound in
     * UpdatePumpingData.FIELDS. The fragment's type condition NorleRaPumping is the same name
     * listed in UpdatePumping.FIELDS[1].
     */
    public static final String OPERATION_DEFINITION = "mutation UpdatePumping($input: UpdateNorleRaPumpingInput!) {\n"
            + "  updateNorleRaPumping(input: $input) {\n"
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

    /**
     * The name returned here must stay equal to the operation name declared in
     * OPERATION_DEFINITION.
     */
    public static final j_2 OPERATION_NAME = new j_2() {
        @Override
        public String name() {
            return "UpdatePumping";
        }
    };

    public final UpdatePumpingVariables variables;

    /**
     * input is required by the document's non-null type, so it is rejected here before the
     * variables are built. The variables are then fixed for the life of the mutation.
     */
    public UpdatePumpingMutation(PumpingDataOptionalInput input) {
        d_2.a(input, "input == null");
        variables = new UpdatePumpingVariables(input);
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
     * Narrows the generic response data. Any i_2.a that is not an UpdatePumpingData throws
     * ClassCastException here.
     */
    @Override
    public Object a(i_2.a data) {
        return (UpdatePumpingData) data;
    }

    /**
     * Each call builds a fresh mapper chain, so no mapper is shared between two responses parsed
     * through this method.
     */
    @Override
    public m_2<UpdatePumpingData> b() {
        return new UpdatePumpingData.UpdatePumpingDataMapper();
    }

    @Override
    public i_2.b_2 d() {
        return variables;
    }

    public static UpdatePumpingMutation.Builder builder() {
        return new UpdatePumpingMutation.Builder();
    }


    /**
     * Value for the updateNorleRaPumping response object: its concrete type name plus the fragment
     * data read under that type.
     */
    public static class UpdatePumping {
        /**
         * Both entries use the response key __typename. FIELDS[0] reads it as a non-null string,
         * and FIELDS[1] reads the same object again under the NorleRaPumping type condition to
         * fill the fragments.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaPumping"))
        };



        public final String __typename;

        public final UpdatePumpingMutation.UpdatePumping.PumpingFragments fragments;

        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * Both arguments are checked for null, which equals and hashCode rely on because they
         * dereference the fields without checks.
         */
        public UpdatePumping(String __typename, UpdatePumpingMutation.UpdatePumping.PumpingFragments fragments) {
            this.__typename = (String) d_2.a(__typename, "__typename == null");
            this.fragments = (UpdatePumpingMutation.UpdatePumping.PumpingFragments) d_2.a(fragments, "fragments == null");
        }

        /**
         * Writes __typename and then the fragment fields into the same writer, so they stay on one
         * flat level as in the response. The writer is cast to b.d.a.i.i.a.b_2, so a p_2 of any
         * other class throws ClassCastException.
         */
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(UpdatePumpingMutation.UpdatePumping.FIELDS[0], UpdatePumping.this.__typename);
                    UpdatePumping.this.fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof UpdatePumpingMutation.UpdatePumping) {
                    UpdatePumpingMutation.UpdatePumping that = (UpdatePumpingMutation.UpdatePumping)o;
                    return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            // The two field hashes are mixed in order, and int overflow simply wraps: if both
            // field hashes were 0 the result would be (1000003 * 1000003) ^ 0, which wraps past
            // Integer.MAX_VALUE. Two threads may both compute it, but they get the same value, and
            // the hash is stored before the volatile flag, so a thread that sees the flag also
            // sees the hash.
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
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

        public static final class UpdatePumpingMapper implements m_2<UpdatePumpingMutation.UpdatePumping> {
            public final UpdatePumpingMutation.UpdatePumping.PumpingFragments.PumpingFragmentsMapper fragmentsMapper = new UpdatePumpingMutation.UpdatePumping.PumpingFragments.PumpingFragmentsMapper();

            public UpdatePumpingMapper() {
            }

            /**
             * The reader is cast to b.d.a.i.n.d_2. __typename is read first, then FIELDS[1] is
             * read with a callback that receives the concrete type as conditionalType and passes
             * it on to the fragments mapper.
             */
            @Override
            public UpdatePumpingMutation.UpdatePumping a(o_2 responseReader) {
                b.d.a.i.n.d_2 reader = (b.d.a.i.n.d_2) responseReader;
                String __typename = reader.c(UpdatePumpingMutation.UpdatePumping.FIELDS[0]);
                UpdatePumpingMutation.UpdatePumping.PumpingFragments fragments = (UpdatePumpingMutation.UpdatePumping.PumpingFragments)reader.a(UpdatePumpingMutation.UpdatePumping.FIELDS[1], new o_2.a() {
                    @Override
                    public UpdatePumpingMutation.UpdatePumping.PumpingFragments a(String conditionalType, o_2 reader) {
                        return UpdatePumpingMapper.this.fragmentsMapper.a(reader, conditionalType);
                    }
                });
                return new UpdatePumpingMutation.UpdatePumping(__typename, fragments);
            }
        }

        /**
         * Holds the PumpingData fragment of the updated object. The constructor rejects a null
         * pumpingData, so equals and hashCode dereference it directly.
         */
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
                    if(o instanceof UpdatePumpingMutation.UpdatePumping.PumpingFragments) {
                        UpdatePumpingMutation.UpdatePumping.PumpingFragments that = (UpdatePumpingMutation.UpdatePumping.PumpingFragments)o;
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

            public static final class PumpingFragmentsMapper implements b_2<UpdatePumpingMutation.UpdatePumping.PumpingFragments> {
                public final PumpingData2.Mapper pumpingDataMapper = new PumpingData2.Mapper();

                public PumpingFragmentsMapper() {
                }

                public UpdatePumpingMutation.UpdatePumping.PumpingFragments a(o_2 reader, String conditionalType) {
                    // The fragment is only read for a matching response type
                    PumpingData2 pumpingData = null;
                    if(PumpingData2.POSSIBLE_TYPES.contains(conditionalType)) {
                        pumpingData = this.pumpingDataMapper.a(reader);
                    }

                    // For a conditionalType outside PumpingData2.POSSIBLE_TYPES, pumpingData is
                    // still null when it reaches this check.
                    d_2.a(pumpingData, "pumpingData == null");
                    return new UpdatePumpingMutation.UpdatePumping.PumpingFragments(pumpingData);
                }
            }
        }
    }

    /**
     * Root data of the mutation response. updateNorleRaPumping is its one field and may be null.
     */
    public static class UpdatePumpingData implements i_2.a {
        /**
         * The argument map binds the field argument "input" to kind Variable with variableName
         * input, so the value comes from $input rather than a literal. The inner map is an
         * anonymous LinkedHashMap subclass filled in its initializer and wrapped read-only.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forObject("updateNorleRaPumping", "updateNorleRaPumping", new b.d.a.e.v.c<String, Object>(1).a("input", Collections.unmodifiableMap(new LinkedHashMap<String, Object>() {{
                    this.put("kind", "Variable");
                    this.put("variableName", "input");
                }})).a(), true, Collections.emptyList())
        };


        public final UpdatePumpingMutation.UpdatePumping updateNorleRaPumping;

        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        /**
         * No null check here: a missing payload is kept as null, and the marshaller, equals and
         * hashCode each test for it.
         */
        public UpdatePumpingData(UpdatePumpingMutation.UpdatePumping updateNorleRaPumping) {
            this.updateNorleRaPumping = updateNorleRaPumping;
        }

        /**
         * Writes FIELDS[0] with the nested marshaller, or null when there is no payload. As above,
         * the writer must be a b.d.a.i.i.a.b_2.
         */
        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(UpdatePumpingMutation.UpdatePumpingData.FIELDS[0], UpdatePumpingData.this.updateNorleRaPumping != null?UpdatePumpingData.this.updateNorleRaPumping.marshaller():null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof UpdatePumpingMutation.UpdatePumpingData) {
                    UpdatePumpingMutation.UpdatePumpingData that = (UpdatePumpingMutation.UpdatePumpingData)o;
                    return this.updateNorleRaPumping == null?that.updateNorleRaPumping == null:this.updateNorleRaPumping.equals(that.updateNorleRaPumping);
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            // With a null payload the hash is 1 * 1000003 ^ 0 = 1000003.
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.updateNorleRaPumping == null?0:this.updateNorleRaPumping.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = "Data{"
                        + "updateNorleRaPumping=" + this.updateNorleRaPumping
                        + "}";
            }

            return this.cachedToString;
        }

        public static final class UpdatePumpingDataMapper implements m_2<UpdatePumpingMutation.UpdatePumpingData> {
            /**
             * One UpdatePumpingMapper per instance, reused for every response this mapper reads.
             */
            public final UpdatePumpingMutation.UpdatePumping.UpdatePumpingMapper createPumpingMapper = new UpdatePumpingMutation.UpdatePumping.UpdatePumpingMapper();

            public UpdatePumpingDataMapper() {
            }

            @Override
            public UpdatePumpingMutation.UpdatePumpingData a(o_2 responseReader) {
                // Reads the updateNorleRaPumping object through the cast reader. The callback runs
                // the nested mapper on that object's own reader.
                UpdatePumpingMutation.UpdatePumping updateNorleRaPumping = (UpdatePumpingMutation.UpdatePumping)((b.d.a.i.n.d_2) responseReader).a(UpdatePumpingMutation.UpdatePumpingData.FIELDS[0], new o_2.d_2() {
                    @Override
                    public UpdatePumpingMutation.UpdatePumping a(o_2 reader) {
                        return UpdatePumpingDataMapper.this.createPumpingMapper.a(reader);
                    }
                });
                return new UpdatePumpingMutation.UpdatePumpingData(updateNorleRaPumping);
            }
        }
    }

    /**
     * Holds the single $input variable. valueMap mirrors the field for b() and is transient, so
     * Java serialization skips it.
     */
    public static final class UpdatePumpingVariables extends i_2.b_2 {
        public final PumpingDataOptionalInput input;
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public UpdatePumpingVariables(PumpingDataOptionalInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        /**
         * Callers get a read-only view that reflects valueMap but cannot change it.
         */
        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public e a() {
            return new e() {
                @Override
                public void a(f_2 writer) {
                    // The input is written through its own marshaller, taken from the field rather
                    // than from valueMap.
                    writer.a("input", UpdatePumpingVariables.this.input.a());
                }
            };
        }
    }

    /**
     * Mutable and reusable. input may stay unset until build(), which applies the same null check
     * as the constructor.
     */
    public static final class Builder {
        public PumpingDataOptionalInput input;

        public Builder() {
        }

        public UpdatePumpingMutation.Builder input(PumpingDataOptionalInput input) {
            this.input = input;
            return this;
        }

        public UpdatePumpingMutation build() {
            d_2.a(this.input, "input == null");
            return new UpdatePumpingMutation(this.input);
        }
    }
}
