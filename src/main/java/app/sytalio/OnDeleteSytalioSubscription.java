/*
 * Defines a GraphQL subscription for sytalio entries deleted under one profile, carrying the same
 * SytalioData fields as the create subscription. The outer class supplies the query text,
 * DeleteVariables and a new DeleteDataMapper on request. DeleteDataMapper reads the optional root
 * field and hands it to DeleteSytalioMapper, which reads __typename and then the fragment through
 * DeleteSytalioFragmentsMapper and SytalioData.SytalioDataMapper. The a() methods of each value
 * class write the same fields back in the same order, finishing in SytalioDataMarshaller. toString
 * and hashCode results are computed on first use and then kept in volatile fields.
 */
package app.sytalio;

import b.d.a.e.i_2;
import b.d.a.e.j_2;
import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.t_2;

import app.norlera.sytalio.SytalioData;
import app.norlera.sytalio.SytalioDataMarshaller;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Subscription that delivers sytalio entries deleted under one profile. The payload carries the full
 * SytalioData fragment of the removed entry.
 */
public final class OnDeleteSytalioSubscription implements t_2 {
  /**
   * Fixed identifier handed out by a(); it is stored as written and is not recomputed when
   * QUERY_DOCUMENT changes.
   */
  public static final String OPERATION_ID = "eb38d10234285e68aec27cf13f2691cddcb7a265f7b7253f416133c99d8e3c26";

  /**
   * The $profileId name is bound by DeleteVariables and by the argument map in
   * DeleteData.$responseFields, so all three must agree. The root __typename is what
   * DeleteSytalioMapper reads first.
   */
  public static final String QUERY_DOCUMENT = "subscription OnDeleteSytalio($profileId: String!) {\n"
      + "  onDeleteNorleRaSytalio(profileId: $profileId) {\n"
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

  /**
   * Shared instance returned by name(); its name matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final j_2 operationName = new j_2() {
    @Override
    public String name() {
      return "OnDeleteSytalio";
    }
  };

  /**
   * Created in the constructor and handed out by d(); profileId lives only here.
   */
  public final DeleteVariables variables;

  public OnDeleteSytalioSubscription(String profileId) {
    // The constructor makes the same "profileId == null" call that build() makes, so both creation
    // paths pass through it.
    b.d.a.e.v.d_2.a(profileId, "profileId == null");
    variables = new DeleteVariables(profileId);
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String a() {
    return OPERATION_ID;
  }

  @Override
  public j_2 name() {
    return operationName;
  }

  @Override
  public i_2.b_2 d() {
    return variables;
  }

  @Override
  public m_2<DeleteData> b() {
    // Each call returns a fresh DeleteDataMapper along with its own nested mapper chain.
    return new DeleteData.DeleteDataMapper();
  }

  @Override
  public Object a(i_2.a aData) {
    // Casts back to DeleteData; any other i_2.a implementation ends in a ClassCastException.
    return (DeleteData) aData;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * profileId is null until profileId(String) sets it; build() passes it through the same
   * "profileId == null" call as the constructor.
   */
  public static final class Builder {
    public String profileId;

    public Builder profileId(String profileId) {
      this.profileId = profileId;
      return this;
    }

    public OnDeleteSytalioSubscription build() {
      b.d.a.e.v.d_2.a(profileId, "profileId == null");
      return new OnDeleteSytalioSubscription(profileId);
    }
  }

  /**
   * Exposes the variable twice, through valueMap for b() and through the field written by a(),
   * both under the "profileId" key used in QUERY_DOCUMENT.
   */
  public static final class DeleteVariables extends i_2.b_2 {
    public final String profileId;

    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public DeleteVariables(String profileId) {
      this.profileId = profileId;
      this.valueMap.put("profileId", profileId);
    }

    @Override
    public Map<String, Object> b() {
      // Read-only view of valueMap; callers cannot change the stored entry through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public b.d.a.e.e a() {
      // The callback writes the profileId field directly, which matches valueMap only because the
      // constructor sets both together.
      return new b.d.a.e.e() {
        @Override
        public void a(b.d.a.e.f_2 writer) {
          writer.a("profileId", profileId);
        }
      };
    }
  }

  /**
   * Root result of one delete event; the field can be null since forObject gets true as its
   * optional flag.
   */
  public static class DeleteData implements i_2.a {
    /**
     * kind Variable with variableName profileId ties the field argument to the query variable, so
     * a rename must touch both strings and DeleteVariables.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("onDeleteNorleRaSytalio", "onDeleteNorleRaSytalio", new b.d.a.e.v.c<String, Object>(1)
        .a("profileId", new b.d.a.e.v.c<String, Object>(2)
          .a("kind", "Variable")
          .a("variableName", "profileId")
          .a()).a(), true, Collections.emptyList())
    };

    public final DeleteSytalio onDeleteNorleRaSytalio;

    /**
     * Cached text for toString(); volatile publishes it across threads, and concurrent first calls
     * at worst build identical strings.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public DeleteData(DeleteSytalio onDeleteNorleRaSytalio) {
      this.onDeleteNorleRaSytalio = onDeleteNorleRaSytalio;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // Delegates to the nested object's a() writer, or writes null when no object came with
          // the event.
          writer.a($responseFields[0], onDeleteNorleRaSytalio != null ? onDeleteNorleRaSytalio.a() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "onDeleteNorleRaSytalio=" + onDeleteNorleRaSytalio
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteData) {
        DeleteData that = (DeleteData) o;
        // Equal when both fields are null or equal; two null fields also share the hash 1000003.
        return ((this.onDeleteNorleRaSytalio == null) ? (that.onDeleteNorleRaSytalio == null) : this.onDeleteNorleRaSytalio.equals(that.onDeleteNorleRaSytalio));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: null field gives h = 1 * 1000003 ^ 0 = 1000003. The flag is set after $hashCode
      // is stored, so a reader that sees the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (onDeleteNorleRaSytalio == null) ? 0 : onDeleteNorleRaSytalio.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DeleteDataMapper implements m_2<DeleteData> {
      public final DeleteSytalio.DeleteSytalioMapper sytalioMapper = new DeleteSytalio.DeleteSytalioMapper();

      @Override
      public DeleteData a(o_2 responseReader) {
        final ResponseField[] $responseFields = DeleteData.$responseFields;
        // The reader resolves the root field and hands the nested object to sytalioMapper to build
        // DeleteSytalio.
        return new DeleteData(
                          responseReader.a($responseFields[0], new o_2.d_2<DeleteSytalio>() {
                            @Override
                            public DeleteSytalio a(o_2 reader) {
                              return sytalioMapper.a(reader);
                            }
                          })
        );
      }
    }
  }

  /**
   * Payload of the deleted entry: its __typename plus the holder of the SytalioData fragment.
   */
  public static class DeleteSytalio {
    /**
     * Order matters: [0] is the __typename string and [1] is the fragment spread for
     * NorleRaSytalio. Both the mapper and a() rely on it.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSytalio"))
    };

    public final String __typename;

    public final DeleteSytalioFragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public DeleteSytalio(String __typename, DeleteSytalioFragments fragments) {
      // Both values pass their own "== null" message calls; equals and hashCode later dereference
      // them directly.
      this.__typename = b.d.a.e.v.d_2.a(__typename, "__typename == null");
      this.fragments = b.d.a.e.v.d_2.a(fragments, "fragments == null");
    }

    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // Writes __typename before the fragment fields, mirroring the read order in
          // DeleteSytalioMapper.
          writer.a($responseFields[0], __typename);
          fragments.a().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OnDeleteNorleRaSytalio{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof DeleteSytalio) {
        DeleteSytalio that = (DeleteSytalio) o;
        return this.__typename.equals(that.__typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^ fragments.hashCode();
        // multiplying between fields keeps their order significant.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DeleteSytalioMapper implements m_2<DeleteSytalio> {
      public final DeleteSytalioFragments.DeleteSytalioFragmentsMapper fragmentsMapper = new DeleteSytalioFragments.DeleteSytalioFragmentsMapper();

      @Override
      public DeleteSytalio a(o_2 responseReader) {
        final ResponseField[] $responseFields = DeleteSytalio.$responseFields;
        // Reads __typename first, then hands the condition type supplied by the reader to
        // fragmentsMapper with the same reader.
        final String __typename = responseReader.c($responseFields[0]);
        final DeleteSytalioFragments fragments = responseReader.a($responseFields[1], new o_2.a<DeleteSytalioFragments>() {
          @Override
          public DeleteSytalioFragments a(String conditionalType, o_2 reader) {
            return fragmentsMapper.a(reader, conditionalType);
          }
        });
        return new DeleteSytalio(__typename, fragments);
      }
    }

    /**
     * Holds only the SytalioData fragment, which alone drives equals and hashCode.
     */
    public static class DeleteSytalioFragments {
      public final SytalioData sytalioData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public DeleteSytalioFragments(SytalioData sytalioData) {
        this.sytalioData = b.d.a.e.v.d_2.a(sytalioData, "sytalioData == null");
      }

      public n_2 a() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            // Reads the field once into a local, then marshals it through SytalioDataMarshaller if
            // present; absent data writes nothing.
            final SytalioData $sytalioData = sytalioData;
            if ($sytalioData != null) {
              new SytalioDataMarshaller($sytalioData).a(writer);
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
        if (o instanceof DeleteSytalioFragments) {
          DeleteSytalioFragments that = (DeleteSytalioFragments) o;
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

      public static final class DeleteSytalioFragmentsMapper implements b.d.a.e.b_2<DeleteSytalioFragments> {
        public final SytalioData.SytalioDataMapper sytalioDataMapper = new SytalioData.SytalioDataMapper();

        @Override
        public DeleteSytalioFragments a(o_2 reader, String conditionalType) {
          SytalioData sytalioData = null;
          // Types not in SytalioData.POSSIBLE_TYPES keep sytalioData null. That null goes into the
          // same "sytalioData == null" check the constructor uses.
          if (SytalioData.POSSIBLE_TYPES.contains(conditionalType)) {
            sytalioData = sytalioDataMapper.a(reader);
          }
          return new DeleteSytalioFragments(b.d.a.e.v.d_2.a(sytalioData, "sytalioData == null"));
        }
      }
    }
  }
}
