/*
 * Describes the GetPumpingForUser GraphQL query for the Apollo client: it sends a required userId
 * plus optional scanIndexForward, limit and nextToken, and maps the listNorleRaPumpings result
 * into immutable objects. Reading goes from DataMapper to PumpingListMapper, which reads
 * __typename, the items list and nextToken in that order. Each list entry goes through ItemReader
 * into the shared ItemMapper, whose FragmentsMapper builds a PumpingData2 from the PumpingData
 * fragment. Writing retraces the path through each level's marshaller, and the nextToken held by
 * PumpingList has the type of the nextToken variable, so it can be passed to a later query. Value
 * classes cache toString and hashCode in volatile fields.
 */
package app.norlera.pumping2;

import app.pumping.model.PumpingData2;
import app.pumping.model.PumpingDataMarshaller;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import java.util.List;
import java.util.Map;

public final class GetPumpingForUserQuery implements Query<GetPumpingForUserQuery.Data, GetPumpingForUserQuery.Data, GetPumpingForUserQuery.Variables> {
  /**
   * Name returned by name(); matches the operation name in the text returned by queryDocument.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "GetPumpingForUser";
    }
  };
  
  public final GetPumpingForUserQuery.Variables variables;
  
  /**
   * Only userId is checked, matching the query text, where $userId is String! and the other three
   * variables are nullable; nulls for those are passed through as is.
   */
  public GetPumpingForUserQuery(String userId, Boolean scanIndexForward, Integer limit, String nextToken) {
    Utils.checkNotNull(userId, "userId == null");
    this.variables = new GetPumpingForUserQuery.Variables(userId, scanIndexForward, limit, nextToken);
  }

  public String queryDocument() {
    // The items selection spreads the PumpingData fragment, so each item carries __typename plus
    // the record fields that PumpingData2 maps.
    return "query GetPumpingForUser($userId: String!, $scanIndexForward: Boolean, $limit: Int, $nextToken: String) {\n  listNorleRaPumpings(userId: $userId, scanIndexForward: $scanIndexForward, limit: $limit, nextToken: $nextToken) {\n    __typename\n    items {\n      __typename\n      ...PumpingData\n    }\n    nextToken\n  }\n}\nfragment PumpingData on NorleRaPumping {\n  __typename\n  epochValue\n  userId\n  notes\n  leftQuantity\n  rightQuantity\n  totalTime\n}";
  }

  public String operationId() {
    return "";
  }

  public GetPumpingForUserQuery.Variables variables() {
    return this.variables;
  }

  public ResponseFieldMapper<GetPumpingForUserQuery.Data> responseFieldMapper() {
    return new GetPumpingForUserQuery.Data.DataMapper();
  }

  /**
   * Data already is the operation's result type, so it is returned as is.
   */
  public GetPumpingForUserQuery.Data wrapData(GetPumpingForUserQuery.Data data) {
    return data;
  }

  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps the four variables both as fields and in valueMap under the names the query text uses;
   * null optional values are stored too.
   */
  public static final class Variables extends Operation.Variables {
    public final String userId;
    
    public final Boolean scanIndexForward;
    
    public final Integer limit;
    
    public final String nextToken;
    
    /**
     * Insertion order keeps the entries as the constructor adds them: userId, scanIndexForward,
     * limit, nextToken; transient keeps the map out of Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap();
    
    public Variables(String userId, Boolean scanIndexForward, Integer limit, String nextToken) {
      this.userId = userId;
      this.scanIndexForward = scanIndexForward;
      this.limit = limit;
      this.nextToken = nextToken;
      this.valueMap.put("userId", userId);
      this.valueMap.put("scanIndexForward", scanIndexForward);
      this.valueMap.put("limit", limit);
      this.valueMap.put("nextToken", nextToken);
    }

    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map changes only through this class.
      return Collections.unmodifiableMap(this.valueMap);
    }

    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each variable is written with the writer method for its GraphQL type: String, Boolean,
          // Int, String.
          writer.writeString("userId", GetPumpingForUserQuery.Variables.this.userId);
          writer.writeBoolean("scanIndexForward", GetPumpingForUserQuery.Variables.this.scanIndexForward);
          writer.writeInt("limit", GetPumpingForUserQuery.Variables.this.limit);
          writer.writeString("nextToken", GetPumpingForUserQuery.Variables.this.nextToken);
        }
      };
    }
  }

  /**
   * Mutable collector for the four variables; every setter returns the builder so calls chain, and
   * unset values stay null.
   */
  public static final class Builder {
    public String userId;
    
    public Boolean scanIndexForward;
    
    public Integer limit;
    
    public String nextToken;
    
    public Builder() {}
    
    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }
    
    public Builder setScanIndexForward(Boolean scanIndexForward) {
      this.scanIndexForward = scanIndexForward;
      return this;
    }
    
    public Builder setLimit(Integer limit) {
      this.limit = limit;
      return this;
    }
    
    public Builder setNextToken(String nextToken) {
      this.nextToken = nextToken;
      return this;
    }
    
    public GetPumpingForUserQuery build() {
      // Fails at build time when setUserId was never called or was given null.
      Utils.checkNotNull(this.userId, "userId == null");
      return new GetPumpingForUserQuery(this.userId, this.scanIndexForward, this.limit, this.nextToken);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single optional object field listNorleRaPumpings; each of its four arguments refers to the
     * operation variable of the same name rather than a literal value.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forObject("listNorleRaPumpings", "listNorleRaPumpings", (new UnmodifiableMapBuilder<String, Object>(4)).put("nextToken", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "nextToken").build()).put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "limit").build()).put("userId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "userId").build()).put("scanIndexForward", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "scanIndexForward").build()).build(), true, Collections.emptyList())};

    /**
     * Null when the response has no list object; every method of Data handles that case.
     */
    public final GetPumpingForUserQuery.PumpingList listNorleRaPumpings;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Data(GetPumpingForUserQuery.PumpingList listNorleRaPumpings) {
      this.listNorleRaPumpings = listNorleRaPumpings;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // A null list is written as null instead of being dereferenced.
          writer.writeObject(FIELDS[0], (listNorleRaPumpings != null) ? listNorleRaPumpings.marshaller() : null);
        }
      };
    }

    public boolean equals(Object obj) {
      if (obj == this)
        return true;
      if (obj instanceof GetPumpingForUserQuery.Data) {
        GetPumpingForUserQuery.Data that = (GetPumpingForUserQuery.Data)obj;
        return ((this.listNorleRaPumpings == null) ? (that.listNorleRaPumpings == null) : this.listNorleRaPumpings.equals(that.listNorleRaPumpings));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // With a null list the hash is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= ((this.listNorleRaPumpings == null) ? 0 : this.listNorleRaPumpings.hashCode());
        this.$hashCode = h;
        // The flag is set after the hash is stored, so a reader that sees it true also sees the
        // hash.
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Data{listNorleRaPumpings=" + this.listNorleRaPumpings + "}";
      return this.$toString;
    }

    public static final class DataMapper implements ResponseFieldMapper<GetPumpingForUserQuery.Data> {
      /**
       * Created once per DataMapper and reused on every map call.
       */
      public final GetPumpingForUserQuery.PumpingList.PumpingListMapper pumpingListFieldMapper = new GetPumpingForUserQuery.PumpingList.PumpingListMapper();

      public GetPumpingForUserQuery.Data map(ResponseReader reader) {
        return new GetPumpingForUserQuery.Data(reader.<GetPumpingForUserQuery.PumpingList>readObject(GetPumpingForUserQuery.Data.FIELDS[0], new ResponseReader.ObjectReader<GetPumpingForUserQuery.PumpingList>() {
          public GetPumpingForUserQuery.PumpingList read(ResponseReader reader) {
            return DataMapper.this.pumpingListFieldMapper.map(reader);
          }
        }));
      }
    }
  }

  public static class PumpingList {
    /**
     * Fields in read and write order: __typename is required, while items and nextToken are marked
     * optional by the true flag, so either may be null.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forList("items", "items", null, true, Collections.emptyList()), 
      ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())
    };
    
    public final String typename;
    
    public final List<GetPumpingForUserQuery.Item> items;
    
    public final String nextToken;
    
    public volatile String $toString;
    
    public volatile int $hashCode;
    
    public volatile boolean $hashCodeMemoized;
    
    public PumpingList(String typename, List<GetPumpingForUserQuery.Item> items, String nextToken) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // items and nextToken are kept as given and may be null; only typename is required.
      this.items = items;
      this.nextToken = nextToken;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(GetPumpingForUserQuery.PumpingList.FIELDS[0], GetPumpingForUserQuery.PumpingList.this.typename);
          // Each list element is cast to Item and written as a nested object through its own
          // marshaller.
          writer.writeList(GetPumpingForUserQuery.PumpingList.FIELDS[1], GetPumpingForUserQuery.PumpingList.this.items, new ResponseWriter.ListWriter() {
                public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                  listItemWriter.writeObject(((GetPumpingForUserQuery.Item)value).marshaller());
                }
              });
          writer.writeString(GetPumpingForUserQuery.PumpingList.FIELDS[2], GetPumpingForUserQuery.PumpingList.this.nextToken);
        }
      };
    }
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true;
      if (obj instanceof GetPumpingForUserQuery.PumpingList) {
        GetPumpingForUserQuery.PumpingList that = (GetPumpingForUserQuery.PumpingList)obj;
        // typename is non-null by construction, so it is compared directly; items and nextToken
        // use null-safe comparisons, and lists compare element by element through Item.equals.
        return (this.typename.equals(that.typename) && ((this.items == null) ? (that.items == null) : this.items.equals(that.items)) && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken)));
      }
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Three-field hash: h = ((1000003 ^ typename hash) * 1000003 ^ items hash) * 1000003 ^
        // nextToken hash, with a null items or nextToken contributing 0 and int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= ((this.items == null) ? 0 : this.items.hashCode());
        h *= 1000003;
        h ^= ((this.nextToken == null) ? 0 : this.nextToken.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public String toString() {
      // Built once from the fields and cached; the label uses the response field name
      // ListNorleRaPumpings rather than the class name.
      if (this.$toString == null)
        this.$toString = "ListNorleRaPumpings{__typename=" + this.typename + ", items=" + this.items + ", nextToken=" + this.nextToken + "" + "}";
      return this.$toString;
    }
    
    public static final class PumpingListMapper implements ResponseFieldMapper<GetPumpingForUserQuery.PumpingList> {
      /**
       * Shared by every list entry: ItemReader reaches it through this mapper's reference, so one
       * ItemMapper serves the whole list.
       */
      public final GetPumpingForUserQuery.Item.ItemMapper itemFieldMapper = new GetPumpingForUserQuery.Item.ItemMapper();
      
      public GetPumpingForUserQuery.PumpingList map(ResponseReader reader) {
        // Values are read in FIELDS order, __typename, items, then nextToken, which is also the
        // constructor's parameter order.
        return new GetPumpingForUserQuery.PumpingList(reader.readString(GetPumpingForUserQuery.PumpingList.FIELDS[0]), reader
            
            .readList(GetPumpingForUserQuery.PumpingList.FIELDS[1], new ResponseReader.ListReader<GetPumpingForUserQuery.Item>() {
                @Override
                public GetPumpingForUserQuery.Item read(ResponseReader.ListItemReader listItemReader) {
                  // A new ItemReader per entry wraps this mapper; readObject hands it the entry's
                  // reader and it delegates to itemFieldMapper.map.
                  ItemReader itemReader = new ItemReader(PumpingListMapper.this);

                  return listItemReader.readObject(itemReader);
                }
              }), reader

            .readString(GetPumpingForUserQuery.PumpingList.FIELDS[2]));
      }
    }
  }

  public static class Item {
    /**
     * __typename as a required string, then a fragment entry on __typename with type condition
     * NorleRaPumping, used by readConditional.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] { "NorleRaPumping" }))
    };
    
    public final String typename;
    
    public final GetPumpingForUserQuery.Item.Fragments fragments;
    
    public volatile String $toString;
    
    public volatile int $hashCode;
    
    public volatile boolean $hashCodeMemoized;
    
    public Item(String typename, GetPumpingForUserQuery.Item.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both are required, and equals and hashCode rely on them being non-null.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Fragment fields are written into the same writer after __typename, so they sit at the
          // item's level, mirroring the ...PumpingData spread.
          writer.writeString(GetPumpingForUserQuery.Item.FIELDS[0], GetPumpingForUserQuery.Item.this.typename);
          GetPumpingForUserQuery.Item.this.fragments.marshaller().marshal(writer);
        }
      };
    }
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true;
      if (obj instanceof GetPumpingForUserQuery.Item) {
        GetPumpingForUserQuery.Item that = (GetPumpingForUserQuery.Item)obj;
        return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
      }
      return false;
    }
    
    public int hashCode() {
      // Same two-field hash as the first steps of PumpingList's: (1000003 ^ typename hash) *
      // 1000003 ^ fragments hash.
      if (!this.$hashCodeMemoized) {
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
        this.$toString = "Item{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
      return this.$toString;
    }
    
    public static final class ItemMapper implements ResponseFieldMapper<GetPumpingForUserQuery.Item> {
      public final GetPumpingForUserQuery.Item.Fragments.FragmentsMapper fragmentsFieldMapper = new GetPumpingForUserQuery.Item.Fragments.FragmentsMapper();
      
      public GetPumpingForUserQuery.Item map(ResponseReader reader) {
        // __typename is read first; readConditional then passes the __typename value to the
        // callback as conditionalType, which decides whether the fragment is mapped.
        return new GetPumpingForUserQuery.Item(reader.readString(GetPumpingForUserQuery.Item.FIELDS[0]), (GetPumpingForUserQuery.Item.Fragments)reader.readConditional(GetPumpingForUserQuery.Item.FIELDS[1], new ResponseReader.ConditionalTypeReader<GetPumpingForUserQuery.Item.Fragments>() {
              public GetPumpingForUserQuery.Item.Fragments read(String conditionalType, ResponseReader reader) {
                return GetPumpingForUserQuery.Item.ItemMapper.this.fragmentsFieldMapper.map(reader, conditionalType);
              }
            }));
      }
    }
    
    public static class Fragments {
      public final PumpingData2 pumpingData;
      
      public volatile String $toString;
      
      public volatile int $hashCode;
      
      public volatile boolean $hashCodeMemoized;
      
      public Fragments(PumpingData2 pumpingData) {
        // Rejects null, so every Item holds mapped fragment data.
        this.pumpingData = Utils.<PumpingData2>checkNotNull(pumpingData, "pumpingData == null");
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            if (GetPumpingForUserQuery.Item.Fragments.this.pumpingData != null)
              (new PumpingDataMarshaller(GetPumpingForUserQuery.Item.Fragments.this.pumpingData)).marshal(writer);
          }
        };
      }
      
      public boolean equals(Object obj) {
        if (obj == this)
          return true;
        if (obj instanceof GetPumpingForUserQuery.Item.Fragments) {
          GetPumpingForUserQuery.Item.Fragments that = (GetPumpingForUserQuery.Item.Fragments)obj;
          // pumpingData is non-null by construction, so it is compared directly.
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
      
      public static final class FragmentsMapper implements FragmentResponseFieldMapper<GetPumpingForUserQuery.Item.Fragments> {
        /**
         * Mapper for the PumpingData fragment, kept for the life of this FragmentsMapper.
         */
        public final PumpingData2.Mapper pumpingDataFieldMapper = new PumpingData2.Mapper();
        
        public GetPumpingForUserQuery.Item.Fragments map(ResponseReader reader, String conditionalType) {
          PumpingData2 pumpingData = null;
          // For a __typename outside PumpingData2.POSSIBLE_TYPES nothing is mapped, pumpingData
          // stays null and the next line throws, so one item of an unexpected type makes the whole
          // list fail to map.
          if (PumpingData2.POSSIBLE_TYPES.contains(conditionalType))
            pumpingData = this.pumpingDataFieldMapper.map(reader);
          Utils.<PumpingData2>checkNotNull(pumpingData, "pumpingData == null");
          return new GetPumpingForUserQuery.Item.Fragments(pumpingData);
        }
      }
    }
  }
}
