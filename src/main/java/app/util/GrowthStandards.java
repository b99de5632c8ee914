/*
 * Holds the monthly L, M and S tables for boys and girls and turns them into a whole curve, one
 * value a month, at a requested z-score. weight, height and head each pick the tables for one
 * measure and sex and pass them to percentile. Height and head have no L table and use L = 1. Each
 * call builds and returns a fresh array, so a caller may change its copy without affecting other
 * curves.
 */
package app.util;

/**
 * The growth standards for ages 0 to 24 months (one entry a month): weight in kg, length and head
 * circumference in cm, held as the L (power), M (median) and S (spread) of each month, from which
 * a percentile is M * (1 + L * S * z)^(1 / L).
 */
public final class GrowthStandards {

    /** z-scores of the 5th, 25th, 50th, 75th and 95th percentiles. */
    public static final double P5 = -1.6449, P25 = -0.6745, P50 = 0, P75 = 0.6745, P95 = 1.6449;

    /**
     * The tables are indexed by month, 0 to 24, giving 25 entries. Every L and S table must be at
     * least as long as its M table, because percentile loops over M's length.
     */
    private static final double[] MALE_WEIGHT_L = {0.3487, 0.2297, 0.197, 0.1738, 0.1553, 0.1395, 0.1257,
            0.1134, 0.1021, 0.0917, 0.082, 0.073, 0.0644, 0.0563, 0.0487, 0.0413, 0.0343, 0.0275, 0.0211,
            0.0148, 0.0087, 0.0029, -0.0028, -0.0083, -0.0137};
    private static final double[] MALE_WEIGHT_M = {3.3464, 4.4709, 5.5675, 6.3762, 7.0023, 7.5105, 7.934,
            8.297, 8.6151, 8.9014, 9.1649, 9.4122, 9.6479, 9.8749, 10.0953, 10.3108, 10.5228, 10.7319,
            10.9385, 11.143, 11.3462, 11.5486, 11.7504, 11.9514, 12.1515};
    private static final double[] MALE_WEIGHT_S = {0.14602, 0.13395, 0.12385, 0.11727, 0.11316, 0.1108,
            0.10958, 0.10902, 0.10882, 0.10881, 0.10891, 0.10906, 0.10925, 0.10949, 0.10976, 0.11007,
            0.11041, 0.11079, 0.11119, 0.11164, 0.11211, 0.11261, 0.11314, 0.11369, 0.11426};
    private static final double[] FEMALE_WEIGHT_L = {0.3809, 0.1714, 0.0962, 0.0402, -0.005, -0.043,
            -0.0756, -0.1039, -0.1288, -0.1507, -0.17, -0.1872, -0.2024, -0.2158, -0.2278, -0.2384,
            -0.2478, -0.2562, -0.2637, -0.2703, -0.2762, -0.2815, -0.2862, -0.2903, -0.2941};
    private static final double[] FEMALE_WEIGHT_M = {3.2322, 4.1873, 5.1282, 5.8458, 6.4237, 6.8985,
            7.297, 7.6422, 7.9487, 8.2254, 8.48, 8.7192, 8.9481, 9.1699, 9.387, 9.6008, 9.8124, 10.0226,
            10.2315, 10.4393, 10.6464, 10.8534, 11.0608, 11.2688, 11.4775};
    private static final double[] FEMALE_WEIGHT_S = {0.14171, 0.13724, 0.13, 0.12619, 0.12402, 0.12274,
            0.12204, 0.12178, 0.12181, 0.12199, 0.12223, 0.12247, 0.12268, 0.12283, 0.12294, 0.12299,
            0.12303, 0.12306, 0.12309, 0.12315, 0.12323, 0.12335, 0.1235, 0.12369, 0.1239};
    /**
     * Length and head circumference have only M and S tables; percentile treats their L as 1.
     */
    private static final double[] MALE_LENGTH_M = {49.8842, 54.7244, 58.4249, 61.4292, 63.886, 65.9026,
            67.6236, 69.1645, 70.5994, 71.9687, 73.2812, 74.5388, 75.7488, 76.9186, 78.0497, 79.1458,
            80.2113, 81.2487, 82.2587, 83.2418, 84.1996, 85.1348, 86.0477, 86.941, 87.8161};
    private static final double[] MALE_LENGTH_S = {0.03795, 0.03557, 0.03424, 0.03328, 0.03257, 0.03204,
            0.03165, 0.03139, 0.03124, 0.03117, 0.03118, 0.03125, 0.03137, 0.03154, 0.03174, 0.03197,
            0.03222, 0.0325, 0.03279, 0.0331, 0.03342, 0.03376, 0.0341, 0.03445, 0.03479};
    private static final double[] FEMALE_LENGTH_M = {49.1477, 53.6872, 57.0673, 59.8029, 62.0899, 64.0301,
            65.7311, 67.2873, 68.7498, 70.1435, 71.4818, 72.771, 74.015, 75.2176, 76.3817, 77.5099,
            78.6055, 79.671, 80.7079, 81.7182, 82.7036, 83.6654, 84.604, 85.5202, 86.4153};
    private static final double[] FEMALE_LENGTH_S = {0.0379, 0.0364, 0.03568, 0.0352, 0.03486, 0.03463,
            0.03448, 0.03441, 0.0344, 0.03444, 0.03452, 0.03464, 0.03479, 0.03496, 0.03514, 0.03534,
            0.03555, 0.03576, 0.03598, 0.0362, 0.03643, 0.03666, 0.03688, 0.03711, 0.03734};
    private static final double[] MALE_HEAD_M = {34.4618, 37.2759, 39.1285, 40.5135, 41.6317, 42.5576,
            43.3306, 43.9803, 44.53, 44.9998, 45.4051, 45.7573, 46.0661, 46.3395, 46.5844, 46.806, 47.0088,
            47.1962, 47.3711, 47.5357, 47.6919, 47.8408, 47.9833, 48.1201, 48.2515};
    private static final double[] MALE_HEAD_S = {0.03686, 0.03133, 0.02997, 0.02918, 0.02868, 0.02837,
            0.02817, 0.02804, 0.02796, 0.02792, 0.0279, 0.02789, 0.02789, 0.02789, 0.0279, 0.02791, 0.02792,
            0.02793, 0.02795, 0.02797, 0.02799, 0.02801, 0.02803, 0.02806, 0.02808};
    private static final double[] FEMALE_HEAD_M = {33.8787, 36.5463, 38.2521, 39.5328, 40.5817, 41.459,
            42.1995, 42.829, 43.3671, 43.83, 44.2319, 44.5844, 44.8965, 45.1752, 45.4265, 45.6551, 45.865,
            46.0598, 46.2424, 46.4152, 46.5801, 46.7384, 46.8913, 47.0391, 47.1822};
    private static final double[] FEMALE_HEAD_S = {0.03496, 0.0321, 0.03168, 0.0314, 0.03119, 0.03102,
            0.03087, 0.03075, 0.03063, 0.03053, 0.03044, 0.03035, 0.03027, 0.03019, 0.03012, 0.03006,
            0.02999, 0.02993, 0.02987, 0.02982, 0.02977, 0.02972, 0.02967, 0.02962, 0.02957};

    /**
     * Only static curves are offered, so no instance is made.
     */
    private GrowthStandards() {
    }

    /** The value at z-score z for each month; a null L means L = 1 (a normal spread). */
    private static double[] percentile(double[] l, double[] m, double[] s, double z) {
        // The result has one slot per month of the M table.
        double[] values = new double[m.length];
        for (int i = 0; i < m.length; i++) {
            // With L = 1 the formula reduces to M * (1 + S * z), a plain normal spread around the
            // median.
            double power = l == null ? 1 : l[i];
            // L = 0 would divide by zero in 1 / L, so the limit of the formula, M * e^(S * z), is
            // used. For example, boys' month-0 length at P95 is 49.8842 * (1 + 0.03795 * 1.6449),
            // about 53.0 cm.
            values[i] = power == 0 ? m[i] * Math.exp(s[i] * z)
                    : m[i] * Math.pow(1 + power * s[i] * z, 1 / power);
        }
        // For z = P50 = 0 every entry equals M, since the base is 1 whatever L is. Boys' month-0
        // weight is then 3.3464 kg.
        return values;
    }

    /**
     * Weight is the only measure with a per-month L, which skews the curve. Girls' L turns
     * negative after month 3, so higher z-scores there grow more than linearly.
     */
    public static double[] weight(boolean male, double z) {
        return male ? percentile(MALE_WEIGHT_L, MALE_WEIGHT_M, MALE_WEIGHT_S, z)
                : percentile(FEMALE_WEIGHT_L, FEMALE_WEIGHT_M, FEMALE_WEIGHT_S, z);
    }

    /**
     * Uses the length tables, measured lying down, under the name height.
     */
    public static double[] height(boolean male, double z) {
        return male ? percentile(null, MALE_LENGTH_M, MALE_LENGTH_S, z)
                : percentile(null, FEMALE_LENGTH_M, FEMALE_LENGTH_S, z);
    }

    public static double[] head(boolean male, double z) {
        return male ? percentile(null, MALE_HEAD_M, MALE_HEAD_S, z)
                : percentile(null, FEMALE_HEAD_M, FEMALE_HEAD_S, z);
    }
}
