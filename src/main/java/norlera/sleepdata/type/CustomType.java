package norlera.sleepdata.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom scalars of the sleep schema. AWSJSON values travel as JSON text and are kept as strings.
 */
public enum CustomType implements ScalarType {
    AWSJSON {
        @Override
        public String typeName() {
            return "AWSJSON";
        }

        @Override
        public Class javaType() {
            return String.class;
        }
    }
}
