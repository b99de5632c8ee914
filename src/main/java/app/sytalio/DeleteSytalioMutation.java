/*
 * Packages a GraphQL mutation that deletes one NorleRaSytalio record, together with its request
 * text, its single input variable and the types that carry the reply. The constructor, or the
 * builder, stores the EpochProfileInput in DeleteSytalioVariables, which d() hands out and which
 * writes that value under the "input" key. On the way back, DeleteSytalioDataMapper reads the
 * deleteNorleRaSytalio object and hands it to DeleteNorleRaSytalioMapper, which reads __typename
 * and then passes the concrete type name to the fragments mapper that builds SytalioData. The
 * marshaller methods walk the same tree in the other direction to write a result out. Response
 * objects hold only final fields and cache their toString and hashCode results in volatile fields.
 */
package app.sytalio;

import app.norlera.sytalio.SytalioData;
import app.norlera.sytalio.SytalioDataMarshaller;
import app.norlera.input.EpochProfileInput;
import b.d.a.e.h_2;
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

public final class DeleteSytalioMutation implements h_2 {
  /**
   * One shared instance that name() returns, so every DeleteSytalioMutation reports DeleteSytalio,
   * the operation name used in the document from c().
   */
  public static final j_2 OPERATION_NAME = new j_2() {
    @Override
    public String name() {
      return "DeleteSytalio";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by d().
   */
  public final DeleteSytalioVariables variables;

  public DeleteSytalioMutation(EpochProfileInput input) {
    // The input goes to d_2.a with the message "input == null" before any variables exist, so
    // construction through the builder passes this check twice.
    b.d.a.e.v.d_2.a(input, "input == null");
    variables = new DeleteSytalioVariables(input);
  }

  @Override
  public String a() {
    return "";
  }

  @Override
  public String c() {
    // The document has two parts. The mutation sends $input as a non-null
    // DeleteNorleRaSytalioInput and selects __typename plus the SytalioData fragment. The fragment
    // definition lists the seven fields selected on NorleRaSytalio.
    return "mutation DeleteSytalio($input: DeleteNorleRaSytalioInput!) {\n"
        + "  deleteNorleRaSytalio(input: $input) {\n"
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

  @Override
  public i_2.b_2 d() {
    return variables;
  }

  @Override
  public m_2<DeleteSytalioData> b() {
    // Returns a fresh mapper on each call, and each one creates its own chain of nested mappers
    // down to SytalioData.
    return new DeleteSytalioData.DeleteSytalioDataMapper();
  }

  @Override
  public j_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public Object a(i_2.a data) {
    // Narrows the generic data to DeleteSytalioData; any other data type passed here fails with a
    // ClassCastException.
    return (DeleteSytalioData) data;
  }

  public static DeleteSytalioBuilder builder() {
    return new DeleteSytalioBuilder();
  }

  public static final class DeleteSytalioBuilder {
    /**
     * Stays null until setInput is called; build() passes it through the same check as the
     * constructor.
     */
    public EpochProfileInput input;

    public DeleteSytalioBuilder setInput(EpochProfileInput input) {
      this.input = input;
      return this;
    }

    /**
     * Each call creates a new mutation from the current input, so one builder can produce several
     * mutations.
     */
    public DeleteSytalioMutation build() {
      b.d.a.e.v.d_2.a(input, "input == null");
      return new DeleteSytalioMutation(input);
    }
  }

  public static final class DeleteSytalioVariables extends i_2.b_2 {
    public final EpochProfileInput input;

    /**
     * Insertion-ordered and keyed by the variable name used in the document. Java serialization
     * skips it because it is transient, and b() exposes it only through an unmodifiable view.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public DeleteSytalioVariables(EpochProfileInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public b.d.a.e.e a() {
      return new b.d.a.e.e() {
        @Override
        public void a(b.d.a.e.f_2 writer) {
          // Uses the same "input" key as the document, but writes the value returned by input.a()
          // rather than the raw object kept in valueMap.
          writer.a("input", input.a());
        }
      };
    }
  }

  public static class DeleteSytalioData implements i_2.a {
    /**
     * The single top-level entry uses deleteNorleRaSytalio as both response and field name, and
     * its input argument refers to the $input variable. The true flag marks the field as nullable,
     * which is why the marshaller, equals and hashCode all handle a null result.
     */
    public static final ResponseField[] FIELDS = {
          ResponseField.forObject("deleteNorleRaSytalio", "deleteNorleRaSytalio",
              new b.d.a.e.v.c<>(1)
                  .a("input", b.c.a.a.a.b(2, "kind", "Variable", "variableName", "input")).a(),
              true, Collections.emptyList())
        };

    public final DeleteNorleRaSytalio deleteNorleRaSytalio;

    /**
     * The string and hash caches are filled lazily. The volatile flag lets other threads see a
     * hash once it is stored, and because the wrapped field is final, a repeated computation
     * stores the same value.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public DeleteSytalioData(DeleteNorleRaSytalio deleteNorleRaSytalio) {
      this.deleteNorleRaSytalio = deleteNorleRaSytalio;
    }

    @Override
    public n_2 a() {
      // A missing result is written as null for FIELDS[0]; otherwise the nested object's
      // marshaller writes it.
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], deleteNorleRaSytalio != null ? deleteNorleRaSytalio.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteNorleRaSytalio=" + deleteNorleRaSytalio
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteSytalioData) {
        DeleteSytalioData that = (DeleteSytalioData) o;
        return ((this.deleteNorleRaSytalio == null) ? (that.deleteNorleRaSytalio == null) : this.deleteNorleRaSytalio.equals(that.deleteNorleRaSytalio));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Start at 1, multiply by 1000003, then XOR the field's hash. For a null result this gives
        // 1 × 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (deleteNorleRaSytalio == null) ? 0 : deleteNorleRaSytalio.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DeleteSytalioDataMapper implements m_2<DeleteSytalioData> {
      /**
       * Created once per DeleteSytalioDataMapper and reused for every read.
       */
      public final DeleteNorleRaSytalio.DeleteNorleRaSytalioMapper deleteNorleRaSytalioFieldMapper = new DeleteNorleRaSytalio.DeleteNorleRaSytalioMapper();

      @Override
      public DeleteSytalioData a(o_2 reader) {
        // The callback passes the nested reader for FIELDS[0] to the DeleteNorleRaSytalio mapper.
        // The result is cast back because the callback returns Object.
        final DeleteNorleRaSytalio deleteNorleRaSytalio = (DeleteNorleRaSytalio) ((b.d.a.i.n.d_2) reader).a(FIELDS[0], new o_2.d_2() {
          @Override
          public Object a(o_2 reader) {
            return deleteNorleRaSytalioFieldMapper.a(reader);
          }
        });

        return new DeleteSytalioData(deleteNorleRaSytalio);
      }
    }
  }

  public static class DeleteNorleRaSytalio {
    /**
     * Both entries use the __typename key. The first reads it as a non-null string, and the second
     * is a fragment entry whose type-condition list holds NorleRaSytalio.
     */
    public static final ResponseField[] FIELDS = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSytalio"))
        };

    public final String typename;

    public final DeleteNorleRaSytalioFragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public DeleteNorleRaSytalio(String typename, DeleteNorleRaSytalioFragments fragments) {
      // Both values go through d_2.a checks, and equals and hashCode later use them without null
      // guards.
      b.d.a.e.v.d_2.a(typename, "__typename == null");
      this.typename = typename;
      b.d.a.e.v.d_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          ((b.d.a.i.i.a.b_2) writer).a(FIELDS[0], typename);
          // Runs after __typename has been written and passes the same writer, so the fragment's
          // fields are written by SytalioDataMarshaller into that writer.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteNorleRaSytalio{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteNorleRaSytalio) {
        DeleteNorleRaSytalio that = (DeleteNorleRaSytalio) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The hash is chained field by field: h = ((1 × 1000003) ^ typenameHash) × 1000003 ^
        // fragmentsHash, and int overflow wraps silently.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DeleteNorleRaSytalioMapper implements m_2<DeleteNorleRaSytalio> {
      public final DeleteNorleRaSytalioFragments.DeleteNorleRaSytalioFragmentsMapper deleteNorleRaSytalioFragmentsFieldMapper = new DeleteNorleRaSytalioFragments.DeleteNorleRaSytalioFragmentsMapper();

      @Override
      public DeleteNorleRaSytalio a(o_2 reader) {
        final b.d.a.i.n.d_2 responseReader = (b.d.a.i.n.d_2) reader;
        // Reads __typename before the fragment, in the order of FIELDS.
        final String __typename = responseReader.c(FIELDS[0]);
        // The callback receives the concrete type name as conditionalType and passes it on, so the
        // fragments mapper can decide whether SytalioData applies.
        final DeleteNorleRaSytalioFragments fragments = (DeleteNorleRaSytalioFragments) responseReader.a(FIELDS[1], new o_2.a() {
          @Override
          public Object a(String conditionalType, o_2 reader) {
            return deleteNorleRaSytalioFragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new DeleteNorleRaSytalio(__typename, fragments);
      }
    }

    public static class DeleteNorleRaSytalioFragments {
      public final SytalioData sytalioData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public DeleteNorleRaSytalioFragments(SytalioData sytalioData) {
        b.d.a.e.v.d_2.a(sytalioData, "sytalioData == null");
        this.sytalioData = sytalioData;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            if (sytalioData != null) {
              // Each write builds a new marshaller around the wrapped fragment and lets it write
              // into the given writer.
              final SytalioDataMarshaller sytalioDataMarshaller = new SytalioDataMarshaller(sytalioData);
              sytalioDataMarshaller.a(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "sytalioData=" + sytalioData
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DeleteNorleRaSytalioFragments) {
          DeleteNorleRaSytalioFragments that = (DeleteNorleRaSytalioFragments) o;
          // Equality, and the hash below, depend only on the wrapped SytalioData.
          return this.sytalioData.equals(that.sytalioData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sytalioData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class DeleteNorleRaSytalioFragmentsMapper implements b.d.a.e.b_2<DeleteNorleRaSytalioFragments> {
        public final SytalioData.SytalioDataMapper sytalioDataFieldMapper = new SytalioData.SytalioDataMapper();

        public DeleteNorleRaSytalioFragments a(o_2 reader, String conditionalType) {
          SytalioData sytalioData = null;

          // Only type names listed in SytalioData.POSSIBLE_TYPES are mapped. For any other name,
          // sytalioData is still null when it reaches the d_2.a check below.
          if (SytalioData.POSSIBLE_TYPES.contains(conditionalType)) {
            sytalioData = sytalioDataFieldMapper.a(reader);
          }
          b.d.a.e.v.d_2.a(sytalioData, "sytalioData == null");
          return new DeleteNorleRaSytalioFragments(sytalioData);
        }
      }
    }
  }
}
