/*
 * Defines a GraphQL subscription for sytalio entries created under one profile, pairing the query
 * text and its single profileId variable with a chain of mappers that rebuild each event as
 * objects. The outer class hands out the document, the variables and a fresh CreateDataMapper.
 * That mapper reads the optional root field through CreateSytalioMapper, which reads __typename
 * and then the fragment through CreateSytalioFragmentsMapper, which fills SytalioData through
 * SytalioData.SytalioDataMapper. Writing back runs the same chain through the a() methods, ending
 * in SytalioDataMarshaller. Each value class computes its toString and hashCode once and keeps
 * them in volatile fields.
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
 * Subscription that delivers sytalio entries created under one profile. Each event is parsed into
 * CreateData by the mapper from b().
 */
public final class OnCreateSytalioSubscription implements t_2 {
  /**
   * Fixed identifier returned by a(); nothing in this class computes it from QUERY_DOCUMENT, so it
   * does not follow edits to the document.
   */
  public static final String OPERATION_ID = "61ccaaf70132a4100b89bf4652d54d891a05ae49242cc7dafceb1205681c516a";

  /**
   * $profileId must keep the key "profileId" that CreateVariables and the argument map in
   * CreateData.$responseFields use. __typename is selected on the root field because
   * CreateSytalioMapper reads it before the fragment.
   */
  public static final String QUERY_DOCUMENT = "subscription OnCreateSytalio($profileId: String!) {\n"
      + "  onCreateNorleRaSytalio(profileId: $profileId) {\n"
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
   * One shared instance is returned by name(); the name it yields matches the operation name
   * written after "subscription" in QUERY_DOCUMENT.
   */
  public static final j_2 operationName = new j_2() {
    @Override
    public String name() {
      return "OnCreateSytalio";
    }
  };

  /**
   * Set once in the constructor and returned by d(); it is the only place this subscription keeps
   * profileId.
   */
  public final CreateVariables variables;

  /**
   * profileId is passed with the message "profileId == null" before CreateVariables is built, the
   * same call build() makes, so both ways of creating the subscription go through it.
   */
  public OnCreateSytalioSubscription(String profileId) {
    b.d.a.e.v.d_2.a(profileId, "profileId == null");
    variables = new CreateVariables(profileId);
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

  /**
   * A new CreateDataMapper is created on every call, and each one builds its own
   * CreateSytalioMapper chain, so calls share no mapper instances.
   */
  @Override
  public m_2<CreateData> b() {
    return new CreateData.CreateDataMapper();
  }

  /**
   * Casts the parsed data back to CreateData; passing any other i_2.a implementation ends in a
   * ClassCastException.
   */
  @Override
  public Object a(i_2.a aData) {
    return (CreateData) aData;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * profileId stays null until profileId(String) is called; build() makes the same "profileId ==
   * null" call as the constructor before handing the value over.
   */
  public static final class Builder {
    public String profileId;

    public Builder profileId(String profileId) {
      this.profileId = profileId;
      return this;
    }

    public OnCreateSytalioSubscription build() {
      b.d.a.e.v.d_2.a(profileId, "profileId == null");
      return new OnCreateSytalioSubscription(profileId);
    }
  }

  /**
   * Holds the variable in two forms, valueMap for b() and the field that a() writes, both under
   * the key "profileId" that QUERY_DOCUMENT declares.
   */
  public static final class CreateVariables extends i_2.b_2 {
    public final String profileId;

    /**
     * LinkedHashMap keeps insertion order, which here covers a single entry filled in the
     * constructor.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public CreateVariables(String profileId) {
      this.profileId = profileId;
      this.valueMap.put("profileId", profileId);
    }

    @Override
    public Map<String, Object> b() {
      // Returns a read-only view, so callers cannot add or change entries of valueMap through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public b.d.a.e.e a() {
      // A new writer callback is made on each call; it reads the final profileId field and not
      // valueMap, and the two agree only because both are set once in the constructor.
      return new b.d.a.e.e() {
        @Override
        public void a(b.d.a.e.f_2 writer) {
          writer.a("profileId", profileId);
        }
      };
    }
  }

  /**
   * Root result of one event; its single field can be null because $responseFields[0] is declared
   * optional by the true argument to forObject.
   */
  public static class CreateData implements i_2.a {
    /**
     * The argument entry binds the field argument profileId to the query variable named by
     * variableName with kind Variable, so renaming the variable means changing both strings.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("onCreateNorleRaSytalio", "onCreateNorleRaSytalio", new b.d.a.e.v.c<String, Object>(1)
        .a("profileId", new b.d.a.e.v.c<String, Object>(2)
          .a("kind", "Variable")
          .a("variableName", "profileId")
          .a()).a(), true, Collections.emptyList())
    };

    public final CreateSytalio onCreateNorleRaSytalio;

    /**
     * Cached toString text; volatile makes a value stored by one thread visible to others, and a
     * race at worst builds the same string twice.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public CreateData(CreateSytalio onCreateNorleRaSytalio) {
      this.onCreateNorleRaSytalio = onCreateNorleRaSytalio;
    }

    @Override
    public n_2 a() {
      // Writes the root field through the nested object's own a() writer, or null when the event
      // carried no object.
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a($responseFields[0], onCreateNorleRaSytalio != null ? onCreateNorleRaSytalio.a() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and then reused; the inner text comes from CreateSytalio's toString,
      // which is cached the same way.
      if ($toString == null) {
        $toString = "Data{"
          + "onCreateNorleRaSytalio=" + onCreateNorleRaSytalio
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateData) {
        CreateData that = (CreateData) o;
        // Null-safe on the one field: two instances with null fields are equal, and hashCode gives
        // both 1000003.
        return ((this.onCreateNorleRaSytalio == null) ? (that.onCreateNorleRaSytalio == null) : this.onCreateNorleRaSytalio.equals(that.onCreateNorleRaSytalio));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null field, h = 1 * 1000003 ^ 0 = 1000003. $hashCode is stored before
      // $hashCodeMemoized, so a thread that sees the flag set also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (onCreateNorleRaSytalio == null) ? 0 : onCreateNorleRaSytalio.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CreateDataMapper implements m_2<CreateData> {
      public final CreateSytalio.CreateSytalioMapper sytalioMapper = new CreateSytalio.CreateSytalioMapper();

      @Override
      public CreateData a(o_2 responseReader) {
        final ResponseField[] $responseFields = CreateData.$responseFields;
        // The reader is asked for the root field and hands the nested object to sytalioMapper;
        // when the field is absent the callback result is not used and CreateData gets whatever
        // the reader returns.
        return new CreateData(
                          responseReader.a($responseFields[0], new o_2.d_2<CreateSytalio>() {
                            @Override
                            public CreateSytalio a(o_2 reader) {
                              return sytalioMapper.a(reader);
                            }
                          })
        );
      }
    }
  }

  /**
   * Payload of the created entry: the __typename string plus the holder of the SytalioData
   * fragment.
   */
  public static class CreateSytalio {
    /**
     * Index 0 is the __typename string and index 1 is the fragment spread limited to
     * NorleRaSytalio. CreateSytalioMapper reads in this order and a() writes index 0 first.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSytalio"))
    };

    public final String __typename;

    public final CreateSytalioFragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public CreateSytalio(String __typename, CreateSytalioFragments fragments) {
      // Each argument goes through its own "== null" message before being stored; equals and
      // hashCode below use both fields without null checks.
      this.__typename = b.d.a.e.v.d_2.a(__typename, "__typename == null");
      this.fragments = b.d.a.e.v.d_2.a(fragments, "fragments == null");
    }

    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // __typename is written first and the fragment fields follow on the same writer, the
          // same order CreateSytalioMapper reads them.
          writer.a($responseFields[0], __typename);
          fragments.a().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OnCreateNorleRaSytalio{"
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
      if (o instanceof CreateSytalio) {
        CreateSytalio that = (CreateSytalio) o;
        return this.__typename.equals(that.__typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^ fragments.hashCode();
        // the multiply between steps makes field order part of the result.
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

    public static final class CreateSytalioMapper implements m_2<CreateSytalio> {
      public final CreateSytalioFragments.CreateSytalioFragmentsMapper fragmentsMapper = new CreateSytalioFragments.CreateSytalioFragmentsMapper();

      @Override
      public CreateSytalio a(o_2 responseReader) {
        final ResponseField[] $responseFields = CreateSytalio.$responseFields;
        // __typename is read before the fragment, and the condition type that the reader supplies
        // is passed on to fragmentsMapper.
        final String __typename = responseReader.c($responseFields[0]);
        final CreateSytalioFragments fragments = responseReader.a($responseFields[1], new o_2.a<CreateSytalioFragments>() {
          @Override
          public CreateSytalioFragments a(String conditionalType, o_2 reader) {
            return fragmentsMapper.a(reader, conditionalType);
          }
        });
        return new CreateSytalio(__typename, fragments);
      }
    }

    /**
     * Wraps the SytalioData fragment; equals and hashCode compare and hash that one field only.
     */
    public static class CreateSytalioFragments {
      public final SytalioData sytalioData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public CreateSytalioFragments(SytalioData sytalioData) {
        this.sytalioData = b.d.a.e.v.d_2.a(sytalioData, "sytalioData == null");
      }

      public n_2 a() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            // The field is copied to a local before the check; when present it is marshalled
            // through SytalioDataMarshaller, otherwise nothing is written.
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
        if (o instanceof CreateSytalioFragments) {
          CreateSytalioFragments that = (CreateSytalioFragments) o;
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

      public static final class CreateSytalioFragmentsMapper implements b.d.a.e.b_2<CreateSytalioFragments> {
        public final SytalioData.SytalioDataMapper sytalioDataMapper = new SytalioData.SytalioDataMapper();

        @Override
        public CreateSytalioFragments a(o_2 reader, String conditionalType) {
          SytalioData sytalioData = null;
          // A conditionalType outside SytalioData.POSSIBLE_TYPES leaves sytalioData null. That null
          // then reaches the same "sytalioData == null" check that the constructor applies.
          if (SytalioData.POSSIBLE_TYPES.contains(conditionalType)) {
            sytalioData = sytalioDataMapper.a(reader);
          }
          return new CreateSytalioFragments(b.d.a.e.v.d_2.a(sytalioData, "sytalioData == null"));
        }
      }
    }
  }
}
