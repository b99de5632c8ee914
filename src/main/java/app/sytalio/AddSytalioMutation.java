/*
 * Defines the AddSytalio GraphQL mutation. It holds one SytalioInput as its variable, supplies the
 * query text, and maps the response into nested Data, CreateSytalioPayload and Fragments objects.
 * Data.Mapper reads the mutation field and hands its object reader to CreateSytalioPayload.Mapper,
 * which reads __typename and passes the fragment reader on to Fragments.Mapper to build a
 * SytalioData. Writing runs in reverse: Data's marshaller calls the payload's, which writes
 * __typename and then lets SytalioDataMarshaller write the fragment fields into the same writer.
 * Each response class caches its hashCode and toString in volatile fields.
 */
package app.sytalio;

import app.norlera.sytalio.SytalioData;
import app.norlera.sytalio.SytalioDataMarshaller;
import app.norlera.input.SytalioInput;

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

public final class AddSytalioMutation implements h_2 {
    /**
     * One shared constant is returned by name() for every instance, and its text matches the
     * operation name in the query string from c().
     */
    public static final j_2 OPERATION_NAME = new j_2() {
        @Override
        public String name() {
            return "AddSytalio";
        }
    };
    /**
     * Built once by the constructor, and d() returns this same object.
     */
    public final Variables variables;

    public static class CreateSytalioPayload {
        /**
         * FIELDS[0] is the plain __typename that the Mapper and marshaller use. FIELDS[1] is the
         * fragment entry, limited to the listed type name, and its reader goes to
         * Fragments.Mapper. Both entries share one response name, so their index, not their name,
         * tells them apart.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"NorleRaSytalio"}))};
        // Lazily computed toString/hashCode results
        public volatile String toStringValue;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public final Fragments fragments;
        public final String typename;

        public static final class Mapper implements m_2<CreateSytalioPayload> {
            /**
             * Created once per payload Mapper and reused for every fragment that Mapper reads.
             */
            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public CreateSytalioPayload a(o_2 reader) {
                // The fragment callback receives a string and a nested reader. Its result is cast
                // to Fragments, so it must return one or be null.
                return new CreateSytalioPayload(((b.d.a.i.n.d_2) reader).c(CreateSytalioPayload.FIELDS[0]), (Fragments) ((b.d.a.i.n.d_2) reader).a(CreateSytalioPayload.FIELDS[1], new o_2.a() {
                    @Override
                    public Object a(String str, o_2 fragmentReader) {
                        return Mapper.this.fragmentsMapper.a(fragmentReader, str);
                    }
                }));
            }
        }

        public static class Fragments {
            public volatile String toStringValue;
            public volatile int hashCodeValue;
            public volatile boolean hashCodeMemoized;
            public final SytalioData sytalioData;

            public static final class Mapper implements b.d.a.e.b_2<Fragments> {
                public final SytalioData.SytalioDataMapper sytalioDataMapper = new SytalioData.SytalioDataMapper();

                public Fragments a(o_2 reader, String str) {
                    // When the string is not in SytalioData.POSSIBLE_TYPES, no mapping is tried
                    // and null goes to the check on the next line.
                    SytalioData sytalioData = SytalioData.POSSIBLE_TYPES.contains(str) ? this.sytalioDataMapper.a(reader) : null;
                    d_2.a(sytalioData, "sytalioData == null");
                    return new Fragments(sytalioData);
                }
            }

            public Fragments(SytalioData sytalioData) {
                d_2.a(sytalioData, "sytalioData == null");
                this.sytalioData = sytalioData;
            }

            public n_2 marshaller() {
                return new n_2() {
                    @Override
                    public void a(p_2 writer) {
                        // Writes nothing when sytalioData is null. Otherwise SytalioDataMarshaller
                        // writes into the writer passed in, not a separate one.
                        if (Fragments.this.sytalioData != null) {
                            new SytalioDataMarshaller(Fragments.this.sytalioData).a(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    // Dereferences sytalioData directly, relying on the value the constructor
                    // received.
                    return this.sytalioData.equals(((Fragments) obj).sytalioData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    // With a single field, the hash is 1000003 ^ sytalioData.hashCode(). For a
                    // sytalioData hashing to 1, that gives 1000002.
                    this.hashCodeValue = 1000003 ^ this.sytalioData.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.hashCodeValue;
            }

            @Override
            public String toString() {
                if (this.toStringValue == null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Fragments{sytalioData=");
                    stringBuilder.append(this.sytalioData);
                    stringBuilder.append("}");
                    this.toStringValue = stringBuilder.toString();
                }
                return this.toStringValue;
            }
        }

        public CreateSytalioPayload(String typename, Fragments fragments) {
            d_2.a(typename, "__typename == null");
            this.typename = typename;
            d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(CreateSytalioPayload.FIELDS[0], CreateSytalioPayload.this.typename);
                    // The same writer is passed on, so the fragment's fields follow __typename in
                    // one object.
                    CreateSytalioPayload.this.fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof CreateSytalioPayload) {
                CreateSytalioPayload createSytalioPayload = (CreateSytalioPayload) obj;
                if (!this.typename.equals(createSytalioPayload.typename) || !this.fragments.equals(createSytalioPayload.fragments)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Same fold as elsewhere: (typename.hashCode() ^ 1000003) * 1000003, then XOR with
                // the fragments hash, in the order equals compares them.
                this.hashCodeValue = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        @Override
        public String toString() {
            if (this.toStringValue == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("CreateNorleRaSytalio{__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append(", fragments=");
                stringBuilder.append(this.fragments);
                stringBuilder.append("}");
                this.toStringValue = stringBuilder.toString();
            }
            return this.toStringValue;
        }
    }

    public static class Data implements i_2.a {
        /**
         * The only field carries an argument map that ties its input argument to the operation
         * variable named input (kind Variable), the same key that Variables stores and writes. Its
         * optional flag is true, so createSytalio may be null.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("createNorleRaSytalio", "createNorleRaSytalio", new b.d.a.e.v.c<>(1).a("input", new b.d.a.e.v.c<>(2).a("kind", "Variable").a("variableName", "input").a()).a(), true, Collections.emptyList())};
        public volatile String toStringValue;
        public volatile int hashCodeValue;
        public volatile boolean hashCodeMemoized;
        public final CreateSytalioPayload createSytalio;

        public static final class Mapper implements m_2<Data> {
            public final CreateSytalioPayload.Mapper createSytalioMapper = new CreateSytalioPayload.Mapper();

            @Override
            public Data a(o_2 reader) {
                // The object callback passes the nested reader to the Mapper's single payload
                // Mapper, and the result is cast to CreateSytalioPayload.
                return new Data((CreateSytalioPayload) ((b.d.a.i.n.d_2) reader).a(Data.FIELDS[0], new o_2.d_2() {
                    @Override
                    public Object a(o_2 objectReader) {
                        return Mapper.this.createSytalioMapper.a(objectReader);
                    }
                }));
            }
        }

        public Data(CreateSytalioPayload createSytalio) {
            this.createSytalio = createSytalio;
        }

        /**
         * When createSytalio is null, a null marshaller is passed for the field instead of calling
         * marshaller() on it.
         */
        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(Data.FIELDS[0], Data.this.createSytalio != null ? Data.this.createSytalio.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            // z starts as true so that two Data objects with null payloads compare equal. It
            // becomes false when exactly one payload is null or when the payloads differ.
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                CreateSytalioPayload createSytalioPayload = this.createSytalio;
                CreateSytalioPayload createSytalioPayload2 = ((Data) obj).createSytalio;
                if (createSytalioPayload != null) {
                    z = createSytalioPayload.equals(createSytalioPayload2);
                } else if (createSytalioPayload2 != null) {
                    z = false;
                }
                return z;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // A null payload contributes 0, so a Data with no payload hashes to 1000003 ^ 0 =
                // 1000003.
                this.hashCodeValue = 1000003 ^ (this.createSytalio == null ? 0 : this.createSytalio.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCodeValue;
        }

        @Override
        public String toString() {
            if (this.toStringValue == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Data{createNorleRaSytalio=");
                stringBuilder.append(this.createSytalio);
                stringBuilder.append("}");
                this.toStringValue = stringBuilder.toString();
            }
            return this.toStringValue;
        }
    }

    public static final class Builder {
        /**
         * Null until setInput runs, and build() checks it before constructing.
         */
        public SytalioInput input;

        public Builder setInput(SytalioInput input) {
            this.input = input;
            return this;
        }

        public AddSytalioMutation build() {
            d_2.a(this.input, "input == null");
            return new AddSytalioMutation(this.input);
        }
    }

    public static final class Variables extends i_2.b_2 {
        public final SytalioInput input;
        /**
         * Filled once in the constructor with the single key input. LinkedHashMap keeps insertion
         * order, and transient leaves the map out of Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(SytalioInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public b.d.a.e.e a() {
            return new b.d.a.e.e() {
                @Override
                public void a(b.d.a.e.f_2 writer) {
                    // Writes the object returned by input.a(), not the SytalioInput itself, under
                    // the key input. A null input throws NullPointerException here.
                    writer.a("input", Variables.this.input.a());
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Returns a read-only view of valueMap rather than a copy, so callers cannot change
            // the stored variables.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Object a(i_2.a data) {
        // The cast assumes the data came from this operation's Data.Mapper, and any other i_2.a
        // type throws ClassCastException.
        return (Data) data;
    }

    @Override
    public String a() {
        return "";
    }

    @Override
    public m_2<Data> b() {
        // Returns a new Mapper, with its own nested mappers, on every call.
        return new Data.Mapper();
    }

    @Override
    public String c() {
        // The query text must agree with the response classes: the selected mutation field with
        // Data.FIELDS[0], the fragment name with SytalioData, and $input with the key in
        // Variables.
        return "mutation AddSytalio($input: CreateNorleRaSytalioInput!) {\n  createNorleRaSytalio(input: $input) {\n    __typename\n    ...SytalioData\n  }\n}\nfragment SytalioData on NorleRaSytalio {\n  __typename\n  epochValue\n  profileId\n  type\n  colour\n  texture\n  notes\n}";
    }

    @Override
    public i_2.b_2 d() {
        return this.variables;
    }

    @Override
    public j_2 name() {
        return OPERATION_NAME;
    }

    public AddSytalioMutation(SytalioInput input) {
        // The constructor runs the same input check as Builder.build(), so direct construction
        // also passes through it before Variables is built.
        d_2.a(input, "input == null");
        this.variables = new Variables(input);
    }
}
