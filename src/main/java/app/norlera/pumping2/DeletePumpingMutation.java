/*
 * Describes the DeletePumping GraphQL mutation for the Apollo client: it carries one required
 * input object as the $input variable, supplies the mutation text, and turns the response into an
 * immutable Data tree. Parsing runs top-down: responseFieldMapper gives a DataMapper, which reads
 * the optional deleteNorleRaPumping object through DeleteNorleRaPumpingMapper. That mapper reads
 * __typename and then lets FragmentsMapper map the PumpingData fragment into a PumpingData2.
 * Marshalling walks the same path back, each level writing its own fields and handing the rest to
 * the next marshaller, and each value class caches its string and hash code in volatile fields
 * after first use.
 */
package app.norlera.pumping2;

import app.pumping.input.BasicPumpingInput;
import app.pumping.model.PumpingData2;
import app.pumping.model.PumpingDataMarshaller;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeletePumpingMutation implements Mutation<DeletePumpingMutation.Data, DeletePumpingMutation.Data, DeletePumpingMutation.Variables> {
  /**
   * Shared name returned by name(); the same string names the operation in the text returned by
   * queryDocument.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "DeletePumping";
    }
  };
  
  /**
   * Built once in the constructor and handed out unchanged by variables().
   */
  public final DeletePumpingMutation.Variables variables;
  
  public DeletePumpingMutation(BasicPumpingInput input) {
    // Rejects a null input at once, since $input is declared non-null (DeleteNorleRaPumpingInput!)
    // in the mutation text.
    Utils.checkNotNull(input, "input == null");
    this.variables = new DeletePumpingMutation.Variables(input);
  }

  public String queryDocument() {
    // The PumpingData fragment selects __typename plus the six record fields, and the response
    // mapping of each returned record goes through PumpingData2 for exactly this selection.
    return "mutation DeletePumping($input: DeleteNorleRaPumpingInput!) {\n  deleteNorleRaPumping(input: $input) {\n    __typename\n    ...PumpingData\n  }\n}\nfragment PumpingData on NorleRaPumping {\n  __typename\n  epochValue\n  userId\n  notes\n  leftQuantity\n  rightQuantity\n  totalTime\n}";
  }

  public String operationId() {
    return "";
  }

  public DeletePumpingMutation.Variables variables() {
    return this.variables;
  }

  public ResponseFieldMapper<DeletePumpingMutation.Data> responseFieldMapper() {
    return new DeletePumpingMutation.Data.DataMapper();
  }

  /**
   * Data already is the operation's result type, so it is returned as is.
   */
  public DeletePumpingMutation.Data wrapData(DeletePumpingMutation.Data data) {
    return data;
  }

  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the variables in two forms: valueMap for lookups by name, and marshaller() for writing
   * the request's variables.
   */
  public static final class Variables extends Operation.Variables {
    public final BasicPumpingInput input;

    /**
     * Insertion-ordered map filled in the constructor; transient, so Java serialization skips it
     * and only the input field is serialized.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap();

    public Variables(BasicPumpingInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map changes only through this class.
      return Collections.unmodifiableMap(this.valueMap);
    }

    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the single variable as a nested object whose content comes from
          // BasicPumpingInput's own marshaller.
          writer.writeObject("input", DeletePumpingMutation.Variables.this.input.marshaller());
        }
      };
    }
  }

  /**
   * Mutable holder that collects the input before build(); setInput returns the builder so calls
   * chain.
   */
  public static final class Builder {
    public BasicPumpingInput input;

    public Builder() {
    }

    public Builder setInput(BasicPumpingInput input) {
      this.input = input;
      return this;
    }

    public DeletePumpingMutation build() {
      // Checked here so a missing or null setInput fails at build time with the same message the
      // constructor would give.
      Utils.checkNotNull(this.input, "input == null");
      return new DeletePumpingMutation(this.input);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single response field: an object named deleteNorleRaPumping whose input
     * argument refers to the operation variable input rather than a literal; the true flag marks
     * it optional, so the field may be null.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forObject("deleteNorleRaPumping", "deleteNorleRaPumping", (new UnmodifiableMapBuilder<String, Object>(1)).put("input", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "input").build()).build(), true, Collections.emptyList())};
    
    public final DeletePumpingMutation.DeleteNorleRaPumping deleteNorleRaPumping;
    
    /**
     * $toString, $hashCode and $hashCodeMemoized cache the results of toString and hashCode;
     * volatile makes a value written by one thread visible to others.
     */
    public volatile String $toString;
    
    public volatile int $hashCode;
    
    public volatile boolean $hashCodeMemoized;
    
    public Data(DeletePumpingMutation.DeleteNorleRaPumping deleteNorleRaPumping) {
      this.deleteNorleRaPumping = deleteNorleRaPumping;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // A null deleteNorleRaPumping is written as null instead of being dereferenced.
          writer.writeObject(DeletePumpingMutation.Data.FIELDS[0], (DeletePumpingMutation.Data.this.deleteNorleRaPumping != null) ? DeletePumpingMutation.Data.this.deleteNorleRaPumping.marshaller() : null);
        }
      };
    }

    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (obj instanceof DeletePumpingMutation.Data) {
        DeletePumpingMutation.Data that = (DeletePumpingMutation.Data)obj;
        return ((this.deleteNorleRaPumping == null) ? (that.deleteNorleRaPumping == null) : this.deleteNorleRaPumping.equals(that.deleteNorleRaPumping));
      } 
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in the field's hash; with a null field the
        // result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= ((this.deleteNorleRaPumping == null) ? 0 : this.deleteNorleRaPumping.hashCode());
        // The hash is stored before the flag is set, so a thread that sees the flag true also sees
        // the stored hash; two threads racing here may both compute it, but they arrive at the
        // same value.
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Data{deleteNorleRaPumping=" + this.deleteNorleRaPumping + "}"; 
      return this.$toString;
    }

    public static final class DataMapper implements ResponseFieldMapper<DeletePumpingMutation.Data> {
      /**
       * Created once per DataMapper and reused on every map call.
       */
      public final DeletePumpingMutation.DeleteNorleRaPumping.DeleteNorleRaPumpingMapper deleteNorleRaPumpingFieldMapper = new DeletePumpingMutation.DeleteNorleRaPumping.DeleteNorleRaPumpingMapper();

      public DeletePumpingMutation.Data map(ResponseReader reader) {
        // readObject passes the nested object's reader to this callback, which delegates to the
        // stored DeleteNorleRaPumpingMapper.
        return new DeletePumpingMutation.Data((DeletePumpingMutation.DeleteNorleRaPumping)reader.readObject(DeletePumpingMutation.Data.FIELDS[0], new ResponseReader.ObjectReader<DeletePumpingMutation.DeleteNorleRaPumping>() {
              public DeletePumpingMutation.DeleteNorleRaPumping read(ResponseReader reader) {
                return DeletePumpingMutation.Data.DataMapper.this.deleteNorleRaPumpingFieldMapper.map(reader);
              }
            }));
      }
    }
  }

  public static class DeleteNorleRaPumping {
    /**
     * FIELDS[0] reads __typename as a required string; FIELDS[1] is a fragment entry keyed on
     * __typename whose type condition lists NorleRaPumping, used by readConditional to decide
     * which fragment applies.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] { "NorleRaPumping" })) };

    public final String typename;

    public final DeletePumpingMutation.DeleteNorleRaPumping.Fragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public DeleteNorleRaPumping(String typename, DeletePumpingMutation.DeleteNorleRaPumping.Fragments fragments) {
      // Both values are required here, unlike Data's field, which is why equals and hashCode
      // dereference them directly.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, then the fragment's fields go into the same writer, so
          // they land beside __typename at this level rather than in a nested object, matching the
          // ...PumpingData spread in the mutation text.
          writer.writeString(DeleteNorleRaPumping.FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (obj instanceof DeletePumpingMutation.DeleteNorleRaPumping) {
        DeletePumpingMutation.DeleteNorleRaPumping that = (DeletePumpingMutation.DeleteNorleRaPumping)obj;
        return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Two-field form of the same hash: h = (1000003 ^ typename hash) * 1000003 ^ fragments
        // hash, with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "DeleteNorleRaPumping{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; 
      return this.$toString;
    }

    public static final class DeleteNorleRaPumpingMapper implements ResponseFieldMapper<DeletePumpingMutation.DeleteNorleRaPumping> {
      public final DeletePumpingMutation.DeleteNorleRaPumping.Fragments.FragmentsMapper fragmentsFieldMapper = new DeletePumpingMutation.DeleteNorleRaPumping.Fragments.FragmentsMapper();
      
      public DeletePumpingMutation.DeleteNorleRaPumping map(ResponseReader reader) {
        // __typename is read first; readConditional then reads it again through FIELDS[1] and
        // passes its value to the callback as conditionalType.
        String typename = reader.readString(DeletePumpingMutation.DeleteNorleRaPumping.FIELDS[0]);
        DeletePumpingMutation.DeleteNorleRaPumping.Fragments fragments = (DeletePumpingMutation.DeleteNorleRaPumping.Fragments)reader.readConditional(DeletePumpingMutation.DeleteNorleRaPumping.FIELDS[1], new ResponseReader.ConditionalTypeReader<DeletePumpingMutation.DeleteNorleRaPumping.Fragments>() {
              public DeletePumpingMutation.DeleteNorleRaPumping.Fragments read(String conditionalType, ResponseReader reader) {
                return DeletePumpingMutation.DeleteNorleRaPumping.DeleteNorleRaPumpingMapper.this.fragmentsFieldMapper.map(reader, conditionalType);
              }
            });
        return new DeletePumpingMutation.DeleteNorleRaPumping(typename, fragments);
      }
    }

    public static class Fragments {
      public final PumpingData2 pumpingData;

      public volatile String $toString;
      
      public volatile int $hashCode;
      
      public volatile boolean $hashCodeMemoized;
      
      public Fragments(PumpingData2 pumpingData) {
        // A Fragments object always holds a mapped PumpingData2, because the constructor rejects
        // null.
        this.pumpingData = Utils.<PumpingData2>checkNotNull(pumpingData, "pumpingData == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            if (DeletePumpingMutation.DeleteNorleRaPumping.Fragments.this.pumpingData != null)
              (new PumpingDataMarshaller(DeletePumpingMutation.DeleteNorleRaPumping.Fragments.this.pumpingData)).marshal(writer); 
          }
        };
      }

      public boolean equals(Object obj) {
        if (obj == this)
          return true; 
        if (obj instanceof DeletePumpingMutation.DeleteNorleRaPumping.Fragments) {
          DeletePumpingMutation.DeleteNorleRaPumping.Fragments that = (DeletePumpingMutation.DeleteNorleRaPumping.Fragments)obj;
          // pumpingData is never null after construction, so it is compared directly.
          return this.pumpingData.equals(that.pumpingData);
        } 
        return false;
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.pumpingData.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }

      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{pumpingData=" + this.pumpingData + "}"; 
        return this.$toString;
      }

      public static final class FragmentsMapper implements FragmentResponseFieldMapper<DeletePumpingMutation.DeleteNorleRaPumping.Fragments> {
        /**
         * Mapper for the PumpingData fragment, kept for the life of this FragmentsMapper.
         */
        public final PumpingData2.Mapper pumpingDataFieldMapper = new PumpingData2.Mapper();
        
        public DeletePumpingMutation.DeleteNorleRaPumping.Fragments map(ResponseReader reader, String conditionalType) {
          PumpingData2 pumpingData = null;
          // Only a type listed in PumpingData2.POSSIBLE_TYPES gets the fragment mapped; for any
          // other __typename pumpingData stays null and the next check throws, so the response
          // fails to map instead of yielding a record without data.
          if (PumpingData2.POSSIBLE_TYPES.contains(conditionalType))
            pumpingData = this.pumpingDataFieldMapper.map(reader); 
          Utils.<PumpingData2>checkNotNull(pumpingData, "pumpingData == null");
          return new DeletePumpingMutation.DeleteNorleRaPumping.Fragments(pumpingData);
        }
      }
    }
  }
}
