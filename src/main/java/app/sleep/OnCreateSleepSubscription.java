/*
 * Describes the GraphQL subscription OnCreateSleep, which selects one sleep record object per
 * event for a given profileId, and maps each event payload into value objects with final fields.
 * The constructor or SubscriptionBuilder sets the single required profileId; c() gives the
 * subscription text, d() the variables and b() the mapper. Reading goes OnCreateDataMapper,
 * OnCreateItemMapper, OnCreateFragmentsMapper, then SleepData.Mapper, each mapper owning the next
 * as a field, and the a() methods write the same tree back. Unlike the list query there is no list
 * or paging: the event carries one object directly.
 */
package app.sleep;

import b.d.a.e.m_2;
import b.d.a.e.n_2;
import b.d.a.e.o_2;
import b.d.a.e.p_2;
import b.d.a.e.t_2;

import app.sleep.fragment.SleepData;
import app.sleep.fragment.SleepDataMarshaller;

import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OnCreateSleepSubscription implements t_2 {
    
    /**
     * name() returns this constant; its text matches the operation name in the subscription string
     * from c().
     */
    public static final b.d.a.e.j_2 OPERATION_NAME = new b.d.a.e.j_2() {
        @Override public String name() {
            return "OnCreateSleep";
        }
    };
    
    public static SubscriptionBuilder newBuilder() {
        return new SubscriptionBuilder();
    }
    
    /**
     * Set once from profileId in the constructor and returned by d().
     */
    public final OnCreateSleepSubscription.SubscriptionVariables variables;
    
    public OnCreateSleepSubscription(String profileId) {
        b.d.a.e.v.d_2.a(profileId, "profileId == null");
        variables = new OnCreateSleepSubscription.SubscriptionVariables(profileId);
    }
    
    @Override
    public String c() {
        // The record object selects __typename and spreads the SleepData fragment, defined in the
        // same string with the same field list as in the list query.
        return "subscription OnCreateSleep($profileId: String!) {\n"
               + "  onCreateNorleRaSleepData(profileId: $profileId) {\n"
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
    }
    
    @Override
    public String a() {
        return "";
    }
    
    @Override
    public m_2<OnCreateSleepSubscription.OnCreateData> b() {
        // A fresh mapper per call; its child mappers are fields created with it.
        return new OnCreateSleepSubscription.OnCreateData.OnCreateDataMapper();
    }
    
    @Override
    public Object a(b.d.a.e.i_2.a dataParam) {
        // Only narrows the static type; an object of any other class raises ClassCastException.
        return (OnCreateSleepSubscription.OnCreateData) dataParam;
    }
    
    @Override
    public b.d.a.e.j_2 name() {
        return OPERATION_NAME;
    }
    
    @Override
    public b.d.a.e.i_2.b_2 d() {
        return variables;
    }
    
    /**
     * Only profileId can be set; build() checks it and the constructor checks it again.
     */
    public static final class SubscriptionBuilder {
        
        public String profileId;
        
        public SubscriptionBuilder() {
        }
        
        public SubscriptionBuilder profileId(String profileId) {
            this.profileId = profileId;
            return this;
        }
        
        public OnCreateSleepSubscription build() {
            b.d.a.e.v.d_2.a(profileId, "profileId == null");
            return new OnCreateSleepSubscription(profileId);
        }
    }
    
    public static final class SubscriptionVariables extends b.d.a.e.i_2.b_2 {
        public final String profileId;
        
        /**
         * Holds the single entry profileId; transient keeps the map out of Java serialization
         * while the final field remains.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        
        public SubscriptionVariables(String profileId) {
            this.profileId = profileId;
            // The key is put even when profileId is null, since this constructor runs no check of
            // its own.
            this.valueMap.put("profileId", profileId);
        }
        
        @Override
        public Map<String, Object> b() {
            // Read-only view, so the map cannot be changed through it.
            return Collections.unmodifiableMap(valueMap);
        }
        
        @Override
        public b.d.a.e.e a() {
            // The callback writes profileId by name each time it runs.
            return new b.d.a.e.e() {
                @Override
                public void a(b.d.a.e.f_2 writer) {
                    writer.a("profileId", profileId);
                }
            };
        }
    }
    
    /**
     * Event payload: the single created record object, which may be null.
     */
    public static class OnCreateData implements b.d.a.e.i_2.a {
        /**
         * One optional object field whose only argument, profileId, is a Variable entry taken from
         * the subscription variables.
         */
        public static final ResponseField[] fields = {ResponseField.forObject("onCreateNorleRaSleepData", "onCreateNorleRaSleepData", new b.d.a.e.v.c<String, Object>(1).a("profileId", new b.d.a.e.v.c<String, Object>(2).a("kind", "Variable").a("variableName", "profileId").a()).a(), true, Collections.emptyList())};
        
        public final OnCreateSleepSubscription.OnCreateItem onCreateItem;
        
        public volatile String $toString;
        
        public volatile int $hashCode;
        
        public volatile boolean $hashCodeMemoized;
        
        public OnCreateData(OnCreateSleepSubscription.OnCreateItem onCreateItem) {
            this.onCreateItem = onCreateItem;
        }
        
        @Override
        public n_2 a() {
            // Writes the nested object through its own marshaller, or passes a null marshaller
            // when onCreateItem is null.
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(fields[0], onCreateItem != null ? onCreateItem.a() : null);
                }
            };
        }
        
        @Override
        public String toString() {
            if ($toString == null) {
                // The text uses the prefix Data and the response field name
                // onCreateNorleRaSleepData rather than the Java field name.
                $toString = "Data{"
                        + "onCreateNorleRaSleepData=" + onCreateItem + ""
                        + "}";
            }
            return $toString;
        }
        
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnCreateData) {
                OnCreateData that = (OnCreateData) o;
                // Two payloads with null objects are equal; otherwise OnCreateItem.equals decides.
                return ((this.onCreateItem == null) ? (that.onCreateItem == null) : this.onCreateItem.equals(that.onCreateItem));
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // A null object gives 1 * 1000003 ^ 0 = 1000003.
                h ^= (onCreateItem == null) ? 0 : onCreateItem.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        public static final class OnCreateDataMapper implements m_2<OnCreateSleepSubscription.OnCreateData> {
            
            public final OnCreateSleepSubscription.OnCreateItem.OnCreateItemMapper onCreateMapper = new OnCreateSleepSubscription.OnCreateItem.OnCreateItemMapper();
            
            @Override
            public OnCreateSleepSubscription.OnCreateData a(o_2 responseReader) {
                // The nested reader goes to onCreateMapper and the result is cast back;
                // OnCreateData accepts null here.
                final OnCreateSleepSubscription.OnCreateItem onCreateItem = (OnCreateSleepSubscription.OnCreateItem) ((b.d.a.i.n.d_2)responseReader).a(fields[0], new o_2.d_2() {
                    @Override
                    public Object a(o_2 reader) {
                        return onCreateMapper.a(reader);
                    }
                });
                return new OnCreateSleepSubscription.OnCreateData(onCreateItem);
            }
        }
    }
    
    public static class OnCreateItem {
        /**
         * Index 0 is the required __typename and index 1 the fragment field limited to
         * NorleRaSleepData; both are addressed by position below.
         */
        public static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSleepData"))};
        
        public final String typename;
        
        public final OnCreateSleepSubscription.OnCreateItem.OnCreateFragments fragments;
        
        public volatile String $toString;
        
        public volatile int $hashCode;
        
        public volatile boolean $hashCodeMemoized;
        
        public OnCreateItem(String typename, OnCreateSleepSubscription.OnCreateItem.OnCreateFragments fragments) {
            // Both values must be present because equals and hashCode call methods on typename and
            // fragments without null tests.
            b.d.a.e.v.d_2.a(typename, "__typename == null");
            this.typename = typename;
            b.d.a.e.v.d_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }
        
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    ((b.d.a.i.i.a.b_2) writer).a(fields[0], typename);
                    // Fragment fields are written onto the same writer right after __typename,
                    // flat at this object's level.
                    fragments.a().a(writer);
                }
            };
        }
        
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "OnCreateNorleRaSleepData{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments + ""
                        + "}";
            }
            return $toString;
        }
        
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnCreateSleepSubscription.OnCreateItem) {
                OnCreateSleepSubscription.OnCreateItem that = (OnCreateSleepSubscription.OnCreateItem) o;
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
                // Example: with typename hash t and fragments hash f, h = ((1000003 ^ t) *
                // 1000003) ^ f, int overflow wrapping.
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        public static final class OnCreateItemMapper implements m_2<OnCreateSleepSubscription.OnCreateItem> {
            
            public final OnCreateSleepSubscription.OnCreateItem.OnCreateFragments.OnCreateFragmentsMapper fragmentsMapper = new OnCreateSleepSubscription.OnCreateItem.OnCreateFragments.OnCreateFragmentsMapper();
            
            @Override
            public OnCreateSleepSubscription.OnCreateItem a(o_2 responseReader) {
                final String __typename = ((b.d.a.i.n.d_2)responseReader).c(fields[0]);
                // The fragment callback receives the concrete type name with the reader; both go
                // to fragmentsMapper, which decides whether SleepData applies.
                final OnCreateSleepSubscription.OnCreateItem.OnCreateFragments fragments = (OnCreateSleepSubscription.OnCreateItem.OnCreateFragments) ((b.d.a.i.n.d_2)responseReader).a(fields[1], new o_2.a() {
                    @Override
                    public Object a(String conditionalType,
                                    o_2 reader) {
                        return fragmentsMapper.a(reader, conditionalType);
                    }
                });
                return new OnCreateSleepSubscription.OnCreateItem(__typename, fragments);
            }
        }
        
        public static class OnCreateFragments {
            public final SleepData sleepData;
            
            public volatile String $toString;
            
            public volatile int $hashCode;
            
            public volatile boolean $hashCodeMemoized;
            
            public OnCreateFragments(SleepData sleepData) {
                b.d.a.e.v.d_2.a(sleepData, "sleepData == null");
                this.sleepData = sleepData;
            }
            
            public n_2 a() {
                return new n_2() {
                    @Override
                    public void a(p_2 writer) {
                        // Local copy read once; nothing is written when it is null.
                        final SleepData $SleepData = sleepData;
                        if ($SleepData != null) {
                            new SleepDataMarshaller($SleepData).a(writer);
                        }
                    }
                };
            }
            
            @Override
            public String toString() {
                if ($toString == null) {
                    // Uses the same Fragments label as the list query's nested class, so the two
                    // print alike.
                    $toString = "Fragments{"
                            + "sleepData=" + sleepData + ""
                            + "}";
                }
                return $toString;
            }
            
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof OnCreateSleepSubscription.OnCreateItem.OnCreateFragments) {
                    OnCreateSleepSubscription.OnCreateItem.OnCreateFragments that = (OnCreateSleepSubscription.OnCreateItem.OnCreateFragments) o;
                    return this.sleepData.equals(that.sleepData);
                }
                return false;
            }
            
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= sleepData.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }
            
            public static final class OnCreateFragmentsMapper implements b.d.a.e.b_2<OnCreateSleepSubscription.OnCreateItem.OnCreateFragments> {
                
                /**
                 * Created once with this mapper and reused for every payload it reads.
                 */
                public final SleepData.Mapper sleepDataFieldMapper = new SleepData.Mapper();
                
                public OnCreateSleepSubscription.OnCreateItem.OnCreateFragments a(o_2 responseReader,
                                                                                  String conditionalType) {
                    // Only a conditionalType listed in SleepData.POSSIBLE_TYPES makes
                    // sleepDataFieldMapper read the fragment; any other type leaves null for the
                    // check and constructor below.
                    SleepData sleepData = null;
                    if (SleepData.POSSIBLE_TYPES.contains(conditionalType)) {
                        sleepData = sleepDataFieldMapper.a(responseReader);
                    }
                    b.d.a.e.v.d_2.a(sleepData, "sleepData == null");
                    return new OnCreateSleepSubscription.OnCreateItem.OnCreateFragments(sleepData);
                }
            }
        }
    }
}
