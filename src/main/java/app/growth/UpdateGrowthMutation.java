/*
 * Defines a GraphQL mutation that sends a GrowthUpdateInput and maps the returned growth record
 * into Data, UpdateNorleRaGrowth and MutationGrowthFragments objects. The input is held by
 * Variables, which is created in the constructor or through Builder after a check.
 * MutationDataMapper reads the root field, MutationUpdateNorleRaGrowthMapper reads __typename and
 * then the fragment, and MutationGrowthFragmentsMapper fills GrowthData2 only when the reported
 * type matches. Marshallers write the tree back out in the same order, and the value classes cache
 * their hash and string form in volatile fields.
 */
package app.growth;

import app.growth.mutation.fragment.GrowthData2;
import app.growth.mutation.fragment.GrowthDataMarshaller;
import app.growth.mutation.input.GrowthUpdateInput;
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

public final class UpdateGrowthMutation implements h_2 {
  /**
   * Fixed literal returned by a(); nothing in this class recomputes it when QUERY_DOCUMENT
   * changes.
   */
  public static final String OPERATION_ID = "0d5246938ef5c147c64368e483252ae2ef4d5a77e2acc03edec8c1cf0d7d0012";

  /**
   * Declares $input as a non-null UpdateNorleRaGrowthInput and selects the same GrowthData
   * fragment as the growth subscription, so both operations return the same record shape.
   */
  public static final String QUERY_DOCUMENT = "mutation UpdateGrowth($input: UpdateNorleRaGrowthInput!) {\n"
      + "  updateNorleRaGrowth(input: $input) {\n"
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

  /**
   * Name holder for name(); "UpdateGrowth" is the name declared in QUERY_DOCUMENT.
   */
  public static final j_2 OPERATION_NAME = new j_2() {
    @Override
    public String name() {
      return "UpdateGrowth";
    }
  };

  public final UpdateGrowthMutation.Variables variables;

  public UpdateGrowthMutation(GrowthUpdateInput input) {
    d_2.a(input, "input == null");
    // The input is wrapped once, and d() hands out this same Variables instance on every call.
    variables = new UpdateGrowthMutation.Variables(input);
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
  public i_2.b_2 d() {
    return variables;
  }

  @Override
  public m_2<Data> b() {
    return new Data.MutationDataMapper();
  }

  @Override
  public Object a(i_2.a data) {
    // Returns the same object, only retyped; a non-Data argument throws ClassCastException.
    return (Data) data;
  }

  @Override
  public j_2 name() {
    return OPERATION_NAME;
  }

  public static UpdateGrowthMutation.Builder builder() {
    return new UpdateGrowthMutation.Builder();
  }

  /**
   * Builder keeps the last value given to setInput, and each build() call creates a separate
   * mutation.
   */
  public static final class Builder {
    public GrowthUpdateInput input;

    public Builder() {
    }

    public UpdateGrowthMutation.Builder setInput(GrowthUpdateInput input) {
      this.input = input;
      return this;
    }

    public UpdateGrowthMutation build() {
      d_2.a(input, "input == null");
      return new UpdateGrowthMutation(input);
    }
  }

   /**
    * valueMap stores the GrowthUpdateInput object itself, but the writer in a() writes the value
    * returned by input.a(), so the two views of the variable differ in form.
    */
   public static final class Variables extends i_2.b_2 {
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final GrowthUpdateInput input;

    public Variables(GrowthUpdateInput input) {
      this.input = input;
      // A single key, "input", which is the variable name used in QUERY_DOCUMENT.
      this.valueMap.put("input", input);
    }

    @Override public Map<String, Object> b() {
      // Read-only view over valueMap: writing through it throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public e a() {
      return new e() {
        @Override public void a(f_2 writer) {
          writer.a("input", input.a());
        }
      };
    }
  }

   public static class Data implements i_2.a {
    /**
     * The argument map ties the field's input argument to the operation variable named input; the
     * true flag makes the field optional, so updateNorleRaGrowth can be null.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateNorleRaGrowth", "updateNorleRaGrowth", new c<String, Object>(1)
        .a("input", new c<String, Object>(2).a("kind", "Variable").a("variableName", "input").a())
      .a(), true, Collections.emptyList())
    };

    public final UpdateNorleRaGrowth updateNorleRaGrowth;

    public volatile String $toString;

    public volatile int $hashCode;

    /**
     * Needed because a computed hash of 0 would otherwise be indistinguishable from "not yet
     * computed".
     */
    public volatile boolean $hashCodeMemoized;

    public Data(UpdateNorleRaGrowth updateNorleRaGrowth) {
      this.updateNorleRaGrowth = updateNorleRaGrowth;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // Null is written directly; a present record writes itself through its own marshaller.
          writer.a($responseFields[0], updateNorleRaGrowth != null ? updateNorleRaGrowth.marshaller() : null);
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
        // Two Data objects with a null record are equal; otherwise the records are compared.
        return ((this.updateNorleRaGrowth == null) ? (that.updateNorleRaGrowth == null) : this.updateNorleRaGrowth.equals(that.updateNorleRaGrowth));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null record gives 1 * 1000003 ^ 0 = 1000003.
        h ^= (updateNorleRaGrowth == null) ? 0 : updateNorleRaGrowth.hashCode();
        $hashCode = h;
        // Store the hash before raising the volatile flag so readers never see the flag without
        // the value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateNorleRaGrowth=" + updateNorleRaGrowth
          + "}";
      }
      return $toString;
    }

    public static final class MutationDataMapper implements m_2<Data> {
      public final UpdateNorleRaGrowth.MutationUpdateNorleRaGrowthMapper updateNorleRaGrowthMapper = new UpdateNorleRaGrowth.MutationUpdateNorleRaGrowthMapper();

      @Override
      public Data a(o_2 reader) {
        // The nested mapper is called only from inside the callback; the Object it returns is cast
        // back to UpdateNorleRaGrowth.
        final UpdateNorleRaGrowth updateNorleRaGrowth = (UpdateNorleRaGrowth) reader.a($responseFields[0], new o_2.d_2() {
          @Override
          public Object a(o_2 reader) {
            return updateNorleRaGrowthMapper.a(reader);
          }
        });
        return new Data(updateNorleRaGrowth);
      }
    }
  }

   public static class UpdateNorleRaGrowth {
    /**
     * Both entries are named __typename. Index 0 reads the string, and index 1 with the type list
     * ["NorleRaGrowth"] drives the fragment read. The mapper depends on this order.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaGrowth"))
    };

    public final String typename;

    public final MutationGrowthFragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public UpdateNorleRaGrowth(String typename, MutationGrowthFragments fragments) {
      d_2.a(typename, "__typename == null");
      this.typename = typename;
      d_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a($responseFields[0], typename);
          // The fragment writes its fields into the same writer directly after typename.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateNorleRaGrowth) {
        UpdateNorleRaGrowth that = (UpdateNorleRaGrowth) o;
        // Both fields are compared, so records with the same fragments but a different type name
        // differ.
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
        h ^= typename.hashCode();
        h *= 1000003;
        // Two-field mix: ((1 * 1000003) ^ typename hash) * 1000003 ^ fragments hash, with int
        // overflow wrapping.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateNorleRaGrowth{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class MutationUpdateNorleRaGrowthMapper implements m_2<UpdateNorleRaGrowth> {
      public final MutationGrowthFragments.MutationGrowthFragmentsMapper fragmentsMapper = new MutationGrowthFragments.MutationGrowthFragmentsMapper();

      @Override
      public UpdateNorleRaGrowth a(o_2 reader) {
        final String typename = reader.c($responseFields[0]);
        // conditionalType reaches the fragment mapper through this callback and decides whether
        // GrowthData2 is read.
        final MutationGrowthFragments fragments = (MutationGrowthFragments) reader.a($responseFields[1], new o_2.a() {
          @Override
          public Object a(String conditionalType, o_2 reader) {
            return fragmentsMapper.a(reader, conditionalType);
          }
        });
        return new UpdateNorleRaGrowth(typename, fragments);
      }
    }

     public static class MutationGrowthFragments {
      public final GrowthData2 growthData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public MutationGrowthFragments(GrowthData2 growthData) {
        d_2.a(growthData, "growthData == null");
        this.growthData = growthData;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            // Writing is done by a GrowthDataMarshaller built around the stored growthData.
            if (growthData != null) {
              final GrowthDataMarshaller growthMarshaller = new GrowthDataMarshaller(growthData);
              growthMarshaller.a(writer);
            }
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof MutationGrowthFragments) {
          MutationGrowthFragments that = (MutationGrowthFragments) o;
          return this.growthData.equals(that.growthData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= growthData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // Uses the generic "Fragments" label, as the subscription's wrapper does.
          $toString = "Fragments{"
            + "growthData=" + growthData
            + "}";
        }
        return $toString;
      }

      public static final class MutationGrowthFragmentsMapper implements b_2<MutationGrowthFragments> {
        public final GrowthData2.Mapper growthDataMapper = new GrowthData2.Mapper();

        public MutationGrowthFragments a(o_2 reader, String conditionalType) {
          GrowthData2 growthData = null;
          // The fragment is only read when the response type matches it.
          if (GrowthData2.POSSIBLE_TYPES.contains(conditionalType)) {
            growthData = growthDataMapper.a(reader);
          }
          // growthData is still null here when conditionalType is missing from
          // GrowthData2.POSSIBLE_TYPES, because the mapper was skipped.
          d_2.a(growthData, "growthData == null");
          return new MutationGrowthFragments(growthData);
        }
      }
    }
  }
}
