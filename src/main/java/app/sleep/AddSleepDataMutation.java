/*
 * Describes one GraphQL mutation that creates sleep data. The constructor or Builder takes an
 * AddBabyTrackerSleepDataInput, Variables exposes it both as a map and as an e writer under the
 * key input, and the h_2 methods hand out QUERY_DOCUMENT, OPERATION_ID, OPERATION_NAME and a
 * Data.Mapper. On a response, Data.Mapper reads the nullable createNorleRaSleepData object through
 * CreateSleepData.Mapper, which reads __typename and then passes the response type to
 * Fragments.Mapper to build SleepData. Data, CreateSleepData and Fragments each offer a marshaller
 * that writes the same fields back out, and each caches its hashCode and toString.
 */
package app.sleep;

import app.sleep.fragment.SleepData;
import app.sleep.fragment.SleepDataMarshaller;
import graphql.sleep.input.AddBabyTrackerSleepDataInput;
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
 * Wraps one AddBabyTrackerSleepDataInput; the response is read through Data.Mapper into Data.
 */
public final class AddSleepDataMutation implements h_2 {
    /**
     * Name returned by name(); it matches the operation name AddSleepData in QUERY_DOCUMENT.
     */
    public static final j_2 OPERATION_NAME = new j_2() {
        @Override
        public String name() {
            return "AddSleepData";
        }
    };

    public final Variables variables;

    /**
     * Wraps the input in Variables at once, so d() always returns the same Variables built from
     * the input given here.
     */
    public AddSleepDataMutation(AddBabyTrackerSleepDataInput input) {
        d_2.a(input, "input == null");
        variables = new Variables(input);
    }

    @Override
    public String a() {
        return OPERATION_ID;
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Variables d() {
        return variables;
    }

    /**
     * Each call returns a new Data.Mapper, which builds its own CreateSleepData.Mapper and the
     * mappers nested under it.
     */
    @Override
    public m_2<Data> b() {
        return new Data.Mapper();
    }

    /**
     * The cast throws ClassCastException if data is not a Data; the mapper from b() only produces
     * Data.
     */
    @Override
    public Object a(i_2.a data) {
        return (Data) data;
    }

    @Override
    public j_2 name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Variables for the mutation, kept both as the input field and in valueMap under the same key.
     */
    public static final class Variables extends i_2.b_2 {
        public final AddBabyTrackerSleepDataInput input;

        /**
         * Holds the single entry input, added by the constructor; b() hands out a read-only view,
         * so callers cannot change the variables.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(AddBabyTrackerSleepDataInput input) {
            this.input = input;
            valueMap.put("input", input);
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public e a() {
            return new e() {
                @Override
                public void a(f_2 writer) {
                    // Delegates to the input's own a(), so the input object decides which of its
                    // fields are written under input.
                    writer.a("input", input.a());
                }
            };
        }
    }

    public static class Data implements i_2.a {
        /**
         * The argument map says this field's input argument is the operation variable named input,
         * matching createNorleRaSleepData(input: $input) in QUERY_DOCUMENT; the true flag lets the
         * field be absent or null in the response.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forObject("createNorleRaSleepData", "createNorleRaSleepData",
                        new c<String, Object>(1)
                                .a("input", new c<String, Object>(2)
                                        .a("kind", "Variable")
                                        .a("variableName", "input")
                                        .a())
                                .a(), true, Collections.emptyList())
        };

        public final CreateSleepData createNorleRaSleepData;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public Data(CreateSleepData createNorleRaSleepData) {
            this.createNorleRaSleepData = createNorleRaSleepData;
        }

        /**
         * Writes the nested object's marshaller, or null when the field was absent, since
         * createNorleRaSleepData is the one level here allowed to be null.
         */
        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], createNorleRaSleepData != null ? createNorleRaSleepData.marshaller() : null);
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
                // Null-aware because createNorleRaSleepData may be null; two Data whose fields are
                // both null are equal.
                return ((this.createNorleRaSleepData == null) ? (that.createNorleRaSleepData == null) : this.createNorleRaSleepData.equals(that.createNorleRaSleepData));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: with a null field h becomes 1 * 1000003 ^ 0 = 1000003, which is cached like
            // any other result.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (createNorleRaSleepData == null) ? 0 : createNorleRaSleepData.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Data{")
                        .append("createNorleRaSleepData=").append(createNorleRaSleepData)
                        .append("}");
                cachedToString = builder.toString();
            }
            return cachedToString;
        }

        public static final class Mapper implements m_2<Data> {
            public final CreateSleepData.Mapper createSleepDataMapper = new CreateSleepData.Mapper();

            @Override
            public Data a(o_2 reader) {
                // The object reader receives an o_2.d_2 callback that delegates to
                // createSleepDataMapper, reused across calls of this Mapper; the cast relies on
                // that callback returning a CreateSleepData.
                final CreateSleepData createNorleRaSleepData = (CreateSleepData) ((b.d.a.i.n.d_2) reader).a(FIELDS[0], new o_2.d_2() {
                    @Override
                    public Object a(o_2 reader) {
                        return createSleepDataMapper.a(reader);
                    }
                });
                return new Data(createNorleRaSleepData);
            }
        }
    }

    /**
     * Response object for createNorleRaSleepData: a required type name plus the fragment data held
     * in Fragments.
     */
    public static class CreateSleepData {
        /**
         * FIELDS[0] reads the plain type name; FIELDS[1] repeats "__typename" as the entry whose
         * type name is handed to Fragments.Mapper, listing NorleRaSleepData to match "on
         * NorleRaSleepData" in QUERY_DOCUMENT.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSleepData"))
        };

        public final String typename;

        public final Fragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * Both values must be non-null, which lets equals and hashCode below use them without null
         * checks.
         */
        public CreateSleepData(String typename, Fragments fragments) {
            d_2.a(typename, "__typename == null");
            this.typename = typename;
            d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Writes typename first and then lets Fragments write its own fields into the same writer
         * rather than a separate object.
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

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateSleepData) {
                CreateSleepData that = (CreateSleepData) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same cached scheme as Data.hashCode, mixing in typename and then fragments; both are
            // non-null, so there is no null branch.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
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
                StringBuilder builder = new StringBuilder();
                builder.append("CreateNorleRaSleepData{")
                        .append("__typename=").append(typename)
                        .append(", ")
                        .append("fragments=").append(fragments)
                        .append("}");
                cachedToString = builder.toString();
            }
            return cachedToString;
        }

        public static final class Mapper implements m_2<CreateSleepData> {
            /**
             * Created once per CreateSleepData.Mapper and reused by every callback this mapper
             * passes to the reader.
             */
            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public CreateSleepData a(o_2 reader) {
                final b.d.a.i.n.d_2 fieldReader = (b.d.a.i.n.d_2) reader;
                final String typename = fieldReader.c(FIELDS[0]);
                // The callback receives the response's type name, and Fragments.Mapper uses it to
                // decide whether SleepData is read.
                final Fragments fragments = (Fragments) fieldReader.a(FIELDS[1], new o_2.a() {
                    @Override
                    public Object a(String conditionalType, o_2 reader) {
                        return fragmentsMapper.a(reader, conditionalType);
                    }
                });
                return new CreateSleepData(typename, fragments);
            }
        }

        public static class Fragments {
            public final SleepData sleepData;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            /**
             * sleepData must be non-null, so a Fragments exists only when the response type was
             * one SleepData accepts.
             */
            public Fragments(SleepData sleepData) {
                d_2.a(sleepData, "sleepData == null");
                this.sleepData = sleepData;
            }

            /**
             * The writer built here writes nothing when sleepData is null and otherwise hands it
             * to SleepDataMarshaller.
             */
            public n_2 marshaller() {
                return new n_2() {
                    @Override
                    public void a(p_2 writer) {
                        final SleepData $fragment = sleepData;
                        if ($fragment != null) {
                            new SleepDataMarshaller($fragment).a(writer);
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
                    // No null branch is needed because the constructor refuses a null sleepData.
                    return this.sleepData.equals(that.sleepData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= sleepData.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Fragments{")
                            .append("sleepData=").append(sleepData)
                            .append("}");
                    cachedToString = builder.toString();
                }
                return cachedToString;
            }

            public static final class Mapper implements b_2<Fragments> {
                /**
                 * Reads the SleepData fragment fields; created once per Fragments.Mapper.
                 */
                public final SleepData.Mapper sleepDataFieldMapper = new SleepData.Mapper();

                public Fragments a(o_2 reader, String conditionalType) {
                    // Only the fragment's possible types are read; any other type fails the null check
                    SleepData sleepData = null;
                    if (SleepData.POSSIBLE_TYPES.contains(conditionalType)) {
                        sleepData = sleepDataFieldMapper.a(reader);
                    }
                    d_2.a(sleepData, "sleepData == null");
                    return new Fragments(sleepData);
                }
            }
        }
    }

    public static final class Builder {
        public AddBabyTrackerSleepDataInput input;

        public Builder input(AddBabyTrackerSleepDataInput input) {
            this.input = input;
            return this;
        }

        /**
         * input is checked here and again in the constructor, so a Builder never given input()
         * fails at build() with the message input == null.
         */
        public AddSleepDataMutation build() {
            d_2.a(input, "input == null");
            return new AddSleepDataMutation(input);
        }
    }

    /**
     * The selection set must stay in step with the readers: Data.FIELDS reads
     * createNorleRaSleepData, CreateSleepData.FIELDS reads __typename and the fragment, and the
     * SleepData fragment's fields are read by SleepData.Mapper.
     */
    public static final String QUERY_DOCUMENT =
            "mutation AddSleepData($input: CreateNorleRaSleepDataInput!) {\n"
                    + "  createNorleRaSleepData(input: $input) {\n"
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

    /**
     * Fixed identifier returned by a(); nothing here derives it from QUERY_DOCUMENT, so editing
     * the document does not change it.
     */
    public static final String OPERATION_ID =
            "346a03a1b780248704516ae395f4ba719b14111c83b1d8cda49ba055a9e6ea2a";
}
